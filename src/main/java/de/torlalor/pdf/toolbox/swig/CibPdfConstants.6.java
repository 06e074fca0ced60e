package de.torlalor.pdf.toolbox.swig;

/** Constant definitions: error codes, option strings, job and printer status
 flags and property names.
 */

public interface CibPdfConstants {

/** Conversions output mode: Convert to a file. */

  static final String COMOD_OPT_JOBOUTPUTMODE_DIRECT = "Direct";
/** Conversions output mode: Convert to XML. */

  static final String COMOD_OPT_JOBOUTPUTMODE_XML = "Xml";
/** OPT_JOB_STATUS_PAUSED */

  static final int COMOD_OPT_JOB_STATUS_PAUSED = 0x00000001;
/** OPT_JOB_STATUS_ERROR */

  static final int COMOD_OPT_JOB_STATUS_ERROR = 0x00000002;
/** OPT_JOB_STATUS_DELETING */

  static final int COMOD_OPT_JOB_STATUS_DELETING = 0x00000004;
/** OPT_JOB_STATUS_SPOOLING */

  static final int COMOD_OPT_JOB_STATUS_SPOOLING = 0x00000008;
/** OPT_JOB_STATUS_PRINTING */

  static final int COMOD_OPT_JOB_STATUS_PRINTING = 0x00000010;
/** OPT_JOB_STATUS_OFFLINE */

  static final int COMOD_OPT_JOB_STATUS_OFFLINE = 0x00000020;
/** OPT_JOB_STATUS_PAPEROUT */

  static final int COMOD_OPT_JOB_STATUS_PAPEROUT = 0x00000040;
/** OPT_JOB_STATUS_PRINTED */

  static final int COMOD_OPT_JOB_STATUS_PRINTED = 0x00000080;
/** OPT_JOB_STATUS_DELETED */

  static final int COMOD_OPT_JOB_STATUS_DELETED = 0x00000100;
/** OPT_JOB_STATUS_BLOCKED_DEVQ */

  static final int COMOD_OPT_JOB_STATUS_BLOCKED_DEVQ = 0x00000200;
/** OPT_JOB_STATUS_USER_INTERVENTION */

  static final int COMOD_OPT_JOB_STATUS_USER_INTERVENTION = 0x00000400;
/** OPT_JOB_STATUS_RESTART */

  static final int COMOD_OPT_JOB_STATUS_RESTART = 0x00000800;
/** OPT_JOB_STATUS_COMPLETE */

  static final int COMOD_OPT_JOB_STATUS_COMPLETE = 0x00001000;
/** OPT_PRINTER_STATUS_PAUSED */

  static final int COMOD_OPT_PRINTER_STATUS_PAUSED = 0x00000001;
/** OPT_PRINTER_STATUS_ERROR */

  static final int COMOD_OPT_PRINTER_STATUS_ERROR = 0x00000002;
/** OPT_PRINTER_STATUS_PENDING_DELETION */

  static final int COMOD_OPT_PRINTER_STATUS_PENDING_DELETION = 0x00000004;
/** OPT_PRINTER_STATUS_PAPER_JAM */

  static final int COMOD_OPT_PRINTER_STATUS_PAPER_JAM = 0x00000008;
/** OPT_PRINTER_STATUS_PAPER_OUT */

  static final int COMOD_OPT_PRINTER_STATUS_PAPER_OUT = 0x00000010;
/** OPT_PRINTER_STATUS_MANUAL_FEED */

  static final int COMOD_OPT_PRINTER_STATUS_MANUAL_FEED = 0x00000020;
/** OPT_PRINTER_STATUS_PAPER_PROBLEM */

  static final int COMOD_OPT_PRINTER_STATUS_PAPER_PROBLEM = 0x00000040;
/** OPT_PRINTER_STATUS_OFFLINE */

  static final int COMOD_OPT_PRINTER_STATUS_OFFLINE = 0x00000080;
/** OPT_PRINTER_STATUS_IO_ACTIVE */

  static final int COMOD_OPT_PRINTER_STATUS_IO_ACTIVE = 0x00000100;
/** OPT_PRINTER_STATUS_BUSY */

  static final int COMOD_OPT_PRINTER_STATUS_BUSY = 0x00000200;
/** OPT_PRINTER_STATUS_PRINTING */

  static final int COMOD_OPT_PRINTER_STATUS_PRINTING = 0x00000400;
/** OPT_PRINTER_STATUS_OUTPUT_BIN_FULL */

