/*
 * Defines compile-time constants for callers to use as property keys, option values and result
 * codes; there are no methods and no state. The Java name prefixes sort them into blocks: PROP_
 * entries are key strings, OPT_ entries are value strings, and the int entries are codes or bit
 * flags. Each field is a constant expression, so javac copies its value into every class that
 * reads it. A changed value therefore reaches other classes only when they are recompiled. Many
 * names share one string or number, within a block and across blocks, so a value alone often
 * cannot say which constant produced it.
 */
package de.torlalor.ocr.swig;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers written on each
 * line add nothing. Code reads a value qualified, as CibOcrConstants.UNDEF_INT, or unqualified
 * after implementing the interface. In the second case, a same-named field inherited from a
 * superclass makes an unqualified reference ambiguous, which is a compile error.
 */
public interface CibOcrConstants {
  /**
   * UNDEF_INT and UNDEF_LONG both hold the int -1, which is also the value of
   * CIBPRT_ERROR_USERBREAK. An int equal to -1 therefore matches all three names, and the number
   * alone cannot say which one was meant.
   */
  public final static int UNDEF_INT = -1;
  /**
   * 0xff is 255 and stays 255 as an int. A Java byte holding the same bit pattern reads as -1
   * because bytes are signed. A byte b must therefore be compared as (b & 0xff) == UNDEF_CHAR; a
   * plain b == UNDEF_CHAR is never true.
   */
  public final static int UNDEF_CHAR = 0xff;
  /**
   * Declared as int despite its name. Assigned to a long, it becomes -1L by sign extension, so an
   * equality test against a long -1 still holds.
   */
  public final static int UNDEF_LONG = -1;
  /**
   * -42 lies below zero, so a bounds check such as pos >= 0 rejects it just as it rejects
   * UNDEF_INT. It also differs from every other negative value here (-1 and -2), so an equality
   * test against it cannot collide with those.
   */
  public final static int UNDEF_CHARPOS = -42;
  /**
   * 0xffff is 65535, the largest value of Java's char and of an unsigned 16-bit field. Stored in a
   * short it reads as -1, so a short s must be masked with (s & 0xffff) before it is compared with
   * this value.
   */
  public final static int UNDEF_FONTNUMBER = 0xffff;

  /**
   * Three chars, U+00EF, U+00BB and U+00BF, so length() is 3. The CIBPDF_PROP_UTF8_ keys near the
   * end are built from the same three char values. For example,
   * CIBPDF_PROP_UTF8_FIELDNAMES.equals(UTF8PROPERTYPREFIX + CIBPDF_PROP_FIELDNAMES) is true.
   */
  public final static String UTF8PROPERTYPREFIX = "\u00EF\u00BB\u00BF";

  /**
   * Singular and plural IPL names share one string: OPERATION and OPERATIONS are both
   * "OperationName", and the input-file and output-file pairs match the same way. Either constant
   * of a pair therefore addresses the same key, and a lookup by value cannot tell which one a
   * caller used.
   */
  public final static String IPL_PROPERTY_PROFILE = "ProfileName";
  public final static String IPL_PROPERTY_OPERATION = "OperationName";
  public final static String IPL_PROPERTY_OPERATIONS = "OperationName";
  /**
   * "InputFilename" is also the value of COMOD_PROP_INPUT_FILENAME, CIBOCR_PROP_INPUT_FILENAME and
   * CIBOCR2_PROP_INPUT_FILENAME. A map keyed by these strings therefore holds a single entry for
   * all of them.
   */
  public final static String IPL_PROPERTY_INPUT_FILE = "InputFilename";
  public final static String IPL_PROPERTY_INPUT_FILES = "InputFilename";
  /**
   * "OutputFilename" recurs as COMOD_PROP_OUTPUT_FILENAME, CIBDIFF_PROP_OUTPUTFILENAME,
   * CIBOCR_PROP_OUTPUT_FILENAME and CIBOCR2_PROP_OUTPUT_FILENAME, so all five constants are one
   * key.
   */
  public final static String IPL_PROPERTY_OUTPUT_FILE = "OutputFilename";
  public final static String IPL_PROPERTY_OUTPUT_FILES = "OutputFilename";
  public final static String IPL_PROPERTY_INPUT_IMAGE = "InputImage";
  public final static String IPL_PROPERTY_OUTPUT_IMAGE = "OutputImage";
  public final static String IPL_PROPERTY_ALGORITHM_NAME = "AlgorithmName";
  public final static String IPL_PROPERTY_ALGORITHMS_SET_FILE = "AlgorithmsSetFileName";

  public final static String COMOD_PROP_APPEND_OUTPUT = "AppendOutput";
  /**
   * Same string as CIBOCR_PROP_WORKSPACE. The template, dictionary, font, unicode-data and mail
   * workspace keys all end in "WorkSpace" with a capital S. COMOD_PROP_GSWORKSPACE is
   * "GsWorkspace" with a lower-case s, so a case-sensitive suffix test for "WorkSpace" misses it.
   */
  public final static String COMOD_PROP_WORKSPACE = "WorkSpace";
  public final static String COMOD_PROP_TEMPLATEWORKSPACE = "TemplateWorkSpace";
  /**
   * Equal to CIBPDF_PROP_DICTIONARY_WORKSPACE. CIBOCR2_PROP_DICTIONARY_WORKSPACE carries the same
   * Java name ending but holds "DataFolder", so swapping one for the other changes the key that is
   * sent.
   */
  public final static String COMOD_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
  public final static String COMOD_PROP_FONT_WORKSPACE = "FontWorkSpace";
  public final static String COMOD_PROP_UNICODEDATA_WORKSPACE = "UnicodeDataWorkSpace";
  /**
   * The Java name is plural but the string is singular, "EmbedFilename". That string is a prefix
   * of "EmbedFilenameCallback" and "EmbedFilenameUserdata", so a startsWith("EmbedFilename") test
   * picks up all three keys.
   */
  public final static String COMOD_PROP_EMBED_FILENAMES = "EmbedFilename";
  /**
   * Callback keys have a partner key with a different suffix per block. COMOD_ partners end in
   * "Userdata", while the page and CIBPR_ partners end in "Pointer". The CIBPR view partner is
   * plain "CallbackPointer", without the "View" stem of "ViewCallback".
   */
  public final static String COMOD_PROP_EMBED_FILENAME_CALLBACK = "EmbedFilenameCallback";
  public final static String COMOD_PROP_EMBED_FILENAME_USERDATA = "EmbedFilenameUserdata";
  public final static String COMOD_PROP_INPUT_FILENAME = "InputFilename";
  public final static String COMOD_PROP_METAFILENAME = "MetaFilename";
  public final static String COMOD_PROP_LOGO_FILENAME = "LogoFilename";
  public final static String COMOD_PROP_OUTPUT_FILENAME = "OutputFilename";
  public final static String COMOD_PROP_OUTPUTFILENAME_DOCPROP = "OutputFilenameDocProperty";
  public final static String COMOD_PROP_OUTPUT_FOLDER = "OutputFolder";
  public final static String COMOD_PROP_OUTPUT_FORMAT = "OutputFormat";
  public final static String COMOD_PROP_CONFIG_FILENAME = "ConfigFilename";
  public final static String COMOD_PROP_RUL_FILENAME = "RulFilename";
  public final static String COMOD_PROP_LICENSE_KEY = "LicenseKey";
  /**
   * The Java name and the key differ here: LICENSE_VALUE maps to "ProductLicense". A search for a
   * "LicenseValue" string therefore finds nothing, and the other four license keys all begin with
   * "License".
   */
  public final static String COMOD_PROP_LICENSE_VALUE = "ProductLicense";
  public final static String COMOD_PROP_LICENSE_GROUP = "LicenseGroup";
  public final static String COMOD_PROP_LICENSE_COMPANY = "LicenseCompany";
  public final static String COMOD_PROP_LICENSE_INFO = "LicenseInfo";
  public final static String COMOD_PROP_INPUT_FORMAT = "InputFormat";
  public final static String COMOD_PROP_PPD_FILENAME = "PpdFilename";
  public final static String COMOD_PROP_PAGECOUNT = "PageCount";
  public final static String COMOD_PROP_TRACEFILENAME = "TraceFilename";
  public final static String COMOD_PROP_XMLTRACEFILENAME = "XMLTraceFilename";
  /**
   * Every COMOD_PROP_RTFTRANSFORM_ key, in this run and in the later one from TransformInfo to
   * TransformRemoveNextDef, begins with "Transform", and no other key here does. A
   * startsWith("Transform") test selects exactly that set.
   */
  public final static String COMOD_PROP_RTFTRANSFORM_ALIASES = "TransformAliases";
  public final static String COMOD_PROP_RTFTRANSFORM_BOOKMARKS = "TransformBookmarks";
  public final static String COMOD_PROP_RTFTRANSFORM_TEXT = "TransformText";
  public final static String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS = "TransformCibFormFields";
  public final static String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_IN_PRINT_AREA = "TransformCibFormFieldsInPrintArea";
  public final static String COMOD_PROP_RTFTRANSFORM_CIBFORMFIELDS_SPACES = "TransformCibFormFieldsSpaces";
  public final static String COMOD_PROP_RTFTRANSFORM_FIELDS = "TransformFields";
  public final static String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_AFTER = "TransformGetContentAfter";
  public final static String COMOD_PROP_RTFTRANSFORM_GET_CONTENT_BEFORE = "TransformGetContentBefore";
  public final static String COMOD_PROP_RTFTRANSFORM_RTF_SNIPPET = "TransformRtfSnippet";
  public final static String COMOD_PROP_RTFTRANSFORM_PAGE = "TransformPage";
  public final static String COMOD_PROP_RTFTRANSFORM_FONTS = "TransformFonts";
  /**
   * Every COMOD_PROP_FORMFIELD_ key begins with "Formfield". Color keys pair with a
   * FormfieldUse... key for the same control, e.g. FormfieldCheckboxBackColor with
   * FormfieldUseCheckboxBackColor. The border-color keys pair with a Use...Border key that drops
   * the word Color.
   */
  public final static String COMOD_PROP_FORMFIELD_CHECKBOXBACKCOLOR = "FormfieldCheckboxBackColor";
  public final static String COMOD_PROP_FORMFIELD_CHECKBOXBORDERCOLOR = "FormfieldCheckboxBorderColor";
  public final static String COMOD_PROP_FORMFIELD_DROPDOWNBACKCOLOR = "FormfieldDropdownBackColor";
  public final static String COMOD_PROP_FORMFIELD_DROPDOWNBORDERCOLOR = "FormfieldDropdownBorderColor";
  public final static String COMOD_PROP_FORMFIELD_INTERNALCHARCOUNT = "FormfieldInternalCharCount";
  public final static String COMOD_PROP_FORMFIELD_LISTBOXBACKCOLOR = "FormfieldListboxBackColor";
  /**
   * Spelled "ListBox" with a capital B, as is FormfieldUseListBoxBorder, while the back-color pair
   * spells "Listbox". Retyping these keys by analogy with each other produces a different string.
   */
  public final static String COMOD_PROP_FORMFIELD_LISTBOXBORDERCOLOR = "FormfieldListBoxBorderColor";
  public final static String COMOD_PROP_FORMFIELD_NAMEPREFIX = "FormfieldNamePrefix";
  public final static String COMOD_PROP_FORMFIELD_PUSHBUTTONBACKCOLOR = "FormfieldPushButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_PUSHBUTTONBORDERCOLOR = "FormfieldPushButtonBorderColor";
  public final static String COMOD_PROP_FORMFIELD_TEXTFIELDBACKCOLOR = "FormfieldTextfieldBackColor";
  public final static String COMOD_PROP_FORMFIELD_TEXTFIELDBORDERCOLOR = "FormfieldTextfieldBorderColor";
  public final static String COMOD_PROP_FORMFIELD_RADIOBUTTONBACKCOLOR = "FormfieldRadioButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_RADIOBUTTONBORDERCOLOR = "FormfieldRadioButtonBorderColor";
  public final static String COMOD_PROP_FORMFIELD_USEAUTOTEXTHEIGHT = "FormfieldUseAutoTextHeight";
  public final static String COMOD_PROP_FORMFIELD_USECHECKBOXBACKCOLOR = "FormfieldUseCheckboxBackColor";
  public final static String COMOD_PROP_FORMFIELD_USECHECKBOXBORDER = "FormfieldUseCheckboxBorder";
  public final static String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTMAXCHARS = "FormfieldUseDefaultTextMaxChars";
  public final static String COMOD_PROP_FORMFIELD_USEDEFAULTTEXTWIDTH = "FormfieldUseDefaultTextWidth";
  public final static String COMOD_PROP_FORMFIELD_USEDROPDOWNBACKCOLOR = "FormfieldUseDropdownBackColor";
  public final static String COMOD_PROP_FORMFIELD_USEDROPDOWNBORDER = "FormfieldUseDropdownBorder";
  public final static String COMOD_PROP_FORMFIELD_USEFIELDRESULTS = "FormfieldUseFieldResults";
  /**
   * "FormfieldUseInternalCharCount" is a prefix of the key on the next line,
   * "FormfieldUseInternalCharCountMaxChars". Matching by startsWith rather than equals would
   * therefore confuse the two.
   */
  public final static String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNT = "FormfieldUseInternalCharCount";
  public final static String COMOD_PROP_FORMFIELD_USEINTERNALCHARCOUNTMAXCHARS = "FormfieldUseInternalCharCountMaxChars";
  public final static String COMOD_PROP_FORMFIELD_USELISTBOXBACKCOLOR = "FormfieldUseListboxBackColor";
  public final static String COMOD_PROP_FORMFIELD_USELISTBOXBORDER = "FormfieldUseListBoxBorder";
  public final static String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBACKCOLOR = "FormfieldUsePushButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_USEPUSHBUTTONBORDER = "FormfieldUsePushButtonBorder";
  public final static String COMOD_PROP_FORMFIELD_USETEXTFIELDBACKCOLOR = "FormfieldUseTextfieldBackColor";
  public final static String COMOD_PROP_FORMFIELD_USETEXTFIELDBORDER = "FormfieldUseTextfieldBorder";
  public final static String COMOD_PROP_FORMFIELD_USERADIOBUTTONBACKCOLOR = "FormfieldUseRadioButtonBackColor";
  public final static String COMOD_PROP_FORMFIELD_USERADIOBUTTONBORDER = "FormfieldUseRadioButtonBorder";
  /**
   * The five Gs keys share the "Gs" stem. "GsDibResolution" and "GsDibType" (the OPT_ string
   * below) also share "GsDib", so only a full equals() tells them apart.
   */
  public final static String COMOD_PROP_GSLIBDIR = "GsLibDir";
  public final static String COMOD_PROP_GSWORKSPACE = "GsWorkspace";
  public final static String COMOD_PROP_GSFONTDIR = "GsFontDir";
  public final static String COMOD_PROP_GSDIBRESOLUTION = "GsDibResolution";
  public final static String COMOD_PROP_GSGRAPHICTYPE = "GsGraphicType";
  public final static String COMOD_PROP_UNCRYPTED_OUTPUT = "UncryptedOutput";
  public final static String COMOD_PROP_LIBRARYFILENAME_CHART = "LibraryFilenameChart";
  public final static String COMOD_PROP_XMPMETADATA_EXTENSION = "XmpMetadataExtension";
  /**
   * The key is "XmpEncryptMetadata", which differs from COMOD_PROP_ENCRYPT_METADATA
   * ("EncryptMetadata") further down. The two are separate keys even though the Java names both
   * mention encryption and metadata.
   */
  public final static String COMOD_PROP_XMPMETADATA_ENCRYPTION = "XmpEncryptMetadata";
  public final static String COMOD_PROP_FILTER_INFO = "FilterInfo";
  public final static String COMOD_PROP_BARCODE_FILENAME = "BarcodeFilename";
  public final static String COMOD_PROP_BARCODE_GRAPHIC_RESOLUTION = "BarcodeGraphicResolution";
  public final static String COMOD_PROP_DOCUMENT_ID = "DocumentId";
  public final static String COMOD_PROP_EMFRESOLUTION = "EmfResolution";
  public final static String COMOD_PROP_MODULEVERSION = "ModuleVersion";
  public final static String COMOD_PROP_INCLUDE_TEXT = "IncludeText";
  public final static String COMOD_PROP_RTFTRANSFORM_INFO = "TransformInfo";
  public final static String COMOD_PROP_RTFTRANSFORM_STATISTICS = "TransformStatistics";
  public final static String COMOD_PROP_RTFTRANSFORM_USERPROPS = "TransformUserProps";
  public final static String COMOD_PROP_RTFTRANSFORM_REMOVE_REFDAT = "TransformRemoveRefDat";
  public final static String COMOD_PROP_RTFTRANSFORM_BUILDNGBLOCKS = "TransformBuildingBlockNames";
  public final static String COMOD_PROP_RTFTRANSFORM_REMOVE_NEXTDEF = "TransformRemoveNextDef";
  /**
   * The single-font keys spell "Fontname" and "Fontsize" with a lower-case second word, unlike
   * "DefaultFontSize" and "MinFontSize" in the CIBPR_ block. Copy the strings rather than
   * rebuilding them by pattern.
   */
  public final static String COMOD_PROP_USE_SINGLEFONT = "UseSingleFont";
  public final static String COMOD_PROP_SINGLEFONTNAME = "SingleFontname";
  public final static String COMOD_PROP_SINGLEFONTSIZE = "SingleFontsize";
  /**
   * Three OPT_ strings sit inside this run of PROP_ keys. Their Java prefix, not their position,
   * is what groups them with the other COMOD_OPT_ values.
   */
  public final static String COMOD_OPT_GSDIBTYPE = "GsDibType";
  public final static String COMOD_OPT_GSDIBRLETYPE = "GsDibRleType";
  public final static String COMOD_OPT_GSPNGTYPE = "GsPngType";
  public final static String COMOD_PROP_CHECKERROR = "CheckError";
  public final static String COMOD_PROP_ANNOTATIONSGENERATOR = "AnnotationsGenerator";
  public final static String COMOD_PROP_FILE_PERMISSIONS = "FilePermissions";
  public final static String COMOD_PROP_DIRECTORY_PERMISSIONS = "DirectoryPermissions";
  /**
   * The key is "MinOutputGap". It has to be used exactly as written; a string rebuilt from the
   * Java name does not match it.
   */
  public final static String COMOD_PROP_MINUMUM_OUTPUT_GAP = "MinOutputGap";
  /**
   * All six MultiRtf keys share the "MultiRtf" stem, and no other key in the interface begins with
   * it. A startsWith("MultiRtf") test selects exactly these six.
   */
  public final static String COMOD_PROP_MULTIRTF_ERROR = "MultiRtfError";
  public final static String COMOD_PROP_MULTIRTF_PENDING = "MultiRtfPending";
  public final static String COMOD_PROP_MULTIRTF_POSITION = "MultiRtfPosition";
  public final static String COMOD_PROP_MULTIRTF_INDEX = "MultiRtfIndex";
  public final static String COMOD_PROP_MULTIRTF_NUMPAGING = "MultiRtfNumPaging";
  public final static String COMOD_PROP_MULTIRTF_SINGLEOUTPUT = "MultiRtfSingleOutput";
  /**
   * CIBPDF_PROP_NEEDAPPEARANCES is "NeedAppearances", a prefix of this key. A
   * startsWith("NeedAppearances") test matches both, while equals() separates them.
   */
  public final static String COMOD_PROP_NEEDAPPEARANCES_SIGNATURE_WIDGETS = "NeedAppearancesSignatureWidgets";
  public final static String COMOD_PROP_UPDATE_EMBEDDED_FILES = "UpdateEmbeddedFiles";
  public final static String COMOD_PROP_EXTRACT_EMBEDDED_FILES = "ExtractEmbeddedFiles";
  public final static String COMOD_PROP_DELETE_EMBEDDED_FILES = "DeleteEmbeddedFiles";
  public final static String COMOD_PROP_REFSEARCHMASK = "RefSearchMask";
  public final static String COMOD_PROP_DISABLE_PIECEINFO = "DisablePieceInfo";
  /**
   * The input key is "InputCodepage", but COMOD_PROP_OUTPUT_CODEPAGE is plain "Codepage" with no
   * "Output" stem. The COMOD_OPT_CODEPAGE_ strings further down are the candidate values for both.
   */
  public final static String COMOD_PROP_INPUT_CODEPAGE = "InputCodepage";
  public final static String COMOD_PROP_OUTPUT_CODEPAGE = "Codepage";
  /**
   * Distinct from CIBJOB_PROP_MAX_JOB_EXECUTIONTIME ("MaxJobExecutionTime"). The two strings share
   * neither a prefix nor a suffix past "Max", so neither key matches the other.
   */
  public final static String COMOD_PROP_MAX_EXECUTIONTIME = "MaxExecutionTime";
  public final static String COMOD_PROP_JOB_INFO_STATUS = "JobInfo.Status";
  /**
   * The key is "OutputMode", not "JobOutputMode". COMOD_OPT_JOBOUTPUTMODE_DIRECT ("Direct") and
   * COMOD_OPT_JOBOUTPUTMODE_XML ("Xml") are the strings that pair with it by Java name.
   */
  public final static String COMOD_PROP_JOBOUTPUTMODE = "OutputMode";
  public final static String COMOD_PROP_OVERRIDE_LANGUAGE = "OverrideLanguage";
  public final static String COMOD_PROP_EMBEDDED_FILES = "EmbeddedFiles";
  public final static String COMOD_PROP_EPDF_EMBED_FILENAME = "EnhancedEmbedFilename";
  public final static String COMOD_PROP_DOCUMENT_USED_BOOKMARKS = "DocumentUsedBookmarks";
  /**
   * "BackgroundFilename" is a prefix of "BackgroundFilenameAsForeground". The adjustment key pairs
   * by Java name with the COMOD_OPT_BACKGROUND_ADJUSTMENT_ strings "BestMatch", "FirstExactMatch"
   * and "AllExactMatches".
   */
  public final static String COMOD_PROP_BACKGROUND_ADJUSTMENT = "BackgroundAdjustment";
  public final static String COMOD_PROP_BACKGROUND_FILENAME = "BackgroundFilename";
  public final static String COMOD_PROP_BACKGROUND_FILENAME_AS_FOREGROUND = "BackgroundFilenameAsForeground";
  public final static String COMOD_PROP_ENCRYPT_PASSWORD = "EncryptPassword";
  /**
   * The callback key and its pointer key differ only by the "Pointer" suffix, so the callback key
   * is a prefix of its partner.
   */
  public final static String COMOD_PROP_PAGE_CALLBACK = "PageCallback";
  public final static String COMOD_PROP_PAGE_CALLBACK_POINTER = "PageCallbackPointer";
  public final static String COMOD_PROP_PAGE_ROTATION = "PageRotation";
  /**
   * Pairs by Java name with the COMOD_OPT_PAPERBINRESET_ strings. One of them is "None", a string
   * that recurs in many other OPT_ blocks, so the value alone does not identify this property.
   */
  public final static String COMOD_PROP_PAPERBINRESET = "PaperBinReset";
  /**
   * "PrintBracket" is a prefix of "PrintBracketMode". The mode values "Cancel", "Close" and "Open"
   * are COMOD_OPT_PRINTBRACKETMODE_ strings.
   */
  public final static String COMOD_PROP_PRINTBRACKET = "PrintBracket";
  public final static String COMOD_PROP_PRINTBRACKETMODE = "PrintBracketMode";
  public final static String COMOD_PROP_PRINTCENTERED = "PrintCentered";
  /**
   * Each key ending in "2" has an unsuffixed CIBPR_PROP_ twin. The pairs are
   * PrintDialogDisableSelection, PrintDialogDisableToFile, PrintDlgHwnd, PrintedPageCount,
   * PrintCopies, PrintToFile, SortedPrint, ParentHwnd, PrinterChanged and DuplexPrint. Because the
   * strings differ only by the trailing 2, the unsuffixed form is a prefix of the suffixed one.
   */
  public final static String COMOD_PROP_PRINTDIALOG_DISABLESELECTION2 = "PrintDialogDisableSelection2";
  public final static String COMOD_PROP_PRINTDIALOG_DISABLETOFILE2 = "PrintDialogDisableToFile2";
  public final static String COMOD_PROP_PRINTDLG_HWND2 = "PrintDlgHwnd2";
  public final static String COMOD_PROP_PRINTED_PAGE_COUNT2 = "PrintedPageCount2";
  /**
   * The six PrinterInfo keys are CIBPR_PROP_PRINTER_INFO ("PrinterInfo") plus a period and a field
   * name. For example, CIBPR_PROP_PRINTER_INFO + ".Status" equals COMOD_PROP_PRINTER_INFO_STATUS.
   */
  public final static String COMOD_PROP_PRINTER_INFO_COMMENT = "PrinterInfo.Comment";
  public final static String COMOD_PROP_PRINTER_INFO_DRIVER_NAME = "PrinterInfo.DriverName";
  public final static String COMOD_PROP_PRINTER_INFO_LOCATION = "PrinterInfo.Location";
  public final static String COMOD_PROP_PRINTER_INFO_PORT_NAME = "PrinterInfo.PortName";
  public final static String COMOD_PROP_PRINTER_INFO_STATUS = "PrinterInfo.Status";
  public final static String COMOD_PROP_PRINTER_INFO_WAITING_JOBS = "PrinterInfo.WaitingJobs";
  public final static String COMOD_PROP_PRINTMULTIPAGEBORDER = "PrintMultiPageBorder";
  public final static String COMOD_PROP_PRINTROTATED = "PrintRotated";
  /**
   * Pairs by Java name with COMOD_OPT_PRINTSCALE_NONE, _DOWN and _FIT ("PrintScaleNone",
   * "PrintScaleDown", "PrintScaleFit"). Each of these values starts with "PrintScale", not with
   * the key "PrintScaling".
   */
  public final static String COMOD_PROP_PRINTSCALING = "PrintScaling";
  public final static String COMOD_PROP_PRINT_COPIES2 = "PrintCopies2";
  public final static String COMOD_PROP_PRINT_TOFILE2 = "PrintToFile2";
  public final static String COMOD_PROP_RECEIVERCOPYMAP = "ReceiverCopyMap";
  /**
   * A one-character string holding U+0000: length() is 1 and isEmpty() is false.
   * COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD and CIPPDF_OPT_SIGNPDF_DOCMDP_NONE hold the identical
   * value, so equals() cannot tell the three apart. A reader that stops at the first NUL, as C
   * string functions do, sees zero characters.
   */
  public final static String COMOD_PROP_SET_TO_DEFAULT = "\0";
  public final static String COMOD_PROP_SHOWNONPRINTABLECHARACTERS = "ShowNonprintableCharacters";
  public final static String COMOD_PROP_SHOW_DRIVERDIALOG = "ShowDriverDialog";
  public final static String COMOD_PROP_SHOW_FORMFIELDS = "ShowFormfields";
  public final static String COMOD_PROP_SHOW_HIDDEN_TEXT = "ShowHiddenText";
  public final static String COMOD_PROP_SHOW_SIGNATURE_FORMFIELDS = "ShowSignatureFormfields";
  public final static String COMOD_PROP_SORTEDPRINT2 = "SortedPrint2";
  public final static String COMOD_PROP_STOPONMISSINGGRAPHIC = "StopOnMissingGraphic";

