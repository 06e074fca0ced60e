package de.torlalor.imageconvertion.swig;

/**
 * String and integer constants for the image format conversion library:
 * property names for the COMOD, IPL and SVG settings, plus a few undefined-value markers.
 */
public interface CibImageFormatConvertionLibraryConstants {
  /**
   * All fields of an interface are implicitly public, static and final, and these are compile-time
   * constants, so javac copies their values into every class that uses them. After changing a
   * value, recompile every caller, or it keeps the old text. UNDEF_CHAR is the largest value an
   * unsigned 8-bit field can hold.
   */
  public final static int UNDEF_CHAR = 255;
  public final static int UNDEF_INT = -1;
  /**
   * Declared as int, not long. It widens to -1L when assigned to a long, so a comparison with a
   * long -1 still holds.
   */
  public final static int UNDEF_LONG = -1;
  /**
   * Negative, so it can never equal a position counted from 0.
   */
  public final static int UNDEF_CHARPOS = -42;
  /**
   * 65535 is the largest value an unsigned 16-bit field can hold, and it also fits in a Java char.
   */
  public final static int UNDEF_FONTNUMBER=65535;
    
  public final static String COMOD_PROP_EMFRESOLUTION = "EmfResolution";
  public final static String COMOD_PROP_ENCRYPT_METADATA = "EncryptMetadata";
  public final static String COMOD_PROP_ENCRYPT_PASSWORD = "EncryptPassword";
  public final static String COMOD_PROP_EPDF_EMBED_FILENAME = "EnhancedEmbedFilename";
  public final static String COMOD_PROP_EXTENDED_MEMORYOUTPUT_CALLBACK = "ExtendedMemoryOutputCallback";
  public final static String COMOD_PROP_EXTRACT_EMBEDDED_FILES = "ExtractEmbeddedFiles";
  public final static String COMOD_PROP_EXTRACT_IMAGES_CALLBACK = "ExtractImagesCallback";
  public final static String COMOD_PROP_EXTRACT_IMAGES_USERDATA = "ExtractImagesUserdata";
  public final static String COMOD_PROP_FILEFONTFILTER = "FileFontFilter";
  public final static String COMOD_PROP_FILTER_INFO = "FilterInfo";
  public final static String COMOD_PROP_FONTMASK = "FontMask";
  public final static String COMOD_PROP_FONTMASKVIOLATIONS = "FontMaskViolations";
  public final static String COMOD_PROP_FONTMASK_DRAWVIOLATIONS = "DrawFontMaskViolations";
  public final static String COMOD_PROP_FONTMASK_STOPONVIOLATION = "StopOnFontMaskViolation";
  public final static String COMOD_PROP_FONT_WORKSPACE = "FontWorkSpace";
  public final static String COMOD_PROP_FORMFIELD_CHECKBOXBACKCOLOR = "FormfieldCheckboxBackColor";
  public final static String COMOD_PROP_FORMFIELD_CHECKBOXBORDERCOLOR = "FormfieldCheckboxBorderColor";
  public final static String COMOD_PROP_FORMFIELD_DROPDOWNBACKCOLOR = "FormfieldDropdownBackColor";
  public final static String COMOD_PROP_FORMFIELD_DROPDOWNBORDERCOLOR = "FormfieldDropdownBorderColor";
  public final static String COMOD_PROP_FORMFIELD_INTERNALCHARCOUNT = "FormfieldInternalCharCount";
  public final static String COMOD_PROP_FORMFIELD_LISTBOXBACKCOLOR = "FormfieldListboxBackColor";
  public final static String COMOD_PROP_FORMFIELD_LISTBOXBORDERCOLOR = "FormfieldListBoxBorderColor";  
  public final static String COMOD_PROP_FORMFIELD_NAMEPREFIX = "FormfieldNamePrefix";
  public final static String COMOD_PROP_FORMFIELD_PUSHBUTTONBACKCOLOR = "FormfieldPushButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_PUSHBUTTONBORDERCOLOR = "FormfieldPushButtonBorderColor";
  public final static String COMOD_PROP_FORMFIELD_RADIOBUTTONBACKCOLOR = "FormfieldRadioButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_RADIOBUTTONBORDERCOLOR = "FormfieldRadioButtonBorderColor";
  public final static String COMOD_PROP_FORMFIELD_TEXTFIELDBACKCOLOR = "FormfieldTextfieldBackColor";
  public final static String COMOD_PROP_FORMFIELD_TEXTFIELDBORDERCOLOR = "FormfieldTextfieldBorderColor";
  public final static String COMOD_PROP_FORMFIELD_USEAUTOTEXTHEIGHT = "FormfieldUseAutoTextHeight";
  public final static String COMOD_PROP_FORMFIELD_USECHECKBOXBACKCOLOR = "FormfieldUseCheckboxBackColor";
  public final static String COMOD_PROP_FORMFIELD_USECHECKBOXBORDER = "FormfieldUseCheckboxBorder";  
  public final static String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTMAXCHARS = "FormfieldUseDefaultTextMaxChars";
  public final static String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTWIDTH = "FormfieldUseDefaultTextWidth";
  public final static String COMOD_PROP_FORMFIELD_USEDROPDOWNBACKCOLOR = "FormfieldUseDropdownBackColor";
  public final static String COMOD_PROP_FORMFIELD_USEDROPDOWNBORDER = "FormfieldUseDropdownBorder";
  public final static String COMOD_PROP_FORMFIELD_USEFIELDRESULTS = "FormfieldUseFieldResults";
  public final static String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNT = "FormfieldUseInternalCharCount";
  public final static String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNTMAXCHARS = "FormfieldUseInternalCharCountMaxChars";
  public final static String COMOD_PROP_FORMFIELD_USELISTBOXBACKCOLOR = "FormfieldUseListboxBackColor";
  public final static String COMOD_PROP_FORMFIELD_USELISTBOXBORDER = "FormfieldUseListBoxBorder";  
  public final static String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBACKCOLOR = "FormfieldUsePushButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBORDER = "FormfieldUsePushButtonBorder";
  public final static String COMOD_PROP_FORMFIELD_USERADIOBUTTONBACKCOLOR = "FormfieldUseRadioButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_USERADIOBUTTONBORDER = "FormfieldUseRadioButtonBorder";
  public final static String COMOD_PROP_FORMFIELD_USETEXTFIELDBACKCOLOR = "FormfieldUseTextfieldBackColor";
  public final static String COMOD_PROP_FORMFIELD_USETEXTFIELDBORDER = "FormfieldUseTextfieldBorder";  
  public final static String COMOD_PROP_GSDIBRESOLUTION = "GsDibResolution";
  public final static String COMOD_PROP_GSFONTDIR = "GsFontDir";
  public final static String COMOD_PROP_GSGRAPHICTYPE = "GsGraphicType";
  public final static String COMOD_PROP_GSLIBDIR = "GsLibDir";
  public final static String COMOD_PROP_GSWORKSPACE = "GsWorkspace";
  public final static String COMOD_PROP_INCLUDE_TEXT = "IncludeText";
  public final static String COMOD_PROP_INPUTDATA = "InputData";
  public final static String COMOD_PROP_INPUTDATALENGTH4 = "InputDataLength4";
  public final static String COMOD_PROP_INPUT_CODEPAGE = "InputCodepage";
  public final static String COMOD_PROP_INPUT_FILENAME = "InputFilename";
  public final static String COMOD_PROP_INPUT_FILETYPE = "InputFiletype";
  public final static String COMOD_PROP_INPUT_FORMAT = "InputFormat";
  public final static String COMOD_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
  /**
   * The key sent is "OutputMode", not a string built from the constant's name. Only the string
   * value matters, so the constant can be renamed without changing the key.
   */
  public final static String COMOD_PROP_JOBOUTPUTMODE = "OutputMode";
  /**
   * The dot is part of the key string. It is not a separator that Java code here splits on.
   */
  public final static String COMOD_PROP_JOB_INFO_STATUS = "JobInfo.Status";
  public final static String COMOD_PROP_LIBRARYFILENAME_CHART = "LibraryFilenameChart";
  public final static String COMOD_PROP_LIBRARY_NAME_SUFFIX = "LibraryNameSuffix";
  public final static String COMOD_PROP_LICENSE_COMPANY = "LicenseCompany";
  public final static String COMOD_PROP_LICENSE_GROUP = "LicenseGroup";
  public final static String COMOD_PROP_LICENSE_INFO = "LicenseInfo";
  public final static String COMOD_PROP_LICENSE_KEY = "LicenseKey";
  /**
   * The key text is "ProductLicense", not "LicenseValue".
   */
  public final static String COMOD_PROP_LICENSE_VALUE = "ProductLicense";
  public final static String COMOD_PROP_LOGO_FILENAME = "LogoFilename";
  public final static String COMOD_PROP_MAIL_ATTACHMENTS = "MailAttachments";
  public final static String COMOD_PROP_MAIL_AVAILABLE = "MailAvailable";
  public final static String COMOD_PROP_MAIL_BCC_RECIPIENT = "MailBCCRecipient";
  public final static String COMOD_PROP_MAIL_CC_RECIPIENT = "MailCCRecipient";
  public final static String COMOD_PROP_MAIL_DIALOG = "MailDialog";
  public final static String COMOD_PROP_MAIL_LOGONDIALOG = "MailLogonDialog";
  public final static String COMOD_PROP_MAIL_NOTETEXT = "MailNoteText";
  public final static String COMOD_PROP_MAIL_ORIGINATOR = "MailOriginator";
  public final static String COMOD_PROP_MAIL_RECIPIENT = "MailRecipient";
  public final static String COMOD_PROP_MAIL_RESOLVENAME = "MailResolveName";
  public final static String COMOD_PROP_MAIL_SUBJECT = "MailSubject";
  public final static String COMOD_PROP_MAX_EXECUTIONTIME = "MaxExecutionTime";
  public final static String COMOD_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";
  public final static String COMOD_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";
  public final static String COMOD_PROP_METAFILENAME = "MetaFilename";
  public final static String COMOD_PROP_MINUMUM_OUTPUT_GAP = "MinOutputGap";
  public final static String COMOD_PROP_MODULEVERSION = "ModuleVersion";
  public final static String COMOD_PROP_MULTIRTF_ERROR = "MultiRtfError";
  public final static String COMOD_PROP_MULTIRTF_INDEX = "MultiRtfIndex";
  public final static String COMOD_PROP_MULTIRTF_NUMPAGING = "MultiRtfNumPaging";
  public final static String COMOD_PROP_MULTIRTF_PENDING = "MultiRtfPending";
  public final static String COMOD_PROP_MULTIRTF_POSITION = "MultiRtfPosition";
  public final static String COMOD_PROP_MULTIRTF_SINGLEOUTPUT = "MultiRtfSingleOutput";
  public final static String COMOD_PROP_NATIONAL_DIGITS = "NationalDigits";
  public final static String COMOD_PROP_NEEDAPPEARANCES_SIGNATURE_WIDGETS = "NeedAppearancesSignatureWidgets";
  public final static String COMOD_PROP_OUTPUTFILENAME_DOCPROP = "OutputFilenameDocProperty";
  /**
   * The output codepage key is plain "Codepage", while the input one is "InputCodepage".
   */
  public final static String COMOD_PROP_OUTPUT_CODEPAGE = "Codepage";
  public final static String COMOD_PROP_OUTPUT_FILENAME = "OutputFilename";
  public final static String COMOD_PROP_OUTPUT_FOLDER = "OutputFolder";
  public final static String COMOD_PROP_OUTPUT_FORMAT = "OutputFormat";
  public final static String COMOD_PROP_OVERRIDE_LANGUAGE = "OverrideLanguage";
  public final static String COMOD_PROP_PAGECOUNT = "PageCount";
  public final static String COMOD_PROP_PAGE_CALLBACK = "PageCallback";
  public final static String COMOD_PROP_PAGE_CALLBACK_POINTER = "PageCallbackPointer";
  public final static String COMOD_PROP_PAGE_ROTATION = "PageRotation";
  public final static String COMOD_PROP_PAPERBINRESET = "PaperBinReset";
  public final static String COMOD_PROP_PAPERBIN_AVAILABLE = "PaperBinAvailable";
  public final static String COMOD_PROP_PAPERTYPEMAP = "PaperTypeMap";
  public final static String COMOD_PROP_PAPERTYPES = "PaperTypes";
  public final static String COMOD_PROP_PARENT_HWND2 = "ParentHwnd2";
  public final static String COMOD_PROP_PPD_FILENAME = "PpdFilename";
  public final static String COMOD_PROP_PRINTBRACKET = "PrintBracket";
  public final static String COMOD_PROP_PRINTBRACKETMODE = "PrintBracketMode";
  public final static String COMOD_PROP_PRINTCENTERED = "PrintCentered";
  public final static String COMOD_PROP_PRINTDIALOG_DISABLESELECTION2 = "PrintDialogDisableSelection2";
  public final static String COMOD_PROP_PRINTDIALOG_DISABLETOFILE2 = "PrintDialogDisableToFile2";
  public final static String COMOD_PROP_PRINTDLG_HWND2 = "PrintDlgHwnd2";
  public final static String COMOD_PROP_PRINTED_PAGES = "PrintedPages";
  public final static String COMOD_PROP_PRINTED_PAGE_COUNT2 = "PrintedPageCount2";
  public final static String COMOD_PROP_PRINTER_CHANGED2 = "PrinterChanged2";
  public final static String COMOD_PROP_PRINTER_INFO_COMMENT = "PrinterInfo.Comment";
  public final static String COMOD_PROP_PRINTER_INFO_DRIVER_NAME = "PrinterInfo.DriverName";
  public final static String COMOD_PROP_PRINTER_INFO_LOCATION = "PrinterInfo.Location";
  public final static String COMOD_PROP_PRINTER_INFO_PORT_NAME = "PrinterInfo.PortName";
  public final static String COMOD_PROP_PRINTER_INFO_STATUS = "PrinterInfo.Status";
  public final static String COMOD_PROP_PRINTER_INFO_WAITING_JOBS = "PrinterInfo.WaitingJobs";
  public final static String COMOD_PROP_PRINTROTATED = "PrintRotated";
  public final static String COMOD_PROP_PRINTSCALING = "PrintScaling";
  public final static String COMOD_PROP_PRINT_COPIES2 = "PrintCopies2";
  public final static String COMOD_PROP_PRINT_TOFILE2 = "PrintToFile2";
  public final static String COMOD_PROP_RECEIVERCOPYMAP = "ReceiverCopyMap";
  public final static String COMOD_PROP_RECFIELD_CONTENT_FILENAMES = "RecFieldContentFilenames";
  public final static String COMOD_PROP_REFSEARCHMASK = "RefSearchMask";
  public final static String COMOD_PROP_RTFTRANSFORM_ALIASES = "TransformAliases";
  public final static String COMOD_PROP_RTFTRANSFORM_BOOKMARKS = "TransformBookmarks";
  public final static String COMOD_PROP_RTFTRANSFORM_BUILDNGBLOCKS = "TransformBuildingBlockNames";
  public final static String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS = "TransformCibFormFields";
  public final static String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_IN_PRINT_AREA = "TransformCibFormFieldsInPrintArea";
  public final static String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_SPACES = "TransformCibFormFieldsSpaces";
  public final static String COMOD_PROP_RTFTRANSFORM_FIELDS = "TransformFields";
  public final static String COMOD_PROP_RTFTRANSFORM_FONTS = "TransformFonts";
  public final static String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_AFTER = "TransformGetContentAfter";
  public final static String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_BEFORE = "TransformGetContentBefore";
  public final static String COMOD_PROP_RTFTRANSFORM_INFO = "TransformInfo";
  public final static String COMOD_PROP_RTFTRANSFORM_PAGE = "TransformPage";
  public final static String COMOD_PROP_RTFTRANSFORM_REMOVE_NEXTDEF = "TransformRemoveNextDef";
  public final static String COMOD_PROP_RTFTRANSFORM_REMOVE_REFDAT = "TransformRemoveRefDat";
  public final static String COMOD_PROP_RTFTRANSFORM_RTF_SNIPPET = "TransformRtfSnippet";
  public final static String COMOD_PROP_RTFTRANSFORM_STATISTICS = "TransformStatistics";
  public final static String COMOD_PROP_RTFTRANSFORM_TEXT = "TransformText";
  public final static String COMOD_PROP_RTFTRANSFORM_USERPROPS = "TransformUserProps";
  public final static String COMOD_PROP_RUL_FILENAME = "RulFilename";
  /**
   * This is a one-char string holding U+0000, so it is neither null nor equal to "". isEmpty()
   * returns false for it.
   */
  public final static String COMOD_PROP_SET_TO_DEFAULT = "\0";
  public final static String COMOD_PROP_SHOWNONPRINTABLECHARACTERS = "ShowNonprintableCharacters";
  public final static String COMOD_PROP_SHOW_DRIVERDIALOG = "ShowDriverDialog";
  public final static String COMOD_PROP_SHOW_FIELDS = "ShowFields";
  public final static String COMOD_PROP_SHOW_FIELD_INFORMATION = "ShowFieldInformation";  
  public final static String COMOD_PROP_SHOW_FORMFIELDS = "ShowFormfields";
  public final static String COMOD_PROP_SHOW_HIDDEN_TEXT = "ShowHiddenText";   
  public final static String COMOD_PROP_SHOW_SIGNATURE_FORMFIELDS = "ShowSignatureFormfields";
  public final static String COMOD_PROP_SINGLEFONTNAME = "SingleFontname";
  public final static String COMOD_PROP_SINGLEFONTSIZE = "SingleFontsize";
  public final static String COMOD_PROP_SORTEDPRINT2 = "SortedPrint2";
  public final static String COMOD_PROP_STOPONMISSINGGRAPHIC = "StopOnMissingGraphic";
  public final static String COMOD_PROP_TEMPLATEWORKSPACE = "TemplateWorkSpace";
  public final static String COMOD_PROP_TEMP_PATH = "TempPath";
  public final static String COMOD_PROP_TRACEFILENAME = "TraceFilename";
  public final static String COMOD_PROP_UNCRYPTED_OUTPUT = "UncryptedOutput";
  public final static String COMOD_PROP_UNICODEDATA_WORKSPACE = "UnicodeDataWorkSpace";
  public final static String COMOD_PROP_UPDATE_EMBEDDED_FILES = "UpdateEmbeddedFiles";
  public final static String COMOD_PROP_USEANTIALIASING = "UseAntialiasing";
  public final static String COMOD_PROP_USEFORMAT5EXTERNALLEADING = "UseFormat5ExternalLeading";
  public final static String COMOD_PROP_USE_COMPLEX_FIELD_RESULTS = "UseComplexFieldResults";
  public final static String COMOD_PROP_USE_SINGLEFONT = "UseSingleFont";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION = "WebviewOutputConfiguration";
  /**
   * This entry and the ones after it, up to METAFILE_WITH_GLYPH, are bare words without the
   * "WebviewOutputConfiguration" prefix, unlike the other COMOD_PROP values.
   */
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_IMAGE = "Image";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_IMAGE_SKIP_ANNOTATIONS = "ImageSkipAnnotations";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE = "Metafile";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_AS_SINGLE_FILE = "MetafileAsSingleFile";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_OUTLINES = "MetafileNoOutlines";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_PAGE_CONTENT = "MetafileNoPageContent";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_WITH_GLYPH = "MetafileWithGlyph";
  public final static String COMOD_PROP_WORKSPACE = "WorkSpace";
  /**
   * Java reads each three-digit octal escape as one char, so this string has length 3 and holds
   * three separate chars below 256, not one code point. Anything that compares, finds or strips it
   * works on those three chars.
   */
  public final static String UTF8PROPERTYPREFIX = "\357\273\277";
  public final static String COMOD_PROP_XMLTRACEFILENAME = "XMLTraceFilename";
  public final static String COMOD_PROP_XMPMETADATA_ENCRYPTION = "XmpEncryptMetadata";
  public final static String COMOD_PROP_XMPMETADATA_EXTENSION = "XmpMetadataExtension";
  public final static String COMOD_PROP_FILE_PERMISSIONS = "FilePermissions";

