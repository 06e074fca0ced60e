package de.torlalor.imageconvertion.swig;

/**
 * Constant names and values for the OCR, PDF, PCL and pad components of the CIB image conversion library.
 */
public interface CibImageFormatConvertionLibraryConstants {
	/* ###########################################################
	 * Constants for BIO PAD as CIB PAD and Signotec 
	 */
	// Errors
	public static final int CIBPAD_ERROR_INVALIDARGUMENT				= 851;	// Argument ist nicht vorhanden oder ungÃ¼ltig
	/**
	 * These values are compile-time constants, so Java copies them into every class that uses
	 * them. Changing a number has no effect on such a class until it is recompiled.
	 */
	public static final int CIBPAD_ERROR_PROPNOTREADABLE	 			= 852;	// Property nur schreibbar aber nicht lesbar
	/**
	 * The pad codes (851–931), OCR codes (950–970) and PDF codes (300–371) do not overlap, so an
	 * int code alone tells which component returned it. New codes should stay inside their own
	 * component's range to keep it that way.
	 */
	public static final int CIBPAD_ERROR_PROPNOTWRITEABLE	 			= 853;	// Property nur lesbar aber nicht schreibbar
	public static final int CIBPAD_ERROR_ASSERT						= 854;	// Assertion
	public static final int CIBPAD_ERROR_TRACE							= 855;	// Zugriff Trace Option, die aktuell nicht verfÃ¼gbar ist
	public static final int CIBPAD_ERROR_OPTIONNAME					= 856;	// Zugriff Option, die aktuell nicht verfÃ¼gbar ist
	public static final int CIBPAD_ERROR_OPTIONVALUE					= 857;	// Zugriff Option, die aktuell nicht verfÃ¼gbar ist
	public static final int CIBPAD_ERROR_BUFFERTOOSMALL				= 858;	// This error is returned, if the calling parameter "BufferSize" is too small.
	public static final int CIBPAD_ERROR_EXCEPTION						= 859;	// A generic C++ exception happened
	public static final int CIBPAD_ERROR_SIGNATURE_FAILS				= 860;	// generic error in bdCaptureSignature
	public static final int CIBPAD_ERROR_SAVEBIODATA					= 861;	// Error in saving signature biometric data
	public static final int CIBPAD_ERROR_DECOMPRESS_BIODATA			= 862;	// Error in decompressing biometric data from BioAPI framework 
	public static final int CIBPAD_ERROR_SAVEPIC						= 863;	// error in saving Signature Image to .gif file
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURAPI			= 864;	// Generic Signature API error: Signature API reported error
	public static final int CIBPAD_ERROR_NOT_AVAILABLE					= 865;	// Signature devices not available at present time
	public static final int CIBPAD_ERROR_SETTINGS						= 866;	// first part of registy path (HKLM/HKCU) was wrong in the Settingsfile
	public static final int CIBPAD_ERROR_PAD_SETTINGS					= 867;	// second part of registy path was wrong (HKLM/HKCU) in the Settingsfile
	public static final int CIBPAD_ERROR_NO_MEMORY						= 868;	// Signature API doesn't have enough memory to execute the operation requested.
	public static final int CIBPAD_ERROR_SIGNATURE_API					= 869;	// One of the signature API libraries was not found
	public static final int CIBPAD_ERROR_STEPOVER_VERSION				= 870;	// Version is not supported
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURLIC			= 871;	// Signature license denied
	public static final int CIBPAD_MISSING_SIGN_API						= 872;	// signature api does not exist or its functionality is not sufficient
	public static final int CIBPAD_ERROR_STEPOVER_PAD					= 873;	// Signature pad is not defined
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER				= 874;	// no driver is activated or the selected driver is not the driver used by the signature pad
	public static final int CIBPAD_ERROR_STEPOVER_READ_FAILS			= 875;	// error while reading pad data
	public static final int CIBPAD_ERROR_STEPOVER_SAVEDOC				= 876;	// error in method saveAsPDF()
	public static final int CIBPAD_ERROR_STEPOVER_DRAWSIGNATURE			= 877;	// error in methods setSignTextFormField() or drawSignature()
	public static final int CIBPAD_ERROR_STEPOVER_DOCCHANGED			= 878;	// document was changed - possibly by not using StepOver32Doc interface methods
	public static final int CIBPAD_ERROR_STEPOVER_SETSIGNDISPLAY		= 879;	// error during initialization of display position/width of signature image or text
	public static final int CIBPAD_ERROR_STEPOVER_GETSIGNNUM			= 880;	// error in getSignatureNum() - could not initialize index (i.e. resource constraints) 
	public static final int CIBPAD_ERROR_STEPOVER_LOADDOC				= 881;	// function was called either before the pad was initialized or after the pad was terminated
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURE_API_OCX		= 882;	// missing signature API or missing OCX 
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER_NOT_LOADED		= 883;	// no driver is activated for the selected pad
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_NOT_IMPL		= 884;	// stepOverPadType not implemented
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_UNKNOWN		= 885;	// stepOverPadType is unknown
	/**
	 * The numbers jump from 885 to 890 and then to 910. Nothing in this interface uses 886–889 or
	 * 891–909.
	 */
	public static final int CIBPAD_ERROR_NO_PADTYPE_FOUND				= 890; 	// a stepOver Variant shall be used, but no pad is found 
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNATURAPI			= 910;
	public static final int CIBPAD_ERROR_SIGNTEC_PAD					= 911;
	public static final int CIBPAD_ERROR_SIGNTEC_CAPTURE_FAILS			= 912;
	public static final int CIBPAD_ERROR_SIGNTEC_FAILED					= 913;
	public static final int CIBPAD_ERROR_SIGNTEC_NO_PAD_CONFIGURED		= 914;
	public static final int CIBPAD_ERROR_UNEXPECTED						= 915;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOSUPPORTED			= 916;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNORECOGNIZED		= 917;
	public static final int CIBPAD_ERROR_SIGNTEC_ANOTHERPADFOUND		= 918;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOTFOUND			= 919;
	public static final int CIBPAD_ERROR_INTERNALPROGRAMERROR			= 920;
	public static final int CIBPAD_ERROR_INITCOMERROR					= 921;
	public static final int CIBPAD_ERROR_UNSUPPORTEDIMAGEFORMAT			= 922;
	public static final int CIBPAD_ERROR_DIGSIGAPILICENCE				= 923;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKNOTFOUND			= 924;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKLICENCENOTVALID		= 925;
	public static final int CIBPAD_ERROR_SOFTPRO_FAILED					= 926;
	public static final int CIBPAD_ERROR_SIGNTEC_SOFTWARE				= 927;
	public static final int CIBPAD_ERROR_SIGNTEC_DIGSIG					= 928;
	public static final int CIBPAD_ERROR_SIGNTEC_SELECTDIALOGERROR		= 929;
	/**
	 * 930 is the last pad error. The next value, 931, is listed as an answer rather than an error,
	 * so a range test for pad errors has to stop at 930.
	 */
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNPAD_NO_PDFPOSSIBLE	= 930;
	// Answers
	public static final int CIBPAD_SIGNTEC_NO_SIGNOTEC_PAD_AVAILABLE	= 931; 	// No signotec pad is available 
	
	
	/* ###########################################################
	 * Constants for CIB OCR
	 */	
	public static final String 	CIBOCR2_PROP_INPUT_FILENAME 			= "InputFilename";
	/**
	 * Some OCR2 keys hold exactly the same string as the CIBOCR_PROP_ keys below ("InputFilename",
	 * "OutputFilename", "BarcodeValue"). The language key differs: "OCRLanguage" here, "Language"
	 * there.
	 */
	public static final String 	CIBOCR2_PROP_OUTPUT_FILENAME 			= "OutputFilename";
	public static final String 	CIBOCR2_PROP_OUTPUT_TYPE 				= "OutputType";
	public static final String 	CIBOCR2_PROP_MAX_THREADS_COUNT 			= "MaxThreadsCount";
	public static final String 	CIBOCR2_PROP_LANGUAGE 					= "OCRLanguage";
	public static final String 	CIBOCR2_PROP_CONFIGS					= "OCRConfigs";
	public static final String 	CIBOCR2_PROP_STATICTICS					= "OCRStatistics";
	public static final String 	CIBOCR2_PROP_OUTPUT_TEXT				= "OutputText";
	public static final String 	CIBOCR2_PROP_OUTPUT_TEXT_LENGTH			= "OutputTextLength";
	public static final String 	CIBOCR2_PROP_IMAGE_ROTATION_ANGLE		= "ImageRotationAngle";  // Rotation der Ausgabedatei
	/**
	 * Several constant names here do not match their key strings, for example PREPROCESSNAME is
	 * "Preprocess" and RECOGNITION_NAME is "Recognize". Only the string is the key, so search by
	 * the string when tracing where a property is read.
	 */
	public static final String 	CIBOCR2_PROP_PREPROCESSNAME				= "Preprocess";
	public static final String 	CIBOCR2_PROP_THINNING					= "Thinning";
	public static final String 	CIBOCR2_PROP_COLLISIONMODE				= "CollisionMode"; 		// modi
	/**
	 * The key string is "DataFolder", not anything matching DICTIONARY_WORKSPACE.
	 */
	public static final String 	CIBOCR2_PROP_DICTIONARY_WORKSPACE		= "DataFolder"; // Ordner fÃ¼r aktiven WÃ¶rterbÃ¼cher
	public static final String 	CIBOCR2_PROP_DISABLE_RECOGNITION		= "DisableRecognition"; // Deaktiviert die OCR
	public static final String 	CIBOCR2_PROP_RECOGNIZE_SEGMENTS			= "RecognizeSegments"; // Soll Segmentweise erkannt werden 
	public static final String 	CIBOCR2_PROP_RECOGNITION_NAME			= "Recognize";
	public static final String 	CIBOCR2_PROP_TEXT_FROM_HOCR				= "TextFromHOCR"; // Soll der Ergebnistext nachtrÃ¤glich focus-Text sein 
	public static final String 	CIBOCR2_PROP_TRACE_PREPROCESS_OUTPUT	= "TracePreprocessOutput";
	public static final String 	CIBOCR2_PROP_TRACE_RECOGNITION_OUTPUT	= "TraceRecognitionOutput";
	public static final String 	CIBOCR2_PROP_BARCODE_OUTPUT_NAME		= "BarcodeOutputFilename"; // Filename fÃ¼r barcodebilder
	public static final String 	CIBOCR2_PROP_BARCODE_OUTPUT_TYPE		= "BarcodeOutputType"; // Dateityp fÃ¼r barcodebilder
	/**
	 * The count key and the text key for barcodes are separate entries. BarcodeValueLength carries
	 * the number of barcodes, while BarcodeValue carries their texts.
	 */
	public static final String 	CIBOCR2_PROP_BARCODE_VALUE_LENGTH		= "BarcodeValueLength"; // Anzahl der gefundenen Barcodes
	public static final String 	CIBOCR2_PROP_BARCODE_VALUE				= "BarcodeValue"; // Texte der Barcodes
	public static final String 	CIBOCR2_PROP_CONTENT_FRAMES				= "ContentFrames"; // Contentframes als JSON
	public static final String 	CIBOCR2_PROP_ALTERNATIVE_SEGMENTATION	= "AlternativeSegmentation";
	public static final String 	CIBOCR2_PROP_SEGMENT_TO_REGIONS			= "SegmentToRegions";
	
