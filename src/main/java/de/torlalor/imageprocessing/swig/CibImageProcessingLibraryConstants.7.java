package de.torlalor.imageprocessing.swig;

// String and integer constants that name properties, job and printer fields, and status and result codes.
public interface CibImageProcessingLibraryConstants {
  /**
   * Interface fields are implicitly public, static and final. Each one here is a compile-time
   * constant, so javac copies its value into every class that uses it. After changing a value,
   * recompile those classes as well, or they keep the old text. Several constants share one value
   * and so name the same key: "InputFilename" is also the value of IPL_PROPERTY_INPUT_FILE,
   * IPL_PROPERTY_INPUT_FILES and COMOD_PROP_INPUT_FILENAME. Because equal values form the same
   * constant expression, two such names cannot both be case labels in one switch; javac rejects
   * the duplicate label.
   */
  final String IPL_PC_INPUT_FILE = "InputFilename";

  /**
   * Pointer auf IntBlobInfo
   */ 
  final String IPL_PC_INPUT_BLOB_INFO = "InputMemoryAddress";

  /**
   * Pointer auf IntBlobInfo
   */ 
  final String IPL_PC_OUTPUT_BLOB_INFO = "OutputBlobInfo";

  /**
   * Rückgabe der Anzahl der erzeugten Dateien (Zugriff auf jede Ausgabedatei
   * ist über die ResultFileNamePatterns Property möglich).
   */ 
  final String IPL_PC_RESULT_COUNT = "ResultCount";

  final String IPL_PC_OUTPUT_FILE_PATTERNS = "OutputFileNamePatterns";

  final String IPL_PC_RESULT_FILENAME_PATTERNS = "ResultFileNamePatterns";

  final String IPL_PC_OUTPUT_DIRECTORY = "OutputDirectory";

  final String IPL_PC_PAGE_SELECTION = "PageSelection";

  final String IPL_PC_PROCESSING_STATUS = "ProcessingStatus";

  final String IPL_PC_ORIGIN_PAGE_COUNT = "OriginPageCount";

  final String IPL_PC_ORIGIN_MIME_TYPE = "OriginMimeType";

  /**
   * Page Status Informationen mit erfolgten Konvertierungen
   */ 
  final String IPL_PC_ORIGIN_IMAGE_PAGE_INFO = "OriginImagePageInfo";

  /**
   * Überschreiben erlauben (Overwrite der Ausgabedatei)
   */ 
  final String IPL_PC_OPT_OVERWRITE = "Overwrite";

  /**
   * Behandlung von fehlerhaften Seiten (abbrechen oder ignorieren)
   */ 
  final String IPL_PC_OPT_ERROR_BEHAVIOR = "ErrorBehavior";

  /**
   * Anforderung für Rückgabe weiterer Details
   */ 
  final String IPL_PC_OPT_DETAILS_REQUIEST = "DetailsRequiest";

  /**
   * Erlaube mehrere Threads Dateien zu bearbeiten
   */ 
  final String IPL_PC_OPT_THREADING = "Threading";

  /**
   * Zuweisung zu interner Library Datei Pool
   */ 
  final String IPL_PC_WORK_SPACE = "WorkSpace";

  /**
   * Zuweisung zu interner Library Datei Pool
   */ 
  final String IPL_PC_WORKSPACE = "Workspace";

  /**
   * Zuweisung zu internem Library Pfad für Trace files
   */ 
  final String IPL_PC_TRACE_FILENAME = "TraceFilename";

  final String IPL_PROPERTY_ALGORITHMS_SET_FILE = "AlgorithmsSetFileName";

  final String IPL_PROPERTY_ALGORITHM_NAME = "AlgorithmName";

  final String IPL_PROPERTY_INPUT_FILE = "InputFilename";

  /**
   * This has the same value as IPL_PROPERTY_INPUT_FILE despite the plural name, so passing either
   * one names the same single key.
   */
  final String IPL_PROPERTY_INPUT_FILES = "InputFilename";

  final String IPL_PROPERTY_INPUT_IMAGE = "InputImage";

  final String IPL_PROPERTY_OPERATION = "OperationName";

  /**
   * This has the same value as IPL_PROPERTY_OPERATION, so both names refer to one key.
   */
  final String IPL_PROPERTY_OPERATIONS = "OperationName";