  /**
   * CIBIPL_OK, CIBIPL_ERROR_SUCCESS, COMOD_ERROR_SUCCESS and CIBPRT_ERROR_RESOURCE_GERMAN are all
   * 0, so a returned 0 matches four names. The nonzero IPL codes lie between 2101 and 2130.
   */
  public final static int CIBIPL_OK = 0;
  public final static int CIBIPL_ERROR_SUCCESS = 0;
  public final static int CIBIPL_ERROR_MEMORY_ALLOCATION = 2101;
  public final static int CIBIPL_ERROR_JOB_HANDLE_IS_NULL = 2102;
  public final static int CIBIPL_ERROR_INPUT_PARAMETER_POINTER_IS_NULL = 2103;
  public final static int CIBIPL_ERROR_OUTPUT_PARAMETER_POINTER_IS_NULL = 2104;
  public final static int CIBIPL_ERROR_INVALID_PROPERTY_NAME = 2105;
  public final static int CIBIPL_ERROR_PROPERTY_IS_NOT_DEFINED = 2106;
  public final static int CIBIPL_ERROR_OPERATION_IS_NOT_DEFINED = 2107;
  /**
   * The two WARNING codes, 2108 and 2109, sit inside the 2101 to 2130 band. A range test such as
   * code >= 2101 && code <= 2130 counts them along with the errors, so telling them apart needs an
   * explicit comparison.
   */
  public final static int CIBIPL_WARNING_CANT_SET_PROPERTY = 2108;
  public final static int CIBIPL_WARNING_CANT_GET_PROPERTY = 2109;
  public final static int CIBIPL_ERROR_INPUT_PARAMETER_IS_EMPTY = 2110;
  public final static int CIBIPL_ERROR_FILE_READING_ERROR = 2111;
  public final static int CIBIPL_ERROR_FILE_PARSING_ERROR = 2112;
  /**
   * After 2112 the IPL codes jump to 2120 and then 2130. No code here takes 2113 to 2119 or 2121
   * to 2129.
   */
  public final static int CIBIPL_ERROR_RUNTIME_ERROR = 2120;
  public final static int CIBIPL_ERROR_INIT_ERROR = 2130;

  /**
   * 2001 is the only CIBJCOMOD code. It lies below the IPL band, so a range test for 2101 to 2130
   * does not catch it.
   */
  public final static int CIBJCOMOD_ERROR_SERVERRESTARTED = 2001;

  /**
   * Invoice codes run 1500 to 1502, with UNSPECIFIC at the band's first value.
   */
  public final static int CIB_INVOICE_ERROR_UNSPECIFIC = 1500;
  public final static int CIB_INVOICE_ERROR_VALIDATION_FAILED = 1501;
  public final static int CIB_INVOICE_ERROR_VALIDATION_RECOMMENDED_FAILED = 1502;

  /**
   * EXTRABLE codes occupy 1601 to 1606, 1610 and 1620 to 1623. Unlike the invoice block,
   * UNSPECIFIC here is 1601 rather than the round 1600, which no code uses.
   */
  public final static int CIB_EXTRABLE_ERROR_UNSPECIFIC = 1601;
  public final static int CIB_EXTRABLE_ERROR_NULL_JOB_HANDLE = 1602;
  public final static int CIB_EXTRABLE_ERROR_INVALID_JOB_PARAMETERS = 1603;
  public final static int CIB_EXTRABLE_ERROR_GENERATE_TRACEFILE_FAILED = 1604;
  public final static int CIB_EXTRABLE_ERROR_INVALID_VERSION_INFO = 1605;
  public final static int CIB_EXTRABLE_ERROR_WRITE_FILE_FAILED = 1606;
  public final static int CIB_EXTRABLE_ERROR_OPENCV_LOAD_IMAGE_FAILED = 1610;
  /**
   * The callback codes 1620 to 1623 form their own sub-range, so code >= 1620 && code <= 1623
   * selects exactly the four CALLBACK_ names.
   */
  public final static int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_INFO = 1620;
  public final static int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_NUMBERS = 1621;
  public final static int CIB_EXTRABLE_ERROR_CALLBACK_OPEN_FILE_FAILED = 1622;
  public final static int CIB_EXTRABLE_ERROR_CALLBACK_CIBPDFJOIN_FAILED = 1623;

  /**
   * Header and trailer each come in two keys: "PclHeaderData" and "PclHeader", and
   * "PclTrailerData" and "PclTrailer". The shorter string is a prefix of the longer, so only
   * equals() separates them.
   */
  public final static String CIBPCL_PROP_HEADERDATA = "PclHeaderData";
  public final static String CIBPCL_PROP_TRAILERDATA = "PclTrailerData";
  public final static String CIBPCL_PROP_PJLCOMMENT = "PjlComment";
  public final static String CIBPCL_PROP_HEADER = "PclHeader";
  public final static String CIBPCL_PROP_TRAILER = "PclTrailer";
  public final static String CIBPCL_PROP_USE_SOFTFONTS = "UseSoftfonts";

  /**
   * Chart codes run without a gap from 500 to 516, seventeen values. A test such as code >= 500 &&
   * code <= 516 therefore selects exactly this block.
   */
  public final static int CIBCHART_ERROR_INVALIDCCR = 500;
  public final static int CIBCHART_ERROR_PARSECCR = 501;
  public final static int CIBCHART_ERROR_MISSING_GROUPLABLE = 502;
  public final static int CIBCHART_ERROR_MISSING_DOMAINLABLE = 503;
  public final static int CIBCHART_ERROR_MISSING_RANGELABLE = 504;
  public final static int CIBCHART_ERROR_MISSING_RANGEVALUE = 505;
  public final static int CIBCHART_ERROR_MISSING_VALUES = 506;
  public final static int CIBCHART_ERROR_FUNCTION_ARGUMENTS = 507;
  public final static int CIBCHART_ERROR_TABLE_INDEX = 508;
  public final static int CIBCHART_ERROR_UNKNOWN_PROPERTY = 509;
  public final static int CIBCHART_ERROR_TABLE_VALUE = 510;
  public final static int CIBCHART_ERROR_UNKNOWN_IMPL = 511;
  public final static int CIBCHART_ERROR_CALL_SETDATA = 512;
  public final static int CIBCHART_ERROR_UNKNOWN_FILE_FORMAT = 513;
  public final static int CIBCHART_ERROR_ERROR_IN_GETENHMETAFILEBITS = 514;
  public final static int CIBCHART_ERROR_INTERNAL_ERROR = 515;
  public final static int CIBCHART_ERROR_INVALID_MEMORYSIZE = 516;

  /**
   * DIFF codes run from 600 to 618 without a gap. The CIBDIFF_PROP_ keys that follow share no
   * string with the codes' block.
   */
  public final static int CIBDIFF_ERROR_INTERNAL_ERROR = 600;
  public final static int CIBDIFF_ERROR_OPEN_FILE = 601;
  public final static int CIBDIFF_ERROR_DIFFERENT_CONFIGURATION = 602;
  public final static int CIBDIFF_ERROR_DIFFERENT_PAGE_COUNT = 603;
  public final static int CIBDIFF_ERROR_WRONG_IGNOREMASK = 604;
  public final static int CIBDIFF_ERROR_TIFF_NOT_WRITABLE = 605;
  public final static int CIBDIFF_ERROR_IFD_UNREADABLE = 606;
  /**
   * Within 607 to 618 the names move from OK (607 and 608) through PROBLEM (609 to 612) to FATAL
   * (613 to 618). For example, code >= 613 && code <= 618 picks out exactly the six FATAL names.
   */
  public final static int CIBDIFF_ERROR_HOCR_OK_IDENTICAL = 607;
  public final static int CIBDIFF_ERROR_HOCR_OK_JITTER = 608;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_WORD_MOVED = 609;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_LINE_MOVED = 610;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_AREA_MOVED = 611;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_LINECONTENT_DIFFERENT = 612;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_CHANGED = 613;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_MISSING = 614;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_INSERTED = 615;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_DIFFERENT = 616;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_PAGECOUNT_DIFFERENT = 617;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_FILES_MISSING = 618;
  /**
   * CIBDIFF_PROP_OUTPUTFILENAME, further down this run, is the shared "OutputFilename" key. The
   * other DIFF keys are distinct from every non-DIFF key here.
   */
  public final static String CIBDIFF_PROP_DIFFFIELDSINFO = "DiffFieldsInfo";
  public final static String CIBDIFF_PROP_DIFFPAGESINFO = "DiffPagesInfo";
  public final static String CIBDIFF_PROP_IGNORE_MASK = "IgnoreMask";
  public final static String CIBDIFF_PROP_LOGFILE = "LogFile";
  /**
   * "MaxPixelJitter" has no axis suffix while its partner ends in Y. "MaxPixelJitter" is therefore
   * a prefix of "MaxPixelJitterY".
   */
  public final static String CIBDIFF_PROP_MAXPIXELJITTER = "MaxPixelJitter";
  public final static String CIBDIFF_PROP_MAXPIXELJITTER_Y = "MaxPixelJitterY";
  public final static String CIBDIFF_PROP_MAX_PIXEL_MERGE_OVERLAP_X = "MaxPixelMergeOverlapX";
  public final static String CIBDIFF_PROP_OUTPUTFILENAME = "OutputFilename";
  public final static String CIBDIFF_PROP_OUTPUTFILEPATHS = "OutputFilePaths";
  public final static String CIBDIFF_PROP_REFERENCEFILE = "ReferenceFile";
  public final static String CIBDIFF_PROP_RESULT = "Result";
  public final static String CIBDIFF_PROP_TESTFILE = "TestFile";

  /**
   * Most codepage option strings begin with "CodePage", but the ASCII, ANSI and PCA options are
   * the bare words "Ascii", "Ansi" and "Pca". A startsWith("CodePage") test misses those three.
   */
  public final static String COMOD_OPT_CODEPAGE_UNICODE = "CodePageUnicode";
  public final static String COMOD_OPT_CODEPAGE_MAC = "CodePageMac";
  public final static String COMOD_OPT_CODEPAGE_ASCII = "Ascii";
  public final static String COMOD_OPT_CODEPAGE_UTF8 = "CodePageUtf8";
  public final static String COMOD_OPT_CODEPAGE_ANSI = "Ansi";
  public final static String COMOD_OPT_CODEPAGE_PC = "CodePagePc";
  public final static String COMOD_OPT_CODEPAGE_PDF = "CodePagePdf";
  public final static String COMOD_OPT_CODEPAGE_PCA = "Pca";
  public final static String COMOD_OPT_CODEPAGE_IDENTITY = "CodePageIdentity";
  /**
   * The ISO 8859 strings run from -1 to -16 but skip -12. Each is "CodePageISO8859-" followed by
   * the part number, so "CodePageISO8859-1" is a prefix of -10, -11, -13, -14, -15 and -16.
   */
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
  /**
   * The remaining codepage options embed a number followed by a name, e.g. "CodePage1252Latin1".
   * Extracting the number means parsing digits after "CodePage", because the following name
   * sometimes ends in a digit as well.
   */
  public final static String COMOD_OPT_CODEPAGE_874THAI = "CodePage874Thai";
  public final static String COMOD_OPT_CODEPAGE_932SHIFTJIS = "CodePage932ShiftJIS";
  public final static String COMOD_OPT_CODEPAGE_936GB2312 = "CodePage936GB2312";
  public final static String COMOD_OPT_CODEPAGE_949HANGUL = "CodePage949Hangul";
  public final static String COMOD_OPT_CODEPAGE_950CHINESEBIG5 = "CodePage950ChineseBIG5";
  public final static String COMOD_OPT_CODEPAGE_1250EASTEUROPE = "CodePage1250EastEurope";
  public final static String COMOD_OPT_CODEPAGE_1251CYRILLIC = "CodePage1251Cyrillic";
  public final static String COMOD_OPT_CODEPAGE_1252LATIN1 = "CodePage1252Latin1";
  public final static String COMOD_OPT_CODEPAGE_1253GREEK = "CodePage1253Greek";
  public final static String COMOD_OPT_CODEPAGE_1254TURKISH = "CodePage1254Turkish";
  public final static String COMOD_OPT_CODEPAGE_1255HEBREW = "CodePage1255Hebrew";
  public final static String COMOD_OPT_CODEPAGE_1256ARABIC = "CodePage1256Arabic";
  public final static String COMOD_OPT_CODEPAGE_1257BALTIC = "CodePage1257Baltic";
  public final static String COMOD_OPT_CODEPAGE_1258VIETNAMESE = "CodePage1258Vietnamese";

  /**
   * Values for the multi-page order key. The two reverse options end in "Reverse", so
   * "PrintMultiPageOrderHorizontal" is a prefix of "PrintMultiPageOrderHorizontalReverse" and the
   * vertical pair likewise.
   */
  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTAL = "PrintMultiPageOrderHorizontal";
  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICAL = "PrintMultiPageOrderVertical";
  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICALREVERSE = "PrintMultiPageOrderVerticalReverse";
  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTALREVERSE = "PrintMultiPageOrderHorizontalReverse";
  /**
   * Option values that pair by Java name with COMOD_PROP_PRINTSCALING.
   */
  public final static String COMOD_OPT_PRINTSCALE_NONE = "PrintScaleNone";
  public final static String COMOD_OPT_PRINTSCALE_DOWN = "PrintScaleDown";
  public final static String COMOD_OPT_PRINTSCALE_FIT = "PrintScaleFit";
  /**
   * The antialiasing values "Default", "On" and "Off" are plain words. "Default" is not the same
   * string as COMOD_PROP_SET_TO_DEFAULT, which is the NUL character.
   */
  public final static String COMOD_OPT_USEANTIALIASING_DEFAULT = "Default";
  public final static String COMOD_OPT_USEANTIALIASING_ON = "On";
  public final static String COMOD_OPT_USEANTIALIASING_OFF = "Off";

  public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_BEST = "BestMatch";
  public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_FIRST_EXACT = "FirstExactMatch";
  public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_ALL_EXACT = "AllExactMatches";

