package de.torlalor.imageconvertion.swig;

/*
 * Library constants: error codes, signing options, codepage, format, job, printer,
 * and property name constants used by the image conversion library.
 */
public interface CibImageFormatConvertionLibraryConstants {
	/**
	 * Fields of an interface are implicitly public static final, and these initialisers are
	 * compile-time constants. Their values are therefore inlined into the classes that use them,
	 * and a change here takes effect there only after those classes are recompiled.
	 */
	public final static String COMOD_OPT_USEANTIALIASING_DEFAULT = "Default";
	public final static String COMOD_OPT_USEANTIALIASING_ON = "On";
	public final static String COMOD_OPT_USEANTIALIASING_OFF = "Off";

	// Fehlernummer für Extrable 
	public final static int CIB_EXTRABLE_ERROR_UNSPECIFIC                    = 1601;  
	/**
	 * Error numbers are fixed values, not a sequence: 1610 is listed before 1606, and 1602 to 1605
	 * are not defined here. Match on the constant, not on its position or on a numeric range.
	 */
	public final static int CIB_EXTRABLE_ERROR_OPENCV_LOAD_IMAGE_FAILED      = 1610;  
	public final static int CIB_EXTRABLE_ERROR_WRITE_FILE_FAILED             = 1606;  

	// Fehlernummer für Invoice 
	public final static int CIB_INVOICE_ERROR_UNSPECIFIC                     = 1500;  
	/**
	 * Invoice errors occupy 1500 to 1502, below the Extrable numbers that start at 1601.
	 * COMOD_ERROR_SUCCESS further down is 0.
	 */
	public final static int CIB_INVOICE_ERROR_VALIDATION_FAILED              = 1501;  
	public final static int CIB_INVOICE_ERROR_VALIDATION_RECOMMENDED_FAILED  = 1502;  
	