  /**
   * Same text as COMOD_PROP_INPUT_MEMORYADDRESS, although the name speaks of blob info.
   */
  public final static String IPL_PC_INPUT_BLOB_INFO = "InputMemoryAddress";
  public final static String IPL_PC_INPUT_FILE = "InputFilename";
  /**
   * Only the text is what is sent. Changing its spelling changes the key, while the constant name
   * can be renamed on its own.
   */
  public final static String IPL_PC_OPT_DETAILS_REQUIEST = "DetailsRequiest";
  public final static String IPL_PC_OPT_ERROR_BEHAVIOR = "ErrorBehavior";
  public final static String IPL_PC_OPT_OVERWRITE = "Overwrite";
  public final static String IPL_PC_OPT_THREADING = "Threading";
  public final static String IPL_PC_ORIGIN_IMAGE_PAGE_INFO = "OriginImagePageInfo";
  public final static String IPL_PC_ORIGIN_MIME_TYPE = "OriginMimeType";
  public final static String IPL_PC_ORIGIN_PAGE_COUNT = "OriginPageCount";
  public final static String IPL_PC_OUTPUT_BLOB_INFO = "OutputBlobInfo";
  public final static String IPL_PC_OUTPUT_DIRECTORY = "OutputDirectory";
  public final static String IPL_PC_OUTPUT_FILE_PATTERNS = "OutputFileNamePatterns";
  public final static String IPL_PC_PAGE_SELECTION = "PageSelection";
  public final static String IPL_PC_PROCESSING_STATUS = "ProcessingStatus";
  public final static String IPL_PC_RESULT_COUNT = "ResultCount";
  public final static String IPL_PC_RESULT_FILENAME_PATTERNS = "ResultFileNamePatterns";
  /**
   * Same text as COMOD_PROP_TRACEFILENAME.
   */
  public final static String IPL_PC_TRACE_FILENAME = "TraceFilename";
  /**
   * Differs from IPL_PC_WORK_SPACE only in letter case. String.equals treats the two as different
   * keys, while equalsIgnoreCase would merge them.
   */
  public final static String IPL_PC_WORKSPACE = "Workspace";
  /**
   * Same text as COMOD_PROP_WORKSPACE.
   */
  public final static String IPL_PC_WORK_SPACE = "WorkSpace";
  public final static String IPL_PROPERTY_ALGORITHMS_SET_FILE = "AlgorithmsSetFileName";
  public final static String IPL_PROPERTY_ALGORITHM_NAME = "AlgorithmName";
  public final static String IPL_PROPERTY_INPUT_FILE = "InputFilename";
  /**
   * Has the same text as IPL_PROPERTY_INPUT_FILE, IPL_PC_INPUT_FILE and COMOD_PROP_INPUT_FILENAME,
   * so a receiver cannot tell them apart. No two of them can be case labels in one switch, because
   * duplicate labels do not compile.
   */
  public final static String IPL_PROPERTY_INPUT_FILES = "InputFilename";
  public final static String IPL_PROPERTY_INPUT_IMAGE = "InputImage";
  public final static String IPL_PROPERTY_OPERATION = "OperationName";
  /**
   * Same text as IPL_PROPERTY_OPERATION, so the singular and plural names select one and the same
   * key.
   */
  public final static String IPL_PROPERTY_OPERATIONS = "OperationName";
  public final static String IPL_PROPERTY_OUTPUT_FILE = "OutputFilename";
  /**
   * Same text as IPL_PROPERTY_OUTPUT_FILE and COMOD_PROP_OUTPUT_FILENAME.
   */
  public final static String IPL_PROPERTY_OUTPUT_FILES = "OutputFilename";
  public final static String IPL_PROPERTY_OUTPUT_IMAGE = "OutputImage";
  public final static String IPL_PROPERTY_PROFILE = "ProfileName";

  public final static String SVG_PROP_DENSITY = "Density";
  /**
   * Same text as COMOD_PROP_OUTPUT_FORMAT.
   */
  public final static String SVG_PROP_OUTPUT_FORMAT = "OutputFormat";
}