  /**
   * STANDARD is "\0", the same value as COMOD_PROP_SET_TO_DEFAULT, while OMS is a readable
   * three-letter string.
   */
  public final static String COMOD_OPT_ANNOTATIONSGENERATOR_OMS = "OMS";
  public final static String COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD = "\0";
  /**
   * The font-filter values pair by Java name with COMOD_PROP_FILEFONTFILTER; "TTF" is upper case
   * while "Type1" is mixed case.
   */
  public final static String COMOD_OPT_FILEFONT_TRUETYPE = "TTF";
  public final static String COMOD_OPT_FILEFONT_TYPE1 = "Type1";
  public final static String COMOD_OPT_JOBOUTPUTMODE_DIRECT = "Direct";
  public final static String COMOD_OPT_JOBOUTPUTMODE_XML = "Xml";
  /**
   * The thirteen job-status flags are the powers of two from 1 to 4096 (bits 0 to 12), so one int
   * can carry several at once; PAUSED|ERROR is 3. Test one flag with (status &
   * COMOD_OPT_JOB_STATUS_PRINTING) != 0. An == test fails whenever another bit is also set: status
   * 24 is SPOOLING|PRINTING and does not equal PRINTING (16).
   */
  public final static int COMOD_OPT_JOB_STATUS_PAUSED = 1;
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
  /**
   * ORing all thirteen job flags gives 8191 (2^13 - 1). Any status value with a bit above 4096 set
   * carries something outside this list.
   */
  public final static int COMOD_OPT_JOB_STATUS_COMPLETE = 4096;
  /**
   * License-info values are lower case, and "pdf brewer" and "tiff brewer" contain a space. "pdf"
   * is also a prefix of "pdf brewer" and "tiff" of "tiff brewer", so only an exact equals()
   * distinguishes them.
   */
  public final static String COMOD_OPT_LICENSE_INFO_ASCII = "ascii";
  public final static String COMOD_OPT_LICENSE_INFO_HTML = "html";
  public final static String COMOD_OPT_LICENSE_INFO_MERGE = "merge";
  public final static String COMOD_OPT_LICENSE_INFO_PCL = "pcl";
  public final static String COMOD_OPT_LICENSE_INFO_PDF = "pdf";
  public final static String COMOD_OPT_LICENSE_INFO_PDF_BREWER = "pdf brewer";
  public final static String COMOD_OPT_LICENSE_INFO_PRINT = "print";
  public final static String COMOD_OPT_LICENSE_INFO_PS = "ps";
  public final static String COMOD_OPT_LICENSE_INFO_REC = "rec";
  public final static String COMOD_OPT_LICENSE_INFO_RTF = "rtf";
  public final static String COMOD_OPT_LICENSE_INFO_TIFF = "tiff";
  public final static String COMOD_OPT_LICENSE_INFO_TIFF_BREWER = "tiff brewer";
  /**
   * The three mail option values share the "Mail" stem with the COMOD_PROP_MAIL_ keys below, so a
   * startsWith("Mail") test does not separate keys from values.
   */
  public final static String COMOD_OPT_MAIL_ACTIVE = "MailActive";
  public final static String COMOD_OPT_MAIL_DEACTIVATED = "MailDeactivated";
  public final static String COMOD_OPT_MAIL_NONE = "MailNone";
  /**
   * "None" here is the same string as COMOD_OPT_SHOW_FIELD_INFORMATION_NONE,
   * CIBPR_OPT_HYPHENATION_NONE and several CIBTIFF_ and CIBPDF_ options. The value alone does not
   * tell which property it was meant for.
   */
  public final static String COMOD_OPT_PAPERBINRESET_BOOKMARKS = "Bookmarks";
  public final static String COMOD_OPT_PAPERBINRESET_COPIES = "Copies";
  public final static String COMOD_OPT_PAPERBINRESET_NONE = "None";
  public final static String COMOD_OPT_PAPERBINRESET_PARTIAL_DOCUMENTS = "PartialDocuments";
  /**
   * Values that pair by Java name with COMOD_PROP_PRINTBRACKETMODE.
   */
  public final static String COMOD_OPT_PRINTBRACKETMODE_CANCEL = "Cancel";
  public final static String COMOD_OPT_PRINTBRACKETMODE_CLOSE = "Close";
  public final static String COMOD_OPT_PRINTBRACKETMODE_OPEN = "Open";
  /**
   * Printer option strings all begin with "Printer", as do many PROP_ keys such as "PrinterName",
   * so the prefix alone does not mark a string as one of these options.
   */
  public final static String COMOD_OPT_PRINTER_ACCEPTINGJOBS = "PrinterAcceptingJobs";
  public final static String COMOD_OPT_PRINTER_CUPS = "PrinterCUPS";
  public final static String COMOD_OPT_PRINTER_DEFAULT = "PrinterDefault";
  public final static String COMOD_OPT_PRINTER_DUPLEX = "PrinterDuplex";
  public final static String COMOD_OPT_PRINTER_LOCAL = "PrinterLocal";
  public final static String COMOD_OPT_PRINTER_NETWORK = "PrinterNetwork";
  public final static String COMOD_OPT_PRINTER_REMOTE = "PrinterRemote";
  public final static String COMOD_OPT_PRINTER_SHARED = "PrinterShared";
  /**
   * The printer-status flags are the twenty-six powers of two from 1 to 33554432 (bits 0 to 25)
   * and combine by OR; for example, TONER_LOW|NO_TONER is 131072 + 262144 = 393216. The values 1
   * to 4096 overlap the job flags with other meanings: 8 is SPOOLING for a job but PAPER_JAM for a
   * printer. A flag word must be decoded with the set that matches where it came from.
   */
  public final static int COMOD_OPT_PRINTER_STATUS_PAUSED = 1;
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
  /**
   * These values share "Field" as a stem, so "Field" is a prefix of "Fieldname" and "Fieldresult".
   * "None" recurs across several option sets.
   */
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELD = "Field";
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDNAME = "Fieldname";
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDRESULT = "Fieldresult";
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_NONE = "None";

  /**
   * Every COMOD_OPT_FORMAT_ value begins with "Format". The CIBPDF embedded-file options
   * ("FormatEmbedded", "FormatFile") and the FormatSearchablePdf... keys do too, so
   * startsWith("Format") catches more than these output formats.
   */
  public final static String COMOD_OPT_FORMAT_ASCII = "FormatAscii";
  public final static String COMOD_OPT_FORMAT_CSV = "FormatCsv";
  public final static String COMOD_OPT_FORMAT_BARCODE_CSV = "FormatBarcodeCsv";
  public final static String COMOD_OPT_FORMAT_BARCODE_XML = "FormatBarcodeXml";
  public final static String COMOD_OPT_FORMAT_TEXT = "FormatText";
  public final static String COMOD_OPT_FORMAT_HTML = "FormatHtml";
  public final static String COMOD_OPT_FORMAT_PDF = "FormatPdf";
  public final static String COMOD_OPT_FORMAT_PDFUA = "FormatPdfUA";
  public final static String COMOD_OPT_FORMAT_PS = "FormatPs";
  /**
   * The Java name says XMLFO, but the string is "FormatXslFo". Code matching on the value has to
   * use this spelling.
   */
  public final static String COMOD_OPT_FORMAT_XMLFO = "FormatXslFo";
  public final static String COMOD_OPT_FORMAT_PCL = "FormatPcl";
  public final static String COMOD_OPT_FORMAT_RTF = "FormatRtf";
  public final static String COMOD_OPT_FORMAT_RTFFILTER = "FormatRtfFilter";
  public final static String COMOD_OPT_FORMAT_RTFTRANSFORM = "FormatRtfTransform";
  public final static String COMOD_OPT_FORMAT_SYNTAXCHECK = "FormatSyntaxCheck";
  public final static String COMOD_OPT_FORMAT_PRINTER = "FormatPrinter";
  public final static String COMOD_OPT_FORMAT_PRINTERCUPS = "FormatPrinterCups";
  public final static String COMOD_OPT_FORMAT_PRINTERPS = "FormatPrinterPs";
  public final static String COMOD_OPT_FORMAT_PRINTERPCL = "FormatPrinterPcl";
  public final static String COMOD_OPT_FORMAT_IMAGE = "FormatImage";
  public final static String COMOD_OPT_FORMAT_BMP = "FormatBmp";
  /**
   * "FormatBmp" is a prefix of "FormatBmpLz4", so the two output formats differ only under
   * equals().
   */
  public final static String COMOD_OPT_FORMAT_BMPLZ4 = "FormatBmpLz4";
  public final static String COMOD_OPT_FORMAT_TIFF = "FormatTiff";
  public final static String COMOD_OPT_FORMAT_JBIG2 = "FormatJBig2";
  public final static String COMOD_OPT_FORMAT_JPEG = "FormatJpeg";
  public final static String COMOD_OPT_FORMAT_PNG = "FormatPng";
  public final static String COMOD_OPT_FORMAT_WEBP = "FormatWebP";
  public final static String COMOD_OPT_FORMAT_EMFVIEW = "FormatEmfView";
  public final static String COMOD_OPT_FORMAT_VIEW = "FormatView";
  /**
   * "FormatView" is not a prefix of "FormatJavaView" or "FormatEmfView", but "FormatWebview" ends
   * in a lower-case "view". A case-sensitive suffix test for "View" therefore misses it.
   */
  public final static String COMOD_OPT_FORMAT_JVIEW = "FormatJavaView";
  public final static String COMOD_OPT_FORMAT_WEBVIEW = "FormatWebview";
  public final static String COMOD_OPT_FORMAT_INFO = "FormatInfo";
  public final static String COMOD_OPT_FORMAT_VISUAL = "FormatVisual";
  public final static String COMOD_OPT_FORMAT_HOCR = "FormatHocr";
  /**
   * The searchable-PDF format value is also a prefix of five CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_
   * keys further down, such as "FormatSearchablePdfLayerName".
   */
  public final static String COMOD_OPT_FORMAT_SEARCHABLE_PDF = "FormatSearchablePdf";
  /**
   * "FormatAnalyse" and "FormatAnalyze" are two distinct strings. A caller that holds one spelling
   * does not match the other.
   */
  public final static String COMOD_OPT_FORMAT_ANALYSE = "FormatAnalyse";
  public final static String COMOD_OPT_FORMAT_ANALYZE = "FormatAnalyze";
  public final static String COMOD_OPT_FORMAT_DECODEDPDF = "FormatDecodedPdf";
  public final static String COMOD_OPT_FORMAT_DECRYPTEDPDF = "FormatDecryptedPdf";
  public final static String COMOD_OPT_FORMAT_EPDF = "FormatEnhancedPdf";
  public final static String COMOD_OPT_FORMAT_EXTRACT_IMAGES = "FormatExtractImages";
  public final static String COMOD_OPT_FORMAT_EMBEDDEDFILE = "FormatEmbeddedFile";
  public final static String COMOD_OPT_FORMAT_DOCPROPS = "FormatUpdateDocumentProperties";
  public final static String COMOD_OPT_FORMAT_XFDF = "FormatXfdf";
  public final static String COMOD_OPT_FORMAT_XFDFWITHANNOTS = "FormatXfdfWithAnnots";
  public final static String COMOD_OPT_FORMAT_JXR = "FormatJpegXR";
  public final static String COMOD_OPT_FORMAT_PDFA = "FormatPdfA";
  public final static String COMOD_OPT_FORMAT_SVG = "FormatSvg";

  /**
   * The MEMORYOUTPUT and ANALYSISOUTPUT keys pair a ...Callback string with a ...Userdata string.
   * CIBOCR_PROP_MEMORYOUTPUT_CALLBACK and _USERDATA hold the same two strings as the COMOD_ pair.
   */
  public final static String COMOD_PROP_PRINTED_PAGES = "PrintedPages";
  public final static String COMOD_PROP_EXTRACT_IMAGES_CALLBACK = "ExtractImagesCallback";
  public final static String COMOD_PROP_EXTRACT_IMAGES_USERDATA = "ExtractImagesUserdata";
  public final static String COMOD_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";
  public final static String COMOD_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";
  public final static String COMOD_PROP_ANALYSISOUTPUT_CALLBACK = "AnalysisOutputCallback";
  public final static String COMOD_PROP_ANALYSISOUTPUT_USERDATA = "AnalysisOutputUserdata";
  /**
   * A CIBPDF_ name placed among COMOD_ keys. Its Java prefix, not its position, is what groups it.
   */
  public final static String CIBPDF_PROP_MULTIDATA = "MultiData";
  public final static String COMOD_PROP_INPUTDATA = "InputData";
  /**
   * Same string as CIBOCR_PROP_INPUT_MEMORYADDRESS, so the COMOD and OCR constants address one
   * key.
   */
  public final static String COMOD_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
  public final static String COMOD_PROP_INPUTDATALENGTH4 = "InputDataLength4";
  /**
   * The font-mask and check-mask keys mix word orders: "DrawFontMaskViolations" puts Draw first
   * while "StopOnFontMaskViolation" ends in the singular. Each key must be used exactly as
   * spelled.
   */
  public final static String COMOD_PROP_FONTMASK_DRAWVIOLATIONS = "DrawFontMaskViolations";
  public final static String COMOD_PROP_FONTMASK_STOPONVIOLATION = "StopOnFontMaskViolation";
  public final static String COMOD_PROP_USEFORMAT5EXTERNALLEADING = "UseFormat5ExternalLeading";
  public final static String COMOD_PROP_CHECKMASK_THRESHOLD = "CheckMaskThreshold";
  /**
   * "CheckMask" is a prefix of "CheckMaskThreshold" and "CheckMaskViolations". "FontMask" is
   * likewise a prefix of "FontMaskViolations".
   */
  public final static String COMOD_PROP_CHECKMASK = "CheckMask";
  public final static String COMOD_PROP_FONTMASK = "FontMask";
  public final static String COMOD_PROP_CHECKMASK_DRAWMASKS = "DrawCheckMask";
  public final static String COMOD_PROP_CHECKMASKVIOLATIONS = "CheckMaskViolations";
  public final static String COMOD_PROP_FONTMASKVIOLATIONS = "FontMaskViolations";
  public final static String COMOD_PROP_CHECKMASK_DRAWVIOLATIONS = "DrawCheckMaskViolations";
  public final static String COMOD_PROP_CHECKMASK_STOPAFTERVIOLATION = "StopAfterCheckMaskViolation";
  public final static String COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION = "StopOnFirstCheckMaskViolation";
  /**
   * The COMOD mail keys begin with "Mail". COMOD_PROP_MAIL_SUBJECT and CIBMAIL_PROP_MAIL_SUBJECT
   * are both "MailSubject", so they are one key.
   */
  public final static String COMOD_PROP_MAIL_AVAILABLE = "MailAvailable";
  public final static String COMOD_PROP_MAIL_DIALOG = "MailDialog";
  public final static String COMOD_PROP_MAIL_LOGONDIALOG = "MailLogonDialog";
  public final static String COMOD_PROP_MAIL_RESOLVENAME = "MailResolveName";
  public final static String COMOD_PROP_MAIL_ATTACHMENTS = "MailAttachments";
  public final static String COMOD_PROP_MAIL_ORIGINATOR = "MailOriginator";
  /**
   * "MailRecipient" differs from CIBMAIL_PROP_RECIPIENT ("MailRecipientsMailBox"), even though the
   * Java names look alike. The two constants are not interchangeable.
   */
  public final static String COMOD_PROP_MAIL_RECIPIENT = "MailRecipient";
  public final static String COMOD_PROP_MAIL_BCC_RECIPIENT = "MailBCCRecipient";
  public final static String COMOD_PROP_MAIL_CC_RECIPIENT = "MailCCRecipient";
  public final static String COMOD_PROP_MAIL_NOTETEXT = "MailNoteText";
  public final static String COMOD_PROP_MAIL_SUBJECT = "MailSubject";
  /**
   * The key "UseAntialiasing" differs in case and stem from CIBPDF_PROP_ANTIALIASING
   * ("AntiAliasing") and from the CIBRENDERER_PROP_ANTIALIAS_ keys. Its values are the
   * COMOD_OPT_USEANTIALIASING_ strings.
   */
  public final static String COMOD_PROP_USEANTIALIASING = "UseAntialiasing";
  public final static String COMOD_PROP_NATIONAL_DIGITS = "NationalDigits";
  public final static String COMOD_PROP_SHOW_FIELDS = "ShowFields";
  public final static String COMOD_PROP_SHOW_FIELD_INFORMATION = "ShowFieldInformation";
  public final static String COMOD_PROP_PARENT_HWND2 = "ParentHwnd2";
  public final static String COMOD_PROP_FILEFONTFILTER = "FileFontFilter";
  /**
   * The values for this key are declared with PROP_ names just after it. "Metafile" is a prefix of
   * three of the others, so startsWith("Metafile") matches four of the five values.
   */
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION = "WebviewOutputConfiguration";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_IMAGE = "Image";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE = "Metafile";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_PAGE_CONTENT = "MetafileNoPageContent";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_NO_OUTLINES = "MetafileNoOutlines";
  public final static String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION_METAFILE_AS_SINGLE_FILE = "MetafileAsSingleFile";
  public final static String COMOD_PROP_RECFIELD_CONTENT_FILENAMES = "RecFieldContentFilenames";
  /**
   * "PaperTypeMap" and "PaperTypes" share the "PaperType" stem but neither string is a prefix of
   * the other.
   */
  public final static String COMOD_PROP_PAPERTYPEMAP = "PaperTypeMap";
  public final static String COMOD_PROP_PAPERTYPES = "PaperTypes";
  /**
   * The only COMOD key ending in a period. Appending a name gives a dotted key such as
   * "DocProperty.x". It is distinct from CIBPDF_PROP_DOCPROPERTY ("PdfDocProperty.") and from
   * "DocProperties".
   */
  public final static String COMOD_PROP_DOCPROPERTY = "DocProperty.";
  /**
   * The charset and encoding keys carry a CIBJOB_ prefix inside the COMOD block. "InputCharset"
   * and "InputEncoding" are distinct keys, as are their output pair.
   */
  public final static String CIBJOB_PROP_OUTPUT_CHARSET = "OutputCharset";
  public final static String CIBJOB_PROP_INPUT_CHARSET = "InputCharset";
  public final static String CIBJOB_PROP_OUTPUT_ENCODING = "OutputEncoding";
  public final static String CIBJOB_PROP_INPUT_ENCODING = "InputEncoding";
  public final static String COMOD_PROP_DOCPROPERTIES = "DocProperties";
  public final static String COMOD_PROP_DOCPROPERTY_ENCODING = "DocPropertyEncoding";
  public final static String COMOD_PROP_PRINTER_CHANGED2 = "PrinterChanged2";
  /**
   * The eight DocInfo keys share the "DocInfo." stem, so a startsWith("DocInfo.") test selects all
   * eight.
   */
  public final static String COMOD_PROP_DOCINFO_TITLE = "DocInfo.Title";
  public final static String COMOD_PROP_DOCINFO_SUBJECT = "DocInfo.Subject";
  public final static String COMOD_PROP_DOCINFO_AUTHOR = "DocInfo.Author";
  public final static String COMOD_PROP_DOCINFO_KEYWORDS = "DocInfo.Keywords";
  public final static String COMOD_PROP_DOCINFO_CREATOR = "DocInfo.Creator";
  public final static String COMOD_PROP_DOCINFO_CREATIONDATE = "DocInfo.CreationDate";
  public final static String COMOD_PROP_DOCINFO_MODDATE = "DocInfo.ModDate";
  public final static String COMOD_PROP_DOCINFO_COMPRESS_PROFILE = "DocInfo.CompressProfile";
  /**
   * The undotted "PrinterInfo" stem of the six dotted COMOD_PROP_PRINTER_INFO_ keys.
   */
  public final static String CIBPR_PROP_PRINTER_INFO = "PrinterInfo";
  public final static String COMOD_PROP_PAPERBIN_AVAILABLE = "PaperBinAvailable";
  /**
   * Zero, the same value as CIBIPL_OK and CIBIPL_ERROR_SUCCESS.
   */
  public final static int COMOD_ERROR_SUCCESS = 0;

  /**
   * The CIBJOB keys share no stem; "CreatePath" and "RemovePath" are paired only by their Java
   * names.
   */
  public final static String CIBJOB_PROP_DEFAULTID = "DefaultId";
  public final static String CIBJOB_PROP_DELETE_REMOVEPATH = "RemovePath";
  public final static String CIBJOB_PROP_MAX_JOB_EXECUTIONTIME = "MaxJobExecutionTime";
  public final static String CIBJOB_PROP_OUTPUT_CONTENT_TYPE = "OutputContentType";
  public final static String CIBJOB_PROP_SAVE_CREATEPATH = "CreatePath";
  public final static String CIBJOB_PROP_SOAPACTION = "SOAPAction";
  public final static String CIBJOB_PROP_USEINMEMORYPROCESSING = "UseInMemoryProcessing";
  /**
   * Job codes run from 401 to 414, then 429 and 430, then 435 to 458. Nothing is declared for 415
   * to 428 or 431 to 434.
   */
  public final static int CIBJOB_ERROR_XMLPARSER = 401;
  public final static int CIBJOB_ERROR_NOTIMPLEMENTED = 402;
  public final static int CIBJOB_ERROR_INTERNALPROGRAMERROR = 403;
  public final static int CIBJOB_ERROR_JOBEXECUTIONFAILED = 404;
  public final static int CIBJOB_ERROR_INPUTFILEEMPTY = 405;
  public final static int CIBJOB_ERROR_INVALIDJOB = 406;
  public final static int CIBJOB_ERROR_PROPERTIES_INCOMPATIBLE = 407;
  public final static int CIBJOB_ERROR_JOBEXECUTION_PENDING = 408;
  public final static int CIBJOB_ERROR_NOINPUTFILE = 409;
  public final static int CIBJOB_ERROR_JAVAEXCEPTION = 410;
  public final static int CIBJOB_ERROR_STEPNOTEXECUTED = 411;
  public final static int CIBJOB_ERROR_STEPTIMEDOUT = 412;
  public final static int CIBJOB_ERROR_JOBTIMEDOUT = 413;
  public final static int CIBJOB_ERROR_JOBEXECUTIONTIMEDOUT = 414;
  public final static int CIBJOB_ERROR_RESERVED_429 = 429;
  public final static int CIBJOB_ERROR_RESERVED_430 = 430;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_NOEXITCODE = 435;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_ASYNCRESULTMISSING = 436;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_GENERALEXCEPTION = 437;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_NOSERVER = 438;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_TIMEOUT = 439;
  public final static int CIBJOB_ERROR_SOCKETSERVER_TERMINATIONMESSAGE = 440;
  public final static int CIBJOB_ERROR_SOCKETSERVER_NOARGUMENTS = 441;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDPORT = 442;
  public final static int CIBJOB_ERROR_SOCKETSERVER_JOBLIBRARYNOTAVAILABLE = 443;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDCONTENTTYPE = 444;
  public final static int CIBJOB_ERROR_SOCKETSERVER_EXCEPTION = 445;
  public final static int CIBJOB_ERROR_SOCKETSERVER_UNEXPECTEDEXCEPTION = 446;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDREQUESTURL = 447;
  public final static int CIBJOB_ERROR_SOCKETSERVER_PLANNED_SHUTDOWN = 448;
  /**
   * Number bands and Java names do not line up here. 454 is named SOCKETSERVER but lies among the
   * SERVERMANAGER codes 450 to 456, so a range test for one server type catches a code named for
   * another.
   */
  public final static int CIBJOB_ERROR_SOCKETSERVER_449 = 449;
  public final static int CIBJOB_ERROR_SERVERMANAGER_TERMINATIONSIGNAL = 450;
  public final static int CIBJOB_ERROR_SERVERMANAGER_NOARGUMENTS = 451;
  public final static int CIBJOB_ERROR_SERVERMANAGER_INVALIDARGUMENT = 452;
  public final static int CIBJOB_ERROR_SERVERMANAGER_INVALIDPORT = 453;
  public final static int CIBJOB_ERROR_SOCKETSERVER_454 = 454;
  public final static int CIBJOB_ERROR_SERVERMANAGER_EXCEPTION = 455;
  public final static int CIBJOB_ERROR_SERVERMANAGER_UNEXPECTEDEXCEPTION = 456;
  public final static int CIBJOB_ERROR_SOCKETSERVER_CONFIGURATIONMESSAGE = 457;
  public final static int CIBJOB_ERROR_SOCKETSERVER_458 = 458;