  static final int COMOD_OPT_PRINTER_STATUS_OUTPUT_BIN_FULL = 0x00000800;
/** OPT_PRINTER_STATUS_NOT_AVAILABLE */

  static final int COMOD_OPT_PRINTER_STATUS_NOT_AVAILABLE = 0x00001000;
/** OPT_PRINTER_STATUS_WAITING */

  static final int COMOD_OPT_PRINTER_STATUS_WAITING = 0x00002000;
/** OPT_PRINTER_STATUS_PROCESSING */

  static final int COMOD_OPT_PRINTER_STATUS_PROCESSING = 0x00004000;
/** OPT_PRINTER_STATUS_INITIALIZING */

  static final int COMOD_OPT_PRINTER_STATUS_INITIALIZING = 0x00008000;
/** OPT_PRINTER_STATUS_WARMING_UP */

  static final int COMOD_OPT_PRINTER_STATUS_WARMING_UP = 0x00010000;
/** OPT_PRINTER_STATUS_TONER_LOW */

  static final int COMOD_OPT_PRINTER_STATUS_TONER_LOW = 0x00020000;
/** OPT_PRINTER_STATUS_NO_TONER */

  static final int COMOD_OPT_PRINTER_STATUS_NO_TONER = 0x00040000;
/** OPT_PRINTER_STATUS_PAGE_PUNT */

  static final int COMOD_OPT_PRINTER_STATUS_PAGE_PUNT = 0x00080000;
/** OPT_PRINTER_STATUS_USER_INTERVENTION */

  static final int COMOD_OPT_PRINTER_STATUS_USER_INTERVENTION = 0x00100000;
/** OPT_PRINTER_STATUS_OUT_OF_MEMORY */

  static final int COMOD_OPT_PRINTER_STATUS_OUT_OF_MEMORY = 0x00200000;
/** OPT_PRINTER_STATUS_DOOR_OPEN */

  static final int COMOD_OPT_PRINTER_STATUS_DOOR_OPEN = 0x00400000;
/** OPT_PRINTER_STATUS_SERVER_UNKNOWN */

  static final int COMOD_OPT_PRINTER_STATUS_SERVER_UNKNOWN = 0x00800000;
/** OPT_PRINTER_STATUS_POWER_SAVE */

  static final int COMOD_OPT_PRINTER_STATUS_POWER_SAVE = 0x01000000;
/** OPT_PRINTER_STATUS_SERVER_OFFLINE */

  static final int COMOD_OPT_PRINTER_STATUS_SERVER_OFFLINE = 0x02000000;
/** Succesful conversion */

  public static final int COMOD_ERROR_SUCCESS = 0;


  /** Property identifying the original caller application of the language
   wrapper. */
  static final String COMOD_PROP_CALLER_APPLICATIONNAME = "CallerApplicationname";


  /** Unspecific error occured */

  static final int CIB_INVOICE_ERROR_UNSPECIFIC = 1500;
  /** A CIB invoice validation failed */

  static final int CIB_INVOICE_ERROR_VALIDATION_FAILED = 1501;
  /** A CIB invoice validation of the recommended rules failed */

  static final int CIB_INVOICE_ERROR_VALIDATION_RECOMMENDED_FAILED = 1502;
  /** Unspecific CIB ExtraBLE error */

  static final int CIB_EXTRABLE_ERROR_UNSPECIFIC = 1601;
  /** Null job handle */

  static final int CIB_EXTRABLE_ERROR_NULL_JOB_HANDLE = 1602;
  /** Could not write file */

  static final int CIB_EXTRABLE_ERROR_WRITE_FILE_FAILED = 1606;
  /** Could not load image file */

  static final int CIB_EXTRABLE_ERROR_OPENCV_LOAD_IMAGE_FAILED = 1610;


  /** Allow no changes */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_NO_CHANGES = "1";
  /** Allow changes in form fields */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS = "2";
  /** Allow changes in form fields and annotations */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS_AND_ANNOTS = "3";
  /** Do not set any permissions. */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_NONE = "\0";


  /** Use for conversion of the input document to the "PDF" output format. */

  static final String COMOD_OPT_FORMAT_PDF = "FormatPdf";
  /** Use for conversion of the input document to any of the image formats. */

  static final String COMOD_OPT_FORMAT_IMAGE = "FormatImage";
  /** Use for conversion of the input document to the "BMP" image format. */

  static final String COMOD_OPT_FORMAT_BMP = "FormatBmp";
  /** Use for conversion of the input document to the "JPEG" image format. */