  final String IPL_PROPERTY_OUTPUT_FILE = "OutputFilename";

  /**
   * "OutputFilename" is also the value of IPL_PROPERTY_OUTPUT_FILE and COMOD_PROP_OUTPUT_FILENAME,
   * so all three name one key.
   */
  final String IPL_PROPERTY_OUTPUT_FILES = "OutputFilename";

  final String IPL_PROPERTY_OUTPUT_IMAGE = "OutputImage";

  final String IPL_PROPERTY_PROFILE = "ProfileName";

  final String COMOD_PROP_OUTPUT_FOLDER = "OutputFolder";

  final String COMOD_PROP_OUTPUT_FILENAME = "OutputFilename";

  final String COMOD_PROP_JOBOUTPUTMODE = "OutputMode";

  /**
   * Auf Defaulteinstellungen setzen
   */ 
  final String COMOD_PROP_SET_TO_DEFAULT = "\0";

  /**
   * Modulversion auslesen
   */ 
  final String COMOD_PROP_MODULEVERSION = "ModuleVersion";

  /**
   * Library Logfile
   */ 
  final String COMOD_PROP_TRACEFILENAME = "TraceFilename";

  final String COMOD_PROP_TEMPLATEWORKSPACE = "TemplateWorkSpace";

  /**
   * Ort für temporäre Dateien
   */ 
  final String COMOD_PROP_TEMP_PATH = "TempPath";

  /**
   * Workspace/Pfad zur Zuweisung für interner Library Datei Pool
   */ 
  final String COMOD_PROP_WORKSPACE = "WorkSpace";

  /**
   * Pfad zur Zuweisung für Trace File
   */ 
  final String COMOD_PROP_XMLTRACEFILENAME = "XMLTraceFilename";

  /**
   * Workspace/Pfad zur Zuweisung für Font/Schriftarten Datei Pool
   */ 
  final String COMOD_PROP_FONT_WORKSPACE = "FontWorkSpace";

  /**
   * Workspace/Pfad zur Zuweisung für Unicode Definition Datei Pool
   */ 
  final String COMOD_PROP_UNICODEDATA_WORKSPACE = "UnicodeDataWorkSpace";

  final String COMOD_PROP_FILEFONTFILTER = "FileFontFilter";

  final String COMOD_PROP_FILTER_INFO = "FilterInfo";

  final String COMOD_PROP_JOB_INFO_STATUS = "JobInfo.Status";

  /**
   * Zusätzliche zu prüfende Schriftarten
   */ 
  final String COMOD_PROP_FONTMASK = "FontMask";

  /**
   * Violations (Verstöße)
   */ 
  final String COMOD_PROP_FONTMASKVIOLATIONS = "FontMaskViolations";

  /**
   * Abort/Abbruch wenn Schriftenverstoß vorliegt oder nicht
   */ 
  final String COMOD_PROP_FONTMASK_STOPONVIOLATION = "StopOnFontMaskViolation";

  final String COMOD_PROP_FONTMASK_DRAWVIOLATIONS = "DrawFontMaskViolations";

  final String COMOD_PROP_REFSEARCHMASK = "RefSearchMask";

  final String COMOD_PROP_USEFORMAT5EXTERNALLEADING = "UseFormat5ExternalLeading";

  final String COMOD_PROP_INCLUDE_TEXT = "IncludeText";

  /**
   * Überschreibe Globale Setting Sprache.
   */ 
  final String COMOD_PROP_OVERRIDE_LANGUAGE = "OverrideLanguage";

  final String COMOD_PROP_USE_SINGLEFONT = "UseSingleFont";

  final String COMOD_PROP_GSDIBRESOLUTION = "GsDibResolution";

  final String COMOD_PROP_GSGRAPHICTYPE = "GsGraphicType";

  final String COMOD_PROP_GSLIBDIR = "GsLibDir";

  final String COMOD_PROP_GSFONTDIR = "GsFontDir";

  final String COMOD_PROP_USEANTIALIASING = "UseAntialiasing";

  final String COMOD_PROP_MULTIRTF_INDEX = "MultiRtfIndex";

  final String COMOD_PROP_MULTIRTF_PENDING = "MultiRtfPending";

