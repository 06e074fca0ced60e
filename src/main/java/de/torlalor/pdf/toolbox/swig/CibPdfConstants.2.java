package de.torlalor.pdf.toolbox.swig;

// Constant names and values for OCR, barcode, signature pad, PCL and PDF options,
// properties and error codes.
public interface CibPdfConstants {
    /**
     * Fields of an interface are implicitly public, static and final, and these are compile-time
     * constants. The compiler therefore copies each value into every class that reads it. After a
     * value changes, every such class must be recompiled, or it keeps the old value.
     */
    public static final String CIBOCR2_PROP_RECOGNITION_NAME = "Recognize";
    public static final String CIBOCR2_PROP_PREPROCESSNAME = "Preprocess";
    public static final String CIBOCR2_PROP_DISABLE_RECOGNITION = "DisableRecognition";
    public static final String CIBOCR2_PROP_MAX_THREADS_COUNT = "MaxThreadsCount";
    public static final String CIBOCR2_PROP_INPUT_FILENAME = "InputFilename";
    public static final String CIBOCR2_PROP_OUTPUT_FILENAME = "OutputFilename";
    public static final String CIBOCR2_PROP_LANGUAGE = "OCRLanguage";
    public static final String CIBOCR2_PROP_DICTIONARY_WORKSPACE = "DataFolder";
    public static final String CIBOCR2_PROP_CONFIGS = "OCRConfigs";
    public static final String CIBOCR2_PROP_OUTPUT_TEXT = "OutputText";
    public static final String CIBOCR2_PROP_OUTPUT_TEXT_LENGTH = "OutputTextLength";
    public static final String CIBOCR2_PROP_STATICTICS = "OCRStatistics";
    public static final String CIBOCR2_PROP_BARCODE_VALUE = "BarcodeValue";
    public static final String CIBOCR2_PROP_BARCODE_VALUE_LENGTH = "BarcodeValueLength";
    public static final String CIBOCR2_PROP_BARCODE_OUTPUT_TYPE = "BarcodeOutputType";
    public static final String CIBOCR2_PROP_BARCODE_OUTPUT_NAME = "BarcodeOutputFilename";
    public static final String CIBOCR2_PROP_OUTPUT_TYPE = "OutputType";
    public static final String CIBOCR2_PROP_THINNING = "Thinning";
    public static final String CIBOCR2_PROP_IMAGE_ROTATION_ANGLE = "ImageRotationAngle";
    public static final String CIBOCR2_PROP_COLLISIONMODE = "CollisionMode";
    public static final String CIBOCR2_PROP_ALTERNATIVE_SEGMENTATION = "AlternativeSegmentation";
    public static final String CIBOCR2_PROP_TRACE_PREPROCESS_OUTPUT = "TracePreprocessOutput";
    public static final String CIBOCR2_PROP_TRACE_RECOGNITION_OUTPUT = "TraceRecognitionOutput";
    public static final String CIBOCR2_PROP_RECOGNIZE_SEGMENTS = "RecognizeSegments";
    public static final String CIBOCR2_PROP_SEGMENT_TO_REGIONS = "SegmentToRegions";
    public static final String CIBOCR2_PROP_CONTENT_FRAMES = "ContentFrames";
    public static final String CIBOCR2_PROP_TEXT_FROM_HOCR = "TextFromHOCR";
    /**
     * The CIBOCR and CIBOCR2 sets share some keys. Both input-filename constants are
     * "InputFilename", both output-filename ones are "OutputFilename", and both barcode-value ones
     * are "BarcodeValue". Changing the text of one member of a pair makes the two sets disagree on
     * that key.
     */
    public static final String CIBOCR_PROP_INPUT_FILENAME = "InputFilename";
    public static final String CIBOCR_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
    public static final String CIBOCR_PROP_RESULT = "OcrResult";
    public static final String CIBOCR_PROP_OUTPUT_FILENAME = "OutputFilename";
    public static final String CIBOCR_OPT_LIBRARY_TESS = "Tesseract";
    public static final String CIBOCR_OPT_LIBRARY_MODI = "Modi";
    public static final String CIBOCR_OPT_LIBRARY_DMTX = "Libdmtx";
    public static final String CIBOCR_PROP_OCR_LIBRARY = "OCRLibraryName";
    public static final String CIBOCR_PROP_BARCODE_TYPE = "BarcodeType";
    public static final String CIBOCR_OPT_BARCODE_DATAMATRIX = "Datamatrix";
    public static final String CIBOCR_PROP_BARCODE_TIMEOUT = "BarcodeTimeout";
    public static final String CIBOCR_PROP_OCR_REGIONTEMPLATE = "RegionTemplate";
    public static final String CIBOCR_PROP_OCR_REGION = "OCRRegion";
    public static final String CIBOCR_PROP_BARCODE_VALUE = "BarcodeValue";
    public static final String CIBOCR_PROP_WORKSPACE = "WorkSpace";
    public static final String CIBOCR_PROP_LANGUAGE = "Language";
    public static final String CIBOCR_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";
    public static final String CIBOCR_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";
    public static final String CIBOCR2_OPT_OUTPUTTYPE_MEMORY = "Memory";
    public static final String CIBOCR2_OPT_TEXT_RECOGNITION = "OcrRecognizer";
    /**
     * The OCR error codes are written in hex and fill 0x3B6 to 0x3CA with no gap, which is 950 to
     * 970 in decimal, 21 codes in all. For example, 0x3BA is 954. They are listed out of numeric
     * order, so check the whole block before picking a value for a new code. Anything that prints
     * these ints shows the decimal form.
     */
    public static final int CIBOCR_ERROR_INVALIDPROPVALUE = 0x3BA;
    public static final int CIBOCR_ERROR_IMAGETYPERECFAILED = 0x3C2;
    public static final int CIBOCR_ERROR_WRONGBARCODETYPE = 0x3BB;
    public static final int CIBOCR_ERROR_MODIERROR = 0x3BE;
    public static final int CIBOCR_ERROR_CUNEIFORMERROR = 0x3C5;
    public static final int CIBOCR_ERROR_FILENOTFOUND = 0x3BF;
    public static final int CIBOCR_ERROR_FINEREADERERROR = 0x3C7;
    public static final int CIBOCR_ERROR_ERROROUTPUTCODEPAGE = 0x3CA;
    public static final int CIBOCR_ERROR_WRONGIMAGETYPE = 0x3C3;
    public static final int CIBOCR_ERROR_ERRORLOADCUNEIFORMLIB = 0x3C4;
    public static final int CIBOCR_ERROR_FAILEDLOADMEMIMAGE = 0x3B9;
    public static final int CIBOCR_ERROR_MODINOTINSTALLED = 0x3BD;
    public static final int CIBOCR_ERROR_FAILEDOPENFILEWRT = 0x3BC;
    public static final int CIBOCR_ERROR_ERRORLOADFINEREADERLIB = 0x3C6;
    public static final int CIBOCR_ERROR_ERRORLOADTESSLIB = 0x3C0;
    public static final int CIBOCR_ERROR_ERRORLOADOMNIPAGELIB = 0x3C8;
    public static final int CIBOCR_ERROR_JOBALREADYSTARTED = 0x3B6;
    public static final int CIBOCR_ERROR_NOIMAGESPECIFIED = 0x3B7;
    public static final int CIBOCR_ERROR_TESSERROR = 0x3C1;
    public static final int CIBOCR_ERROR_OMNIPAGEERROR = 0x3C9;
    public static final int CIBOCR_ERROR_FAILEDLOADIMAGE = 0x3B8;
    /**
     * The signature-pad codes are decimal and lie between 851 and 931. That is above every PDF
     * code and below every OCR code, so the three groups never overlap and an int alone shows its
     * group. Within this block, 851 to 885 and 910 to 931 are contiguous, plus 890, while 886 to
     * 889 and 891 to 909 are unused. All values are distinct, which a switch over them needs,
     * since duplicate case labels do not compile.
     */
    public static final int CIBPAD_ERROR_ASSERT = 854;
    public static final int CIBPAD_ERROR_BUFFERTOOSMALL = 858;
    public static final int CIBPAD_ERROR_DECOMPRESS_BIODATA = 862;
    public static final int CIBPAD_ERROR_DIGSIGAPILICENCE = 923;
    public static final int CIBPAD_ERROR_EXCEPTION = 859;
    public static final int CIBPAD_ERROR_INITCOMERROR = 921;
    public static final int CIBPAD_ERROR_INTERNALPROGRAMERROR = 920;
    public static final int CIBPAD_ERROR_INVALIDARGUMENT = 851;
    public static final int CIBPAD_ERROR_NOT_AVAILABLE = 865;
    public static final int CIBPAD_ERROR_NO_MEMORY = 868;
    public static final int CIBPAD_ERROR_NO_PADTYPE_FOUND = 890;
    public static final int CIBPAD_ERROR_OPTIONNAME = 856;
    public static final int CIBPAD_ERROR_OPTIONVALUE = 857;
    public static final int CIBPAD_ERROR_PAD_SETTINGS = 867;
    public static final int CIBPAD_ERROR_PROPNOTREADABLE = 852;
    public static final int CIBPAD_ERROR_PROPNOTWRITEABLE = 853;
    public static final int CIBPAD_ERROR_SAVEBIODATA = 861;
    public static final int CIBPAD_ERROR_SAVEPIC = 863;
    public static final int CIBPAD_ERROR_SETTINGS = 866;
    public static final int CIBPAD_ERROR_SIGNATURE_API = 869;
    public static final int CIBPAD_ERROR_SIGNATURE_FAILS = 860;
    public static final int CIBPAD_ERROR_SIGNTEC_ANOTHERPADFOUND = 918;
    public static final int CIBPAD_ERROR_SIGNTEC_CAPTURE_FAILS = 912;
    public static final int CIBPAD_ERROR_SIGNTEC_DIGSIG = 928;
    public static final int CIBPAD_ERROR_SIGNTEC_FAILED = 913;
    public static final int CIBPAD_ERROR_SIGNTEC_NO_PAD_CONFIGURED = 914;
    public static final int CIBPAD_ERROR_SIGNTEC_PAD = 911;
    public static final int CIBPAD_ERROR_SIGNTEC_PADNORECOGNIZED = 917;
    public static final int CIBPAD_ERROR_SIGNTEC_PADNOSUPPORTED = 916;
    public static final int CIBPAD_ERROR_SIGNTEC_PADNOTFOUND = 919;
    public static final int CIBPAD_ERROR_SIGNTEC_SELECTDIALOGERROR = 929;
    public static final int CIBPAD_ERROR_SIGNTEC_SIGNATURAPI = 910;
    public static final int CIBPAD_ERROR_SIGNTEC_SIGNPAD_NO_PDFPOSSIBLE = 930;
    public static final int CIBPAD_ERROR_SIGNTEC_SOFTWARE = 927;
    public static final int CIBPAD_ERROR_SOFTPRO_FAILED = 926;
    public static final int CIBPAD_ERROR_SOFTPRO_SDKLICENCENOTVALID = 925;
    public static final int CIBPAD_ERROR_SOFTPRO_SDKNOTFOUND = 924;
    public static final int CIBPAD_ERROR_STEPOVER_DOCCHANGED = 878;
    public static final int CIBPAD_ERROR_STEPOVER_DRAWSIGNATURE = 877;
    public static final int CIBPAD_ERROR_STEPOVER_DRIVER = 874;
    public static final int CIBPAD_ERROR_STEPOVER_DRIVER_NOT_LOADED = 883;
    public static final int CIBPAD_ERROR_STEPOVER_GETSIGNNUM = 880;
    public static final int CIBPAD_ERROR_STEPOVER_LOADDOC = 881;
    public static final int CIBPAD_ERROR_STEPOVER_PAD = 873;
    public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_NOT_IMPL = 884;
    public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_UNKNOWN = 885;
    public static final int CIBPAD_ERROR_STEPOVER_READ_FAILS = 875;
    public static final int CIBPAD_ERROR_STEPOVER_SAVEDOC = 876;
    public static final int CIBPAD_ERROR_STEPOVER_SETSIGNDISPLAY = 879;
    public static final int CIBPAD_ERROR_STEPOVER_SIGNATURAPI = 864;
    public static final int CIBPAD_ERROR_STEPOVER_SIGNATURE_API_OCX = 882;
    public static final int CIBPAD_ERROR_STEPOVER_SIGNATURLIC = 871;
    public static final int CIBPAD_ERROR_STEPOVER_VERSION = 870;
    public static final int CIBPAD_ERROR_TRACE = 855;
    public static final int CIBPAD_ERROR_UNEXPECTED = 915;
    public static final int CIBPAD_ERROR_UNSUPPORTEDIMAGEFORMAT = 922;
    public static final int CIBPAD_MISSING_SIGN_API = 872;
    public static final int CIBPAD_SIGNTEC_NO_SIGNOTEC_PAD_AVAILABLE = 931;
    public static final String CIBPCL_PROP_HEADER = "PclHeader";
    public static final String CIBPCL_PROP_HEADERDATA = "PclHeaderData";
    public static final String CIBPCL_PROP_TRAILER = "PclTrailer";
    public static final String CIBPCL_PROP_TRAILERDATA = "PclTrailerData";
    public static final String CIBPCL_PROP_USE_SOFTFONTS = "UseSoftfonts";
    public static final String CIBPCL_PROP_PJLCOMMENT = "PjlComment";
    /**
     * CIBPDF_ERROR is 300, the lowest PDF code. The rest run up to 371, and 339 is the only unused
     * value in that span.
     */
    public static final int CIBPDF_ERROR = 300;
    public static final int CIBPDF_ERROR_ASSERTION = 301;
    public static final int CIBPDF_ERROR_BACKGROUND_NOT_ADDED = 366;
    public static final int CIBPDF_ERROR_CACHE = 320;
    public static final int CIBPDF_ERROR_CANTMERGEWITHPROPERTIES = 325;
    public static final int CIBPDF_ERROR_CERTIFICATE_CHAIN_INVALID = 332;
    public static final int CIBPDF_ERROR_CERTIFICATE_DATE_INVALID = 331;
    public static final int CIBPDF_ERROR_CERTIFICATE_FILE_NOT_FOUND = 307;
    public static final int CIBPDF_ERROR_CERTIFICATE_FILE_WRONG_FORMAT = 308;
    public static final int CIBPDF_ERROR_CERTIFICATE_NOT_TRUSTED = 333;
    public static final int CIBPDF_ERROR_CIBOCR_DATA_NOT_FOUND = 338;
    public static final int CIBPDF_ERROR_CIBOCR_DLL_NOT_FOUND = 336;
    public static final int CIBPDF_ERROR_CIBOCR_GENERAL_ERROR = 337;
    public static final int CIBPDF_ERROR_CIBRENDERER_LOAD = 361;
    public static final int CIBPDF_ERROR_CIBRENDERER_LOAD_INTERFACE = 362;
    public static final int CIBPDF_ERROR_CONCAT = 303;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA = 346;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_DICT_SIZE = 353;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_EMBEDDEDFILES = 367;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_ENCRYPTION = 368;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_FONT = 352;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_OCG = 351;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_RGB_CMYK = 348;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_TRANSAPRENCY = 347;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_UNSUPPORTED = 354;
    public static final int CIBPDF_ERROR_DATA = 310;
    public static final int CIBPDF_ERROR_DATAACCESS = 314;
    public static final int CIBPDF_ERROR_DATAACCESS_NODLL = 315;
    public static final int CIBPDF_ERROR_DATAACCESS_NOFUNCTION = 316;
    public static final int CIBPDF_ERROR_DLL = 313;
    public static final int CIBPDF_ERROR_EXTRACTING_ATTACHMENT = 360;
    public static final int CIBPDF_ERROR_FIELDNOTFOUND = 321;
    public static final int CIBPDF_ERROR_GENERAL_PDF_SIGNATURE_ERROR = 305;
    public static final int CIBPDF_ERROR_GENERAL_SIGNATURE_VALIDATE_ERROR = 334;
    public static final int CIBPDF_ERROR_INCOMPATIBLEACROFORMS = 329;
    public static final int CIBPDF_ERROR_INSTALLTEMPORARYFONT = 350;
    public static final int CIBPDF_ERROR_INSUFFICIENT_PRIVILEGES = 327;
    public static final int CIBPDF_ERROR_INVALIDEPDFPASSWORD = 328;
    public static final int CIBPDF_ERROR_INVALIDPASSWORD = 324;
    public static final int CIBPDF_ERROR_JBIG2_DECODE = 344;
    public static final int CIBPDF_ERROR_JBIG2_ENCODE = 345;
    public static final int CIBPDF_ERROR_JBIG2_EXCEPTION = 341;
    public static final int CIBPDF_ERROR_JBIG2_GENERAL = 340;
    public static final int CIBPDF_ERROR_JBIG2_INFO = 343;
    public static final int CIBPDF_ERROR_JBIG2_NODLL = 342;
    public static final int CIBPDF_ERROR_LINEARIZE = 311;
    public static final int CIBPDF_ERROR_MERGE = 302;
    public static final int CIBPDF_ERROR_NO_PDFA3_INPUT = 358;
    public static final int CIBPDF_ERROR_OPENSSL_DLL_NOT_FOUND = 306;
    public static final int CIBPDF_ERROR_OUTLINES_ADD_WRONG_FORMAT = 349;
    public static final int CIBPDF_ERROR_OWNERPASSWORD_REQUIRED = 326;
    public static final int CIBPDF_ERROR_PAGE_SELECTION_GIVES_NO_PAGES = 356;
    public static final int CIBPDF_ERROR_PARSE = 312;
    public static final int CIBPDF_ERROR_PATH_NOT_FOUND = 370;
    public static final int CIBPDF_ERROR_PDFMODULE = 371;
    public static final int CIBPDF_ERROR_PRINT = 304;
    public static final int CIBPDF_ERROR_RECORDSET_FAILED = 317;
    public static final int CIBPDF_ERROR_RECORDSET_NODATA = 319;
    public static final int CIBPDF_ERROR_RECORDSET_XPATH = 318;
    public static final int CIBPDF_ERROR_RENDERER_NOT_SUPPORTED = 365;
    public static final int CIBPDF_ERROR_RENDERING_FAILED = 364;
    public static final int CIBPDF_ERROR_SAVEOBJECT = 323;
    public static final int CIBPDF_ERROR_SETFIELDVALUE = 322;
    public static final int CIBPDF_ERROR_SIGNATURE_HAS_WRONG_FORMAT = 335;
    public static final int CIBPDF_ERROR_SIGNATURE_TYPE_UNSUPPORTED = 363;
    public static final int CIBPDF_ERROR_WRONG_CERTIFICATE_PASSWORD = 309;
    public static final int CIBPDF_ERROR_XFA_NOT_SUPPORTED = 369;
    public static final int CIBPDF_ERROR_ZUGFERD_EMBEDDED = 359;
    public static final int CIBPDF_ERROR_ZUGFERD_XML_HAS_INCORRECT_FORMAT = 357;
    public static final int CIBPDF_ERROR_ZUGPERD_XML_NOT_FIT_SCHEMA = 355;
    /**
     * This code, 330, carries the prefix CIBPDF_ERR_ rather than CIBPDF_ERROR_, so a search by the
     * longer prefix does not find it.
     */
    public static final int CIBPDF_ERR_SIGNATURE_INVALID = 330;