	public final static String COMOD_PROP_CALLER_APPLICATIONNAME = "CallerApplicationname";	
	public final static String COMOD_PROP_DIRECTORY_PERMISSIONS = "DirectoryPermissions";
	public final static String COMOD_PROP_ANALYSISOUTPUT_CALLBACK = "AnalysisOutputCallback";
	public final static String COMOD_PROP_ANALYSISOUTPUT_USERDATA = "AnalysisOutputUserdata";
	public final static String COMOD_PROP_ANNOTATIONSGENERATOR = "AnnotationsGenerator";
	public final static String COMOD_PROP_APPEND_OUTPUT = "AppendOutput";
	public final static String COMOD_PROP_BACKGROUND_FILENAME = "BackgroundFilename";
	public final static String COMOD_PROP_BACKGROUND_ADJUSTMENT = "BackgroundAdjustment";
	public final static String COMOD_PROP_BACKGROUND_FILENAME_AS_FOREGROUND = "BackgroundFilenameAsForeground";
	public final static String COMOD_PROP_BARCODE_FILENAME = "BarcodeFilename";
	public final static String COMOD_PROP_BARCODE_GRAPHIC_RESOLUTION = "BarcodeGraphicResolution";
	public final static String COMOD_PROP_CHECKERROR = "CheckError";
	public final static String COMOD_PROP_CHECKMASK = "CheckMask";
	public final static String COMOD_PROP_CHECKMASKVIOLATIONS = "CheckMaskViolations";
	public final static String COMOD_PROP_CHECKMASK_THRESHOLD = "CheckMaskThreshold";
	/**
	 * These constant names order their words differently from their values; STOPAFTERVIOLATION
	 * holds "StopAfterCheckMaskViolation". Use the string itself when matching keys, not a name
	 * built from the constant.
	 */
	public final static String COMOD_PROP_CHECKMASK_STOPAFTERVIOLATION = "StopAfterCheckMaskViolation";
	public final static String COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION = "StopOnFirstCheckMaskViolation";
	public final static String COMOD_PROP_CHECKMASK_DRAWMASKS = "DrawCheckMask";
	public final static String COMOD_PROP_CHECKMASK_DRAWVIOLATIONS = "DrawCheckMaskViolations";
	public final static String COMOD_PROP_CONFIG_FILENAME = "ConfigFilename";
	public final static String COMOD_PROP_DATAEXTRACT_COLORS = "DataExtractColors";
	public final static String COMOD_PROP_DATAEXTRACT_CONTEXT = "DataExtractContext";
	public final static String COMOD_PROP_DATAEXTRACT_ERRORS = "DataExtractErrors";	
	public final static String COMOD_PROP_DATAEXTRACT_TYPE = "DataExtractType";
	public final static String COMOD_PROP_DATAEXTRACT_XML = "DataExtractXml";
	public final static String COMOD_PROP_DELETE_EMBEDDED_FILES = "DeleteEmbeddedFiles";
	public final static String COMOD_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
	public final static String COMOD_PROP_DISABLE_PIECEINFO = "DisablePieceInfo";
	public final static String COMOD_PROP_DOCINFO_TITLE = "DocInfo.Title";
	public final static String COMOD_PROP_DOCINFO_SUBJECT = "DocInfo.Subject";
	public final static String COMOD_PROP_DOCINFO_COMPRESS_PROFILE = "DocInfo.CompressProfile";
	public final static String COMOD_PROP_DOCINFO_KEYWORDS = "DocInfo.Keywords";
	public final static String COMOD_PROP_DOCINFO_AUTHOR = "DocInfo.Author";
	public final static String COMOD_PROP_DOCPROPERTIES = "DocProperties";
	/**
	 * Unlike the other keys, this value ends in a dot, and the dot is part of the value. Appending
	 * a name joins it with no further separator: "DocProperty." + "Title" gives
	 * "DocProperty.Title".
	 */
	public final static String COMOD_PROP_DOCPROPERTY = "DocProperty.";
	public final static String COMOD_PROP_DOCPROPERTY_ENCODING = "DocPropertyEncoding";
	public final static String COMOD_PROP_DOCINFO_CREATOR = "DocInfo.Creator";
	public final static String COMOD_PROP_DOCINFO_CREATIONDATE = "DocInfo.CreationDate";
	public final static String COMOD_PROP_DOCINFO_MODDATE = "DocInfo.ModDate";
	public final static String COMOD_PROP_DOCUMENT_ID = "DocumentId";
	public final static String COMOD_PROP_DOCUMENT_USED_BOOKMARKS = "DocumentUsedBookmarks";
	public final static String COMOD_PROP_EMBEDDED_FILES = "EmbeddedFiles";
	/**
	 * The key string is the singular "EmbedFilename" although the constant name is plural. Only
	 * the string value counts as the key.
	 */
	public final static String COMOD_PROP_EMBED_FILENAMES = "EmbedFilename";
	public final static String COMOD_PROP_EMBED_FILENAME_CALLBACK = "EmbedFilenameCallback";
	public final static String COMOD_PROP_EMBED_FILENAME_USERDATA = "EmbedFilenameUserdata";
	