  final String COMOD_PROP_MULTIRTF_NUMPAGING = "MultiRtfNumPaging";

  final String COMOD_PROP_MULTIRTF_ERROR = "MultiRtfError";

  final String COMOD_PROP_MULTIRTF_SINGLEOUTPUT = "MultiRtfSingleOutput";

  /**
   * Die Position innerhalb des RTF Textes.
   */ 
  final String COMOD_PROP_MULTIRTF_POSITION = "MultiRtfPosition";

  /**
   * This shares "OutputFormat" with SVG_PROP_OUTPUT_FORMAT, so code that tells the two apart by
   * value cannot succeed.
   */
  final String COMOD_PROP_OUTPUT_FORMAT = "OutputFormat";

  final String COMOD_PROP_OUTPUT_CODEPAGE = "Codepage";

  final String COMOD_PROP_OUTPUTFILENAME_DOCPROP = "OutputFilenameDocProperty";

  final String COMOD_PROP_INPUT_FILETYPE = "InputFiletype";

  /**
   * This is the same key text as IPL_PC_INPUT_FILE and IPL_PROPERTY_INPUT_FILE(S).
   */
  final String COMOD_PROP_INPUT_FILENAME = "InputFilename";

  /**
   * "InputMemoryAddress" is also the value of IPL_PC_INPUT_BLOB_INFO, while
   * IPL_PC_OUTPUT_BLOB_INFO has its own "OutputBlobInfo". The input and output blob keys follow no
   * common naming pattern, so neither can be derived from the other.
   */
  final String COMOD_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";

  final String COMOD_PROP_INPUT_CODEPAGE = "InputCodepage";

  final String COMOD_PROP_NATIONAL_DIGITS = "NationalDigits";

  final String COMOD_PROP_PAPERTYPES = "PaperTypes";

  final String COMOD_PROP_PAPERTYPEMAP = "PaperTypeMap";

  final String COMOD_PROP_PAPERBIN_AVAILABLE = "PaperBinAvailable";

  final String COMOD_PROP_PAPERBINRESET = "PaperBinReset";

  /**
   * Setzt PrinterDriverDialog vor dem Start des Drucks
   */ 
  final String COMOD_PROP_SHOW_DRIVERDIALOG = "ShowDriverDialog";

  /**
   * Seitenrotation
   */ 
  final String COMOD_PROP_PAGE_ROTATION = "PageRotation";

  final String COMOD_PROP_MINUMUM_OUTPUT_GAP = "MinOutputGap";

  final String COMOD_PROP_PRINTBRACKET = "PrintBracket";

  final String COMOD_PROP_PRINTBRACKETMODE = "PrintBracketMode";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION = "WebviewOutputConfiguration";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_IMAGE = "Image";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE = "Metafile";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_AS_SINGLE_FILE = "MetafileAsSingleFile";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_WITH_GLYPH = "MetafileWithGlyph";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_IMAGE_SKIP_ANNOTATIONS = "ImageSkipAnnotations";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_PAGE_CONTENT = "MetafileNoPageContent";

  final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_OUTLINES = "MetafileNoOutlines";

  final String COMOD_PROP_PRINTCENTERED = "PrintCentered";

  /**
   * Skalierungsfaktor auf die Seite
   */ 
  final String COMOD_PROP_PRINTSCALING = "PrintScaling";

  final String COMOD_PROP_PRINTROTATED = "PrintRotated";

  final String COMOD_PROP_SHOWNONPRINTABLECHARACTERS = "ShowNonprintableCharacters";

  final String COMOD_PROP_INPUT_FORMAT = "InputFormat";

  /**
   * Use Complex Field Values
   */ 
  final String COMOD_PROP_USE_COMPLEX_FIELD_RESULTS = "UseComplexFieldResults";

  final String COMOD_PROP_INPUTDATA = "InputData";

  final String COMOD_PROP_RECFIELD_CONTENT_FILENAMES = "RecFieldContentFilenames";

  final String COMOD_PROP_FILE_PERMISSIONS = "FilePermissions";

  final String COMOD_PROP_NEEDAPPEARANCES_SIGNATURE_WIDGETS = "NeedAppearancesSignatureWidgets";

