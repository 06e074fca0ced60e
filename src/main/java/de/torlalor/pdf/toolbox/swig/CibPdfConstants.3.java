package de.torlalor.pdf.toolbox.swig;

/**
 * String constants of the PDF toolbox: PDF open options, PDF/A and PDF version values,
 * rendering engine names, signed document states, and property keys.
 */
public interface CibPdfConstants {

	/**
	 * Every value here is a compile-time constant, so Java copies the text into each class that
	 * uses it. After changing a value, recompile those classes, or they keep the old text. The
	 * public, static and final modifiers are implied for interface fields.
	 */
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENFIT = "Fit";
	
	/**
	 * "Fit" (above) and "FitH" are PDF destination names. Fit shows the whole page in the window,
	 * and FitH fits the page width.
	 */
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENWIDTH = "FitH";

	public static final String CIBPDF_OPT_OPEN_SIZE_STANDARD = "Standard";
	
	/**
	 * PDF/A part 1 defines only levels a and b, so there is no "PDF/A-1u". Parts 2 and 3 add level
	 * u. Level a requires a tagged logical structure, u requires Unicode mapping of all text, and
	 * b covers visual appearance only.
	 */
	public static final String CIBPDF_OPT_PDFAVERSION1A = "PDF/A-1a" ;
	
	public static final String CIBPDF_OPT_PDFAVERSION1B = "PDF/A-1b" ;

	public static final String CIBPDF_OPT_PDFAVERSION2A = "PDF/A-2a" ;
	
	public static final String CIBPDF_OPT_PDFAVERSION2B = "PDF/A-2b" ;
	
	public static final String CIBPDF_OPT_PDFAVERSION2U = "PDF/A-2u" ;
	
	public static final String CIBPDF_OPT_PDFAVERSION3A = "PDF/A-3a" ;
	
	public static final String CIBPDF_OPT_PDFAVERSION3B = "PDF/A-3b" ;
	
	public static final String CIBPDF_OPT_PDFAVERSION3U = "PDF/A-3u" ;
	
	/**
	 * Versions are strings. Compared as strings they sort in version order: "1.2" < ... < "1.7" <
	 * "1.7EL3" < "1.7EL8" < "2.0", because "1.7" is a prefix of the EL values. Parsed as numbers,
	 * "1.7EL3" and "1.7EL8" fail, so numeric comparison cannot cover the whole set.
	 */
	public static final String CIBPDF_OPT_PDFVERSION_12 = "1.2" ;
	
	public static final String CIBPDF_OPT_PDFVERSION_13 = "1.3" ;

	public static final String CIBPDF_OPT_PDFVERSION_14 = "1.4" ;
	
	public static final String CIBPDF_OPT_PDFVERSION_15 = "1.5" ;
	
	public static final String CIBPDF_OPT_PDFVERSION_16 = "1.6" ;
	
	public static final String CIBPDF_OPT_PDFVERSION_17 = "1.7" ;
	
	public static final String CIBPDF_OPT_PDFVERSION_20 = "2.0" ;
	
	public static final String CIBPDF_OPT_PDFVERSION_17EL3 = "1.7EL3" ;
	
	public static final String CIBPDF_OPT_PDFVERSION_17EL8 = "1.7EL8" ;
	
	/**
	 * "UseOutlines" and "UseThumbs" are PDF page mode names, and the constant names tie them to
	 * CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE. That viewer preference applies when a
	 * document leaves full-screen mode.
	 */
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOUTLINE = "UseOutlines";
	
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USETHUMBS = "UseThumbs";	
	
	public static final String CIBPDF_OPT_RE_CIBRENDERER = "CIBRenderer";
	
	public static final String CIBPDF_OPT_RE_INTERNAL = "Internal";
	
	public static final String CIBPDF_OPT_RE_WINGDI = "WinGDI";
	
	public static final String CIBPDF_OPT_RE_CIBOCR = "CIBOcr";

	/**
	 * Holds the same text as CIBPDF_OPT_RE_WINGDI, so a setting of "WinGDI" matches both
	 * constants. Changing this value moves the default without renaming the WinGDI engine.
	 */
	public static final String CIBPDF_OPT_RE_DEFAULT = "WinGDI";

	public static final String CIBPDF_PROP_EVENT_NOTIFIER = "EventNotifier";
	
