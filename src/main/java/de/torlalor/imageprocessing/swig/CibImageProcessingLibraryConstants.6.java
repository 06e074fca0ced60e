package de.torlalor.imageprocessing.swig;

// Constant values for PDF signing options, printing, output formats, code pages, and document and print properties.
public interface CibImageProcessingLibraryConstants {

  /**
   * Fields of an interface are implicitly public, static and final, and these literals are
   * compile-time constants. Classes that use them copy the values in when they are compiled.
   * Changing a value here therefore has no effect on other classes until they are recompiled too.
   * The license info values are all lowercase, and "pdf brewer" and "tiff brewer" contain a space.
   * String.equals is case-sensitive, so "PDF" or "pdfbrewer" does not match.
   */
  public final static String COMOD_OPT_LICENSE_INFO_ASCII                                                    = "ascii";
  public final static String COMOD_OPT_LICENSE_INFO_HTML                                                     = "html";
  public final static String COMOD_OPT_LICENSE_INFO_MERGE                                                    = "merge";
  public final static String COMOD_OPT_LICENSE_INFO_PCL                                                      = "pcl";
  public final static String COMOD_OPT_LICENSE_INFO_PDF                                                      = "pdf";
  public final static String COMOD_OPT_LICENSE_INFO_PDF_BREWER                                               = "pdf brewer";
  public final static String COMOD_OPT_LICENSE_INFO_PRINT                                                    = "print";
  public final static String COMOD_OPT_LICENSE_INFO_PS                                                       = "ps";
  public final static String COMOD_OPT_LICENSE_INFO_REC                                                      = "rec";
  public final static String COMOD_OPT_LICENSE_INFO_RTF                                                      = "rtf";
  public final static String COMOD_OPT_LICENSE_INFO_TIFF                                                     = "tiff";
  public final static String COMOD_OPT_LICENSE_INFO_TIFF_BREWER                                              = "tiff brewer";

  /**
   * The job output modes are "Direct" and "Xml", with only the first letter capitalised. "XML"
   * does not match.
   */
  public final static String COMOD_OPT_JOBOUTPUTMODE_DIRECT                                                  = "Direct";
  public final static String COMOD_OPT_JOBOUTPUTMODE_XML                                                     = "Xml";

  public final static String COMOD_OPT_DATAEXTRACT_TYPE_ZUGFERD_BASIC                                        = "ZugferdBasic";

  /**
   * The four field information modes differ only in their value text. "Fieldname" and
   * "Fieldresult" are single words with one capital, so they are not the same as "FieldName" under
   * equals().
   */
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_NONE                                           = "None";
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELD                                          = "Field";
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDNAME                                      = "Fieldname";
  public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDRESULT                                    = "Fieldresult";

  /**
   * Printer property names begin with "Printer" and use "CUPS" in capitals. The output format
   * FORMAT_PRINTERCUPS is "FormatPrinterCups", a different string, so the two groups cannot be
   * used in place of each other.
   */
  public final static String COMOD_OPT_PRINTER_CUPS                                                          = "PrinterCUPS";
  public final static String COMOD_OPT_PRINTER_ACCEPTINGJOBS                                                 = "PrinterAcceptingJobs";
  public final static String COMOD_OPT_PRINTER_DUPLEX                                                        = "PrinterDuplex";
  public final static String COMOD_OPT_PRINTER_DEFAULT                                                       = "PrinterDefault";
  public final static String COMOD_OPT_PRINTER_LOCAL                                                         = "PrinterLocal";
  public final static String COMOD_OPT_PRINTER_REMOTE                                                        = "PrinterRemote";
  public final static String COMOD_OPT_PRINTER_SHARED                                                        = "PrinterShared";
  public final static String COMOD_OPT_PRINTER_NETWORK                                                       = "PrinterNetwork";

  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTAL                                        = "PrintMultiPageOrderHorizontal";
  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTALREVERSE                                 = "PrintMultiPageOrderHorizontalReverse";
  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICAL                                          = "PrintMultiPageOrderVertical";
  public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICALREVERSE                                   = "PrintMultiPageOrderVerticalReverse";