    /**
     * Several option groups share the value "None": EPDF replacements, hyperlink border, embedded
     * file output format, graphic compression, colour reduction and graphic replacements.
     * String.equals treats all of these as equal, so a value alone cannot tell which group it came
     * from. It only has meaning together with the option it is set for.
     */
    public static final String CIBPDF_OPT_EPDFREPLACEMENTS_NONE = "None";

    public static final String CIBPDF_OPT_EPDFREPLACEMENTS_DONOTADDPICTURETOGRAFIKINCLUDES = "DoNotAddPictureToGrafikIncludes";

    public static final String CIBPDF_OPT_EPDFREPLACEMENTS_ALL = "All";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_NONE = "None";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_FRAME = "Frame";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_UNDERLINED = "Underlined";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_DASHEDFRAME = "DashedFrame";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_DOTTEDFRAME = "DottedFrame";

    public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_NONE = "None";

    public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_FILE = "FormatFile";

    public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_EMBEDDED = "FormatEmbedded";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_NONE = "None";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG = "JPEG";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG = "ZlibJPEG";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICJPEG = "AutomaticJPEG";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICZLIBJPEG = "AutomaticZlibJPEG";

    public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_NONE = "None";

    public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_AUTOMATIC = "Automatic";

    public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_NONE = "None";

