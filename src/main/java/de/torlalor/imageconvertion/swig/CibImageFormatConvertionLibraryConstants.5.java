package de.torlalor.imageconvertion.swig;

// Constant values of the library: error codes and the option and property name constants for printing,
// PostScript, rendering, TIFF, WebP and XSL handling.
public interface CibImageFormatConvertionLibraryConstants {
  /**
   * Fields of an interface are implicitly public static final. These String and int values are
   * compile-time constants, so they are inlined into every class that uses them. A changed value
   * reaches those classes only after they are recompiled.
   */
  String CIBPR_OPT_ANALYSE_OPTION_GRAPHICS = "Graphics";

  String CIBPR_OPT_ANALYSE_OPTION_XXXXX = "Next";

  String CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE = "no-profile";

  /**
   * This is a char, not a String. Appending it to a String concatenates the character, e.g.
   * "Graphics" + ';' + "no-profile" gives "Graphics;no-profile". Any code that compares against it
   * must compare a char.
   */
  char CIBPR_OPT_ANALYSE_OPTIONDIVIDER = ';';

  /**
   * These three values are the even/odd page options; the property key they pair with is
   * CIBPR_PROP_EVEN_ODD.
   */
  String CIBPR_OPT_EVEN_AND_ODD = "EvenAndOdd";

  String CIBPR_OPT_ODD_ONLY = "OddOnly";

  String CIBPR_OPT_EVEN_ONLY = "EvenOnly";

  String CIBPR_PROP_INTERNAL_MODULENAME = "ModuleName";

  String CIBPR_PROP_REMOVE_FILE = "RemoveFile";

  /**
   * The constant name is spelled ANALYZIS, but the value is "AnalysisFilename". Searching key
   * strings for the constant's spelling will not find it.
   */
  String CIBPR_PROP_ANALYZIS_FILENAME = "AnalysisFilename";

  String CIBPR_PROP_PRINTER_NAME = "PrinterName";

  String CIBPR_PROP_DEFAULT_PRINTER = "DefaultPrinter";

  String CIBPR_PROP_PORT_NAME = "PrinterPortName";

  String CIBPR_PROP_DEFAULT_LANGUAGE = "DefaultLanguage";

  String CIBPR_PROP_SPOOLJOB_NAME = "SpoolJobName";

  String CIBPR_PROP_NR_OF_FIRST_PAGE = "FirstPageNumber";

  String CIBPR_PROP_PRINT_TOFILE = "PrintToFile";

  String CIBPR_PROP_EVEN_ODD = "EvenOdd";

  String CIBPR_PROP_PAGE_END = "PageEnd";

  String CIBPR_PROP_DEFAULTFONT = "DefaultFont";

  String CIBPR_PROP_DEFAULTFONT_POINTSIZE = "DefaultFontSize";

  String CIBPR_PROP_ACT_FONTSIZE = "ActFontSize";

  String CIBPR_PROP_MIN_FONTSIZE = "MinFontSize";

  String CIBPR_PROP_MIN_SPACEBEFORE = "MinSpaceBefore";

  String CIBPR_PROP_MIN_SPACEAFTER = "MinSpaceAfter";

  String CIBPR_PROP_DUPLEX_PRINT = "DuplexPrint";

  String CIBPR_PROP_DUPLEX_PRINT2 = "DuplexPrint2";

  String CIBPR_PROP_PAPERBIN = "PaperBin";

  String CIBPR_PROP_BINMAP = "BinMap";

  String CIBPR_OPT_SIMPLEX_PRINT = "SimplexPrint";

  String CIBPR_OPT_DUPLEX_PRINT_SHORT = "DuplexPrintShort";

  String CIBPR_OPT_DUPLEX_PRINT_LONG = "DuplexPrintLong";

  /**
   * Together with SimplexPrint, DuplexPrintShort and DuplexPrintLong, this forms the set of duplex
   * option values. DuplexPrint and DuplexPrint2 above are two distinct property keys.
   */
  String CIBPR_OPT_DUPLEX_DEFAULT = "DuplexDefault";

  String CIBPR_OPT_BIN_UPPER = "BinUpper";

  String CIBPR_OPT_BIN_LOWER = "BinLower";