	/**
	 * String Property containing the resource path where to get DTDs for the conversion of a PDF to a searchable PDF.
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_DTD_FOLDER = "FormatSearchablePdfDTDFolder";
	
	/**
	 * String Property containing the mode how to handle replacing, removing, adding text in text content stream of
	 * incoming pdf to a searchable pdf.
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_CONVERSION_MODE = "FormatSearchablePdfConversionMode";
	
	/**
	 * Boolean property if true then text replacing is done.
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REPLACE_TEXT = "FormatSearchablePdfReplaceText";
	
	/**
	 * Boolean property if true then text is added on pdf pages to be able to make a searchable pdf.
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_SHOW_TEXT = "FormatSearchablePdfShowText";
	
	/**
	 * Boolean property if true then all images are removed.
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REMOVE_IMAGES = "FormatSearchablePdfRemoveImages";
	
	/**
	 * String property containing a text to use as ocg name for the pdf layer with ocr text results
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_LAYER_NAME = "FormatSearchablePdfLayerName";
	
	/**
	 * String property containing a code for a color which one is to use for the ocr text
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_TEXT_COLOR = "FormatSearchablePdfTextColor";
	
	/**
	 * Boolean property, if true then page rotation hint in incoming pdf values are used when adding ocr text.
	 * otherwise, only 0 deg rotation is assumed.
	 */
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_USE_ROTATION_HINT = "FormatSearchablePdfUseRotationHint";

	/**
	 * A separate key from CIBPDF_PROP_PERMISSIONS ("PdfPermissions") and from the single
	 * PdfPermission* keys further down.
	 */
	public static final String CIBPDF_PROP_ALLOW_PDF_PERMISSIONS = "AllowPdfPermissions";

	/**
	 * If true, save rendered Image to a given location.
	 */
	public static final String CIBPDF_PROP_ANALYZE = "PdfAnalyze";
	
	public static final String CIBPDF_PROP_ANNOTATIONS_FILENAME = "AnnotationsFilename";

	public static final String CIBPDF_PROP_ANTIALIASING = "AntiAliasing";

	public static final String CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS = "ApplyRedactAnnotations";

	public static final String CIBPDF_PROP_BARCODE_INFO = "BarcodeInfo";

	public static final String CIBPDF_PROP_BARCODE_RANGE = "BarcodeRange";

	public static final String CIBPDF_PROP_BOOKMARK_ALIGNMENT = "BookmarkAlignment";

	public static final String CIBPDF_PROP_CERTIFICATE_FILENAME = "CertificateFilename";

	public static final String CIBPDF_PROP_CERTIFICATE_PASSWORD = "CertificatePassword";

	/**
	 * If true, the signatures in the document or in the pages respectively are checked on open
	 * and on getting the page (for the page, if they are not already checked for the document).
	 */
	public static final String CIBPDF_PROP_CHECK_PDF_SIGNATURES = "CheckPdfSignatures";

	public static final String CIBPDF_PROP_COLOR_DITHERING = "ColorDithering";

	public static final String CIBPDF_PROP_CURRENT_PROGRESS = "CurrentProgress";

	public static final String CIBPDF_PROP_DATA = "Data";

	public static final String CIBPDF_PROP_DATAFILENAME = "DataFilename";

	public static final String CIBPDF_PROP_DATAFILE_MEMORY_ADDRESSES = "DataFileMemoryAddresses";

	public static final String CIBPDF_PROP_DATA_FILETYPE = "DataFileType";

	public static final String CIBPDF_PROP_DATA_XMLPATH = "DataXmlPath";

	public static final String CIBPDF_PROP_DATA_XSLFILENAME = "XslFilename";

	public static final String CIBPDF_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";

	public static final String CIBPDF_PROP_DOCPROPERTIES = "PdfDocProperties";

	/**
	 * The trailing dot is part of the key text, so "PdfDocProperty" without it is a different
	 * string. The same holds for every key below that ends in a dot.
	 */
	public static final String CIBPDF_PROP_DOCPROPERTY = "PdfDocProperty.";

	// Set encoding of document properties. ENCODING_UTF_16_BE or ENCODING_PDF_DOC_ENCODING as values only
	public static final String CIBPDF_PROP_DOCPROPERTY_ENCODING = "PdfDocPropertyEncoding";

	public static final String CIBPDF_PROP_EMBEDDEDFILEINFO = "EmbeddedFileInfo";