  /**
   * RESOURCE_GERMAN is 0, and RESOURCE_ENGLISH is 0x2710, which is 10000 in decimal, far above
   * every other CIBPRT_ value. A RESOURCE_GERMAN of 0 also matches the success codes.
   */
  public final static int CIBPRT_ERROR_RESOURCE_GERMAN = 0;
  public final static int CIBPRT_ERROR_RESOURCE_ENGLISH = 0x2710;
  /**
   * Apart from the first three, the CIBPRT codes run in name order from ACCESSINPUTFILE to
   * ZLIBCOMPRESSION, so numeric neighbours are scattered. Apart from 1000 and 10000, every
   * positive value lies between 1 and 286 and cannot collide with the CIBPDF band of 300 to 366.
   */
  public final static int CIBPRT_ERROR_DIRECTORY = 118;
  /**
   * NO_DOCUMENT_LOADED is 119 while NODOCUMENTLOADED further down is 115. The names differ only by
   * underscores, but the values differ.
   */
  public final static int CIBPRT_ERROR_NO_DOCUMENT_LOADED = 119;
  public final static int CIBPRT_ERROR_INVALIDHANDLE = 116;
  public final static int CIBPRT_ERROR_ACCESSINPUTFILE = 15;
  public final static int CIBPRT_ERROR_AFILE = 121;
  public final static int CIBPRT_ERROR_ASSERT = 85;
  public final static int CIBPRT_ERROR_BARCODEENCODINGFAILED = 279;
  public final static int CIBPRT_ERROR_BITMAPCOMPRESSION = 57;
  public final static int CIBPRT_ERROR_BITMAPOS22X = 78;
  public final static int CIBPRT_ERROR_BITMAPRLE48 = 79;
  public final static int CIBPRT_ERROR_BOOKMARKNOTFOUND = 24;
  public final static int CIBPRT_ERROR_BUFFERTOOSMALL = 47;
  public final static int CIBPRT_ERROR_CELL_CONTENTS_CUT = 261;
  public final static int CIBPRT_ERROR_CERTIFICATE_DATE_INVALID = 274;
  public final static int CIBPRT_ERROR_CERTIFICATE_FILE_NOT_FOUND = 271;
  public final static int CIBPRT_ERROR_CERTIFICATE_FILE_WRONG_FORMAT = 272;
  public final static int CIBPRT_ERROR_CHECKMASK_VIOLATION = 255;
  public final static int CIBPRT_ERROR_CIBRENDERER_NODLL = 281;
  public final static int CIBPRT_ERROR_COMBINE_HEADER_FOOTER = 266;
  public final static int CIBPRT_ERROR_CONTENTS_CUT = 277;
  public final static int CIBPRT_ERROR_CONVERT_TO_PDFA_UNSUPPORTED = 276;
  public final static int CIBPRT_ERROR_CREATEFONT = 92;
  public final static int CIBPRT_ERROR_CUPSFUNCTIONFAILED = 254;
  public final static int CIBPRT_ERROR_CUPSNOTFOUND = 253;
  public final static int CIBPRT_ERROR_DATAEXTRACT = 283;
  public final static int CIBPRT_ERROR_DELETEFILE = 120;
  public final static int CIBPRT_ERROR_DISKSPOOLER = 87;
  public final static int CIBPRT_ERROR_DLLEXPIRED = 95;
  public final static int CIBPRT_ERROR_DRIVERVALUE = 96;
  public final static int CIBPRT_ERROR_DUPLEXPRINT = 97;
  public final static int CIBPRT_ERROR_DUPLICATED_BOOKMARK = 145;
  public final static int CIBPRT_ERROR_DURING_MOVE_STRING_DATA = 260;
  public final static int CIBPRT_ERROR_EMPTYBARCODEVALUE = 199;
  public final static int CIBPRT_ERROR_EOF = 86;
  public final static int CIBPRT_ERROR_EPDF = 70;
  public final static int CIBPRT_ERROR_EPDFINFO = 69;
  public final static int CIBPRT_ERROR_ERRORFILE = 4;
  public final static int CIBPRT_ERROR_EXCEPTION = 198;
  public final static int CIBPRT_ERROR_FALSERTFFORMAT = 7;
  public final static int CIBPRT_ERROR_FALSE_PRINTERNAME = 1;
  public final static int CIBPRT_ERROR_FONTCHARWIDTH = 66;
  public final static int CIBPRT_ERROR_FONTEMBEDDINGFAILED = 34;
  public final static int CIBPRT_ERROR_FONTHANDLE = 98;
  public final static int CIBPRT_ERROR_FONTMAPPING = 51;
  public final static int CIBPRT_ERROR_FONTMASK_VIOLATION = 256;
  public final static int CIBPRT_ERROR_FONTSAVAIL = 48;
  public final static int CIBPRT_ERROR_FONTS_REPLACED = 278;
  public final static int CIBPRT_ERROR_FONT_NOT_EMBEDDABLE = 144;
  public final static int CIBPRT_ERROR_FORMAT_NOTPRINTABLE = 194;
  public final static int CIBPRT_ERROR_FORMFEED_NONE = 74;
  public final static int CIBPRT_ERROR_FREEWARE = 107;
  public final static int CIBPRT_ERROR_GENERAL_PDF_SIGNATURE_ERROR = 269;
  public final static int CIBPRT_ERROR_GLOBALOBJECT = 101;
  public final static int CIBPRT_ERROR_GRAFICFORMAT = 56;
  /**
   * GRAFIKMEMORY and NOMEMORY both hold 10, so a returned 10 matches both names.
   */
  public final static int CIBPRT_ERROR_GRAFIKMEMORY = 10;
  public final static int CIBPRT_ERROR_GRAFIKNOTSUPPORTED = 64;
  public final static int CIBPRT_ERROR_GRAPHICDOWNLOAD = 125;
  public final static int CIBPRT_ERROR_HANDLEINPUTFILE = 16;
  public final static int CIBPRT_ERROR_HCINFOFORMAT = 36;
  public final static int CIBPRT_ERROR_HEADFOOTINHEADFOOT = 77;
  public final static int CIBPRT_ERROR_HIDDENPAR = 250;
  public final static int CIBPRT_ERROR_HIDDEN_ENDREC = 114;
  public final static int CIBPRT_ERROR_HTMLGRAFICS = 73;
  public final static int CIBPRT_ERROR_HTML_AREA_HEADER_FOOTER = 263;
  public final static int CIBPRT_ERROR_INCLUDE_TABLEINTABLE = 201;
  public final static int CIBPRT_ERROR_INCTEXTHEADFOOT = 20;
  public final static int CIBPRT_ERROR_INCTEXTMAINFILE = 21;
  public final static int CIBPRT_ERROR_INCTEXTTABLEINTABLE = 22;
  public final static int CIBPRT_ERROR_INCTEXTUNSUPPORTEDCHUNK = 23;
  public final static int CIBPRT_ERROR_INPUTFILEEMPTY = 5;
  public final static int CIBPRT_ERROR_INTBL = 37;
  public final static int CIBPRT_ERROR_INTERNALPROGRAMERROR = 28;
  public final static int CIBPRT_ERROR_INVALIDARGUMENT = 29;
  public final static int CIBPRT_ERROR_INVALIDFONTINDEX = 75;
  public final static int CIBPRT_ERROR_INVALIDFONTORGRAPHICSIZE = 14;
  public final static int CIBPRT_ERROR_INVALIDHDC = 40;
  public final static int CIBPRT_ERROR_INVALIDHEX = 83;
  public final static int CIBPRT_ERROR_INVALIDPCLHEADFOOTSIZE = 127;
  public final static int CIBPRT_ERROR_INVALIDPORT = 104;
  public final static int CIBPRT_ERROR_INVALIDRESOLUTION = 126;
  public final static int CIBPRT_ERROR_INVALID_CLIPBOARDVALUE = 200;
  public final static int CIBPRT_ERROR_INVALID_PPDFILE = 19;
  public final static int CIBPRT_ERROR_INVALID_WINDOWSIZE = 124;
  public final static int CIBPRT_ERROR_KEYWORDLEN = 8;
  public final static int CIBPRT_ERROR_LICENSEDATA_INCOMPLETE = 26;
  public final static int CIBPRT_ERROR_LINETOOLONG = 25;
  public final static int CIBPRT_ERROR_LOGPIXEL = 32;
  public final static int CIBPRT_ERROR_MAPI32DLL = 60;
  public final static int CIBPRT_ERROR_MAPIFUNCTION = 61;
  public final static int CIBPRT_ERROR_MAPILOGONMAIL = 67;
  public final static int CIBPRT_ERROR_MAPIMAILRECIPIENT = 63;
  public final static int CIBPRT_ERROR_MAPISENDMAIL = 62;
  /**
   * MAPI_WIN32_BASE is 150 and MAPI_WIN32_RESERVED is 180. No other CIBPRT constant falls strictly
   * between them.
   */
  public final static int CIBPRT_ERROR_MAPI_WIN32_BASE = 150;
  public final static int CIBPRT_ERROR_MAPI_WIN32_RESERVED = 180;
  public final static int CIBPRT_ERROR_MEMORYOUTPUT = 196;
  public final static int CIBPRT_ERROR_MEMORYSPOOLER = 89;
  public final static int CIBPRT_ERROR_MISSINGELECTRONICSIGNATURE = 105;
  public final static int CIBPRT_ERROR_NESTED_RECAREA = 113;
  public final static int CIBPRT_ERROR_NESTED_TABLES = 191;
  public final static int CIBPRT_ERROR_NESTED_TABLES_IN_TABLEHEADER = 275;
  public final static int CIBPRT_ERROR_NESTED_TABLES_REPEATHEADER = 147;
  public final static int CIBPRT_ERROR_NOACCESSTOIMPORTFILE = 54;
  public final static int CIBPRT_ERROR_NOACCESSTOMETFILE = 6;
  public final static int CIBPRT_ERROR_NODOCUMENTLOADED = 115;
  public final static int CIBPRT_ERROR_NOHAB = 41;
  public final static int CIBPRT_ERROR_NOINCLUDEFILE = 12;
  public final static int CIBPRT_ERROR_NOINPUTFILE = 9;
  public final static int CIBPRT_ERROR_NOLICENSE = 122;
  public final static int CIBPRT_ERROR_NOMEMORY = 10;
  public final static int CIBPRT_ERROR_NOOUTPUTFILE = 109;
  public final static int CIBPRT_ERROR_NOPS = 42;
  public final static int CIBPRT_ERROR_NOQUEUEINFO = 43;
  public final static int CIBPRT_ERROR_NORMALCHAR = 91;
  public final static int CIBPRT_ERROR_NOTDEF_GLYPHS = 280;
  public final static int CIBPRT_ERROR_NOTIMPLEMENTED = 11;
  public final static int CIBPRT_ERROR_NOTSUPPORTEDTECHNOLOGY = 46;
  public final static int CIBPRT_ERROR_NO_FONTWORKSPACE = 52;
  public final static int CIBPRT_ERROR_NO_INPUT_FOR_PRINTBRACKET = 265;
  public final static int CIBPRT_ERROR_NO_PPDFILE = 44;
  public final static int CIBPRT_ERROR_NO_PRINTBRACKET_TO_CLOSE_OR_CANCEL = 264;
  public final static int CIBPRT_ERROR_OPENSSL_DLL_NOT_FOUND = 270;
  public final static int CIBPRT_ERROR_OPEN_PPDFILE = 190;
  public final static int CIBPRT_ERROR_OPTIMIZESCALINGDOWN = 110;
  public final static int CIBPRT_ERROR_OPTIONNAME = 99;
  public final static int CIBPRT_ERROR_OPTIONVALUE = 100;
  public final static int CIBPRT_ERROR_OUTPUTDEVICE = 30;
  public final static int CIBPRT_ERROR_OUTPUTFORMATMISSING = 186;
  public final static int CIBPRT_ERROR_PCLGRAFICS = 72;
  public final static int CIBPRT_ERROR_PCL_GETFONTTABLEGLYPH = 202;
  public final static int CIBPRT_ERROR_PDF24GRAFIC = 59;
  public final static int CIBPRT_ERROR_PDFCOORDINATESOUTOFRANGE = 49;
  public final static int CIBPRT_ERROR_PDFGETFONTDATA = 35;
  public final static int CIBPRT_ERROR_PDFGETTTFINFO = 192;
  public final static int CIBPRT_ERROR_PDFGRAFICS = 58;
  public final static int CIBPRT_ERROR_PDF_INCLUDEHEADERFOOTER = 205;
  public final static int CIBPRT_ERROR_PDF_INCLUDESHAPE = 204;
  public final static int CIBPRT_ERROR_PDF_INCLUDETABLE = 203;
  public final static int CIBPRT_ERROR_PDF_INCLUDEUNKNOWN = 206;
  public final static int CIBPRT_ERROR_PHYSICALCAPS = 50;
  public final static int CIBPRT_ERROR_PPDFILE = 18;
  public final static int CIBPRT_ERROR_PRINTDLGEX_NOT_AVAILABLE = 76;
  public final static int CIBPRT_ERROR_PRINTERNAME = 94;
  public final static int CIBPRT_ERROR_PRINTERSTREAM = 93;
  public final static int CIBPRT_ERROR_PRINTFLD_CNVORDER = 148;
  public final static int CIBPRT_ERROR_PRINTMANSPOOLER = 90;
  public final static int CIBPRT_ERROR_PRINTSERVER_ACCESS_DENIED = 197;
  public final static int CIBPRT_ERROR_PROPNOTREADABLE = 2;
  public final static int CIBPRT_ERROR_PROPNOTWRITEABLE = 3;
  public final static int CIBPRT_ERROR_PSFONTTYPE = 106;
  public final static int CIBPRT_ERROR_PSGRAFICS = 71;
  public final static int CIBPRT_ERROR_RECURSION_INCTEXT = 149;
  public final static int CIBPRT_ERROR_REC_CUT = 262;
  public final static int CIBPRT_ERROR_RTFCOLUMN = 53;
  public final static int CIBPRT_ERROR_RTFTABLE = 84;
  public final static int CIBPRT_ERROR_RTLFONT_MISSING_NATIONAL_DIGITS = 252;
  public final static int CIBPRT_ERROR_RTLFONT_MISSING_WORKSPACE = 251;
  public final static int CIBPRT_ERROR_SETUPPRINTDLG_NOT_AVAILABLE = 187;
  public final static int CIBPRT_ERROR_SHAPE_IN_SHAPE = 193;
  public final static int CIBPRT_ERROR_SHAREWARE = 108;
  /**
   * The fifteen SIG names take each value from 129 to 143 exactly once. 128 is SOCKETERROR, so a
   * test for 129 to 143 selects only the SIG names.
   */
  public final static int CIBPRT_ERROR_SIGBUS = 138;
  public final static int CIBPRT_ERROR_SIGCLK = 142;
  public final static int CIBPRT_ERROR_SIGEMT = 135;
  public final static int CIBPRT_ERROR_SIGFPT = 136;
  public final static int CIBPRT_ERROR_SIGHUP = 129;
  public final static int CIBPRT_ERROR_SIGINS = 132;
  public final static int CIBPRT_ERROR_SIGINT = 130;
  public final static int CIBPRT_ERROR_SIGIOT = 134;
  public final static int CIBPRT_ERROR_SIGKIL = 137;
  public final static int CIBPRT_ERROR_SIGN_HEADERFOOTER_ERROR = 189;
  public final static int CIBPRT_ERROR_SIGPIPE = 141;
  public final static int CIBPRT_ERROR_SIGQUIT = 131;
  public final static int CIBPRT_ERROR_SIGSEG = 139;
  public final static int CIBPRT_ERROR_SIGSYS = 140;
  public final static int CIBPRT_ERROR_SIGTRC = 133;
  public final static int CIBPRT_ERROR_SIGTRM = 143;
  public final static int CIBPRT_ERROR_SIMILARITY_DLL = 284;
  public final static int CIBPRT_ERROR_SIMILARITY_FUNCTIONS = 285;
  public final static int CIBPRT_ERROR_SOCKETERROR = 128;
  public final static int CIBPRT_ERROR_SPOOLER = 88;
  public final static int CIBPRT_ERROR_STACKOVERFLOW = 81;
  public final static int CIBPRT_ERROR_STACKUNDERFLOW = 82;
  public final static int CIBPRT_ERROR_STANDARDPRINTER = 13;
  /**
   * STARTOFRTF (-2) and USERBREAK (-1) are the only negative CIBPRT codes. A positive-only check
   * such as code > 0 silently passes over both.
   */
  public final static int CIBPRT_ERROR_STARTOFRTF = -2;
  public final static int CIBPRT_ERROR_STDPRINTDLG_NOT_AVAILABLE = 31;
  public final static int CIBPRT_ERROR_TABLEFORMAT = 39;
  public final static int CIBPRT_ERROR_TESTLICENSE_LIMITED = 33;
  public final static int CIBPRT_ERROR_THREADHEAP = 102;
  public final static int CIBPRT_ERROR_TIFF_COMPR_2COLORS_MISMATCH = 185;
  public final static int CIBPRT_ERROR_TIFF_GENERAL = 181;
  public final static int CIBPRT_ERROR_TIFF_INVALID_COLORDEPTH = 182;
  public final static int CIBPRT_ERROR_TIFF_JPEG_COLORS_MISMATCH = 184;
  public final static int CIBPRT_ERROR_TIFF_LZW_NOT_SUPPORTED = 183;
  public final static int CIBPRT_ERROR_TOMANYOPENFILES = 55;
  public final static int CIBPRT_ERROR_TRACE = 17;
  public final static int CIBPRT_ERROR_TROWD = 38;
  public final static int CIBPRT_ERROR_TYPE1_GENERAL = 195;
  public final static int CIBPRT_ERROR_UNKNOWNFILEFORMAT = 65;
  public final static int CIBPRT_ERROR_UNKNOWN_PRINTERLOCALISATION = 45;
  public final static int CIBPRT_ERROR_UNMATCHEDBRACE = 80;
  public final static int CIBPRT_ERROR_UNMATCHED_BEGINREC = 111;
  public final static int CIBPRT_ERROR_UNMATCHED_ENDREC = 112;
  public final static int CIBPRT_ERROR_UNSUPPORTED_CIBPRPRINT = 282;
  public final static int CIBPRT_ERROR_UNSUPPORTED_MEMORYOUTPUT = 267;
  public final static int CIBPRT_ERROR_UNSUPPORTED_OUTPUTFORMAT = 286;
  public final static int CIBPRT_ERROR_UNSUPPORTED_WIDGETANNOTAPPEARANCE = 268;
  public final static int CIBPRT_ERROR_UNTABLEMATCHED_ENDREC = 123;
  /**
   * -1 here is also UNDEF_INT and UNDEF_LONG. USERBREAK2 on the next line is 1000, so the two
   * user-break names share no value.
   */
  public final static int CIBPRT_ERROR_USERBREAK = -1;
  public final static int CIBPRT_ERROR_USERBREAK2 = 1000;
  public final static int CIBPRT_ERROR_WINDOWSERROR = 27;
  public final static int CIBPRT_ERROR_WININETMISSING = 117;
  public final static int CIBPRT_ERROR_WRONGGRAFIKDATA = 68;
  public final static int CIBPRT_ERROR_WRONG_CERTIFICATE_PASSWORD = 273;
  public final static int CIBPRT_ERROR_XML_PARSER = 188;
  public final static int CIBPRT_ERROR_ZLIBCOMPRESSION = 103;
  /**
   * Pairs with COMOD_PROP_PRINTMULTIPAGEBORDER and with the four COMOD_OPT_PRINTMULTIPAGEORDER_
   * values. "PrintMultiPageOrder" is a prefix of each of those values.
   */
  public final static String COMOD_PROP_PRINTMULTIPAGESPERSHEET = "PrintMultiPagesPerSheet";
  public final static String COMOD_PROP_PRINTMULTIPAGEORDER = "PrintMultiPageOrder";
  public final static String CIBPR_PROP_ANALYZENONPRINTABLEPARAGRAPH = "AnalyzeNonPrintableParagraph";
  public final static String CIBPRT_SET_INTERNAL_TO_OUTPUT_RESOLUTION = "SetInternalToOutputResolution";
  public final static String CIBPRT_USE_GRAPHIC_DIMENSIONS = "UseGraphicDimensions";