	/*
	 * Errors
	 */
	// OCR
	public static final int CIBOCR_ERROR_JOBALREADYSTARTED				= 950; // Do not start a job that is already started
	/**
	 * OCR codes run from 950 to 970 with no gaps.
	 */
	public static final int CIBOCR_ERROR_NOIMAGESPECIFIED				= 951; // No image specified and no image found to be OCR'ed
	public static final int CIBOCR_ERROR_FAILEDLOADIMAGE				= 952; // Failed to load an image
	public static final int CIBOCR_ERROR_FAILEDLOADMEMIMAGE				= 953; // Failed to load an image from memory
	public static final int CIBOCR_ERROR_INVALIDPROPVALUE				= 954; // Invalid value for the property specified
	public static final int CIBOCR_ERROR_WRONGBARCODETYPE				= 955; // Most common: Try to read a Datamatrix Code with a Barcode_Lib
	public static final int CIBOCR_ERROR_FAILEDOPENFILEWRT				= 956; // Can't open special COM object
	public static final int CIBOCR_ERROR_MODINOTINSTALLED				= 957; // The MODI Object Library was not found on the system
	public static final int CIBOCR_ERROR_MODIERROR						= 958; // Error occurred in the MODI Object Library
	public static final int CIBOCR_ERROR_FILENOTFOUND					= 959; // The referenced file can not be found
	public static final int CIBOCR_ERROR_ERRORLOADTESSLIB				= 960; // Error while trying to load the Tesseract Library
	public static final int CIBOCR_ERROR_TESSERROR						= 961; // Error occurred in the Tesseract Library
	public static final int CIBOCR_ERROR_IMAGETYPERECFAILED				= 962; // Failed to analyze image type
	public static final int CIBOCR_ERROR_WRONGIMAGETYPE					= 963; // Image type does not match indication by file extension
	public static final int CIBOCR_ERROR_ERRORLOADCUNEIFORMLIB			= 964; // Error while trying to load the Cuneiform Library
	public static final int CIBOCR_ERROR_CUNEIFORMERROR					= 965; // Error occurred in the Cuneiform Library
	public static final int CIBOCR_ERROR_ERRORLOADFINEREADERLIB			= 966;
	public static final int CIBOCR_ERROR_FINEREADERERROR				= 967;
	public static final int CIBOCR_ERROR_ERRORLOADOMNIPAGELIB			= 968;
	public static final int CIBOCR_ERROR_OMNIPAGEERROR					= 969;
	public static final int CIBOCR_ERROR_ERROROUTPUTCODEPAGE			= 970;

