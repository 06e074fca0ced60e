package de.torlalor.imageprocessing.swig;

/**
 * String constants for the image processing library: option values and
 * property keys for PDF output, such as open sizes, PDF/A and PDF versions,
 * rendering engines, encryption, permissions, fonts, signatures and search.
 */
public interface CibImageProcessingLibraryConstants {
	// General / Function
	public static final String CIBPDF_PROP_ENABLE_UNITTESTS = "Unittest";

	// properties to access data
	public static final String CIBPDF_PROP_DATA = "Data";		// CByteArray in ISO-8859-1 for stringcompatibility
	public static final String CIBPDF_PROP_DATAFILE_MEMORY_ADDRESSES = "DataFileMemoryAddresses";	// string for support of memory addresses

	/**
	 * Every value here is a compile-time constant, which Java copies into each class that uses it,
	 * so a changed value only reaches callers once they are recompiled. Values must stay distinct,
	 * since two constants with the same string would be the same key.
	 */
	public static final String CIBPDF_PROP_DATA_FILETYPE = "DataFileType";
	public static final String CIBPDF_PROP_DATA_XMLPATH = "DataXmlPath";
	public static final String CIBPDF_PROP_DATA_XSLFILENAME = "XslFilename";
	public static final String CIBPDF_PROP_MULTIOUTPUT = "MultiOutput";
	public static final String CIBPDF_PROP_MULTIDATA = "MultiData";
	public static final String CIBPDF_PROP_DATAFILENAME = "DataFilename";
	public static final String CIBPDF_PROP_OVERLAY = "Overlay";
	public static final String CIBPDF_PROP_IMAGE_TYPE = "ImageType";
	public static final String CIBPDF_PROP_FIRSTPAGE = "FirstPage";
	public static final String CIBPDF_PROP_LASTPAGE = "LastPage";
	public static final String CIBPDF_PROP_GENERATEDPAGECOUNT = "GeneratedPageCount";
	public static final String CIBPDF_PROP_GENERATED_DOCUMENT_COUNT = "GeneratedDocumentCount";
	public static final String CIBPDF_PROP_ANTIALIASING = "AntiAliasing";
    public static final String CIBPDF_PROP_INDDCANTIALIASING = "IndDCAntiAliasing";
	public static final String CIBPDF_PROP_ANNOTATIONS_FILENAME = "AnnotationsFilename";
	public static final String CIBPDF_PROP_OPEN_LAYOUT = "OpenLayout";
	public static final String CIBPDF_PROP_OPEN_MODE = "OpenMode";
	public static final String CIBPDF_PROP_OPEN_PAGEINDEX = "OpenPageIndex";
	/**
	 * Takes one of the CIBPDF_OPT_OPEN_SIZE values defined further down.
	 */
	public static final String CIBPDF_PROP_OPEN_SIZE = "OpenSize";
	public static final String CIBPDF_PROP_FONTSINFO = "FontsInfo";
	public static final String CIBPDF_PROP_FONTSUBSTITUTION = "FontSubstitution";
	public static final String CIBPDF_PROP_JOIN_HISTORY = "JoinHistory";
	public static final String CIBPDF_PROP_HIDDENPAGES = "HiddenPages";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDETOOLBAR = "HideToolbar";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEMENUBAR = "HideMenubar";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEWINDOWUI = "HideWindowUI";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_FITWINDOW = "FitWindow";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_CENTERWINDOW = "CenterWindow";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DISPLAYDOCTITLE = "DisplayDocTitle";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE = "NonFullScreenPageMode";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION = "Direction";
	public static final String CIBPDF_PROP_PREFIXDELIMITER = "PrefixDelimiter";
    public static final String CIBPDF_PROP_REQUESTED_PAGES_OUTPUT = "RequestedPages";
    public static final String CIBPDF_PROP_FAST_PAGES_OUTPUT = "FastPages";
    public static final String CIBPDF_PROP_FONT_OUTPUT_BEGINNING = "FontOutputBeginning";