	public static final String CIBPDF_PROP_EMBEDDEDFILEOUTPUTFORMAT = "EmbeddedFileOutputFormat";

	public static final String CIBPDF_PROP_EMBEDDEDFILESINFO = "EmbeddedFilesInfo";

	public static final String CIBPDF_PROP_EMBEDDEDFILESINFOFILTER = "EmbeddedFilesInfoFilter";

	/**
	 * The key text is "Unittest", not the constant name.
	 */
	public static final String CIBPDF_PROP_ENABLE_UNITTESTS = "Unittest";

	public static final String CIBPDF_PROP_ENCRYPTION_ALGORITHM = "PdfEncryptionAlgorithm";

	public static final String CIBPDF_PROP_ENCRYPTION_LEVEL = "PdfEncryptionLevel";

	public static final String CIBPDF_PROP_ENCRYPT_DOCUMENTPASSWORD = "EncryptDocumentPassword";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEASSEMBLING = "EncryptEnableAssembling";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLECLIPBOARD = "EncryptEnableClipboard";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEEXTRACT = "EncryptEnableExtract";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEFORMS = "EncryptEnableForms";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEMODIFYING = "EncryptEnableModifying";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLENOTES = "EncryptEnableNotes";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEPRINTING = "EncryptEnablePrinting";

	public static final String CIBPDF_PROP_ENCRYPT_EPDFPASSWORD = "EncryptEnhancedPdfPassword";

	public static final String CIBPDF_PROP_ENCRYPT_OWNERPASSWORD = "EncryptOwnerPassword";

	public static final String CIBPDF_PROP_ENCRYPT_SECURITYBITS = "EncryptSecurityBits";

	public static final String CIBPDF_PROP_ENCRYPT_USERPASSWORD = "EncryptUserPassword";

	public static final String CIBPDF_PROP_EPDFINFO = "EnhancedPdfInfo";

	public static final String CIBPDF_PROP_EPDFREADME = "EnhancedPdfReadme";

	public static final String CIBPDF_PROP_EPDFREPLACEMENTS = "EnhancedPdfReplacements";

	public static final String CIBPDF_PROP_EPDFSETTINGS = "EnhancedPdfSettings";

	public static final String CIBPDF_PROP_EXTRACTEMBEDDEDFILEINFO = "ExtractEmbeddedFileInfo";

	public static final String CIBPDF_PROP_EXTRACT_XMP_METADATA = "ExtractXmpMetadata";

	/**
	 * The key text is "FastPages", shorter than the constant name. Only the text counts as the
	 * key.
	 */
	public static final String CIBPDF_PROP_FAST_PAGES_OUTPUT = "FastPages";

	/**
	 * The Field keys end in a dot, except CIBPDF_PROP_FIELDNAMES ("FieldNames"). Keep each value
	 * exactly as written, since a dot added or dropped gives a different key.
	 */
	public static final String CIBPDF_PROP_FIELDCAPTIONS = "FieldCaptions.";

	public static final String CIBPDF_PROP_FIELDDEFAULTVALUE = "FieldDefaultValue.";

	public static final String CIBPDF_PROP_FIELDDIMENSIONS = "FieldDimensions.";

	public static final String CIBPDF_PROP_FIELDFLAGS = "FieldFlags.";

	public static final String CIBPDF_PROP_FIELDFONT = "FieldFont.";

	public static final String CIBPDF_PROP_FIELDNAMES = "FieldNames";

	public static final String CIBPDF_PROP_FIELDOPTIONS = "FieldOptions.";

	public static final String CIBPDF_PROP_FIELDORDER = "FieldOrder.";

	public static final String CIBPDF_PROP_FIELDPROPERTIES = "FieldProperties.";

	public static final String CIBPDF_PROP_FIELDSTATES = "FieldStates.";

	public static final String CIBPDF_PROP_FIELDTYPE = "FieldType.";

	public static final String CIBPDF_PROP_FIELDVALUE = "FieldValue.";

	public static final String CIBPDF_PROP_FIRSTPAGE = "FirstPage";

	public static final String CIBPDF_PROP_FLATTEN_FORMFIELDS = "FlattenFormfields";

	public static final String CIBPDF_PROP_FONTSINFO = "FontsInfo";

