package de.torlalor.pdf.toolbox.swig;

/**
 * Fields of an interface are implicitly public, static and final, and any implementing class sees
 * every name unqualified. All of them are compile-time constants, so javac copies their values
 * into each class that uses them. Changing a value here has no effect on such a class until that
 * class is recompiled.
 */
public interface CibPdfConstants
{
  static final String COMOD_PROP_JOBOUTPUTMODE                  = "OutputMode";
  /**
   * This is a one-char string holding the NUL character. Its length is 1 and it is not the empty
   * string, so isEmpty() is false for it. It equals only another string that holds exactly that
   * one char.
   */
  static final String COMOD_PROP_SET_TO_DEFAULT                 = "\0";
  static final String COMOD_PROP_RTFTRANSFORM_USERPROPS         = "TransformUserProps";
  static final String COMOD_PROP_GSFONTDIR                      = "GsFontDir";
  static final String COMOD_PROP_GSWORKSPACE                    = "GsWorkspace";
  static final String COMOD_PROP_GSLIBDIR                       = "GsLibDir";
  static final String COMOD_PROP_EMFRESOLUTION                  = "EmfResolution";
  static final String COMOD_PROP_GSGRAPHICTYPE                  = "GsGraphicType";
  static final String COMOD_PROP_GSDIBRESOLUTION                = "GsDibResolution";
  static final String COMOD_PROP_FONT_WORKSPACE                 = "FontWorkSpace";
  static final String COMOD_PROP_UNICODEDATA_WORKSPACE          = "UnicodeDataWorkSpace";
  static final String COMOD_PROP_INPUT_FORMAT                   = "InputFormat";
  static final String COMOD_PROP_INCLUDE_TEXT                   = "IncludeText";
  static final String COMOD_PROP_LICENSE_COMPANY                = "LicenseCompany";
  static final String COMOD_PROP_TEMP_PATH                      = "TempPath";
  static final String COMOD_PROP_XMLTRACEFILENAME               = "XMLTraceFilename";
  static final String COMOD_PROP_PAGE_CALLBACK_POINTER          = "PageCallbackPointer";

  /**
   * UNDEF_CHAR and UNDEF_FONTNUMBER are the largest unsigned 8-bit and 16-bit values, 255 and
   * 65535, held in an int. A Java byte or short with the same bit pattern reads as -1. Compare
   * with (b & 0xFF) or (s & 0xFFFF) rather than the raw value. A char holding 65535 does compare
   * equal directly, because char is unsigned.
   */
  static final int UNDEF_CHAR                                   = 255;
  static final int UNDEF_INT                                    = -1;
  static final int UNDEF_FONTNUMBER                             = 65535;
  /**
   * This is declared int, not long. It widens to -1L when compared with a long, so the match still
   * holds.
   */
  static final int UNDEF_LONG                                   = -1;
  /**
   * This sentinel is neither -1 nor the maximum of a type, so a check written against -1 or a mask
   * will not recognise it.
   */
  static final int UNDEF_CHARPOS                                = -42;
  