	// PageInfo and property list
	public static final String CIBPDF_PROP_PAGEINFO = "PageInfo.";
	public static final String CIBPDF_PROP_GETPAGEINFO = "GetPageInfo";
	public static final String CIBPDF_PROP_IMAGESINFO = "ImagesInfo";

	// properties from context
	public static final String CIBPDF_PROP_EMBEDDEDFILEOUTPUTFORMAT = "EmbeddedFileOutputFormat"; // outputformat for embedded folder in folder when two level bursting is used

	// general
	public static final String CIBPDF_PROP_MAXRESOLUTION = "MaxResolution";
	public static final String CIBPDF_PROP_ENABLE_PATTERNS_SHADINGS = "EnablePatternsShadings";
	public static final String CIBPDF_PROP_COLOR_DITHERING = "ColorDithering";
	public static final String CIBPDF_PROP_IMAGE_SCALING = "ImageScaling";
	public static final String CIBPDF_PROP_IGNORETEMPORARYFONTFAILURE = "IgnoreTemporaryFontFailure"; // if set, failure of temporary fonts is ignored
	public static final String CIBPDF_PROP_PARTIAL_DOCUMENT_ALIGNMENT = "PartialDocumentAlignment"; // Aligns subsequent pdf-parts to landscape or rotates first landscape part/page to portrait
	public static final String CIBPDF_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace"; // Directory for cached resources
	public static final String CIBPDF_PROP_BOOKMARK_ALIGNMENT = "BookmarkAlignment"; // Alignment of bookmarks in pdf's

	// Rendering
	public static final String CIBPDF_PROP_RENDERINGENGINE = "RenderingEngine";
	/**
	 * Values that go with the RenderingEngine key above. CIBPDF_OPT_RE_DEFAULT below is one of
	 * them.
	 */
	public static final String CIBPDF_OPT_RE_INTERNAL   = "Internal";
	public static final String CIBPDF_OPT_RE_WINGDI	    = "WinGDI";
	public static final String CIBPDF_OPT_RE_CIBRENDERER = "CIBRenderer";
	public static final String CIBPDF_OPT_RE_CIBOCR = "CIBOcr";
	/**
	 * The default refers to the WinGDI constant rather than repeating its text, so it follows any
	 * change to that value. Being a compile-time constant too, it is copied into callers and keeps
	 * its old value there until they are recompiled.
	 */
	public static final String CIBPDF_OPT_RE_DEFAULT    = CIBPDF_OPT_RE_WINGDI;

	// OCR
	public static final String CIBPDF_PROP_HOCR_INPUT_DATA = "HocrInputData";
	public static final String CIBPDF_PROP_HOCR_OUTPUT_FILENAME = "HocrOutputFilename";
	
	// HyperLinks
	public static final String CIBPDF_PROP_HYPERLINK_BORDER = "HyperlinkBorder";
	public static final String CIBPDF_PROP_HYPERLINK_BORDERWIDTH = "HyperlinkBorderWidth";
	public static final String CIBPDF_PROP_HYPERLINK_BORDERCOLOR = "HyperlinkBorderColor";	

	// Data, embedded files, comments etc.
	public static final String CIBPDF_PROP_OUTLINES = "Outlines";
	public static final String CIBPDF_PROP_OUTLINESTYLES = "OutlineStyles";
	public static final String CIBPDF_PROP_OUTLINEFORMATS = "OutlineFormats";
	public static final String CIBPDF_PROP_OUTLINES_ADD = "OutlinesAdd";
	public static final String CIBPDF_PROP_OUTLINES_DELETE_EXISTING = "OutlinesDeleteExisting";