  static final String COMOD_OPT_FORMAT_JPEG = "FormatJpeg";
  /** Use for conversion of the input document to the "PNG" image format. */

  static final String COMOD_OPT_FORMAT_PNG = "FormatPng";
  /** Use for conversion of the input document to the "TIFF" image format. */

  static final String COMOD_OPT_FORMAT_TIFF = "FormatTiff";
  /** Use for conversion of the input document to the "WebP" image format. */

  static final String COMOD_OPT_FORMAT_WEBP = "FormatWebP";
  /** Use for conversion of the input document to the "JBIG2" image format. */

  static final String COMOD_OPT_FORMAT_JBIG2 = "FormatJBig2";
  /** Use for conversion of the input document to the "Javaview" output format. */

  static final String COMOD_OPT_FORMAT_JVIEW = "FormatJavaView";
  /** Use for conversion of the input document to the "EMF view" output format. */

  static final String COMOD_OPT_FORMAT_EMFVIEW = "FormatEmfView";
  /** Use for conversion of the input document to the "JPEGXR" output format. */

  static final String COMOD_OPT_FORMAT_JXR = "FormatJpegXR";
  /** Use for conversion of the input document to the "PCL" output format. */

  static final String COMOD_OPT_FORMAT_PCL = "FormatPcl";
  /** Use for conversion of the input document to the "Enhanced PDF" output format. */

  static final String COMOD_OPT_FORMAT_EPDF = "FormatEnhancedPdf";
  /** Use for conversion of the input document to the "PDFA" output format. */

  static final String COMOD_OPT_FORMAT_PDFA = "FormatPdfA";
  /** Use for conversion of the input document to the "PDFUA" output format. */

  static final String COMOD_OPT_FORMAT_PDFUA = "FormatPdfUA";
  /** Use for conversion of the input document to the "Searchable PDF" output format. */

  static final String COMOD_OPT_FORMAT_SEARCHABLE_PDF = "FormatSearchablePdf";
  /** Use for conversion of the input document to the "PostScript" output format. */

  static final String COMOD_OPT_FORMAT_PS = "FormatPs";
  /** Use for conversion of the input document to the "RTF" output format. */

  static final String COMOD_OPT_FORMAT_RTF = "FormatRtf";
  /** Use for conversion of the input document to the "RTF filter" output format. */

  static final String COMOD_OPT_FORMAT_RTFFILTER = "FormatRtfFilter";
  /** Use for conversion of the input document to the "RTF transform" output format. */

  static final String COMOD_OPT_FORMAT_RTFTRANSFORM = "FormatRtfTransform";
  /** Use for conversion of the input document to the "SVG" output format. */

  static final String COMOD_OPT_FORMAT_SVG = "FormatSvg";
  /** Use for conversion of the input document to the "Text" output format. */

  static final String COMOD_OPT_FORMAT_TEXT = "FormatText";
  /** Use for conversion of the input document to the "XSL-FO" output format. */

  static final String COMOD_OPT_FORMAT_XMLFO = "FormatXslFo";
  /** Use for printing the input document. */

  static final String COMOD_OPT_FORMAT_PRINTER = "FormatPrinter";
  /** Use for printing the input document via CUPS. */

  static final String COMOD_OPT_FORMAT_PRINTERCUPS = "FormatPrinterCups";
  /** Use for printing the input document as PCL. */

  static final String COMOD_OPT_FORMAT_PRINTERPCL = "FormatPrinterPcl";
  /** Use for printing the input document as PostScript. */

  static final String COMOD_OPT_FORMAT_PRINTERPS = "FormatPrinterPs";
  /** Use to draw JAVA images */

  static final String COMOD_OPT_FORMAT_VIEW = "FormatView";
  /** Use to create a visual clone of the input document. */

  static final String COMOD_OPT_FORMAT_VISUAL = "FormatVisual";
  /** Use to analyse the input document.<br />
  See additionally the properties:<br />
    ::COMOD_PROP_CHECKMASK<br />
    ::COMOD_PROP_CHECKMASKVIOLATIONS<br />
    ::COMOD_PROP_CHECKMASK_DRAWMASKS<br />
    ::COMOD_PROP_CHECKMASK_DRAWVIOLATIONS<br />
    ::COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION<br />
    ::COMOD_PROP_CHECKMASK_THRESHOLD<br />

  @see COMOD_PROP_CHECKMASK
  @see COMOD_PROP_CHECKMASKVIOLATIONS
  @see COMOD_PROP_CHECKMASK_DRAWMASKS
  @see COMOD_PROP_CHECKMASK_DRAWVIOLATIONS
  @see COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION
  @see COMOD_PROP_CHECKMASK_THRESHOLD
  */
  static final String COMOD_OPT_FORMAT_ANALYSE = "FormatAnalyse";
  /** Use to analyse the input document.<br />
  This format is a synonym of ::COMOD_OPT_FORMAT_ANALYSE, the spelling is slightly different.

  @see COMOD_OPT_FORMAT_ANALYSE
  */
  static final String COMOD_OPT_FORMAT_ANALYZE = "FormatAnalyze";
  /** Use to check the syntax of the input document. */