  String CIBPR_OPT_BIN_MIDDLE = "BinMiddle";

  String CIBPR_OPT_BIN_MANUAL = "BinManual";

  String CIBPR_OPT_BIN_ENVELOPE = "BinEnvelope";

  String CIBPR_OPT_BIN_ONLYONE = "BinOnlyOne";

  String CIBPR_OPT_BIN_LARGECAPACITY = "BinLargeCapacity";

  String CIBPR_OPT_BIN_TRAY5 = "BinTray5";

  /**
   * This is one of nine paper bin option values. CIBPR_PROP_BINMAP is a separate property key, not
   * a bin option.
   */
  String CIBPR_OPT_BIN_DEFAULT = "BinDefault";

  String CIBPR_PROP_PAPER_HEIGHT = "PaperHeight";

  String CIBPR_PROP_PAPER_WIDTH = "PaperWidth";

  String CIBPR_PROP_HIDE_GRAPHICS = "HideGraphics";

  String CIBPR_PROP_SORTEDPRINT = "SortedPrint";

  String CIBPR_PROP_REVERSE_ORDER = "ReverseOrder";

  String CIBPR_PROP_ABORT_DLG = "AbortDlg";

  String CIBREC_PROP_SHOWBORDERS = "Showborders";

  String CIBPS_PROP_POSTSCRIPTLEVEL = "PostscriptLevel";

  /**
   * The PostScript level options are "Eps", "Level2" and "Level3", and their key is
   * CIBPS_PROP_POSTSCRIPTLEVEL.
   */
  String CIBPS_OPT_LEVELEPS = "Eps";

  String CIBPS_OPT_LEVEL2 = "Level2";

  String CIBPS_OPT_LEVEL3 = "Level3";

  /**
   * The layout mode options are "Flowing" and "Fixed", and their key is CIBXSL_PROP_LAYOUT_MODE.
   */
  String CIBXSL_OPT_LAYOUT_MODE_FLOWING = "Flowing";

  String CIBXSL_OPT_LAYOUT_MODE_FIXED = "Fixed";

  String CIBXSL_PROP_LAYOUT_MODE = "XslLayoutMode";

  String CIBXSL_PROP_ZIPOUTPUT = "XslZipOutput";

  String CIBXSL_PROP_EMBEDIMAGES = "XslEmbedImages";

  String CIBXSL_PROP_ALLOWHYPHENS = "XslAllowHyphens";

  String CIBPR_PROP_X_RESOLUTION = "XResolution";

  String CIBPR_PROP_Y_RESOLUTION = "YResolution";

  String CIBPR_PROP_X_HEIGHT = "XHeight";

  String CIBPR_PROP_Y_HEIGHT = "YHeight";

  String CIBPR_PROP_PRINT_SELECTION_DISABLE = "PrintSelectionDisable";

  String CIBREC_PROP_VIEWMODE = "Viewmode";

  String CIBREC_PROP_ZOOMFACTOR = "Zoomfactor";

  String CIBREC_PROP_WINDOWSTYLE = "WindowStyle";

  String CIBREC_PROP_READONLY = "Readonly";

  String CIBREC_PROP_TEXTLENGTH = "TextLength";

  String CIBREC_PROP_WINDOWHEIGHT = "WindowHeight";

  String CIBREC_PROP_WINDOWWIDTH = "WindowWidth";

  String CIBREC_PROP_BACKGROUNDCOLOR = "ColorBackground";

  String CIBREC_PROP_DISABLEDCOLOR = "ColorDisabled";

  String CIBREC_PROP_FOCUSCOLOR = "ColorFocus";

  String CIBREC_PROP_READONLYCOLOR = "ColorReadonly";

  String CIBTIFF_PROP_COMPRESSMETHOD = "TiffCompressMethod";

  String CIBTIFF_PROP_COLORDEPTH = "TiffColorDepth";

  String CIBTIFF_PROP_IMAGECOLORDEPTH = "ImageColorDepth";

  String CIBTIFF_PROP_WIDTH = "TiffWidth";

  String CIBTIFF_PROP_JPEGQUALITY = "TiffJpegQuality";

  String CIBTIFF_PROP_HEIGHT = "TiffHeight";

