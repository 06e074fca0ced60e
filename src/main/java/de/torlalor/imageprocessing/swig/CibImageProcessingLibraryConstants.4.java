package de.torlalor.imageprocessing.swig;

// Constants for PDF property names, PNG property names and print error codes.
public interface CibImageProcessingLibraryConstants {
  /**
   * Every field here is a compile-time constant, and Java copies such values into the classes that
   * use them. A changed value only reaches a caller after that caller is recompiled.
   */
  public final static String CIBPDF_PROP_START_PAGE = "StartPage";
  public final static String CIBPDF_PROP_USE_START_PAGE = "UseStartPage";
  public final static String CIBPDF_PROP_USE_IMAGE_WRITER = "UseImageWriter";
  /**
   * The value itself contains no dot, unlike the field keys further down.
   */
  public final static String CIBPDF_PROP_SKIP_FORMFIELD_CONTENT = "SkipFormfieldContent";
  public final static String CIBPDF_PROP_SKIP_PAGE_XMP_CHECK = "SkipPageXmpCheck";
  public final static String CIBPDF_PROP_SPLIT_PAGES = "SplitPages";
  public final static String CIBPDF_PROP_UseJbig2Compression = "UseJbig2Compression";
  public final static String CIBPDF_PROP_WRITE_METAFILE_IMAGE = "WriteMetafileImage";
  /**
   * The three characters before "FieldNames" are part of the key and begin every CIBPDF_PROP_UTF8_
   * value. Keep them exactly, because a key without them is a different string.
   */
  public final static String CIBPDF_PROP_UTF8_FIELDNAMES = "\u00ef\u00bb\u00bfFieldNames";
  /**
   * Unlike CIBPDF_PROP_UTF8_FIELDNAMES, this key and the UTF8 keys after it end in a dot that is
   * part of the value.
   */
  public final static String CIBPDF_PROP_UTF8_FIELDTYPE = "\u00ef\u00bb\u00bfFieldType.";
  public final static String CIBPDF_PROP_UTF8_FIELDSTATES = "\u00ef\u00bb\u00bfFieldStates.";
  public final static String CIBPDF_PROP_UTF8_FIELDFLAGS = "\u00ef\u00bb\u00bfFieldFlags.";
  public final static String CIBPDF_PROP_UTF8_FIELDDEFAULTVALUE = "\u00ef\u00bb\u00bfFieldDefaultValue.";
  public final static String CIBPDF_PROP_UTF8_FIELDCAPTIONS = "\u00ef\u00bb\u00bfFieldCaptions.";
  public final static String CIBPDF_PROP_UTF8_FIELDORDER = "\u00ef\u00bb\u00bfFieldOrder.";
  public final static String CIBPDF_PROP_UTF8_FIELDOPTIONS = "\u00ef\u00bb\u00bfFieldOptions.";
  public final static String CIBPDF_PROP_UTF8_FIELDFONT = "\u00ef\u00bb\u00bfFieldFont.";
  public final static String CIBPDF_PROP_UTF8_FIELDDIMENSIONS = "\u00ef\u00bb\u00bfFieldDimensions.";
  public final static String CIBPDF_PROP_UTF8_FIELDVALUE = "\u00ef\u00bb\u00bfFieldValue.";
  public final static String CIBPDF_PROP_UTF8_PAGEFIELDNAMES = "\u00ef\u00bb\u00bfPageFieldNames.";
  public final static String CIBPDF_PROP_USECOLORPROFILEFORCMYK = "UseColorProfileForCMYK";
  public final static String CIBPDF_PROP_TESTFILEID = "TestFileId";
  public final static String CIBPDF_PROP_WRITETOUNICODEOBJECT = "WriteToUnicodeObject";
  public final static String CIBPDF_PROP_SVG_BASE_URL = "SvgBaseUrl";
  /**
   * The other ZUGFeRD keys start with this value, so a prefix match on "ZUGFeRDXml" also matches
   * the description, data, schema and check keys.
   */
  public final static String CIBPDF_PROP_ZUGFERD_XML = "ZUGFeRDXml";
  public final static String CIBPDF_PROP_USERPASSWORD_PRESENT = "PdfUserPasswordPresent";
  /**
   * Despite the CIBPRT_ prefix, this is a String key among the CIBPDF_ keys. So is
   * CIBPRT_SET_INTERNAL_TO_OUTPUT_RESOLUTION, which also lacks _PROP_. A search by name prefix has
   * to include both spellings.
   */
  public final static String CIBPRT_PROP_USE_OLD_FLUSH = "UseOldFlush";
  public final static String CIBPDF_PROP_USE_SVG_EXTERNAL_IMAGES = "UseSvgExternalImages";
  public final static String CIBPDF_PROP_ZUGFERD_DESCRIPTION = "ZUGFeRDXmlDescription";
  public final static String CIBPDF_PROP_ZUGFERD_XML_DATA = "ZUGFeRDXmlData";
  public final static String CIBPDF_PROP_ZUGFERD_SCHEMA = "ZUGFeRDXmlSchema";
  public final static String CIBPDF_PROP_ZUGFERD_DOCHECK = "ZUGFeRDXmlDoCheck";
  public final static String CIBPRT_SET_INTERNAL_TO_OUTPUT_RESOLUTION = "SetInternalToOutputResolution";
  public final static String CIBPDF_PROP_XFDF_IGNORE_PAGE_ROTATION = "XfdfIgnorePageRotation";
  public final static String CIBPDF_PROP_USE_DIGITALSIGNATURE_WIDGETS = "UseDigitalSignatureWidgets";
  /**
   * The dot inside the value is part of the key.
   */
  public final static String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_MODIFICATIONS_ARE_ALLOWED = "SignedDocument.DocumentModificationsAreAllowed";
  public final static String CIBPDF_PROP_SIGN_DOCMDP = "SignPdf.DocMDP";
  public final static String CIBPDF_PROP_SIGN_LOCK = "SignPdf.Lock";
  /**
   * "SignPdf" also begins the dotted keys CIBPDF_PROP_SIGN_DOCMDP and CIBPDF_PROP_SIGN_LOCK, so a
   * prefix match on this value matches them too.
   */
  public final static String CIBPDF_PROP_SIGN_PDF = "SignPdf";
  public final static String CIBPDF_PROP_THREADS = "Threads";
  /**
   * This is the only key with the CIBPNG_ prefix. It is still a String key like the CIBPDF_ keys.
   */
  public final static String CIBPNG_PROP_COMPRESSLEVEL = "PngCompressLevel";
  public final static String CIBPDF_PROP_SVG_IMAGE_BOUNDS = "SvgImageBounds";
  public final static String CIBPDF_PROP_TABLEMODE = "TableMode";
  public final static String CIBPDF_PROP_TEXT_FORMATTING_OPTIONS = "TextFormattingOptions";
  public final static String CIBPDF_PROP_TEXT_LAYER_INFO = "TextLayerInfo";
  public final static String CIBPDF_PROP_TEXT_SELECTION_FILTER = "TextSelectionFilter";
  public final static String CIBPDF_PROP_USE_HYPERLINK_RECOGNITION = "UseHyperlinkRecognition";
  public final static String CIBPDF_PROP_USEWINGDI = "UseWinGDI";
  /**
   * The default is the String "1", not an int, so it compares with equals against other Strings
   * and never equals the integer 1.
   */
  public final static String CIBPDF_PROP_USEWINGDI_DEFAULT = "1";
  /**
   * The error codes are neither sorted nor contiguous, so a new code must be checked against the
   * whole interface for uniqueness. CIBPRT_ERROR_RESOURCE_GERMAN is 0, which no other code uses.
   * CIBPRT_ERROR_RESOURCE_ENGLISH is 10000, above every code, since the codes run from -2 to 1000.
   */
  public final static int CIBPRT_ERROR_RESOURCE_GERMAN = 0x0;
  public final static int CIBPRT_ERROR_RESOURCE_ENGLISH = 10000;
  /**
   * These two are the only negative values. A range test that starts at 0 or 1 leaves both out.
   */
  public final static int CIBPRT_ERROR_STARTOFRTF = -2;
  public final static int CIBPRT_ERROR_USERBREAK = -1;
  public final static int CIBPRT_ERROR_FORMAT_NOTPRINTABLE = 194;
  public final static int CIBPRT_ERROR_INVALIDHEX = 83;
  public final static int CIBPRT_ERROR_FREEWARE = 107;
  public final static int CIBPRT_ERROR_SHAREWARE = 108;
  public final static int CIBPRT_ERROR_CIBRENDERER_NODLL = 281;
  public final static int CIBPRT_ERROR_CHECKMASK_VIOLATION = 255;
  public final static int CIBPRT_ERROR_ACCESSINPUTFILE = 15;
  public final static int CIBPRT_ERROR_ASSERT = 85;
  public final static int CIBPRT_ERROR_AFILE = 121;
  public final static int CIBPRT_ERROR_BARCODEENCODINGFAILED = 279;
  public final static int CIBPRT_ERROR_BITMAPCOMPRESSION = 57;
  public final static int CIBPRT_ERROR_BITMAPOS22X = 78;
  public final static int CIBPRT_ERROR_BITMAPRLE48 = 79;
  public final static int CIBPRT_ERROR_BOOKMARKNOTFOUND = 24;
  public final static int CIBPRT_ERROR_BUFFERTOOSMALL = 47;
  public final static int CIBPRT_ERROR_CREATEFONT = 92;
  public final static int CIBPRT_ERROR_CUPSFUNCTIONFAILED = 254;
  public final static int CIBPRT_ERROR_CUPSNOTFOUND = 253;
  public final static int CIBPRT_ERROR_DELETEFILE = 120;
  public final static int CIBPRT_ERROR_DIRECTORY = 118;
  public final static int CIBPRT_ERROR_DISKSPOOLER = 87;
  public final static int CIBPRT_ERROR_DLLEXPIRED = 95;
  public final static int CIBPRT_ERROR_DRIVERVALUE = 96;
  public final static int CIBPRT_ERROR_DUPLEXPRINT = 97;
  public final static int CIBPRT_ERROR_DUPLICATED_BOOKMARK = 145;
  public final static int CIBPRT_ERROR_EOF = 86;
  public final static int CIBPRT_ERROR_EPDF = 70;
  public final static int CIBPRT_ERROR_EPDFINFO = 69;
  public final static int CIBPRT_ERROR_ERRORFILE = 4;
  public final static int CIBPRT_ERROR_EMPTYBARCODEVALUE = 199;
  public final static int CIBPRT_ERROR_EXCEPTION = 198;
  public final static int CIBPRT_ERROR_FALSERTFFORMAT = 7;
  public final static int CIBPRT_ERROR_FALSE_PRINTERNAME = 1;
  public final static int CIBPRT_ERROR_FONTCHARWIDTH = 66;
  public final static int CIBPRT_ERROR_FONTEMBEDDINGFAILED = 34;
  public final static int CIBPRT_ERROR_FONTHANDLE = 98;
  /**
   * This and the codes from 260 to 286, plus 1000, are above 255. They do not fit in an unsigned
   * byte, while CIBPRT_ERROR_CHECKMASK_VIOLATION (255) just does.
   */
  public final static int CIBPRT_ERROR_FONTMASK_VIOLATION = 256;
  public final static int CIBPRT_ERROR_FONT_NOT_EMBEDDABLE = 144;
  public final static int CIBPRT_ERROR_FONTMAPPING = 51;
  public final static int CIBPRT_ERROR_FONTSAVAIL = 48;
  public final static int CIBPRT_ERROR_FORMFEED_NONE = 74;
  public final static int CIBPRT_ERROR_GENERAL_PDF_SIGNATURE_ERROR = 269;
  public final static int CIBPRT_ERROR_GLOBALOBJECT = 101;
  public final static int CIBPRT_ERROR_GRAFIKNOTSUPPORTED = 64;
  public final static int CIBPRT_ERROR_GRAFICFORMAT = 56;
  /**
   * Same value as CIBPRT_ERROR_NOMEMORY, so the two compare equal.
   */
  public final static int CIBPRT_ERROR_GRAFIKMEMORY = 10;
  public final static int CIBPRT_ERROR_INCLUDE_TABLEINTABLE = 201;
  public final static int CIBPRT_ERROR_INVALID_CLIPBOARDVALUE = 200;
  public final static int CIBPRT_ERROR_INVALID_PPDFILE = 19;
  public final static int CIBPRT_ERROR_INVALID_WINDOWSIZE = 124;
  public final static int CIBPRT_ERROR_HANDLEINPUTFILE = 16;
  public final static int CIBPRT_ERROR_HCINFOFORMAT = 36;
  public final static int CIBPRT_ERROR_HEADFOOTINHEADFOOT = 77;
  public final static int CIBPRT_ERROR_HIDDENPAR = 250;
  public final static int CIBPRT_ERROR_HTMLGRAFICS = 73;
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
  public final static int CIBPRT_ERROR_INVALIDHANDLE = 116;
  public final static int CIBPRT_ERROR_INVALIDHDC = 40;
  public final static int CIBPRT_ERROR_INVALIDPCLHEADFOOTSIZE = 127;
  public final static int CIBPRT_ERROR_INVALIDPORT = 104;
  public final static int CIBPRT_ERROR_INVALIDRESOLUTION = 126;
  public final static int CIBPRT_ERROR_KEYWORDLEN = 8;
  public final static int CIBPRT_ERROR_LICENSEDATA_INCOMPLETE = 26;
  public final static int CIBPRT_ERROR_LINETOOLONG = 25;
  public final static int CIBPRT_ERROR_LOGPIXEL = 32;
  public final static int CIBPRT_ERROR_MAPI32DLL = 60;
  public final static int CIBPRT_ERROR_MAPIFUNCTION = 61;
  public final static int CIBPRT_ERROR_MAPILOGONMAIL = 67;
  public final static int CIBPRT_ERROR_MAPIMAILRECIPIENT = 63;
  public final static int CIBPRT_ERROR_MAPISENDMAIL = 62;
  public final static int CIBPRT_ERROR_MEMORYOUTPUT = 196;
  public final static int CIBPRT_ERROR_MEMORYSPOOLER = 89;
  public final static int CIBPRT_ERROR_MISSINGELECTRONICSIGNATURE = 105;
  public final static int CIBPRT_ERROR_NESTED_RECAREA = 113;
  public final static int CIBPRT_ERROR_NESTED_TABLES = 191;
  public final static int CIBPRT_ERROR_NESTED_TABLES_REPEATHEADER = 147;
  public final static int CIBPRT_ERROR_NOACCESSTOIMPORTFILE = 54;
  public final static int CIBPRT_ERROR_NOACCESSTOMETFILE = 6;
  /**
   * This differs from CIBPRT_ERROR_NO_DOCUMENT_LOADED only by underscores, yet it is 115 while
   * that one is 119.
   */
  public final static int CIBPRT_ERROR_NODOCUMENTLOADED = 115;
  public final static int CIBPRT_ERROR_NOHAB = 41;
  public final static int CIBPRT_ERROR_NOINCLUDEFILE = 12;
  public final static int CIBPRT_ERROR_NOINPUTFILE = 9;
  public final static int CIBPRT_ERROR_NOLICENSE = 122;
  /**
   * This shares the value 10 with CIBPRT_ERROR_GRAFIKMEMORY. A returned 10 cannot tell the two
   * apart, and a switch cannot hold case labels for both.
   */
  public final static int CIBPRT_ERROR_NOMEMORY = 10;
  public final static int CIBPRT_ERROR_NOOUTPUTFILE = 109;
  public final static int CIBPRT_ERROR_NORMALCHAR = 91;
  public final static int CIBPRT_ERROR_NOTDEF_GLYPHS = 280;
  public final static int CIBPRT_ERROR_NOTIMPLEMENTED = 11;
  public final static int CIBPRT_ERROR_NOTSUPPORTEDTECHNOLOGY = 46;
  public final static int CIBPRT_ERROR_NO_DOCUMENT_LOADED = 119;
  public final static int CIBPRT_ERROR_NO_FONTWORKSPACE = 52;
  public final static int CIBPRT_ERROR_NOPS = 42;
  public final static int CIBPRT_ERROR_NOQUEUEINFO = 43;
  public final static int CIBPRT_ERROR_NO_PPDFILE = 44;
  public final static int CIBPRT_ERROR_OPENSSL_DLL_NOT_FOUND = 270;
  public final static int CIBPRT_ERROR_OUTPUTDEVICE = 30;
  public final static int CIBPRT_ERROR_OUTPUTFORMATMISSING = 186;
  public final static int CIBPRT_ERROR_OPTIMIZESCALINGDOWN = 110;
  public final static int CIBPRT_ERROR_OPTIONNAME = 99;
  public final static int CIBPRT_ERROR_OPTIONVALUE = 100;
  public final static int CIBPRT_ERROR_OPEN_PPDFILE = 190;
  public final static int CIBPRT_ERROR_PCLGRAFICS = 72;
  public final static int CIBPRT_ERROR_PDF24GRAFIC = 59;
  public final static int CIBPRT_ERROR_PDFGRAFICS = 58;
  public final static int CIBPRT_ERROR_PDFCOORDINATESOUTOFRANGE = 49;
  /**
   * The PDF include codes take the run from 203 to 206, listed from the highest down.
   */
  public final static int CIBPRT_ERROR_PDF_INCLUDEHEADERFOOTER = 205;
  public final static int CIBPRT_ERROR_PDF_INCLUDESHAPE = 204;
  public final static int CIBPRT_ERROR_PDF_INCLUDETABLE = 203;
  public final static int CIBPRT_ERROR_PDF_INCLUDEUNKNOWN = 206;
  public final static int CIBPRT_ERROR_PDFGETFONTDATA = 35;
  public final static int CIBPRT_ERROR_PDFGETTTFINFO = 192;
  public final static int CIBPRT_ERROR_PHYSICALCAPS = 50;
  public final static int CIBPRT_ERROR_PPDFILE = 18;
  public final static int CIBPRT_ERROR_STANDARDPRINTER = 13;
  public final static int CIBPRT_ERROR_PRINTERNAME = 94;
  public final static int CIBPRT_ERROR_PRINTDLGEX_NOT_AVAILABLE = 76;
  public final static int CIBPRT_ERROR_PRINTFLD_CNVORDER = 148;
  public final static int CIBPRT_ERROR_PRINTERSTREAM = 93;
  public final static int CIBPRT_ERROR_PRINTMANSPOOLER = 90;
  public final static int CIBPRT_ERROR_PRINTSERVER_ACCESS_DENIED = 197;
  public final static int CIBPRT_ERROR_PROPNOTREADABLE = 2;
  public final static int CIBPRT_ERROR_PROPNOTWRITEABLE = 3;
  public final static int CIBPRT_ERROR_PSFONTTYPE = 106;
  public final static int CIBPRT_ERROR_PSGRAFICS = 71;
  public final static int CIBPRT_ERROR_RECURSION_INCTEXT = 149;
  public final static int CIBPRT_ERROR_RTLFONT_MISSING_NATIONAL_DIGITS = 252;
  public final static int CIBPRT_ERROR_RTLFONT_MISSING_WORKSPACE = 251;
  public final static int CIBPRT_ERROR_RTFCOLUMN = 53;
  public final static int CIBPRT_ERROR_RTFTABLE = 84;
  public final static int CIBPRT_ERROR_SETUPPRINTDLG_NOT_AVAILABLE = 187;
  /**
   * The codes from 264 to 268 form a run, and CIBPRT_ERROR_GENERAL_PDF_SIGNATURE_ERROR follows at
   * 269.
   */
  public final static int CIBPRT_ERROR_NO_PRINTBRACKET_TO_CLOSE_OR_CANCEL = 264;
  public final static int CIBPRT_ERROR_NO_INPUT_FOR_PRINTBRACKET = 265;
  public final static int CIBPRT_ERROR_COMBINE_HEADER_FOOTER = 266;
  public final static int CIBPRT_ERROR_UNSUPPORTED_MEMORYOUTPUT = 267;
  public final static int CIBPRT_ERROR_UNSUPPORTED_WIDGETANNOTAPPEARANCE = 268;
  public final static int CIBPRT_ERROR_UNSUPPORTED_CIBPRPRINT = 282;
  /**
   * This is 1000, unrelated in value to CIBPRT_ERROR_USERBREAK (-1). Code that handles both has to
   * test for each one.
   */
  public final static int CIBPRT_ERROR_USERBREAK2 = 1000;
  public final static int CIBPRT_ERROR_SHAPE_IN_SHAPE = 193;
  public final static int CIBPRT_ERROR_SPOOLER = 88;
  public final static int CIBPRT_ERROR_STACKOVERFLOW = 81;
  public final static int CIBPRT_ERROR_STACKUNDERFLOW = 82;
  public final static int CIBPRT_ERROR_STDPRINTDLG_NOT_AVAILABLE = 31;
  public final static int CIBPRT_ERROR_TABLEFORMAT = 39;
  public final static int CIBPRT_ERROR_TESTLICENSE_LIMITED = 33;
  public final static int CIBPRT_ERROR_THREADHEAP = 102;
  /**
   * The TIFF codes take the run from 181 to 185 and are listed out of numeric order.
   */
  public final static int CIBPRT_ERROR_TIFF_COMPR_2COLORS_MISMATCH = 185;
  public final static int CIBPRT_ERROR_TIFF_GENERAL = 181;
  public final static int CIBPRT_ERROR_TIFF_INVALID_COLORDEPTH = 182;
  public final static int CIBPRT_ERROR_TIFF_JPEG_COLORS_MISMATCH = 184;
  public final static int CIBPRT_ERROR_TIFF_LZW_NOT_SUPPORTED = 183;
  public final static int CIBPRT_ERROR_TOMANYOPENFILES = 55;
  public final static int CIBPRT_ERROR_TRACE = 17;
  public final static int CIBPRT_ERROR_TROWD = 38;
  public final static int CIBPRT_ERROR_UNKNOWN_PRINTERLOCALISATION = 45;
  public final static int CIBPRT_ERROR_UNKNOWNFILEFORMAT = 65;
  public final static int CIBPRT_ERROR_UNMATCHED_BEGINREC = 111;
  public final static int CIBPRT_ERROR_UNMATCHED_ENDREC = 112;
  public final static int CIBPRT_ERROR_UNMATCHEDBRACE = 80;
  public final static int CIBPRT_ERROR_UNTABLEMATCHED_ENDREC = 123;
  public final static int CIBPRT_ERROR_XML_PARSER = 188;
  public final static int CIBPRT_ERROR_WINDOWSERROR = 27;
  public final static int CIBPRT_ERROR_WININETMISSING = 117;
  public final static int CIBPRT_ERROR_WRONGGRAFIKDATA = 68;
  public final static int CIBPRT_ERROR_ZLIBCOMPRESSION = 103;
  public final static int CIBPRT_ERROR_TYPE1_GENERAL = 195;
  /**
   * This block takes every value from 128 to 143 and is not in numeric order: SOCKETERROR (128)
   * comes second, and SIGTRC (133) precedes SIGINS (132).
   */
  public final static int CIBPRT_ERROR_SIGHUP = 129;
  public final static int CIBPRT_ERROR_SOCKETERROR = 128;
  public final static int CIBPRT_ERROR_SIGINT = 130;
  public final static int CIBPRT_ERROR_SIGQUIT = 131;
  public final static int CIBPRT_ERROR_SIGTRC = 133;
  public final static int CIBPRT_ERROR_SIGINS = 132;
  public final static int CIBPRT_ERROR_SIGIOT = 134;
  public final static int CIBPRT_ERROR_SIGEMT = 135;
  public final static int CIBPRT_ERROR_SIGFPT = 136;
  public final static int CIBPRT_ERROR_SIGKIL = 137;
  public final static int CIBPRT_ERROR_SIGBUS = 138;
  public final static int CIBPRT_ERROR_SIGSEG = 139;
  public final static int CIBPRT_ERROR_SIGSYS = 140;
  public final static int CIBPRT_ERROR_SIGPIPE = 141;
  public final static int CIBPRT_ERROR_SIGCLK = 142;
  public final static int CIBPRT_ERROR_SIGTRM = 143;
  /**
   * No named code lies strictly between 150 and 180.
   */
  public final static int CIBPRT_ERROR_MAPI_WIN32_BASE = 150;
  public final static int CIBPRT_ERROR_MAPI_WIN32_RESERVED = 180;
  public final static int CIBPRT_ERROR_HIDDEN_ENDREC = 114;
  public final static int CIBPRT_ERROR_SIGN_HEADERFOOTER_ERROR = 189;
  public final static int CIBPRT_ERROR_DATAEXTRACT = 283;
  public final static int CIBPRT_ERROR_GRAPHICDOWNLOAD = 125;
  public final static int CIBPRT_ERROR_DURING_MOVE_STRING_DATA = 260;
  public final static int CIBPRT_ERROR_CELL_CONTENTS_CUT = 261;
  public final static int CIBPRT_ERROR_REC_CUT = 262;
  public final static int CIBPRT_ERROR_HTML_AREA_HEADER_FOOTER = 263;
  public final static int CIBPRT_ERROR_FONTS_REPLACED = 278;
  public final static int CIBPRT_ERROR_CONTENTS_CUT = 277;
  public final static int CIBPRT_ERROR_CONVERT_TO_PDFA_UNSUPPORTED = 276;
  public final static int CIBPRT_ERROR_NESTED_TABLES_IN_TABLEHEADER = 275;
  /**
   * The certificate codes take the run from 271 to 274, listed from the highest down.
   */
  public final static int CIBPRT_ERROR_CERTIFICATE_DATE_INVALID = 274;
  public final static int CIBPRT_ERROR_WRONG_CERTIFICATE_PASSWORD = 273;
  public final static int CIBPRT_ERROR_CERTIFICATE_FILE_WRONG_FORMAT = 272;
  public final static int CIBPRT_ERROR_CERTIFICATE_FILE_NOT_FOUND = 271;
  public final static int CIBPRT_ERROR_PCL_GETFONTTABLEGLYPH = 202;
  public final static int CIBPRT_ERROR_SIMILARITY_DLL = 284;
  public final static int CIBPRT_ERROR_SIMILARITY_FUNCTIONS = 285;
  public final static int CIBPRT_ERROR_UNSUPPORTED_OUTPUTFORMAT = 286;
}
