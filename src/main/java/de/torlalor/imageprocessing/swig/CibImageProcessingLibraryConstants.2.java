package de.torlalor.imageprocessing.swig;

/**
 * Collects the string and numeric constants used by the CIB image processing library bindings:
 * property names and error codes for OCR, PAD, PCL and PDF, plus the option values for PDF output.
 */
public interface CibImageProcessingLibraryConstants {

// === Property Keys ===============================================================================
	// CIB OCR-2 Properties
	final static public String CIBOCR2_PROP_RECOGNITION_NAME = "Recognize";
	/**
	 * Fields of an interface are implicitly public static final, and these are compile-time
	 * constants, so Java copies their values into every class that uses them. After changing a
	 * value, every dependent class must be recompiled, or it keeps sending the old string.
	 */
	final static public String CIBOCR2_PROP_INPUT_FILENAME = "InputFilename";
	final static public String CIBOCR2_PROP_OUTPUT_FILENAME = "OutputFilename";
	final static public String CIBOCR2_PROP_OUTPUT_TYPE = "OutputType";
	final static public String CIBOCR2_PROP_RECOGNIZE_SEGMENTS = "RecognizeSegments";
	final static public String CIBOCR2_PROP_IMAGE_ROTATION_ANGLE = "ImageRotationAngle";
	final static public String CIBOCR2_PROP_PREPROCESSNAME = "Preprocess";
	final static public String CIBOCR2_PROP_TRACE_PREPROCESS_OUTPUT = "TracePreprocessOutput";
	final static public String CIBOCR2_PROP_TRACE_RECOGNITION_OUTPUT = "TraceRecognitionOutput";
	final static public String CIBOCR2_PROP_THINNING = "Thinning";
	final static public String CIBOCR2_PROP_DISABLE_RECOGNITION = "DisableRecognition";
	final static public String CIBOCR2_PROP_SEGMENT_TO_REGIONS = "SegmentToRegions";
	final static public String CIBOCR2_PROP_TEXT_FROM_HOCR = "TextFromHOCR";
	final static public String CIBOCR2_PROP_MAX_THREADS_COUNT = "MaxThreadsCount";
	final static public String CIBOCR2_PROP_CONFIGS = "OCRConfigs";
	final static public String CIBOCR2_PROP_STATICTICS = "OCRStatistics";
	final static public String CIBOCR2_PROP_OUTPUT_TEXT_LENGTH = "OutputTextLength";
	final static public String CIBOCR2_PROP_COLLISIONMODE = "CollisionMode";
	/**
	 * The two OCR families use different keys for the language: "OCRLanguage" here, "Language" for
	 * CIBOCR_PROP_LANGUAGE. A value meant for one family has no effect under the other's key.
	 */
	final static public String CIBOCR2_PROP_LANGUAGE = "OCRLanguage";
	final static public String CIBOCR2_PROP_CONTENT_FRAMES = "ContentFrames";
	final static public String CIBOCR2_PROP_OUTPUT_TEXT = "OutputText";
	/**
	 * The value, "DataFolder", is what gets passed as the key, not the constant's name. Renaming
	 * the constant is harmless, but editing the string changes the key.
	 */
	final static public String CIBOCR2_PROP_DICTIONARY_WORKSPACE = "DataFolder";
	final static public String CIBOCR2_PROP_BARCODE_VALUE_LENGTH = "BarcodeValueLength";
	final static public String CIBOCR2_PROP_BARCODE_VALUE = "BarcodeValue";
	final static public String CIBOCR2_PROP_BARCODE_OUTPUT_TYPE = "BarcodeOutputType";
	final static public String CIBOCR2_PROP_BARCODE_OUTPUT_NAME = "BarcodeOutputFilename";