	public static final String CIBPDF_PROP_SEARCHTEXT= "PdfSearchText";
	public static final String CIBPDF_PROP_SEARCHCONTEXT= "PdfSearchContext";
	public static final String CIBPDF_PROP_SEARCHRESULT = "PdfSearchResult";
	public static final String CIBPDF_PROP_SEARCHFONT = "PdfSearchFont";
	public static final String CIBPDF_PROP_SEARCH_IGNORECASE= "PdfSearchIgnoreCase";
	public static final String CIBPDF_PROP_SEARCHRESULT_CONTEXT = "PdfSearchResultContext";
	public static final String CIBPDF_PROP_OUTPUTUSERPASSWORD = "OutputUserPassword";
	public static final String CIBPDF_PROP_OUTPUTOWNERPASSWORD = "OutputOwnerPassword";
	public static final String CIBPDF_PROP_ANALYZE = "PdfAnalyze";
	public static final String CIBPDF_PROP_BARCODE_INFO = "BarcodeInfo";		// One entry per found barcode (page.type (right,left) = content)
	public static final String CIBPDF_PROP_BARCODE_RANGE = "BarcodeRange";			// Detect only in this range upper right/left and lower right/left bounding box (Percent)

	public static final String CIBPDF_PROP_OCR_DEBUG = "OCRDebug";
	public static final String CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING = "FontsEmbeddedList";
	public static final String CIBPDF_PROP_SELECTEDFONTS_FORNOTEMBEDDING = "FontsNotEmbeddedList";

	/**
	 * Takes one of the CIBPDF_OPT_PDFVERSION values defined further down.
	 */
	public static final String CIBPDF_PROP_PDFVERSION = "PdfVersion";
	public static final String CIBPDF_PROP_PDFVERSION_INFO = "PdfVersionInfo";
	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_WIDTH_OVERLAP_PERCENT = "RedactAnnotationCharWidthOverlapPercent";
	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_HEIGHT_OVERLAP_PERCENT = "RedactAnnotationCharHeightOverlapPercent";
	public static final String CIBPDF_PROP_LAZY_PARSING = "LazyParsing";
	
	public static final String CIBPDF_PROP_PDF_SIGNATURE_APPEARANCE = "PdfSignatureAppearance";

	public static final String CIBPDF_PROP_ISEPDF = "IsEnhancedPdf";
	public static final String CIBPDF_PROP_ISCRYPTEDEPDF = "IsCryptedEnhancedPdf";
	public static final String CIBPDF_PROP_EPDFINFO = "EnhancedPdfInfo";
	public static final String CIBPDF_PROP_EPDFSETTINGS = "EnhancedPdfSettings";
	public static final String CIBPDF_PROP_EPDFREPLACEMENTS = "EnhancedPdfReplacements";
	public static final String CIBPDF_PROP_ISEMBEDDEDFILEEPDF = "IsEmbeddedFileEnhancedPdf";
	public static final String CIBPDF_PROP_ISCRYPTEDEMBEDDEDFILEEPDF = "IsCryptedEmbeddedFileEnhancedPdf";
	public static final String CIBPDF_PROP_EPDFREADME = "EnhancedPdfReadme";
	public static final String CIBPDF_PROP_EXTRACTEMBEDDEDFILEINFO = "ExtractEmbeddedFileInfo";
	public static final String CIBPDF_PROP_EMBEDDEDFILESINFO = "EmbeddedFilesInfo";
	public static final String CIBPDF_PROP_EMBEDDEDFILESINFOFILTER = "EmbeddedFilesInfoFilter";
	public static final String CIBPDF_PROP_EMBEDDEDFILEINFO = "EmbeddedFileInfo";

	public static final String CIBPDF_PROP_EXTRACT_XMP_METADATA = "ExtractXmpMetadata";
	