	/*
	 * Options
	 */
	public static final String CIBOCR_OPT_LIBRARY_MODI					= "Modi";
	public static final String CIBOCR_OPT_LIBRARY_TESS					= "Tesseract";
	public static final String CIBOCR_OPT_LIBRARY_DMTX					= "Libdmtx";
	/**
	 * This is a barcode type value, not an OCR library name, although it sits with the library
	 * options.
	 */
	public static final String CIBOCR_OPT_BARCODE_DATAMATRIX			= "Datamatrix";

	/*
	 * Properties
	 */
	public static final String CIBOCR_PROP_INPUT_FILENAME 				= "InputFilename";			// String	
	/**
	 * The first two keys here are the same strings as the OCR2 input and output keys above. Either
	 * constant yields the same key.
	 */
	public static final String CIBOCR_PROP_OUTPUT_FILENAME 				= "OutputFilename";			// String
	public static final String CIBOCR_PROP_INPUT_MEMORYADDRESS 			= "InputMemoryAddress";		// IntPtr  ( Wenn != 0 wird dieser Input verwendet ) 
	public static final String CIBOCR_PROP_MEMORYOUTPUT_CALLBACK 		= "MemoryOutputCallback";	// Function<int, int>     : CallbackMethod f. Speicher-Output
	public static final String CIBOCR_PROP_MEMORYOUTPUT_USERDATA 		= "MemoryOutputUserdata";	// int
	public static final String CIBOCR_PROP_LANGUAGE		 				= "Language";				// String
	public static final String CIBOCR_PROP_BARCODE_TYPE	 				= "BarcodeType";			// String
	public static final String CIBOCR_PROP_BARCODE_VALUE 				= "BarcodeValue";			// String
	/**
	 * The timeout is in microseconds, so 5 seconds is 5000000. An int holds at most 2147483647,
	 * which is about 2147 seconds.
	 */
	public static final String CIBOCR_PROP_BARCODE_TIMEOUT				= "BarcodeTimeout";			// int (Mikroskunden)
	public static final String CIBOCR_PROP_OCR_REGION	 				= "OCRRegion";				// String         ( leer = ohne ) 
	public static final String CIBOCR_PROP_OCR_REGIONTEMPLATE	 		= "RegionTemplate";			// String         ( leer = ohne ) 
	public static final String CIBOCR_PROP_OCR_LIBRARY					= "OCRLibraryName";			// String         ( leer = ohne ) 
	public static final String CIBOCR_PROP_RESULT						= "OcrResult";				// String         ( leer = ohne ) 
	public static final String CIBOCR_PROP_WORKSPACE					= "WorkSpace";

	
	