  /**
   * The longest CIBPR key. Like the others it is matched as one exact string, with no separators
   * to split on.
   */
  public final static String CIBPR_PROP_COUNT_EVEN_ODD_EMPTY_PAGES_FOR_SECTION_PAGES = "CountEvenOddEmptyPagesForSectionPages";
  public final static String CIBPRT_PROP_USE_OLD_FLUSH = "UseOldFlush";
  public final static String CIBPR_PROP_MIN_SPACEBEFORE = "MinSpaceBefore";
  public final static String CIBPR_PROP_MIN_SPACEAFTER = "MinSpaceAfter";
  /**
   * The X and Y height and resolution keys differ only in their first letter, so a typo in that
   * letter silently addresses the other axis.
   */
  public final static String CIBPR_PROP_X_HEIGHT = "XHeight";
  public final static String CIBPR_PROP_Y_HEIGHT = "YHeight";
  public final static String CIBPR_PROP_X_RESOLUTION = "XResolution";
  public final static String CIBPR_PROP_Y_RESOLUTION = "YResolution";
  public final static String CIBPR_PROP_PAPER_WIDTH = "PaperWidth";
  public final static String CIBPR_PROP_PAPER_HEIGHT = "PaperHeight";
  /**
   * Each CIBPR callback key has a partner ending in "Pointer". The view partner is the bare
   * "CallbackPointer", which shares no stem with "ViewCallback".
   */
  public final static String CIBPR_PROP_FORMULAR_CALLBACK = "FormularCallback";
  public final static String CIBPR_PROP_FORMULAR_CALLBACKPOINTER = "FormularCallbackPointer";
  public final static String CIBPR_PROP_SEARCH_CALLBACK = "SearchCallback";
  public final static String CIBPR_PROP_SEARCH_CALLBACK_POINTER = "SearchCallbackPointer";
  public final static String CIBPR_PROP_CIBVIEW_CALLBACK = "ViewCallback";
  public final static String CIBPR_PROP_CIBVIEW_CALLBACK_POINTER = "CallbackPointer";
  public final static String CIBPR_PROP_CIBSIGN_CALLBACK = "SignCallback";
  public final static String CIBPR_PROP_CIBSIGN_CALLBACK_POINTER = "SignCallbackPointer";
  public final static String CIBPR_PROP_USER_CALLBACK = "UserCallback";
  public final static String CIBPR_PROP_USER_CALLBACK_POINTER = "UserCallbackPointer";
  public final static String CIBPR_PROP_ANALYZERCALLBACK = "FieldAnalyzeCallback";
  public final static String CIBPR_PROP_ANALYZERCALLBACK_POINTER = "FieldAnalyzeCallbackPointer";
  public final static String CIBPR_PROP_BACKGROUND_CALLBACK = "BackgroundCallback";
  public final static String CIBPR_PROP_BACKGROUND_CALLBACK_POINTER = "BackgroundCallbackPointer";
  /**
   * "PrintCopies" is a prefix of COMOD_PROP_PRINT_COPIES2 ("PrintCopies2"), and the same holds for
   * the other unsuffixed keys in this block that have a "2" twin.
   */
  public final static String CIBPR_PROP_PRINT_COPIES = "PrintCopies";
  public final static String CIBPR_PROP_PRINTER_NAME = "PrinterName";
  public final static String CIBPR_PROP_PRINTER_LOCALISATION = "PrinterLocalisation";
  public final static String CIBPR_PROP_DEVMODE = "DevMode";
  public final static String CIBPR_PROP_DEFAULTFONT = "DefaultFont";
  public final static String CIBPR_PROP_PAPERBIN = "PaperBin";
  public final static String CIBPR_PROP_PAGE_CURRENT = "PageCurrent";
  public final static String CIBPR_PROP_PAGE_START = "PageStart";
  public final static String CIBPR_PROP_PAGE_END = "PageEnd";
  public final static String CIBPR_PROP_PRINT_SELECTION_DISABLE = "PrintSelectionDisable";
  public final static String CIBPR_PROP_ABORTDOC_CALLBACK = "AbortDocCallback";
  public final static String CIBPR_PROP_ABORTDOC_CALLBACK_POINTER = "AbortDocCallbackPointer";
  public final static String CIBPR_PROP_ABORT_DLG = "AbortDlg";
  public final static String CIBPR_PROP_ACT_FONTSIZE = "ActFontSize";
  public final static String CIBPR_PROP_ALLOW_CUT_TABLE_CELLS = "AllowCutTableCells";
  public final static String CIBPR_PROP_ANALYSE_OPTIONS = "AnalyseOptions";
  public final static String CIBPR_PROP_ANALYZIS_FILENAME = "AnalysisFilename";
  public final static String CIBPR_PROP_BINMAP = "BinMap";
  public final static String CIBPR_PROP_BLOCK_SIZE = "BlockSize";
  public final static String CIBPR_PROP_BOOKMARK_SECTION = "BookmarkSection";
  public final static String CIBPR_PROP_CHECK_HTML_AND_PRINT_BRACES = "CheckHtmlAndPrintBraces";
  public final static String CIBPR_PROP_CIBSIGNINFO_CALLBACK = "SignInfoCallback";
  public final static String CIBPR_PROP_CIBSIGNINFO_CALLBACK_POINTER = "SignInfoCallbackPointer";
  public final static String CIBPR_PROP_DEFAULTFONT_POINTSIZE = "DefaultFontSize";
  public final static String CIBPR_PROP_DEFAULT_LANGUAGE = "DefaultLanguage";
  public final static String CIBPR_PROP_DEFAULT_PRINTER = "DefaultPrinter";
  /**
   * The eighteen DeviceCapability keys all begin with "DeviceCapability.". For example,
   * "DeviceCapability." + "HorzRes" equals CIBPR_PROP_DEVICECAPABILITY_HORZRES.
   */
  public final static String CIBPR_PROP_DEVICECAPABILITY_DRIVERVERSION = "DeviceCapability.DriverVersion";
  public final static String CIBPR_PROP_DEVICECAPABILITY_DUPLEXAVAILABLE = "DeviceCapability.DuplexAvailable";
  public final static String CIBPR_PROP_DEVICECAPABILITY_DUPLEXDEFAULT = "DeviceCapability.DuplexDefault";
  public final static String CIBPR_PROP_DEVICECAPABILITY_HORZRES = "DeviceCapability.HorzRes";
  public final static String CIBPR_PROP_DEVICECAPABILITY_HORZSIZE = "DeviceCapability.HorzSize";
  public final static String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSX = "DeviceCapability.LogPixelsX";
  public final static String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSY = "DeviceCapability.LogPixelsY";
  public final static String CIBPR_PROP_DEVICECAPABILITY_NUMCOLORS = "DeviceCapability.NumColors";
  public final static String CIBPR_PROP_DEVICECAPABILITY_PHYSICALHEIGHT = "DeviceCapability.PhysicalHeight";
  public final static String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETX = "DeviceCapability.PhysicalOffsetX";
  public final static String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETY = "DeviceCapability.PhysicalOffsetY";
  public final static String CIBPR_PROP_DEVICECAPABILITY_PHYSICALWIDTH = "DeviceCapability.PhysicalWidth";
  public final static String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETX = "DeviceCapability.PrinterOffsetX";
  public final static String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETY = "DeviceCapability.PrinterOffsetY";
  public final static String CIBPR_PROP_DEVICECAPABILITY_TRUETYPE = "DeviceCapability.TrueType";
  public final static String CIBPR_PROP_DEVICECAPABILITY_TYPE42AVAILABLE = "DeviceCapability.Type42Available";
  public final static String CIBPR_PROP_DEVICECAPABILITY_VERTRES = "DeviceCapability.VertRes";
  public final static String CIBPR_PROP_DEVICECAPABILITY_VERTSIZE = "DeviceCapability.VertSize";
  /**
   * "DeviceData" is a prefix of "DeviceDataValue".
   */
  public final static String CIBPR_PROP_DEVICEDATA = "DeviceData";
  public final static String CIBPR_PROP_DEVICEDATA_VALUE = "DeviceDataValue";
  /**
   * The DocumentUsed... keys share their stem with COMOD_PROP_DOCUMENT_USED_BOOKMARKS.
   * "DocumentUsedFonts" is not a prefix of "DocumentUsedOriginFonts", since the next characters
   * differ.
   */
  public final static String CIBPR_PROP_DOCUMENT_REPLACED_FONTS = "DocumentReplacedFonts";
  public final static String CIBPR_PROP_DOCUMENT_USED_FONTS = "DocumentUsedFonts";
  public final static String CIBPR_PROP_DOCUMENT_USED_GRAPHICS = "DocumentUsedGraphics";
  public final static String CIBPR_PROP_DOCUMENT_USED_ORIGINFONTS = "DocumentUsedOriginFonts";
  public final static String CIBPR_PROP_DOCUMENT_USED_PAPER_FORMATS = "DocumentUsedPaperFormats";
  /**
   * "DuplexPrint" and "DuplexPrint2" differ by the trailing 2. Their values are the
   * CIBPR_OPT_DUPLEX_ strings and "SimplexPrint".
   */
  public final static String CIBPR_PROP_DUPLEX_PRINT = "DuplexPrint";
  public final static String CIBPR_PROP_DUPLEX_PRINT2 = "DuplexPrint2";
  /**
   * Pairs by Java name with "EvenAndOdd", "EvenOnly" and "OddOnly". "EvenOdd", the key itself, is
   * a prefix of none of them.
   */
  public final static String CIBPR_PROP_EVEN_ODD = "EvenOdd";
  public final static String CIBPR_PROP_FAX_AVAILABLE = "FaxAvailable";
  public final static String CIBPR_PROP_FAX_ONLY = "FaxOnly";
  public final static String CIBPR_PROP_FORMFEED = "FormFeed";
  public final static String CIBPR_PROP_GENERATE_DRAFT_WEBVIEW_OUTPUT = "GenerateDraftWebviewOutput";
  public final static String CIBPR_PROP_HIDE_GRAPHICS = "HideGraphics";
  public final static String CIBPR_PROP_INITIAL_OUTPUT_LENGTH = "InitialOutputLength";
  public final static String CIBPR_PROP_INTERNAL_MODULENAME = "ModuleName";
  /**
   * "IPCupsServer" and "PortCupsServer" are the two keys with the "CupsServer" stem, one at each
   * end of this run.
   */
  public final static String CIBPR_PROP_IP_CUPSSERVER = "IPCupsServer";
  public final static String CIBPR_PROP_LOOKAHEAD_BUFFER_SIZE = "LookaheadBufferSize";
  public final static String CIBPR_PROP_MARGIN_BOTTOM = "MarginBottom";
  public final static String CIBPR_PROP_MARGIN_LEFT = "MarginLeft";
  public final static String CIBPR_PROP_MARGIN_RIGHT = "MarginRight";
  public final static String CIBPR_PROP_MARGIN_TOP = "MarginTop";
  public final static String CIBPR_PROP_MARK_EMPTY_REC_AS_ONE_LINE = "MarkEmptyRecAreaAsOneLine";
  public final static String CIBPR_PROP_MARK_SINGLELINE_REC_AS_ONE_LINE = "MarkSingleLineRecAreaAsOneLine";
  public final static String CIBPR_PROP_MIN_FONTSIZE = "MinFontSize";
  /**
   * The Java name reads NR_OF_FIRST_PAGE, but the key is "FirstPageNumber". CIBPDF_PROP_FIRSTPAGE
   * ("FirstPage") is a prefix of it.
   */
  public final static String CIBPR_PROP_NR_OF_FIRST_PAGE = "FirstPageNumber";
  public final static String CIBPR_PROP_OPTIMIZE_SECTION = "OptimizeSection";
  public final static String CIBPR_PROP_PAGE_SELECTION = "PageSelection";
  public final static String CIBPR_PROP_PAGE_STATUS = "PageStatus";
  public final static String CIBPR_PROP_PARENT_HWND = "ParentHwnd";
  public final static String CIBPR_PROP_PORT_CUPSSERVER = "PortCupsServer";
  /**
   * The key is "PrinterPortName", not "PortName". It is distinct from "PortCupsServer" above.
   */
  public final static String CIBPR_PROP_PORT_NAME = "PrinterPortName";
  public final static String CIBPR_PROP_PRINTDIALOG_DISABLESELECTION = "PrintDialogDisableSelection";
  public final static String CIBPR_PROP_PRINTDIALOG_DISABLETOFILE = "PrintDialogDisableToFile";
  public final static String CIBPR_PROP_PRINTDLG_HWND = "PrintDlgHwnd";
  public final static String CIBPR_PROP_PRINTED_PAGE_COUNT = "PrintedPageCount";
  public final static String CIBPR_PROP_PRINTER_AVAILABLE = "PrinterAvailable";
  public final static String CIBPR_PROP_PRINTER_CHANGED = "PrinterChanged";
  public final static String CIBPR_PROP_PRINTER_IPADDRESS = "PrinterIPAddress";
  /**
   * Its values are "Auto", "GDI", "PCL" and "Postscript". "Auto" is also
   * CIBPR_OPT_HYPHENATION_AUTO, so the value alone does not identify the property.
   */
  public final static String CIBPR_PROP_PRINTMODE = "PrintMode";
  public final static String CIBPR_PROP_PRINT_HEADER_FOOTER_ALL = "PrintHeaderFooterAlways";
  public final static String CIBPR_PROP_PRINT_TOFILE = "PrintToFile";
  public final static String CIBPR_PROP_REMOVE_FILE = "RemoveFile";
  public final static String CIBPR_PROP_REMOVE_NOTDEF_GLYPHS = "RemoveNotdefGlyphs";
  public final static String CIBPR_PROP_REVERSE_ORDER = "ReverseOrder";
  public final static String CIBPR_PROP_SORTEDPRINT = "SortedPrint";
  public final static String CIBPR_PROP_SPOOLJOB_NAME = "SpoolJobName";
  public final static String CIBPR_PROP_STOPONFIRSTFONTREPLACEMENT = "StopOnFirstFontReplacement";
  public final static String CIBPR_PROP_USEWORD6POSITIONFRAME = "Word6PositionFrame";
  public final static String CIBPR_PROP_USE_HYPHENATION = "UseHyphenation";
  /**
   * Same string as CIBPDF_PROP_UseJbig2Compression, so the CIBPR and CIBPDF constants address one
   * key.
   */
  public final static String CIBPR_PROP_USE_JBIG2_COMPRESSION = "UseJbig2Compression";

  /**
   * A char, not a String. String concatenation joins option names with it:
   * CIBPR_OPT_ANALYSE_OPTION_GRAPHICS + CIBPR_OPT_ANALYSE_OPTIONDIVIDER +
   * CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE gives "Graphics;no-profile". Adding the char to another
   * char instead yields an int sum.
   */
  public final static char CIBPR_OPT_ANALYSE_OPTIONDIVIDER = ';';
  public final static String CIBPR_OPT_ANALYSE_OPTION_GRAPHICS = "Graphics";
  public final static String CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE = "no-profile";
  public final static String CIBPR_OPT_ANALYSE_OPTION_XXXXX = "Next";
  /**
   * Every bin option begins with "Bin" and none is a prefix of another, so equals() and
   * startsWith() agree on them.
   */
  public final static String CIBPR_OPT_BIN_DEFAULT = "BinDefault";
  public final static String CIBPR_OPT_BIN_ENVELOPE = "BinEnvelope";
  public final static String CIBPR_OPT_BIN_LARGECAPACITY = "BinLargeCapacity";
  public final static String CIBPR_OPT_BIN_LOWER = "BinLower";
  public final static String CIBPR_OPT_BIN_MANUAL = "BinManual";
  public final static String CIBPR_OPT_BIN_MIDDLE = "BinMiddle";
  public final static String CIBPR_OPT_BIN_ONLYONE = "BinOnlyOne";
  public final static String CIBPR_OPT_BIN_TRAY5 = "BinTray5";
  public final static String CIBPR_OPT_BIN_UPPER = "BinUpper";
  public final static String CIBPR_OPT_DUPLEX_DEFAULT = "DuplexDefault";
  public final static String CIBPR_OPT_DUPLEX_PRINT_LONG = "DuplexPrintLong";
  public final static String CIBPR_OPT_DUPLEX_PRINT_SHORT = "DuplexPrintShort";
  public final static String CIBPR_OPT_EVEN_AND_ODD = "EvenAndOdd";
  public final static String CIBPR_OPT_EVEN_ONLY = "EvenOnly";
  /**
   * The hyphenation values "Always", "Auto" and "None" each recur elsewhere: "Auto" as a print
   * mode, and "None" in many blocks.
   */
  public final static String CIBPR_OPT_HYPHENATION_ALWAYS = "Always";
  public final static String CIBPR_OPT_HYPHENATION_AUTO = "Auto";
  public final static String CIBPR_OPT_HYPHENATION_NONE = "None";
  public final static String CIBPR_OPT_ODD_ONLY = "OddOnly";
  public final static String CIBPR_OPT_PRINTMODE_AUTO = "Auto";
  public final static String CIBPR_OPT_PRINTMODE_GDI = "GDI";
  public final static String CIBPR_OPT_PRINTMODE_PCL = "PCL";
  public final static String CIBPR_OPT_PRINTMODE_POSTSCRIPT = "Postscript";
  public final static String CIBPR_OPT_SIMPLEX_PRINT = "SimplexPrint";

  /**
   * A COMOD key placed between the CIBPR options and the CIBREC keys; only its Java prefix groups
   * it.
   */
  public final static String COMOD_PROP_CALLER_APPLICATIONNAME = "CallerApplicationname";

  /**
   * The CIBREC keys lower-case the second word ("Readonly", "Showborders", "Viewmode",
   * "Zoomfactor"). The color keys below lead with "Color" instead.
   */
  public final static String CIBREC_PROP_READONLY = "Readonly";
  public final static String CIBREC_PROP_SHOWBORDERS = "Showborders";
  public final static String CIBREC_PROP_WINDOWSTYLE = "WindowStyle";
  public final static String CIBREC_PROP_WINDOWWIDTH = "WindowWidth";
  public final static String CIBREC_PROP_WINDOWHEIGHT = "WindowHeight";
  public final static String CIBREC_PROP_TEXTLENGTH = "TextLength";
  public final static String CIBREC_PROP_VIEWMODE = "Viewmode";
  public final static String CIBREC_PROP_ZOOMFACTOR = "Zoomfactor";
  public final static String CIBREC_PROP_BACKGROUNDCOLOR = "ColorBackground";
  public final static String CIBREC_PROP_DISABLEDCOLOR = "ColorDisabled";
  public final static String CIBREC_PROP_FOCUSCOLOR = "ColorFocus";
  public final static String CIBREC_PROP_READONLYCOLOR = "ColorReadonly";

  /**
   * "WorkSpace", "InputFilename", "OutputFilename", "InputMemoryAddress" and the memory-output
   * pair here repeat COMOD strings, so those OCR constants and their COMOD twins are the same
   * keys.
   */
  public final static String CIBOCR_PROP_WORKSPACE = "WorkSpace";
  public final static String CIBOCR_PROP_OCR_LIBRARY = "OCRLibraryName";
  public final static String CIBOCR_PROP_BARCODE_TIMEOUT = "BarcodeTimeout";
  public final static String CIBOCR_PROP_BARCODE_TYPE = "BarcodeType";
  public final static String CIBOCR_PROP_BARCODE_VALUE = "BarcodeValue";
  public final static String CIBOCR_PROP_INPUT_FILENAME = "InputFilename";
  public final static String CIBOCR_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
  /**
   * The key is "Language", while CIBOCR2_PROP_LANGUAGE is "OCRLanguage". The two blocks therefore
   * do not share this key.
   */
  public final static String CIBOCR_PROP_LANGUAGE = "Language";
  public final static String CIBOCR_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";
  public final static String CIBOCR_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";
  public final static String CIBOCR_PROP_OCR_REGIONTEMPLATE = "RegionTemplate";
  public final static String CIBOCR_PROP_OUTPUT_FILENAME = "OutputFilename";
  public final static String CIBOCR_PROP_RESULT = "OcrResult";
  /**
   * "Libdmtx", "Modi" and "Tesseract" are the values for "OCRLibraryName". "Datamatrix" belongs
   * with the barcode type key.
   */
  public final static String CIBOCR_OPT_BARCODE_DATAMATRIX = "Datamatrix";
  public final static String CIBOCR_OPT_LIBRARY_DMTX = "Libdmtx";
  public final static String CIBOCR_OPT_LIBRARY_MODI = "Modi";
  public final static String CIBOCR_OPT_LIBRARY_TESS = "Tesseract";
  /**
   * OCR codes run without a gap from 950 to 970, twenty-one values. A test for code >= 950 && code
   * <= 970 selects exactly this block.
   */
  public final static int CIBOCR_ERROR_JOBALREADYSTARTED = 950;
  public final static int CIBOCR_ERROR_NOIMAGESPECIFIED = 951;
  public final static int CIBOCR_ERROR_FAILEDLOADIMAGE = 952;
  public final static int CIBOCR_ERROR_FAILEDLOADMEMIMAGE = 953;
  public final static int CIBOCR_ERROR_INVALIDPROPVALUE = 954;
  public final static int CIBOCR_ERROR_WRONGBARCODETYPE = 955;
  public final static int CIBOCR_ERROR_FAILEDOPENFILEWRT = 956;
  public final static int CIBOCR_ERROR_MODINOTINSTALLED = 957;
  public final static int CIBOCR_ERROR_MODIERROR = 958;
  public final static int CIBOCR_ERROR_FILENOTFOUND = 959;
  public final static int CIBOCR_ERROR_ERRORLOADTESSLIB = 960;
  public final static int CIBOCR_ERROR_TESSERROR = 961;
  public final static int CIBOCR_ERROR_IMAGETYPERECFAILED = 962;
  public final static int CIBOCR_ERROR_WRONGIMAGETYPE = 963;
  public final static int CIBOCR_ERROR_ERRORLOADCUNEIFORMLIB = 964;
  public final static int CIBOCR_ERROR_CUNEIFORMERROR = 965;
  public final static int CIBOCR_ERROR_ERRORLOADFINEREADERLIB = 966;
  public final static int CIBOCR_ERROR_FINEREADERERROR = 967;
  public final static int CIBOCR_ERROR_ERRORLOADOMNIPAGELIB = 968;
  public final static int CIBOCR_ERROR_OMNIPAGEERROR = 969;
  public final static int CIBOCR_ERROR_ERROROUTPUTCODEPAGE = 970;