    public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_INCFILES = "IncludedFiles";

    public static final String CIBPDF_OPT_DOCPROPERTY_ENCODING_BASE64 = "Base64";

    /**
     * "UseNone" likewise serves both as an open mode and as a non-fullscreen page mode.
     */
    public static final String CIBPDF_OPT_OPEN_MODE_USENONE = "UseNone";

    public static final String CIBPDF_OPT_OPEN_MODE_USEOUTLINE = "UseOutlines";

    public static final String CIBPDF_OPT_OPEN_MODE_USETHUMBS = "UseThumbs";

    public static final String CIBPDF_OPT_OPEN_MODE_FULLSCREEN = "FullScreen";

    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USENONE = "UseNone";

    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOC = "UseOC";

    public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_L2R = "L2R";

    public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_R2L = "R2L";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_STANDARD = "Standard";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_SINGLEPAGE = "SinglePage";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_ONECOLUMN = "OneColumn";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNLEFT = "TwoColumnLeft";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNRIGHT = "TwoColumnRight";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGELEFT = "TwoPageLeft";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGERIGHT = "TwoPageRight";

    public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_IMAGES = "FormatSearchablePdfConvertImages";

    public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_PAGES = "FormatSearchablePdfConvertPages";

    public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_AUTO = "FormatSearchablePdfConvertAuto";

    /**
     * Unlike the other options, the resolutions are ints. 0x60 is 96 and 0x258 is 600.
     */
    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_SCREEN = 0x60;

    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER = 0x258;

    /**
     * DEFAULT has the same value as PRINTER, 600, so a comparison against either constant matches
     * both. A setting of 600 cannot show whether the default or the printer resolution was meant.
     */
    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_DEFAULT = 0x258;

    /**
     * Zero marks leaving the resolution unchanged, so it has to stay distinct from every real
     * resolution above, and no actual resolution can be given as 0.
     */
    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_UNCHANGED = 0;
}
