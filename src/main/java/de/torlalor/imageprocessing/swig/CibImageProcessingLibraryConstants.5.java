package de.torlalor.imageprocessing.swig;

/**
 * Option, property and error code constants of the image processing library for printing, text,
 * rendering, TIFF, WebP and XSL settings.
 */
public interface CibImageProcessingLibraryConstants {
    // Analyseoptionen
    char CIBPR_OPT_ANALYSE_OPTIONDIVIDER             = ';';
    /**
     * The library sees the key strings, not the Java names, and several differ from their names
     * (CIBPR_PROP_NR_OF_FIRST_PAGE is "FirstPageNumber", CIBPR_PROP_PRINT_HEADER_FOOTER_ALL is
     * "PrintHeaderFooterAlways"). Analysis options are combined into one AnalyseOptions value with
     * this char divider, e.g. "no-profile;Graphics".
     */
    String CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE       = "no-profile";
    /**
     * The value sent is "Next", which shares nothing with the constant name, so find uses by the
     * constant as well as by the string.
     */
    String CIBPR_OPT_ANALYSE_OPTION_XXXXX            = "Next";
    String CIBPR_OPT_ANALYSE_OPTION_GRAPHICS         = "Graphics";
    // Eigenschaften beim Drucken
	String CIBPR_PROP_ANALYSE_OPTIONS                 = "AnalyseOptions";
    /**
     * Each callback key here has a companion key ending in "Pointer" ("AbortDocCallback" and
     * "AbortDocCallbackPointer"); the view pair is the exception noted below.
     */
    String CIBPR_PROP_ABORTDOC_CALLBACK               = "AbortDocCallback";
    String CIBPR_PROP_ABORTDOC_CALLBACK_POINTER       = "AbortDocCallbackPointer";
    String CIBPR_PROP_ABORT_DLG                       = "AbortDlg";
    String CIBPR_PROP_ACT_FONTSIZE                    = "ActFontSize";
    String CIBPR_PROP_ALLOW_CUT_TABLE_CELLS           = "AllowCutTableCells";
    String CIBPR_PROP_ANALYZENONPRINTABLEPARAGRAPH    = "AnalyzeNonPrintableParagraph";
    String CIBPR_PROP_ANALYZERCALLBACK                = "FieldAnalyzeCallback";
    String CIBPR_PROP_ANALYZERCALLBACK_POINTER        = "FieldAnalyzeCallbackPointer";
    String CIBPR_PROP_ANALYZIS_FILENAME               = "AnalysisFilename";
    String CIBPR_PROP_BACKGROUND_CALLBACK             = "BackgroundCallback";
    String CIBPR_PROP_BACKGROUND_CALLBACK_POINTER     = "BackgroundCallbackPointer";
    String CIBPR_PROP_BINMAP                          = "BinMap";
    String CIBPR_PROP_BLOCK_SIZE                      = "BlockSize";
    String CIBPR_PROP_BOOKMARK_SECTION                = "BookmarkSection";
    // Ob die Prüfungen an allen html und print-Tags durchgeführt werden sollen
    String CIBPR_PROP_CHECK_HTML_AND_PRINT_BRACES     = "CheckHtmlAndPrintBraces";
    String CIBPR_PROP_CIBSIGNINFO_CALLBACK            = "SignInfoCallback";
    String CIBPR_PROP_CIBSIGNINFO_CALLBACK_POINTER    = "SignInfoCallbackPointer";
    String CIBPR_PROP_CIBSIGN_CALLBACK                = "SignCallback";
    String CIBPR_PROP_CIBSIGN_CALLBACK_POINTER        = "SignCallbackPointer";
    String CIBPR_PROP_CIBVIEW_CALLBACK                = "ViewCallback";
    /**
     * The key is "CallbackPointer", without the "View" that the sign and search pointer keys carry
     * in their own prefix ("SignCallbackPointer", "SearchCallbackPointer"), so a text search for
     * "ViewCallbackPointer" will not find it.
     */
    String CIBPR_PROP_CIBVIEW_CALLBACK_POINTER        = "CallbackPointer";
    // Auf TRUE setzen, wenn leere / EVEN / ODD die Seitenanzahl ergeben sollen
    String CIBPR_PROP_COUNT_EVEN_ODD_EMPTY_PAGES_FOR_SECTION_PAGES = "CountEvenOddEmptyPagesForSectionPages";
	String CIBPR_PROP_DEFAULTFONT                     = "DefaultFont";
	String CIBPR_PROP_DEFAULTFONT_POINTSIZE           = "DefaultFontSize";
    // Übergibt an das Framework mit, welche Sprache als Standard-Sprache für das Rendern des
    // Dokuments verwendet werden soll.
    String CIBPR_PROP_DEFAULT_LANGUAGE                = "DefaultLanguage";
    // Über die Property DefaultPrinter kann der Drucker gesetzt werden.
    String CIBPR_PROP_DEFAULT_PRINTER                 = "DefaultPrinter";
    // Alle DeviceCapability.* Properties beinhalten den Wert für HDC
    String CIBPR_PROP_DEVICECAPABILITY_DRIVERVERSION   = "DeviceCapability.DriverVersion";
    /**
     * All device capability keys share the "DeviceCapability." prefix, dot included. A startsWith
     * check on that prefix selects exactly these entries, and "DeviceData" and "DeviceDataValue"
     * below fall outside it.
     */
    String CIBPR_PROP_DEVICECAPABILITY_DUPLEXAVAILABLE = "DeviceCapability.DuplexAvailable";
    String CIBPR_PROP_DEVICECAPABILITY_DUPLEXDEFAULT   = "DeviceCapability.DuplexDefault";
    String CIBPR_PROP_DEVICECAPABILITY_HORZRES         = "DeviceCapability.HorzRes";
    String CIBPR_PROP_DEVICECAPABILITY_HORZSIZE        = "DeviceCapability.HorzSize";
    String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSX      = "DeviceCapability.LogPixelsX";
    String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSY      = "DeviceCapability.LogPixelsY";
    String CIBPR_PROP_DEVICECAPABILITY_NUMCOLORS       = "DeviceCapability.NumColors";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALHEIGHT  = "DeviceCapability.PhysicalHeight";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETX = "DeviceCapability.PhysicalOffsetX";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETY = "DeviceCapability.PhysicalOffsetY";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALWIDTH   = "DeviceCapability.PhysicalWidth";
    String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETX  = "DeviceCapability.PrinterOffsetX";
    String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETY  = "DeviceCapability.PrinterOffsetY";
    String CIBPR_PROP_DEVICECAPABILITY_TRUETYPE        = "DeviceCapability.TrueType";
    String CIBPR_PROP_DEVICECAPABILITY_TYPE42AVAILABLE = "DeviceCapability.Type42Available";
    String CIBPR_PROP_DEVICECAPABILITY_VERTRES         = "DeviceCapability.VertRes";
    String CIBPR_PROP_DEVICECAPABILITY_VERTSIZE        = "DeviceCapability.VertSize";
    String CIBPR_PROP_DEVICEDATA                      = "DeviceData";
    String CIBPR_PROP_DEVICEDATA_VALUE                = "DeviceDataValue";
    String CIBPR_PROP_DEVMODE                         = "DevMode";
    // Liste der im Dokument verwendeten Fonts
    String CIBPR_PROP_DOCUMENT_USED_FONTS             = "DocumentUsedFonts";
    // Liste der im Dokument verwendeten Original-Fonts
    String CIBPR_PROP_DOCUMENT_USED_ORIGINFONTS       = "DocumentUsedOriginFonts";
    // Liste der im Dokument verwendeten Grafiken
    String CIBPR_PROP_DOCUMENT_USED_GRAPHICS          = "DocumentUsedGraphics";
    // Liste der im Dokument verwendeten Papierformate
    String CIBPR_PROP_DOCUMENT_USED_PAPER_FORMATS     = "DocumentUsedPaperFormats";
    // Liste der im Dokument gefundenen und ersetzten Fonts in Bezug auf den verwendeten Namen im Dokument
    String CIBPR_PROP_DOCUMENT_REPLACED_FONTS         = "DocumentReplacedFonts";
    String CIBPR_PROP_DUPLEX_PRINT                    = "DuplexPrint";
    String CIBPR_PROP_DUPLEX_PRINT2                   = "DuplexPrint2";
    String CIBPR_PROP_EVEN_ODD                        = "EvenOdd";
    String CIBPR_PROP_FAX_AVAILABLE                   = "FaxAvailable";
    String CIBPR_PROP_FAX_ONLY                        = "FaxOnly";
    String CIBPR_PROP_FORMFEED                        = "FormFeed";
    String CIBPR_PROP_FORMULAR_CALLBACK               = "FormularCallback";
    String CIBPR_PROP_FORMULAR_CALLBACKPOINTER        = "FormularCallbackPointer";
    String CIBPR_PROP_GENERATE_DRAFT_WEBVIEW_OUTPUT   = "GenerateDraftWebviewOutput";
    String CIBPR_PROP_HIDE_GRAPHICS                   = "HideGraphics";
    String CIBPR_PROP_INITIAL_OUTPUT_LENGTH           = "InitialOutputLength";
    String CIBPR_PROP_INTERNAL_MODULENAME             = "ModuleName";
    String CIBPR_PROP_IP_CUPSSERVER                   = "IPCupsServer";
    String CIBPR_PROP_LOOKAHEAD_BUFFER_SIZE           = "LookaheadBufferSize";
    String CIBPR_PROP_MARGIN_BOTTOM                   = "MarginBottom";
    String CIBPR_PROP_MARGIN_LEFT                     = "MarginLeft";
    String CIBPR_PROP_MARGIN_RIGHT                    = "MarginRight";
    String CIBPR_PROP_MARGIN_TOP                      = "MarginTop";
    String CIBPR_PROP_MARK_EMPTY_REC_AS_ONE_LINE      = "MarkEmptyRecAreaAsOneLine";
    String CIBPR_PROP_MARK_SINGLELINE_REC_AS_ONE_LINE = "MarkSingleLineRecAreaAsOneLine";
	String CIBPR_PROP_MIN_FONTSIZE                    = "MinFontSize";
	String CIBPR_PROP_MIN_SPACEAFTER                  = "MinSpaceAfter";
	String CIBPR_PROP_MIN_SPACEBEFORE                 = "MinSpaceBefore";
    String CIBPR_PROP_NR_OF_FIRST_PAGE                = "FirstPageNumber";
    String CIBPR_PROP_OPTIMIZE_SECTION                = "OptimizeSection";
	String CIBPR_PROP_PAGE_CURRENT                    = "PageCurrent";
    String CIBPR_PROP_PAGE_START                      = "PageStart";
    String CIBPR_PROP_PAGE_END                        = "PageEnd";
	String CIBPR_PROP_PAGE_STATUS                     = "PageStatus";
    String CIBPR_PROP_PAGE_SELECTION                  = "PageSelection";
    String CIBPR_PROP_PAPERBIN                        = "PaperBin";
    String CIBPR_PROP_PAPER_HEIGHT                    = "PaperHeight";
    String CIBPR_PROP_PAPER_WIDTH                     = "PaperWidth";
    String CIBPR_PROP_PARENT_HWND                     = "ParentHwnd";
    String CIBPR_PROP_PORT_CUPSSERVER                 = "PortCupsServer";
    String CIBPR_PROP_PORT_NAME                       = "PrinterPortName";
    String CIBPR_PROP_PRINTED_PAGE_COUNT              = "PrintedPageCount";
    String CIBPR_PROP_PRINTDIALOG_DISABLESELECTION    = "PrintDialogDisableSelection";
    String CIBPR_PROP_PRINTDIALOG_DISABLETOFILE       = "PrintDialogDisableToFile";
    String CIBPR_PROP_PRINTDLG_HWND                   = "PrintDlgHwnd";
    String CIBPR_PROP_PRINTER_AVAILABLE               = "PrinterAvailable";
    String CIBPR_PROP_PRINTER_CHANGED                 = "PrinterChanged";
    String CIBPR_PROP_PRINTER_INFO                    = "PrinterInfo";
    String CIBPR_PROP_PRINTER_IPADDRESS               = "PrinterIPAddress";
    String CIBPR_PROP_PRINTER_LOCALISATION            = "PrinterLocalisation";
    String CIBPR_PROP_PRINTER_NAME                    = "PrinterName";
    // Muss auf CIBPR_OPT_PRINTMODE_AUTO, GDI, POSTSCRIPT od. PCL gesetzt werden
    String CIBPR_PROP_PRINTMODE                       = "PrintMode";
    // Anzahl Kopien für den Druck festlegen.
    String CIBPR_PROP_PRINT_COPIES                    = "PrintCopies";
    String CIBPR_PROP_PRINT_HEADER_FOOTER_ALL         = "PrintHeaderFooterAlways";    // z.B. auf leeren Seiten
	String CIBPR_PROP_PRINT_SELECTION_DISABLE         = "PrintSelectionDisable";
    String CIBPR_PROP_PRINT_TOFILE                    = "PrintToFile";    // Auf diese Datei wird gedruckt
    String CIBPR_PROP_REMOVE_FILE                     = "RemoveFile";
    String CIBPR_PROP_REMOVE_NOTDEF_GLYPHS            = "RemoveNotdefGlyphs";
    String CIBPR_PROP_REVERSE_ORDER                   = "ReverseOrder";
    String CIBPR_PROP_SEARCH_CALLBACK                 = "SearchCallback";
    String CIBPR_PROP_SEARCH_CALLBACK_POINTER         = "SearchCallbackPointer";
    String CIBPR_PROP_SORTEDPRINT                     = "SortedPrint";
    String CIBPR_PROP_SPOOLJOB_NAME                   = "SpoolJobName";
	String CIBPR_PROP_STOPONFIRSTFONTREPLACEMENT      = "StopOnFirstFontReplacement";
    String CIBPR_PROP_USER_CALLBACK                   = "UserCallback";
    String CIBPR_PROP_USER_CALLBACK_POINTER           = "UserCallbackPointer";
	String CIBPR_PROP_USEWORD6POSITIONFRAME           = "Word6PositionFrame";
    // Soll die Trennhilfe verwendet werden
    String CIBPR_PROP_USE_HYPHENATION                 = "UseHyphenation";
    String CIBPR_PROP_USE_JBIG2_COMPRESSION           = "UseJbig2Compression";
    String CIBPR_PROP_X_HEIGHT                        = "XHeight";
    String CIBPR_PROP_X_RESOLUTION                    = "XResolution";
    String CIBPR_PROP_Y_HEIGHT                        = "YHeight";
    String CIBPR_PROP_Y_RESOLUTION                    = "YResolution";
    // Eigenschaften für CIBREC ============================================================================================================================
    String CIBREC_PROP_TEXTLENGTH                     = "TextLength";
    String CIBREC_PROP_BACKGROUNDCOLOR                = "ColorBackground";
    String CIBREC_PROP_DISABLEDCOLOR                  = "ColorDisabled";
    String CIBREC_PROP_FOCUSCOLOR                     = "ColorFocus";
    String CIBREC_PROP_READONLY                       = "Readonly";
    String CIBREC_PROP_READONLYCOLOR                  = "ColorReadonly";
    /**
     * "Showborders", "Zoomfactor", "Viewmode" and "Readonly" are capitalised differently from the
     * CamelCase keys elsewhere; copy the constant instead of retyping the text.
     */
    String CIBREC_PROP_SHOWBORDERS                    = "Showborders";
    String CIBREC_PROP_ZOOMFACTOR                     = "Zoomfactor";
    // Eigenschaften des Hauptfensters
    String CIBREC_PROP_VIEWMODE                       = "Viewmode";
    String CIBREC_PROP_WINDOWWIDTH                    = "WindowWidth";
	String CIBREC_PROP_WINDOWHEIGHT                   = "WindowHeight";
    String CIBREC_PROP_WINDOWSTYLE                    = "WindowStyle";
    String CIBTEXT_PROP_DELETE_EMPTYLINES             = "DeleteEmptyLines";
    String CIBTEXT_PROP_MAX_SPACES                    = "MaxSpaces";
    String CIBTEXT_PROP_REPLACEMAP                    = "TextReplaceMap";
    String CIBTEXT_PROP_TABLE_CONVERSION              = "TableConversion";
    String CIBTEXT_PROP_TABSIZE                       = "TextTabSize";
    // Hier wird definiert, ob ein Zeilenumbruch ab einer bestimmten Zeichenanzahl automatisch gemacht werden soll
    String CIBTEXT_PROP_WRAPTOPAGE                    = "WrapToPage";
    String CIBTEXT_PROP_WRITE_HEADER_FOOTER           = "WriteHeaderFooter";
    /**
     * Takes one of the CIBTIFF_OPT_COLORDEPTH_* values. Their strings name the color count, not
     * the bits: 1 bit gives 2^1 = 2 ("2Colors"), 4 bit gives 2^4 = 16 ("16Colors"), and 8 bit
     * gives 2^8 = 256 ("256Colors" or "256Grayscale").
     */
    String CIBTIFF_PROP_COLORDEPTH                    = "TiffColorDepth";
    /**
     * Takes one of the CIBTIFF_OPT_COMPRESS_* values listed further down. Most are upper case but
     * "None", "Group3" and "Group4" are not, so take the spelling from the constants.
     */
    String CIBTIFF_PROP_COMPRESSMETHOD                = "TiffCompressMethod";
    /**
     * Needed whenever TiffScaling is CIBTIFF_OPT_SCALING_HEIGHT or
     * CIBTIFF_OPT_SCALING_WIDTHHEIGHT, as the comments on the scaling and width keys require.
     */
    String CIBTIFF_PROP_HEIGHT                        = "TiffHeight";
    String CIBTIFF_PROP_JPEGQUALITY                   = "TiffJpegQuality";
    // Aufloesung fuer X und Y
    String CIBTIFF_PROP_RESOLUTION                    = "TiffResolution";
    // Bei CIBTIFF_OPT_SCALING_WIDTH muss die Zielbreite in CIBTIFF_PROP_WIDTH gesetzt
    // werden, entsprechend bei CIBTIFF_OPT_SCALING_HEIGHT.
    // Wenn CIBTIFF_OPT_SCALING_WIDTHHEIGHT gewählt wird, muessen diese beide Eigenschaften gesetzt sein.
    String CIBTIFF_PROP_SCALING                       = "TiffScaling";
    String CIBTIFF_PROP_SINGLEPAGE                    = "TiffSinglePage";
    // Gibt die Anzahl der Zeilen an, die auf einmal komprimiert werden.
    String CIBTIFF_PROP_STRIPSIZE                     = "TiffStripSize";
    // Bei CIBTIFF_OPT_SCALING_WIDTH muss die Zielbreite in CIBTIFF_PROP_WIDTH gesetzt
    // werden, entsprechend bei CIBTIFF_OPT_SCALING_HEIGHT.
    // Wenn CIBTIFF_OPT_SCALING_WIDTHHEIGHT gewaehlt wird, muss diese Eigenschaft und
    // CIBTIFF_PROP_HEIGHT gesetzt sein.
    String CIBTIFF_PROP_WIDTH                         = "TiffWidth";
    String CIBWEBP_PROP_LOSSLESS                      = "WebPLossless";
    String CIBWEBP_PROP_QUALITY                       = "WebPQuality";
    String CIBXSL_PROP_ALLOWHYPHENS                   = "XslAllowHyphens";
    // Optionale Einstellung, ob Bilder eingebettet werden sollen
    String CIBXSL_PROP_EMBEDIMAGES                    = "XslEmbedImages";
    /**
     * Takes CIBXSL_OPT_LAYOUT_MODE_FIXED or CIBXSL_OPT_LAYOUT_MODE_FLOWING, defined further down.
     */
    String CIBXSL_PROP_LAYOUT_MODE                    = "XslLayoutMode";
    // Optionale Einstellung, ob die generierten Daten gezippt werden sollen
    String CIBXSL_PROP_ZIPOUTPUT                      = "XslZipOutput";
	/**
	 * Interface fields are implicitly public static final, so the explicit modifiers from here on
	 * behave exactly like the plain declarations above. Callers compare these codes as plain ints:
	 * invoice codes are 1500 to 1502 and extrable codes 1601 to 1623, and a new code must not
	 * reuse any of them.
	 */
	public static final int CIB_INVOICE_ERROR_UNSPECIFIC									= 1500;
	public static final int CIB_INVOICE_ERROR_VALIDATION_FAILED								= 1501;
	public static final int CIB_INVOICE_ERROR_VALIDATION_RECOMMENDED_FAILED					= 1502;