	public static final String CIBPDF_PROP_ENCRYPT_SECURITYBITS = "EncryptSecurityBits";
	public static final String CIBPDF_PROP_ENCRYPT_USERPASSWORD = "EncryptUserPassword";
	public static final String CIBPDF_PROP_ENCRYPT_OWNERPASSWORD = "EncryptOwnerPassword";
	public static final String CIBPDF_PROP_ENCRYPT_EPDFPASSWORD = "EncryptEnhancedPdfPassword";
	public static final String CIBPDF_PROP_ENCRYPT_DOCUMENTPASSWORD = "EncryptDocumentPassword";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEASSEMBLING = "EncryptEnableAssembling";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLECLIPBOARD = "EncryptEnableClipboard";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEMODIFYING = "EncryptEnableModifying";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEPRINTING = "EncryptEnablePrinting";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEEXTRACT = "EncryptEnableExtract";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLENOTES = "EncryptEnableNotes";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEFORMS = "EncryptEnableForms";

	public static final String CIBPDF_PROP_ENCRYPTION_LEVEL = "PdfEncryptionLevel";
	public static final String CIBPDF_PROP_ENCRYPTION_ALGORITHM = "PdfEncryptionAlgorithm";
	public static final String CIBPDF_PROP_SECURITY_METHOD = "PdfSecurityMethod";
	public static final String CIBPDF_PROP_OWNERPASSWORD_PRESENT = "PdfOwnerPasswordPresent";
	public static final String CIBPDF_PROP_PERMISSIONS = "PdfPermissions";
	public static final String CIBPDF_PROP_PERMISSION_ASSEMBLE = "PdfPermissionAssemble";
	public static final String CIBPDF_PROP_PERMISSION_COPY = "PdfPermissionCopy";
	public static final String CIBPDF_PROP_PERMISSION_PRINT = "PdfPermissionPrint";
	public static final String CIBPDF_PROP_PERMISSION_MODIFY = "PdfPermissionModify";
	public static final String CIBPDF_PROP_PERMISSION_FILL_FORM_FIELDS = "PdfPermissionFillFormFields";
	public static final String CIBPDF_PROP_PERMISSION_MODIFY_ANNOTATIONS = "PdfPermissionModifyAnnotations";
	public static final String CIBPDF_PROP_PERMISSION_CONTENT_ACCESS = "PdfPermissionContentAccess";

	public static final String CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS = "ApplyRedactAnnotations";
	public static final String CIBPDF_PROP_PDFCOLLECTION = "PdfCollection";
	/**
	 * The trailing dot is part of this value, as with "PageInfo." and most Field entries below.
	 * Removing it changes every key built by appending a name to it.
	 */
	public static final String CIBPDF_PROP_DOCPROPERTY = "PdfDocProperty.";
	public static final String CIBPDF_PROP_DOCPROPERTIES = "PdfDocProperties";
	public static final String CIBPDF_PROP_DOCPROPERTY_ENCODING = "PdfDocPropertyEncoding";
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST = "PrintCommentList";
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_TYPES = "PrintCommentListTypes";
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_EMPTY = "PrintCommentListEmpty";
	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION = "ImagePdfCreation";
	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION_PRESERVE_TEXT = "ImagePdfCreationPreserveText";
	public static final String CIBPDF_PROP_GETFIELDINFO = "GetFieldInfo";
	/**
	 * From here on most Field keys end in a dot and are distinct from the dotless GetFieldInfo and
	 * FieldNames keys. Keep each value exactly as written.
	 */
	public static final String CIBPDF_PROP_FIELDCAPTIONS = "FieldCaptions.";
	/**
	 * This value has no trailing dot, unlike FieldCaptions. and PageFieldNames. next to it. Adding
	 * one to match them would make it a different key.
	 */
	public static final String CIBPDF_PROP_FIELDNAMES = "FieldNames";
	public static final String CIBPDF_PROP_PAGEFIELDNAMES = "PageFieldNames.";
	public static final String CIBPDF_PROP_FIELDFLAGS = "FieldFlags.";
	public static final String CIBPDF_PROP_FIELDVALUE = "FieldValue.";
	public static final String CIBPDF_PROP_FIELDSTATES = "FieldStates.";
	public static final String CIBPDF_PROP_FIELDDEFAULTVALUE = "FieldDefaultValue.";
	public static final String CIBPDF_PROP_FIELDTYPE = "FieldType.";
	public static final String CIBPDF_PROP_FIELDDIMENSIONS = "FieldDimensions.";
	public static final String CIBPDF_PROP_FIELDPROPERTIES = "FieldProperties.";
	public static final String CIBPDF_PROP_FIELDOPTIONS = "FieldOptions.";
	public static final String CIBPDF_PROP_FIELDORDER = "FieldOrder.";
	public static final String CIBPDF_PROP_FIELDFONT = "FieldFont.";
	public static final String CIBPDF_PROP_FLATTEN_FORMFIELDS = "FlattenFormfields";
	public static final String CIBPDF_PROP_NEEDAPPEARANCES = "NeedAppearances";
	public static final String CIBPDF_PROP_ALLOW_PDF_PERMISSIONS = "AllowPdfPermissions";
	public static final String CIBPDF_PROP_CHECK_PDF_SIGNATURES = "CheckPdfSignatures";
	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE = "RemovePdfSignatures";
	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE = "RemovePdfSignaturesKeepAppearance";
	public static final String CIBPDF_PROP_SIGNATURE_TRUSTED_CERTIFICATES_DIRECTORY = "TrustedCertificatesDirectory";