	public static final String CIBPDF_PROP_FONTS_EMBEDDED = "FontsEmbedded";

	public static final String CIBPDF_PROP_FONT_OUTPUT_BEGINNING = "FontOutputBeginning";

	public static final String CIBPDF_PROP_FONTSUBSTITUTION = "FontSubstitution";

	public static final String CIBPDF_PROP_GENERATEDPAGECOUNT = "GeneratedPageCount";

	public static final String CIBPDF_PROP_GENERATED_DOCUMENT_COUNT = "GeneratedDocumentCount";

	public static final String CIBPDF_PROP_GETFIELDINFO = "GetFieldInfo";

	public static final String CIBPDF_PROP_GETPAGEINFO = "GetPageInfo";

	public static final String CIBPDF_PROP_GRAPHIC_COLORREDUCTION = "GraphicColorReduction";

	public static final String CIBPDF_PROP_GRAPHIC_COMPRESSMETHOD = "GraphicCompressMethod";

	public static final String CIBPDF_PROP_GRAPHIC_JPEGQUALITY = "GraphicJpegQuality";

	public static final String CIBPDF_PROP_GRAPHIC_REDUNDANCYOPTIMIZATIONMAXSIZE = "GraphicRedundancyOptimizationMaxSize";

	public static final String CIBPDF_PROP_GRAPHIC_REPLACEMENTS = "GraficReplacements";

	public static final String CIBPDF_PROP_GRAPHIC_RESOLUTION = "GraphicResolution";

	public static final String CIBPDF_PROP_GRAPHIC_USEREDUNDANCYOPTIMIZATION = "GraphicUseRedundancyOptimization";

	public static final String CIBPDF_PROP_HIDDENPAGES = "HiddenPages";

	public static final String CIBPDF_PROP_HOCR_INPUT_DATA = "HocrInputData";

	public static final String CIBPDF_PROP_HOCR_OUTPUT_FILENAME = "HocrOutputFilename";

	public static final String CIBPDF_PROP_HYPERLINK_BORDER = "HyperlinkBorder";

	public static final String CIBPDF_PROP_HYPERLINK_BORDERCOLOR = "HyperlinkBorderColor";

	public static final String CIBPDF_PROP_HYPERLINK_BORDERWIDTH = "HyperlinkBorderWidth";

	public static final String CIBPDF_PROP_IGNORETEMPORARYFONTFAILURE = "IgnoreTemporaryFontFailure";

	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION = "ImagePdfCreation";

	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION_PRESERVE_TEXT = "ImagePdfCreationPreserveText"; 
	
	public static final String CIBPDF_PROP_IMAGE_SCALING = "ImageScaling";

	public static final String CIBPDF_PROP_IMAGESINFO = "ImagesInfo";

	public static final String CIBPDF_PROP_IMAGE_TYPE = "ImageType";

	public static final String CIBPDF_PROP_INCLUDE_INVISIBLE_TEXT = "IncludeInvisibleText";

	public static final String CIBPDF_PROP_INDDCANTIALIASING = "IndDCAntiAliasing";

	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_BETWEEN_RTFBOOKMARKS = "InsertEmptyPageBetweenRtfBookmarks";
	
	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_IN_DUPLEX = "InsertEmptyPageInDuplex";

	public static final String CIBPDF_PROP_ISCRYPTEDEMBEDDEDFILEEPDF = "IsCryptedEmbeddedFileEnhancedPdf";

	public static final String CIBPDF_PROP_ISCRYPTEDEPDF = "IsCryptedEnhancedPdf";

	public static final String CIBPDF_PROP_ISEMBEDDEDFILEEPDF = "IsEmbeddedFileEnhancedPdf";

	public static final String CIBPDF_PROP_ISEPDF = "IsEnhancedPdf";

	public static final String CIBPDF_PROP_JOIN_HISTORY = "JoinHistory";

	public static final String CIBPDF_PROP_LASTPAGE = "LastPage";

	public static final String CIBPDF_PROP_LAZY_PARSING = "LazyParsing";

	public static final String CIBPDF_PROP_MAXRESOLUTION = "MaxResolution";

	public static final String CIBPDF_PROP_MULTIDATA = "MultiData";
	
	public static final String CIBPDF_PROP_MULTIOUTPUT = "MultiOutput";
	
	public static final String CIBPDF_PROP_ENABLE_PATTERNS_SHADINGS = "EnablePatternsShadings";