	/**
	 * The extrable group starts at 1601, not 1600, and has gaps before 1610 and 1620. A check for
	 * the whole group must list the codes rather than assume a contiguous range.
	 */
	public static final int CIB_EXTRABLE_ERROR_UNSPECIFIC									= 1601;
	public static final int CIB_EXTRABLE_ERROR_NULL_JOB_HANDLE								= 1602;
	public static final int CIB_EXTRABLE_ERROR_INVALID_JOB_PARAMETERS						= 1603;
	public static final int CIB_EXTRABLE_ERROR_GENERATE_TRACEFILE_FAILED					= 1604;
	public static final int CIB_EXTRABLE_ERROR_INVALID_VERSION_INFO							= 1605;
	public static final int CIB_EXTRABLE_ERROR_WRITE_FILE_FAILED							= 1606;

	public static final int CIB_EXTRABLE_ERROR_OPENCV_LOAD_IMAGE_FAILED						= 1610;
	/**
	 * Callback errors form their own block, 1620 to 1623.
	 */
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_INFO						= 1620;
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_NUMBERS						= 1621;
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_OPEN_FILE_FAILED					= 1622;
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_CIBPDFJOIN_FAILED					= 1623;

	/**
	 * The prefix is CIBPRT, not CIBPR_PROP, so a lookup by the CIBPR_PROP_ prefix misses this key.
	 */
	public final static String CIBPRT_USE_GRAPHIC_DIMENSIONS = "UseGraphicDimensions";
	