	/* ###########################################################
	 * Constants for CibPDFLibrary
	 */	
	// Errors
	public static final int CIBPDF_ERROR							 			= 300;	// Unknown Error
	
	/**
	 * 300 is the unspecific PDF error, and the specific codes run from 301 to 371.
	 */
	public static final int CIBPDF_ERROR_ASSERTION							= 301; 	// Json Assertion
	public static final int CIBPDF_ERROR_MERGE								= 302;	// Error during Merge Operation
	public static final int CIBPDF_ERROR_CONCAT								= 303;	// Error during Concat Operation
	public static final int CIBPDF_ERROR_PRINT								= 304;	// Error during Print Operation
	public static final int CIBPDF_ERROR_GENERAL_PDF_SIGNATURE_ERROR		= 305;	// General Signature Error
	
	public static final int CIBPDF_ERROR_OPENSSL_DLL_NOT_FOUND				= 306;	// OpenSSL library could not be found
	public static final int CIBPDF_ERROR_CERTIFICATE_FILE_NOT_FOUND			= 307;	// Unable to find certificate
	public static final int CIBPDF_ERROR_CERTIFICATE_FILE_WRONG_FORMAT		= 308;	// File contains no certificate or does not have a PEM format
	public static final int CIBPDF_ERROR_WRONG_CERTIFICATE_PASSWORD			= 309;	// password to certificate is wrong
	