	/**
	 * Option values for the OpenSize key. "Fit" and "FitH" are the names PDF uses for fitting the
	 * whole page into the window and for fitting its width.
	 */
	public static final String CIBPDF_OPT_OPEN_SIZE_STANDARD = "Standard";
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENFIT = "Fit";  // screen window
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENWIDTH = "FitH"; // screen window width
	/**
	 * Versions are kept as strings, not numbers. "1.7EL3" and "1.7EL8" cannot be parsed as
	 * decimals, so compare these as text.
	 */
	public static final String CIBPDF_OPT_PDFVERSION_12 = "1.2";
	public static final String CIBPDF_OPT_PDFVERSION_13 = "1.3";
	public static final String CIBPDF_OPT_PDFVERSION_14 = "1.4";
	public static final String CIBPDF_OPT_PDFVERSION_15 = "1.5";
	public static final String CIBPDF_OPT_PDFVERSION_16 = "1.6";
	public static final String CIBPDF_OPT_PDFVERSION_17 = "1.7";
	public static final String CIBPDF_OPT_PDFVERSION_17EL3 = "1.7EL3";
	public static final String CIBPDF_OPT_PDFVERSION_17EL8 = "1.7EL8";
	public static final String CIBPDF_OPT_PDFVERSION_20 = "2.0";

	/**
	 * Conformance names follow the PDF/A form of part number plus level. PDF/A-1 defines only
	 * levels a and b, which is why there is no 1u option.
	 */
	public static final String CIBPDF_OPT_PDFAVERSION1A = "PDF/A-1a";
	public static final String CIBPDF_OPT_PDFAVERSION1B = "PDF/A-1b";
	public static final String CIBPDF_OPT_PDFAVERSION2A = "PDF/A-2a";
	public static final String CIBPDF_OPT_PDFAVERSION2B = "PDF/A-2b";
	public static final String CIBPDF_OPT_PDFAVERSION2U = "PDF/A-2u";
	public static final String CIBPDF_OPT_PDFAVERSION3A = "PDF/A-3a";
	public static final String CIBPDF_OPT_PDFAVERSION3B = "PDF/A-3b";
	public static final String CIBPDF_OPT_PDFAVERSION3U = "PDF/A-3u";

	/**
	 * Unlike the other option values, these are lower case and contain spaces. They have to be
	 * matched exactly as written.
	 */
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NO_SIGNATURE = "no signature";
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NOT_IMPLEMENTED = "not implemented";