	public static final String CIBPDF_PROP_NEEDAPPEARANCES = "NeedAppearances";

	public static final String CIBPDF_PROP_OCR_DEBUG = "OCRDebug";
	
	public static final String CIBPDF_PROP_OPEN_LAYOUT = "OpenLayout";

	public static final String CIBPDF_PROP_OPEN_MODE = "OpenMode";
	
	public static final String CIBPDF_PROP_OPEN_SIZE = "OpenSize";

	public static final String CIBPDF_PROP_OPEN_PAGEINDEX = "OpenPageIndex";

	/**
	 * This value and the other OPEN_PREFERENCE values down to "HideWindowUI" have the same
	 * spelling as the PDF viewer preference entries. "HideMenubar" keeps the lower-case b used
	 * there.
	 */
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_CENTERWINDOW = "CenterWindow";
		
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE = "NonFullScreenPageMode";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION = "Direction";
		
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DISPLAYDOCTITLE = "DisplayDocTitle";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_FITWINDOW = "FitWindow";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEMENUBAR = "HideMenubar";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDETOOLBAR = "HideToolbar";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEWINDOWUI = "HideWindowUI";

	public static final String CIBPDF_PROP_OUTLINES = "Outlines";

	public static final String CIBPDF_PROP_OUTLINES_ADD = "OutlinesAdd";

	public static final String CIBPDF_PROP_OUTLINES_DELETE_EXISTING = "OutlinesDeleteExisting";

	public static final String CIBPDF_PROP_OUTLINEFORMATS = "OutlineFormats";

	public static final String CIBPDF_PROP_OUTLINESTYLES = "OutlineStyles";

	/**
	 * Separate keys from the Encrypt*Password keys above, even though both name owner and user
	 * passwords.
	 */
	public static final String CIBPDF_PROP_OUTPUTOWNERPASSWORD = "OutputOwnerPassword";

	public static final String CIBPDF_PROP_OUTPUTUSERPASSWORD = "OutputUserPassword";

	public static final String CIBPDF_PROP_OVERLAY = "Overlay";
	
	public static final String CIBPDF_PROP_OWNERPASSWORD_PRESENT = "PdfOwnerPasswordPresent";

	public static final String CIBPDF_PROP_PAGE_XMP_METADATA = "PageXmpMetadata";

	/**
	 * Ends in a dot, like the Field keys, while CIBPDF_PROP_FIELDNAMES does not. The two name
	 * lists are separate keys.
	 */
	public static final String CIBPDF_PROP_PAGEFIELDNAMES = "PageFieldNames.";

	/**
	 * Not the same key as CIBPDF_PROP_GETPAGEINFO ("GetPageInfo"). This one ends in a dot.
	 */
	public static final String CIBPDF_PROP_PAGEINFO = "PageInfo.";

	public static final String CIBPDF_PROP_PARTIAL_DOCUMENT_ALIGNMENT = "PartialDocumentAlignment";
	
	public static final String CIBPDF_PROP_PDFA_FALLBACK = "PdfAFallback";
	
	public static final String CIBPDF_PROP_PDFCOLLECTION = "PdfCollection";

	public static final String CIBPDF_PROP_PDFLINEARIZED = "PdfLinearized";

	public static final String CIBPDF_PROP_PDFVERSION_INFO = "PdfVersionInfo";

	public static final String CIBPDF_PROP_PDFVERSION = "PdfVersion";
	
	public static final String CIBPDF_PROP_PDF_SIGNATURE_APPEARANCE = "PdfSignatureAppearance";

	public static final String CIBPDF_PROP_SECURITY_METHOD = "PdfSecurityMethod";
	
	public static final String CIBPDF_PROP_PERMISSIONS = "PdfPermissions";
	
	public static final String CIBPDF_PROP_PERMISSION_ASSEMBLE = "PdfPermissionAssemble";
	
	public static final String CIBPDF_PROP_PERMISSION_MODIFY = "PdfPermissionModify";
	
	public static final String CIBPDF_PROP_PERMISSION_PRINT = "PdfPermissionPrint";
	
	public static final String CIBPDF_PROP_PERMISSION_COPY = "PdfPermissionCopy";
	
	public static final String CIBPDF_PROP_PERMISSION_MODIFY_ANNOTATIONS = "PdfPermissionModifyAnnotations";
	