  /**
   * The CIBOCR2 block repeats values: PREPROCESS and PREPROCESSNAME are both "Preprocess", and
   * RECOGNITION_NAME and RECOGNIZE are both "Recognize". BARCODE_VALUE equals
   * CIBOCR_PROP_BARCODE_VALUE.
   */
  public final static String CIBOCR2_OPT_BARCODE_RECOGNITION = "BarcodeRecognizer";
  public final static String CIBOCR2_OPT_OUTPUTTYPE_FILE = "File";
  public final static String CIBOCR2_OPT_OUTPUTTYPE_MEMORY = "Memory";
  public final static String CIBOCR2_OPT_TEXT_RECOGNITION = "OcrRecognizer";
  public final static String CIBOCR2_PROP_BARCODE_OUTPUT_NAME = "BarcodeOutputFilename";
  public final static String CIBOCR2_PROP_BARCODE_OUTPUT_TYPE = "BarcodeOutputType";
  public final static String CIBOCR2_PROP_BARCODE_VALUE = "BarcodeValue";
  /**
   * Each "...Length" key extends a shorter key: "BarcodeValue" is a prefix of
   * "BarcodeValueLength", and "OutputText" of "OutputTextLength".
   */
  public final static String CIBOCR2_PROP_BARCODE_VALUE_LENGTH = "BarcodeValueLength";
  public final static String CIBOCR2_PROP_COLLISIONMODE = "CollisionMode";
  public final static String CIBOCR2_PROP_CONFIGS = "OCRConfigs";
  public final static String CIBOCR2_PROP_CONTENT_FRAMES = "ContentFrames";
  public final static String CIBOCR2_PROP_DEEPER_AUTHENTICATION = "DeeperAuthentication";
  public final static String CIBOCR2_PROP_DEEPER_URL = "DeeperUrl";
  /**
   * The Java name matches COMOD_PROP_DICTIONARY_WORKSPACE, but the string is "DataFolder".
   * Swapping the two constants changes the key that is sent.
   */
  public final static String CIBOCR2_PROP_DICTIONARY_WORKSPACE = "DataFolder";
  public final static String CIBOCR2_PROP_DISABLE_RECOGNITION = "DisableRecognition";
  public final static String CIBOCR2_PROP_INPUT_FILENAME = "InputFilename";
  public final static String CIBOCR2_PROP_LANGUAGE = "OCRLanguage";
  public final static String CIBOCR2_PROP_MAX_THREADS_COUNT = "MaxThreadsCount";
  public final static String CIBOCR2_PROP_OUTPUT_FILENAME = "OutputFilename";
  public final static String CIBOCR2_PROP_OUTPUT_TEXT = "OutputText";
  public final static String CIBOCR2_PROP_OUTPUT_TEXT_LENGTH = "OutputTextLength";
  public final static String CIBOCR2_PROP_OUTPUT_TYPE = "OutputType";
  public final static String CIBOCR2_PROP_PREPROCESS = "Preprocess";
  public final static String CIBOCR2_PROP_PREPROCESSNAME = "Preprocess";
  public final static String CIBOCR2_PROP_RECOGNITION_NAME = "Recognize";
  public final static String CIBOCR2_PROP_RECOGNIZE = "Recognize";
  public final static String CIBOCR2_PROP_THINNING = "Thinning";
  public final static String CIBOCR2_PROP_TRACE_PREPROCESS_OUTPUT = "TracePreprocessOutput";
  public final static String CIBOCR2_PROP_TRACE_RECOGNITION_OUTPUT = "TraceRecognitionOutput";

  /**
   * The mail protocol values are upper case. They pair by Java name with "MailProtocol", further
   * down this block.
   */
  public final static String CIBMAIL_OPT_MAIL_PROTOCOL_MAPI = "MAPI";
  public final static String CIBMAIL_OPT_MAIL_PROTOCOL_SMTP = "SMTP";
  public final static String CIBMAIL_PROP_ADDITIONAL_SMTP_HEADER = "MailAdditionalSMTPHeader";
  public final static String CIBMAIL_PROP_ATTACHMENT_FILENAME = "MailAttachmentFilename";
  public final static String CIBMAIL_PROP_ATTACHMENT_MEMORY_ADDRESS = "MailAttachmentMemoryAddress";
  public final static String CIBMAIL_PROP_ATTACHMENT_MIMETYPE = "MailAttachmentMimeType";
  public final static String CIBMAIL_PROP_BCC_RECIPIENTS_FULLNAME = "MailBCCRecipientsFullName";
  public final static String CIBMAIL_PROP_BCC_RECIPIENTS_MAILBOX = "MailBCCRecipientsMailBox";
  public final static String CIBMAIL_PROP_CC_RECIPIENTS_FULLNAME = "MailCCRecipientsFullName";
  public final static String CIBMAIL_PROP_CC_RECIPIENTS_MAILBOX = "MailCCRecipientsMailBox";
  public final static String CIBMAIL_PROP_MAILTEXT_CONTENTTYPE = "MailTextContentType";
  public final static String CIBMAIL_PROP_MAILTEXT_FILENAME = "MailTextFilename";
  public final static String CIBMAIL_PROP_MAILTEXT_MEMORY_ADDRESS = "MailTextMemoryAddress";
  public final static String CIBMAIL_PROP_MAIL_AUTH_LOGIN = "MailAuthLogin";
  public final static String CIBMAIL_PROP_MAIL_AUTH_PASSWORD = "MailAuthPassword";
  public final static String CIBMAIL_PROP_MAIL_MAPI_USE_LOGONDIALOG = "UseMapiLogonDialog";
  public final static String CIBMAIL_PROP_MAIL_PROTOCOL = "MailProtocol";
  public final static String CIBMAIL_PROP_MAIL_REPLY_TO_FULLNAME = "MailReplyToFullName";
  public final static String CIBMAIL_PROP_MAIL_REPLY_TO_MAILBOX = "MailReplyToMailBox";
  public final static String CIBMAIL_PROP_MAIL_SUBJECT = "MailSubject";
  public final static String CIBMAIL_PROP_MAIL_USE_BULK_MAIL = "UseBulkMail";
  public final static String CIBMAIL_PROP_PORT = "MailServerPort";
  /**
   * RECIPIENT and RECIPIENTS_MAILBOX are the same "MailRecipientsMailBox" string, so they address
   * one key.
   */
  public final static String CIBMAIL_PROP_RECIPIENT = "MailRecipientsMailBox";
  public final static String CIBMAIL_PROP_RECIPIENTS_FULLNAME = "MailRecipientsFullName";
  public final static String CIBMAIL_PROP_RECIPIENTS_MAILBOX = "MailRecipientsMailBox";
  /**
   * SENDER and SENDER_MAILBOX are both "MailSenderMailBox".
   */
  public final static String CIBMAIL_PROP_SENDER = "MailSenderMailBox";
  public final static String CIBMAIL_PROP_SENDER_FULLNAME = "MailSenderFullName";
  public final static String CIBMAIL_PROP_SENDER_MAILBOX = "MailSenderMailBox";
  public final static String CIBMAIL_PROP_SERVER = "MailServer";
  public final static String CIBMAIL_PROP_WORKSPACE = "MailWorkSpace";
  /**
   * Mail codes run from 650 to 682 and from 691 to 702. Nothing is declared for 683 to 690.
   */
  public final static int CIBMAIL_ERROR_NO_RECIPIENT = 650;
  public final static int CIBMAIL_ERROR_NO_SUBJECT = 651;
  public final static int CIBMAIL_ERROR_NO_MAIL_CONTENT = 652;
  public final static int CIBMAIL_ERROR_CONNECTION_FAILURE = 653;
  public final static int CIBMAIL_ERROR_NETWORK_FAILURE = 654;
  public final static int CIBMAIL_ERROR_AUTH_FAILURE = 655;
  public final static int CIBMAIL_ERROR_PROTOCOL_UNKNOWN = 656;
  public final static int CIBMAIL_ERROR_SENDER_INVALID = 657;
  public final static int CIBMAIL_ERROR_RECIPIENT_UNKNOWN = 658;
  public final static int CIBMAIL_ERROR_ATTACHMENT_FAILURE = 659;
  public final static int CIBMAIL_ERROR_NO_DIGITS_FOUND = 660;
  public final static int CIBMAIL_ERROR_OUT_OF_RANGE = 661;
  public final static int CIBMAIL_ERROR_STRING_NOT_VALID = 662;
  /**
   * NOTHING_TO_DO and SMTPBASE are both 663, so a returned 663 matches both names.
   */
  public final static int CIBMAIL_ERROR_NOTHING_TO_DO = 663;
  public final static int CIBMAIL_ERROR_SMTPBASE = 663;
  public final static int CIBMAIL_ERROR_DROPPED_CONNECTION = 664;
  public final static int CIBMAIL_ERROR_INVALID_RESPONSE_SYNTAX = 665;
  public final static int CIBMAIL_ERROR_STATUS_MISMATCH = 666;
  public final static int CIBMAIL_ERROR_INVALID_RESPONSE_STATUS = 667;
  public final static int CIBMAIL_ERROR_INVAL = 668;
  public final static int CIBMAIL_ERROR_EXTENSION_NOT_AVAILABLE = 669;
  /**
   * The ten EAI codes fill 670 to 679 without a gap.
   */
  public final static int CIBMAIL_ERROR_EAI_AGAIN = 670;
  public final static int CIBMAIL_ERROR_EAI_FAIL = 671;
  public final static int CIBMAIL_ERROR_EAI_MEMORY = 672;
  public final static int CIBMAIL_ERROR_EAI_ADDRFAMILY = 673;
  public final static int CIBMAIL_ERROR_EAI_NODATA = 674;
  public final static int CIBMAIL_ERROR_EAI_FAMILY = 675;
  public final static int CIBMAIL_ERROR_EAI_BADFLAGS = 676;
  public final static int CIBMAIL_ERROR_EAI_NONAME = 677;
  public final static int CIBMAIL_ERROR_EAI_SERVICE = 678;
  public final static int CIBMAIL_ERROR_EAI_SOCKTYPE = 679;
  public final static int CIBMAIL_ERROR_UNTERMINATED_RESPONSE = 680;
  public final static int CIBMAIL_ERROR_CLIENT_ERROR = 681;
  public final static int CIBMAIL_ERROR_NOT_KNOWN = 682;
  public final static int CIBMAIL_ERROR_NO_SENDER = 691;
  public final static int CIBMAIL_ERROR_CC_RECIPIENT_NOT_SET = 692;
  public final static int CIBMAIL_ERROR_BCC_RECIPIENT_NOT_SET = 693;
  public final static int CIBMAIL_ERROR_NO_RECIPIENT_SET = 694;
  public final static int CIBMAIL_ERROR_MAILTEXT_FAILED = 695;
  public final static int CIBMAIL_ERROR_ATTACHMENT_FAILED = 696;
  public final static int CIBMAIL_ERROR_SESSION_FAILED = 697;
  public final static int CIBMAIL_ERROR_MESSAGE_FAILED = 698;
  public final static int CIBMAIL_ERROR_INTERNALPROGRAMERROR = 699;
  public final static int CIBMAIL_ERROR_MAPICLIENTNOTINSTALLED = 700;
  public final static int CIBMAIL_ERROR_MAPIMAILNOTAVAILABLE = 701;
  public final static int CIBMAIL_ERROR_NOTIMPLEMENTED = 702;

  /**
   * PAD codes occupy 851 to 885, 890 and 910 to 931. Two names in these runs, at 872 and 931, lack
   * the ERROR_ part, so a search by the CIBPAD_ERROR_ prefix misses them.
   */
  public final static int CIBPAD_ERROR_INVALIDARGUMENT = 851;
  public final static int CIBPAD_ERROR_PROPNOTREADABLE = 852;
  public final static int CIBPAD_ERROR_PROPNOTWRITEABLE = 853;
  public final static int CIBPAD_ERROR_ASSERT = 854;
  public final static int CIBPAD_ERROR_TRACE = 855;
  public final static int CIBPAD_ERROR_OPTIONNAME = 856;
  public final static int CIBPAD_ERROR_OPTIONVALUE = 857;
  public final static int CIBPAD_ERROR_BUFFERTOOSMALL = 858;
  public final static int CIBPAD_ERROR_EXCEPTION = 859;
  public final static int CIBPAD_ERROR_SIGNATURE_FAILS = 860;
  public final static int CIBPAD_ERROR_SAVEBIODATA = 861;
  public final static int CIBPAD_ERROR_DECOMPRESS_BIODATA = 862;
  public final static int CIBPAD_ERROR_SAVEPIC = 863;
  public final static int CIBPAD_ERROR_STEPOVER_SIGNATURAPI = 864;
  public final static int CIBPAD_ERROR_NOT_AVAILABLE = 865;
  public final static int CIBPAD_ERROR_SETTINGS = 866;
  public final static int CIBPAD_ERROR_PAD_SETTINGS = 867;
  public final static int CIBPAD_ERROR_NO_MEMORY = 868;
  public final static int CIBPAD_ERROR_SIGNATURE_API = 869;
  public final static int CIBPAD_ERROR_STEPOVER_VERSION = 870;
  public final static int CIBPAD_ERROR_STEPOVER_SIGNATURLIC = 871;
  public final static int CIBPAD_MISSING_SIGN_API = 872;
  public final static int CIBPAD_ERROR_STEPOVER_PAD = 873;
  public final static int CIBPAD_ERROR_STEPOVER_DRIVER = 874;
  public final static int CIBPAD_ERROR_STEPOVER_READ_FAILS = 875;
  public final static int CIBPAD_ERROR_STEPOVER_SAVEDOC = 876;
  public final static int CIBPAD_ERROR_STEPOVER_DRAWSIGNATURE = 877;
  public final static int CIBPAD_ERROR_STEPOVER_DOCCHANGED = 878;
  public final static int CIBPAD_ERROR_STEPOVER_SETSIGNDISPLAY = 879;
  public final static int CIBPAD_ERROR_STEPOVER_GETSIGNNUM = 880;
  public final static int CIBPAD_ERROR_STEPOVER_LOADDOC = 881;
  public final static int CIBPAD_ERROR_STEPOVER_SIGNATURE_API_OCX = 882;
  public final static int CIBPAD_ERROR_STEPOVER_DRIVER_NOT_LOADED = 883;
  public final static int CIBPAD_ERROR_STEPOVER_PADTYPE_NOT_IMPL = 884;
  public final static int CIBPAD_ERROR_STEPOVER_PADTYPE_UNKNOWN = 885;
  /**
   * 890 stands alone. Nothing is declared for 886 to 889 or 891 to 909.
   */
  public final static int CIBPAD_ERROR_NO_PADTYPE_FOUND = 890;
  public final static int CIBPAD_ERROR_SIGNTEC_SIGNATURAPI = 910;
  public final static int CIBPAD_ERROR_SIGNTEC_PAD = 911;
  public final static int CIBPAD_ERROR_SIGNTEC_CAPTURE_FAILS = 912;
  public final static int CIBPAD_ERROR_SIGNTEC_FAILED = 913;
  public final static int CIBPAD_ERROR_SIGNTEC_NO_PAD_CONFIGURED = 914;
  public final static int CIBPAD_ERROR_UNEXPECTED = 915;
  public final static int CIBPAD_ERROR_SIGNTEC_PADNOSUPPORTED = 916;
  public final static int CIBPAD_ERROR_SIGNTEC_PADNORECOGNIZED = 917;
  public final static int CIBPAD_ERROR_SIGNTEC_ANOTHERPADFOUND = 918;
  public final static int CIBPAD_ERROR_SIGNTEC_PADNOTFOUND = 919;
  public final static int CIBPAD_ERROR_INTERNALPROGRAMERROR = 920;
  public final static int CIBPAD_ERROR_INITCOMERROR = 921;
  public final static int CIBPAD_ERROR_UNSUPPORTEDIMAGEFORMAT = 922;
  public final static int CIBPAD_ERROR_DIGSIGAPILICENCE = 923;
  public final static int CIBPAD_ERROR_SOFTPRO_SDKNOTFOUND = 924;
  public final static int CIBPAD_ERROR_SOFTPRO_SDKLICENCENOTVALID = 925;
  public final static int CIBPAD_ERROR_SOFTPRO_FAILED = 926;
  public final static int CIBPAD_ERROR_SIGNTEC_SOFTWARE = 927;
  public final static int CIBPAD_ERROR_SIGNTEC_DIGSIG = 928;
  public final static int CIBPAD_ERROR_SIGNTEC_SELECTDIALOGERROR = 929;
  public final static int CIBPAD_ERROR_SIGNTEC_SIGNPAD_NO_PDFPOSSIBLE = 930;
  public final static int CIBPAD_SIGNTEC_NO_SIGNOTEC_PAD_AVAILABLE = 931;

  /**
   * The XSL keys carry an "Xsl" stem. "XslZipOutput" parallels CIBHTML_PROP_ZIPOUTPUT
   * ("HtmlZipOutput"), and the two are separate keys.
   */
  public final static String CIBXSL_PROP_ALLOWHYPHENS = "XslAllowHyphens";
  public final static String CIBXSL_PROP_EMBEDIMAGES = "XslEmbedImages";
  public final static String CIBXSL_PROP_LAYOUT_MODE = "XslLayoutMode";
  public final static String CIBXSL_PROP_ZIPOUTPUT = "XslZipOutput";
  public final static String CIBXSL_OPT_LAYOUT_MODE_FIXED = "Fixed";
  public final static String CIBXSL_OPT_LAYOUT_MODE_FLOWING = "Flowing";

  public final static String CIBHTML_PROP_DEFAULTDATERANGE = "DefaultDateRange";
  public final static String CIBHTML_PROP_HTMLVERSION = "HtmlVersion";
  public final static String CIBHTML_PROP_ZIPOUTPUT = "HtmlZipOutput";
  public final static String CIBHTML_PROP_SHAPEOBJECTS = "HtmlShapeObjects";
  /**
   * "IncludeRul" and "RulContainsTable" share "Rul", which matches the "RulFilename" key in the
   * COMOD block only by stem.
   */
  public final static String CIBHTML_PROP_INCLUDERUL = "IncludeRul";
  public final static String CIBHTML_PROP_CREATEFORM = "HtmlCreateForm";
  public final static String CIBHTML_CIB_CLASS_ONLY_FOR_LOOPS = "HtmlIfCibClassOnlyForLoops";
  public final static String CIBHTML_PROP_RULCONTAINSTABLE = "RulContainsTable";
  public final static String CIBHTML_PROP_TABLEBORDER = "TableBorder";
  public final static String CIBHTML_PROP_TABLEREFERENCEROW = "TableReferenceRow";
  public final static String CIBHTML_PROP_TEXTBOXFONTSIZE = "TextboxFontsize";
  public final static String CIBHTML_PROP_KEEPURLPICTUREPATH = "KeepUrlPicturePath";
  /**
   * The version values are upper case. "HTML32" is a prefix of "HTML32Fragment".
   */
  public final static String CIBHTML_OPT_HTMLVERSION40 = "HTML40";
  public final static String CIBHTML_OPT_HTMLVERSION32FRAGMENT = "HTML32Fragment";
  public final static String CIBHTML_OPT_HTMLVERSION32 = "HTML32";
  public final static String CIBHTML_PROP_TITLE = "Title";
  public final static String CIBHTML_PROP_TEXTCOLOR = "TextColor";
  public final static String CIBHTML_PROP_BACKGROUNDCOLOR = "BackgroundColor";
  public final static String CIBHTML_PROP_FONTSIZEMAP = "FontsizeMap";
  /**
   * Five numbers joined by ';', the same char as CIBPR_OPT_ANALYSE_OPTIONDIVIDER. split(";")
   * returns ["8","10","12","14","16"], five elements in ascending order.
   */
  public final static String CIBHTML_OPT_DEFAULT_FONTSIZEMAP = "8;10;12;14;16";
  public final static String CIBHTML_PROP_IFTHENELSEPART = "IfThenElsePart";
  public final static String CIBHTML_PROP_BORDERTOTABLE = "ParagraphBorderToTable";
  public final static String CIBHTML_PROP_TABLEWIDTHINPERCENT = "TableWidthInPercent";
  public final static String CIBHTML_PROP_IGNOREPAPERSIZE = "IgnorePapersize";

  /**
   * The ASC and TEXT blocks share three strings: "DeleteEmptyLines", "MaxSpaces" and
   * "TableConversion". The corresponding constants of the two blocks are the same keys.
   */
  public final static String CIBASC_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";
  public final static String CIBASC_PROP_MAX_SPACES = "MaxSpaces";
  public final static String CIBASC_PROP_TABLE_CONVERSION = "TableConversion";

  public final static String CIBTEXT_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";
  public final static String CIBTEXT_PROP_MAX_SPACES = "MaxSpaces";
  public final static String CIBTEXT_PROP_REPLACEMAP = "TextReplaceMap";
  public final static String CIBTEXT_PROP_TABLE_CONVERSION = "TableConversion";
  public final static String CIBTEXT_PROP_TABSIZE = "TextTabSize";
  public final static String CIBTEXT_PROP_WRAPTOPAGE = "WrapToPage";
  public final static String CIBTEXT_PROP_WRITE_HEADER_FOOTER = "WriteHeaderFooter";

  /**
   * "Level2" and "Level3" differ only in their last digit. "Eps" pairs with them by Java name
   * under the "PostscriptLevel" key.
   */
  public final static String CIBPS_OPT_LEVEL2 = "Level2";
  public final static String CIBPS_OPT_LEVEL3 = "Level3";
  public final static String CIBPS_OPT_LEVELEPS = "Eps";
  public final static String CIBPS_PROP_POSTSCRIPTLEVEL = "PostscriptLevel";