	/**
	 * All five keys share the "SignedDocument." prefix. New signature check keys need the same
	 * prefix to stay grouped with these.
	 */
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_IS_UNMODIFIED = "SignedDocument.DocumentIsUnmodified";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_DOCUMENT_SIGNATURE_DATE_IS_VALID = "SignedDocument.DocumentSignatureDateIsValid";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_IS_TRUSTED = "SignedDocument.CertificateIsTrusted";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_CHAIN_IS_VALID = "SignedDocument.CertificateChainIsValid";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_NOT_REVOKED = "SignedDocument.CertificateNotRevoked";

	public static final String CIBPDF_PROP_CERTIFICATE_FILENAME = "CertificateFilename";
	public static final String CIBPDF_PROP_CERTIFICATE_PASSWORD = "CertificatePassword";

	public static final String CIBPDF_PROP_FONTS_EMBEDDED = "FontsEmbedded";

	// OMR
	public static final String CIBPDF_PROP_REGION = "Region";
	public static final String CIBPDF_PROP_REGION_THRESHOLD = "RegionThreshold";
	public static final String CIBPDF_PROP_REGION_TEMPLATE = "RegionTemplate";
	public static final String CIBPDF_PROP_REGION_TEMPLATE_OUTPUT = "RegionTemplateOutput";

	// Images
	public static final String CIBPDF_PROP_RESOLUTIONTHRESHOLD = "ResolutionThreshold";
	public static final String CIBPDF_PROP_GRAPHIC_COMPRESSMETHOD = "GraphicCompressMethod";
	public static final String CIBPDF_PROP_GRAPHIC_JPEGQUALITY = "GraphicJpegQuality";
	public static final String CIBPDF_PROP_GRAPHIC_COLORREDUCTION = "GraphicColorReduction";
	public static final String CIBPDF_PROP_GRAPHIC_REDUNDANCYOPTIMIZATIONMAXSIZE = "GraphicRedundancyOptimizationMaxSize";
	public static final String CIBPDF_PROP_GRAPHIC_REPLACEMENTS = "GraficReplacements";
	public static final String CIBPDF_PROP_GRAPHIC_USEREDUNDANCYOPTIMIZATION = "GraphicUseRedundancyOptimization";
	public static final String CIBPDF_PROP_GRAPHIC_RESOLUTION = "GraphicResolution";
	public static final String CIBPDF_PROP_REGENERATEXMP = "RegenerateXMP";
	public static final String CIBPDF_PROP_PDFLINEARIZED = "PdfLinearized";
	public static final String CIBPDF_PROP_INCLUDE_INVISIBLE_TEXT = "IncludeInvisibleText";

	// PDF Print
	public static final String CIBPDF_PROP_PRINT_FONTCLEANUP_INTERVAL = "PdfPrintFontCleanupInterval";
	public static final String CIBPDF_PROP_PRINT_TIMEOUT = "PdfPrintTimeout";

	// Conversion of Office-Files
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_CONVERSION_MODE = "FormatSearchablePdfConversionMode";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_SHOW_TEXT = "FormatSearchablePdfShowText";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_TEXT_COLOR = "FormatSearchablePdfTextColor";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_DTD_FOLDER = "FormatSearchablePdfDTDFolder";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_LAYER_NAME = "FormatSearchablePdfLayerName";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REPLACE_TEXT = "FormatSearchablePdfReplaceText";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REMOVE_IMAGES = "FormatSearchablePdfRemoveImages";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_USE_ROTATION_HINT = "FormatSearchablePdfUseRotationHint";
	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_IN_DUPLEX = "InsertEmptyPageInDuplex";
	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_BETWEEN_RTFBOOKMARKS = "InsertEmptyPageBetweenRtfBookmarks";

	// Page
	public static final String CIBPDF_PROP_PAGE_XMP_METADATA = "PageXmpMetadata";

	// PDF/A
	public static final String CIBPDF_PROP_PDFA_FALLBACK = "PdfAFallback";
}