  public final static String COMOD_OPT_PRINTSCALE_NONE                                                       = "PrintScaleNone";
  public final static String COMOD_OPT_PRINTSCALE_FIT                                                        = "PrintScaleFit";
  public final static String COMOD_OPT_PRINTSCALE_DOWN                                                       = "PrintScaleDown";

  /**
   * "None" is also the value of COMOD_OPT_SHOW_FIELD_INFORMATION_NONE, so the two constants are
   * equal strings. Which option "None" applies to depends only on the property it is passed with.
   */
  public final static String COMOD_OPT_PAPERBINRESET_NONE                                                    = "None";
  public final static String COMOD_OPT_PAPERBINRESET_BOOKMARKS                                               = "Bookmarks";
  public final static String COMOD_OPT_PAPERBINRESET_COPIES                                                   = "Copies";
  public final static String COMOD_OPT_PAPERBINRESET_PARTIAL_DOCUMENTS                                       = "PartialDocuments";

  /**
   * The bracket modes are plain words with one capital. Like the rest of this interface, they
   * match only with exact case.
   */
  public final static String COMOD_OPT_PRINTBRACKETMODE_OPEN                                                 = "Open";
  public final static String COMOD_OPT_PRINTBRACKETMODE_CLOSE                                                = "Close";
  public final static String COMOD_OPT_PRINTBRACKETMODE_CANCEL                                               = "Cancel";

  /**
   * The TrueType value is the short form "TTF", while Type1 is spelled in full.
   */
  public final static String COMOD_OPT_FILEFONT_TRUETYPE                                                     = "TTF";
  public final static String COMOD_OPT_FILEFONT_TYPE1                                                        = "Type1";