  final String COMOD_PROP_STOPONMISSINGGRAPHIC = "StopOnMissingGraphic";

  final String COMOD_PROP_SHOW_HIDDEN_TEXT = "ShowHiddenText";

  final String COMOD_PROP_SHOW_FORMFIELDS = "ShowFormfields";

  final String COMOD_PROP_SHOW_SIGNATURE_FORMFIELDS = "ShowSignatureFormfields";

  final String COMOD_PROP_SHOW_FIELDS = "ShowFields";

  final String COMOD_PROP_SHOW_FIELD_INFORMATION = "ShowFieldInformation";

  final String COMOD_PROP_UPDATE_EMBEDDED_FILES = "UpdateEmbeddedFiles";

  final String COMOD_PROP_METAFILENAME = "MetaFilename";

  final String COMOD_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";

  final String COMOD_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";

  final String COMOD_PROP_EXTRACT_IMAGES_USERDATA = "ExtractImagesUserdata";

  /**
   * Der Schlüssel für eine gültige Lizenz
   */ 
  final String COMOD_PROP_LICENSE_KEY = "LicenseKey";

  /**
   * Name der Organisation, welche die Lizenz benutzen darf.
   */ 
  final String COMOD_PROP_LICENSE_COMPANY = "LicenseCompany";

  final String COMOD_PROP_LICENSE_GROUP = "LicenseGroup";

  final String COMOD_PROP_LICENSE_INFO = "LicenseInfo";

  final String COMOD_PROP_LICENSE_VALUE = "ProductLicense";

  final String COMOD_PROP_MAX_EXECUTIONTIME = "MaxExecutionTime";

  final String COMOD_PROP_LIBRARY_NAME_SUFFIX = "LibraryNameSuffix";

  final String COMOD_PROP_SINGLEFONTNAME = "SingleFontname";

  final String COMOD_PROP_SINGLEFONTSIZE = "SingleFontsize";

  final String COMOD_PROP_GSWORKSPACE = "GsWorkspace";

  final String COMOD_PROP_LOGO_FILENAME = "LogoFilename";

  final String COMOD_PROP_LIBRARYFILENAME_CHART = "LibraryFilenameChart";

  final String COMOD_PROP_UNCRYPTED_OUTPUT = "UncryptedOutput";

  final String COMOD_PROP_RECEIVERCOPYMAP = "ReceiverCopyMap";

  final String COMOD_PROP_PAGECOUNT = "PageCount";

  final String COMOD_PROP_INPUTDATALENGTH4 = "InputDataLength4";

  final String COMOD_PROP_MAIL_AVAILABLE = "MailAvailable";

  final String COMOD_PROP_MAIL_DIALOG = "MailDialog";

  final String COMOD_PROP_MAIL_LOGONDIALOG = "MailLogonDialog";

  final String COMOD_PROP_MAIL_ORIGINATOR = "MailOriginator";

  final String COMOD_PROP_MAIL_RECIPIENT = "MailRecipient";

  final String COMOD_PROP_MAIL_CC_RECIPIENT = "MailCCRecipient";

  final String COMOD_PROP_MAIL_BCC_RECIPIENT = "MailBCCRecipient";

  final String COMOD_PROP_MAIL_RESOLVENAME = "MailResolveName";

  final String COMOD_PROP_MAIL_SUBJECT = "MailSubject";

  final String COMOD_PROP_MAIL_NOTETEXT = "MailNoteText";

  final String COMOD_PROP_MAIL_ATTACHMENTS = "MailAttachments";

  final String COMOD_PROP_PARENT_HWND2 = "ParentHwnd2";

  final String COMOD_PROP_PAGE_CALLBACK = "PageCallback";

  final String COMOD_PROP_PAGE_CALLBACK_POINTER = "PageCallbackPointer";

  final String COMOD_PROP_PPD_FILENAME = "PpdFilename";

  final String COMOD_PROP_RUL_FILENAME = "RulFilename";

  final String COMOD_PROP_PRINTDLG_HWND2 = "PrintDlgHwnd2";

  final String COMOD_PROP_PRINTDIALOG_DISABLESELECTION2 = "PrintDialogDisableSelection2";

  final String COMOD_PROP_PRINTDIALOG_DISABLETOFILE2 = "PrintDialogDisableToFile2";

