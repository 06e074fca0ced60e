package de.torlalor.imageconvertion.swig;

// String constants that name PDF output options and properties.
public interface CibImageFormatConvertionLibraryConstants 
{
    /** PDF Version 1.4. */
    public static final String CIBPDF_OPT_PDFVERSION_14 = "1.4";
    /** PDF Version 1.5. */
    public static final String CIBPDF_OPT_PDFVERSION_15 = "1.5";
    /** PDF Version 1.6. */
    public static final String CIBPDF_OPT_PDFVERSION_16 = "1.6";
    /** PDF/A Version PDF/A-1a. */
    public static final String CIBPDF_OPT_PDFAVERSION1A = "PDF/A-1a";
    /** PDF/A Version PDF/A-1b. */
    public static final String CIBPDF_OPT_PDFAVERSION1B = "PDF/A-1b";
    /** display type of outlines. */
    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOUTLINE = "UseOutlines";
    /** standard open size. */
    public static final String CIBPDF_OPT_OPEN_SIZE_STANDARD = "Standard";
    /** screen fit open size. */
    public static final String CIBPDF_OPT_OPEN_SIZE_SCREENFIT = "Fit";
    /**
     * Every field here is a compile-time constant, so Java copies its text into each class that
     * uses it. After changing a value, recompile every user, or it keeps the old text. This key
     * differs from CIBPDF_PROP_DOCPROPERTY only in its ending, so the two are easy to swap by
     * mistake.
     */
    public static final String CIBPDF_PROP_DOCPROPERTIES = "PdfDocProperties";
    /**
     * The trailing dot is part of the key. CIBPDF_PROP_DOCPROPERTY also ends in a dot, and its
     * comment shows a name written after it, so removing the dot changes every key built from this
     * one.
     */
    public static final String CIBPDF_PROP_PAGEINFO = "PageInfo.";
    public static final String CIBPDF_PROP_ENABLE_UNITTESTS = "Unittest";
    public static final String CIBPDF_PROP_MULTIOUTPUT = "MultiOutput";
    /** Seperate prefix delimiter. */
    public static final String CIBPDF_PROP_PREFIXDELIMITER = "PrefixDelimiter";
    public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_WIDTH_OVERLAP_PERCENT = "RedactAnnotationCharWidthOverlapPercent";
    public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_HEIGHT_OVERLAP_PERCENT = "RedactAnnotationCharHeightOverlapPercent";
    /** ImageScaling property See ImageScaling options */
    public static final String CIBPDF_PROP_IMAGE_SCALING = "ImageScaling";
    public static final String CIBPDF_PROP_MULTIDATA = "MultiData";
    /** file name for imported annotations */
    public static final String CIBPDF_PROP_ANNOTATIONS_FILENAME = "AnnotationsFilename";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLENOTES = "EncryptEnableNotes";
    public static final String CIBPDF_PROP_CHECK_PDF_SIGNATURES = "CheckPdfSignatures";
    /** remove PDF signature but keep its appearance */
    public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE = "RemovePdfSignaturesKeepAppearance";
    /**
     * The dot here sits inside the key rather than at its end, so this is a complete name, not a
     * prefix. The three SignedDocument keys share it.
     */
    public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_IS_TRUSTED = "SignedDocument.CertificateIsTrusted";
    public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_NOT_REVOKED = "SignedDocument.CertificateNotRevoked";
    public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_CHAIN_IS_VALID = "SignedDocument.CertificateChainIsValid";
    public static final String CIBPDF_PROP_ALLOW_PDF_PERMISSIONS = "AllowPdfPermissions";
    public static final String CIBPDF_PROP_IMAGE_PDF_CREATION_PRESERVE_TEXT = "ImagePdfCreationPreserveText";
	/** determine which option(s) for the rasterization should be used. */ 
    public static final String CIBPDF_PROP_IMAGE_PDF_CREATION = "ImagePdfCreation";
    /**
     * The text drops the "Output" that the constant name carries.
     * CIBPDF_PROP_REQUESTED_PAGES_OUTPUT does the same.
     */
    public static final String CIBPDF_PROP_FAST_PAGES_OUTPUT = "FastPages";
    /**
     * This and the next constant are values rather than keys. They are lower case and contain a
     * space, which none of the keys here does, so keep the spelling and spacing exactly as
     * written.
     */
    public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NOT_IMPLEMENTED = "not implemented";
    public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NO_SIGNATURE = "no signature";
    public static final String CIBPDF_PROP_EXTRACT_XMP_METADATA = "ExtractXmpMetadata";
    public static final String CIBPDF_PROP_PAGE_XMP_METADATA = "PageXmpMetadata";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_DTD_FOLDER = "FormatSearchablePdfDTDFolder";
    /** filename of certificate. */
    public static final String CIBPDF_PROP_CERTIFICATE_FILENAME = "CertificateFilename";
    /**
     * Constants named EPDF spell it out as "EnhancedPdf" in their text. Search for that form when
     * looking for these keys.
     */
    public static final String CIBPDF_PROP_EPDFINFO = "EnhancedPdfInfo";
    public static final String CIBPDF_PROP_OVERLAY = "Overlay";
    /**
     * The text is spelled "Grafic", unlike the constant name and the other Graphic keys. The key
     * is this exact text, so correcting the spelling changes which property is addressed.
     */
    public static final String CIBPDF_PROP_GRAPHIC_REPLACEMENTS = "GraficReplacements";
    public static final String CIBPDF_PROP_GRAPHIC_COMPRESSMETHOD = "GraphicCompressMethod";
    public static final String CIBPDF_PROP_FONTS_EMBEDDED = "FontsEmbedded";
    public static final String CIBPDF_PROP_OUTLINES = "Outlines";
    public static final String CIBPDF_PROP_JOIN_HISTORY = "JoinHistory";
    /**
     * Differs from CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE only by the "KeepAppearance"
     * ending, so the two keys are easy to confuse.
     */
    public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE = "RemovePdfSignatures";
    public static final String CIBPDF_PROP_REGENERATEXMP = "RegenerateXMP";
    public static final String CIBPDF_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
    /** \match PDF Property names (-> PdfDocProperty.<i>propertyname</i>) */
    public static final String CIBPDF_PROP_DOCPROPERTY = "PdfDocProperty.";
    /** document property encoding */
    public static final String CIBPDF_PROP_DOCPROPERTY_ENCODING = "PdfDocPropertyEncoding";
    public static final String CIBPDF_PROP_EPDFSETTINGS = "EnhancedPdfSettings";
    public static final String CIBPDF_PROP_GRAPHIC_COLORREDUCTION = "GraphicColorReduction";
    /** the rendering engine used for rasterization. */
    public static final String CIBPDF_PROP_RENDERINGENGINE = "RenderingEngine";
	public static final String CIBPDF_PROP_IMAGE_TYPE = "ImageType";
    public static final String CIBPDF_PROP_EMBEDDEDFILEINFO = "EmbeddedFileInfo";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_USE_ROTATION_HINT = "FormatSearchablePdfUseRotationHint";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLECLIPBOARD = "EncryptEnableClipboard";
    public static final String CIBPDF_PROP_GRAPHIC_REDUNDANCYOPTIMIZATIONMAXSIZE = "GraphicRedundancyOptimizationMaxSize";
    public static final String CIBPDF_PROP_DATA = "Data";
    public static final String CIBPDF_PROP_RESOLUTIONTHRESHOLD = "ResolutionThreshold";
    public static final String CIBPDF_PROP_INDDCANTIALIASING = "IndDCAntiAliasing";
    public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_TYPES = "PrintCommentListTypes";
    public static final String CIBPDF_PROP_ENCRYPT_USERPASSWORD = "EncryptUserPassword";
    public static final String CIBPDF_PROP_FONTSINFO = "FontsInfo";
    public static final String CIBPDF_PROP_EPDFREADME = "EnhancedPdfReadme";
    public static final String CIBPDF_PROP_OCR_DEBUG = "OCRDebug";
    public static final String CIBPDF_PROP_EMBEDDEDFILEOUTPUTFORMAT = "EmbeddedFileOutputFormat";