	public static final int CIBPDF_ERROR_DATA								= 310;	// Data Error 
	public static final int CIBPDF_ERROR_LINEARIZE							= 311;	// Linearize Error
	public static final int CIBPDF_ERROR_PARSE								= 312;
	public static final int CIBPDF_ERROR_DLL								= 313;	// Error loading library/module from DLL
	public static final int CIBPDF_ERROR_DATAACCESS							= 314;	// Requested recordset is not available
	public static final int CIBPDF_ERROR_DATAACCESS_NODLL					= 315;	// dll, that allows access to data is missing
	public static final int CIBPDF_ERROR_DATAACCESS_NOFUNCTION				= 316;	// Parameters are incorrect or data-access-dll is faulty 
	public static final int CIBPDF_ERROR_RECORDSET_FAILED					= 317;	// Failed to get one or more records (i.e. due to query is not correct)
	public static final int CIBPDF_ERROR_RECORDSET_XPATH					= 318;	// xpath incorrect 
	public static final int CIBPDF_ERROR_RECORDSET_NODATA					= 319;
	public static final int CIBPDF_ERROR_CACHE					  			= 320;
	public static final int CIBPDF_ERROR_FIELDNOTFOUND						= 321;	// Field not found in FORM-PDF to fill 
	public static final int CIBPDF_ERROR_SETFIELDVALUE						= 322;	// Setting the Value to the field failed but field exists
	
	public static final int CIBPDF_ERROR_SAVEOBJECT							= 323;	// save of object to disk failed
	public static final int CIBPDF_ERROR_INVALIDPASSWORD					= 324;	// invalid password for user
	public static final int CIBPDF_ERROR_CANTMERGEWITHPROPERTIES			= 325;	// Can't merge files with properties (Form)

	public static final int CIBPDF_ERROR_OWNERPASSWORD_REQUIRED				= 326;	// Tried to open a Document that is already properly encrypted using a special options set. At minimum an owner-password is required for further activities  
	public static final int CIBPDF_ERROR_INSUFFICIENT_PRIVILEGES			= 327;	// Owner password is not allowed to perform this specific action 
	public static final int CIBPDF_ERROR_INVALIDEPDFPASSWORD				= 328;	// error loading the password set for encrypting or decrypting a pdf-file
	
	public static final int CIBPDF_ERROR_INCOMPATIBLEACROFORMS				= 329;
	public static final int CIBPDF_ERR_SIGNATURE_INVALID					= 330; // signature cannot be validated