  final String COMOD_PROP_PRINTED_PAGES = "PrintedPages";

  final String COMOD_PROP_PRINTED_PAGE_COUNT2 = "PrintedPageCount2";

  final String COMOD_PROP_PRINTER_CHANGED2 = "PrinterChanged2";

  final String COMOD_PROP_PRINT_COPIES2 = "PrintCopies2";

  final String COMOD_PROP_PRINT_TOFILE2 = "PrintToFile2";

  final String COMOD_PROP_SORTEDPRINT2 = "SortedPrint2";

  final String COMOD_PROP_RTFTRANSFORM_INFO = "TransformInfo";

  final String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS = "TransformCibFormFields";

  final String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_SPACES = "TransformCibFormFieldsSpaces";

  final String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_IN_PRINT_AREA = "TransformCibFormFieldsInPrintArea";

  final String COMOD_PROP_RTFTRANSFORM_FIELDS = "TransformFields";

  final String COMOD_PROP_RTFTRANSFORM_FONTS = "TransformFonts";

  final String COMOD_PROP_RTFTRANSFORM_PAGE = "TransformPage";

  final String COMOD_PROP_RTFTRANSFORM_ALIASES = "TransformAliases";

  final String COMOD_PROP_RTFTRANSFORM_BOOKMARKS = "TransformBookmarks";

  final String COMOD_PROP_RTFTRANSFORM_BUILDNGBLOCKS = "TransformBuildingBlockNames";

  final String COMOD_PROP_RTFTRANSFORM_REMOVE_NEXTDEF = "TransformRemoveNextDef";

  final String COMOD_PROP_RTFTRANSFORM_REMOVE_REFDAT = "TransformRemoveRefDat";

  final String COMOD_PROP_RTFTRANSFORM_TEXT = "TransformText";

  final String COMOD_PROP_RTFTRANSFORM_STATISTICS = "TransformStatistics";

  final String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_BEFORE = "TransformGetContentBefore";

  final String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_AFTER = "TransformGetContentAfter";

  final String COMOD_PROP_RTFTRANSFORM_USERPROPS = "TransformUserProps";

  final String COMOD_PROP_RTFTRANSFORM_RTF_SNIPPET = "TransformRtfSnippet";

  final String COMOD_PROP_XMPMETADATA_ENCRYPTION = "XmpEncryptMetadata";

  final String COMOD_PROP_XMPMETADATA_EXTENSION = "XmpMetadataExtension";

  final String COMOD_PROP_PRINTER_INFO_COMMENT = "PrinterInfo.Comment";

  final String COMOD_PROP_PRINTER_INFO_DRIVER_NAME = "PrinterInfo.DriverName";

  final String COMOD_PROP_PRINTER_INFO_LOCATION = "PrinterInfo.Location";

  final String COMOD_PROP_PRINTER_INFO_PORT_NAME = "PrinterInfo.PortName";

  final String COMOD_PROP_PRINTER_INFO_STATUS = "PrinterInfo.Status";

  final String COMOD_PROP_PRINTER_INFO_WAITING_JOBS = "PrinterInfo.WaitingJobs";

  /**
   * FormfieldTextfieldBackColor formfield textfield back color
   */ 
  final String COMOD_PROP_FORMFIELD_TEXTFIELDBACKCOLOR = "FormfieldTextfieldBackColor";

  /**
   * FormfieldTextfieldBorderColor formfield textfield border color
   */ 
  final String COMOD_PROP_FORMFIELD_TEXTFIELDBORDERCOLOR = "FormfieldTextfieldBorderColor";

  /**
   * FormfieldCheckboxBackColor formfield checkbox back color
   */ 
  final String COMOD_PROP_FORMFIELD_CHECKBOXBACKCOLOR = "FormfieldCheckboxBackColor";

  /**
   * FormfieldCheckboxBorderColor formfield checkbox border color
   */ 
  final String COMOD_PROP_FORMFIELD_CHECKBOXBORDERCOLOR = "FormfieldCheckboxBorderColor";

  /**
   * FormfieldDropdownBackColor formfield dropdown back color
   */ 
  final String COMOD_PROP_FORMFIELD_DROPDOWNBACKCOLOR = "FormfieldDropdownBackColor";

