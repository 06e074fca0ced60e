package de.torlalor.pdf.toolbox.swig;

/**
 * Every field here is a compile-time constant, because each is a primitive or String initialised
 * from a literal. Java therefore copies the value into each class that uses it when that class is
 * compiled. If a value is changed here, classes that were not recompiled keep the old value.
 * Fields in an interface are implicitly public, static and final. A class that implements this
 * interface can use the names without qualification. The string value is the key, not the field
 * name, and the two often differ. For example, CIBPR_PROP_NR_OF_FIRST_PAGE holds
 * "FirstPageNumber", so a key can't be built from a field name.
 */
public interface CibPdfConstants {

  /**
   * Numeric error codes in this prefix group are 103, 188 and 273, and they do not overlap with
   * the 16xx codes at the end of the file.
   */
  static final int CIBPRT_ERROR_ZLIBCOMPRESSION = 103;

  static final int CIBPRT_ERROR_XML_PARSER = 188;

  static final int CIBPRT_ERROR_WRONG_CERTIFICATE_PASSWORD = 273;

  static final String CIBPRT_PROP_USE_OLD_FLUSH = "UseOldFlush";

  static final String CIBPRT_SET_INTERNAL_TO_OUTPUT_RESOLUTION = "SetInternalToOutputResolution";

  static final String CIBPRT_USE_GRAPHIC_DIMENSIONS = "UseGraphicDimensions";

  /**
   * This is a char, not a String. Appended to a String it becomes one character, so
   * OPTION_GRAPHICS + OPTIONDIVIDER + OPTION_NO_PROFILE gives "Graphics;no-profile". Added to
   * another char or an int first, it adds the numeric code point instead of concatenating text.
   */
  static final char CIBPR_OPT_ANALYSE_OPTIONDIVIDER = ';';

  static final String CIBPR_OPT_ANALYSE_OPTION_GRAPHICS = "Graphics";

  /**
   * Unlike its neighbours, this value is lower-case and hyphenated. String.equals is
   * case-sensitive, so "No-Profile" would not match it.
   */
  static final String CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE = "no-profile";

  static final String CIBPR_OPT_ANALYSE_OPTION_XXXXX = "Next";

  static final String CIBPR_OPT_BIN_DEFAULT = "BinDefault";

  static final String CIBPR_OPT_BIN_ENVELOPE = "BinEnvelope";

  static final String CIBPR_OPT_BIN_LARGECAPACITY = "BinLargeCapacity";

  static final String CIBPR_OPT_BIN_LOWER = "BinLower";

  static final String CIBPR_OPT_BIN_MANUAL = "BinManual";

  static final String CIBPR_OPT_BIN_MIDDLE = "BinMiddle";

  static final String CIBPR_OPT_BIN_ONLYONE = "BinOnlyOne";

  static final String CIBPR_OPT_BIN_TRAY5 = "BinTray5";

  static final String CIBPR_OPT_BIN_UPPER = "BinUpper";

  static final String CIBPR_OPT_DUPLEX_DEFAULT = "DuplexDefault";

  static final String CIBPR_OPT_DUPLEX_PRINT_LONG = "DuplexPrintLong";

  static final String CIBPR_OPT_DUPLEX_PRINT_SHORT = "DuplexPrintShort";

  static final String CIBPR_OPT_EVEN_AND_ODD = "EvenAndOdd";

  static final String CIBPR_OPT_EVEN_ONLY = "EvenOnly";

  /**
   * This holds the same text as CIBPR_OPT_PRINTMODE_AUTO. Comparing an option value alone cannot
   * tell which group it came from; the property key it was set under decides that.
   */
  static final String CIBPR_OPT_HYPHENATION_ALWAYS = "Always";

  static final String CIBPR_OPT_HYPHENATION_AUTO = "Auto";

  /**
   * The text "None" is shared with CIBRENDERER_OPT_ANTIALIAS_NONE and CIBTIFF_OPT_COMPRESS_NONE.
   * Equal strings across groups mean a value by itself does not identify its property.
   */
  static final String CIBPR_OPT_HYPHENATION_NONE = "None";

  static final String CIBPR_OPT_ODD_ONLY = "OddOnly";

  static final String CIBPR_OPT_PRINTMODE_AUTO = "Auto";