  String CIBTIFF_PROP_RESOLUTION = "TiffResolution";

  String CIBTIFF_PROP_SINGLEPAGE = "TiffSinglePage";

  String CIBTIFF_PROP_STRIPSIZE = "TiffStripSize";

  String CIBTIFF_PROP_SCALING = "TiffScaling";

  /**
   * The same text "None" is also the value of CIBPR_OPT_HYPHENATION_NONE and
   * CIBRENDERER_OPT_ANTIALIAS_NONE. The value alone therefore does not tell which option group it
   * came from. Equal string literals are interned, so those constants are even == to each other.
   */
  String CIBTIFF_OPT_COMPRESS_NONE = "None";

  String CIBTIFF_OPT_COMPRESS_JPEG = "JPEG";

  String CIBTIFF_OPT_COMPRESS_LZW = "LZW";

  String CIBTIFF_OPT_COMPRESS_RLE = "RLE";

  String CIBTIFF_OPT_COMPRESS_PACKBITS = "PACKBITS";

  String CIBTIFF_OPT_COMPRESS_DEFLATE = "DEFLATE";

  String CIBTIFF_OPT_COMPRESS_GROUP3 = "Group3";

  String CIBTIFF_OPT_COMPRESS_GROUP4 = "Group4";

  /**
   * The colour depth option values are descriptive strings, not numbers. "TrueColor", "256Colors",
   * "256Grayscale", "16Colors" and "2Colors" must be passed as written.
   */
  String CIBTIFF_OPT_COLORDEPTH_24BIT = "TrueColor";

  String CIBTIFF_OPT_COLORDEPTH_8BIT = "256Colors";

  String CIBTIFF_OPT_COLORDEPTH_8BIT_GRAY = "256Grayscale";

  String CIBTIFF_OPT_COLORDEPTH_4BIT = "16Colors";

  String CIBTIFF_OPT_COLORDEPTH_1BIT = "2Colors";

  /**
   * The scaling values all start with "Use", and their key is CIBTIFF_PROP_SCALING.
   */
  String CIBTIFF_OPT_SCALING_WIDTHHEIGHT = "UseWidthHeight";

  String CIBTIFF_OPT_SCALING_WIDTH = "UseWidth";

  String CIBTIFF_OPT_SCALING_HEIGHT = "UseHeight";

  String CIBTIFF_OPT_SCALING_RESOLUTION = "UseResolution";

  String CIBWEBP_PROP_QUALITY = "WebPQuality";

  String CIBWEBP_PROP_LOSSLESS = "WebPLossless";

  String CIBPR_PROP_PRINT_COPIES = "PrintCopies";

  String CIBPR_PROP_PAGE_CURRENT = "PageCurrent";

  String CIBPR_PROP_PAGE_START = "PageStart";

  String CIBPR_PROP_PAGE_STATUS = "PageStatus";

  String CIBPR_PROP_PAGE_SELECTION = "PageSelection";

  String CIBPR_PROP_PRINTED_PAGE_COUNT = "PrintedPageCount";

  String CIBPR_PROP_INITIAL_OUTPUT_LENGTH = "InitialOutputLength";

  String CIBPR_PROP_BLOCK_SIZE = "BlockSize";

  String CIBPR_PROP_MARGIN_TOP = "MarginTop";

  String CIBPR_PROP_MARGIN_BOTTOM = "MarginBottom";

  String CIBPR_PROP_MARGIN_LEFT = "MarginLeft";

  String CIBPR_PROP_MARGIN_RIGHT = "MarginRight";

  String CIBPR_PROP_PARENT_HWND = "ParentHwnd";

  String CIBPR_PROP_PRINTDLG_HWND = "PrintDlgHwnd";

  String CIBPR_PROP_PRINTDIALOG_DISABLESELECTION = "PrintDialogDisableSelection";

  String CIBPR_PROP_PRINTDIALOG_DISABLETOFILE = "PrintDialogDisableToFile";

  String CIBPR_PROP_IP_CUPSSERVER = "IPCupsServer";

  String CIBPR_PROP_PORT_CUPSSERVER = "PortCupsServer";

  String CIBPR_PROP_FAX_ONLY = "FaxOnly";