  public final static String COMOD_OPT_FORMAT_TEXT                                                           = "FormatText";
  public final static String COMOD_OPT_FORMAT_PCL                                                            = "FormatPcl";
  public final static String COMOD_OPT_FORMAT_PRINTERPCL                                                     = "FormatPrinterPcl";
  public final static String COMOD_OPT_FORMAT_PS                                                             = "FormatPs";
  public final static String COMOD_OPT_FORMAT_CSV                                                            = "FormatCsv";
  public final static String COMOD_OPT_FORMAT_ASCII                                                          = "FormatAscii";
  public final static String COMOD_OPT_FORMAT_PDF                                                            = "FormatPdf";
  public final static String COMOD_OPT_FORMAT_PDFA                                                           = "FormatPdfA";
  public final static String COMOD_OPT_FORMAT_PDFUA                                                          = "FormatPdfUA";
  /**
   * The value spells out "FormatEnhancedPdf" rather than the EPDF of the name. Likewise, JVIEW
   * below has the value "FormatJavaView".
   */
  public final static String COMOD_OPT_FORMAT_EPDF                                                           = "FormatEnhancedPdf";
  public final static String COMOD_OPT_FORMAT_XFDF                                                           = "FormatXfdf";
  public final static String COMOD_OPT_FORMAT_XFDFWITHANNOTS                                                 = "FormatXfdfWithAnnots";
  public final static String COMOD_OPT_FORMAT_DECODEDPDF                                                     = "FormatDecodedPdf";
  public final static String COMOD_OPT_FORMAT_DECRYPTEDPDF                                                   = "FormatDecryptedPdf";
  public final static String COMOD_OPT_FORMAT_HOCR                                                           = "FormatHocr";
  public final static String COMOD_OPT_FORMAT_HOCR_TEXT                                                      = "FormatHocrText";
  public final static String COMOD_OPT_FORMAT_RTF                                                            = "FormatRtf";
  public final static String COMOD_OPT_FORMAT_RTFFILTER                                                      = "FormatRtfFilter";
  public final static String COMOD_OPT_FORMAT_RTFTRANSFORM                                                   = "FormatRtfTransform";
  /**
   * The constant name says XMLFO but the value is "FormatXslFo". Only the string value counts when
   * formats are compared.
   */
  public final static String COMOD_OPT_FORMAT_XMLFO                                                          = "FormatXslFo";
  public final static String COMOD_OPT_FORMAT_BARCODE_XML                                                    = "FormatBarcodeXml";
  public final static String COMOD_OPT_FORMAT_BARCODE_CSV                                                    = "FormatBarcodeCsv";
  public final static String COMOD_OPT_FORMAT_PRINTER                                                        = "FormatPrinter";
  public final static String COMOD_OPT_FORMAT_PRINTERCUPS                                                    = "FormatPrinterCups";
  public final static String COMOD_OPT_FORMAT_PRINTERPS                                                      = "FormatPrinterPs";
  public final static String COMOD_OPT_FORMAT_SYNTAXCHECK                                                    = "FormatSyntaxCheck";
  public final static String COMOD_OPT_FORMAT_VISUAL                                                         = "FormatVisual";
  public final static String COMOD_OPT_FORMAT_VIEW                                                           = "FormatView";
  public final static String COMOD_OPT_FORMAT_HTML                                                           = "FormatHtml";
  public final static String COMOD_OPT_FORMAT_SVG                                                            = "FormatSvg";
  public final static String COMOD_OPT_FORMAT_EMFVIEW                                                        = "FormatEmfView";
  public final static String COMOD_OPT_FORMAT_JVIEW                                                          = "FormatJavaView";
  public final static String COMOD_OPT_FORMAT_ANALYSE                                                        = "FormatAnalyse";
  /**
   * ANALYSE and ANALYZE are two different strings. A comparison against only one of them does not
   * match the other.
   */
  public final static String COMOD_OPT_FORMAT_ANALYZE                                                        = "FormatAnalyze";
  public final static String COMOD_OPT_FORMAT_EXTRACT_IMAGES                                                 = "FormatExtractImages";
  public final static String COMOD_OPT_FORMAT_IMAGE                                                          = "FormatImage";
  public final static String COMOD_OPT_FORMAT_BMP                                                            = "FormatBmp";
  /**
   * "FormatBmpLz4" is a value of its own. It does not start with, or extend, the plain BMP value
   * under any equality check.
   */
  public final static String COMOD_OPT_FORMAT_BMPLZ4                                                         = "FormatBmpLz4";
  public final static String COMOD_OPT_FORMAT_WEBP                                                           = "FormatWebP";
  public final static String COMOD_OPT_FORMAT_PNG                                                            = "FormatPng";
  public final static String COMOD_OPT_FORMAT_JPEG                                                           = "FormatJpeg";
  public final static String COMOD_OPT_FORMAT_JXR                                                            = "FormatJpegXR";
  public final static String COMOD_OPT_FORMAT_JBIG2                                                          = "FormatJBig2";
  public final static String COMOD_OPT_FORMAT_TIFF                                                           = "FormatTiff";
  /**
   * The value "FormatUpdateDocumentProperties" does not contain the DOCPROPS abbreviation used in
   * the constant name.
   */
  public final static String COMOD_OPT_FORMAT_DOCPROPS                                                       = "FormatUpdateDocumentProperties";
  public final static String COMOD_OPT_FORMAT_WEBVIEW                                                        = "FormatWebview";
  public final static String COMOD_OPT_FORMAT_EMBEDDEDFILE                                                   = "FormatEmbeddedFile";
  public final static String COMOD_OPT_FORMAT_INFO                                                           = "FormatInfo";
  public final static String COMOD_OPT_FORMAT_SEARCHABLE_PDF                                                 = "FormatSearchablePdf";

  /**
   * "Default" is its own value, separate from "On" and "Off". It is compared as text like the
   * rest.
   */
  public final static String COMOD_OPT_USEANTIALIASING_DEFAULT                                               = "Default";
  public final static String COMOD_OPT_USEANTIALIASING_ON                                                    = "On";
  public final static String COMOD_OPT_USEANTIALIASING_OFF                                                   = "Off";