  /**
   * FormfieldDropdownBorderColor formfield dropdown border color
   */ 
  final String COMOD_PROP_FORMFIELD_DROPDOWNBORDERCOLOR = "FormfieldDropdownBorderColor";

  /**
   * FormfieldRadioButtonBackColor formfield radio button back color
   */ 
  final String COMOD_PROP_FORMFIELD_RADIOBUTTONBACKCOLOR = "FormfieldRadioButtonBackColor";

  /**
   * FormfieldRadioButtonBorderColor formfield radio button border color
   */ 
  final String COMOD_PROP_FORMFIELD_RADIOBUTTONBORDERCOLOR = "FormfieldRadioButtonBorderColor";

  /**
   * FormfieldPushButtonBackColor formfield push button back color
   */ 
  final String COMOD_PROP_FORMFIELD_PUSHBUTTONBACKCOLOR = "FormfieldPushButtonBackColor";

  /**
   * FormfieldPushButtonBorderColor formfield push button border color
   */ 
  final String COMOD_PROP_FORMFIELD_PUSHBUTTONBORDERCOLOR = "FormfieldPushButtonBorderColor";

  /**
   * FormfieldListboxBackColor formfield list box back color
   */ 
  final String COMOD_PROP_FORMFIELD_LISTBOXBACKCOLOR = "FormfieldListboxBackColor";

  /**
   * FormfieldListBoxBorderColor formfield list box border color
   */ 
  final String COMOD_PROP_FORMFIELD_LISTBOXBORDERCOLOR = "FormfieldListBoxBorderColor";

  /**
   * FormfieldUseTextfieldBackColor use formfield textfield background color
   */ 
  final String COMOD_PROP_FORMFIELD_USETEXTFIELDBACKCOLOR = "FormfieldUseTextfieldBackColor";

  /**
   * FormfieldUseTextfieldBorder use formfield textfield border
   */ 
  final String COMOD_PROP_FORMFIELD_USETEXTFIELDBORDER = "FormfieldUseTextfieldBorder";

  /**
   * FormfieldUseCheckboxBackColor use formfield checkbox background color
   */ 
  final String COMOD_PROP_FORMFIELD_USECHECKBOXBACKCOLOR = "FormfieldUseCheckboxBackColor";

  /**
   * FormfieldUseCheckboxBorder use formfield checkbox border
   */ 
  final String COMOD_PROP_FORMFIELD_USECHECKBOXBORDER = "FormfieldUseCheckboxBorder";

  /**
   * FormfieldUseDropdownBackColor use formfield dropdown background color
   */ 
  final String COMOD_PROP_FORMFIELD_USEDROPDOWNBACKCOLOR = "FormfieldUseDropdownBackColor";

  /**
   * FormfieldUseDropdownBorder use formfield dropdown border
   */ 
  final String COMOD_PROP_FORMFIELD_USEDROPDOWNBORDER = "FormfieldUseDropdownBorder";

  /**
   * FormfieldUseRadioButtonBackColor use formfield radio button background color
   */ 
  final String COMOD_PROP_FORMFIELD_USERADIOBUTTONBACKCOLOR = "FormfieldUseRadioButtonBackColor";

  /**
   * FormfieldUseRadioButtonBorder use formfield radio button border
   */ 
  final String COMOD_PROP_FORMFIELD_USERADIOBUTTONBORDER = "FormfieldUseRadioButtonBorder";

  /**
   * FormfieldUsePushButtonBackColor use formfield push button background color
   */ 
  final String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBACKCOLOR = "FormfieldUsePushButtonBackColor";

  /**
   * FormfieldUsePushButtonBorder use formfield push button border
   */ 
  final String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBORDER = "FormfieldUsePushButtonBorder";

  /**
   * FormfieldUseListboxBackColor use formfield list box background color
   */ 
  final String COMOD_PROP_FORMFIELD_USELISTBOXBACKCOLOR = "FormfieldUseListboxBackColor";

  /**
   * FormfieldUseListBoxBorder use formfield list box border
   */ 
  final String COMOD_PROP_FORMFIELD_USELISTBOXBORDER = "FormfieldUseListBoxBorder";

  /**
   * FormfieldUseInternalCharCountMaxChars use formfield textfield internal character count maximum
   */ 
  final String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNTMAXCHARS = "FormfieldUseInternalCharCountMaxChars";