  String CIBPR_PROP_FORMFEED = "FormFeed";

  String CIBPR_PROP_PRINTMODE = "PrintMode";

  String CIBPR_PROP_PRINTER_AVAILABLE = "PrinterAvailable";

  /**
   * The name ends in ALL, but the value ends in "Always".
   */
  String CIBPR_PROP_PRINT_HEADER_FOOTER_ALL = "PrintHeaderFooterAlways";

  String CIBPR_PROP_FAX_AVAILABLE = "FaxAvailable";

  String CIBPR_PROP_PRINTER_LOCALISATION = "PrinterLocalisation";

  String CIBPR_PROP_PRINTER_INFO = "PrinterInfo";

  String CIBPR_PROP_USEWORD6POSITIONFRAME = "Word6PositionFrame";

  String CIBPR_PROP_PRINTER_IPADDRESS = "PrinterIPAddress";

  String CIBPR_OPT_PRINTMODE_PCL = "PCL";

  String CIBPR_OPT_PRINTMODE_POSTSCRIPT = "Postscript";

  /**
   * "Auto" is shared with CIBPR_OPT_HYPHENATION_AUTO. Only the property it is paired with
   * separates the two meanings.
   */
  String CIBPR_OPT_PRINTMODE_AUTO = "Auto";

  String CIBPR_OPT_PRINTMODE_GDI = "GDI";

  String CIBPR_PROP_ALLOW_CUT_TABLE_CELLS = "AllowCutTableCells";

  String CIBPR_PROP_OPTIMIZE_SECTION = "OptimizeSection";

  String CIBPR_PROP_COUNT_EVEN_ODD_EMPTY_PAGES_FOR_SECTION_PAGES = "CountEvenOddEmptyPagesForSectionPages";

  String CIBPR_PROP_BOOKMARK_SECTION = "BookmarkSection";

  String CIBPR_PROP_REMOVE_NOTDEF_GLYPHS = "RemoveNotdefGlyphs";

  String CIBPR_PROP_LOOKAHEAD_BUFFER_SIZE = "LookaheadBufferSize";

  String CIBPR_PROP_ANALYSE_OPTIONS = "AnalyseOptions";

  String CIBPR_PROP_FORMULAR_CALLBACK = "FormularCallback";

  String CIBPR_PROP_CIBVIEW_CALLBACK = "ViewCallback";

  /**
   * The value is "CallbackPointer", not "ViewCallbackPointer". Deriving a pointer key by appending
   * "Pointer" to the callback key would not produce it, unlike the Search, User, SignInfo, Sign,
   * Background and AbortDoc pairs.
   */
  String CIBPR_PROP_CIBVIEW_CALLBACK_POINTER = "CallbackPointer";

  String CIBPR_PROP_SEARCH_CALLBACK = "SearchCallback";

  String CIBPR_PROP_SEARCH_CALLBACK_POINTER = "SearchCallbackPointer";

  String CIBPR_PROP_USER_CALLBACK = "UserCallback";

  String CIBPR_PROP_USER_CALLBACK_POINTER = "UserCallbackPointer";

  String CIBPR_PROP_CIBSIGNINFO_CALLBACK = "SignInfoCallback";

  String CIBPR_PROP_CIBSIGNINFO_CALLBACK_POINTER = "SignInfoCallbackPointer";

  String CIBPR_PROP_CIBSIGN_CALLBACK = "SignCallback";

  String CIBPR_PROP_CIBSIGN_CALLBACK_POINTER = "SignCallbackPointer";

  String CIBPR_PROP_ANALYZERCALLBACK = "FieldAnalyzeCallback";

  String CIBPR_PROP_ANALYZERCALLBACK_POINTER = "FieldAnalyzeCallbackPointer";

  String CIBPR_PROP_BACKGROUND_CALLBACK = "BackgroundCallback";

  String CIBPR_PROP_BACKGROUND_CALLBACK_POINTER = "BackgroundCallbackPointer";

  /**
   * This is the pointer key for CIBPR_PROP_FORMULAR_CALLBACK. It is declared apart from that key
   * and is named without the underscore the other *_CALLBACK_POINTER names use. Its value still
   * follows the callback value plus "Pointer".
   */
  String CIBPR_PROP_FORMULAR_CALLBACKPOINTER = "FormularCallbackPointer";