	// Formate
	public final static String COMOD_OPT_FORMAT_ANALYSE = "FormatAnalyse";
	/**
	 * Both spellings exist as separate values, "FormatAnalyse" and "FormatAnalyze". They are
	 * distinct strings and compare unequal.
	 */
	public final static String COMOD_OPT_FORMAT_ANALYZE = "FormatAnalyze";
	public final static String COMOD_OPT_FORMAT_ASCII = "FormatAscii";
	public final static String COMOD_OPT_FORMAT_BARCODE_CSV = "FormatBarcodeCsv";
	public final static String COMOD_OPT_FORMAT_BARCODE_XML = "FormatBarcodeXml";
	public final static String COMOD_OPT_FORMAT_BMP = "FormatBmp";
	public final static String COMOD_OPT_FORMAT_BMPLZ4 = "FormatBmpLz4";
	public final static String COMOD_OPT_FORMAT_CSV = "FormatCsv";
	public final static String COMOD_OPT_FORMAT_DECODEDPDF = "FormatDecodedPdf";   
	public final static String COMOD_OPT_FORMAT_DECRYPTEDPDF = "FormatDecryptedPdf";   
	public final static String COMOD_OPT_FORMAT_DOCPROPS = "FormatUpdateDocumentProperties";
	public final static String COMOD_OPT_FORMAT_EMBEDDEDFILE = "FormatEmbeddedFile";
	public final static String COMOD_OPT_FORMAT_EPDF = "FormatEnhancedPdf";
	public final static String COMOD_OPT_FORMAT_EXTRACT_IMAGES = "FormatExtractImages";
	public final static String COMOD_OPT_FORMAT_HOCR = "FormatHocr";
	public final static String COMOD_OPT_FORMAT_HOCR_TEXT = "FormatHocrText";
	public final static String COMOD_OPT_FORMAT_HTML = "FormatHtml";
	public final static String COMOD_OPT_FORMAT_IMAGE = "FormatImage";
	public final static String COMOD_OPT_FORMAT_INFO = "FormatInfo";
	public final static String COMOD_OPT_FORMAT_JBIG2 = "FormatJBig2";
	public final static String COMOD_OPT_FORMAT_JPEG = "FormatJpeg";
	public final static String COMOD_OPT_FORMAT_JVIEW = "FormatJavaView";
	public final static String COMOD_OPT_FORMAT_JXR = "FormatJpegXR";
	public final static String COMOD_OPT_FORMAT_EMFVIEW = "FormatEmfView";
	public final static String COMOD_OPT_FORMAT_RTFFILTER = "FormatRtfFilter";
	public final static String COMOD_OPT_FORMAT_PCL = "FormatPcl";
	public final static String COMOD_OPT_FORMAT_PDF = "FormatPdf";
	public final static String COMOD_OPT_FORMAT_PDFA = "FormatPdfA";
	public final static String COMOD_OPT_FORMAT_PDFUA = "FormatPdfUA";
	public final static String COMOD_OPT_FORMAT_PNG = "FormatPng";
	public final static String COMOD_OPT_FORMAT_PS = "FormatPs";
	public final static String COMOD_OPT_FORMAT_PRINTER = "FormatPrinter";
	public final static String COMOD_OPT_FORMAT_PRINTERCUPS = "FormatPrinterCups";
	public final static String COMOD_OPT_FORMAT_PRINTERPCL = "FormatPrinterPcl";
	public final static String COMOD_OPT_FORMAT_PRINTERPS = "FormatPrinterPs";
	public final static String COMOD_OPT_FORMAT_RTF = "FormatRtf";
	public final static String COMOD_OPT_FORMAT_RTFTRANSFORM = "FormatRtfTransform";
	public final static String COMOD_OPT_FORMAT_SEARCHABLE_PDF = "FormatSearchablePdf";
	public final static String COMOD_OPT_FORMAT_SVG = "FormatSvg";
	public final static String COMOD_OPT_FORMAT_SYNTAXCHECK = "FormatSyntaxCheck";
	public final static String COMOD_OPT_FORMAT_TEXT = "FormatText";
	public final static String COMOD_OPT_FORMAT_TIFF = "FormatTiff";
	public final static String COMOD_OPT_FORMAT_VIEW = "FormatView";
	public final static String COMOD_OPT_FORMAT_VISUAL = "FormatVisual";
	public final static String COMOD_OPT_FORMAT_WEBP = "FormatWebP";
	public final static String COMOD_OPT_FORMAT_WEBVIEW = "FormatWebview";
	public final static String COMOD_OPT_FORMAT_XMLFO = "FormatXslFo";
	public final static String COMOD_OPT_FORMAT_XFDF = "FormatXfdf";
	public final static String COMOD_OPT_FORMAT_XFDFWITHANNOTS = "FormatXfdfWithAnnots";
	
	// Gs-Device
	public final static String COMOD_OPT_GSDIBRLETYPE = "GsDibRleType";
	public final static String COMOD_OPT_GSDIBTYPE = "GsDibType";
	public final static String COMOD_OPT_GSPNGTYPE = "GsPngType";
	