  static final String COMOD_OPT_FORMAT_SYNTAXCHECK = "FormatSyntaxCheck";
  /** Use for conversion of the input document to the "DecodedPDF" output format. */

  static final String COMOD_OPT_FORMAT_DECODEDPDF = "FormatDecodedPdf";
  /** Use for conversion of the input document to the "DecryptedPDF" output format. */

  static final String COMOD_OPT_FORMAT_DECRYPTEDPDF = "FormatDecryptedPdf";
  /** Use to extract the images of the input document. */

  static final String COMOD_OPT_FORMAT_EXTRACT_IMAGES = "FormatExtractImages";
  /** Use to get information about the input document. */

  static final String COMOD_OPT_FORMAT_INFO = "FormatInfo";
  /** Use to extract the embedded files from the input document.<br />
  See additionally the properties:<br />
    ::COMOD_PROP_EMBED_FILENAMES<br />
    ::COMOD_PROP_EMBED_FILENAME_CALLBACK<br />
    ::COMOD_PROP_DIRECTORY_PERMISSIONS<br />

  @see COMOD_PROP_EMBED_FILENAMES
  @see COMOD_PROP_EMBED_FILENAME_CALLBACK
  @see COMOD_PROP_DIRECTORY_PERMISSIONS
  */
  static final String COMOD_OPT_FORMAT_EMBEDDEDFILE = "FormatEmbeddedFile";
  /** Use for conversion of the input document to the "Webview" output format. */

  static final String COMOD_OPT_FORMAT_WEBVIEW = "FormatWebview";
  /** Use for conversion of the input document to the "HTML" output format. */

  static final String COMOD_OPT_FORMAT_HTML = "FormatHtml";
  /** Use for conversion of the input document to the "ASCII" output format. */

  static final String COMOD_OPT_FORMAT_ASCII = "FormatAscii";
  /** Use for conversion of the input document to the "XFDF" output format. */

  static final String COMOD_OPT_FORMAT_XFDF = "FormatXfdf";
  /** Same as ::COMOD_OPT_FORMAT_XFDF, including the annotations. */

  static final String COMOD_OPT_FORMAT_XFDFWITHANNOTS = "FormatXfdfWithAnnots";
  /** Use for conversion of the input document to the "CSV" output format. */

  static final String COMOD_OPT_FORMAT_CSV = "FormatCsv";
  /** Use to update the document properties of the input document. */

  static final String COMOD_OPT_FORMAT_DOCPROPS = "FormatUpdateDocumentProperties";
  /** Use for conversion of the input document to a "Bmp LZ4" output format.<br />
  The resulting BMP file is encoded using the LZ4 algorithm. */

  static final String COMOD_OPT_FORMAT_BMPLZ4 = "FormatBmpLz4";
  /** Use for conversion of the input document to the "Xml-Barcode" output format. */

  static final String COMOD_OPT_FORMAT_BARCODE_XML = "FormatBarcodeXml";
  /** Use for conversion of the input document to the "Csv-Barcode" output format. */

  static final String COMOD_OPT_FORMAT_BARCODE_CSV = "FormatBarcodeCsv";
  /** Use for conversion of the input document to the "Hocr" output format. */

  static final String COMOD_OPT_FORMAT_HOCR = "FormatHocr";
  /** Use for conversion of the input document to the "Hocr text" output format. */

  static final String COMOD_OPT_FORMAT_HOCR_TEXT = "FormatHocrText";
  /** Ghostscript DIB type. */

  static final String COMOD_OPT_GSDIBTYPE = "GsDibType";
  /** Ghostscript run length encoded DIB type. */

  static final String COMOD_OPT_GSDIBRLETYPE = "GsDibRleType";
  /** Ghostscript PNG type. */

  static final String COMOD_OPT_GSPNGTYPE = "GsPngType";
  /** Paper bin reset indicator value for disabled paper bin reset. */