  String CIBPR_PROP_ABORTDOC_CALLBACK = "AbortDocCallback";

  String CIBPR_PROP_ABORTDOC_CALLBACK_POINTER = "AbortDocCallbackPointer";

  String CIBPR_PROP_PRINTER_CHANGED = "PrinterChanged";

  String CIBPR_PROP_MARK_SINGLELINE_REC_AS_ONE_LINE = "MarkSingleLineRecAreaAsOneLine";

  String CIBPR_PROP_DEVICEDATA = "DeviceData";

  String CIBPR_PROP_GENERATE_DRAFT_WEBVIEW_OUTPUT = "GenerateDraftWebviewOutput";

  String CIBPR_PROP_DEVICEDATA_VALUE = "DeviceDataValue";

  String CIBPR_PROP_DEVMODE = "DevMode";

  /**
   * Every DeviceCapability key has the form "DeviceCapability." plus a name, e.g.
   * "DeviceCapability.HorzRes". The dot is part of the value, and the order of declaration carries
   * no meaning, as PhysicalOffsetX following PrinterOffsetY shows.
   */
  String CIBPR_PROP_DEVICECAPABILITY_DRIVERVERSION = "DeviceCapability.DriverVersion";

  String CIBPR_PROP_DEVICECAPABILITY_HORZSIZE = "DeviceCapability.HorzSize";

  String CIBPR_PROP_DEVICECAPABILITY_VERTSIZE = "DeviceCapability.VertSize";

  String CIBPR_PROP_DEVICECAPABILITY_HORZRES = "DeviceCapability.HorzRes";

  String CIBPR_PROP_DEVICECAPABILITY_VERTRES = "DeviceCapability.VertRes";

  String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSX = "DeviceCapability.LogPixelsX";

  String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSY = "DeviceCapability.LogPixelsY";

  String CIBPR_PROP_DEVICECAPABILITY_NUMCOLORS = "DeviceCapability.NumColors";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALWIDTH = "DeviceCapability.PhysicalWidth";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALHEIGHT = "DeviceCapability.PhysicalHeight";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETY = "DeviceCapability.PhysicalOffsetY";

  String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETX = "DeviceCapability.PrinterOffsetX";

  String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETY = "DeviceCapability.PrinterOffsetY";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETX = "DeviceCapability.PhysicalOffsetX";

  String CIBPR_PROP_DEVICECAPABILITY_TRUETYPE = "DeviceCapability.TrueType";

  String CIBPR_PROP_DEVICECAPABILITY_TYPE42AVAILABLE = "DeviceCapability.Type42Available";

  String CIBPR_PROP_DEVICECAPABILITY_DUPLEXAVAILABLE = "DeviceCapability.DuplexAvailable";

  String CIBPR_PROP_DEVICECAPABILITY_DUPLEXDEFAULT = "DeviceCapability.DuplexDefault";

  String CIBPR_PROP_MARK_EMPTY_REC_AS_ONE_LINE = "MarkEmptyRecAreaAsOneLine";

  String CIBPR_PROP_DOCUMENT_USED_FONTS = "DocumentUsedFonts";

  String CIBPR_PROP_DOCUMENT_USED_ORIGINFONTS = "DocumentUsedOriginFonts";

  String CIBPR_PROP_DOCUMENT_REPLACED_FONTS = "DocumentReplacedFonts";

  String CIBPR_PROP_STOPONFIRSTFONTREPLACEMENT = "StopOnFirstFontReplacement";

  String CIBPR_PROP_USE_HYPHENATION = "UseHyphenation";

  /**
   * These three values are the hyphenation options; the matching key is
   * CIBPR_PROP_USE_HYPHENATION.
   */
  String CIBPR_OPT_HYPHENATION_NONE = "None";

  String CIBPR_OPT_HYPHENATION_AUTO = "Auto";

  String CIBPR_OPT_HYPHENATION_ALWAYS = "Always";

  String CIBPR_PROP_USE_JBIG2_COMPRESSION = "UseJbig2Compression";