	// Codepages
	public final static String COMOD_OPT_CODEPAGE_ASCII  = "Ascii";
	/**
	 * "Ascii", "Ansi" and "Pca" lack the "CodePage" prefix that the other codepage values carry,
	 * so a check for that prefix misses these three.
	 */
	public final static String COMOD_OPT_CODEPAGE_ANSI   = "Ansi";
	public final static String COMOD_OPT_CODEPAGE_UTF8   = "CodePageUtf8";
	public final static String COMOD_OPT_CODEPAGE_UNICODE = "CodePageUnicode";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_1 = "CodePageISO8859-1";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_2 = "CodePageISO8859-2";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_3 = "CodePageISO8859-3";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_4 = "CodePageISO8859-4";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_5 = "CodePageISO8859-5";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_6 = "CodePageISO8859-6";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_7 = "CodePageISO8859-7";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_8 = "CodePageISO8859-8";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_9 = "CodePageISO8859-9";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_10 = "CodePageISO8859-10";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_11 = "CodePageISO8859-11";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_13 = "CodePageISO8859-13";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_14 = "CodePageISO8859-14";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_15 = "CodePageISO8859-15";
	public final static String COMOD_OPT_CODEPAGE_ISO8859_16 = "CodePageISO8859-16";
	public final static String COMOD_OPT_CODEPAGE_1250EASTEUROPE = "CodePage1250EastEurope";
	public final static String COMOD_OPT_CODEPAGE_1251CYRILLIC = "CodePage1251Cyrillic";
	public final static String COMOD_OPT_CODEPAGE_1252LATIN1 = "CodePage1252Latin1";
	public final static String COMOD_OPT_CODEPAGE_1253GREEK = "CodePage1253Greek";
	public final static String COMOD_OPT_CODEPAGE_1254TURKISH = "CodePage1254Turkish";
	public final static String COMOD_OPT_CODEPAGE_1255HEBREW = "CodePage1255Hebrew";
	public final static String COMOD_OPT_CODEPAGE_1256ARABIC = "CodePage1256Arabic";
	public final static String COMOD_OPT_CODEPAGE_1257BALTIC = "CodePage1257Baltic";
	public final static String COMOD_OPT_CODEPAGE_1258VIETNAMESE = "CodePage1258Vietnamese";
	public final static String COMOD_OPT_CODEPAGE_874THAI = "CodePage874Thai";
	public final static String COMOD_OPT_CODEPAGE_932SHIFTJIS = "CodePage932ShiftJIS";
	public final static String COMOD_OPT_CODEPAGE_936GB2312 = "CodePage936GB2312";
	public final static String COMOD_OPT_CODEPAGE_949HANGUL = "CodePage949Hangul";
	public final static String COMOD_OPT_CODEPAGE_950CHINESEBIG5 = "CodePage950ChineseBIG5";
	public final static String COMOD_OPT_CODEPAGE_IDENTITY = "CodePageIdentity";
	public final static String COMOD_OPT_CODEPAGE_MAC    = "CodePageMac";
	public final static String COMOD_OPT_CODEPAGE_PC     = "CodePagePc";
	public final static String COMOD_OPT_CODEPAGE_PDF    = "CodePagePdf";
	public final static String COMOD_OPT_CODEPAGE_PCA    = "Pca";
	
	// Callbackfunktion Fontinformation
	public final static String COMOD_OPT_FILEFONT_TYPE1 = "Type1";
	public final static String COMOD_OPT_FILEFONT_TRUETYPE = "TTF";
	
	// Drucken
	public final static String COMOD_OPT_PRINTER_DEFAULT = "PrinterDefault";
	public final static String COMOD_OPT_PRINTER_LOCAL = "PrinterLocal";
	public final static String COMOD_OPT_PRINTER_NETWORK = "PrinterNetwork";
	public final static String COMOD_OPT_PRINTER_REMOTE = "PrinterRemote";
	public final static String COMOD_OPT_PRINTER_SHARED = "PrinterShared";
	public final static String COMOD_OPT_PRINTER_CUPS = "PrinterCUPS";
	public final static String COMOD_OPT_PRINTER_DUPLEX = "PrinterDuplex";
	public final static String COMOD_OPT_PRINTER_ACCEPTINGJOBS = "PrinterAcceptingJobs";
	
	public final static String COMOD_OPT_PRINTSCALE_NONE = "PrintScaleNone";
	public final static String COMOD_OPT_PRINTSCALE_DOWN = "PrintScaleDown";
	public final static String COMOD_OPT_PRINTSCALE_FIT = "PrintScaleFit";
	
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTAL = "PrintMultiPageOrderHorizontal";
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTALREVERSE = "PrintMultiPageOrderHorizontalReverse";
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICAL = "PrintMultiPageOrderVertical";
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICALREVERSE = "PrintMultiPageOrderVerticalReverse";
	