  static final String CIBPR_OPT_PRINTMODE_GDI = "GDI";

  static final String CIBPR_OPT_PRINTMODE_PCL = "PCL";

  static final String CIBPR_OPT_PRINTMODE_POSTSCRIPT = "Postscript";

  static final String CIBPR_OPT_SIMPLEX_PRINT = "SimplexPrint";

  static final String CIBPR_PROP_ABORTDOC_CALLBACK = "AbortDocCallback";

  static final String CIBPR_PROP_ABORTDOC_CALLBACK_POINTER = "AbortDocCallbackPointer";

  static final String CIBPR_PROP_ABORT_DLG = "AbortDlg";

  static final String CIBPR_PROP_ACT_FONTSIZE = "ActFontSize";

  static final String CIBPR_PROP_ALLOW_CUT_TABLE_CELLS = "AllowCutTableCells";

  static final String CIBPR_PROP_ANALYSE_OPTIONS = "AnalyseOptions";

  static final String CIBPR_PROP_ANALYZENONPRINTABLEPARAGRAPH = "AnalyzeNonPrintableParagraph";

  /**
   * The value is "FieldAnalyzeCallback", not a spelling taken from the field name. The matching
   * pointer key below adds "Pointer" to that value.
   */
  static final String CIBPR_PROP_ANALYZERCALLBACK = "FieldAnalyzeCallback";

  static final String CIBPR_PROP_ANALYZERCALLBACK_POINTER = "FieldAnalyzeCallbackPointer";

  static final String CIBPR_PROP_ANALYZIS_FILENAME = "AnalysisFilename";

  static final String CIBPR_PROP_BACKGROUND_CALLBACK = "BackgroundCallback";

  static final String CIBPR_PROP_BACKGROUND_CALLBACK_POINTER = "BackgroundCallbackPointer";

  static final String CIBPR_PROP_BINMAP = "BinMap";

  static final String CIBPR_PROP_BLOCK_SIZE = "BlockSize";

  static final String CIBPR_PROP_BOOKMARK_SECTION = "BookmarkSection";

  static final String CIBPR_PROP_CHECK_HTML_AND_PRINT_BRACES = "CheckHtmlAndPrintBraces";

  static final String CIBPR_PROP_CIBSIGNINFO_CALLBACK = "SignInfoCallback";

  static final String CIBPR_PROP_CIBSIGNINFO_CALLBACK_POINTER = "SignInfoCallbackPointer";

  static final String CIBPR_PROP_CIBSIGN_CALLBACK = "SignCallback";

  static final String CIBPR_PROP_CIBSIGN_CALLBACK_POINTER = "SignCallbackPointer";

  static final String CIBPR_PROP_CIBVIEW_CALLBACK = "ViewCallback";

  /**
   * This key breaks the pattern of the other callback pairs. "ViewCallback" + "Pointer" would give
   * "ViewCallbackPointer", but the value is "CallbackPointer". So pointer keys cannot be built by
   * appending "Pointer" to the callback key.
   */
  static final String CIBPR_PROP_CIBVIEW_CALLBACK_POINTER = "CallbackPointer";

  static final String CIBPR_PROP_COUNT_EVEN_ODD_EMPTY_PAGES_FOR_SECTION_PAGES = "CountEvenOddEmptyPagesForSectionPages";

  static final String CIBPR_PROP_DEFAULTFONT = "DefaultFont";

  static final String CIBPR_PROP_DEFAULTFONT_POINTSIZE = "DefaultFontSize";

  static final String CIBPR_PROP_DEFAULT_LANGUAGE = "DefaultLanguage";

  static final String CIBPR_PROP_DEFAULT_PRINTER = "DefaultPrinter";

  /**
   * All DeviceCapability keys share the prefix "DeviceCapability." and differ only after the dot.
   * A prefix test with that string selects exactly these nineteen constants and no other key in
   * this file.
   */
  static final String CIBPR_PROP_DEVICECAPABILITY_DRIVERVERSION = "DeviceCapability.DriverVersion";

  static final String CIBPR_PROP_DEVICECAPABILITY_DUPLEXAVAILABLE = "DeviceCapability.DuplexAvailable";

  static final String CIBPR_PROP_DEVICECAPABILITY_DUPLEXDEFAULT = "DeviceCapability.DuplexDefault";