  /**
   * The mail states are three distinct strings. "MailNone" and "MailDeactivated" do not compare
   * equal.
   */
  public final static String COMOD_OPT_MAIL_ACTIVE                                                           = "MailActive";
  public final static String COMOD_OPT_MAIL_NONE                                                             = "MailNone";
  public final static String COMOD_OPT_MAIL_DEACTIVATED                                                      = "MailDeactivated";

  public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_FIRST_EXACT                                     = "FirstExactMatch";
  public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_BEST                                            = "BestMatch";
  public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_ALL_EXACT                                       = "AllExactMatches";

  public final static String COMOD_OPT_CODEPAGE_PDF                                                          = "CodePagePdf";
  public final static String COMOD_OPT_CODEPAGE_MAC                                                          = "CodePageMac";
  /**
   * Ansi, Pca and Ascii have no "CodePage" prefix, while the other code page values do. Code that
   * builds or parses these values by adding or stripping "CodePage" mishandles these three.
   */
  public final static String COMOD_OPT_CODEPAGE_ANSI                                                         = "Ansi";
  public final static String COMOD_OPT_CODEPAGE_UNICODE                                                      = "CodePageUnicode";
  public final static String COMOD_OPT_CODEPAGE_UTF8                                                         = "CodePageUtf8";
  public final static String COMOD_OPT_CODEPAGE_PC                                                           = "CodePagePc";
  public final static String COMOD_OPT_CODEPAGE_PCA                                                          = "Pca";
  public final static String COMOD_OPT_CODEPAGE_ASCII                                                        = "Ascii";
  /**
   * The Windows code page values carry both a number and a script name, for example
   * "CodePage1252Latin1". The number alone, or the name alone, does not match.
   */
  public final static String COMOD_OPT_CODEPAGE_IDENTITY                                                     = "CodePageIdentity";
  public final static String COMOD_OPT_CODEPAGE_ISO8859_1                                                    = "CodePageISO8859-1";        // Latin 1; West European languages
  public final static String COMOD_OPT_CODEPAGE_ISO8859_2                                                    = "CodePageISO8859-2";        // Latin 2; Central and East European languages
  public final static String COMOD_OPT_CODEPAGE_ISO8859_3                                                    = "CodePageISO8859-3";        // Latin 3; Esperanto, Turkish, Maltese
  public final static String COMOD_OPT_CODEPAGE_ISO8859_4                                                    = "CodePageISO8859-4";        // Latin 4; Baltic languages
  public final static String COMOD_OPT_CODEPAGE_ISO8859_5                                                    = "CodePageISO8859-5";        // Cyrillic alphabet
  public final static String COMOD_OPT_CODEPAGE_ISO8859_6                                                    = "CodePageISO8859-6";        // Arabic alphabet
  public final static String COMOD_OPT_CODEPAGE_ISO8859_7                                                    = "CodePageISO8859-7";        // Modern Greek alphabet
  public final static String COMOD_OPT_CODEPAGE_ISO8859_8                                                    = "CodePageISO8859-8";        // Hebrew alphabet
  public final static String COMOD_OPT_CODEPAGE_ISO8859_9                                                    = "CodePageISO8859-9";        // Latin 5; Turkish
  public final static String COMOD_OPT_CODEPAGE_ISO8859_10                                                   = "CodePageISO8859-10";       // Latin 6; Nordic languages
  public final static String COMOD_OPT_CODEPAGE_ISO8859_11                                                   = "CodePageISO8859-11";       // Thai alphabet
  public final static String COMOD_OPT_CODEPAGE_ISO8859_13                                                   = "CodePageISO8859-13";       // Latin 7; Baltic Rim languages
  public final static String COMOD_OPT_CODEPAGE_ISO8859_14                                                   = "CodePageISO8859-14";       // Latin 8; Celtic languages
  public final static String COMOD_OPT_CODEPAGE_ISO8859_15                                                   = "CodePageISO8859-15";       // Latin 9; West European languages with Euro sign
  public final static String COMOD_OPT_CODEPAGE_ISO8859_16                                                   = "CodePageISO8859-16";       // Latin 10; Central and South-Eastern Europe with Euro sign
  public final static String COMOD_OPT_CODEPAGE_1250EASTEUROPE                                               = "CodePage1250EastEurope";
  public final static String COMOD_OPT_CODEPAGE_1251CYRILLIC                                                 = "CodePage1251Cyrillic";
  public final static String COMOD_OPT_CODEPAGE_1252LATIN1                                                   = "CodePage1252Latin1";
  public final static String COMOD_OPT_CODEPAGE_1253GREEK                                                    = "CodePage1253Greek";
  public final static String COMOD_OPT_CODEPAGE_1254TURKISH                                                  = "CodePage1254Turkish";
  public final static String COMOD_OPT_CODEPAGE_1255HEBREW                                                   = "CodePage1255Hebrew";
  public final static String COMOD_OPT_CODEPAGE_1256ARABIC                                                   = "CodePage1256Arabic";
  public final static String COMOD_OPT_CODEPAGE_1257BALTIC                                                   = "CodePage1257Baltic";
  public final static String COMOD_OPT_CODEPAGE_1258VIETNAMESE                                               = "CodePage1258Vietnamese";
  public final static String COMOD_OPT_CODEPAGE_874THAI                                                      = "CodePage874Thai";
  public final static String COMOD_OPT_CODEPAGE_932SHIFTJIS                                                  = "CodePage932ShiftJIS";
  public final static String COMOD_OPT_CODEPAGE_936GB2312                                                    = "CodePage936GB2312";
  public final static String COMOD_OPT_CODEPAGE_949HANGUL                                                    = "CodePage949Hangul";
  public final static String COMOD_OPT_CODEPAGE_950CHINESEBIG5                                               = "CodePage950ChineseBIG5";