  String CIBPR_PROP_ANALYZENONPRINTABLEPARAGRAPH = "AnalyzeNonPrintableParagraph";

  String CIBPR_PROP_DOCUMENT_USED_PAPER_FORMATS = "DocumentUsedPaperFormats";

  String CIBPR_PROP_DOCUMENT_USED_GRAPHICS = "DocumentUsedGraphics";

  String CIBPR_PROP_CHECK_HTML_AND_PRINT_BRACES = "CheckHtmlAndPrintBraces";

  String CIBTEXT_PROP_TABSIZE = "TextTabSize";

  String CIBTEXT_PROP_REPLACEMAP = "TextReplaceMap";

  String CIBTEXT_PROP_MAX_SPACES = "MaxSpaces";

  String CIBTEXT_PROP_WRITE_HEADER_FOOTER = "WriteHeaderFooter";

  String CIBTEXT_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";

  String CIBTEXT_PROP_TABLE_CONVERSION = "TableConversion";

  String CIBTEXT_PROP_WRAPTOPAGE = "WrapToPage";

  /**
   * Error codes are plain ints and are declared neither in numeric order nor in one range. For
   * example, 1602–1605 and 1620–1623 run downward here, beside 188, 273 and 103. Each value is
   * distinct, and a new code must not reuse an existing one.
   */
  int CIBPRT_ERROR_XML_PARSER = 188;

  int CIBPRT_ERROR_WRONG_CERTIFICATE_PASSWORD = 273;

  /**
   * 1620–1623 are grouped under the CALLBACK names, while 1602–1605 have no callback in their
   * names. Adding a callback code belongs in the 1620 block, next above 1623.
   */
  int CIB_EXTRABLE_ERROR_CALLBACK_CIBPDFJOIN_FAILED = 1623;

  int CIB_EXTRABLE_ERROR_CALLBACK_OPEN_FILE_FAILED = 1622;

  int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_NUMBERS = 1621;

  int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_INFO = 1620;

  int CIB_EXTRABLE_ERROR_INVALID_VERSION_INFO = 1605;

  int CIB_EXTRABLE_ERROR_GENERATE_TRACEFILE_FAILED = 1604;

  int CIB_EXTRABLE_ERROR_INVALID_JOB_PARAMETERS = 1603;

  int CIB_EXTRABLE_ERROR_NULL_JOB_HANDLE = 1602;

  int CIBPRT_ERROR_ZLIBCOMPRESSION = 103;

  String CIBPRT_PROP_USE_OLD_FLUSH = "UseOldFlush";

  String CIBPRT_USE_GRAPHIC_DIMENSIONS = "UseGraphicDimensions";

  String CIBPRT_SET_INTERNAL_TO_OUTPUT_RESOLUTION = "SetInternalToOutputResolution";

  String CIBRENDERER_PROP_IMAGE_ALIGN = "ImageAlign";

  String CIBRENDERER_OPT_ANTIALIAS_NONE = "None";

  String CIBRENDERER_OPT_ANTIALIAS_GRAY = "Gray";

  String CIBRENDERER_OPT_ANTIALIAS_SUBPIXEL = "Subpixel";

  String CIBRENDERER_PROP_ANTIALIAS_IMAGE = "AntiAliasingImage";

  String CIBRENDERER_PROP_ANTIALIAS_VECTOR = "AntiAliasingVector";

  String CIBRENDERER_PROP_ANTIALIAS_FONT = "AntiAliasingFont";

  String CIBRENDERER_PROP_CHAR_BOX_OUTPUT = "CharBoxOutput";

  String CIBRENDERER_PROP_CHAR_BOX_FORMAT = "CharBoxFormat";

  String CIBRENDERER_PROP_FALLBACK_IMAGE_OUTPUT = "FallbackImageOutput";

  String CIBRENDERER_PROP_FALLBACK_IMAGE_RESOLUTION = "FallbackImageResolution";

  String CIBRENDERER_PROP_THUMBNAIL_IMAGE_OUTPUT = "ThumbnailImageOutput";

  String CIBRENDERER_PROP_THUMBNAIL_IMAGE_RESOLUTION = "ThumbnailImageResolution";

  String CIBRENDERER_PROP_TEST_FLAGS = "TestFlags";
}