    public static final String CIBPDF_PROP_ENCRYPT_ENABLEPRINTING = "EncryptEnablePrinting";
    public static final String CIBPDF_PROP_EPDFREPLACEMENTS = "EnhancedPdfReplacements";
    public static final String CIBPDF_PROP_GRAPHIC_USEREDUNDANCYOPTIMIZATION = "GraphicUseRedundancyOptimization";
    public static final String CIBPDF_PROP_ISCRYPTEDEPDF = "IsCryptedEnhancedPdf";
    public static final String CIBPDF_PROP_BARCODE_INFO = "BarcodeInfo";
    public static final String CIBPDF_PROP_GENERATEDPAGECOUNT = "GeneratedPageCount";
    /** PDF Version 1.7. */
    public static final String CIBPDF_OPT_PDFVERSION_17 = "1.7";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEASSEMBLING = "EncryptEnableAssembling";
    public static final String CIBPDF_PROP_IGNORETEMPORARYFONTFAILURE = "IgnoreTemporaryFontFailure";
    public static final String CIBPDF_PROP_LAZY_PARSING = "LazyParsing";
    /**
     * The text is "FontsEmbeddedList", not a form of the constant name. It differs from
     * CIBPDF_PROP_FONTS_EMBEDDED only by its suffix and pairs with "FontsNotEmbeddedList".
     */
    public static final String CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING = "FontsEmbeddedList";
    public static final String CIBPDF_PROP_ANTIALIASING = "AntiAliasing";
    /**
     * The search keys all begin with "PdfSearch", including CIBPDF_PROP_SEARCHRESULT_CONTEXT, even
     * though the constant names do not.
     */
    public static final String CIBPDF_PROP_SEARCHCONTEXT = "PdfSearchContext";
    public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_IN_DUPLEX = "InsertEmptyPageInDuplex";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_LAYER_NAME = "FormatSearchablePdfLayerName";
    public static final String CIBPDF_PROP_HYPERLINK_BORDERWIDTH = "HyperlinkBorderWidth";
    public static final String CIBPDF_PROP_EXTRACTEMBEDDEDFILEINFO = "ExtractEmbeddedFileInfo";
    public static final String CIBPDF_PROP_EMBEDDEDFILESINFOFILTER = "EmbeddedFilesInfoFilter";
    public static final String CIBPDF_PROP_HOCR_INPUT_DATA = "HocrInputData";
    public static final String CIBPDF_PROP_LASTPAGE = "LastPage";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEEXTRACT = "EncryptEnableExtract";
    /**
     * The constant name ties this value to CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE,
     * alongside "UseOutlines". These option and preference names match names used by the PDF
     * format for page mode and viewer preferences.
     */
    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USETHUMBS = "UseThumbs";
    /* PDF Permission values */
    /** modify annotations. */
    public static final String CIBPDF_PROP_PERMISSION_MODIFY_ANNOTATIONS = "PdfPermissionModifyAnnotations";
    /** allow printing of the file. */
    public static final String CIBPDF_PROP_PERMISSION_PRINT = "PdfPermissionPrint";
    /**
     * The permission keys all begin with "PdfPermission". CIBPDF_PROP_PERMISSIONS is the plural
     * "PdfPermissions" with no suffix, so it is a separate key.
     */
    public static final String CIBPDF_PROP_PERMISSION_FILL_FORM_FIELDS = "PdfPermissionFillFormFields";
    public static final String CIBPDF_PROP_PRINT_TIMEOUT = "PdfPrintTimeout";
    public static final String CIBPDF_PROP_HOCR_OUTPUT_FILENAME = "HocrOutputFilename";
    public static final String CIBPDF_PROP_REGION = "Region";
    public static final String CIBPDF_PROP_ISEPDF = "IsEnhancedPdf";
    public static final String CIBPDF_PROP_ENABLE_PATTERNS_SHADINGS = "EnablePatternsShadings";
    public static final String CIBPDF_PROP_IMAGESINFO = "ImagesInfo";
    /** apply redactions on input pdf. */
    public static final String CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS = "ApplyRedactAnnotations";
    public static final String CIBPDF_PROP_GRAPHIC_JPEGQUALITY = "GraphicJpegQuality";
    /** include text placed in invisible layer. */
	public static final String CIBPDF_PROP_INCLUDE_INVISIBLE_TEXT = "IncludeInvisibleText";
    public static final String CIBPDF_PROP_GRAPHIC_RESOLUTION = "GraphicResolution";
    public static final String CIBPDF_PROP_ENCRYPT_OWNERPASSWORD = "EncryptOwnerPassword";
    public static final String CIBPDF_PROP_PDFCOLLECTION = "PdfCollection";
    public static final String CIBPDF_PROP_FONTSUBSTITUTION = "FontSubstitution";
    public static final String CIBPDF_OPT_RE_CIBOCR = "CIBOcr";
    /** OpenPageIndex property. */
    public static final String CIBPDF_PROP_OPEN_PAGEINDEX = "OpenPageIndex";
    public static final String CIBPDF_PROP_COLOR_DITHERING = "ColorDithering";
    public static final String CIBPDF_PROP_PARTIAL_DOCUMENT_ALIGNMENT = "PartialDocumentAlignment";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEFORMS = "EncryptEnableForms";
    public static final String CIBPDF_PROP_BARCODE_RANGE = "BarcodeRange";
    public static final String CIBPDF_PROP_OUTLINEFORMATS = "OutlineFormats";
    public static final String CIBPDF_PROP_FLATTEN_FORMFIELDS = "FlattenFormfields";
    public static final String CIBPDF_PROP_SEARCHTEXT = "PdfSearchText";
    public static final String CIBPDF_PROP_PERMISSION_ASSEMBLE = "PdfPermissionAssemble";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_CONVERSION_MODE = "FormatSearchablePdfConversionMode";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REMOVE_IMAGES = "FormatSearchablePdfRemoveImages";
    public static final String CIBPDF_PROP_DATA_FILETYPE = "DataFileType";
    public static final String CIBPDF_PROP_ENCRYPT_SECURITYBITS = "EncryptSecurityBits";
    public static final String CIBPDF_PROP_SEARCHFONT = "PdfSearchFont";
    public static final String CIBPDF_PROP_HYPERLINK_BORDERCOLOR = "HyperlinkBorderColor";
    public static final String CIBPDF_PROP_OUTLINESTYLES = "OutlineStyles";
    public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_BETWEEN_RTFBOOKMARKS = "InsertEmptyPageBetweenRtfBookmarks";
    public static final String CIBPDF_PROP_FIELDNAMES = "FieldNames";
    /** try to add new bookmarks list to already present entries. */
    public static final String CIBPDF_PROP_OUTLINES_ADD = "OutlinesAdd";
	public static final String CIBPDF_PROP_FONT_OUTPUT_BEGINNING = "FontOutputBeginning";
    public static final String CIBPDF_PROP_DATAFILENAME = "DataFilename";
    public static final String CIBPDF_OPT_RE_WINGDI = "WinGDI";
    public static final String CIBPDF_PROP_PDF_SIGNATURE_APPEARANCE = "PdfSignatureAppearance";
    public static final String CIBPDF_PROP_PDFVERSION_INFO = "PdfVersionInfo";
    public static final String CIBPDF_PROP_PERMISSIONS = "PdfPermissions";
    public static final String CIBPDF_PROP_GETPAGEINFO = "GetPageInfo";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION = "Direction";
    public static final String CIBPDF_PROP_SEARCHRESULT_CONTEXT = "PdfSearchResultContext";
    /**
     * Ends in a dot, unlike CIBPDF_PROP_FIELDNAMES. The dot is part of the key and must stay.
     */
    public static final String CIBPDF_PROP_PAGEFIELDNAMES = "PageFieldNames.";
    /**
     * "FitH" begins with "Fit", the text of CIBPDF_OPT_OPEN_SIZE_SCREENFIT, so a check on the
     * leading characters alone cannot tell the two apart.
     */
    public static final String CIBPDF_OPT_OPEN_SIZE_SCREENWIDTH = "FitH";
    public static final String CIBPDF_PROP_CERTIFICATE_PASSWORD = "CertificatePassword";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDETOOLBAR = "HideToolbar";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_CENTERWINDOW = "CenterWindow";
    public static final String CIBPDF_PROP_PRINT_FONTCLEANUP_INTERVAL = "PdfPrintFontCleanupInterval";
    public static final String CIBPDF_PROP_BOOKMARK_ALIGNMENT = "BookmarkAlignment";
    public static final String CIBPDF_PROP_PERMISSION_CONTENT_ACCESS = "PdfPermissionContentAccess";
    /** allow copying of the file. */
    public static final String CIBPDF_PROP_PERMISSION_COPY = "PdfPermissionCopy";
    /**
     * Levels 2 and 3 have a "u" form that level 1 lacks. Within a level, the texts differ only in
     * their last character.
     */
    public static final String CIBPDF_OPT_PDFAVERSION2A = "PDF/A-2a";
    public static final String CIBPDF_OPT_PDFAVERSION2B = "PDF/A-2b";
    public static final String CIBPDF_OPT_PDFAVERSION2U = "PDF/A-2u";
    public static final String CIBPDF_OPT_PDFAVERSION3A = "PDF/A-3a";
    public static final String CIBPDF_OPT_PDFAVERSION3B = "PDF/A-3b";
    public static final String CIBPDF_OPT_PDFAVERSION3U = "PDF/A-3u";
    public static final String CIBPDF_OPT_PDFVERSION_12 = "1.2";
    public static final String CIBPDF_OPT_PDFVERSION_13 = "1.3";
    /**
     * Both extension forms begin with "1.7", so a check on the leading characters alone would
     * treat them as CIBPDF_OPT_PDFVERSION_17. The full set of version texts here runs from "1.2"
     * to "2.0".
     */
    public static final String CIBPDF_OPT_PDFVERSION_17EL3 = "1.7EL3";
    public static final String CIBPDF_OPT_PDFVERSION_17EL8 = "1.7EL8";
    public static final String CIBPDF_OPT_PDFVERSION_20 = "2.0";
    public static final String CIBPDF_OPT_RE_CIBRENDERER = "CIBRenderer";
    /**
     * Holds the same text as CIBPDF_OPT_RE_WINGDI, so a value read back cannot show whether the
     * default or WinGDI was chosen. Changing one of the two without the other makes them differ.
     */
    public static final String CIBPDF_OPT_RE_DEFAULT = "WinGDI";
    public static final String CIBPDF_OPT_RE_INTERNAL = "Internal";
    public static final String CIBPDF_PROP_ANALYZE = "PdfAnalyze";
    public static final String CIBPDF_PROP_DATAFILE_MEMORY_ADDRESSES = "DataFileMemoryAddresses";
    public static final String CIBPDF_PROP_DATA_XMLPATH = "DataXmlPath";
    /**
     * The text has no "Data" prefix, unlike the other CIBPDF_PROP_DATA keys, even though the
     * constant name has one.
     */
    public static final String CIBPDF_PROP_DATA_XSLFILENAME = "XslFilename";
    public static final String CIBPDF_PROP_EMBEDDEDFILESINFO = "EmbeddedFilesInfo";
    public static final String CIBPDF_PROP_ENCRYPTION_ALGORITHM = "PdfEncryptionAlgorithm";
    public static final String CIBPDF_PROP_ENCRYPTION_LEVEL = "PdfEncryptionLevel";
    public static final String CIBPDF_PROP_ENCRYPT_DOCUMENTPASSWORD = "EncryptDocumentPassword";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEMODIFYING = "EncryptEnableModifying";
    public static final String CIBPDF_PROP_ENCRYPT_EPDFPASSWORD = "EncryptEnhancedPdfPassword";
    /**
     * This key and the following Field keys up to FieldValue all end in a dot, like
     * CIBPDF_PROP_DOCPROPERTY, so each is meant to have further text written after it.
     * CIBPDF_PROP_FIELDNAMES and CIBPDF_PROP_GETFIELDINFO have no dot and are complete names.
     */
    public static final String CIBPDF_PROP_FIELDCAPTIONS = "FieldCaptions.";
    public static final String CIBPDF_PROP_FIELDDEFAULTVALUE = "FieldDefaultValue.";
    public static final String CIBPDF_PROP_FIELDDIMENSIONS = "FieldDimensions.";
    public static final String CIBPDF_PROP_FIELDFLAGS = "FieldFlags.";
    public static final String CIBPDF_PROP_FIELDFONT = "FieldFont.";
    public static final String CIBPDF_PROP_FIELDOPTIONS = "FieldOptions.";
    public static final String CIBPDF_PROP_FIELDORDER = "FieldOrder.";
    public static final String CIBPDF_PROP_FIELDPROPERTIES = "FieldProperties.";
    public static final String CIBPDF_PROP_FIELDSTATES = "FieldStates.";
    public static final String CIBPDF_PROP_FIELDTYPE = "FieldType.";
    public static final String CIBPDF_PROP_FIELDVALUE = "FieldValue.";
    public static final String CIBPDF_PROP_FIRSTPAGE = "FirstPage";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REPLACE_TEXT = "FormatSearchablePdfReplaceText";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_SHOW_TEXT = "FormatSearchablePdfShowText";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_TEXT_COLOR = "FormatSearchablePdfTextColor";
    public static final String CIBPDF_PROP_GENERATED_DOCUMENT_COUNT = "GeneratedDocumentCount";
    public static final String CIBPDF_PROP_GETFIELDINFO = "GetFieldInfo";
    public static final String CIBPDF_PROP_HIDDENPAGES = "HiddenPages";
    public static final String CIBPDF_PROP_HYPERLINK_BORDER = "HyperlinkBorder";
    public static final String CIBPDF_PROP_ISCRYPTEDEMBEDDEDFILEEPDF = "IsCryptedEmbeddedFileEnhancedPdf";
    public static final String CIBPDF_PROP_ISEMBEDDEDFILEEPDF = "IsEmbeddedFileEnhancedPdf";
    public static final String CIBPDF_PROP_MAXRESOLUTION = "MaxResolution";
    public static final String CIBPDF_PROP_NEEDAPPEARANCES = "NeedAppearances";
    public static final String CIBPDF_PROP_OPEN_LAYOUT = "OpenLayout";
    public static final String CIBPDF_PROP_OPEN_MODE = "OpenMode";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_DISPLAYDOCTITLE = "DisplayDocTitle";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_FITWINDOW = "FitWindow";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEMENUBAR = "HideMenubar";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEWINDOWUI = "HideWindowUI";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE = "NonFullScreenPageMode";
    public static final String CIBPDF_PROP_OPEN_SIZE = "OpenSize";
    public static final String CIBPDF_PROP_OUTLINES_DELETE_EXISTING = "OutlinesDeleteExisting";
    /**
     * These output password keys are distinct from CIBPDF_PROP_ENCRYPT_OWNERPASSWORD and
     * CIBPDF_PROP_ENCRYPT_USERPASSWORD. The texts differ, so each one names a separate property.
     */
    public static final String CIBPDF_PROP_OUTPUTOWNERPASSWORD = "OutputOwnerPassword";
    public static final String CIBPDF_PROP_OUTPUTUSERPASSWORD = "OutputUserPassword";
    /**
     * A separate key from the password keys above. Its text begins with "Pdf", unlike
     * CIBPDF_PROP_OUTPUTOWNERPASSWORD.
     */
    public static final String CIBPDF_PROP_OWNERPASSWORD_PRESENT = "PdfOwnerPasswordPresent";
    public static final String CIBPDF_PROP_PDFA_FALLBACK = "PdfAFallback";
    public static final String CIBPDF_PROP_PDFLINEARIZED = "PdfLinearized";
    public static final String CIBPDF_PROP_PDFVERSION = "PdfVersion";
    public static final String CIBPDF_PROP_PERMISSION_MODIFY = "PdfPermissionModify";
    public static final String CIBPDF_PROP_PRINT_COMMENT_LIST = "PrintCommentList";
    public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_EMPTY = "PrintCommentListEmpty";
    public static final String CIBPDF_PROP_REGION_TEMPLATE = "RegionTemplate";
    public static final String CIBPDF_PROP_REGION_TEMPLATE_OUTPUT = "RegionTemplateOutput";
    public static final String CIBPDF_PROP_REGION_THRESHOLD = "RegionThreshold";
    public static final String CIBPDF_PROP_REQUESTED_PAGES_OUTPUT = "RequestedPages";
    public static final String CIBPDF_PROP_SEARCHRESULT = "PdfSearchResult";
    public static final String CIBPDF_PROP_SEARCH_IGNORECASE = "PdfSearchIgnoreCase";
    public static final String CIBPDF_PROP_SECURITY_METHOD = "PdfSecurityMethod";
    /**
     * Counterpart of CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING. Here too the text ends in "List"
     * rather than following the constant name.
     */
    public static final String CIBPDF_PROP_SELECTEDFONTS_FORNOTEMBEDDING = "FontsNotEmbeddedList";
    public static final String CIBPDF_PROP_SIGNATURE_TRUSTED_CERTIFICATES_DIRECTORY = "TrustedCertificatesDirectory";
}