	/**
	 * CIBPS_OPT_LEVEL2, CIBPS_OPT_LEVEL3 and CIBPS_OPT_LEVELEPS below are the only PostScript
	 * level strings defined here.
	 */
	public final static String CIBPS_PROP_POSTSCRIPTLEVEL = "PostscriptLevel";
	public final static String CIBPS_OPT_LEVEL2 = "Level2";
	public final static String CIBPS_OPT_LEVEL3 = "Level3";
	public final static String CIBPS_OPT_LEVELEPS = "Eps";

	/**
	 * Unlike the other CIBTIFF_PROP keys, this one has no "Tiff" prefix, and it is a separate key
	 * from "TiffColorDepth".
	 */
	public final static String CIBTIFF_PROP_IMAGECOLORDEPTH = "ImageColorDepth";
	// Values for TiffCompressMethod
	public final static String CIBTIFF_OPT_COMPRESS_NONE = "None";
	public final static String CIBTIFF_OPT_COMPRESS_GROUP3 = "Group3";
	public final static String CIBTIFF_OPT_COMPRESS_GROUP4 = "Group4";
	/**
	 * JPEG compression
	 */
	public final static String CIBTIFF_OPT_COMPRESS_JPEG = "JPEG";
	public final static String CIBTIFF_OPT_COMPRESS_LZW = "LZW";
	public final static String CIBTIFF_OPT_COMPRESS_DEFLATE = "DEFLATE";
	public final static String CIBTIFF_OPT_COMPRESS_PACKBITS = "PACKBITS";
	public final static String CIBTIFF_OPT_COMPRESS_RLE = "RLE";
	// Values for TiffColorDepth
	/**
	 * 24 bit true color image
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_24BIT = "TrueColor";
	/**
	 * Convert to a 4 bit color palette.
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_4BIT  = "16Colors";
	/**
	 * Convert image to 8 bit color depth.
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_8BIT  = "256Colors";
	/**
	 * Output an 8 bit image converted into gray colors
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_8BIT_GRAY  = "256Grayscale";
	/**
	 * Create a monochrome black-white image
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_1BIT  = "2Colors";
	// Values for TiffScaling
	/**
	 * Use TiffHeight as target height
	 */
	public final static String CIBTIFF_OPT_SCALING_HEIGHT = "UseHeight";
	/**
	 * Use TiffResolution for scaling
	 */
	public final static String CIBTIFF_OPT_SCALING_RESOLUTION = "UseResolution";
	/**
	 * Use TiffWidth as target width
	 */
	public final static String CIBTIFF_OPT_SCALING_WIDTH = "UseWidth";
	/**
	 * Use TiffWidth and TiffHeight as target size
	 */
	public final static String CIBTIFF_OPT_SCALING_WIDTHHEIGHT = "UseWidthHeight";
	// Werte für CIBXSL_PROP_LAYOUT_MODE
	public final static String CIBXSL_OPT_LAYOUT_MODE_FIXED = "Fixed";
	public final static String CIBXSL_OPT_LAYOUT_MODE_FLOWING = "Flowing";
	// Print options for CIBPR_PROP_DUPLEX_PRINT
	/**
	 * Print on both the front and back sides, based on the printer's default
	 */
	public final static String CIBPR_OPT_DUPLEX_DEFAULT = "DuplexDefault";
	/**
	 * Print on both the front and back sides with the long edge of the paper as the binded edge.
	 */
	public final static String CIBPR_OPT_DUPLEX_PRINT_LONG = "DuplexPrintLong";
	/**
	 * Print on both the front and back sides with the short edge of the paper as the binded edge.
	 */
	public final static String CIBPR_OPT_DUPLEX_PRINT_SHORT = "DuplexPrintShort";
	/**
	 * Print on the front side of the paper only
	 */
	public final static String CIBPR_OPT_SIMPLEX_PRINT = "SimplexPrint";
	public final static String CIBPR_OPT_EVEN_AND_ODD = "EvenAndOdd";
	public final static String CIBPR_OPT_EVEN_ONLY = "EvenOnly";
	public final static String CIBPR_OPT_ODD_ONLY = "OddOnly";
	public final static String CIBPR_OPT_BIN_DEFAULT = "BinDefault";
	public final static String CIBPR_OPT_BIN_LOWER = "BinLower";
	public final static String CIBPR_OPT_BIN_ONLYONE = "BinOnlyOne";
	public final static String CIBPR_OPT_BIN_MIDDLE = "BinMiddle";
	public final static String CIBPR_OPT_BIN_MANUAL = "BinManual";
	public final static String CIBPR_OPT_BIN_UPPER = "BinUpper";
	public final static String CIBPR_OPT_BIN_ENVELOPE = "BinEnvelope";
	/**
	 * Paper bin tray 5
	 */
	public final static String CIBPR_OPT_BIN_TRAY5 = "BinTray5";
	public final static String CIBPR_OPT_BIN_LARGECAPACITY = "BinLargeCapacity";
	public final static String CIBPR_OPT_PRINTMODE_AUTO = "Auto";
	public final static String CIBPR_OPT_PRINTMODE_POSTSCRIPT = "Postscript";
	public final static String CIBPR_OPT_PRINTMODE_GDI = "GDI";
	public final static String CIBPR_OPT_PRINTMODE_PCL = "PCL";
	/**
	 * "Auto" is also the value of CIBPR_OPT_PRINTMODE_AUTO, and "None" recurs for TIFF compression
	 * and antialiasing. A bare string does not tell which property it belongs to, and equals or
	 * switch on it matches all of them.
	 */
	public final static String CIBPR_OPT_HYPHENATION_AUTO = "Auto";
	public final static String CIBPR_OPT_HYPHENATION_ALWAYS = "Always";
	public final static String CIBPR_OPT_HYPHENATION_NONE = "None";
	public final static String CIBRENDERER_PROP_TEST_FLAGS = "TestFlags";
	public final static String CIBRENDERER_PROP_CHAR_BOX_FORMAT = "CharBoxFormat";
	public final static String CIBRENDERER_PROP_CHAR_BOX_OUTPUT = "CharBoxOutput";
	public final static String CIBRENDERER_PROP_FALLBACK_IMAGE_OUTPUT = "FallbackImageOutput";
	public final static String CIBRENDERER_PROP_FALLBACK_IMAGE_RESOLUTION = "FallbackImageResolution";
	public final static String CIBRENDERER_PROP_THUMBNAIL_IMAGE_OUTPUT = "ThumbnailImageOutput";
	public final static String CIBRENDERER_PROP_THUMBNAIL_IMAGE_RESOLUTION = "ThumbnailImageResolution";
	public final static String CIBRENDERER_PROP_IMAGE_ALIGN = "ImageAlign";
	/**
	 * Vector, image and font antialiasing are three independent keys; each one is set on its own.
	 */
	public final static String CIBRENDERER_PROP_ANTIALIAS_VECTOR = "AntiAliasingVector";
	public final static String CIBRENDERER_PROP_ANTIALIAS_IMAGE = "AntiAliasingImage";
	public final static String CIBRENDERER_PROP_ANTIALIAS_FONT = "AntiAliasingFont";
	public final static String CIBRENDERER_OPT_ANTIALIAS_NONE = "None";
	public final static String CIBRENDERER_OPT_ANTIALIAS_GRAY = "Gray";
	public final static String CIBRENDERER_OPT_ANTIALIAS_SUBPIXEL = "Subpixel";
}