  static final String COMOD_PROP_PAPERTYPES                     = "PaperTypes";
  static final String COMOD_PROP_PPD_FILENAME                   = "PpdFilename";
  static final String COMOD_PROP_PAPERBIN_AVAILABLE             = "PaperBinAvailable";
  static final String COMOD_PROP_METAFILENAME                   = "MetaFilename";
  static final String COMOD_PROP_TRACEFILENAME                  = "TraceFilename";
  static final String COMOD_PROP_LOGO_FILENAME                  = "LogoFilename";
  static final String COMOD_PROP_RUL_FILENAME                   = "RulFilename";
  static final String COMOD_PROP_WORKSPACE                      = "WorkSpace";
  static final String COMOD_PROP_TEMPLATEWORKSPACE              = "TemplateWorkSpace";
  static final String COMOD_PROP_EPDF_EMBED_FILENAME            = "EnhancedEmbedFilename";
  static final String COMOD_PROP_LIBRARYFILENAME_CHART          = "LibraryFilenameChart";
  static final String COMOD_PROP_LIBRARY_NAME_SUFFIX            = "LibraryNameSuffix";
  static final String COMOD_PROP_SINGLEFONTNAME                 = "SingleFontname";
  static final String COMOD_PROP_PAPERTYPEMAP                   = "PaperTypeMap";
  static final String COMOD_PROP_RECEIVERCOPYMAP                = "ReceiverCopyMap";
  static final String COMOD_PROP_MAIL_RESOLVENAME               = "MailResolveName";
  static final String COMOD_PROP_MAIL_NOTETEXT                  = "MailNoteText";
  static final String COMOD_PROP_MAIL_RECIPIENT                 = "MailRecipient";
  static final String COMOD_PROP_MAIL_SUBJECT                   = "MailSubject";
  static final String COMOD_PROP_MAIL_ORIGINATOR                = "MailOriginator";
  static final String COMOD_PROP_MAIL_AVAILABLE                 = "MailAvailable";
  static final String COMOD_PROP_MAIL_ATTACHMENTS               = "MailAttachments";
  static final String COMOD_PROP_MAIL_LOGONDIALOG               = "MailLogonDialog";
  static final String COMOD_PROP_MAIL_CC_RECIPIENT              = "MailCCRecipient";
  static final String COMOD_PROP_MAIL_BCC_RECIPIENT             = "MailBCCRecipient";
  static final String COMOD_PROP_MAIL_DIALOG                    = "MailDialog";
  static final String COMOD_PROP_FILEFONTFILTER                 = "FileFontFilter";
  static final String COMOD_PROP_FONTMASK                       = "FontMask";
  static final String COMOD_PROP_FONTMASK_DRAWVIOLATIONS        = "DrawFontMaskViolations";
  static final String COMOD_PROP_FONTMASK_STOPONVIOLATION       = "StopOnFontMaskViolation";
  static final String COMOD_PROP_LICENSE_GROUP                  = "LicenseGroup";
  static final String COMOD_PROP_RECFIELD_CONTENT_FILENAMES     = "RecFieldContentFilenames";
  static final String COMOD_PROP_LICENSE_KEY                    = "LicenseKey";
  /**
   * The string does not always follow the constant name: LICENSE_VALUE is "ProductLicense",
   * OUTPUT_CODEPAGE is "Codepage" and RTFTRANSFORM_INFO is "TransformInfo". When searching for
   * where a key is read or written, search for the string, not the Java name.
   */
  static final String COMOD_PROP_LICENSE_VALUE                   = "ProductLicense";
  static final String COMOD_PROP_LICENSE_INFO                   = "LicenseInfo";
  static final String COMOD_PROP_FILTER_INFO                    = "FilterInfo";
  static final String COMOD_PROP_SINGLEFONTSIZE                 = "SingleFontsize";
  static final String COMOD_PROP_PRINTSCALING                   = "PrintScaling";
  static final String COMOD_PROP_PAPERBINRESET                  = "PaperBinReset";
  static final String COMOD_PROP_MINUMUM_OUTPUT_GAP             = "MinOutputGap";
  static final String COMOD_PROP_NATIONAL_DIGITS                = "NationalDigits";
  static final String COMOD_PROP_PRINTBRACKET                   = "PrintBracket";
  static final String COMOD_PROP_PRINTBRACKETMODE               = "PrintBracketMode";
  static final String COMOD_PROP_PRINTROTATED                   = "PrintRotated";
  static final String COMOD_PROP_PRINTCENTERED                  = "PrintCentered";
  static final String COMOD_PROP_PRINTED_PAGES                  = "PrintedPages";
  static final String COMOD_PROP_MODULEVERSION                  = "ModuleVersion";
  static final String COMOD_PROP_RTFTRANSFORM_INFO              = "TransformInfo";
  static final String COMOD_PROP_FONTMASKVIOLATIONS             = "FontMaskViolations";
  static final String COMOD_PROP_FILE_PERMISSIONS               = "FilePermissions";
  static final String COMOD_PROP_REFSEARCHMASK                  = "RefSearchMask";
  static final String COMOD_PROP_MAX_EXECUTIONTIME              = "MaxExecutionTime";
  static final String COMOD_PROP_MULTIRTF_INDEX                 = "MultiRtfIndex";
  static final String COMOD_PROP_MULTIRTF_POSITION              = "MultiRtfPosition";
  static final String COMOD_PROP_EXTRACT_EMBEDDED_FILES         = "ExtractEmbeddedFiles";
  static final String COMOD_PROP_UPDATE_EMBEDDED_FILES          = "UpdateEmbeddedFiles";
  static final String COMOD_PROP_MULTIRTF_PENDING               = "MultiRtfPending";
  static final String COMOD_PROP_MULTIRTF_NUMPAGING             = "MultiRtfNumPaging";
  static final String COMOD_PROP_MULTIRTF_SINGLEOUTPUT          = "MultiRtfSingleOutput";
  static final String COMOD_PROP_MULTIRTF_ERROR                 = "MultiRtfError";
  static final String COMOD_PROP_USE_SINGLEFONT                 = "UseSingleFont";
  static final String COMOD_PROP_USE_COMPLEX_FIELD_RESULTS      = "UseComplexFieldResults";
  static final String COMOD_PROP_UNCRYPTED_OUTPUT               = "UncryptedOutput";
  static final String COMOD_PROP_USEFORMAT5EXTERNALLEADING      = "UseFormat5ExternalLeading";
  static final String COMOD_PROP_USEANTIALIASING                = "UseAntialiasing";
  static final String COMOD_PROP_STOPONMISSINGGRAPHIC           = "StopOnMissingGraphic";
  static final String COMOD_PROP_SHOW_HIDDEN_TEXT               = "ShowHiddenText";
  static final String COMOD_PROP_SHOW_FORMFIELDS                = "ShowFormfields";
  static final String COMOD_PROP_SHOW_SIGNATURE_FORMFIELDS      = "ShowSignatureFormfields";
  static final String COMOD_PROP_OVERRIDE_LANGUAGE              = "OverrideLanguage";
  static final String COMOD_PROP_FORMFIELD_NAMEPREFIX           = "FormfieldNamePrefix";
  static final String COMOD_PROP_FORMFIELD_LISTBOXBORDERCOLOR   = "FormfieldListBoxBorderColor";
  static final String COMOD_PROP_FORMFIELD_CHECKBOXBORDERCOLOR  = "FormfieldCheckboxBorderColor";
  static final String COMOD_PROP_FORMFIELD_CHECKBOXBACKCOLOR    = "FormfieldCheckboxBackColor";
  static final String COMOD_PROP_FORMFIELD_TEXTFIELDBORDERCOLOR = "FormfieldTextfieldBorderColor";
  static final String COMOD_PROP_FORMFIELD_DROPDOWNBORDERCOLOR  = "FormfieldDropdownBorderColor";
  static final String COMOD_PROP_FORMFIELD_PUSHBUTTONBORDERCOLOR= "FormfieldPushButtonBorderColor";
  static final String COMOD_PROP_FORMFIELD_RADIOBUTTONBORDERCOLOR="FormfieldRadioButtonBorderColor";
  static final String COMOD_PROP_FORMFIELD_TEXTFIELDBACKCOLOR   = "FormfieldTextfieldBackColor";
  static final String COMOD_PROP_FORMFIELD_DROPDOWNBACKCOLOR    = "FormfieldDropdownBackColor";
  static final String COMOD_PROP_FORMFIELD_LISTBOXBACKCOLOR     = "FormfieldListboxBackColor";
  static final String COMOD_PROP_FORMFIELD_PUSHBUTTONBACKCOLOR  = "FormfieldPushButtonBackColor";
  static final String COMOD_PROP_FORMFIELD_RADIOBUTTONBACKCOLOR = "FormfieldRadioButtonBackColor";
  static final String COMOD_PROP_FORMFIELD_USEAUTOTEXTHEIGHT    = "FormfieldUseAutoTextHeight";
  static final String COMOD_PROP_FORMFIELD_USETEXTFIELDBORDER   = "FormfieldUseTextfieldBorder";
  static final String COMOD_PROP_FORMFIELD_USEDROPDOWNBORDER    = "FormfieldUseDropdownBorder";
  static final String COMOD_PROP_FORMFIELD_USELISTBOXBORDER     = "FormfieldUseListBoxBorder";
  static final String COMOD_PROP_FORMFIELD_USECHECKBOXBORDER    = "FormfieldUseCheckboxBorder";
  static final String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBORDER  = "FormfieldUsePushButtonBorder";
  static final String COMOD_PROP_FORMFIELD_USERADIOBUTTONBORDER = "FormfieldUseRadioButtonBorder";
  static final String COMOD_PROP_FORMFIELD_USETEXTFIELDBACKCOLOR= "FormfieldUseTextfieldBackColor";
  static final String COMOD_PROP_FORMFIELD_USEDROPDOWNBACKCOLOR = "FormfieldUseDropdownBackColor";
  static final String COMOD_PROP_FORMFIELD_USELISTBOXBACKCOLOR  = "FormfieldUseListboxBackColor";
  static final String COMOD_PROP_FORMFIELD_USECHECKBOXBACKCOLOR = "FormfieldUseCheckboxBackColor";
  static final String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBACKCOLOR="FormfieldUsePushButtonBackColor";
  static final String COMOD_PROP_FORMFIELD_USERADIOBUTTONBACKCOLOR="FormfieldUseRadioButtonBackColor";
  static final String COMOD_PROP_FORMFIELD_INTERNALCHARCOUNT    = "FormfieldInternalCharCount";
  static final String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTWIDTH  = "FormfieldUseDefaultTextWidth";
  static final String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTMAXCHARS= "FormfieldUseDefaultTextMaxChars";
  static final String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNTMAXCHARS = "FormfieldUseInternalCharCountMaxChars";
  static final String COMOD_PROP_FORMFIELD_USEFIELDRESULTS      = "FormfieldUseFieldResults";
  static final String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNT = "FormfieldUseInternalCharCount";
  /**
   * The dot is part of the key. These are single flat names, and splitting keys on '.' would turn
   * each into two parts.
   */
  static final String COMOD_PROP_PRINTER_INFO_DRIVER_NAME       = "PrinterInfo.DriverName";
  static final String COMOD_PROP_PRINTER_INFO_LOCATION          = "PrinterInfo.Location";
  static final String COMOD_PROP_PRINTED_PAGE_COUNT2            = "PrintedPageCount2";
  static final String COMOD_PROP_PRINTER_CHANGED2               = "PrinterChanged2";
  static final String COMOD_PROP_PRINT_TOFILE2                  = "PrintToFile2";
  static final String COMOD_PROP_PRINTER_INFO_PORT_NAME         = "PrinterInfo.PortName";
  static final String COMOD_PROP_PRINTER_INFO_COMMENT           = "PrinterInfo.Comment";
  static final String COMOD_PROP_PRINTER_INFO_STATUS            = "PrinterInfo.Status";
  static final String COMOD_PROP_PRINTER_INFO_WAITING_JOBS      = "PrinterInfo.WaitingJobs";
  static final String COMOD_PROP_PRINTDLG_HWND2                 = "PrintDlgHwnd2";
  static final String COMOD_PROP_PRINTDIALOG_DISABLETOFILE2     = "PrintDialogDisableToFile2";
  static final String COMOD_PROP_PRINT_COPIES2                  = "PrintCopies2";
  static final String COMOD_PROP_SORTEDPRINT2                   = "SortedPrint2";
  static final String COMOD_PROP_SHOW_FIELD_INFORMATION         = "ShowFieldInformation";
  static final String COMOD_PROP_PRINTDIALOG_DISABLESELECTION2  = "PrintDialogDisableSelection2";
  static final String COMOD_PROP_SHOW_DRIVERDIALOG              = "ShowDriverDialog";
  static final String COMOD_PROP_SHOW_FIELDS                    = "ShowFields";
  static final String COMOD_PROP_JOB_INFO_STATUS                = "JobInfo.Status";
  static final String COMOD_PROP_PAGECOUNT                      = "PageCount";
  static final String COMOD_PROP_SHOWNONPRINTABLECHARACTERS     = "ShowNonprintableCharacters";
  static final String COMOD_PROP_EXTENDED_MEMORYOUTPUT_CALLBACK = "ExtendedMemoryOutputCallback";
  static final String COMOD_PROP_PAGE_CALLBACK                  = "PageCallback";
  static final String COMOD_PROP_PARENT_HWND2                   = "ParentHwnd2";
  static final String COMOD_PROP_EXTRACT_IMAGES_CALLBACK        = "ExtractImagesCallback";
  static final String COMOD_PROP_EXTRACT_IMAGES_USERDATA        = "ExtractImagesUserdata";
  static final String COMOD_PROP_MEMORYOUTPUT_CALLBACK          = "MemoryOutputCallback";
  static final String COMOD_PROP_MEMORYOUTPUT_USERDATA          = "MemoryOutputUserdata";
  static final String COMOD_PROP_PAGE_ROTATION                  = "PageRotation";
  static final String COMOD_PROP_RTFTRANSFORM_BUILDNGBLOCKS     = "TransformBuildingBlockNames";
  static final String COMOD_PROP_RTFTRANSFORM_FIELDS            = "TransformFields";
  static final String COMOD_PROP_RTFTRANSFORM_FONTS             = "TransformFonts";
  static final String COMOD_PROP_RTFTRANSFORM_STATISTICS        = "TransformStatistics";
  static final String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_SPACES="TransformCibFormFieldsSpaces";
  static final String COMOD_PROP_RTFTRANSFORM_ALIASES           = "TransformAliases";
  static final String COMOD_PROP_RTFTRANSFORM_BOOKMARKS         = "TransformBookmarks";
  static final String COMOD_PROP_RTFTRANSFORM_PAGE              = "TransformPage";
  static final String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_BEFORE= "TransformGetContentBefore";
  static final String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_AFTER = "TransformGetContentAfter";
  static final String COMOD_PROP_RTFTRANSFORM_REMOVE_NEXTDEF    = "TransformRemoveNextDef";
  static final String COMOD_PROP_RTFTRANSFORM_REMOVE_REFDAT     = "TransformRemoveRefDat";
  static final String COMOD_PROP_RTFTRANSFORM_TEXT              = "TransformText";
  static final String COMOD_PROP_RTFTRANSFORM_RTF_SNIPPET       = "TransformRtfSnippet";
  static final String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS     = "TransformCibFormFields";
  static final String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_IN_PRINT_AREA="TransformCibFormFieldsInPrintArea";
  static final String COMOD_PROP_XMPMETADATA_EXTENSION          = "XmpMetadataExtension";
  static final String COMOD_PROP_XMPMETADATA_ENCRYPTION         = "XmpEncryptMetadata";
  static final String COMOD_PROP_ENCRYPT_METADATA               = "EncryptMetadata";
  static final String COMOD_PROP_ENCRYPT_PASSWORD               = "EncryptPassword";
  static final String COMOD_PROP_INPUT_MEMORYADDRESS            = "InputMemoryAddress";
  static final String COMOD_PROP_OUTPUT_FORMAT                  = "OutputFormat";
  static final String COMOD_PROP_OUTPUT_FILENAME                = "OutputFilename";
  static final String COMOD_PROP_OUTPUTFILENAME_DOCPROP         = "OutputFilenameDocProperty";
  static final String COMOD_PROP_OUTPUT_FOLDER                  = "OutputFolder";
  static final String COMOD_PROP_OUTPUT_CODEPAGE                = "Codepage";
  static final String COMOD_PROP_INPUT_CODEPAGE                 = "InputCodepage";
  static final String COMOD_PROP_NEEDAPPEARANCES_SIGNATURE_WIDGETS="NeedAppearancesSignatureWidgets";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION   = "WebviewOutputConfiguration";
  /**
   * "Metafile" is a prefix of the four constants that follow, so a startsWith test for it is also
   * true for them. Test the longer names first or compare whole strings. The same holds for
   * "Image" and IMAGE_SKIP_ANNOTATIONS.
   */
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE = "Metafile";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_WITH_GLYPH = "MetafileWithGlyph";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_OUTLINES = "MetafileNoOutlines";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_PAGE_CONTENT = "MetafileNoPageContent";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_AS_SINGLE_FILE = "MetafileAsSingleFile";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_IMAGE = "Image";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_IMAGE_SKIP_ANNOTATIONS = "ImageSkipAnnotations";
  static final String COMOD_PROP_INPUT_FILENAME                 = "InputFilename";
  static final String COMOD_PROP_INPUT_FILETYPE                 = "InputFiletype";
  static final String COMOD_PROP_INPUTDATALENGTH4               = "InputDataLength4";
  static final String COMOD_PROP_INPUTDATA                      = "InputData";
  