  /**
   * This is the same one-character NUL string as CIPPDF_OPT_SIGNPDF_DOCMDP_NONE, so the two
   * constants are equal under equals(). A bare value cannot tell which option it was meant for.
   * The standard generator is selected by this non-empty NUL string, not by leaving the option
   * unset.
   */
  public final static String COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD                                         = "\0";
  public final static String COMOD_OPT_ANNOTATIONSGENERATOR_OMS                                              = "OMS";

  /**
   * These three values have no "Format" prefix and do not belong to the output format group above.
   */
  public final static String COMOD_OPT_GSDIBTYPE                                                             = "GsDibType"; 
  public final static String COMOD_OPT_GSPNGTYPE                                                             = "GsPngType"; 
  public final static String COMOD_OPT_GSDIBRLETYPE                                                          = "GsDibRleType"; 

  /**
   * Each printer status is a single bit, so a status word can carry several at once. For example,
   * PAUSED plus PAPER_OUT is 0x01 | 0x10 = 0x11. Test one condition with (status & FLAG) != 0, not
   * with ==, because == fails whenever another bit is also set. The flags run without gaps from
   * 0x00000001 to 0x02000000, which is 26 bits, so the next free bit is 0x04000000. Any new flag
   * must stay a single bit. Bits up to 0x40000000 keep an int positive. 0x80000000 makes a Java
   * int negative, which breaks any check written as status > 0.
   */
  public final static int COMOD_OPT_PRINTER_STATUS_PAUSED                                                    = 0x00000001;
  public final static int COMOD_OPT_PRINTER_STATUS_ERROR                                                     = 0x00000002;
  public final static int COMOD_OPT_PRINTER_STATUS_PENDING_DELETION                                           = 0x00000004;
  public final static int COMOD_OPT_PRINTER_STATUS_PAPER_JAM                                                  = 0x00000008;
  public final static int COMOD_OPT_PRINTER_STATUS_PAPER_OUT                                                  = 0x00000010;
  public final static int COMOD_OPT_PRINTER_STATUS_MANUAL_FEED                                                = 0x00000020;
  public final static int COMOD_OPT_PRINTER_STATUS_PAPER_PROBLEM                                              = 0x00000040;
  public final static int COMOD_OPT_PRINTER_STATUS_OFFLINE                                                    = 0x00000080;
  public final static int COMOD_OPT_PRINTER_STATUS_IO_ACTIVE                                                  = 0x00000100;
  public final static int COMOD_OPT_PRINTER_STATUS_BUSY                                                       = 0x00000200;
  public final static int COMOD_OPT_PRINTER_STATUS_PRINTING                                                   = 0x00000400;
  public final static int COMOD_OPT_PRINTER_STATUS_OUTPUT_BIN_FULL                                            = 0x00000800;
  public final static int COMOD_OPT_PRINTER_STATUS_NOT_AVAILABLE                                              = 0x00001000;
  public final static int COMOD_OPT_PRINTER_STATUS_WAITING                                                    = 0x00002000;
  public final static int COMOD_OPT_PRINTER_STATUS_PROCESSING                                                 = 0x00004000;
  public final static int COMOD_OPT_PRINTER_STATUS_INITIALIZING                                               = 0x00008000;
  public final static int COMOD_OPT_PRINTER_STATUS_WARMING_UP                                                 = 0x00010000;
  public final static int COMOD_OPT_PRINTER_STATUS_TONER_LOW                                                  = 0x00020000;
  public final static int COMOD_OPT_PRINTER_STATUS_NO_TONER                                                   = 0x00040000;
  public final static int COMOD_OPT_PRINTER_STATUS_PAGE_PUNT                                                  = 0x00080000;
  public final static int COMOD_OPT_PRINTER_STATUS_USER_INTERVENTION                                          = 0x00100000;
  public final static int COMOD_OPT_PRINTER_STATUS_OUT_OF_MEMORY                                              = 0x00200000;
  public final static int COMOD_OPT_PRINTER_STATUS_DOOR_OPEN                                                  = 0x00400000;
  public final static int COMOD_OPT_PRINTER_STATUS_SERVER_UNKNOWN                                             = 0x00800000;
  public final static int COMOD_OPT_PRINTER_STATUS_POWER_SAVE                                                 = 0x01000000;
  public final static int COMOD_OPT_PRINTER_STATUS_SERVER_OFFLINE                                             = 0x02000000;