  static final String CIBPR_PROP_DEVICECAPABILITY_HORZRES = "DeviceCapability.HorzRes";

  static final String CIBPR_PROP_DEVICECAPABILITY_HORZSIZE = "DeviceCapability.HorzSize";

  static final String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSX = "DeviceCapability.LogPixelsX";

  static final String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSY = "DeviceCapability.LogPixelsY";

  static final String CIBPR_PROP_DEVICECAPABILITY_NUMCOLORS = "DeviceCapability.NumColors";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALHEIGHT = "DeviceCapability.PhysicalHeight";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETX = "DeviceCapability.PhysicalOffsetX";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETY = "DeviceCapability.PhysicalOffsetY";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALWIDTH = "DeviceCapability.PhysicalWidth";

  static final String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETX = "DeviceCapability.PrinterOffsetX";

  static final String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETY = "DeviceCapability.PrinterOffsetY";

  static final String CIBPR_PROP_DEVICECAPABILITY_TRUETYPE = "DeviceCapability.TrueType";

  static final String CIBPR_PROP_DEVICECAPABILITY_TYPE42AVAILABLE = "DeviceCapability.Type42Available";

  static final String CIBPR_PROP_DEVICECAPABILITY_VERTRES = "DeviceCapability.VertRes";

  static final String CIBPR_PROP_DEVICECAPABILITY_VERTSIZE = "DeviceCapability.VertSize";

  static final String CIBPR_PROP_DEVICEDATA = "DeviceData";

  static final String CIBPR_PROP_DEVICEDATA_VALUE = "DeviceDataValue";

  static final String CIBPR_PROP_DEVMODE = "DevMode";

  static final String CIBPR_PROP_DOCUMENT_REPLACED_FONTS = "DocumentReplacedFonts";

  static final String CIBPR_PROP_DOCUMENT_USED_FONTS = "DocumentUsedFonts";

  static final String CIBPR_PROP_DOCUMENT_USED_GRAPHICS = "DocumentUsedGraphics";

  static final String CIBPR_PROP_DOCUMENT_USED_ORIGINFONTS = "DocumentUsedOriginFonts";

  static final String CIBPR_PROP_DOCUMENT_USED_PAPER_FORMATS = "DocumentUsedPaperFormats";

  static final String CIBPR_PROP_DUPLEX_PRINT = "DuplexPrint";

  static final String CIBPR_PROP_DUPLEX_PRINT2 = "DuplexPrint2";

  static final String CIBPR_PROP_EVEN_ODD = "EvenOdd";

  static final String CIBPR_PROP_FAX_AVAILABLE = "FaxAvailable";

  static final String CIBPR_PROP_FAX_ONLY = "FaxOnly";

  static final String CIBPR_PROP_FORMFEED = "FormFeed";

  static final String CIBPR_PROP_FORMULAR_CALLBACK = "FormularCallback";

  static final String CIBPR_PROP_FORMULAR_CALLBACKPOINTER = "FormularCallbackPointer";

  static final String CIBPR_PROP_GENERATE_DRAFT_WEBVIEW_OUTPUT = "GenerateDraftWebviewOutput";

  static final String CIBPR_PROP_HIDE_GRAPHICS = "HideGraphics";

  static final String CIBPR_PROP_INITIAL_OUTPUT_LENGTH = "InitialOutputLength";

  static final String CIBPR_PROP_INTERNAL_COMPRESS_PROFILE = "CompressProfile";

  static final String CIBPR_PROP_INTERNAL_MODULENAME = "ModuleName";

  static final String CIBPR_PROP_IP_CUPSSERVER = "IPCupsServer";

  static final String CIBPR_PROP_LOOKAHEAD_BUFFER_SIZE = "LookaheadBufferSize";

  static final String CIBPR_PROP_MARGIN_BOTTOM = "MarginBottom";

  static final String CIBPR_PROP_MARGIN_LEFT = "MarginLeft";

  static final String CIBPR_PROP_MARGIN_RIGHT = "MarginRight";

  static final String CIBPR_PROP_MARGIN_TOP = "MarginTop";

  static final String CIBPR_PROP_MARK_EMPTY_REC_AS_ONE_LINE = "MarkEmptyRecAreaAsOneLine";