  /**
   * The octal escapes make three chars with the values 239, 187 and 191. That is three chars, not
   * one char and not three bytes. A text with these values as bytes starts with this prefix only
   * if it was read one byte per char, as ISO-8859-1 reads it. Read as UTF-8, the same three bytes
   * form a single char, and startsWith will not match.
   */
  static final String UTF8PROPERTYPREFIX                        = "\357\273\277";

  static final String IPL_PC_OPT_DETAILS_REQUIEST               = "DetailsRequiest";
  static final String IPL_PC_OPT_ERROR_BEHAVIOR                 = "ErrorBehavior";
  static final String IPL_PC_OPT_OVERWRITE                      = "Overwrite";
  static final String IPL_PC_OPT_THREADING                      = "Threading";
  /**
   * Several keys share a string with keys above. IPL_PC_INPUT_BLOB_INFO equals
   * COMOD_PROP_INPUT_MEMORYADDRESS, IPL_PC_INPUT_FILE equals COMOD_PROP_INPUT_FILENAME, and
   * IPL_PC_TRACE_FILENAME equals COMOD_PROP_TRACEFILENAME. Looked up in one map, each pair
   * addresses the same entry, and two of them cannot both be case labels in one switch.
   */
  static final String IPL_PC_INPUT_BLOB_INFO                    = "InputMemoryAddress";
  static final String IPL_PC_INPUT_FILE                         = "InputFilename";
  static final String IPL_PC_OUTPUT_DIRECTORY                   = "OutputDirectory";
  static final String IPL_PC_OUTPUT_FILE_PATTERNS               = "OutputFileNamePatterns";
  static final String IPL_PC_RESULT_FILENAME_PATTERNS           = "ResultFileNamePatterns";
  static final String IPL_PC_TRACE_FILENAME                     = "TraceFilename";
  /**
   * IPL_PC_WORK_SPACE and IPL_PC_WORKSPACE differ only in the case of one letter. equals tells
   * them apart, but equalsIgnoreCase and a case-insensitive map do not. IPL_PC_WORK_SPACE also has
   * the same value as COMOD_PROP_WORKSPACE.
   */
  static final String IPL_PC_WORK_SPACE                         = "WorkSpace";
  static final String IPL_PC_WORKSPACE                          = "Workspace";
  static final String IPL_PC_ORIGIN_PAGE_COUNT                  = "OriginPageCount";
  static final String IPL_PC_ORIGIN_MIME_TYPE                   = "OriginMimeType";
  static final String IPL_PC_ORIGIN_IMAGE_PAGE_INFO             = "OriginImagePageInfo";
  static final String IPL_PC_PAGE_SELECTION                     = "PageSelection";
  static final String IPL_PC_RESULT_COUNT                       = "ResultCount";
  static final String IPL_PC_OUTPUT_BLOB_INFO                   = "OutputBlobInfo";
  static final String IPL_PC_PROCESSING_STATUS                  = "ProcessingStatus";
  