  static final String COMOD_OPT_PAPERBINRESET_NONE = "None";
  /** Paper bin reset indicator value for paper bin reset between copies. */

  static final String COMOD_OPT_PAPERBINRESET_COPIES = "Copies";
  /** Paper bin reset indicator value for paper bin reset between partial
   documents. */

  static final String COMOD_OPT_PAPERBINRESET_PARTIAL_DOCUMENTS = "PartialDocuments";
  /** Paper bin reset indicator value for paper bin reset between bookmarks. */

  static final String COMOD_OPT_PAPERBINRESET_BOOKMARKS = "Bookmarks";
  /** Text file encoding based on WIN 1250 (Central / East Europe) */

  static final String COMOD_OPT_CODEPAGE_1250EASTEUROPE = "CodePage1250EastEurope";
  /** Text file encoding based on WIN 1251 (Cyrillic) */

  static final String COMOD_OPT_CODEPAGE_1251CYRILLIC = "CodePage1251Cyrillic";
  /** Text file encoding based on WIN 1252 (Latin-1) */

  static final String COMOD_OPT_CODEPAGE_1252LATIN1 = "CodePage1252Latin1";
  /** Text file encoding based on WIN 1253 (Greek) */

  static final String COMOD_OPT_CODEPAGE_1253GREEK = "CodePage1253Greek";
  /** Text file encoding based on WIN 1254 (Turkish) */

  static final String COMOD_OPT_CODEPAGE_1254TURKISH = "CodePage1254Turkish";
  /** Text file encoding based on WIN 1255 (Hebrew) */

  static final String COMOD_OPT_CODEPAGE_1255HEBREW = "CodePage1255Hebrew";
  /** Text file encoding based on WIN 1256 (Arab) */

  static final String COMOD_OPT_CODEPAGE_1256ARABIC = "CodePage1256Arabic";
  /** Text file encoding based on WIN 1257 (Baltic) */

  static final String COMOD_OPT_CODEPAGE_1257BALTIC = "CodePage1257Baltic";
  /** Text file encoding based on WIN 1258 (Vietnamese) */

  static final String COMOD_OPT_CODEPAGE_1258VIETNAMESE = "CodePage1258Vietnamese";
  /** Text file encoding based on WIN 874 (Thai) */

  static final String COMOD_OPT_CODEPAGE_874THAI = "CodePage874Thai";
  /** Text file encoding based on Asian (japanese) Shift-JIS encoding */

  static final String COMOD_OPT_CODEPAGE_932SHIFTJIS = "CodePage932ShiftJIS";
  /** Text file encoding based on Asian (GB2312 Simplified Chinese) encoding */

  static final String COMOD_OPT_CODEPAGE_936GB2312 = "CodePage936GB2312";
  /** Text file encoding based on Asian (korean) Hangul encoding */

  static final String COMOD_OPT_CODEPAGE_949HANGUL = "CodePage949Hangul";
  /** Text file encoding based on Asian (chinese) Big5 encoding */

  static final String COMOD_OPT_CODEPAGE_950CHINESEBIG5 = "CodePage950ChineseBIG5";
  /** Text file encoding based on PC-A */

  static final String COMOD_OPT_CODEPAGE_PCA = "Pca";
  /** Text file encoding based on files original code page */

  static final String COMOD_OPT_CODEPAGE_PDF = "CodePagePdf";
  /** Text file encoding based on ANSI */

  static final String COMOD_OPT_CODEPAGE_ANSI = "Ansi";
  /** Text file encoding based on the PC code page */

  static final String COMOD_OPT_CODEPAGE_PC = "CodePagePc";
  /** Text file encoding based on the Mac code page */

  static final String COMOD_OPT_CODEPAGE_MAC = "CodePageMac";
  /** Text file encoding based on Unicode */

  static final String COMOD_OPT_CODEPAGE_UNICODE = "CodePageUnicode";
  /** Text file encoding based on UTF8 coding */

  static final String COMOD_OPT_CODEPAGE_UTF8 = "CodePageUtf8";
  /** Text file encoding based on ASCII */

  static final String COMOD_OPT_CODEPAGE_ASCII = "Ascii";
  /** Text file encoding based on Identity CMAP */