  /**
   * The PNG, JPEG XR and WebP keys each start with the format's name. "WebPLossless" and
   * "WebPQuality" share the "WebP" stem.
   */
  public final static String CIBPNG_PROP_COMPRESSLEVEL = "PngCompressLevel";
  public final static String CIBJPXR_PROP_QUALITY = "JpegXRQuality";
  public final static String CIBWEBP_PROP_LOSSLESS = "WebPLossless";
  public final static String CIBWEBP_PROP_QUALITY = "WebPQuality";

  /**
   * SVG_PROP_OUTPUT_FORMAT is "OutputFormat", the same string as COMOD_PROP_OUTPUT_FORMAT.
   */
  public final static String SVG_PROP_DENSITY = "Density";
  public final static String SVG_PROP_OUTPUT_FORMAT = "OutputFormat";

  /**
   * Both keys begin with "EnhancedPdf", as do "EnhancedPdfReadme" and "EnhancedPdfInfo" below.
   */
  public final static String CIBPDF_PROP_EPDFREPLACEMENTS = "EnhancedPdfReplacements";
  public final static String CIBPDF_PROP_EPDFSETTINGS = "EnhancedPdfSettings";

  /**
   * Every TIFF key begins with "Tiff" except "ImageColorDepth", so a startsWith("Tiff") test
   * misses that one.
   */
  public final static String CIBTIFF_PROP_COLORDEPTH = "TiffColorDepth";
  public final static String CIBTIFF_PROP_COMPRESSMETHOD = "TiffCompressMethod";
  public final static String CIBTIFF_PROP_HEIGHT = "TiffHeight";
  public final static String CIBTIFF_PROP_IMAGECOLORDEPTH = "ImageColorDepth";
  public final static String CIBTIFF_PROP_JPEGQUALITY = "TiffJpegQuality";
  public final static String CIBTIFF_PROP_RESOLUTION = "TiffResolution";
  public final static String CIBTIFF_PROP_SCALING = "TiffScaling";
  public final static String CIBTIFF_PROP_SINGLEPAGE = "TiffSinglePage";
  public final static String CIBTIFF_PROP_STRIPSIZE = "TiffStripSize";
  public final static String CIBTIFF_PROP_WIDTH = "TiffWidth";
  /**
   * The Java names count bits and the strings count colors: 1 bit gives 2^1 = 2 ("2Colors"), 4
   * bits give 2^4 = 16, and 8 bits give 2^8 = 256. 24 bits is "TrueColor" and the 8-bit gray
   * option is "256Grayscale".
   */
  public final static String CIBTIFF_OPT_COLORDEPTH_1BIT = "2Colors";
  public final static String CIBTIFF_OPT_COLORDEPTH_4BIT = "16Colors";
  public final static String CIBTIFF_OPT_COLORDEPTH_8BIT = "256Colors";
  public final static String CIBTIFF_OPT_COLORDEPTH_24BIT = "TrueColor";
  public final static String CIBTIFF_OPT_COLORDEPTH_8BIT_GRAY = "256Grayscale";
  /**
   * The compression values mix case: "DEFLATE" and "PACKBITS" are upper case, while "Group3" and
   * "Group4" are mixed. "JPEG" is also CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG, and "None" recurs widely.
   */
  public final static String CIBTIFF_OPT_COMPRESS_NONE = "None";
  public final static String CIBTIFF_OPT_COMPRESS_LZW = "LZW";
  public final static String CIBTIFF_OPT_COMPRESS_DEFLATE = "DEFLATE";
  public final static String CIBTIFF_OPT_COMPRESS_PACKBITS = "PACKBITS";
  public final static String CIBTIFF_OPT_COMPRESS_RLE = "RLE";
  public final static String CIBTIFF_OPT_COMPRESS_GROUP3 = "Group3";
  public final static String CIBTIFF_OPT_COMPRESS_GROUP4 = "Group4";
  public final static String CIBTIFF_OPT_COMPRESS_JPEG = "JPEG";
  /**
   * All four scaling values begin with "Use". "UseWidth" is a prefix of "UseWidthHeight", so only
   * equals() separates them.
   */
  public final static String CIBTIFF_OPT_SCALING_RESOLUTION = "UseResolution";
  public final static String CIBTIFF_OPT_SCALING_WIDTHHEIGHT = "UseWidthHeight";
  public final static String CIBTIFF_OPT_SCALING_WIDTH = "UseWidth";
  public final static String CIBTIFF_OPT_SCALING_HEIGHT = "UseHeight";