  static final String IPL_PROPERTY_OPERATION                    = "OperationName";
  static final String IPL_PROPERTY_PROFILE                      = "ProfileName";
  static final String IPL_PROPERTY_ALGORITHM_NAME               = "AlgorithmName";
  static final String IPL_PROPERTY_INPUT_IMAGE                  = "InputImage";
  static final String IPL_PROPERTY_OUTPUT_IMAGE                 = "OutputImage";
  static final String IPL_PROPERTY_INPUT_FILE                   = "InputFilename";
  static final String IPL_PROPERTY_OUTPUT_FILE                  = "OutputFilename";
  /**
   * The plural names carry the same strings as their singular forms. INPUT_FILES equals
   * INPUT_FILE, OUTPUT_FILES equals OUTPUT_FILE, and OPERATIONS equals OPERATION. The file names
   * also equal COMOD_PROP_INPUT_FILENAME and COMOD_PROP_OUTPUT_FILENAME. From the value alone, a
   * reader cannot tell which name was used to set it.
   */
  static final String IPL_PROPERTY_INPUT_FILES                  = "InputFilename";
  static final String IPL_PROPERTY_OUTPUT_FILES                 = "OutputFilename";
  static final String IPL_PROPERTY_OPERATIONS                   = "OperationName";
  static final String IPL_PROPERTY_ALGORITHMS_SET_FILE          = "AlgorithmsSetFileName";

  static final String SVG_PROP_DENSITY                          = "Density";
  /**
   * This is the same string as COMOD_PROP_OUTPUT_FORMAT, so the two names are interchangeable as
   * keys.
   */
  static final String SVG_PROP_OUTPUT_FORMAT                    = "OutputFormat";
}