  static final String CIBPR_PROP_MARK_SINGLELINE_REC_AS_ONE_LINE = "MarkSingleLineRecAreaAsOneLine";

  static final String CIBPR_PROP_MIN_FONTSIZE = "MinFontSize";

  static final String CIBPR_PROP_MIN_SPACEAFTER = "MinSpaceAfter";

  static final String CIBPR_PROP_MIN_SPACEBEFORE = "MinSpaceBefore";

  static final String CIBPR_PROP_NR_OF_FIRST_PAGE = "FirstPageNumber";

  static final String CIBPR_PROP_OPTIMIZE_SECTION = "OptimizeSection";

  static final String CIBPR_PROP_PAGE_CURRENT = "PageCurrent";

  static final String CIBPR_PROP_PAGE_END = "PageEnd";

  static final String CIBPR_PROP_PAGE_SELECTION = "PageSelection";

  static final String CIBPR_PROP_PAGE_START = "PageStart";

  static final String CIBPR_PROP_PAGE_STATUS = "PageStatus";

  static final String CIBPR_PROP_PAPERBIN = "PaperBin";

  static final String CIBPR_PROP_PAPER_HEIGHT = "PaperHeight";

  static final String CIBPR_PROP_PAPER_WIDTH = "PaperWidth";

  static final String CIBPR_PROP_PARENT_HWND = "ParentHwnd";

  static final String CIBPR_PROP_PORT_CUPSSERVER = "PortCupsServer";

  static final String CIBPR_PROP_PORT_NAME = "PrinterPortName";

  static final String CIBPR_PROP_PRINTDIALOG_DISABLESELECTION = "PrintDialogDisableSelection";

  static final String CIBPR_PROP_PRINTDIALOG_DISABLETOFILE = "PrintDialogDisableToFile";

  static final String CIBPR_PROP_PRINTDLG_HWND = "PrintDlgHwnd";

  static final String CIBPR_PROP_PRINTED_PAGE_COUNT = "PrintedPageCount";

  static final String CIBPR_PROP_PRINTER_AVAILABLE = "PrinterAvailable";

  static final String CIBPR_PROP_PRINTER_CHANGED = "PrinterChanged";

  static final String CIBPR_PROP_PRINTER_INFO = "PrinterInfo";

  static final String CIBPR_PROP_PRINTER_IPADDRESS = "PrinterIPAddress";

  static final String CIBPR_PROP_PRINTER_LOCALISATION = "PrinterLocalisation";

  static final String CIBPR_PROP_PRINTER_NAME = "PrinterName";

  static final String CIBPR_PROP_PRINTMODE = "PrintMode";

  static final String CIBPR_PROP_PRINT_COPIES = "PrintCopies";

  static final String CIBPR_PROP_PRINT_HEADER_FOOTER_ALL = "PrintHeaderFooterAlways";

  static final String CIBPR_PROP_PRINT_SELECTION_DISABLE = "PrintSelectionDisable";

  static final String CIBPR_PROP_PRINT_TOFILE = "PrintToFile";

  static final String CIBPR_PROP_REMOVE_FILE = "RemoveFile";

  static final String CIBPR_PROP_REMOVE_NOTDEF_GLYPHS = "RemoveNotdefGlyphs";

  static final String CIBPR_PROP_REVERSE_ORDER = "ReverseOrder";

  static final String CIBPR_PROP_SEARCH_CALLBACK = "SearchCallback";

  static final String CIBPR_PROP_SEARCH_CALLBACK_POINTER = "SearchCallbackPointer";

  static final String CIBPR_PROP_SORTEDPRINT = "SortedPrint";

  static final String CIBPR_PROP_SPOOLJOB_NAME = "SpoolJobName";

  static final String CIBPR_PROP_STOPONFIRSTFONTREPLACEMENT = "StopOnFirstFontReplacement";

  static final String CIBPR_PROP_USER_CALLBACK = "UserCallback";

  static final String CIBPR_PROP_USER_CALLBACK_POINTER = "UserCallbackPointer";

  static final String CIBPR_PROP_USEWORD6POSITIONFRAME = "Word6PositionFrame";

  static final String CIBPR_PROP_USE_HYPHENATION = "UseHyphenation";

  static final String CIBPR_PROP_USE_JBIG2_COMPRESSION = "UseJbig2Compression";

  static final String CIBPR_PROP_X_HEIGHT = "XHeight";