  /**
   * Job status bits use the same single-bit scheme as printer status, but the two groups overlap.
   * For example, 0x1 is PAUSED in both groups and 0x2 is ERROR in both. An int alone cannot say
   * which group it belongs to, so keep job and printer words in separate variables. The job flags
   * end at 0x00001000, so the next free bit is 0x00002000.
   */
  public final static int COMOD_OPT_JOB_STATUS_PAUSED                                                        = 0x00000001;
  public final static int COMOD_OPT_JOB_STATUS_ERROR                                                         = 0x00000002;  
  public final static int COMOD_OPT_JOB_STATUS_DELETING                                                      = 0x00000004;
  public final static int COMOD_OPT_JOB_STATUS_SPOOLING                                                      = 0x00000008;
  public final static int COMOD_OPT_JOB_STATUS_PRINTING                                                      = 0x00000010;
  public final static int COMOD_OPT_JOB_STATUS_OFFLINE                                                       = 0x00000020;
  public final static int COMOD_OPT_JOB_STATUS_PAPEROUT                                                      = 0x00000040;
  public final static int COMOD_OPT_JOB_STATUS_PRINTED                                                       = 0x00000080;
  public final static int COMOD_OPT_JOB_STATUS_DELETED                                                       = 0x00000100;
  public final static int COMOD_OPT_JOB_STATUS_BLOCKED_DEVQ                                                  = 0x00000200;
  public final static int COMOD_OPT_JOB_STATUS_USER_INTERVENTION                                             = 0x00000400;
  public final static int COMOD_OPT_JOB_STATUS_RESTART                                                       = 0x00000800;
  public final static int COMOD_OPT_JOB_STATUS_COMPLETE                                                      = 0x00001000;

  /**
   * Success is 0. Compare results against this constant rather than against a literal, so every
   * success check uses one source.
   */
  public final static int COMOD_ERROR_SUCCESS                                                                = 0;