	// CIB OCR Properties
	final static public String CIBOCR_PROP_INPUT_FILENAME = "InputFilename";
	/**
	 * "InputFilename", "OutputFilename" and "BarcodeValue" have the same values as the matching
	 * CIBOCR2 keys. Editing one copy alone makes the two families disagree on a key they share
	 * today.
	 */
	final static public String CIBOCR_PROP_OUTPUT_FILENAME = "OutputFilename";
	final static public String CIBOCR_PROP_WORKSPACE = "WorkSpace";
	final static public String CIBOCR_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
	final static public String CIBOCR_PROP_LANGUAGE = "Language";
	final static public String CIBOCR_PROP_BARCODE_TYPE = "BarcodeType";
	final static public String CIBOCR_PROP_BARCODE_TIMEOUT = "BarcodeTimeout";
	final static public String CIBOCR_PROP_RESULT = "OcrResult";
	final static public String CIBOCR_PROP_OCR_LIBRARY = "OCRLibraryName";
	final static public String CIBOCR_PROP_OCR_REGION = "OCRRegion";
	final static public String CIBOCR_PROP_OCR_REGIONTEMPLATE = "RegionTemplate";
	final static public String CIBOCR_PROP_BARCODE_VALUE = "BarcodeValue";
	final static public String CIBOCR_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";
	final static public String CIBOCR_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";

	// CIB PCL Properties
	final static public String CIBPCL_PROP_PJLCOMMENT = "PjlComment";
	final static public String CIBPCL_PROP_HEADER = "PclHeader";
	final static public String CIBPCL_PROP_TRAILER = "PclTrailer";
	final static public String CIBPCL_PROP_HEADERDATA = "PclHeaderData";
	final static public String CIBPCL_PROP_TRAILERDATA = "PclTrailerData";
	final static public String CIBPCL_PROP_USE_SOFTFONTS = "UseSoftfonts";

// === Options =====================================================================================
	// CIBOCR OCX options
	final static public String CIBOCR_OPT_BARCODE_DATAMATRIX = "Datamatrix";
	final static public String CIBOCR_OPT_LIBRARY_MODI = "Modi";
	final static public String CIBOCR_OPT_LIBRARY_TESS = "Tesseract";
	final static public String CIBOCR_OPT_LIBRARY_DMTX = "Libdmtx";

// ==== Error Codes ================================================================================
	// CIB OCR error codes
	/** Invalid property value. */
	final static public int CIBOCR_ERROR_INVALIDPROPVALUE = 954;
	/** File not found. */
	final static public int CIBOCR_ERROR_FILENOTFOUND = 959;
	/** Recognition job already started. */
	final static public int CIBOCR_ERROR_JOBALREADYSTARTED = 950;
	/** No image specified for recognition job. */
	final static public int CIBOCR_ERROR_NOIMAGESPECIFIED = 951;
	/** Failed to load image. */
	final static public int CIBOCR_ERROR_FAILEDLOADIMAGE = 952;
	/** Failed to load image from memory. */
	final static public int CIBOCR_ERROR_FAILEDLOADMEMIMAGE = 953;
	/** Failed to open file for write. */
	final static public int CIBOCR_ERROR_FAILEDOPENFILEWRT = 956;
	/** Modi not installed. */
	final static public int CIBOCR_ERROR_MODINOTINSTALLED = 957;
	/** Modi error. */
	final static public int CIBOCR_ERROR_MODIERROR = 958;
	/** Failed to load Tesseract library. */
	final static public int CIBOCR_ERROR_ERRORLOADTESSLIB = 960;
	/** Image type recognition failed. */
	final static public int CIBOCR_ERROR_IMAGETYPERECFAILED = 962;
	/** Tesseract library error. */
	final static public int CIBOCR_ERROR_TESSERROR = 961;
	/** Wrong barcode type. */
	final static public int CIBOCR_ERROR_WRONGBARCODETYPE = 955;
	/** Wrong image type for recognition. */
	final static public int CIBOCR_ERROR_WRONGIMAGETYPE = 963;