  static final String COMOD_OPT_CODEPAGE_IDENTITY = "CodePageIdentity";
  /** Text file encoding based on ISO8859-1 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_1 = "CodePageISO8859-1";
  /** Text file encoding based on ISO8859-2 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_2 = "CodePageISO8859-2";
  /** Text file encoding based on ISO8859-3 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_3 = "CodePageISO8859-3";
  /** Text file encoding based on ISO8859-4 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_4 = "CodePageISO8859-4";
  /** Text file encoding based on ISO8859-5 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_5 = "CodePageISO8859-5";
  /** Text file encoding based on ISO8859-6 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_6 = "CodePageISO8859-6";
  /** Text file encoding based on ISO8859-7 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_7 = "CodePageISO8859-7";
  /** Text file encoding based on ISO8859-8 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_8 = "CodePageISO8859-8";
  /** Text file encoding based on ISO8859-9 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_9 = "CodePageISO8859-9";
  /** Text file encoding based on ISO8859-10 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_10 = "CodePageISO8859-10";
  /** Text file encoding based on ISO8859-11 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_11 = "CodePageISO8859-11";
  /** Text file encoding based on ISO8859-13 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_13 = "CodePageISO8859-13";
  /** Text file encoding based on ISO8859-14 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_14 = "CodePageISO8859-14";
  /** Text file encoding based on ISO8859-15 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_15 = "CodePageISO8859-15";
  /** Text file encoding based on ISO8859-16 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_16 = "CodePageISO8859-16";
  /** Type 1 file fonts. */

  static final String COMOD_OPT_FILEFONT_TYPE1 = "Type1";
  /** TrueType file fonts. */

  static final String COMOD_OPT_FILEFONT_TRUETYPE = "TTF";
  /** The 'OMS' annotation generator. */

  static final String COMOD_OPT_ANNOTATIONSGENERATOR_OMS = "OMS";
  /** The standard annotation generator. */

  static final String COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD = "\0";
  /** Anti alias is enabled. */

  static final String COMOD_OPT_USEANTIALIASING_ON = "On";
  /** Anti alias is disabled. */

  static final String COMOD_OPT_USEANTIALIASING_OFF = "Off";
  /** Default anti alias setting. */

  static final String COMOD_OPT_USEANTIALIASING_DEFAULT = "Default";
  /** No field information is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_NONE = "None";
  /** The field is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELD = "Field";
  /** The name of the field is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDNAME = "Fieldname";
  /** The result of the field is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDRESULT = "Fieldresult";

  /**
   * Interface fields are implicitly public, static and final, and these are compile-time
   * constants, so javac copies their values into every class that uses them. After changing a
   * value, recompile all users, or they keep using the old string.
   */
  static final String COMOD_OPT_PRINTSCALE_NONE = "PrintScaleNone";

  static final String COMOD_OPT_PRINTSCALE_DOWN = "PrintScaleDown";