	public final static String COMOD_OPT_PRINTBRACKETMODE_OPEN = "Open";
	public final static String COMOD_OPT_PRINTBRACKETMODE_CANCEL = "Cancel";
	public final static String COMOD_OPT_PRINTBRACKETMODE_CLOSE = "Close";
	
	// JobOut
	public final static String COMOD_OPT_JOBOUTPUTMODE_DIRECT = "Direct";
	public final static String COMOD_OPT_JOBOUTPUTMODE_XML = "Xml";
	
	// PrinterPaperBinReset
	public final static String COMOD_OPT_PAPERBINRESET_NONE = "None";
	/**
	 * "None" here is the same string as COMOD_OPT_SHOW_FIELD_INFORMATION_NONE, so the value alone
	 * does not tell which option group it belongs to.
	 */
	public final static String COMOD_OPT_PAPERBINRESET_BOOKMARKS = "Bookmarks";
	public final static String COMOD_OPT_PAPERBINRESET_COPIES = "Copies";
	public final static String COMOD_OPT_PAPERBINRESET_PARTIAL_DOCUMENTS = "PartialDocuments";
	
	
	// BackgroundAdjustment
	public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_ALL_EXACT = "AllExactMatches";
	public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_FIRST_EXACT = "FirstExactMatch";
	public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_BEST = "BestMatch";

	// AnnotationsGenerator
	public final static String COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD = "\0";
	/**
	 * The standard generator value above is the one-character string holding U+0000, not the empty
	 * string. Its length is 1, so isEmpty() and equals("") are both false for it, and replacing it
	 * with "" gives a different value.
	 */
	public final static String COMOD_OPT_ANNOTATIONSGENERATOR_OMS = "OMS";
		
	// Job-Status
	public final static int COMOD_OPT_JOB_STATUS_PAUSED = 1;
	/**
	 * Job status values are single bits, from 1 (1<<0) up to 4096 (1<<12), so several can be set
	 * at once. Test them with a bitwise AND, not with ==. For example, 2 | 16 = 18 means error and
	 * printing together, and 18 == COMOD_OPT_JOB_STATUS_ERROR is false. All thirteen flags set
	 * together give 8191.
	 */
	public final static int COMOD_OPT_JOB_STATUS_ERROR = 2;
	public final static int COMOD_OPT_JOB_STATUS_DELETING = 4;
	public final static int COMOD_OPT_JOB_STATUS_SPOOLING = 8;
	public final static int COMOD_OPT_JOB_STATUS_PRINTING = 16;
	public final static int COMOD_OPT_JOB_STATUS_OFFLINE = 32;
	public final static int COMOD_OPT_JOB_STATUS_PAPEROUT = 64;
	public final static int COMOD_OPT_JOB_STATUS_PRINTED = 128;
	public final static int COMOD_OPT_JOB_STATUS_DELETED = 256;
	public final static int COMOD_OPT_JOB_STATUS_BLOCKED_DEVQ = 512;
	public final static int COMOD_OPT_JOB_STATUS_USER_INTERVENTION = 1024;
	public final static int COMOD_OPT_JOB_STATUS_RESTART = 2048;
	public final static int COMOD_OPT_JOB_STATUS_COMPLETE = 4096;
	