  /**
   * The COMOD_PROP values below are property keys, not option values. They pair with the COMOD_OPT
   * strings. For example, BackgroundAdjustment takes one of the BACKGROUND_ADJUSTMENT values.
   */
  public final static String COMOD_PROP_CALLER_APPLICATIONNAME                                               = "CallerApplicationname"; 
  public final static String COMOD_PROP_APPEND_OUTPUT                                                        = "AppendOutput"; 
  public final static String COMOD_PROP_ENCRYPT_PASSWORD                                                     = "EncryptPassword";
  public final static String COMOD_PROP_DIRECTORY_PERMISSIONS                                                = "DirectoryPermissions";
  public final static String COMOD_PROP_CHECKMASK                                                            = "CheckMask";
  public final static String COMOD_PROP_CHECKMASK_THRESHOLD                                                  = "CheckMaskThreshold";
  /**
   * Here the value puts "StopOnFirst" ahead of "CheckMaskViolation", which is the reverse of the
   * constant name's order. The value of the next constant follows the same pattern.
   */
  public final static String COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION                                       = "StopOnFirstCheckMaskViolation";
  public final static String COMOD_PROP_CHECKMASK_STOPAFTERVIOLATION                                         = "StopAfterCheckMaskViolation";
  public final static String COMOD_PROP_CHECKMASK_DRAWVIOLATIONS                                             = "DrawCheckMaskViolations";
  /**
   * The value is "DrawCheckMask", singular, even though the name ends in MASKS.
   */
  public final static String COMOD_PROP_CHECKMASK_DRAWMASKS                                                  = "DrawCheckMask";
  public final static String COMOD_PROP_CHECKMASKVIOLATIONS                                                  = "CheckMaskViolations";
  public final static String COMOD_PROP_CHECKERROR                                                           = "CheckError";
  public final static String COMOD_PROP_DICTIONARY_WORKSPACE                                                 = "DictionaryWorkSpace";
  public final static String COMOD_PROP_EMFRESOLUTION                                                        = "EmfResolution";
  public final static String COMOD_PROP_DELETE_EMBEDDED_FILES                                                = "DeleteEmbeddedFiles";
  public final static String COMOD_PROP_BACKGROUND_FILENAME                                                  = "BackgroundFilename";
  /**
   * Takes one of FirstExactMatch, BestMatch or AllExactMatches, as defined above.
   */
  public final static String COMOD_PROP_BACKGROUND_ADJUSTMENT                                                = "BackgroundAdjustment";
  public final static String COMOD_PROP_BACKGROUND_FILENAME_AS_FOREGROUND                                    = "BackgroundFilenameAsForeground";
  public final static String COMOD_PROP_CONFIG_FILENAME                                                      = "ConfigFilename";
  /**
   * Takes COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD or COMOD_OPT_ANNOTATIONSGENERATOR_OMS.
   */
  public final static String COMOD_PROP_ANNOTATIONSGENERATOR                                                 = "AnnotationsGenerator";
  public final static String COMOD_PROP_BARCODE_FILENAME                                                     = "BarcodeFilename";
  public final static String COMOD_PROP_BARCODE_GRAPHIC_RESOLUTION                                           = "BarcodeGraphicResolution";
  public final static String COMOD_PROP_ENCRYPT_METADATA                                                     = "EncryptMetadata";
  public final static String COMOD_PROP_DISABLE_PIECEINFO                                                    = "DisablePieceInfo";
  public final static String COMOD_PROP_DOCUMENT_ID                                                          = "DocumentId";
  public final static String COMOD_PROP_DOCUMENT_USED_BOOKMARKS                                              = "DocumentUsedBookmarks";
  public final static String COMOD_PROP_DOCPROPERTIES                                                        = "DocProperties";
  /**
   * Unlike the other keys, this value ends in a dot, and the dot is part of the string. Joining a
   * name onto it gives a dotted key in the same shape as the DocInfo keys below. Dropping the dot
   * would glue the name straight onto "DocProperty".
   */
  public final static String COMOD_PROP_DOCPROPERTY                                                          = "DocProperty.";
  public final static String COMOD_PROP_DOCPROPERTY_ENCODING                                                 = "DocPropertyEncoding";
  /**
   * The DocInfo keys share the "DocInfo." prefix followed by a capitalised field name. A new key
   * needs the same dotted shape to sit with the others.
   */
  public final static String COMOD_PROP_DOCINFO_TITLE                                                        = "DocInfo.Title";
  public final static String COMOD_PROP_DOCINFO_SUBJECT                                                      = "DocInfo.Subject";
  public final static String COMOD_PROP_DOCINFO_AUTHOR                                                       = "DocInfo.Author";
  public final static String COMOD_PROP_DOCINFO_KEYWORDS                                                     = "DocInfo.Keywords";
  public final static String COMOD_PROP_DOCINFO_CREATOR                                                      = "DocInfo.Creator";
  public final static String COMOD_PROP_DOCINFO_CREATIONDATE                                                 = "DocInfo.CreationDate";
  public final static String COMOD_PROP_DOCINFO_MODDATE                                                      = "DocInfo.ModDate";
  public final static String COMOD_PROP_DOCINFO_COMPRESS_PROFILE                                             = "DocInfo.CompressProfile";
  public final static String COMOD_PROP_EMBEDDED_FILES                                                       = "EmbeddedFiles";
  /**
   * The name is plural but the value is the singular "EmbedFilename". It is also distinct from
   * COMOD_PROP_EPDF_EMBED_FILENAME, whose value is "EnhancedEmbedFilename".
   */
  public final static String COMOD_PROP_EMBED_FILENAMES                                                      = "EmbedFilename";
  public final static String COMOD_PROP_EPDF_EMBED_FILENAME                                                  = "EnhancedEmbedFilename";
  /**
   * Each callback key has a matching userdata key, EmbedFilenameUserdata for this one.
   * AnalysisOutputCallback pairs the same way with AnalysisOutputUserdata.
   */
  public final static String COMOD_PROP_EMBED_FILENAME_CALLBACK                                              = "EmbedFilenameCallback";
  public final static String COMOD_PROP_EMBED_FILENAME_USERDATA                                              = "EmbedFilenameUserdata";
  public final static String COMOD_PROP_EXTRACT_EMBEDDED_FILES                                               = "ExtractEmbeddedFiles";
  public final static String COMOD_PROP_EXTRACT_IMAGES_CALLBACK                                              = "ExtractImagesCallback";
  public final static String COMOD_PROP_EXTENDED_MEMORYOUTPUT_CALLBACK                                       = "ExtendedMemoryOutputCallback";
  /**
   * Takes a data extract type such as COMOD_OPT_DATAEXTRACT_TYPE_ZUGFERD_BASIC.
   */
  public final static String COMOD_PROP_DATAEXTRACT_TYPE                                                     = "DataExtractType";
  public final static String COMOD_PROP_DATAEXTRACT_XML                                                      = "DataExtractXml";
  public final static String COMOD_PROP_DATAEXTRACT_ERRORS                                                   = "DataExtractErrors";
  public final static String COMOD_PROP_DATAEXTRACT_COLORS                                                   = "DataExtractColors";
  public final static String COMOD_PROP_DATAEXTRACT_CONTEXT                                                  = "DataExtractContext";
  public final static String COMOD_PROP_ANALYSISOUTPUT_CALLBACK                                              = "AnalysisOutputCallback";
  public final static String COMOD_PROP_ANALYSISOUTPUT_USERDATA                                              = "AnalysisOutputUserdata";

  /**
   * This value is a one-character string holding the NUL character, not the empty string. In Java
   * it has length 1, so isEmpty() returns false and it is not equal to "". Code that checks for
   * "no DocMDP level" must compare against this constant, not test for emptiness.
   */
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NONE                                                   = "\0";
  /**
   * The DocMDP levels are decimal digit strings, not ints, so they can go through the same string
   * option path as every other value here. The digits follow the PDF DocMDP permission scale: 1
   * allows no changes, 2 allows form fields, and 3 also allows annotations. Keep them as the
   * single characters "1" to "3"; a value such as "01" is a different string.
   */
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NO_CHANGES                                             = "1";
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS                                         = "2";
  public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS_AND_ANNOTS                              = "3";

}