	// OCR engine library errors
	/** Failed to load Cuneiform library. */
	final static public int CIBOCR_ERROR_ERRORLOADCUNEIFORMLIB = 964;
	/** Cuneiform library error. */
	final static public int CIBOCR_ERROR_CUNEIFORMERROR = 965;
	/** Failed to load FineReader library. */
	final static public int CIBOCR_ERROR_ERRORLOADFINEREADERLIB = 966;
	/** FineReader library error. */
	final static public int CIBOCR_ERROR_FINEREADERERROR = 967;
	/** Failed to load OmniPage library. */
	final static public int CIBOCR_ERROR_ERRORLOADOMNIPAGELIB = 968;
	/** OmniPage library error. */
	final static public int CIBOCR_ERROR_OMNIPAGEERROR = 969;
	/** Output codepage error. */
	final static public int CIBOCR_ERROR_ERROROUTPUTCODEPAGE = 970;

// --------------------------------------------------
	// CIBPAD error codes
	public static final int CIBPAD_ERROR_NO_MEMORY = 868;

	/**
	 * PAD codes lie in 851 to 931 and are not declared in numeric order: 868 sits above this line,
	 * and 886 to 889 and 891 to 909 are unused. Choose a new code by checking the whole block, not
	 * by adding one to the last line. Keep it inside this range, which stays clear of the OCR
	 * codes (950 to 970) and the PDF codes (300 to 371), so a bare number still shows its family.
	 */
	public static final int CIBPAD_ERROR_SAVEBIODATA = 861;

	public static final int CIBPAD_ERROR_DECOMPRESS_BIODATA = 862;