  /**
   * FormfieldUseInternalCharCount use formfield textfield internal character count
   */ 
  final String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNT = "FormfieldUseInternalCharCount";

  /**
   * FormfieldUseAutoTextHeight use formfield textfield auto text height
   */ 
  final String COMOD_PROP_FORMFIELD_USEAUTOTEXTHEIGHT = "FormfieldUseAutoTextHeight";

  /**
   * FormfieldUseDefaultTextWidth use formfield textfield default width
   */ 
  final String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTWIDTH = "FormfieldUseDefaultTextWidth";

  /**
   * FormfieldUseDefaultTextMaxChars use formfield textfield default maximum characters
   */ 
  final String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTMAXCHARS = "FormfieldUseDefaultTextMaxChars";

  /**
   * FormfieldInternalCharCount formfield textfield internal character count
   */ 
  final String COMOD_PROP_FORMFIELD_INTERNALCHARCOUNT = "FormfieldInternalCharCount";

  /**
   * FormfieldUseFieldResults formfield use field results
   */ 
  final String COMOD_PROP_FORMFIELD_USEFIELDRESULTS = "FormfieldUseFieldResults";

  /**
   * FormfieldNamePrefix formfield name prefix
   */ 
  final String COMOD_PROP_FORMFIELD_NAMEPREFIX = "FormfieldNamePrefix";

  /**
   * This is the only negative code in the SO_GCM group. Every other SO_GCM value is a _SUCCESS
   * code from 0 to 7, so result < 0 separates failure from success. The codes are not declared in
   * numeric order: 0 is CANNY, 1 LOCAL_VARIANTS, 2 CANNY_CHANNELS, 3 LOCAL_VARIANTS_DILATE, 4
   * LOCAL_VARIANTS_AND_CANNY, 5 LOCAL_VARIANTS_OR_CANNY, 6 TEXT_LINES_DETECTION and 7
   * FEATURE_DETECTION.
   */
  final int SO_GCM_ALL_METHODS_FAILED = -1;

  final int SO_GCM_CANNY_CHANNELS_SUCCESS = 2;

  /**
   * Zero is a success code here, not a neutral default. An int result left at 0 reads as
   * SO_GCM_CANNY_SUCCESS, so initialise a result variable to SO_GCM_ALL_METHODS_FAILED if "nothing
   * ran yet" must be distinguishable.
   */
  final int SO_GCM_CANNY_SUCCESS = 0;

  final int SO_GCM_FEATURE_DETECTION_SUCCESS = 7;

  final int SO_GCM_LOCAL_VARIANTS_AND_CANNY_SUCCESS = 4;

  final int SO_GCM_LOCAL_VARIANTS_DILATE_SUCCESS = 3;

  final int SO_GCM_LOCAL_VARIANTS_OR_CANNY_SUCCESS = 5;

  final int SO_GCM_LOCAL_VARIANTS_SUCCESS = 1;

  final int SO_GCM_TEXT_LINES_DETECTION_SUCCESS = 6;

  final String SVG_PROP_DENSITY = "Density";

  final String SVG_PROP_OUTPUT_FORMAT = "OutputFormat";

  /**
   * 255 is 0xFF, the largest unsigned 8-bit value. It does not fit a Java byte: (byte) 255 is -1,
   * so a byte never equals this constant unless it is first widened with b & 0xFF.
   */
  final int UNDEF_CHAR = 255;

  final int UNDEF_CHARPOS = -42;

  /**
   * 65535 is 0xFFFF, the largest unsigned 16-bit value. A Java char can hold it, but (short) 65535
   * is -1, so a short must be widened with s & 0xFFFF before it is compared with this constant.
   */
  final int UNDEF_FONTNUMBER = 65535;

  final int UNDEF_INT = -1;

  /**
   * This is declared int although the name says long; assigned to a long it widens to -1L. It has
   * the same value as UNDEF_INT, so the two markers cannot be told apart by value alone.
   */
  final int UNDEF_LONG = -1;

  /**
   * UTF-8 byte order mark in front of property names
   */ 
  final String UTF8PROPERTYPREFIX = "\u00ef\u00bb\u00bf";
}