	public static final String CIBPDF_PROP_PERMISSION_FILL_FORM_FIELDS = "PdfPermissionFillFormFields";
	
	public static final String CIBPDF_PROP_PERMISSION_CONTENT_ACCESS = "PdfPermissionContentAccess";

	public static final String CIBPDF_PROP_PREFIXDELIMITER = "PrefixDelimiter";

	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST = "PrintCommentList";

	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_EMPTY = "PrintCommentListEmpty";
	
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_TYPES = "PrintCommentListTypes";

	public static final String CIBPDF_PROP_PRINT_FONTCLEANUP_INTERVAL = "PdfPrintFontCleanupInterval";

	public static final String CIBPDF_PROP_PRINT_TIMEOUT = "PdfPrintTimeout";

	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_HEIGHT_OVERLAP_PERCENT = "RedactAnnotationCharHeightOverlapPercent";

	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_WIDTH_OVERLAP_PERCENT = "RedactAnnotationCharWidthOverlapPercent";
	
	public static final String CIBPDF_PROP_REGENERATEXMP = "RegenerateXMP";

	public static final String CIBPDF_PROP_REGION = "Region";

	public static final String CIBPDF_PROP_REGION_TEMPLATE = "RegionTemplate";

	public static final String CIBPDF_PROP_REGION_TEMPLATE_OUTPUT = "RegionTemplateOutput";

	public static final String CIBPDF_PROP_REGION_THRESHOLD = "RegionThreshold";

	/**
	 * The key text is plural, "RemovePdfSignatures", while the constant name is singular. The same
	 * applies to the KeepAppearance variant below.
	 */
	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE = "RemovePdfSignatures";

	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE = "RemovePdfSignaturesKeepAppearance";

	public static final String CIBPDF_PROP_REQUESTED_PAGES_OUTPUT = "RequestedPages";

	public static final String CIBPDF_PROP_RESOLUTIONTHRESHOLD = "ResolutionThreshold";

	public static final String CIBPDF_PROP_RENDERINGENGINE = "RenderingEngine";

	public static final String CIBPDF_PROP_SEARCHCONTEXT = "PdfSearchContext";
	
	public static final String CIBPDF_PROP_SEARCHFONT = "PdfSearchFont";

	public static final String CIBPDF_PROP_SEARCHRESULT = "PdfSearchResult";

	public static final String CIBPDF_PROP_SEARCHRESULT_CONTEXT = "PdfSearchResultContext";
	
	public static final String CIBPDF_PROP_SEARCHTEXT = "PdfSearchText";
	
	// 0: case sensitive, 1 case insensitive and 2 try case sensitive, then case insensitive.
	public static final String CIBPDF_PROP_SEARCH_IGNORECASE = "PdfSearchIgnoreCase";

	/**
	 * The key text is "FontsEmbeddedList", not the constant name. It is a separate key from
	 * CIBPDF_PROP_FONTS_EMBEDDED ("FontsEmbedded"), and the same holds for "FontsNotEmbeddedList"
	 * below.
	 */
	public static final String CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING = "FontsEmbeddedList";

	public static final String CIBPDF_PROP_SELECTEDFONTS_FORNOTEMBEDDING = "FontsNotEmbeddedList";

	// Signature verification
	// Set path to mutiple locations as Windows list. UTF-8 encoded certificates in DER or PEM form are recognized automatically
	public static final String CIBPDF_PROP_SIGNATURE_TRUSTED_CERTIFICATES_DIRECTORY = "TrustedCertificatesDirectory";
	
	// Result of signature verification
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_CHAIN_IS_VALID = "SignedDocument.CertificateChainIsValid"; 
	/**
	 * Uses the same "SignedDocument." prefix as the key above. The three verification results
	 * differ only in the text after the dot.
	 */
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_IS_TRUSTED = "SignedDocument.CertificateIsTrusted"; 
	// Not revoked means OCSP server response ocurred and that was negative. Not_Fulfilled otherwise.
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_NOT_REVOKED = "SignedDocument.CertificateNotRevoked"; 
	/**
	 * These two are state values, not property keys. They are lower case and contain spaces,
	 * unlike every key in this interface.
	 */
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NO_SIGNATURE = "no signature"; 
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NOT_IMPLEMENTED = "not implemented"; 

}