  /**
   * Its values are "FormatEmbedded", "FormatFile" and "None". The first two begin with "Format",
   * like the COMOD_OPT_FORMAT_ values.
   */
  public final static String CIBPDF_PROP_EMBEDDEDFILEOUTPUTFORMAT = "EmbeddedFileOutputFormat";
  public final static String CIBPDF_PROP_ALLOW_PDF_PERMISSIONS = "AllowPdfPermissions";
  public final static String CIBPDF_PROP_ANALYZE = "PdfAnalyze";
  public final static String CIBPDF_PROP_ANNOTATIONS_FILENAME = "AnnotationsFilename";
  public final static String CIBPDF_PROP_BARCODE_INFO = "BarcodeInfo";
  public final static String CIBPDF_PROP_BARCODE_RANGE = "BarcodeRange";
  public final static String CIBPDF_PROP_BOOKMARK_ALIGNMENT = "BookmarkAlignment";
  public final static String CIBPDF_PROP_CERTIFICATE_FILENAME = "CertificateFilename";
  public final static String CIBPDF_PROP_CERTIFICATE_PASSWORD = "CertificatePassword";
  public final static String CIBPDF_PROP_CHECK_PDF_SIGNATURES = "CheckPdfSignatures";
  public final static String CIBPDF_PROP_DATA_XSLFILENAME = "XslFilename";
  public final static String CIBPDF_PROP_DATAFILENAME = "DataFilename";
  /**
   * "Data" is a prefix of "DataFilename", "DataFileType", "DataXmlPath" and
   * "DataFileMemoryAddresses". A startsWith("Data") test does not isolate this key.
   */
  public final static String CIBPDF_PROP_DATA = "Data";
  public final static String CIBPDF_PROP_DATA_FILETYPE = "DataFileType";
  public final static String CIBPDF_PROP_DATA_XMLPATH = "DataXmlPath";
  public final static String CIBPDF_PROP_DATAFILE_MEMORY_ADDRESSES = "DataFileMemoryAddresses";
  public final static String CIBPDF_PROP_DOCPROPERTIES = "PdfDocProperties";
  public final static String CIBPDF_PROP_DOCPROPERTY_ENCODING = "PdfDocPropertyEncoding";
  public final static String CIBPDF_PROP_EMBEDDEDFILEINFO = "EmbeddedFileInfo";
  public final static String CIBPDF_PROP_EMBEDDEDFILESINFO = "EmbeddedFilesInfo";
  public final static String CIBPDF_PROP_EMBEDDEDFILESINFOFILTER = "EmbeddedFilesInfoFilter";
  /**
   * The Encrypt... keys share the "Encrypt" stem with COMOD_PROP_ENCRYPT_PASSWORD and
   * COMOD_PROP_ENCRYPT_METADATA. The "PdfEncryption" keys form a separate stem.
   */
  public final static String CIBPDF_PROP_ENCRYPTION_LEVEL = "PdfEncryptionLevel";
  public final static String CIBPDF_PROP_ENCRYPTION_ALGORITHM = "PdfEncryptionAlgorithm";
  public final static String CIBPDF_PROP_ENCRYPT_ENABLEASSEMBLING = "EncryptEnableAssembling";
  public final static String CIBPDF_PROP_ENCRYPT_ENABLECLIPBOARD = "EncryptEnableClipboard";
  public final static String CIBPDF_PROP_ENCRYPT_ENABLEEXTRACT = "EncryptEnableExtract";
  public final static String CIBPDF_PROP_ENCRYPT_ENABLEFORMS = "EncryptEnableForms";
  public final static String CIBPDF_PROP_ENCRYPT_ENABLEMODIFYING = "EncryptEnableModifying";
  public final static String CIBPDF_PROP_ENCRYPT_ENABLENOTES = "EncryptEnableNotes";
  public final static String CIBPDF_PROP_ENCRYPT_ENABLEPRINTING = "EncryptEnablePrinting";
  public final static String CIBPDF_PROP_ENCRYPT_EPDFPASSWORD = "EncryptEnhancedPdfPassword";
  public final static String CIBPDF_PROP_ENCRYPT_OWNERPASSWORD = "EncryptOwnerPassword";
  public final static String CIBPDF_PROP_ENCRYPT_USERPASSWORD = "EncryptUserPassword";
  public final static String CIBPDF_PROP_EPDFREADME = "EnhancedPdfReadme";
  /**
   * Seven field keys end in a period, so a name appended with + yields a dotted key such as
   * "FieldValue.x". "FieldNames" ends with no period.
   */
  public final static String CIBPDF_PROP_FIELDCAPTIONS = "FieldCaptions.";
  public final static String CIBPDF_PROP_FIELDDIMENSIONS = "FieldDimensions.";
  public final static String CIBPDF_PROP_FIELDFLAGS = "FieldFlags.";
  public final static String CIBPDF_PROP_FIELDFONT = "FieldFont.";
  public final static String CIBPDF_PROP_FIELDNAMES = "FieldNames";
  public final static String CIBPDF_PROP_FIELDOPTIONS = "FieldOptions.";
  public final static String CIBPDF_PROP_FIELDTYPE = "FieldType.";
  public final static String CIBPDF_PROP_FIELDVALUE = "FieldValue.";
  public final static String CIBPDF_PROP_FLATTEN_FORMFIELDS = "FlattenFormfields";
  public final static String CIBPDF_PROP_GETPAGEINFO = "GetPageInfo";
  public final static String CIBPDF_PROP_GRAPHIC_COLORREDUCTION = "GraphicColorReduction";
  public final static String CIBPDF_PROP_GRAPHIC_COMPRESSMETHOD = "GraphicCompressMethod";
  public final static String CIBPDF_PROP_GRAPHIC_JPEGQUALITY = "GraphicJpegQuality";
  /**
   * The value of GRAPHIC_USEREDUNDANCYOPTIMIZATION below ("GraphicUseRedundancyOptimization") is
   * not a prefix of this one, because "Use" breaks the shared stem.
   */
  public final static String CIBPDF_PROP_GRAPHIC_REDUNDANCYOPTIMIZATIONMAXSIZE = "GraphicRedundancyOptimizationMaxSize";
  public final static String CIBPDF_PROP_GRAPHIC_RESOLUTION = "GraphicResolution";
  public final static String CIBPDF_PROP_GRAPHIC_USEREDUNDANCYOPTIMIZATION = "GraphicUseRedundancyOptimization";
  public final static String CIBPDF_PROP_TABLEMODE = "TableMode";
  public final static String CIBPDF_PROP_MULTIOUTPUT = "MultiOutput";
  public final static String CIBPDF_PROP_OUTPUTOWNERPASSWORD = "OutputOwnerPassword";
  public final static String CIBPDF_PROP_OUTPUTUSERPASSWORD = "OutputUserPassword";
  /**
   * The PdfVersion values are the CIBPDF_OPT_PDFVERSION_ strings further down. PDF/A levels go
   * through the CIBPDF_OPT_PDFAVERSION strings instead.
   */
  public final static String CIBPDF_PROP_PDFVERSION = "PdfVersion";
  public final static String CIBPDF_PROP_PDFLINEARIZED = "PdfLinearized";
  public final static String CIBPDF_PROP_REGENERATEXMP = "RegenerateXMP";
  public final static String CIBPDF_PROP_SECURITY_METHOD = "PdfSecurityMethod";
  public final static String CIBPDF_PROP_THREADS = "Threads";
  public final static String CIBPDF_PROP_USE_DIGITALSIGNATURE_WIDGETS = "UseDigitalSignatureWidgets";
  public final static String CIBPDF_PROP_USE_HYPERLINK_RECOGNITION = "UseHyperlinkRecognition";
  public final static String CIBPDF_PROP_USERPASSWORD_PRESENT = "PdfUserPasswordPresent";
  /**
   * CIBPDF_PROP_USEWINGDI_DEFAULT holds "1" as a String. An int comparison needs Integer.parseInt
   * first.
   */
  public final static String CIBPDF_PROP_USEWINGDI = "UseWinGDI";
  public final static String CIBPDF_PROP_WRITETOUNICODEOBJECT = "WriteToUnicodeObject";
  public final static String CIBPDF_PROP_WRITE_METAFILE_IMAGE = "WriteMetafileImage";
  public final static String CIBPDF_PROP_PDF_SIGNATURE_APPEARANCE = "PdfSignatureAppearance";
  public final static String CIBPDF_PROP_XFDF_IGNORE_PAGE_ROTATION = "XfdfIgnorePageRotation";
  /**
   * The key begins with "PdfPermission", like the six PdfPermission... keys further down, so a
   * startsWith("PdfPermission") test selects seven keys.
   */
  public final static String CIBPDF_PROP_PEMISSION_MODIFY_ANNOTATIONS = "PdfPermissionModifyAnnotations";
  public final static String CIBPDF_PROP_PDFA_FALLBACK = "PdfAFallback";
  /**
   * "ZUGFeRDXml" is a prefix of the other four ZUGFeRD keys.
   */
  public final static String CIBPDF_PROP_ZUGFERD_XML = "ZUGFeRDXml";
  public final static String CIBPDF_PROP_ZUGFERD_XML_DATA = "ZUGFeRDXmlData";
  public final static String CIBPDF_PROP_ZUGFERD_DESCRIPTION = "ZUGFeRDXmlDescription";
  public final static String CIBPDF_PROP_ZUGFERD_DOCHECK = "ZUGFeRDXmlDoCheck";
  public final static String CIBPDF_PROP_ZUGFERD_SCHEMA = "ZUGFeRDXmlSchema";
  /**
   * CIBPDF_OPT_RE_DEFAULT, a few entries on, is "WinGDI", the same string as RE_WINGDI, so the
   * default and the explicit choice are indistinguishable by value.
   */
  public final static String CIBPDF_OPT_RE_INTERNAL = "Internal";
  public final static String CIBPDF_OPT_RE_WINGDI = "WinGDI";
  public final static String CIBPDF_OPT_RE_CIBRENDERER = "CIBRenderer";
  public final static String CIBPDF_OPT_RE_CIBOCR = "CIBOcr";
  public final static String CIBPDF_OPT_RE_DEFAULT = "WinGDI";
  public final static String CIBPDF_OPT_OPEN_SIZE_STANDARD = "Standard";
  /**
   * The screen-width size is "FitH" and the screen-fit size is "Fit"; "Fit" is a prefix of "FitH".
   * "Standard" is shared with CIBPDF_OPT_OPEN_LAYOUT_STANDARD.
   */
  public final static String CIBPDF_OPT_OPEN_SIZE_SCREENWIDTH = "FitH";
  public final static String CIBPDF_OPT_OPEN_SIZE_SCREENFIT = "Fit";
  /**
   * "UseOutlines", "UseThumbs" and "UseNone" appear both as open modes and as non-full-screen page
   * modes, so those constants hold identical strings.
   */
  public final static String CIBPDF_OPT_OPEN_MODE_USEOUTLINE = "UseOutlines";
  public final static String CIBPDF_OPT_OPEN_MODE_FULLSCREEN = "FullScreen";
  public final static String CIBPDF_OPT_OPEN_MODE_USETHUMBS = "UseThumbs";
  public final static String CIBPDF_OPT_OPEN_MODE_USENONE = "UseNone";
  public final static String CIBPDF_OPT_OPEN_LAYOUT_STANDARD = "Standard";
  public final static String CIBPDF_OPT_OPEN_LAYOUT_ONECOLUMN = "OneColumn";
  public final static String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNLEFT = "TwoColumnLeft";
  public final static String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNRIGHT = "TwoColumnRight";
  public final static String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGELEFT = "TwoPageLeft";
  public final static String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGERIGHT = "TwoPageRight";
  public final static String CIBPDF_OPT_OPEN_LAYOUT_SINGLEPAGE = "SinglePage";
  public final static String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USENONE = "UseNone";
  public final static String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOC = "UseOC";
  public final static String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USETHUMBS = "UseThumbs";
  public final static String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOUTLINE = "UseOutlines";
  public final static String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_L2R = "L2R";
  public final static String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_R2L = "R2L";
  /**
   * "None" here again collides with many other option sets.
   */
  public final static String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_EMBEDDED = "FormatEmbedded";
  public final static String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_FILE = "FormatFile";
  public final static String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_NONE = "None";
  /**
   * "All" and "None" are generic. The third value, "DoNotAddPictureToGrafikIncludes", is the only
   * one specific to this key.
   */
  public final static String CIBPDF_OPT_EPDFREPLACEMENTS_ALL = "All";
  public final static String CIBPDF_OPT_EPDFREPLACEMENTS_NONE = "None";
  public final static String CIBPDF_OPT_EPDFREPLACEMENTS_DONOTADDPICTURETOGRAFIKINCLUDES = "DoNotAddPictureToGrafikIncludes";
  public final static String CIBPDF_OPT_DOCPROPERTY_ENCODING_BASE64 = "Base64";
  /**
   * The graphic compress values form a prefix chain: "JPEG" is contained in "ZlibJPEG" and
   * "AutomaticJPEG", and "Automatic" alone is the automatic color-reduction value.
   */
  public final static String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_NONE = "None";
  public final static String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_INCFILES = "IncludedFiles";
  public final static String CIBPDF_OPT_GRAPHIC_COMPRESS_NONE = "None";
  public final static String CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG = "JPEG";
  public final static String CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG = "ZlibJPEG";
  public final static String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICJPEG = "AutomaticJPEG";
  public final static String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICZLIBJPEG = "AutomaticZlibJPEG";
  public final static String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_NONE = "None";
  public final static String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_AUTOMATIC = "Automatic";
  /**
   * DEFAULT and PRINTER are both 600 and SCREEN is 96. Scaling from screen to printer resolution
   * multiplies pixel size by 600 / 96 = 6.25. UNCHANGED is 0, so it cannot be the divisor in such
   * a ratio.
   */
  public final static int CIBPDF_OPT_GRAPHIC_RESOLUTION_DEFAULT = 600;
  public final static int CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER = 600;
  public final static int CIBPDF_OPT_GRAPHIC_RESOLUTION_SCREEN = 96;
  public final static int CIBPDF_OPT_GRAPHIC_RESOLUTION_UNCHANGED = 0;
  /**
   * The PDF/A values contain '/' and '-'. All share the "PDF/A-" stem, followed by a digit and a
   * lower-case letter.
   */
  public final static String CIBPDF_OPT_PDFAVERSION1A = "PDF/A-1a";
  public final static String CIBPDF_OPT_PDFAVERSION1B = "PDF/A-1b";
  public final static String CIBPDF_OPT_PDFAVERSION2A = "PDF/A-2a";
  public final static String CIBPDF_OPT_PDFAVERSION2B = "PDF/A-2b";
  public final static String CIBPDF_OPT_PDFAVERSION2U = "PDF/A-2u";
  public final static String CIBPDF_OPT_PDFAVERSION3A = "PDF/A-3a";
  public final static String CIBPDF_OPT_PDFAVERSION3B = "PDF/A-3b";
  public final static String CIBPDF_OPT_PDFAVERSION3U = "PDF/A-3u";
  /**
   * The renderer choices are the CIBPDF_OPT_RE_ strings. "AntiAliasing" here differs in case from
   * COMOD_PROP_USEANTIALIASING's "UseAntialiasing".
   */
  public final static String CIBPDF_PROP_RENDERINGENGINE = "RenderingEngine";
  public final static String CIBPDF_PROP_ANTIALIASING = "AntiAliasing";
  public final static String CIBPDF_PROP_FONTSUBSTITUTION = "FontSubstitution";
  public final static String CIBPDF_PROP_USECOLORPROFILEFORCMYK = "UseColorProfileForCMYK";
  /**
   * From here many lines use "public static final" rather than "final static". The order of
   * modifiers does not change the meaning.
   */
  public static final String CIBPDF_PROP_SIGNATURE_TRUSTED_CERTIFICATES_DIRECTORY = "TrustedCertificatesDirectory";
  public static final String CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS = "ApplyRedactAnnotations";
  public static final String CIBPDF_PROP_USE_IMAGE_WRITER = "UseImageWriter";
  /**
   * The key begins with "SignedDocument.", like the five SignedDocument keys further down. A
   * startsWith("SignedDocument.") test selects all six.
   */
  public static final String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_DOCUMENT_SIGNATURE_DATE_IS_VALID = "SignedDocument.DocumentSignatureDateIsValid";
  public static final String CIBPDF_PROP_ENABLE_PATTERNS_SHADINGS = "EnablePatternsShadings";
  /**
   * "FirstPage" is a prefix of "FirstPageNumber" (CIBPR_PROP_NR_OF_FIRST_PAGE). Neither matches
   * "StartPage" or "UseStartPage".
   */
  public static final String CIBPDF_PROP_LASTPAGE = "LastPage";
  public static final String CIBPDF_PROP_FIRSTPAGE = "FirstPage";
  /**
   * "IsEnhancedPdf" and "IsCryptedEnhancedPdf" share only the "Is" start and the "EnhancedPdf"
   * end. The embedded-file variants further down insert "EmbeddedFile" in the middle.
   */
  public static final String CIBPDF_PROP_ISCRYPTEDEPDF = "IsCryptedEnhancedPdf";
  public static final String CIBPDF_PROP_ISEPDF = "IsEnhancedPdf";
  public static final String CIBPDF_PROP_IMAGE_SCALING = "ImageScaling";
  public static final String CIBPDF_PROP_FONTS_EMBEDDED = "FontsEmbedded";
  public static final String CIBPDF_PROP_USE_SVG_EXTERNAL_IMAGES = "UseSvgExternalImages";
  /**
   * This key and the four FormatSearchablePdf keys below begin with the
   * COMOD_OPT_FORMAT_SEARCHABLE_PDF value. startsWith on that value therefore matches five keys
   * besides the value itself.
   */
  public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REMOVE_IMAGES = "FormatSearchablePdfRemoveImages";
  public static final String CIBPDF_PROP_PRINT_FONTCLEANUP_INTERVAL = "PdfPrintFontCleanupInterval";
  public static final String CIBPDF_PROP_PRINT_TIMEOUT = "PdfPrintTimeout";
  public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_BETWEEN_RTFBOOKMARKS = "InsertEmptyPageBetweenRtfBookmarks";
  public static final String CIBPDF_PROP_LAZY_PARSING = "LazyParsing";
  public static final String CIBPDF_PROP_JOIN_HISTORY = "JoinHistory";
  public static final String CIBPDF_PROP_FAST_PAGES_OUTPUT = "FastPages";
  public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_DTD_FOLDER = "FormatSearchablePdfDTDFolder";
  public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_LAYER_NAME = "FormatSearchablePdfLayerName";
  public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_SHOW_TEXT = "FormatSearchablePdfShowText";
  public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_TEXT_COLOR = "FormatSearchablePdfTextColor";
  public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_IN_DUPLEX = "InsertEmptyPageInDuplex";
  public static final String CIBPDF_PROP_USE_START_PAGE = "UseStartPage";
  /**
   * "HyperlinkBorder" is a prefix of "HyperlinkBorderColor" and "HyperlinkBorderWidth". Its values
   * are the CIBPDF_OPT_HYPERLINK_BORDER_ strings.
   */
  public static final String CIBPDF_PROP_HYPERLINK_BORDER = "HyperlinkBorder";
  public static final String CIBPDF_PROP_HYPERLINK_BORDERCOLOR = "HyperlinkBorderColor";
  public static final String CIBPDF_PROP_HYPERLINK_BORDERWIDTH = "HyperlinkBorderWidth";
  public static final String CIBPDF_PROP_TESTFILEID = "TestFileId";
  /**
   * "FontsEmbedded" (CIBPDF_PROP_FONTS_EMBEDDED) is a prefix of "FontsEmbeddedList" but not of
   * "FontsNotEmbeddedList".
   */
  public static final String CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING = "FontsEmbeddedList";
  public static final String CIBPDF_PROP_SELECTEDFONTS_FORNOTEMBEDDING = "FontsNotEmbeddedList";
  public static final String CIBPDF_PROP_ENCRYPT_SECURITYBITS = "EncryptSecurityBits";
  public static final String CIBPDF_PROP_INDDCANTIALIASING = "IndDCAntiAliasing";
  public static final String CIBPDF_PROP_IGNORETEMPORARYFONTFAILURE = "IgnoreTemporaryFontFailure";
  /**
   * Ends in a period like the field keys. It is distinct from "GetPageInfo" and from
   * "PageFieldNames.".
   */
  public static final String CIBPDF_PROP_PAGEINFO = "PageInfo.";
  public static final String CIBPDF_PROP_OCR_DEBUG = "OCRDebug";
  /**
   * Each UTF8 key is the three prefix chars followed by its plain counterpart. "FieldNames" has 10
   * chars, so this string has 13. Casting an int literal to char keeps the expression constant, so
   * these keys are still compile-time constants.
   */
  public static final String CIBPDF_PROP_UTF8_FIELDNAMES = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldNames";
  public static final String CIBPDF_PROP_UTF8_FIELDCAPTIONS = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldCaptions.";
  public static final String CIBPDF_PROP_UTF8_FIELDVALUE = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldValue.";
  public static final String CIBPDF_PROP_UTF8_FIELDDIMENSIONS = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldDimensions.";
  public static final String CIBPDF_PROP_UTF8_FIELDTYPE = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldType.";
  public static final String CIBPDF_PROP_UTF8_FIELDFLAGS = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldFlags.";
  public static final String CIBPDF_PROP_UTF8_FIELDFONT = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldFont.";
  public static final String CIBPDF_PROP_UTF8_FIELDOPTIONS = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldOptions.";
  public static final String CIBPDF_PROP_UTF8_FIELDDEFAULTVALUE = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldDefaultValue.";
  public static final String CIBPDF_PROP_UTF8_FIELDORDER = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldOrder.";
  public static final String CIBPDF_PROP_UTF8_PAGEFIELDNAMES = "" + (char)0xef + (char)0xbb + (char)0xbf + "PageFieldNames.";
  public static final String CIBPDF_PROP_UTF8_FIELDSTATES = "" + (char)0xef + (char)0xbb + (char)0xbf + "FieldStates.";
  /**
   * The plain counterpart of CIBPDF_PROP_UTF8_FIELDDEFAULTVALUE, ending in a period like the other
   * dotted field keys.
   */
  public static final String CIBPDF_PROP_FIELDDEFAULTVALUE = "FieldDefaultValue.";
  public static final String CIBPDF_PROP_PAGE_XMP_METADATA = "PageXmpMetadata";
  public static final String CIBPDF_PROP_SKIP_FORMFIELD_CONTENT = "SkipFormfieldContent";
  public static final String CIBPDF_PROP_MAXRESOLUTION = "MaxResolution";
  /**
   * A COMOD key placed among CIBPDF keys. It begins with "UseComplexField", unlike
   * COMOD_PROP_FORMFIELD_USEFIELDRESULTS ("FormfieldUseFieldResults").
   */
  public static final String COMOD_PROP_USE_COMPLEX_FIELD_RESULTS = "UseComplexFieldResults";
  public static final String CIBPDF_PROP_NEEDAPPEARANCES = "NeedAppearances";
  public static final String CIBPDF_PROP_COLOR_DITHERING = "ColorDithering";
  public static final String CIBPDF_PROP_IMAGE_TYPE = "ImageType";
  /**
   * "GeneratedDocumentCount" and "GeneratedPageCount" share the "Generated" stem and end in
   * "Count".
   */
  public static final String CIBPDF_PROP_GENERATED_DOCUMENT_COUNT = "GeneratedDocumentCount";
  public static final String CIBPDF_PROP_PAGEFIELDNAMES = "PageFieldNames.";
  /**
   * "PdfSearchResult" is a prefix of "PdfSearchResultContext". "PdfSearchContext" is a separate
   * key that a search by "PdfSearchResult" does not reach.
   */
  public static final String CIBPDF_PROP_SEARCHTEXT = "PdfSearchText";
  public static final String CIBPDF_PROP_SEARCH_IGNORECASE = "PdfSearchIgnoreCase";
  public static final String CIBPDF_PROP_SEARCHRESULT = "PdfSearchResult";
  public static final String CIBPDF_PROP_SEARCHRESULT_CONTEXT = "PdfSearchResultContext";
  public static final String CIBPDF_PROP_SEARCHFONT = "PdfSearchFont";
  public static final String CIBPDF_PROP_SEARCHCONTEXT = "PdfSearchContext";
  public static final String CIBPDF_PROP_GENERATEDPAGECOUNT = "GeneratedPageCount";
  /**
   * "OCRRegion" carries a CIBOCR_ Java name inside the CIBPDF block. CIBPDF_PROP_REGION_TEMPLATE
   * ("RegionTemplate") equals CIBOCR_PROP_OCR_REGIONTEMPLATE.
   */
  public final static String CIBOCR_PROP_OCR_REGION = "OCRRegion";
  public final static String CIBPDF_PROP_REGION_TEMPLATE = "RegionTemplate";
  public final static String CIBPDF_PROP_REGION_TEMPLATE_OUTPUT = "RegionTemplateOutput";
  /**
   * "Region" is a prefix of "RegionTemplate", "RegionTemplateOutput" and "RegionThreshold".
   * "ResolutionThreshold" is unrelated despite the shared ending.
   */
  public final static String CIBPDF_PROP_REGION = "Region";
  public final static String CIBPDF_PROP_REGION_THRESHOLD = "RegionThreshold";
  public final static String CIBPDF_PROP_RESOLUTIONTHRESHOLD = "ResolutionThreshold";
  public final static String CIBPDF_PROP_FIELDORDER = "FieldOrder.";
  public final static String CIBPDF_PROP_PREFIXDELIMITER = "PrefixDelimiter";
  /**
   * Ends in a period, like the other dotted field keys, so "FieldProperties." + name gives a
   * per-field key.
   */
  public final static String CIBPDF_PROP_FIELDPROPERTIES = "FieldProperties.";
  public final static String CIBPDF_PROP_FIELDSTATES = "FieldStates.";
  /**
   * The string "1", not the int 1. "1".equals(x) holds only for that exact text, so "01" or "true"
   * do not match it.
   */
  public final static String CIBPDF_PROP_USEWINGDI_DEFAULT = "1";
  public final static String CIBPDF_PROP_SIGN_PDF = "SignPdf";
  public final static String CIBPDF_PROP_REMOVE_PDF_SIGNATURE = "RemovePdfSignatures";
  public final static String CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE = "RemovePdfSignaturesKeepAppearance";
  /**
   * This value and "not implemented" further down are lower case with a space, unlike the other
   * CIBPDF option strings. A test that expects camel case will not match them.
   */
  public final static String CIBPDF_OPT_SIGNED_DOCUMENT_NO_SIGNATURE = "no signature";
  public final static String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_CHAIN_IS_VALID = "SignedDocument.CertificateChainIsValid";
  public final static String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_IS_TRUSTED = "SignedDocument.CertificateIsTrusted";
  public final static String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_NOT_REVOKED = "SignedDocument.CertificateNotRevoked";
  public final static String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_MODIFICATIONS_ARE_ALLOWED = "SignedDocument.DocumentModificationsAreAllowed";
  public final static String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_IS_UNMODIFIED = "SignedDocument.DocumentIsUnmodified";
  /**
   * DocMDP values are one-character strings: NONE is "\0", then "1", "2" and "3". Integer.parseInt
   * reads the last three as 1 to 3 but throws NumberFormatException on NONE.
   */
  public final static String CIBPDF_PROP_SIGN_DOCMDP = "SignPdf.DocMDP";
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NONE = "\0";
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NO_CHANGES = "1";
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS = "2";
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS_AND_ANNOTS = "3";
  /**
   * "SignPdf" (CIBPDF_PROP_SIGN_PDF) is a prefix of "SignPdf.DocMDP" and "SignPdf.Lock". A
   * startsWith("SignPdf") test selects all three keys.
   */
  public final static String CIBPDF_PROP_SIGN_LOCK = "SignPdf.Lock";
  /**
   * The two redact keys differ only in "Height" versus "Width". Both end in "OverlapPercent".
   */
  public final static String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_HEIGHT_OVERLAP_PERCENT = "RedactAnnotationCharHeightOverlapPercent";
  public final static String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_WIDTH_OVERLAP_PERCENT = "RedactAnnotationCharWidthOverlapPercent";
  /**
   * The same string as CIBPR_PROP_USE_JBIG2_COMPRESSION, so either constant addresses one key.
   */
  public final static String CIBPDF_PROP_UseJbig2Compression = "UseJbig2Compression";
  public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NOT_IMPLEMENTED = "not implemented";
  /**
   * The open-view keys "OpenPageIndex", "OpenLayout", "OpenSize" and "OpenMode" take the
   * CIBPDF_OPT_OPEN_ values. The preference keys that follow have no shared stem.
   */
  public static final String CIBPDF_PROP_OPEN_PAGEINDEX = "OpenPageIndex";
  public static final String CIBPDF_PROP_OPEN_LAYOUT = "OpenLayout";
  public static final String CIBPDF_PROP_OPEN_SIZE = "OpenSize";
  public static final String COMOD_PROP_ENCRYPT_METADATA = "EncryptMetadata";
  public static final String CIBPDF_PROP_OPEN_MODE = "OpenMode";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDETOOLBAR = "HideToolbar";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEMENUBAR = "HideMenubar";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEWINDOWUI = "HideWindowUI";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_FITWINDOW = "FitWindow";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_CENTERWINDOW = "CenterWindow";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_DISPLAYDOCTITLE = "DisplayDocTitle";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE = "NonFullScreenPageMode";
  public static final String CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION = "Direction";
  /**
   * As strings, compareTo orders the versions as listed: "1.7" < "1.7EL3" < "1.7EL8" < "2.0".
   * Double.parseDouble accepts "1.7" but throws on "1.7EL3".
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
   * The border styles are "None", "Frame", "DashedFrame", "DottedFrame" and "Underlined". "Frame"
   * is a suffix of two others, so an endsWith("Frame") test catches three values.
   */
  public static final String CIBPDF_OPT_HYPERLINK_BORDER_NONE = "None";
  public static final String CIBPDF_OPT_HYPERLINK_BORDER_FRAME = "Frame";
  public static final String CIBPDF_OPT_HYPERLINK_BORDER_DASHEDFRAME = "DashedFrame";
  public static final String CIBPDF_OPT_HYPERLINK_BORDER_DOTTEDFRAME = "DottedFrame";
  public static final String CIBPDF_OPT_HYPERLINK_BORDER_UNDERLINED = "Underlined";
  public final static String CIBPDF_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
  /**
   * "PdfDocProperty." differs from COMOD_PROP_DOCPROPERTY ("DocProperty.") by its "Pdf" stem. Both
   * end in a period.
   */
  public final static String CIBPDF_PROP_DOCPROPERTY = "PdfDocProperty.";
  public final static String CIBPDF_PROP_EPDFINFO = "EnhancedPdfInfo";
  public final static String CIBPDF_PROP_EXTRACTEMBEDDEDFILEINFO = "ExtractEmbeddedFileInfo";
  public final static String CIBPDF_PROP_FONT_OUTPUT_BEGINNING = "FontOutputBeginning";
  public final static String CIBPDF_PROP_GETFIELDINFO = "GetFieldInfo";
  /**
   * The key is spelled "GraficReplacements", with "Grafic", although the Java name reads GRAPHIC.
   */
  public final static String CIBPDF_PROP_GRAPHIC_REPLACEMENTS = "GraficReplacements";
  public final static String CIBPDF_PROP_HIDDENPAGES = "HiddenPages";
  /**
   * "HocrInputData" and "HocrOutputFilename" share the "Hocr" stem but not "Input"/"Output", so
   * neither key names the other.
   */
  public final static String CIBPDF_PROP_HOCR_INPUT_DATA = "HocrInputData";
  public final static String CIBPDF_PROP_HOCR_OUTPUT_FILENAME = "HocrOutputFilename";
  public final static String CIBPDF_PROP_IMAGE_PDF_CREATION = "ImagePdfCreation";
  public final static String CIBPDF_PROP_ISCRYPTEDEMBEDDEDFILEEPDF = "IsCryptedEmbeddedFileEnhancedPdf";
  public final static String CIBPDF_PROP_ISEMBEDDEDFILEEPDF = "IsEmbeddedFileEnhancedPdf";
  /**
   * "Outlines" is a prefix of "OutlinesAdd" and "OutlinesDeleteExisting" but not of
   * "OutlineFormats" or "OutlineStyles", which use the singular.
   */
  public final static String CIBPDF_PROP_OUTLINEFORMATS = "OutlineFormats";
  public final static String CIBPDF_PROP_OUTLINES = "Outlines";
  public final static String CIBPDF_PROP_OUTLINESTYLES = "OutlineStyles";
  public final static String CIBPDF_PROP_OUTLINES_ADD = "OutlinesAdd";
  public final static String CIBPDF_PROP_OUTLINES_DELETE_EXISTING = "OutlinesDeleteExisting";
  public final static String CIBPDF_PROP_OVERLAY = "Overlay";
  public final static String CIBPDF_PROP_OWNERPASSWORD_PRESENT = "PdfOwnerPasswordPresent";
  public final static String CIBPDF_PROP_PARTIAL_DOCUMENT_ALIGNMENT = "PartialDocumentAlignment";
  public final static String CIBPDF_PROP_PDFCOLLECTION = "PdfCollection";
  /**
   * "PdfPermissions" is plural, while the six keys after it use the singular "PdfPermission"
   * followed by a verb. "PdfPermission" is a prefix of all seven.
   */
  public final static String CIBPDF_PROP_PERMISSIONS = "PdfPermissions";
  public final static String CIBPDF_PROP_PERMISSION_ASSEMBLE = "PdfPermissionAssemble";
  public final static String CIBPDF_PROP_PERMISSION_CONTENT_ACCESS = "PdfPermissionContentAccess";
  public final static String CIBPDF_PROP_PERMISSION_COPY = "PdfPermissionCopy";
  public final static String CIBPDF_PROP_PERMISSION_FILL_FORM_FIELDS = "PdfPermissionFillFormFields";
  public final static String CIBPDF_PROP_PERMISSION_MODIFY = "PdfPermissionModify";
  public final static String CIBPDF_PROP_PERMISSION_PRINT = "PdfPermissionPrint";
  /**
   * "PrintCommentList" is a prefix of "PrintCommentListEmpty" and "PrintCommentListTypes".
   */
  public final static String CIBPDF_PROP_PRINT_COMMENT_LIST = "PrintCommentList";
  public final static String CIBPDF_PROP_PRINT_COMMENT_LIST_EMPTY = "PrintCommentListEmpty";
  public final static String CIBPDF_PROP_PRINT_COMMENT_LIST_TYPES = "PrintCommentListTypes";
  /**
   * The key is "RequestedPages", while the Java name ends in PAGES_OUTPUT.
   */
  public final static String CIBPDF_PROP_REQUESTED_PAGES_OUTPUT = "RequestedPages";
  public final static String CIBPDF_PROP_SPLIT_PAGES = "SplitPages";
  public final static String CIBPDF_PROP_START_PAGE = "StartPage";
  /**
   * Compression and crypt values. "3DES" begins with a digit, and "RC4" and "CC9" end with one.
   */
  public static final String CIBCR_OPT_COMPRESSMETHOD_ZLIB = "ZLIB";
  public static final String CIBCR_OPT_CRYPTMETHOD_CC9 = "CC9";
  public static final String CIBCR_OPT_CRYPTMETHOD_TRIPLEDES = "3DES";
  public static final String CIBCR_OPT_CRYPTMETHOD_RC4 = "RC4";
  /**
   * PDF codes run from 300 to 366, with 339 unused. CIBPDF_ERROR itself is the band's base, 300,
   * and CONCAT (303) is listed before MERGE (302).
   */
  public final static int CIBPDF_ERROR = 300;
  public final static int CIBPDF_ERROR_ASSERTION = 301;
  public final static int CIBPDF_ERROR_CONCAT = 303;
  public final static int CIBPDF_ERROR_MERGE = 302;
  public final static int CIBPDF_ERROR_PRINT = 304;
  /**
   * The first five signature codes, 305 to 309, are each 36 above their CIBPRT namesake (269 to
   * 273). But CERTIFICATE_DATE_INVALID is 274 in CIBPRT and 331 here, so no fixed offset maps one
   * block onto the other.
   */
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
   * Named with ERR_ instead of ERROR_, so a search by the CIBPDF_ERROR_ prefix misses 330.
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
   * The JBIG2 codes fill 340 to 345.
   */
  public final static int CIBPDF_ERROR_JBIG2_GENERAL = 340;
  public final static int CIBPDF_ERROR_JBIG2_EXCEPTION = 341;
  public final static int CIBPDF_ERROR_JBIG2_NODLL = 342;
  public final static int CIBPDF_ERROR_JBIG2_INFO = 343;
  public final static int CIBPDF_ERROR_JBIG2_DECODE = 344;
  public final static int CIBPDF_ERROR_JBIG2_ENCODE = 345;
  /**
   * The PDF/A conversion codes are 346 to 348 and 351 to 354. The outline-format and
   * temporary-font codes at 349 and 350 sit between them, so a range test for 346 to 354 catches
   * those two as well.
   */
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
  /**
   * The renderer antialias values are "None", "Gray" and "Subpixel". The three ANTIALIAS keys
   * below end in "Font", "Image" and "Vector", all after the "AntiAliasing" stem.
   */
  public final static String CIBRENDERER_OPT_ANTIALIAS_NONE = "None";
  public final static String CIBRENDERER_OPT_ANTIALIAS_GRAY = "Gray";
  public final static String CIBRENDERER_OPT_ANTIALIAS_SUBPIXEL = "Subpixel";
  public final static String CIBRENDERER_PROP_IMAGE_ALIGN = "ImageAlign";
  public final static String CIBRENDERER_PROP_TEST_FLAGS = "TestFlags";
  public final static String CIBRENDERER_PROP_ANTIALIAS_FONT = "AntiAliasingFont";
  public final static String CIBRENDERER_PROP_ANTIALIAS_IMAGE = "AntiAliasingImage";
  public final static String CIBRENDERER_PROP_ANTIALIAS_VECTOR = "AntiAliasingVector";
  /**
   * "CharBoxOutput" and "FallbackImageOutput" end alike, but only the fallback pair shares the
   * "FallbackImage" stem with "FallbackImageResolution".
   */
  public final static String CIBRENDERER_PROP_CHAR_BOX_OUTPUT = "CharBoxOutput";
  public final static String CIBRENDERER_PROP_FALLBACK_IMAGE_OUTPUT = "FallbackImageOutput";
  public final static String CIBRENDERER_PROP_FALLBACK_IMAGE_RESOLUTION = "FallbackImageResolution";
  /**
   * "IncludeInvisibleText" is a separate key from COMOD_PROP_INCLUDE_TEXT ("IncludeText"), and
   * neither string is a prefix of the other.
   */
  public final static String CIBPDF_PROP_INCLUDE_INVISIBLE_TEXT = "IncludeInvisibleText";

}