  static final String CIBPR_PROP_X_RESOLUTION = "XResolution";

  static final String CIBPR_PROP_Y_HEIGHT = "YHeight";

  static final String CIBPR_PROP_Y_RESOLUTION = "YResolution";

  static final String CIBPS_OPT_LEVEL2 = "Level2";

  static final String CIBPS_OPT_LEVEL3 = "Level3";

  static final String CIBPS_OPT_LEVELEPS = "Eps";

  static final String CIBPS_PROP_POSTSCRIPTLEVEL = "PostscriptLevel";

  static final String CIBREC_PROP_BACKGROUNDCOLOR = "ColorBackground";

  static final String CIBREC_PROP_DISABLEDCOLOR = "ColorDisabled";

  static final String CIBREC_PROP_FOCUSCOLOR = "ColorFocus";

  static final String CIBREC_PROP_READONLY = "Readonly";

  static final String CIBREC_PROP_READONLYCOLOR = "ColorReadonly";

  static final String CIBREC_PROP_SHOWBORDERS = "Showborders";

  static final String CIBREC_PROP_TEXTLENGTH = "TextLength";

  static final String CIBREC_PROP_VIEWMODE = "Viewmode";

  static final String CIBREC_PROP_WINDOWHEIGHT = "WindowHeight";

  static final String CIBREC_PROP_WINDOWSTYLE = "WindowStyle";

  static final String CIBREC_PROP_WINDOWWIDTH = "WindowWidth";

  static final String CIBREC_PROP_ZOOMFACTOR = "Zoomfactor";

  static final String CIBRENDERER_OPT_ANTIALIAS_GRAY = "Gray";

  static final String CIBRENDERER_OPT_ANTIALIAS_NONE = "None";

  static final String CIBRENDERER_OPT_ANTIALIAS_SUBPIXEL = "Subpixel";

  static final String CIBRENDERER_PROP_ANTIALIAS_FONT = "AntiAliasingFont";

  static final String CIBRENDERER_PROP_ANTIALIAS_IMAGE = "AntiAliasingImage";

  static final String CIBRENDERER_PROP_ANTIALIAS_VECTOR = "AntiAliasingVector";

  static final String CIBRENDERER_PROP_CHAR_BOX_FORMAT = "CharBoxFormat";

  static final String CIBRENDERER_PROP_CHAR_BOX_OUTPUT = "CharBoxOutput";

  static final String CIBRENDERER_PROP_FALLBACK_IMAGE_OUTPUT = "FallbackImageOutput";

  static final String CIBRENDERER_PROP_FALLBACK_IMAGE_RESOLUTION = "FallbackImageResolution";

  static final String CIBRENDERER_PROP_IMAGE_ALIGN = "ImageAlign";

  static final String CIBRENDERER_PROP_TEST_FLAGS = "TestFlags";

  static final String CIBRENDERER_PROP_THUMBNAIL_IMAGE_OUTPUT = "ThumbnailImageOutput";

  static final String CIBRENDERER_PROP_THUMBNAIL_IMAGE_RESOLUTION = "ThumbnailImageResolution";

  static final String CIBTEXT_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";

  static final String CIBTEXT_PROP_MAX_SPACES = "MaxSpaces";

  static final String CIBTEXT_PROP_REPLACEMAP = "TextReplaceMap";

  static final String CIBTEXT_PROP_TABLE_CONVERSION = "TableConversion";

  static final String CIBTEXT_PROP_TABSIZE = "TextTabSize";

  static final String CIBTEXT_PROP_WRAPTOPAGE = "WrapToPage";

  static final String CIBTEXT_PROP_WRITE_HEADER_FOOTER = "WriteHeaderFooter";

  static final String CIBTIFF_OPT_COLORDEPTH_16BIT = "HighColor";

  /**
   * Where the value states a colour count, it equals two raised to the bit depth in the name. 1
   * bit gives 2^1 = 2, 4 bits give 2^4 = 16, and 8 bits give 2^8 = 256. The 8-bit grey value
   * "256Grayscale" shares the count of 256 with "256Colors", so only the text after the number
   * tells them apart.
   */
  static final String CIBTIFF_OPT_COLORDEPTH_1BIT = "2Colors";

  static final String CIBTIFF_OPT_COLORDEPTH_24BIT = "TrueColor";