	public static final int CIBPAD_ERROR_INVALIDARGUMENT = 851;
	public static final int CIBPAD_ERROR_PROPNOTREADABLE = 852;
	public static final int CIBPAD_ERROR_PROPNOTWRITEABLE = 853;
	public static final int CIBPAD_ERROR_ASSERT = 854;
	public static final int CIBPAD_ERROR_TRACE = 855;
	public static final int CIBPAD_ERROR_OPTIONNAME = 856;
	public static final int CIBPAD_ERROR_OPTIONVALUE = 857;
	public static final int CIBPAD_ERROR_BUFFERTOOSMALL = 858;
	public static final int CIBPAD_ERROR_EXCEPTION = 859;
	public static final int CIBPAD_ERROR_SIGNATURE_FAILS = 860;
	public static final int CIBPAD_ERROR_SAVEPIC = 863;
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURAPI = 864;
	public static final int CIBPAD_ERROR_NOT_AVAILABLE = 865;
	public static final int CIBPAD_ERROR_SETTINGS = 866;
	public static final int CIBPAD_ERROR_PAD_SETTINGS = 867;
	public static final int CIBPAD_ERROR_SIGNATURE_API = 869;
	public static final int CIBPAD_ERROR_STEPOVER_VERSION = 870;
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURLIC = 871;
	/**
	 * This code and 931 at the end of the block omit the ERROR_ part of the name but belong to the
	 * PAD range all the same. Anything that gathers PAD codes by the prefix CIBPAD_ERROR_ will not
	 * find them.
	 */
	public static final int CIBPAD_MISSING_SIGN_API = 872;
	public static final int CIBPAD_ERROR_STEPOVER_PAD = 873;
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER = 874;
	public static final int CIBPAD_ERROR_STEPOVER_READ_FAILS = 875;
	public static final int CIBPAD_ERROR_STEPOVER_SAVEDOC = 876;
	public static final int CIBPAD_ERROR_STEPOVER_DRAWSIGNATURE = 877;
	public static final int CIBPAD_ERROR_STEPOVER_DOCCHANGED = 878;
	public static final int CIBPAD_ERROR_STEPOVER_SETSIGNDISPLAY = 879;
	public static final int CIBPAD_ERROR_STEPOVER_GETSIGNNUM = 880;
	public static final int CIBPAD_ERROR_STEPOVER_LOADDOC = 881;
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURE_API_OCX = 882;
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER_NOT_LOADED = 883;
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_NOT_IMPL = 884;
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_UNKNOWN = 885;
	/**
	 * 890 follows 885 directly; 886 to 889 are unused.
	 */
	public static final int CIBPAD_ERROR_NO_PADTYPE_FOUND = 890;
	/**
	 * This group starts at 910, leaving 891 to 909 free.
	 */
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNATURAPI = 910;
	public static final int CIBPAD_ERROR_SIGNTEC_PAD = 911;
	public static final int CIBPAD_ERROR_SIGNTEC_CAPTURE_FAILS = 912;
	public static final int CIBPAD_ERROR_SIGNTEC_FAILED = 913;
	public static final int CIBPAD_ERROR_SIGNTEC_NO_PAD_CONFIGURED = 914;
	public static final int CIBPAD_ERROR_UNEXPECTED = 915;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOSUPPORTED = 916;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNORECOGNIZED = 917;
	public static final int CIBPAD_ERROR_SIGNTEC_ANOTHERPADFOUND = 918;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOTFOUND = 919;
	public static final int CIBPAD_ERROR_INTERNALPROGRAMERROR = 920;
	public static final int CIBPAD_ERROR_INITCOMERROR = 921;
	public static final int CIBPAD_ERROR_UNSUPPORTEDIMAGEFORMAT = 922;
	public static final int CIBPAD_ERROR_DIGSIGAPILICENCE = 923;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKNOTFOUND = 924;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKLICENCENOTVALID = 925;
	public static final int CIBPAD_ERROR_SOFTPRO_FAILED = 926;
	public static final int CIBPAD_ERROR_SIGNTEC_SOFTWARE = 927;
	public static final int CIBPAD_ERROR_SIGNTEC_DIGSIG = 928;
	public static final int CIBPAD_ERROR_SIGNTEC_SELECTDIALOGERROR = 929;
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNPAD_NO_PDFPOSSIBLE = 930;
	public static final int CIBPAD_SIGNTEC_NO_SIGNOTEC_PAD_AVAILABLE = 931;

// ==== CIBPDF Fehlermeldungen====
	public final static int CIBPDF_ERROR = 300;
	public final static int CIBPDF_ERROR_ASSERTION = 301;
	/**
	 * PDF codes run from the general 300 up to 371. MERGE (302) is declared after CONCAT (303), so
	 * the order of lines is not the numeric order.
	 */
	public final static int CIBPDF_ERROR_CONCAT = 303;
	public final static int CIBPDF_ERROR_MERGE = 302;
	public final static int CIBPDF_ERROR_PRINT = 304;
	public final static int CIBPDF_ERROR_GENERAL_PDF_SIGNATURE_ERROR = 305;
	public final static int CIBPDF_ERROR_OPENSSL_DLL_NOT_FOUND = 306;
	public final static int CIBPDF_ERROR_CERTIFICATE_FILE_NOT_FOUND = 307;
	public final static int CIBPDF_ERROR_CERTIFICATE_FILE_WRONG_FORMAT = 308;
	public final static int CIBPDF_ERROR_WRONG_CERTIFICATE_PASSWORD = 309;
	public final static int CIBPDF_ERROR_DATA = 310;
	public final static int CIBPDF_ERROR_LINEARIZE = 311;
	public final static int CIBPDF_ERROR_PARSE = 312;
	public final static int CIBPDF_ERROR_DLL = 313;
	public final static int CIBPDF_ERROR_DATAACCESS = 314;
	public final static int CIBPDF_ERROR_DATAACCESS_NODLL = 315;
	public final static int CIBPDF_ERROR_DATAACCESS_NOFUNCTION = 316;
	public final static int CIBPDF_ERROR_RECORDSET_FAILED = 317;
	public final static int CIBPDF_ERROR_RECORDSET_XPATH = 318;
	public final static int CIBPDF_ERROR_RECORDSET_NODATA = 319;
	public final static int CIBPDF_ERROR_CACHE = 320;
	public final static int CIBPDF_ERROR_FIELDNOTFOUND = 321;
	public final static int CIBPDF_ERROR_SETFIELDVALUE = 322;
	public final static int CIBPDF_ERROR_SAVEOBJECT = 323;
	public final static int CIBPDF_ERROR_INVALIDPASSWORD = 324;
	public final static int CIBPDF_ERROR_CANTMERGEWITHPROPERTIES = 325;
	public final static int CIBPDF_ERROR_OWNERPASSWORD_REQUIRED = 326;
	public final static int CIBPDF_ERROR_INSUFFICIENT_PRIVILEGES = 327;
	public final static int CIBPDF_ERROR_INVALIDEPDFPASSWORD = 328;
	public final static int CIBPDF_ERROR_INCOMPATIBLEACROFORMS = 329;
	/**
	 * This name uses ERR_ instead of ERROR_, but 330 is part of the same PDF range. Search by
	 * value as well as by prefix.
	 */
	public final static int CIBPDF_ERR_SIGNATURE_INVALID = 330;
	public final static int CIBPDF_ERROR_CERTIFICATE_DATE_INVALID = 331;
	public final static int CIBPDF_ERROR_CERTIFICATE_CHAIN_INVALID = 332;
	public final static int CIBPDF_ERROR_CERTIFICATE_NOT_TRUSTED = 333;
	public final static int CIBPDF_ERROR_GENERAL_SIGNATURE_VALIDATE_ERROR = 334;
	public final static int CIBPDF_ERROR_SIGNATURE_HAS_WRONG_FORMAT = 335;
	public final static int CIBPDF_ERROR_CIBOCR_DLL_NOT_FOUND = 336;
	public final static int CIBPDF_ERROR_CIBOCR_GENERAL_ERROR = 337;
	public final static int CIBPDF_ERROR_CIBOCR_DATA_NOT_FOUND = 338;
	/**
	 * 339 is not assigned; the JBIG2 group starts at 340.
	 */
	public final static int CIBPDF_ERROR_JBIG2_GENERAL = 340;
	public final static int CIBPDF_ERROR_JBIG2_EXCEPTION = 341;
	public final static int CIBPDF_ERROR_JBIG2_NODLL = 342;
	public final static int CIBPDF_ERROR_JBIG2_INFO = 343;
	public final static int CIBPDF_ERROR_JBIG2_DECODE = 344;
	public final static int CIBPDF_ERROR_JBIG2_ENCODE = 345;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA = 346;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_TRANSAPRENCY = 347;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_RGB_CMYK = 348;
	public final static int CIBPDF_ERROR_OUTLINES_ADD_WRONG_FORMAT = 349;
	public final static int CIBPDF_ERROR_INSTALLTEMPORARYFONT = 350;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_OCG = 351;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_FONT = 352;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_DICT_SIZE = 353;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_UNSUPPORTED = 354;
	public final static int CIBPDF_ERROR_ZUGPERD_XML_NOT_FIT_SCHEMA = 355;
	public final static int CIBPDF_ERROR_PAGE_SELECTION_GIVES_NO_PAGES = 356;
	public final static int CIBPDF_ERROR_ZUGFERD_XML_HAS_INCORRECT_FORMAT = 357;
	public final static int CIBPDF_ERROR_NO_PDFA3_INPUT = 358;
	public final static int CIBPDF_ERROR_ZUGFERD_EMBEDDED = 359;
	public final static int CIBPDF_ERROR_EXTRACTING_ATTACHMENT = 360;
	public final static int CIBPDF_ERROR_CIBRENDERER_LOAD = 361;
	public final static int CIBPDF_ERROR_CIBRENDERER_LOAD_INTERFACE = 362;
	public final static int CIBPDF_ERROR_SIGNATURE_TYPE_UNSUPPORTED = 363;
	public final static int CIBPDF_ERROR_RENDERING_FAILED = 364;
	public final static int CIBPDF_ERROR_RENDERER_NOT_SUPPORTED = 365;
	public final static int CIBPDF_ERROR_BACKGROUND_NOT_ADDED = 366;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_EMBEDDEDFILES = 367;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_ENCRYPTION = 368;
	public final static int CIBPDF_ERROR_XFA_NOT_SUPPORTED = 369;
	public final static int CIBPDF_ERROR_PATH_NOT_FOUND = 370;
	public final static int CIBPDF_ERROR_PDFMODULE = 371;

// ==== CIBPDF Optionen====
	// Graphic options
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_NONE = "None";
	/**
	 * "None" is the value of several unrelated options: compression, color reduction,
	 * replacements, hyperlink border, embedded file output format and EPDF replacements. A string
	 * alone cannot tell which option it came from, so compare it only against constants of the
	 * option being read.
	 */
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG = "JPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICJPEG = "AutomaticJPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG = "ZlibJPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICZLIBJPEG = "AutomaticZlibJPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_NONE = "None";
	final static public String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_AUTOMATIC = "Automatic";
	final static public String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_NONE = "None";
	final static public String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_INCFILES = "IncludedFiles";
	/**
	 * Resolutions are numbers, not strings. 0 stands for no change rather than for a resolution,
	 * so real resolutions must be positive to stay distinct from it.
	 */
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_UNCHANGED = 0;
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_DEFAULT = 600; // gleich wie CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER
	/**
	 * DEFAULT and PRINTER are separate constants that happen to hold the same 600. Changing this
	 * one leaves DEFAULT at 600 unless both are edited.
	 */
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER = 600;
	/**
	 * 96 against 600 means screen output gets far fewer pixels per unit length than printer
	 * output: 600 / 96 = 6.25 times fewer per side.
	 */
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_SCREEN = 96;
	/**
	 * These values are the PDF page mode names UseNone, UseOutlines, UseThumbs and FullScreen,
	 * spelled as PDF spells them. The constant says USEOUTLINE, but the value is the plural
	 * "UseOutlines", and the value is what counts.
	 */
	final static public String CIBPDF_OPT_OPEN_MODE_USENONE = "UseNone";
	final static public String CIBPDF_OPT_OPEN_MODE_USEOUTLINE = "UseOutlines";
	final static public String CIBPDF_OPT_OPEN_MODE_USETHUMBS = "UseThumbs";
	final static public String CIBPDF_OPT_OPEN_MODE_FULLSCREEN = "FullScreen";
	/**
	 * Except "Standard", these values match the PDF page layout names letter for letter, so their
	 * spelling and case should not be changed.
	 */
	final static public String CIBPDF_OPT_OPEN_LAYOUT_STANDARD = "Standard";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_SINGLEPAGE = "SinglePage";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_ONECOLUMN = "OneColumn";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNLEFT = "TwoColumnLeft";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNRIGHT = "TwoColumnRight";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGELEFT = "TwoPageLeft";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGERIGHT = "TwoPageRight";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_NONE = "None";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_FRAME = "Frame";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_DASHEDFRAME = "DashedFrame";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_DOTTEDFRAME = "DottedFrame";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_UNDERLINED = "Underlined";
	final static public String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_NONE = "None";
	/**
	 * The two non-empty formats differ only in the suffix after "Format"; match the whole string,
	 * not a prefix.
	 */
	final static public String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_EMBEDDED = "FormatEmbedded";
	final static public String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_FILE = "FormatFile";
	/**
	 * All three values share the prefix "FormatSearchablePdfConvert", so a prefix test cannot tell
	 * them apart.
	 */
	final static public String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_AUTO = "FormatSearchablePdfConvertAuto";
	final static public String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_IMAGES = "FormatSearchablePdfConvertImages";
	final static public String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_PAGES = "FormatSearchablePdfConvertPages";
	final static public String CIBPDF_OPT_EPDFREPLACEMENTS_NONE = "None";
	final static public String CIBPDF_OPT_EPDFREPLACEMENTS_DONOTADDPICTURETOGRAFIKINCLUDES = "DoNotAddPictureToGrafikIncludes";
	final static public String CIBPDF_OPT_EPDFREPLACEMENTS_ALL = "All";
	/**
	 * Base64 is the only encoding offered here.
	 */
	final static public String CIBPDF_OPT_DOCPROPERTY_ENCODING_BASE64 = "Base64";
	/**
	 * L2R and R2L are the two values PDF allows for the viewer preference that sets reading
	 * direction.
	 */
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_L2R = "L2R";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_R2L = "R2L";
	/**
	 * The non-full-screen page mode in PDF accepts UseNone, UseOutlines, UseThumbs and UseOC, but
	 * not FullScreen, which is why that value does not appear in this group. The first three
	 * strings equal the OPEN_MODE ones above.
	 */
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USENONE = "UseNone";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOUTLINE = "UseOutlines";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USETHUMBS = "UseThumbs";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOC = "UseOC";

}