	public static final int CIBPDF_ERROR_CERTIFICATE_DATE_INVALID			= 331;	// signature is not valid because the certificate is not valid
	public static final int CIBPDF_ERROR_CERTIFICATE_CHAIN_INVALID			= 332;	// signature is not valid because it's certificate chain is not valid
	public static final int CIBPDF_ERROR_CERTIFICATE_NOT_TRUSTED			= 333;	// signature is not trusted

	public static final int CIBPDF_ERROR_GENERAL_SIGNATURE_VALIDATE_ERROR	= 334;	// SignatureError - maybe some revocation servers cannot be accessed while validating	
	public static final int CIBPDF_ERROR_SIGNATURE_HAS_WRONG_FORMAT			= 335;
	public static final int CIBPDF_ERROR_CIBOCR_DLL_NOT_FOUND				= 336;
	public static final int CIBPDF_ERROR_CIBOCR_GENERAL_ERROR				= 337;
	public static final int CIBPDF_ERROR_CIBOCR_DATA_NOT_FOUND				= 338;
	/**
	 * 339 is not assigned; the JBIG2 codes start at 340, right after the CIBOCR code 338.
	 */
	public static final int CIBPDF_ERROR_JBIG2_GENERAL						= 340;
	public static final int CIBPDF_ERROR_JBIG2_EXCEPTION					= 341;
	public static final int CIBPDF_ERROR_JBIG2_NODLL						= 342;
	public static final int CIBPDF_ERROR_JBIG2_INFO							= 343;
	public static final int CIBPDF_ERROR_JBIG2_DECODE						= 344;
	public static final int CIBPDF_ERROR_JBIG2_ENCODE						= 345;
	
	/**
	 * The PDF/A conversion codes are not contiguous: 346–348, 351–354, 367 and 368. A handler for
	 * conversion failures has to list all of them.
	 */
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA					= 346;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_TRANSAPRENCY		= 347;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_RGB_CMYK			= 348;
	public static final int CIBPDF_ERROR_OUTLINES_ADD_WRONG_FORMAT			= 349;
	public static final int CIBPDF_ERROR_INSTALLTEMPORARYFONT				= 350;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_OCG				= 351;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_FONT				= 352;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_DICT_SIZE			= 353;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_UNSUPPORTED		= 354;
	
	public static final int CIBPDF_ERROR_ZUGPERD_XML_NOT_FIT_SCHEMA		= 355;
	public static final int CIBPDF_ERROR_PAGE_SELECTION_GIVES_NO_PAGES	= 356;
	public static final int CIBPDF_ERROR_ZUGFERD_XML_HAS_INCORRECT_FORMAT	= 357;
	public static final int CIBPDF_ERROR_NO_PDFA3_INPUT					= 358;
	public static final int CIBPDF_ERROR_ZUGFERD_EMBEDDED				= 359;
	public static final int CIBPDF_ERROR_EXTRACTING_ATTACHMENT			= 360;
	
	/**
	 * Codes 361–371 were appended after the PDF/A block, so the order of codes is not grouped by
	 * topic.
	 */
	public static final int CIBPDF_ERROR_CIBRENDERER_LOAD				= 361;
	public static final int CIBPDF_ERROR_CIBRENDERER_LOAD_INTERFACE		= 362;
	public static final int CIBPDF_ERROR_SIGNATURE_TYPE_UNSUPPORTED		= 363;
	public static final int CIBPDF_ERROR_RENDERING_FAILED				= 364;
	public static final int CIBPDF_ERROR_RENDERER_NOT_SUPPORTED			= 365;
	public static final int CIBPDF_ERROR_BACKGROUND_NOT_ADDED			= 366;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_EMBEDDEDFILES	= 367;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_ENCRYPTION		= 368;
	public static final int CIBPDF_ERROR_XFA_NOT_SUPPORTED				= 369;
	public static final int CIBPDF_ERROR_PATH_NOT_FOUND					= 370;
	public static final int CIBPDF_ERROR_PDFMODULE						= 371;

	

	
	/*
	 * Options
	 */
	public static final String CIBPDF_OPT_DOCPROPERTY_ENCODING_BASE64					= "Base64";