  static final String COMOD_OPT_PRINTSCALE_FIT = "PrintScaleFit";
  /**
   * The four multi-page order values are separate full strings; the Reverse variants are not a
   * suffix added to a base value.
   */
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTAL = "PrintMultiPageOrderHorizontal";
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTALREVERSE = "PrintMultiPageOrderHorizontalReverse";
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICAL = "PrintMultiPageOrderVertical";
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICALREVERSE = "PrintMultiPageOrderVerticalReverse";
  /**
   * Bracket mode values are the bare words "Open", "Close" and "Cancel" with no group prefix, so
   * the string alone does not show which option it belongs to. Refer to the constant rather than
   * the literal.
   */
  static final String COMOD_OPT_PRINTBRACKETMODE_OPEN = "Open";
  static final String COMOD_OPT_PRINTBRACKETMODE_CLOSE = "Close";
  static final String COMOD_OPT_PRINTBRACKETMODE_CANCEL = "Cancel";
  /**
   * Background adjustment values, named for use with COMOD_PROP_BACKGROUND_ADJUSTMENT.
   * "FirstExactMatch" and "AllExactMatches" differ in the plural ending as well as in the leading
   * word.
   */
  static final String COMOD_OPT_BACKGROUND_ADJUSTMENT_FIRST_EXACT = "FirstExactMatch";
  static final String COMOD_OPT_BACKGROUND_ADJUSTMENT_ALL_EXACT = "AllExactMatches";
  static final String COMOD_OPT_BACKGROUND_ADJUSTMENT_BEST = "BestMatch";
  /**
   * Printer attribute names are strings, unlike the int COMOD_OPT_PRINTER_STATUS_* bit flags
   * above. They cannot be combined with | and share no values with those flags.
   */
  static final String COMOD_OPT_PRINTER_NETWORK = "PrinterNetwork";
  static final String COMOD_OPT_PRINTER_SHARED = "PrinterShared";
  static final String COMOD_OPT_PRINTER_LOCAL = "PrinterLocal";
  static final String COMOD_OPT_PRINTER_REMOTE = "PrinterRemote";
  static final String COMOD_OPT_PRINTER_DUPLEX = "PrinterDuplex";
  static final String COMOD_OPT_PRINTER_DEFAULT = "PrinterDefault";
  static final String COMOD_OPT_PRINTER_CUPS = "PrinterCUPS";
  static final String COMOD_OPT_PRINTER_ACCEPTINGJOBS = "PrinterAcceptingJobs";
  /**
   * Value named for COMOD_PROP_DATAEXTRACT_TYPE. It is the only data extraction type defined in
   * this interface.
   */
  static final String COMOD_OPT_DATAEXTRACT_TYPE_ZUGFERD_BASIC = "ZugferdBasic";
  /**
   * License info values are lower case, and "pdf brewer" and "tiff brewer" contain a space, unlike
   * the CamelCase option values elsewhere in this interface. Copy them exactly.
   */
  static final String COMOD_OPT_LICENSE_INFO_ASCII = "ascii";
  static final String COMOD_OPT_LICENSE_INFO_HTML = "html";
  static final String COMOD_OPT_LICENSE_INFO_MERGE = "merge";
  static final String COMOD_OPT_LICENSE_INFO_PCL = "pcl";
  static final String COMOD_OPT_LICENSE_INFO_PDF = "pdf";
  static final String COMOD_OPT_LICENSE_INFO_PDF_BREWER = "pdf brewer";
  static final String COMOD_OPT_LICENSE_INFO_PRINT = "print";
  static final String COMOD_OPT_LICENSE_INFO_PS = "ps";
  static final String COMOD_OPT_LICENSE_INFO_REC = "rec";
  static final String COMOD_OPT_LICENSE_INFO_RTF = "rtf";
  static final String COMOD_OPT_LICENSE_INFO_TIFF = "tiff";
  static final String COMOD_OPT_LICENSE_INFO_TIFF_BREWER = "tiff brewer";
  /**
   * Mail values carry a "Mail" prefix, so MAIL_NONE is "MailNone". It differs from the plain
   * "None" that both the paper bin reset and the field information options use.
   */
  static final String COMOD_OPT_MAIL_ACTIVE = "MailActive";
  static final String COMOD_OPT_MAIL_DEACTIVATED = "MailDeactivated";
  static final String COMOD_OPT_MAIL_NONE = "MailNone";
  /**
   * Callback and userdata properties come in pairs: ANALYSISOUTPUT_CALLBACK goes with
   * ANALYSISOUTPUT_USERDATA here, and EMBED_FILENAME_CALLBACK with EMBED_FILENAME_USERDATA further
   * down.
   */
  static final String COMOD_PROP_ANALYSISOUTPUT_CALLBACK = "AnalysisOutputCallback";
  static final String COMOD_PROP_ANALYSISOUTPUT_USERDATA = "AnalysisOutputUserdata";
  /**
   * The values for this property include COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD, which is "\0".
   * That is a one-character string holding U+0000, not an empty string, so a test such as
   * value.isEmpty() does not match it. The same holds for CIPPDF_OPT_SIGNPDF_DOCMDP_NONE.
   */
  static final String COMOD_PROP_ANNOTATIONSGENERATOR = "AnnotationsGenerator";
  static final String COMOD_PROP_APPEND_OUTPUT = "AppendOutput";
  static final String COMOD_PROP_BACKGROUND_ADJUSTMENT = "BackgroundAdjustment";
  static final String COMOD_PROP_BACKGROUND_FILENAME = "BackgroundFilename";
  static final String COMOD_PROP_BACKGROUND_FILENAME_AS_FOREGROUND = "BackgroundFilenameAsForeground";
  static final String COMOD_PROP_BARCODE_FILENAME = "BarcodeFilename";
  static final String COMOD_PROP_BARCODE_GRAPHIC_RESOLUTION = "BarcodeGraphicResolution";
  static final String COMOD_PROP_CHECKERROR = "CheckError";
  /**
   * Referenced from the COMOD_OPT_FORMAT_ANALYSE documentation together with the other CHECKMASK
   * properties below.
   */
  static final String COMOD_PROP_CHECKMASK = "CheckMask";
  static final String COMOD_PROP_CHECKMASKVIOLATIONS = "CheckMaskViolations";
  /**
   * Identifier and value differ here: this key is "DrawCheckMask" and the next one is
   * "DrawCheckMaskViolations". Search for the string, not the constant name, when matching the
   * value elsewhere.
   */
  static final String COMOD_PROP_CHECKMASK_DRAWMASKS = "DrawCheckMask";
  static final String COMOD_PROP_CHECKMASK_DRAWVIOLATIONS = "DrawCheckMaskViolations";
  /**
   * STOPAFTERVIOLATION ("StopAfterCheckMaskViolation") and STOPONFIRSTVIOLATION
   * ("StopOnFirstCheckMaskViolation") are two distinct property names. Only the second is listed
   * in the COMOD_OPT_FORMAT_ANALYSE documentation.
   */
  static final String COMOD_PROP_CHECKMASK_STOPAFTERVIOLATION = "StopAfterCheckMaskViolation";
  static final String COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION = "StopOnFirstCheckMaskViolation";
  static final String COMOD_PROP_CHECKMASK_THRESHOLD = "CheckMaskThreshold";
  static final String COMOD_PROP_CONFIG_FILENAME = "ConfigFilename";
  static final String COMOD_PROP_DATAEXTRACT_COLORS = "DataExtractColors";
  static final String COMOD_PROP_DATAEXTRACT_CONTEXT = "DataExtractContext";
  static final String COMOD_PROP_DATAEXTRACT_ERRORS = "DataExtractErrors";
  static final String COMOD_PROP_DATAEXTRACT_TYPE = "DataExtractType";
  static final String COMOD_PROP_DATAEXTRACT_XML = "DataExtractXml";
  /**
   * "DeleteEmbeddedFiles" and "EmbeddedFiles" further down are separate properties.
   */
  static final String COMOD_PROP_DELETE_EMBEDDED_FILES = "DeleteEmbeddedFiles";
  static final String COMOD_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
  /**
   * Listed in the COMOD_OPT_FORMAT_EMBEDDEDFILE documentation together with the EMBED_FILENAME
   * properties.
   */
  static final String COMOD_PROP_DIRECTORY_PERMISSIONS = "DirectoryPermissions";
  static final String COMOD_PROP_DISABLE_PIECEINFO = "DisablePieceInfo";
  /**
   * DocInfo keys put a dot after "DocInfo", as in "DocInfo.Title". They are fixed names and do not
   * start with the COMOD_PROP_DOCPROPERTY prefix "DocProperty.".
   */
  static final String COMOD_PROP_DOCINFO_AUTHOR = "DocInfo.Author";
  static final String COMOD_PROP_DOCINFO_COMPRESS_PROFILE = "DocInfo.CompressProfile";
  static final String COMOD_PROP_DOCINFO_CREATIONDATE = "DocInfo.CreationDate";
  static final String COMOD_PROP_DOCINFO_CREATOR = "DocInfo.Creator";
  static final String COMOD_PROP_DOCINFO_KEYWORDS = "DocInfo.Keywords";
  static final String COMOD_PROP_DOCINFO_MODDATE = "DocInfo.ModDate";
  static final String COMOD_PROP_DOCINFO_SUBJECT = "DocInfo.Subject";
  static final String COMOD_PROP_DOCINFO_TITLE = "DocInfo.Title";
  /**
   * "DocProperties" is a name of its own, not a prefixed key. It differs from the "DocProperty."
   * prefix below by the plural and the missing dot.
   */
  static final String COMOD_PROP_DOCPROPERTIES = "DocProperties";
  /** Prefix of a single document property name. */
  static final String COMOD_PROP_DOCPROPERTY = "DocProperty.";
  /**
   * No dot follows "DocProperty" here, so this name does not start with the COMOD_PROP_DOCPROPERTY
   * prefix and is not a single-property key. A single property named Company would be
   * "DocProperty." + "Company", giving "DocProperty.Company".
   */
  static final String COMOD_PROP_DOCPROPERTY_ENCODING = "DocPropertyEncoding";
  static final String COMOD_PROP_DOCUMENT_ID = "DocumentId";
  static final String COMOD_PROP_DOCUMENT_USED_BOOKMARKS = "DocumentUsedBookmarks";
  static final String COMOD_PROP_EMBEDDED_FILES = "EmbeddedFiles";
  /**
   * The constant name is plural but the value is the singular "EmbedFilename". The string is the
   * key, so keep the value as it stands when renaming or searching.
   */
  static final String COMOD_PROP_EMBED_FILENAMES = "EmbedFilename";
  static final String COMOD_PROP_EMBED_FILENAME_CALLBACK = "EmbedFilenameCallback";
  static final String COMOD_PROP_EMBED_FILENAME_USERDATA = "EmbedFilenameUserdata";
}