	// Drucker-Status
	public final static int COMOD_OPT_PRINTER_STATUS_PAUSED = 1;
	/**
	 * Printer status flags are also single bits, from 1 up to 33554432 (1<<25). All of them set
	 * gives 67108863, which still fits a positive int. The low values overlap the job status
	 * flags: 1 is paused in both groups, but 8 is spooling for a job and paper jam for a printer.
	 * A mask from one group must therefore not be tested against the other.
	 */
	public final static int COMOD_OPT_PRINTER_STATUS_ERROR = 2;
	public final static int COMOD_OPT_PRINTER_STATUS_PENDING_DELETION = 4;
	public final static int COMOD_OPT_PRINTER_STATUS_PAPER_JAM = 8;
	public final static int COMOD_OPT_PRINTER_STATUS_PAPER_OUT = 16;
	public final static int COMOD_OPT_PRINTER_STATUS_MANUAL_FEED = 32;
	public final static int COMOD_OPT_PRINTER_STATUS_PAPER_PROBLEM = 64;
	public final static int COMOD_OPT_PRINTER_STATUS_OFFLINE = 128;
	public final static int COMOD_OPT_PRINTER_STATUS_IO_ACTIVE = 256;
	public final static int COMOD_OPT_PRINTER_STATUS_BUSY = 512;
	public final static int COMOD_OPT_PRINTER_STATUS_PRINTING = 1024;
	public final static int COMOD_OPT_PRINTER_STATUS_OUTPUT_BIN_FULL = 2048;
	public final static int COMOD_OPT_PRINTER_STATUS_NOT_AVAILABLE = 4096;
	public final static int COMOD_OPT_PRINTER_STATUS_WAITING = 8192;
	public final static int COMOD_OPT_PRINTER_STATUS_PROCESSING = 16384;
	public final static int COMOD_OPT_PRINTER_STATUS_INITIALIZING = 32768;
	public final static int COMOD_OPT_PRINTER_STATUS_WARMING_UP = 65536;
	public final static int COMOD_OPT_PRINTER_STATUS_TONER_LOW = 131072;
	public final static int COMOD_OPT_PRINTER_STATUS_NO_TONER = 262144;
	public final static int COMOD_OPT_PRINTER_STATUS_PAGE_PUNT = 524288;
	public final static int COMOD_OPT_PRINTER_STATUS_USER_INTERVENTION = 1048576;
	public final static int COMOD_OPT_PRINTER_STATUS_OUT_OF_MEMORY = 2097152;
	public final static int COMOD_OPT_PRINTER_STATUS_DOOR_OPEN = 4194304;
	public final static int COMOD_OPT_PRINTER_STATUS_SERVER_UNKNOWN = 8388608;
	public final static int COMOD_OPT_PRINTER_STATUS_POWER_SAVE = 16777216;
	public final static int COMOD_OPT_PRINTER_STATUS_SERVER_OFFLINE = 33554432;
	
	// Kontrolle
	public final static int COMOD_ERROR_SUCCESS = 0;

	// ShowFieldInformation
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_NONE = "None";
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELD = "Field";
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDNAME = "Fieldname";
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDRESULT = "Fieldresult";

	public final static String COMOD_OPT_DATAEXTRACT_TYPE_ZUGFERD_BASIC = "ZugferdBasic";	
	
	// SignPdfDocMdp Optionen
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NO_CHANGES = "1";  
	/**
	 * The DocMDP options are the digit strings "1" to "3", so they are compared and passed as
	 * strings, not as ints.
	 */
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS = "2";  
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS_AND_ANNOTS = "3";  
	/**
	 * Like the standard annotations generator, this is a single NUL character of length 1, not "".
	 */
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NONE = "\0";
	
	public final static String COMOD_OPT_LICENSE_INFO_ASCII = "ascii"; // options for GetLicenseInfoExtended Szenarien
	public final static String COMOD_OPT_LICENSE_INFO_HTML = "html";
	public final static String COMOD_OPT_LICENSE_INFO_MERGE = "merge";
	public final static String COMOD_OPT_LICENSE_INFO_PCL = "pcl";
	public final static String COMOD_OPT_LICENSE_INFO_PDF = "pdf";
	/**
	 * License info values are lowercase, and two of them contain a space ("pdf brewer", "tiff
	 * brewer"). The space is part of the value.
	 */
	public final static String COMOD_OPT_LICENSE_INFO_PDF_BREWER = "pdf brewer";
	public final static String COMOD_OPT_LICENSE_INFO_PRINT = "print";
	public final static String COMOD_OPT_LICENSE_INFO_PS = "ps";
	public final static String COMOD_OPT_LICENSE_INFO_REC = "rec";
	public final static String COMOD_OPT_LICENSE_INFO_RTF = "rtf";
	public final static String COMOD_OPT_LICENSE_INFO_TIFF = "tiff";
	public final static String COMOD_OPT_LICENSE_INFO_TIFF_BREWER = "tiff brewer";
	
	// Status mails an Clientserver senden
	public final static String COMOD_OPT_MAIL_NONE = "MailNone";
	public final static String COMOD_OPT_MAIL_ACTIVE = "MailActive";
	public final static String COMOD_OPT_MAIL_DEACTIVATED = "MailDeactivated";	
}