	public static final String CIBPDF_OPT_HYPERLINK_BORDER_DASHEDFRAME					= "DashedFrame";
	/**
	 * "None" is the value in several groups: hyperlink border, EPDF replacements, graphic
	 * replacements, color reduction, compression and embedded file output. A bare "None" does not
	 * say which option it belongs to, so compare against the constant of the matching group.
	 */
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_NONE							= "None";
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_FRAME						= "Frame";
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_DOTTEDFRAME					= "DottedFrame";
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_UNDERLINED					= "Underlined";

	public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_AUTO			= "FormatSearchablePdfConvertAuto";
	public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_IMAGES			= "FormatSearchablePdfConvertImages";
	public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_PAGES			= "FormatSearchablePdfConvertPages";
	
	public static final String CIBPDF_OPT_EPDFREPLACEMENTS_DONOTADDPICTURETOGRAFIKINCLUDES = "DoNotAddPictureToGrafikIncludes";
	public static final String CIBPDF_OPT_EPDFREPLACEMENTS_ALL							= "All";
	public static final String CIBPDF_OPT_EPDFREPLACEMENTS_NONE							= "None";
	
	public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_INCFILES					= "IncludedFiles";
	public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_NONE						= "None";
	public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_AUTOMATIC				= "Automatic";
	public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_NONE					= "None";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_NONE							= "None";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG							= "JPEG";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICJPEG				= "AutomaticJPEG";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG						= "ZlibJPEG";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICZLIBJPEG			= "AutomaticZlibJPEG";
	/**
	 * Resolutions are long, unlike the int error codes. 0 means the resolution is left unchanged
	 * rather than being a real resolution.
	 */
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_UNCHANGED					= 0;
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_SCREEN						= 96;
	/**
	 * Going from 96 to 600 scales each axis by 6.25, which gives about 39 times the pixel count
	 * (6.25 × 6.25 = 39.0625).
	 */
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER						= 600;
	/**
	 * DEFAULT has the same value as PRINTER but is its own constant. Changing PRINTER does not
	 * move DEFAULT along with it.
	 */
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_DEFAULT						= 600;
	
	/**
	 * "UseNone" is also the value of the non-full-screen page mode option, so the string alone
	 * does not tell the two options apart.
	 */
	public static final String CIBPDF_OPT_OPEN_MODE_USENONE							= "UseNone";
	public static final String CIBPDF_OPT_OPEN_MODE_USEOUTLINE							= "UseOutlines";
	public static final String CIBPDF_OPT_OPEN_MODE_USETHUMBS							= "UseThumbs";
	public static final String CIBPDF_OPT_OPEN_MODE_FULLSCREEN							= "FullScreen";

	public static final String CIBPDF_OPT_OPEN_LAYOUT_STANDARD							= "Standard";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_SINGLEPAGE						= "SinglePage";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_ONECOLUMN							= "OneColumn";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNLEFT						= "TwoColumnLeft";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNRIGHT					= "TwoColumnRight";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGELEFT						= "TwoPageLeft";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGERIGHT						= "TwoPageRight";

	public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_R2L					= "R2L";
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_L2R					= "L2R";
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USENONE	= "UseNone";
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOC	= "UseOC";
	
	
	public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_NONE					= "None";
	public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_FILE					= "FormatFile";
	public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_EMBEDDED				= "FormatEmbedded";	
	

	
	
	
	/*
	 * Properties (JSONValue)
	 */
	public static final String CIBPCL_PROP_HEADER							= "PclHeader"; // String
	/**
	 * Header and trailer each have two keys: a String key and a ...Data key whose value is marked
	 * IntPtr.
	 */
	public static final String CIBPCL_PROP_HEADERDATA						= "PclHeaderData"; // IntPtr
	public static final String CIBPCL_PROP_TRAILER							= "PclTrailer"; // String
	public static final String CIBPCL_PROP_TRAILERDATA						= "PclTrailerData"; // IntPtr
	public static final String CIBPCL_PROP_PJLCOMMENT						= "PjlComment"; // String
	public static final String CIBPCL_PROP_USE_SOFTFONTS					= "UseSoftfonts"; // Boolean
}