  static final String CIBTIFF_OPT_COLORDEPTH_4BIT = "16Colors";

  static final String CIBTIFF_OPT_COLORDEPTH_8BIT = "256Colors";

  static final String CIBTIFF_OPT_COLORDEPTH_8BIT_GRAY = "256Grayscale";

  /**
   * Capitalisation varies across this group: "DEFLATE", "JPEG", "LZW", "PACKBITS" and "RLE" are
   * upper-case, while "Group3", "Group4" and "None" are mixed. Matching uses the exact text, so
   * the case must be copied as shown.
   */
  static final String CIBTIFF_OPT_COMPRESS_DEFLATE = "DEFLATE";

  static final String CIBTIFF_OPT_COMPRESS_GROUP3 = "Group3";

  static final String CIBTIFF_OPT_COMPRESS_GROUP4 = "Group4";

  static final String CIBTIFF_OPT_COMPRESS_JPEG = "JPEG";

  static final String CIBTIFF_OPT_COMPRESS_LZW = "LZW";

  static final String CIBTIFF_OPT_COMPRESS_NONE = "None";

  static final String CIBTIFF_OPT_COMPRESS_PACKBITS = "PACKBITS";

  static final String CIBTIFF_OPT_COMPRESS_RLE = "RLE";

  /**
   * The four scaling values differ only after "Use". "UseWidthHeight" begins with "UseWidth", so a
   * prefix or startsWith test on "UseWidth" matches both.
   */
  static final String CIBTIFF_OPT_SCALING_HEIGHT = "UseHeight";

  static final String CIBTIFF_OPT_SCALING_RESOLUTION = "UseResolution";

  static final String CIBTIFF_OPT_SCALING_WIDTH = "UseWidth";

  static final String CIBTIFF_OPT_SCALING_WIDTHHEIGHT = "UseWidthHeight";

  static final String CIBTIFF_PROP_COLORDEPTH = "TiffColorDepth";

  static final String CIBTIFF_PROP_COMPRESSMETHOD = "TiffCompressMethod";

  static final String CIBTIFF_PROP_HEIGHT = "TiffHeight";

  static final String CIBTIFF_PROP_IMAGECOLORDEPTH = "ImageColorDepth";

  static final String CIBTIFF_PROP_JPEGQUALITY = "TiffJpegQuality";

  static final String CIBTIFF_PROP_RESOLUTION = "TiffResolution";

  static final String CIBTIFF_PROP_SCALING = "TiffScaling";

  static final String CIBTIFF_PROP_SINGLEPAGE = "TiffSinglePage";

  static final String CIBTIFF_PROP_STRIPSIZE = "TiffStripSize";

  static final String CIBTIFF_PROP_WIDTH = "TiffWidth";

  static final String CIBWEBP_PROP_LOSSLESS = "WebPLossless";

  static final String CIBWEBP_PROP_QUALITY = "WebPQuality";

  static final String CIBXSL_OPT_LAYOUT_MODE_FIXED = "Fixed";

  static final String CIBXSL_OPT_LAYOUT_MODE_FLOWING = "Flowing";

  static final String CIBXSL_PROP_ALLOWHYPHENS = "XslAllowHyphens";

  static final String CIBXSL_PROP_EMBEDIMAGES = "XslEmbedImages";

  static final String CIBXSL_PROP_LAYOUT_MODE = "XslLayoutMode";

  static final String CIBXSL_PROP_ZIPOUTPUT = "XslZipOutput";

  /**
   * Fields are ordered by name, not by value. These codes form two runs, 1603 to 1605 and 1620 to
   * 1623, and no value appears twice.
   */
  static final int CIB_EXTRABLE_ERROR_CALLBACK_CIBPDFJOIN_FAILED = 1623;

  static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_INFO = 1620;

  static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_NUMBERS = 1621;

  static final int CIB_EXTRABLE_ERROR_CALLBACK_OPEN_FILE_FAILED = 1622;

  static final int CIB_EXTRABLE_ERROR_GENERATE_TRACEFILE_FAILED = 1604;

  static final int CIB_EXTRABLE_ERROR_INVALID_JOB_PARAMETERS = 1603;

  static final int CIB_EXTRABLE_ERROR_INVALID_VERSION_INFO = 1605;

}
