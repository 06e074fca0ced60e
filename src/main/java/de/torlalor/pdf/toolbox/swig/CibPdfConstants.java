/*
 * Collects the integer result codes, property key strings and option value strings that callers
 * set as settings or compare against results, all as constants of one interface. No method or
 * state is declared. A class reaches a value either through the interface name, as in
 * CibPdfConstants.CIBPDF_ERROR, or by implementing the interface, which puts every name into its
 * scope. Integers fall into numeric blocks by module prefix, Strings act either as keys or as the
 * values a key accepts, and one char joins option lists. Every field is a compile-time constant,
 * so javac copies its value into each class that reads it, and a changed value reaches a class
 * only when that class is recompiled.
 */
package de.torlalor.pdf.toolbox.swig;

public interface CibPdfConstants {

  /**
   * Zero is the success result for the IPL block, the same value COMOD_ERROR_SUCCESS declares
   * further down. The IPL failures and warnings all sit between 2101 and 2130, so none of them
   * reuses 0. Comparing against this name rather than the bare literal keeps success checks easy
   * to search for.
   */
  public final static int CIBIPL_ERROR_SUCCESS = 0;
  /**
   * This is a second name for the same int. It is initialised from the constant above, so it is
   * itself a compile-time constant and compares equal to it with ==. Java rejects duplicate case
   * labels, so a switch over results may list only one of the two names.
   */
  public final static int CIBIPL_OK = CIBIPL_ERROR_SUCCESS;

  /** Properties and constants for ASC conversion                       */
  public final static String CIBASC_PROP_MAX_SPACES  = "MaxSpaces";
  /**
   * The three conversion keys here hold the same strings as CIBTEXT_PROP_MAX_SPACES,
   * CIBTEXT_PROP_DELETE_EMPTYLINES and CIBTEXT_PROP_TABLE_CONVERSION further down. Any lookup
   * keyed by the string, such as a HashMap or equals, treats each pair as one key, so a value
   * stored under one name is found under the other.
   */
  public final static String CIBASC_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";
  public final static String CIBASC_PROP_TABLE_CONVERSION  = "TableConversion";
  
  /** Error codes for chart rendering                                   */
  public final static int CIBCHART_ERROR_INVALIDCCR = 500;
  /**
   * The chart codes run without a gap from 500 to 516, one value per name in the order declared. A
   * test such as 500 <= code && code <= 516 picks out exactly this block, and the first number
   * past it is 517.
   */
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
  
  /** Crypt and compression method options                              */
  public final static String CIBCR_OPT_CRYPTMETHOD_RC4 = "RC4";
  /**
   * The three crypt method values and the one compression value share the CIBCR_OPT prefix and are
   * short upper-case strings. String.equals compares case by case, so "3des" does not equal the
   * value here, and neither does "zlib" equal ZLIB.
   */
  public final static String CIBCR_OPT_CRYPTMETHOD_TRIPLEDES = "3DES";
  public final static String CIBCR_OPT_CRYPTMETHOD_CC9 = "CC9";
  /**
   * ZLIB is the only compression value under this prefix. CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG and
   * CIBTIFF_OPT_COMPRESS_DEFLATE further down are different strings and do not match it.
   */
  public final static String CIBCR_OPT_COMPRESSMETHOD_ZLIB = "ZLIB";


  /** Error messages of the diff component                              */
  public final static int CIBDIFF_ERROR_WRONG_IGNOREMASK = 604;
  /**
   * Source order is not numeric order here: 604 is declared first and 600 to 603 follow it. Taken
   * together, the diff codes fill 600 to 632 without a gap, so a range check on those two bounds
   * covers the whole block wherever a name is declared.
   */
  public final static int CIBDIFF_ERROR_INTERNAL_ERROR = 600;
  public final static int CIBDIFF_ERROR_OPEN_FILE = 601;
  public final static int CIBDIFF_ERROR_DIFFERENT_CONFIGURATION = 602;
  public final static int CIBDIFF_ERROR_DIFFERENT_PAGE_COUNT = 603;
  public final static int CIBDIFF_ERROR_TIFF_NOT_WRITABLE = 605;
  public final static int CIBDIFF_ERROR_IFD_UNREADABLE = 606;
  /**
   * The name reports an OK outcome, but the value is non-zero, so a test that only asks whether a
   * result differs from zero counts 607 and 608 among the failures. The HOCR codes grade outcomes
   * by number: OK at 607 and 608, PROBLEM from 609 to 612, FATAL from 613 to 618. A caller that
   * wants a severity can compare against these bounds; for example, 611, AREA_MOVED, falls in the
   * PROBLEM band.
   */
  public final static int CIBDIFF_ERROR_HOCR_OK_IDENTICAL = 607;
  public final static int CIBDIFF_ERROR_HOCR_OK_JITTER = 608;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_WORD_MOVED = 609;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_LINE_MOVED = 610;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_AREA_MOVED = 611;
  public final static int CIBDIFF_ERROR_HOCR_PROBLEM_LINECONTENT_DIFFERENT = 612;
  /**
   * This is the first of six FATAL codes, 613 to 618. The OK and PROBLEM bands lie below it, so
   * among the HOCR codes a higher value always names a graver class. That lets a check use code >=
   * 613 instead of listing the six names.
   */
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_CHANGED = 613;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_MISSING = 614;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_INSERTED = 615;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_DIFFERENT = 616;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_PAGECOUNT_DIFFERENT = 617;
  public final static int CIBDIFF_ERROR_HOCR_FATAL_FILES_MISSING = 618;
  /**
   * Codes 619 to 632 each pair with the name of one TIFF tag, from SubfileType through
   * ResolutionUnit. Declaration order and value order agree, so each value is 619 plus the entry's
   * zero-based position. For example, ORIENTATION is the eighth entry, at position 7, and holds
   * 626.
   */
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_SUBFILETYPE = 619;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_IMAGEWIDTH = 620;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_IMAGELENGTH = 621;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_BITSPERSAMPLE = 622;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PAGENUMBER = 623;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PHOTOMETRIC = 624;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_FILLORDER = 625;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_ORIENTATION = 626;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_SAMPLESPERPIXEL = 627;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_ROWSPERSTRIP = 628;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_XRESOLUTION = 629;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_YRESOLUTION = 630;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PLANARCONFIG = 631;
  public final static int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_RESOLUTIONUNIT = 632;
  /**
   * MaxPixelJitter and MaxPixelJitterY differ only by the trailing Y. A slip that drops the letter
   * therefore addresses the other key instead of producing an unknown one, so use the constant
   * rather than typed text.
   */
  public final static String CIBDIFF_PROP_MAXPIXELJITTER = "MaxPixelJitter";
  public final static String CIBDIFF_PROP_MAXPIXELJITTER_Y = "MaxPixelJitterY";
  /**
   * IgnoreMask shares its stem with CIBDIFF_ERROR_WRONG_IGNOREMASK, 604, the diff code whose name
   * refers to this setting.
   */
  public final static String CIBDIFF_PROP_IGNORE_MASK = "IgnoreMask";
  public final static String CIBDIFF_PROP_MAX_PIXEL_MERGE_OVERLAP_X = "MaxPixelMergeOverlapX";
  /**
   * "Result" is a short generic key. CIBOCR_PROP_RESULT holds "OcrResult", so the two do not
   * collide as strings even though both names end in RESULT.
   */
  public final static String CIBDIFF_PROP_RESULT = "Result";
  public final static String CIBDIFF_PROP_DIFFPAGESINFO = "DiffPagesInfo";
  public final static String CIBDIFF_PROP_DIFFFIELDSINFO = "DiffFieldsInfo";
  /**
   * "OutputFilename" is also the value of COMOD_PROP_OUTPUT_FILENAME,
   * CIBOCR2_PROP_OUTPUT_FILENAME, CIBOCR_PROP_OUTPUT_FILENAME, IPL_PROPERTY_OUTPUT_FILE and
   * IPL_PROPERTY_OUTPUT_FILES. In any string-keyed store these are a single key.
   * CIBDIFF_PROP_OUTPUTFILEPATHS two entries below is a different string.
   */
  public final static String CIBDIFF_PROP_OUTPUTFILENAME = "OutputFilename";
  public final static String CIBDIFF_PROP_LOGFILE = "LogFile";
  public final static String CIBDIFF_PROP_OUTPUTFILEPATHS = "OutputFilePaths";
  /**
   * ReferenceFile and TestFile form a pair by name. Both differ from the "InputFilename" key that
   * many other blocks share, so a diff step takes its two inputs under these keys rather than that
   * one.
   */
  public final static String CIBDIFF_PROP_REFERENCEFILE = "ReferenceFile";
  public final static String CIBDIFF_PROP_TESTFILE = "TestFile";

  /** Properties and Constants for HTML parameters                      */
  public final static String CIBHTML_CIB_CLASS_ONLY_FOR_LOOPS = "HtmlIfCibClassOnlyForLoops";
  /**
   * One HTML entry just above, CIBHTML_CIB_CLASS_ONLY_FOR_LOOPS, lacks the PROP_ infix in its
   * name, yet its value has the same form as the keys here. Decide where a constant belongs by its
   * string, not by its name.
   */
  public final static String CIBHTML_PROP_TITLE = "Title";
  public final static String CIBHTML_PROP_BACKGROUNDCOLOR = "BackgroundColor";
  public final static String CIBHTML_PROP_TEXTCOLOR = "TextColor";
  public final static String CIBHTML_PROP_TABLEWIDTHINPERCENT = "TableWidthInPercent";
  public final static String CIBHTML_PROP_RULCONTAINSTABLE = "RulContainsTable";
  public final static String CIBHTML_PROP_TABLEBORDER = "TableBorder";
  public final static String CIBHTML_PROP_TABLEREFERENCEROW = "TableReferenceRow";
  public final static String CIBHTML_PROP_IFTHENELSEPART = "IfThenElsePart";
  /**
   * The three OPT_HTMLVERSION strings below sit with this key by name. "HTML32" is a prefix of
   * "HTML32Fragment", so a startsWith("HTML32") test matches two of them where equals matches one.
   */
  public final static String CIBHTML_PROP_HTMLVERSION = "HtmlVersion";
  public final static String CIBHTML_OPT_HTMLVERSION32 = "HTML32";
  public final static String CIBHTML_OPT_HTMLVERSION32FRAGMENT = "HTML32Fragment";
  public final static String CIBHTML_OPT_HTMLVERSION40 = "HTML40";
  public final static String CIBHTML_PROP_INCLUDERUL = "IncludeRul";
  public final static String CIBHTML_PROP_BORDERTOTABLE = "ParagraphBorderToTable";
  /**
   * The constant name runs the words together, but the string spells "FontsizeMap" with a
   * lower-case s after Font. CIBHTML_OPT_DEFAULT_FONTSIZEMAP below carries the same FONTSIZEMAP
   * stem.
   */
  public final static String CIBHTML_PROP_FONTSIZEMAP = "FontsizeMap";
  public final static String CIBHTML_PROP_TEXTBOXFONTSIZE = "TextboxFontsize";
  public final static String CIBHTML_PROP_DEFAULTDATERANGE = "DefaultDateRange";
  public final static String CIBHTML_PROP_SHAPEOBJECTS = "HtmlShapeObjects";
  public final static String CIBHTML_PROP_IGNOREPAPERSIZE = "IgnorePapersize";
  /**
   * HtmlZipOutput and the XslZipOutput key further down both end in ZipOutput, but they are
   * separate strings. Setting one in a string-keyed store leaves the other unset.
   */
  public final static String CIBHTML_PROP_ZIPOUTPUT = "HtmlZipOutput";
  public final static String CIBHTML_PROP_KEEPURLPICTUREPATH = "KeepUrlPicturePath";
  /**
   * The value is five integers separated by semicolons, with no spaces and no trailing separator.
   * For example, "8;10;12;14;16".split(";") yields five elements rising in steps of two from 8 to
   * 16, and each one parses with Integer.parseInt without trimming.
   */
  public final static String CIBHTML_OPT_DEFAULT_FONTSIZEMAP = "8;10;12;14;16";
  public final static String CIBHTML_PROP_CREATEFORM = "HtmlCreateForm";
  
  /** Error constants for the IPL module                                */
  public final static int CIBIPL_ERROR_MEMORY_ALLOCATION = 2101;
  /**
   * The IPL failures start at 2101 and run without a gap to 2113, then jump to 2120 and 2130. The
   * two WARNING codes, 2108 and 2109, sit inside that run, so a range test alone cannot tell a
   * warning from an error; code that must separate them has to compare against those two names.
   */
  public final static int CIBIPL_ERROR_JOB_HANDLE_IS_NULL = 2102;
  public final static int CIBIPL_ERROR_INPUT_PARAMETER_POINTER_IS_NULL = 2103;
  public final static int CIBIPL_ERROR_OUTPUT_PARAMETER_POINTER_IS_NULL = 2104;
  public final static int CIBIPL_ERROR_INVALID_PROPERTY_NAME = 2105;
  public final static int CIBIPL_ERROR_PROPERTY_IS_NOT_DEFINED = 2106;
  public final static int CIBIPL_ERROR_OPERATION_IS_NOT_DEFINED = 2107;
  public final static int CIBIPL_WARNING_CANT_SET_PROPERTY = 2108;
  public final static int CIBIPL_WARNING_CANT_GET_PROPERTY = 2109;
  public final static int CIBIPL_ERROR_INPUT_PARAMETER_IS_EMPTY = 2110;
  public final static int CIBIPL_ERROR_FILE_READING_ERROR = 2111;
  public final static int CIBIPL_ERROR_FILE_PARSING_ERROR = 2112;
  public final static int CIBIPL_ERROR_INVALID_PROPERTIES_SET = 2113;
  public final static int CIBIPL_ERROR_RUNTIME_ERROR = 2120;
  public final static int CIBIPL_ERROR_INIT_ERROR = 2130;

  /** The server was restarted                                          */
  public final static int CIBJCOMOD_ERROR_SERVERRESTARTED = 2001;
  
  /** Error constants for document job execution                        */
  /** XML parse error                                                   */
  public final static int CIBJOB_ERROR_XMLPARSER = 401;
  /** Not implemented or not yet implemented job function               */
  public final static int CIBJOB_ERROR_NOTIMPLEMENTED = 402;
  /** CibPDF internal error                                             */
  public final static int CIBJOB_ERROR_INTERNALPROGRAMERROR = 403;
  /** The job could not be executed for an unknown reason               */
  public final static int CIBJOB_ERROR_JOBEXECUTIONFAILED = 404;
  /** Input file is empty (size = 0 Byte)                               */
  public final static int CIBJOB_ERROR_INPUTFILEEMPTY = 405;
  /** Invalid or inconsistent job or invalid job parameter              */
  public final static int CIBJOB_ERROR_INVALIDJOB = 406;
  /** Properties used to start the job are incompatible                 */
  public final static int CIBJOB_ERROR_PROPERTIES_INCOMPATIBLE = 407;
  /** Job pending, placed on the job queue                              */
  public final static int CIBJOB_ERROR_JOBEXECUTION_PENDING = 408;
  /** No or empty input file                                            */
  public final static int CIBJOB_ERROR_NOINPUTFILE = 409;
  /** Java exception                                                    */
  public final static int CIBJOB_ERROR_JAVAEXCEPTION = 410;
  /** Job step terminated with error status                             */
  public final static int CIBJOB_ERROR_STEPNOTEXECUTED = 411;
  /** Job step timed out                                                */
  public final static int CIBJOB_ERROR_STEPTIMEDOUT = 412;
  /** Job timed out                                                     */
  public final static int CIBJOB_ERROR_JOBTIMEDOUT = 413;
  /** Job execution timed out                                           */
  public final static int CIBJOB_ERROR_JOBEXECUTIONTIMEDOUT = 414;

  public final static int CIBJOB_ERROR_RESERVED_429 = 429;
  public final static int CIBJOB_ERROR_RESERVED_430 = 430;
  
  /** JobExecutor error codes                                           */
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_NOEXITCODE = 435;
  /**
   * The DOCUMENTSERVER codes occupy 435 to 439. They follow the reserved 429 and 430 after a gap
   * and end right below the SOCKETSERVER block, which opens at 440.
   */
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_ASYNCRESULTMISSING = 436;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_GENERALEXCEPTION = 437;
  /** No server available                                               */
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_NOSERVER = 438;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_TIMEOUT = 439;
  /** Termination message received                                      */
  public final static int CIBJOB_ERROR_SOCKETSERVER_TERMINATIONMESSAGE = 440;
  /**
   * Names and numbers part ways in this stretch. SOCKETSERVER codes run from 440 to 449.
   * SERVERMANAGER codes take 450 to 456, except 454, which carries a SOCKETSERVER name. Then 457
   * and 458 return to SOCKETSERVER. Sorting a code into one of these groups therefore needs the
   * names, not a single numeric range.
   */
  public final static int CIBJOB_ERROR_SOCKETSERVER_NOARGUMENTS = 441;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDPORT = 442;
  public final static int CIBJOB_ERROR_SOCKETSERVER_JOBLIBRARYNOTAVAILABLE = 443;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDCONTENTTYPE = 444;
  public final static int CIBJOB_ERROR_SOCKETSERVER_EXCEPTION = 445;
  public final static int CIBJOB_ERROR_SOCKETSERVER_UNEXPECTEDEXCEPTION = 446;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDREQUESTURL = 447;
  /** Planned job server shutdown                                       */
  public final static int CIBJOB_ERROR_SOCKETSERVER_PLANNED_SHUTDOWN = 448;
  public final static int CIBJOB_ERROR_SOCKETSERVER_449 = 449;
  public final static int CIBJOB_ERROR_SERVERMANAGER_TERMINATIONSIGNAL = 450;
  public final static int CIBJOB_ERROR_SERVERMANAGER_NOARGUMENTS = 451;
  public final static int CIBJOB_ERROR_SERVERMANAGER_INVALIDARGUMENT = 452;
  public final static int CIBJOB_ERROR_SERVERMANAGER_INVALIDPORT = 453;
  public final static int CIBJOB_ERROR_SOCKETSERVER_454 = 454;
  public final static int CIBJOB_ERROR_SERVERMANAGER_EXCEPTION = 455;
  public final static int CIBJOB_ERROR_SERVERMANAGER_UNEXPECTEDEXCEPTION = 456;
  /** the server configuration did not match the jobconfiguration       */     
  public final static int CIBJOB_ERROR_SOCKETSERVER_CONFIGURATIONMESSAGE = 457;
  public final static int CIBJOB_ERROR_SOCKETSERVER_458 = 458;


  /** Properties and constants for the job module                       */
  public final static String CIBJOB_PROP_DEFAULTID = "DefaultId";
  /**
   * Encoding and charset keys come in input and output pairs: InputEncoding with InputCharset, and
   * OutputEncoding with OutputCharset. These are four distinct strings, so setting an encoding
   * does not set the charset under the same string key.
   */
  public final static String CIBJOB_PROP_INPUT_ENCODING = "InputEncoding";
  public final static String CIBJOB_PROP_INPUT_CHARSET = "InputCharset";
  public final static String CIBJOB_PROP_OUTPUT_ENCODING = "OutputEncoding";
  public final static String CIBJOB_PROP_OUTPUT_CHARSET = "OutputCharset";
  public final static String CIBJOB_PROP_OUTPUT_CONTENT_TYPE = "OutputContentType";
  /**
   * "MaxJobExecutionTime" differs from the "MaxExecutionTime" held by
   * COMOD_PROP_MAX_EXECUTIONTIME. They are separate keys even though both names speak of an
   * execution time limit.
   */
  public final static String CIBJOB_PROP_MAX_JOB_EXECUTIONTIME = "MaxJobExecutionTime";
  public final static String CIBJOB_PROP_WRITE_TIMING = "WriteTiming";
  public final static String CIBJOB_PROP_WRITE_PRODUCER = "WriteProducer";
  public final static String CIBJOB_PROP_WRITE_DATE = "WriteDate";
  /**
   * The constant names carry DELETE_ and SAVE_ infixes that the values lack: the strings are just
   * "RemovePath" and "CreatePath". Look them up by these exact texts.
   */
  public final static String CIBJOB_PROP_DELETE_REMOVEPATH = "RemovePath";
  public final static String CIBJOB_PROP_SAVE_CREATEPATH = "CreatePath";
  public final static String CIBJOB_PROP_SOAPACTION = "SOAPAction";
  public final static String CIBJOB_PROP_USEINMEMORYPROCESSING = "UseInMemoryProcessing";

  /** Properties and Constants for JPEG XR                              */
  public final static String CIBJPXR_PROP_QUALITY = "JpegXRQuality";

  /** Error constants for the mail send module                          */
  // errors related to Mail
  public final static int CIBMAIL_ERROR_NO_RECIPIENT = 650;
  /**
   * The mail codes start here and fill 650 to 659 in declaration order. The groups after this one,
   * marked by the line comments, continue the numbering, but not always in the order their names
   * are declared.
   */
  public final static int CIBMAIL_ERROR_NO_SUBJECT = 651;
  public final static int CIBMAIL_ERROR_NO_MAIL_CONTENT = 652;
  public final static int CIBMAIL_ERROR_CONNECTION_FAILURE = 653;
  public final static int CIBMAIL_ERROR_NETWORK_FAILURE = 654;
  public final static int CIBMAIL_ERROR_AUTH_FAILURE = 655;
  public final static int CIBMAIL_ERROR_PROTOCOL_UNKNOWN = 656;
  public final static int CIBMAIL_ERROR_SENDER_INVALID = 657;
  public final static int CIBMAIL_ERROR_RECIPIENT_UNKNOWN = 658;
  public final static int CIBMAIL_ERROR_ATTACHMENT_FAILURE = 659;

  // number parsing errors
  public final static int CIBMAIL_ERROR_NO_DIGITS_FOUND = 660;
  /**
   * The number parsing codes take 660 to 662, between the general mail codes and the SMTP client
   * codes.
   */
  public final static int CIBMAIL_ERROR_OUT_OF_RANGE = 661;
  public final static int CIBMAIL_ERROR_STRING_NOT_VALID = 662;

  //errors from smtp client
  public final static int CIBMAIL_ERROR_SMTPBASE = 663;
  /**
   * Two names share one value: CIBMAIL_ERROR_SMTPBASE and CIBMAIL_ERROR_NOTHING_TO_DO are both
   * 663. A returned 663 matches either name, and a switch can carry only one of them as a case
   * label. The SMTP codes then rise to 667 and continue at 669, with 668 given to
   * CIBMAIL_ERROR_INVAL under the name resolution comment.
   */
  public final static int CIBMAIL_ERROR_NOTHING_TO_DO = 663;
  public final static int CIBMAIL_ERROR_DROPPED_CONNECTION = 664;
  public final static int CIBMAIL_ERROR_INVALID_RESPONSE_SYNTAX = 665;
  public final static int CIBMAIL_ERROR_STATUS_MISMATCH = 666;
  public final static int CIBMAIL_ERROR_INVALID_RESPONSE_STATUS = 667;
  public final static int CIBMAIL_ERROR_EXTENSION_NOT_AVAILABLE = 669;

  // name resolution errors
  public final static int CIBMAIL_ERROR_INVAL = 668;

  /**
   * The EAI codes take 670 to 679. Their suffixes repeat the EAI_ names of the POSIX getaddrinfo
   * result codes, but the numbers are this interface's own block. Declaration order differs from
   * value order at 673 and 674, where NODATA is listed before ADDRFAMILY.
   */
  public final static int CIBMAIL_ERROR_EAI_AGAIN = 670;
  public final static int CIBMAIL_ERROR_EAI_FAIL = 671;
  public final static int CIBMAIL_ERROR_EAI_MEMORY = 672;
  public final static int CIBMAIL_ERROR_EAI_NODATA = 674;
  public final static int CIBMAIL_ERROR_EAI_ADDRFAMILY = 673;
  public final static int CIBMAIL_ERROR_EAI_FAMILY = 675;
  public final static int CIBMAIL_ERROR_EAI_BADFLAGS = 676;
  public final static int CIBMAIL_ERROR_EAI_NONAME = 677;
  public final static int CIBMAIL_ERROR_EAI_SERVICE = 678;
  public final static int CIBMAIL_ERROR_EAI_SOCKTYPE = 679;
  /**
   * UNTERMINATED_RESPONSE, 680, closes the EAI run. CLIENT_ERROR and NOT_KNOWN below take 681 and
   * 682, the last values before the compose group, which starts at 691.
   */
  public final static int CIBMAIL_ERROR_UNTERMINATED_RESPONSE = 680;

  public final static int CIBMAIL_ERROR_CLIENT_ERROR = 681;
  public final static int CIBMAIL_ERROR_NOT_KNOWN = 682;

  // errors while composing and sending the message
  public final static int CIBMAIL_ERROR_SESSION_FAILED = 697;
  /**
   * The compose and send codes are declared in the order 697, 698, 695, 696, 692, 693, 694, 691.
   * Together they fill 691 to 698, and 699 follows as the general internal error. No mail name
   * takes a value from 683 to 690.
   */
  public final static int CIBMAIL_ERROR_MESSAGE_FAILED = 698;
  public final static int CIBMAIL_ERROR_MAILTEXT_FAILED = 695;
  public final static int CIBMAIL_ERROR_ATTACHMENT_FAILED = 696;
  public final static int CIBMAIL_ERROR_CC_RECIPIENT_NOT_SET = 692;
  public final static int CIBMAIL_ERROR_BCC_RECIPIENT_NOT_SET = 693;
  public final static int CIBMAIL_ERROR_NO_RECIPIENT_SET = 694;
  public final static int CIBMAIL_ERROR_NO_SENDER = 691;


  // general mail errors
  public final static int CIBMAIL_ERROR_INTERNALPROGRAMERROR = 699;

  /**
   * The codes 700 to 702 follow the general 699. CIBMAIL_ERROR_NOTIMPLEMENTED, 702, is a different
   * number from CIBJOB_ERROR_NOTIMPLEMENTED, 402, and CIBPRT_ERROR_NOTIMPLEMENTED, 11, so a check
   * for any not-implemented result has to list all three.
   */
  public final static int CIBMAIL_ERROR_MAPICLIENTNOTINSTALLED = 700;
  public final static int CIBMAIL_ERROR_MAPIMAILNOTAVAILABLE = 701;
  public final static int CIBMAIL_ERROR_NOTIMPLEMENTED = 702;
  /**
   * The two protocol values sit with CIBMAIL_PROP_MAIL_PROTOCOL, "MailProtocol", by name. Both are
   * upper-case, so equals against "smtp" is false.
   */
  public final static String CIBMAIL_OPT_MAIL_PROTOCOL_SMTP = "SMTP";
  public final static String CIBMAIL_OPT_MAIL_PROTOCOL_MAPI = "MAPI";

  /**
   * CIBMAIL_PROP_SENDER and CIBMAIL_PROP_SENDER_MAILBOX hold the same string, "MailSenderMailBox",
   * so either name sets the same key. They are also the same interned String object. The full-name
   * key below them is a separate string.
   */
  public final static String CIBMAIL_PROP_SENDER = "MailSenderMailBox";
  public final static String CIBMAIL_PROP_SENDER_MAILBOX = "MailSenderMailBox";
  public final static String CIBMAIL_PROP_SENDER_FULLNAME = "MailSenderFullName";

  public final static String CIBMAIL_PROP_RECIPIENT_CHECK = "MailRecipientCheck";
  /**
   * Likewise, CIBMAIL_PROP_RECIPIENT equals CIBMAIL_PROP_RECIPIENTS_MAILBOX,
   * "MailRecipientsMailBox". The mailbox and full-name keys come in pairs for recipients, CC and
   * BCC, and each pair differs only in the MailBox or FullName ending.
   */
  public final static String CIBMAIL_PROP_RECIPIENT = "MailRecipientsMailBox";
  public final static String CIBMAIL_PROP_RECIPIENTS_MAILBOX = "MailRecipientsMailBox";
  public final static String CIBMAIL_PROP_RECIPIENTS_FULLNAME = "MailRecipientsFullName";
  public final static String CIBMAIL_PROP_CC_RECIPIENTS_MAILBOX = "MailCCRecipientsMailBox";
  public final static String CIBMAIL_PROP_CC_RECIPIENTS_FULLNAME = "MailCCRecipientsFullName";
  public final static String CIBMAIL_PROP_BCC_RECIPIENTS_MAILBOX = "MailBCCRecipientsMailBox";
  public final static String CIBMAIL_PROP_BCC_RECIPIENTS_FULLNAME = "MailBCCRecipientsFullName";

  public final static String CIBMAIL_PROP_ADDITIONAL_SMTP_HEADER = "MailAdditionalSMTPHeader";
  public final static String CIBMAIL_PROP_MAIL_REPLY_TO_MAILBOX = "MailReplyToMailBox";
  public final static String CIBMAIL_PROP_MAIL_REPLY_TO_FULLNAME = "MailReplyToFullName";

  /**
   * "MailSubject" is also the value of COMOD_PROP_MAIL_SUBJECT. Any string comparison treats the
   * two constants as the same key, even though their prefixes differ.
   */
  public final static String CIBMAIL_PROP_MAIL_SUBJECT = "MailSubject";
  public final static String CIBMAIL_PROP_MAIL_PROTOCOL = "MailProtocol";
  public final static String CIBMAIL_PROP_MAIL_AUTH_LOGIN = "MailAuthLogin";
  public final static String CIBMAIL_PROP_MAIL_AUTH_PASSWORD = "MailAuthPassword";
  public final static String CIBMAIL_PROP_SERVER = "MailServer";
  public final static String CIBMAIL_PROP_PORT = "MailServerPort";
  public final static String CIBMAIL_PROP_MAIL_USE_BULK_MAIL = "UseBulkMail";

  // MAPI Extended properties:
  public final static String CIBMAIL_PROP_MAIL_MAPI_USE_LOGONDIALOG = "UseMapiLogonDialog";

  // Mail text and attachment properties
  public final static String CIBMAIL_PROP_MAILTEXT_FILENAME = "MailTextFilename";
  public final static String CIBMAIL_PROP_MAILTEXT_MEMORY_ADDRESS = "MailTextMemoryAddress";
  public final static String CIBMAIL_PROP_MAILTEXT_CONTENTTYPE = "MailTextContentType";
  public final static String CIBMAIL_PROP_ATTACHMENT_FILENAME = "MailAttachmentFilename";
  public final static String CIBMAIL_PROP_ATTACHMENT_MIMETYPE = "MailAttachmentMimeType";
  public final static String CIBMAIL_PROP_ATTACHMENT_MEMORY_ADDRESS = "MailAttachmentMemoryAddress";

  /**
   * "MailWorkSpace" writes WorkSpace with a capital S, the same casing as CIBOCR_PROP_WORKSPACE
   * and COMOD_PROP_WORKSPACE. IPL_PC_WORKSPACE writes "Workspace" with a lower-case s, and equals
   * is case-sensitive.
   */
  public final static String CIBMAIL_PROP_WORKSPACE = "MailWorkSpace";

  /** Options for OCR                                                   */
  public final static String CIBOCR2_OPT_BARCODE_RECOGNITION = "BarcodeRecognizer";
  /**
   * "File" here and "Memory" in CIBOCR2_OPT_OUTPUTTYPE_MEMORY are the two OUTPUTTYPE options. They
   * sit far apart in the source but share the CIBOCR2_OPT_OUTPUTTYPE prefix.
   */
  public final static String CIBOCR2_OPT_OUTPUTTYPE_FILE = "File";

  // Constant names and values for OCR, barcode, signature pad, PCL and PDF options,
  // properties and error codes.
    public static final String CIBOCR2_PROP_RECOGNITION_NAME = "Recognize";
    /**
     * Many OCR2 keys hold strings that differ from their names. PREPROCESSNAME holds "Preprocess",
     * RECOGNITION_NAME holds "Recognize", DICTIONARY_WORKSPACE holds "DataFolder" and LANGUAGE
     * holds "OCRLanguage". Text typed by hand must follow the quoted string.
     */
    public static final String CIBOCR2_PROP_PREPROCESSNAME = "Preprocess";
    public static final String CIBOCR2_PROP_DISABLE_RECOGNITION = "DisableRecognition";
    public static final String CIBOCR2_PROP_MAX_THREADS_COUNT = "MaxThreadsCount";
    /**
     * "InputFilename" is shared with CIBOCR_PROP_INPUT_FILENAME, COMOD_PROP_INPUT_FILENAME,
     * IPL_PC_INPUT_FILE, IPL_PROPERTY_INPUT_FILE and IPL_PROPERTY_INPUT_FILES. In a string-keyed
     * store all six are one key.
     */
    public static final String CIBOCR2_PROP_INPUT_FILENAME = "InputFilename";
    public static final String CIBOCR2_PROP_OUTPUT_FILENAME = "OutputFilename";
    public static final String CIBOCR2_PROP_LANGUAGE = "OCRLanguage";
    public static final String CIBOCR2_PROP_DICTIONARY_WORKSPACE = "DataFolder";
    public static final String CIBOCR2_PROP_CONFIGS = "OCRConfigs";
    /**
     * OutputText and OutputTextLength form a value and length pair by name, as do BarcodeValue and
     * BarcodeValueLength a few entries below. The length keys are separate strings.
     */
    public static final String CIBOCR2_PROP_OUTPUT_TEXT = "OutputText";
    public static final String CIBOCR2_PROP_OUTPUT_TEXT_LENGTH = "OutputTextLength";
    public static final String CIBOCR2_PROP_STATICTICS = "OCRStatistics";
    /**
     * "BarcodeValue" is also the value of CIBOCR_PROP_BARCODE_VALUE further down, so the OCR2 and
     * OCR names address the same key.
     */
    public static final String CIBOCR2_PROP_BARCODE_VALUE = "BarcodeValue";
    public static final String CIBOCR2_PROP_BARCODE_VALUE_LENGTH = "BarcodeValueLength";
    public static final String CIBOCR2_PROP_BARCODE_OUTPUT_TYPE = "BarcodeOutputType";
    public static final String CIBOCR2_PROP_BARCODE_OUTPUT_NAME = "BarcodeOutputFilename";
    public static final String CIBOCR2_PROP_OUTPUT_TYPE = "OutputType";
    public static final String CIBOCR2_PROP_THINNING = "Thinning";
    public static final String CIBOCR2_PROP_IMAGE_ROTATION_ANGLE = "ImageRotationAngle";
    public static final String CIBOCR2_PROP_COLLISIONMODE = "CollisionMode";
    public static final String CIBOCR2_PROP_ALTERNATIVE_SEGMENTATION = "AlternativeSegmentation";
    public static final String CIBOCR2_PROP_TRACE_PREPROCESS_OUTPUT = "TracePreprocessOutput";
    public static final String CIBOCR2_PROP_TRACE_RECOGNITION_OUTPUT = "TraceRecognitionOutput";
    public static final String CIBOCR2_PROP_RECOGNIZE_SEGMENTS = "RecognizeSegments";
    public static final String CIBOCR2_PROP_SEGMENT_TO_REGIONS = "SegmentToRegions";
    public static final String CIBOCR2_PROP_CONTENT_FRAMES = "ContentFrames";
    public static final String CIBOCR2_PROP_TEXT_FROM_HOCR = "TextFromHOCR";
    /**
     * The CIBOCR_ keys, without the 2, start here. Several share strings with CIBOCR2_ keys: both
     * INPUT_FILENAME names, both OUTPUT_FILENAME names and both BARCODE_VALUE names.
     * CIBOCR_PROP_LANGUAGE, however, is "Language", while CIBOCR2_PROP_LANGUAGE is "OCRLanguage".
     */
    public static final String CIBOCR_PROP_INPUT_FILENAME = "InputFilename";
    public static final String CIBOCR_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
    public static final String CIBOCR_PROP_RESULT = "OcrResult";
    public static final String CIBOCR_PROP_OUTPUT_FILENAME = "OutputFilename";
    /**
     * The three OPT_LIBRARY strings sit with CIBOCR_PROP_OCR_LIBRARY, "OCRLibraryName", by name.
     * Each one is a single capitalised word, and equals compares them case by case.
     */
    public static final String CIBOCR_OPT_LIBRARY_TESS = "Tesseract";
    public static final String CIBOCR_OPT_LIBRARY_MODI = "Modi";
    public static final String CIBOCR_OPT_LIBRARY_DMTX = "Libdmtx";
    public static final String CIBOCR_PROP_OCR_LIBRARY = "OCRLibraryName";
    /**
     * "BarcodeType" has one option value here, CIBOCR_OPT_BARCODE_DATAMATRIX, "Datamatrix",
     * written with a lower-case m.
     */
    public static final String CIBOCR_PROP_BARCODE_TYPE = "BarcodeType";
    public static final String CIBOCR_OPT_BARCODE_DATAMATRIX = "Datamatrix";
    public static final String CIBOCR_PROP_BARCODE_TIMEOUT = "BarcodeTimeout";
    /**
     * "RegionTemplate" is also the string of CIBPDF_PROP_REGION_TEMPLATE. CIBOCR_PROP_OCR_REGION,
     * "OCRRegion", differs from CIBPDF_PROP_REGION, "Region".
     */
    public static final String CIBOCR_PROP_OCR_REGIONTEMPLATE = "RegionTemplate";
    public static final String CIBOCR_PROP_OCR_REGION = "OCRRegion";
    public static final String CIBOCR_PROP_BARCODE_VALUE = "BarcodeValue";
    public static final String CIBOCR_PROP_WORKSPACE = "WorkSpace";
    public static final String CIBOCR_PROP_LANGUAGE = "Language";
    /**
     * "MemoryOutputCallback" and "MemoryOutputUserdata" repeat COMOD_PROP_MEMORYOUTPUT_CALLBACK
     * and COMOD_PROP_MEMORYOUTPUT_USERDATA exactly. The same CALLBACK and USERDATA pairing recurs
     * among the COMOD keys for analysis output, extracted images and embed file names.
     */
    public static final String CIBOCR_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";
    public static final String CIBOCR_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";
    public static final String CIBOCR2_OPT_OUTPUTTYPE_MEMORY = "Memory";
    public static final String CIBOCR2_OPT_TEXT_RECOGNITION = "OcrRecognizer";
    /**
     * The OCR codes are written in hex and declared in no numeric order. In decimal they run
     * without a gap from 0x3B6, which is 950, to 0x3CA, which is 970, for 21 codes. This one,
     * 0x3BA, is 954: 3*256 + 11*16 + 10. Ints print in decimal by default, so a logged 954 is
     * found here under its hex form.
     */
    public static final int CIBOCR_ERROR_INVALIDPROPVALUE = 0x3BA;
    public static final int CIBOCR_ERROR_IMAGETYPERECFAILED = 0x3C2;
    public static final int CIBOCR_ERROR_WRONGBARCODETYPE = 0x3BB;
    public static final int CIBOCR_ERROR_MODIERROR = 0x3BE;
    public static final int CIBOCR_ERROR_CUNEIFORMERROR = 0x3C5;
    public static final int CIBOCR_ERROR_FILENOTFOUND = 0x3BF;
    public static final int CIBOCR_ERROR_FINEREADERERROR = 0x3C7;
    /**
     * 0x3CA is 970, the highest OCR code.
     */
    public static final int CIBOCR_ERROR_ERROROUTPUTCODEPAGE = 0x3CA;
    public static final int CIBOCR_ERROR_WRONGIMAGETYPE = 0x3C3;
    public static final int CIBOCR_ERROR_ERRORLOADCUNEIFORMLIB = 0x3C4;
    public static final int CIBOCR_ERROR_FAILEDLOADMEMIMAGE = 0x3B9;
    public static final int CIBOCR_ERROR_MODINOTINSTALLED = 0x3BD;
    public static final int CIBOCR_ERROR_FAILEDOPENFILEWRT = 0x3BC;
    public static final int CIBOCR_ERROR_ERRORLOADFINEREADERLIB = 0x3C6;
    public static final int CIBOCR_ERROR_ERRORLOADTESSLIB = 0x3C0;
    public static final int CIBOCR_ERROR_ERRORLOADOMNIPAGELIB = 0x3C8;
    /**
     * 0x3B6 is 950, the lowest OCR code. NOIMAGESPECIFIED, 951, and FAILEDLOADIMAGE, 952, follow
     * it in value but not in the source.
     */
    public static final int CIBOCR_ERROR_JOBALREADYSTARTED = 0x3B6;
    public static final int CIBOCR_ERROR_NOIMAGESPECIFIED = 0x3B7;
    public static final int CIBOCR_ERROR_TESSERROR = 0x3C1;
    public static final int CIBOCR_ERROR_OMNIPAGEERROR = 0x3C9;
    public static final int CIBOCR_ERROR_FAILEDLOADIMAGE = 0x3B8;
    /**
     * The signature pad codes are declared in alphabetical order of name, not by value, so the
     * highest number cannot be read off a neighbour. The values start at 851, INVALIDARGUMENT, and
     * are not contiguous: 851 to 885 are filled, then come 890 and 910 to 931, and 931 sits on the
     * last entry.
     */
    public static final int CIBPAD_ERROR_ASSERT = 854;
    public static final int CIBPAD_ERROR_BUFFERTOOSMALL = 858;
    public static final int CIBPAD_ERROR_DECOMPRESS_BIODATA = 862;
    public static final int CIBPAD_ERROR_DIGSIGAPILICENCE = 923;
    public static final int CIBPAD_ERROR_EXCEPTION = 859;
    public static final int CIBPAD_ERROR_INITCOMERROR = 921;
    /**
     * The pad internal error, 920, differs from the internal error codes of the other blocks:
     * CIBJOB 403, CIBPRT 28, CIBMAIL 699, CIBDIFF 600 and CIBCHART 515. A check for any internal
     * error has to list each block's code.
     */
    public static final int CIBPAD_ERROR_INTERNALPROGRAMERROR = 920;
    public static final int CIBPAD_ERROR_INVALIDARGUMENT = 851;
    public static final int CIBPAD_ERROR_NOT_AVAILABLE = 865;
    public static final int CIBPAD_ERROR_NO_MEMORY = 868;
    /**
     * 890 stands alone between the 851 to 885 run and the 910 to 931 run.
     */
    public static final int CIBPAD_ERROR_NO_PADTYPE_FOUND = 890;
    public static final int CIBPAD_ERROR_OPTIONNAME = 856;
    public static final int CIBPAD_ERROR_OPTIONVALUE = 857;
    public static final int CIBPAD_ERROR_PAD_SETTINGS = 867;
    public static final int CIBPAD_ERROR_PROPNOTREADABLE = 852;
    public static final int CIBPAD_ERROR_PROPNOTWRITEABLE = 853;
    public static final int CIBPAD_ERROR_SAVEBIODATA = 861;
    public static final int CIBPAD_ERROR_SAVEPIC = 863;
    public static final int CIBPAD_ERROR_SETTINGS = 866;
    public static final int CIBPAD_ERROR_SIGNATURE_API = 869;
    public static final int CIBPAD_ERROR_SIGNATURE_FAILS = 860;
    public static final int CIBPAD_ERROR_SIGNTEC_ANOTHERPADFOUND = 918;
    public static final int CIBPAD_ERROR_SIGNTEC_CAPTURE_FAILS = 912;
    public static final int CIBPAD_ERROR_SIGNTEC_DIGSIG = 928;
    public static final int CIBPAD_ERROR_SIGNTEC_FAILED = 913;
    public static final int CIBPAD_ERROR_SIGNTEC_NO_PAD_CONFIGURED = 914;
    public static final int CIBPAD_ERROR_SIGNTEC_PAD = 911;
    public static final int CIBPAD_ERROR_SIGNTEC_PADNORECOGNIZED = 917;
    public static final int CIBPAD_ERROR_SIGNTEC_PADNOSUPPORTED = 916;
    public static final int CIBPAD_ERROR_SIGNTEC_PADNOTFOUND = 919;
    public static final int CIBPAD_ERROR_SIGNTEC_SELECTDIALOGERROR = 929;
    public static final int CIBPAD_ERROR_SIGNTEC_SIGNATURAPI = 910;
    public static final int CIBPAD_ERROR_SIGNTEC_SIGNPAD_NO_PDFPOSSIBLE = 930;
    public static final int CIBPAD_ERROR_SIGNTEC_SOFTWARE = 927;
    public static final int CIBPAD_ERROR_SOFTPRO_FAILED = 926;
    public static final int CIBPAD_ERROR_SOFTPRO_SDKLICENCENOTVALID = 925;
    public static final int CIBPAD_ERROR_SOFTPRO_SDKNOTFOUND = 924;
    public static final int CIBPAD_ERROR_STEPOVER_DOCCHANGED = 878;
    public static final int CIBPAD_ERROR_STEPOVER_DRAWSIGNATURE = 877;
    public static final int CIBPAD_ERROR_STEPOVER_DRIVER = 874;
    public static final int CIBPAD_ERROR_STEPOVER_DRIVER_NOT_LOADED = 883;
    public static final int CIBPAD_ERROR_STEPOVER_GETSIGNNUM = 880;
    public static final int CIBPAD_ERROR_STEPOVER_LOADDOC = 881;
    public static final int CIBPAD_ERROR_STEPOVER_PAD = 873;
    public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_NOT_IMPL = 884;
    public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_UNKNOWN = 885;
    public static final int CIBPAD_ERROR_STEPOVER_READ_FAILS = 875;
    public static final int CIBPAD_ERROR_STEPOVER_SAVEDOC = 876;
    public static final int CIBPAD_ERROR_STEPOVER_SETSIGNDISPLAY = 879;
    public static final int CIBPAD_ERROR_STEPOVER_SIGNATURAPI = 864;
    public static final int CIBPAD_ERROR_STEPOVER_SIGNATURE_API_OCX = 882;
    public static final int CIBPAD_ERROR_STEPOVER_SIGNATURLIC = 871;
    public static final int CIBPAD_ERROR_STEPOVER_VERSION = 870;
    public static final int CIBPAD_ERROR_TRACE = 855;
    public static final int CIBPAD_ERROR_UNEXPECTED = 915;
    public static final int CIBPAD_ERROR_UNSUPPORTEDIMAGEFORMAT = 922;
    /**
     * This name lacks the ERROR_ infix, but 872 lies inside the pad block's run and is read like
     * any other code there. The same holds for the 931 name on the next entry.
     */
    public static final int CIBPAD_MISSING_SIGN_API = 872;
    public static final int CIBPAD_SIGNTEC_NO_SIGNOTEC_PAD_AVAILABLE = 931;
    /**
     * The PCL keys pair each setting with a Data companion: PclHeader with PclHeaderData, and
     * PclTrailer with PclTrailerData. Each of the four is its own string.
     */
    public static final String CIBPCL_PROP_HEADER = "PclHeader";
    public static final String CIBPCL_PROP_HEADERDATA = "PclHeaderData";
    public static final String CIBPCL_PROP_TRAILER = "PclTrailer";
    public static final String CIBPCL_PROP_TRAILERDATA = "PclTrailerData";
    public static final String CIBPCL_PROP_USE_SOFTFONTS = "UseSoftfonts";
    public static final String CIBPCL_PROP_PJLCOMMENT = "PjlComment";
    /**
     * CIBPDF_ERROR, with no suffix, is 300, the lowest PDF code. The rest reach 371 and are listed
     * in alphabetical order of name, so the next free number cannot be read off the last line.
     */
    public static final int CIBPDF_ERROR = 300;
    public static final int CIBPDF_ERROR_ASSERTION = 301;
    public static final int CIBPDF_ERROR_BACKGROUND_NOT_ADDED = 366;
    public static final int CIBPDF_ERROR_CACHE = 320;
    public static final int CIBPDF_ERROR_CANTMERGEWITHPROPERTIES = 325;
    /**
     * The certificate codes group together by name but not by number. FILE_NOT_FOUND, 307, and
     * FILE_WRONG_FORMAT, 308, sit in one run, while DATE_INVALID 331, CHAIN_INVALID 332 and
     * NOT_TRUSTED 333 sit in another.
     */
    public static final int CIBPDF_ERROR_CERTIFICATE_CHAIN_INVALID = 332;
    public static final int CIBPDF_ERROR_CERTIFICATE_DATE_INVALID = 331;
    public static final int CIBPDF_ERROR_CERTIFICATE_FILE_NOT_FOUND = 307;
    public static final int CIBPDF_ERROR_CERTIFICATE_FILE_WRONG_FORMAT = 308;
    public static final int CIBPDF_ERROR_CERTIFICATE_NOT_TRUSTED = 333;
    public static final int CIBPDF_ERROR_CIBOCR_DATA_NOT_FOUND = 338;
    public static final int CIBPDF_ERROR_CIBOCR_DLL_NOT_FOUND = 336;
    public static final int CIBPDF_ERROR_CIBOCR_GENERAL_ERROR = 337;
    public static final int CIBPDF_ERROR_CIBRENDERER_LOAD = 361;
    public static final int CIBPDF_ERROR_CIBRENDERER_LOAD_INTERFACE = 362;
    public static final int CIBPDF_ERROR_CONCAT = 303;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA = 346;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_DICT_SIZE = 353;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_EMBEDDEDFILES = 367;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_ENCRYPTION = 368;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_FONT = 352;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_OCG = 351;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_RGB_CMYK = 348;
    /**
     * The PDF/A conversion codes are scattered. CONVERT_TO_PDFA 346, this name 347 and RGB_CMYK
     * 348 form one run, 351 to 354 another, and EMBEDDEDFILES 367 and ENCRYPTION 368 a third.
     * CIBPRT_ERROR_CONVERT_TO_PDFA_UNSUPPORTED is 276, not 354, despite the shared suffix.
     */
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_TRANSAPRENCY = 347;
    public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_UNSUPPORTED = 354;
    public static final int CIBPDF_ERROR_DATA = 310;
    public static final int CIBPDF_ERROR_DATAACCESS = 314;
    public static final int CIBPDF_ERROR_DATAACCESS_NODLL = 315;
    public static final int CIBPDF_ERROR_DATAACCESS_NOFUNCTION = 316;
    public static final int CIBPDF_ERROR_DLL = 313;
    public static final int CIBPDF_ERROR_EXTRACTING_ATTACHMENT = 360;
    public static final int CIBPDF_ERROR_FIELDNOTFOUND = 321;
    public static final int CIBPDF_ERROR_GENERAL_PDF_SIGNATURE_ERROR = 305;
    public static final int CIBPDF_ERROR_GENERAL_SIGNATURE_VALIDATE_ERROR = 334;
    public static final int CIBPDF_ERROR_INCOMPATIBLEACROFORMS = 329;
    public static final int CIBPDF_ERROR_INSTALLTEMPORARYFONT = 350;
    public static final int CIBPDF_ERROR_INSUFFICIENT_PRIVILEGES = 327;
    public static final int CIBPDF_ERROR_INVALIDEPDFPASSWORD = 328;
    public static final int CIBPDF_ERROR_INVALIDPASSWORD = 324;
    public static final int CIBPDF_ERROR_JBIG2_DECODE = 344;
    public static final int CIBPDF_ERROR_JBIG2_ENCODE = 345;
    public static final int CIBPDF_ERROR_JBIG2_EXCEPTION = 341;
    /**
     * The JBIG2 codes fill 340 to 345 without a gap, with GENERAL at 340 as the lowest, although
     * the alphabetical listing puts DECODE and ENCODE first.
     */
    public static final int CIBPDF_ERROR_JBIG2_GENERAL = 340;
    public static final int CIBPDF_ERROR_JBIG2_INFO = 343;
    public static final int CIBPDF_ERROR_JBIG2_NODLL = 342;
    public static final int CIBPDF_ERROR_LINEARIZE = 311;
    public static final int CIBPDF_ERROR_MERGE = 302;
    public static final int CIBPDF_ERROR_NO_PDFA3_INPUT = 358;
    public static final int CIBPDF_ERROR_OPENSSL_DLL_NOT_FOUND = 306;
    public static final int CIBPDF_ERROR_OUTLINES_ADD_WRONG_FORMAT = 349;
    public static final int CIBPDF_ERROR_OWNERPASSWORD_REQUIRED = 326;
    public static final int CIBPDF_ERROR_PAGE_SELECTION_GIVES_NO_PAGES = 356;
    public static final int CIBPDF_ERROR_PARSE = 312;
    public static final int CIBPDF_ERROR_PATH_NOT_FOUND = 370;
    public static final int CIBPDF_ERROR_PDFMODULE = 371;
    public static final int CIBPDF_ERROR_PRINT = 304;
    /**
     * The three RECORDSET codes take 317 to 319, the FAILED, XPATH and NODATA cases in value
     * order, while alphabetical order lists NODATA before XPATH.
     */
    public static final int CIBPDF_ERROR_RECORDSET_FAILED = 317;
    public static final int CIBPDF_ERROR_RECORDSET_NODATA = 319;
    public static final int CIBPDF_ERROR_RECORDSET_XPATH = 318;
    public static final int CIBPDF_ERROR_RENDERER_NOT_SUPPORTED = 365;
    public static final int CIBPDF_ERROR_RENDERING_FAILED = 364;
    public static final int CIBPDF_ERROR_SAVEOBJECT = 323;
    public static final int CIBPDF_ERROR_SETFIELDVALUE = 322;
    public static final int CIBPDF_ERROR_SIGNATURE_HAS_WRONG_FORMAT = 335;
    public static final int CIBPDF_ERROR_SIGNATURE_TYPE_UNSUPPORTED = 363;
    public static final int CIBPDF_ERROR_WRONG_CERTIFICATE_PASSWORD = 309;
    public static final int CIBPDF_ERROR_XFA_NOT_SUPPORTED = 369;
    public static final int CIBPDF_ERROR_ZUGFERD_EMBEDDED = 359;
    public static final int CIBPDF_ERROR_ZUGFERD_XML_HAS_INCORRECT_FORMAT = 357;
    public static final int CIBPDF_ERROR_ZUGPERD_XML_NOT_FIT_SCHEMA = 355;
    /**
     * This name uses ERR_ where every other PDF code uses ERROR_. Its value, 330, still lies
     * inside the 300 to 371 block, so a prefix search for CIBPDF_ERROR misses it while a range
     * test finds it.
     */
    public static final int CIBPDF_ERR_SIGNATURE_INVALID = 330;

    /**
     * The three EPDFREPLACEMENTS options sit with CIBPDF_PROP_EPDFREPLACEMENTS,
     * "EnhancedPdfReplacements", by name. "None" and "All" are the two ends, and the middle value
     * is a single long word.
     */
    public static final String CIBPDF_OPT_EPDFREPLACEMENTS_NONE = "None";

    public static final String CIBPDF_OPT_EPDFREPLACEMENTS_DONOTADDPICTURETOGRAFIKINCLUDES = "DoNotAddPictureToGrafikIncludes";

    public static final String CIBPDF_OPT_EPDFREPLACEMENTS_ALL = "All";

    /**
     * "None" is the value of many OPT names: the EPDF replacements, hyperlink border, embedded
     * file output, graphic compression, colour reduction and graphic replacement options here, and
     * the hyphenation, antialias, TIFF compression, paper bin reset and field information options
     * further down. Equal compile-time strings are interned, so neither equals nor == can tell
     * which name a "None" came from.
     */
    public static final String CIBPDF_OPT_HYPERLINK_BORDER_NONE = "None";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_FRAME = "Frame";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_UNDERLINED = "Underlined";

    /**
     * DashedFrame and DottedFrame share the Frame ending with CIBPDF_OPT_HYPERLINK_BORDER_FRAME,
     * so endsWith("Frame") matches three of the five border values.
     */
    public static final String CIBPDF_OPT_HYPERLINK_BORDER_DASHEDFRAME = "DashedFrame";

    public static final String CIBPDF_OPT_HYPERLINK_BORDER_DOTTEDFRAME = "DottedFrame";

    public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_NONE = "None";

    /**
     * "FormatFile" and "FormatEmbedded" start with Format like the COMOD output format values, but
     * neither equals any of them. In particular, "FormatEmbedded" is not
     * COMOD_OPT_FORMAT_EMBEDDEDFILE, which is "FormatEmbeddedFile".
     */
    public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_FILE = "FormatFile";

    public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_EMBEDDED = "FormatEmbedded";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_NONE = "None";

    /**
     * "JPEG" is also CIBTIFF_OPT_COMPRESS_JPEG, so the same interned string serves both
     * compression families.
     */
    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG = "JPEG";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG = "ZlibJPEG";

    /**
     * The two Automatic variants prefix the plain JPEG and ZlibJPEG values with Automatic.
     * endsWith("JPEG") matches all four non-None compression values here.
     */
    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICJPEG = "AutomaticJPEG";

    public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICZLIBJPEG = "AutomaticZlibJPEG";

    public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_NONE = "None";

    public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_AUTOMATIC = "Automatic";

    public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_NONE = "None";

    /**
     * The replacement options sit by name with CIBPDF_PROP_GRAPHIC_REPLACEMENTS, whose string is
     * "GraficReplacements". "IncludedFiles" is the only value besides "None".
     */
    public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_INCFILES = "IncludedFiles";

    public static final String CIBPDF_OPT_DOCPROPERTY_ENCODING_BASE64 = "Base64";

    /**
     * The open mode strings coincide with the PageMode names of the PDF document catalog.
     * "UseNone" and "UseOutlines" reappear as the values of the NONFULLSCREENPAGEMODE options, as
     * the same interned strings.
     */
    public static final String CIBPDF_OPT_OPEN_MODE_USENONE = "UseNone";

    public static final String CIBPDF_OPT_OPEN_MODE_USEOUTLINE = "UseOutlines";

    public static final String CIBPDF_OPT_OPEN_MODE_USETHUMBS = "UseThumbs";

    public static final String CIBPDF_OPT_OPEN_MODE_FULLSCREEN = "FullScreen";

    /**
     * NONFULLSCREENPAGEMODE_USENONE equals OPEN_MODE_USENONE, "UseNone". A string switch that
     * handled both options would need a single case for both.
     */
    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USENONE = "UseNone";

    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOC = "UseOC";

    /**
     * "L2R" and "R2L" match the Direction names of PDF viewer preferences and sit with
     * CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION, "Direction".
     */
    public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_L2R = "L2R";

    public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_R2L = "R2L";

    /**
     * Six of the seven layout values coincide with PDF PageLayout names. "Standard" is also the
     * value of CIBPDF_OPT_OPEN_SIZE_STANDARD, so layout and size share that one string.
     */
    public static final String CIBPDF_OPT_OPEN_LAYOUT_STANDARD = "Standard";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_SINGLEPAGE = "SinglePage";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_ONECOLUMN = "OneColumn";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNLEFT = "TwoColumnLeft";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNRIGHT = "TwoColumnRight";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGELEFT = "TwoPageLeft";

    public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGERIGHT = "TwoPageRight";

    /**
     * All three searchable PDF conversion options begin with "FormatSearchablePdf", which is
     * exactly COMOD_OPT_FORMAT_SEARCHABLE_PDF. A startsWith test against that format name
     * therefore also matches these options and the FormatSearchablePdf property keys below.
     */
    public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_IMAGES = "FormatSearchablePdfConvertImages";

    public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_PAGES = "FormatSearchablePdfConvertPages";

    public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_AUTO = "FormatSearchablePdfConvertAuto";

    /**
     * 0x60 is 96 in decimal. Unlike most options in this interface, the GRAPHIC_RESOLUTION options
     * are ints, not Strings.
     */
    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_SCREEN = 0x60;

    /**
     * 0x258 is 600: 2*256 + 5*16 + 8. The DEFAULT option below holds the same 600, so a switch can
     * list only one of the two names.
     */
    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER = 0x258;

    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_DEFAULT = 0x258;

    /**
     * UNCHANGED is 0, distinct from the 96 and 600 of the other resolution options.
     */
    public static final int CIBPDF_OPT_GRAPHIC_RESOLUTION_UNCHANGED = 0;

  /**
   * String constants of the PDF toolbox: PDF open options, PDF/A and PDF version values,
   * rendering engine names, signed document states, and property keys.
   */
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENFIT = "Fit";
	
	/**
	 * "Fit" and "FitH" match PDF destination type names, while "Standard" below is the same string
	 * as CIBPDF_OPT_OPEN_LAYOUT_STANDARD.
	 */
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENWIDTH = "FitH";

	public static final String CIBPDF_OPT_OPEN_SIZE_STANDARD = "Standard";
	
	/**
	 * The PDF/A values are "PDF/A-" followed by a part number and a conformance letter. Part 1 has
	 * only a and b, while parts 2 and 3 each have a, b and u. The space before each semicolon is
	 * layout only and is not part of the value.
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
	 * The versions are Strings and must be compared as text. Double.parseDouble("1.7EL3") throws
	 * NumberFormatException. With compareTo they sort 1.2 through 1.7, then "1.7EL3" and "1.7EL8",
	 * then "2.0": a longer string that starts with "1.7" sorts after it, and '1' sorts before '2'.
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
	 * These two NONFULLSCREENPAGEMODE values repeat CIBPDF_OPT_OPEN_MODE_USEOUTLINE and
	 * CIBPDF_OPT_OPEN_MODE_USETHUMBS, which appear much earlier in the source.
	 */
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOUTLINE = "UseOutlines";
	
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USETHUMBS = "UseThumbs";	
	
	/**
	 * The RE options sit with CIBPDF_PROP_RENDERINGENGINE, "RenderingEngine", by name. Each is a
	 * single CamelCase word, and equals compares them case by case.
	 */
	public static final String CIBPDF_OPT_RE_CIBRENDERER = "CIBRenderer";
	
	public static final String CIBPDF_OPT_RE_INTERNAL = "Internal";
	
	public static final String CIBPDF_OPT_RE_WINGDI = "WinGDI";
	
	public static final String CIBPDF_OPT_RE_CIBOCR = "CIBOcr";

	/**
	 * DEFAULT holds "WinGDI", the same text as CIBPDF_OPT_RE_WINGDI. The two are one interned
	 * String, so == between them is true, and a string switch rejects both as case labels in one
	 * statement.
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

	public static final String CIBPDF_PROP_ALLOW_PDF_PERMISSIONS = "AllowPdfPermissions";

	/**
	 * If true, save rendered Image to a given location.
	 */
	public static final String CIBPDF_PROP_ANALYZE = "PdfAnalyze";
	
	/**
	 * "AnnotationsFilename" names a file key and is a separate string from
	 * COMOD_PROP_ANNOTATIONSGENERATOR, "AnnotationsGenerator", which selects among the generator
	 * options.
	 */
	public static final String CIBPDF_PROP_ANNOTATIONS_FILENAME = "AnnotationsFilename";

	/**
	 * "AntiAliasing" differs from COMOD_PROP_USEANTIALIASING, "UseAntialiasing", from
	 * CIBPDF_PROP_INDDCANTIALIASING and from the three CIBRENDERER AntiAliasing keys. Each is its
	 * own key.
	 */
	public static final String CIBPDF_PROP_ANTIALIASING = "AntiAliasing";

	public static final String CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS = "ApplyRedactAnnotations";

	public static final String CIBPDF_PROP_BARCODE_INFO = "BarcodeInfo";

	public static final String CIBPDF_PROP_BARCODE_RANGE = "BarcodeRange";

	public static final String CIBPDF_PROP_BOOKMARK_ALIGNMENT = "BookmarkAlignment";

	/**
	 * The certificate file and password keys form a pair by name.
	 * CIBPDF_ERROR_WRONG_CERTIFICATE_PASSWORD, 309, and CIBPRT_ERROR_WRONG_CERTIFICATE_PASSWORD,
	 * 273, are codes in two different blocks for the same named case.
	 */
	public static final String CIBPDF_PROP_CERTIFICATE_FILENAME = "CertificateFilename";

	public static final String CIBPDF_PROP_CERTIFICATE_PASSWORD = "CertificatePassword";

	/**
	 * If true, the signatures in the document or in the pages respectively are checked on open
	 * and on getting the page (for the page, if they are not already checked for the document).
	 */
	public static final String CIBPDF_PROP_CHECK_PDF_SIGNATURES = "CheckPdfSignatures";

	public static final String CIBPDF_PROP_COLOR_DITHERING = "ColorDithering";

	public static final String CIBPDF_PROP_CURRENT_PROGRESS = "CurrentProgress";

	/**
	 * The data keys share the Data stem, except CIBPDF_PROP_DATA_XSLFILENAME, whose value is just
	 * "XslFilename" without it.
	 */
	public static final String CIBPDF_PROP_DATA = "Data";

	public static final String CIBPDF_PROP_DATAFILENAME = "DataFilename";

	public static final String CIBPDF_PROP_DATAFILE_MEMORY_ADDRESSES = "DataFileMemoryAddresses";

	public static final String CIBPDF_PROP_DATA_FILETYPE = "DataFileType";

	public static final String CIBPDF_PROP_DATA_XMLPATH = "DataXmlPath";

	public static final String CIBPDF_PROP_DATA_XSLFILENAME = "XslFilename";

	/**
	 * "DictionaryWorkSpace" is also COMOD_PROP_DICTIONARY_WORKSPACE.
	 * CIBOCR2_PROP_DICTIONARY_WORKSPACE, despite its name, holds "DataFolder" and is a different
	 * key.
	 */
	public static final String CIBPDF_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";

	public static final String CIBPDF_PROP_DOCPROPERTIES = "PdfDocProperties";

	/**
	 * Unlike the plural key above it, this value ends with a dot, like COMOD_PROP_DOCPROPERTY,
	 * whose comment marks it as a prefix. Appending a name gives a full key, e.g.
	 * CIBPDF_PROP_DOCPROPERTY + "Title" is "PdfDocProperty.Title", while "PdfDocProperties" stays
	 * a whole key.
	 */
	public static final String CIBPDF_PROP_DOCPROPERTY = "PdfDocProperty.";

	// Set encoding of document properties. ENCODING_UTF_16_BE or ENCODING_PDF_DOC_ENCODING as values only
	public static final String CIBPDF_PROP_DOCPROPERTY_ENCODING = "PdfDocPropertyEncoding";

	public static final String CIBPDF_PROP_EMBEDDEDFILEINFO = "EmbeddedFileInfo";

	public static final String CIBPDF_PROP_EMBEDDEDFILEOUTPUTFORMAT = "EmbeddedFileOutputFormat";

	public static final String CIBPDF_PROP_EMBEDDEDFILESINFO = "EmbeddedFilesInfo";

	/**
	 * EmbeddedFilesInfoFilter extends the string of CIBPDF_PROP_EMBEDDEDFILESINFO, so
	 * startsWith("EmbeddedFilesInfo") matches both. EmbeddedFileInfo, without the s, is a third
	 * key.
	 */
	public static final String CIBPDF_PROP_EMBEDDEDFILESINFOFILTER = "EmbeddedFilesInfoFilter";

	public static final String CIBPDF_PROP_ENABLE_UNITTESTS = "Unittest";

	public static final String CIBPDF_PROP_ENCRYPTION_ALGORITHM = "PdfEncryptionAlgorithm";

	public static final String CIBPDF_PROP_ENCRYPTION_LEVEL = "PdfEncryptionLevel";

	public static final String CIBPDF_PROP_ENCRYPT_DOCUMENTPASSWORD = "EncryptDocumentPassword";

	/**
	 * The seven EncryptEnable keys from Assembling to Printing share one stem. Each names a single
	 * capability, and the password and SecurityBits keys around them are separate.
	 */
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEASSEMBLING = "EncryptEnableAssembling";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLECLIPBOARD = "EncryptEnableClipboard";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEEXTRACT = "EncryptEnableExtract";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEFORMS = "EncryptEnableForms";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEMODIFYING = "EncryptEnableModifying";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLENOTES = "EncryptEnableNotes";

	public static final String CIBPDF_PROP_ENCRYPT_ENABLEPRINTING = "EncryptEnablePrinting";

	/**
	 * "EncryptEnhancedPdfPassword" is the only encrypt key here naming Enhanced PDF. The owner and
	 * user password keys next to it have no such infix.
	 */
	public static final String CIBPDF_PROP_ENCRYPT_EPDFPASSWORD = "EncryptEnhancedPdfPassword";

	/**
	 * EncryptOwnerPassword and EncryptUserPassword differ from CIBPDF_PROP_OUTPUTOWNERPASSWORD and
	 * CIBPDF_PROP_OUTPUTUSERPASSWORD, "OutputOwnerPassword" and "OutputUserPassword", and from
	 * COMOD_PROP_ENCRYPT_PASSWORD. These are five distinct keys.
	 */
	public static final String CIBPDF_PROP_ENCRYPT_OWNERPASSWORD = "EncryptOwnerPassword";

	public static final String CIBPDF_PROP_ENCRYPT_SECURITYBITS = "EncryptSecurityBits";

	public static final String CIBPDF_PROP_ENCRYPT_USERPASSWORD = "EncryptUserPassword";

	/**
	 * The four EnhancedPdf keys here share the stem with the IsEnhancedPdf and
	 * IsCryptedEnhancedPdf keys further down. startsWith("EnhancedPdf") matches only these four,
	 * because the Is... keys begin differently.
	 */
	public static final String CIBPDF_PROP_EPDFINFO = "EnhancedPdfInfo";

	public static final String CIBPDF_PROP_EPDFREADME = "EnhancedPdfReadme";

	public static final String CIBPDF_PROP_EPDFREPLACEMENTS = "EnhancedPdfReplacements";

	public static final String CIBPDF_PROP_EPDFSETTINGS = "EnhancedPdfSettings";

	public static final String CIBPDF_PROP_EXTRACTEMBEDDEDFILEINFO = "ExtractEmbeddedFileInfo";

	public static final String CIBPDF_PROP_EXTRACT_XMP_METADATA = "ExtractXmpMetadata";

	/**
	 * "FastPages" and CIBPDF_PROP_REQUESTED_PAGES_OUTPUT, "RequestedPages", both have names ending
	 * in OUTPUT or OUTPUT-like suffixes that their strings do not carry.
	 */
	public static final String CIBPDF_PROP_FAST_PAGES_OUTPUT = "FastPages";

	/**
	 * Like the DocProperty prefix, every FIELD key here ends with a dot and takes a field name
	 * after it, so CIBPDF_PROP_FIELDVALUE + "Total" gives "FieldValue.Total".
	 * CIBPDF_PROP_FIELDNAMES, "FieldNames", is the one field key without a dot.
	 */
	public static final String CIBPDF_PROP_FIELDCAPTIONS = "FieldCaptions.";

	public static final String CIBPDF_PROP_FIELDDEFAULTVALUE = "FieldDefaultValue.";

	public static final String CIBPDF_PROP_FIELDDIMENSIONS = "FieldDimensions.";

	public static final String CIBPDF_PROP_FIELDFLAGS = "FieldFlags.";

	public static final String CIBPDF_PROP_FIELDFONT = "FieldFont.";

	/**
	 * This string has no trailing dot, unlike every other FIELD key around it, so appending a
	 * field name yields "FieldNamesTotal" rather than a dotted key.
	 */
	public static final String CIBPDF_PROP_FIELDNAMES = "FieldNames";

	public static final String CIBPDF_PROP_FIELDOPTIONS = "FieldOptions.";

	public static final String CIBPDF_PROP_FIELDORDER = "FieldOrder.";

	public static final String CIBPDF_PROP_FIELDPROPERTIES = "FieldProperties.";

	public static final String CIBPDF_PROP_FIELDSTATES = "FieldStates.";

	public static final String CIBPDF_PROP_FIELDTYPE = "FieldType.";

	public static final String CIBPDF_PROP_FIELDVALUE = "FieldValue.";

	/**
	 * FirstPage pairs with CIBPDF_PROP_LASTPAGE, "LastPage". CIBPDF_PROP_START_PAGE,
	 * CIBPR_PROP_PAGE_START and CIBPR_PROP_NR_OF_FIRST_PAGE, "FirstPageNumber", are other,
	 * distinct strings.
	 */
	public static final String CIBPDF_PROP_FIRSTPAGE = "FirstPage";

	public static final String CIBPDF_PROP_FLATTEN_FORMFIELDS = "FlattenFormfields";

	public static final String CIBPDF_PROP_FONTSINFO = "FontsInfo";

	/**
	 * "FontsEmbedded" differs from the list keys CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING and
	 * ..._FORNOTEMBEDDING, "FontsEmbeddedList" and "FontsNotEmbeddedList". Note that
	 * "FontsEmbeddedList".startsWith("FontsEmbedded") is true.
	 */
	public static final String CIBPDF_PROP_FONTS_EMBEDDED = "FontsEmbedded";

	public static final String CIBPDF_PROP_FONT_OUTPUT_BEGINNING = "FontOutputBeginning";

	public static final String CIBPDF_PROP_FONTSUBSTITUTION = "FontSubstitution";

	public static final String CIBPDF_PROP_GENERATEDPAGECOUNT = "GeneratedPageCount";

	public static final String CIBPDF_PROP_GENERATED_DOCUMENT_COUNT = "GeneratedDocumentCount";

	/**
	 * GetFieldInfo and GetPageInfo read as whole keys, while CIBPDF_PROP_PAGEINFO, "PageInfo.",
	 * ends with a dot like the field prefixes.
	 */
	public static final String CIBPDF_PROP_GETFIELDINFO = "GetFieldInfo";

	public static final String CIBPDF_PROP_GETPAGEINFO = "GetPageInfo";

	public static final String CIBPDF_PROP_GRAPHIC_COLORREDUCTION = "GraphicColorReduction";

	public static final String CIBPDF_PROP_GRAPHIC_COMPRESSMETHOD = "GraphicCompressMethod";

	public static final String CIBPDF_PROP_GRAPHIC_JPEGQUALITY = "GraphicJpegQuality";

	public static final String CIBPDF_PROP_GRAPHIC_REDUNDANCYOPTIMIZATIONMAXSIZE = "GraphicRedundancyOptimizationMaxSize";

	/**
	 * The key string is spelled "GraficReplacements" while the constant name says GRAPHIC. Text
	 * typed by hand must follow the quoted spelling; the constant carries it automatically.
	 */
	public static final String CIBPDF_PROP_GRAPHIC_REPLACEMENTS = "GraficReplacements";

	/**
	 * The options named for this key by stem, CIBPDF_OPT_GRAPHIC_RESOLUTION_*, are ints (96, 600,
	 * 600, 0), while the key itself is a String like every other key here.
	 */
	public static final String CIBPDF_PROP_GRAPHIC_RESOLUTION = "GraphicResolution";

	public static final String CIBPDF_PROP_GRAPHIC_USEREDUNDANCYOPTIMIZATION = "GraphicUseRedundancyOptimization";

	public static final String CIBPDF_PROP_HIDDENPAGES = "HiddenPages";

	/**
	 * HocrInputData and HocrOutputFilename differ from the COMOD_OPT_FORMAT_HOCR format value,
	 * "FormatHocr". They are keys, not format names.
	 */
	public static final String CIBPDF_PROP_HOCR_INPUT_DATA = "HocrInputData";

	public static final String CIBPDF_PROP_HOCR_OUTPUT_FILENAME = "HocrOutputFilename";

	/**
	 * HyperlinkBorder sits with the five CIBPDF_OPT_HYPERLINK_BORDER options by name. Colour and
	 * width are separate keys beside it.
	 */
	public static final String CIBPDF_PROP_HYPERLINK_BORDER = "HyperlinkBorder";

	public static final String CIBPDF_PROP_HYPERLINK_BORDERCOLOR = "HyperlinkBorderColor";

	public static final String CIBPDF_PROP_HYPERLINK_BORDERWIDTH = "HyperlinkBorderWidth";

	public static final String CIBPDF_PROP_IGNORETEMPORARYFONTFAILURE = "IgnoreTemporaryFontFailure";

	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION = "ImagePdfCreation";

	/**
	 * "ImagePdfCreationPreserveText" extends the string of CIBPDF_PROP_IMAGE_PDF_CREATION, so
	 * startsWith("ImagePdfCreation") matches both keys.
	 */
	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION_PRESERVE_TEXT = "ImagePdfCreationPreserveText"; 
	
	public static final String CIBPDF_PROP_IMAGE_SCALING = "ImageScaling";

	public static final String CIBPDF_PROP_IMAGESINFO = "ImagesInfo";

	public static final String CIBPDF_PROP_IMAGE_TYPE = "ImageType";

	public static final String CIBPDF_PROP_INCLUDE_INVISIBLE_TEXT = "IncludeInvisibleText";

	public static final String CIBPDF_PROP_INDDCANTIALIASING = "IndDCAntiAliasing";

	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_BETWEEN_RTFBOOKMARKS = "InsertEmptyPageBetweenRtfBookmarks";
	
	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_IN_DUPLEX = "InsertEmptyPageInDuplex";

	/**
	 * The four Is... keys from here down share EnhancedPdf in the middle. The EmbeddedFile forms
	 * insert EmbeddedFile before it, so contains("EnhancedPdf") matches all four.
	 */
	public static final String CIBPDF_PROP_ISCRYPTEDEMBEDDEDFILEEPDF = "IsCryptedEmbeddedFileEnhancedPdf";

	public static final String CIBPDF_PROP_ISCRYPTEDEPDF = "IsCryptedEnhancedPdf";

	public static final String CIBPDF_PROP_ISEMBEDDEDFILEEPDF = "IsEmbeddedFileEnhancedPdf";

	public static final String CIBPDF_PROP_ISEPDF = "IsEnhancedPdf";

	public static final String CIBPDF_PROP_JOIN_HISTORY = "JoinHistory";

	public static final String CIBPDF_PROP_LASTPAGE = "LastPage";

	public static final String CIBPDF_PROP_LAZY_PARSING = "LazyParsing";

	/**
	 * "MaxResolution" and CIBPDF_PROP_RESOLUTIONTHRESHOLD, "ResolutionThreshold", are distinct
	 * keys from CIBPDF_PROP_GRAPHIC_RESOLUTION, "GraphicResolution".
	 */
	public static final String CIBPDF_PROP_MAXRESOLUTION = "MaxResolution";

	public static final String CIBPDF_PROP_MULTIDATA = "MultiData";
	
	public static final String CIBPDF_PROP_MULTIOUTPUT = "MultiOutput";
	
	public static final String CIBPDF_PROP_ENABLE_PATTERNS_SHADINGS = "EnablePatternsShadings";

	/**
	 * "NeedAppearances" is a prefix of COMOD_PROP_NEEDAPPEARANCES_SIGNATURE_WIDGETS,
	 * "NeedAppearancesSignatureWidgets", so startsWith matching would catch both keys.
	 */
	public static final String CIBPDF_PROP_NEEDAPPEARANCES = "NeedAppearances";

	public static final String CIBPDF_PROP_OCR_DEBUG = "OCRDebug";
	
	/**
	 * OpenLayout, OpenMode and OpenSize sit by name with the CIBPDF_OPT_OPEN_LAYOUT_, OPEN_MODE_
	 * and OPEN_SIZE_ options above. The preference keys below carry no Open prefix in their
	 * strings, only in their constant names.
	 */
	public static final String CIBPDF_PROP_OPEN_LAYOUT = "OpenLayout";

	public static final String CIBPDF_PROP_OPEN_MODE = "OpenMode";
	
	public static final String CIBPDF_PROP_OPEN_SIZE = "OpenSize";

	public static final String CIBPDF_PROP_OPEN_PAGEINDEX = "OpenPageIndex";

	/**
	 * The preference strings CenterWindow, NonFullScreenPageMode, Direction, DisplayDocTitle,
	 * FitWindow, HideMenubar, HideToolbar and HideWindowUI coincide with PDF viewer preference
	 * names, and their casing, such as Menubar with a lower-case b, must be kept exactly.
	 */
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_CENTERWINDOW = "CenterWindow";
		
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE = "NonFullScreenPageMode";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION = "Direction";
		
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DISPLAYDOCTITLE = "DisplayDocTitle";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_FITWINDOW = "FitWindow";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEMENUBAR = "HideMenubar";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDETOOLBAR = "HideToolbar";
	
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEWINDOWUI = "HideWindowUI";

	/**
	 * Outlines, OutlinesAdd and OutlinesDeleteExisting share the "Outlines" stem, so
	 * startsWith("Outlines") matches all three. OutlineFormats and OutlineStyles, without the s,
	 * do not match it.
	 */
	public static final String CIBPDF_PROP_OUTLINES = "Outlines";

	public static final String CIBPDF_PROP_OUTLINES_ADD = "OutlinesAdd";

	public static final String CIBPDF_PROP_OUTLINES_DELETE_EXISTING = "OutlinesDeleteExisting";

	public static final String CIBPDF_PROP_OUTLINEFORMATS = "OutlineFormats";

	public static final String CIBPDF_PROP_OUTLINESTYLES = "OutlineStyles";

	public static final String CIBPDF_PROP_OUTPUTOWNERPASSWORD = "OutputOwnerPassword";

	public static final String CIBPDF_PROP_OUTPUTUSERPASSWORD = "OutputUserPassword";

	public static final String CIBPDF_PROP_OVERLAY = "Overlay";
	
	/**
	 * PdfOwnerPasswordPresent pairs with CIBPDF_PROP_USERPASSWORD_PRESENT,
	 * "PdfUserPasswordPresent", further down. The two differ only in Owner and User.
	 */
	public static final String CIBPDF_PROP_OWNERPASSWORD_PRESENT = "PdfOwnerPasswordPresent";

	public static final String CIBPDF_PROP_PAGE_XMP_METADATA = "PageXmpMetadata";

	/**
	 * "PageFieldNames." ends with a dot, unlike "FieldNames", and so takes a suffix after it.
	 * CIBPDF_PROP_PAGEINFO below does the same.
	 */
	public static final String CIBPDF_PROP_PAGEFIELDNAMES = "PageFieldNames.";

	public static final String CIBPDF_PROP_PAGEINFO = "PageInfo.";

	public static final String CIBPDF_PROP_PARTIAL_DOCUMENT_ALIGNMENT = "PartialDocumentAlignment";
	
	public static final String CIBPDF_PROP_PDFA_FALLBACK = "PdfAFallback";
	
	public static final String CIBPDF_PROP_PDFCOLLECTION = "PdfCollection";

	public static final String CIBPDF_PROP_PDFLINEARIZED = "PdfLinearized";

	/**
	 * "PdfVersionInfo" extends "PdfVersion", the string of the next key, so a prefix test for
	 * PdfVersion matches both. The CIBPDF_OPT_PDFVERSION_ strings above are values, not keys.
	 */
	public static final String CIBPDF_PROP_PDFVERSION_INFO = "PdfVersionInfo";

	public static final String CIBPDF_PROP_PDFVERSION = "PdfVersion";
	
	public static final String CIBPDF_PROP_PDF_SIGNATURE_APPEARANCE = "PdfSignatureAppearance";

	public static final String CIBPDF_PROP_SECURITY_METHOD = "PdfSecurityMethod";
	
	/**
	 * PdfPermissions is the stem of the seven PdfPermission keys after it, which drop the final s.
	 * startsWith("PdfPermission") therefore matches all eight, while
	 * CIBPDF_PROP_ALLOW_PDF_PERMISSIONS, "AllowPdfPermissions", matches none.
	 */
	public static final String CIBPDF_PROP_PERMISSIONS = "PdfPermissions";
	
	public static final String CIBPDF_PROP_PERMISSION_ASSEMBLE = "PdfPermissionAssemble";
	
	public static final String CIBPDF_PROP_PERMISSION_MODIFY = "PdfPermissionModify";
	
	public static final String CIBPDF_PROP_PERMISSION_PRINT = "PdfPermissionPrint";
	
	public static final String CIBPDF_PROP_PERMISSION_COPY = "PdfPermissionCopy";
	
	public static final String CIBPDF_PROP_PERMISSION_MODIFY_ANNOTATIONS = "PdfPermissionModifyAnnotations";
	
	public static final String CIBPDF_PROP_PERMISSION_FILL_FORM_FIELDS = "PdfPermissionFillFormFields";
	
	public static final String CIBPDF_PROP_PERMISSION_CONTENT_ACCESS = "PdfPermissionContentAccess";

	public static final String CIBPDF_PROP_PREFIXDELIMITER = "PrefixDelimiter";

	/**
	 * "PrintCommentList" is a prefix of the Empty and Types keys that follow, so the three are
	 * distinct but share a startsWith match.
	 */
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST = "PrintCommentList";

	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_EMPTY = "PrintCommentListEmpty";
	
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_TYPES = "PrintCommentListTypes";

	public static final String CIBPDF_PROP_PRINT_FONTCLEANUP_INTERVAL = "PdfPrintFontCleanupInterval";

	public static final String CIBPDF_PROP_PRINT_TIMEOUT = "PdfPrintTimeout";

	/**
	 * The two redact overlap keys differ only in Height and Width. By name they take a percentage,
	 * and both differ from CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS, "ApplyRedactAnnotations".
	 */
	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_HEIGHT_OVERLAP_PERCENT = "RedactAnnotationCharHeightOverlapPercent";

	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_WIDTH_OVERLAP_PERCENT = "RedactAnnotationCharWidthOverlapPercent";
	
	public static final String CIBPDF_PROP_REGENERATEXMP = "RegenerateXMP";

	/**
	 * "Region" is a prefix of the three keys after it, RegionTemplate, RegionTemplateOutput and
	 * RegionThreshold. "RegionTemplate" is also CIBOCR_PROP_OCR_REGIONTEMPLATE's string.
	 */
	public static final String CIBPDF_PROP_REGION = "Region";

	public static final String CIBPDF_PROP_REGION_TEMPLATE = "RegionTemplate";

	public static final String CIBPDF_PROP_REGION_TEMPLATE_OUTPUT = "RegionTemplateOutput";

	public static final String CIBPDF_PROP_REGION_THRESHOLD = "RegionThreshold";

	/**
	 * RemovePdfSignatures is a prefix of RemovePdfSignaturesKeepAppearance. The constant names end
	 * in SIGNATURE without the s that both strings carry.
	 */
	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE = "RemovePdfSignatures";

	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE = "RemovePdfSignaturesKeepAppearance";

	public static final String CIBPDF_PROP_REQUESTED_PAGES_OUTPUT = "RequestedPages";

	public static final String CIBPDF_PROP_RESOLUTIONTHRESHOLD = "ResolutionThreshold";

	/**
	 * RenderingEngine sits with the CIBPDF_OPT_RE_ values, whose default, "WinGDI", is also the
	 * RE_WINGDI option. CIBPDF_PROP_USEWINGDI further down is a separate key with its own "1"
	 * default.
	 */
	public static final String CIBPDF_PROP_RENDERINGENGINE = "RenderingEngine";

	/**
	 * The search keys all begin with "PdfSearch". PdfSearchResult is a prefix of
	 * PdfSearchResultContext, and PdfSearchContext is a third, distinct key.
	 */
	public static final String CIBPDF_PROP_SEARCHCONTEXT = "PdfSearchContext";
	
	public static final String CIBPDF_PROP_SEARCHFONT = "PdfSearchFont";

	public static final String CIBPDF_PROP_SEARCHRESULT = "PdfSearchResult";

	public static final String CIBPDF_PROP_SEARCHRESULT_CONTEXT = "PdfSearchResultContext";
	
	public static final String CIBPDF_PROP_SEARCHTEXT = "PdfSearchText";
	
	// 0: case sensitive, 1 case insensitive and 2 try case sensitive, then case insensitive.
	public static final String CIBPDF_PROP_SEARCH_IGNORECASE = "PdfSearchIgnoreCase";

	public static final String CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING = "FontsEmbeddedList";

	public static final String CIBPDF_PROP_SELECTEDFONTS_FORNOTEMBEDDING = "FontsNotEmbeddedList";

	// Signature verification
	// Set path to mutiple locations as Windows list. UTF-8 encoded certificates in DER or PEM form are recognized automatically
	public static final String CIBPDF_PROP_SIGNATURE_TRUSTED_CERTIFICATES_DIRECTORY = "TrustedCertificatesDirectory";
	
	// Result of signature verification
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_CHAIN_IS_VALID = "SignedDocument.CertificateChainIsValid"; 
	/**
	 * The SignedDocument keys carry a dot in the middle and are complete keys, not prefixes.
	 * startsWith("SignedDocument.") matches all six result keys here and below.
	 */
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_IS_TRUSTED = "SignedDocument.CertificateIsTrusted"; 
	// Not revoked means OCSP server response ocurred and that was negative. Not_Fulfilled otherwise.
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_NOT_REVOKED = "SignedDocument.CertificateNotRevoked"; 
	/**
	 * The two signed document option values are lower-case with a space, "no signature" and "not
	 * implemented", unlike the CamelCase options elsewhere. equals must match that exact text.
	 */
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NO_SIGNATURE = "no signature"; 
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NOT_IMPLEMENTED = "not implemented"; 

  // Property key strings for signed documents, signing, SVG, text, UTF-8 field
  // handling and ZUGFeRD, plus numeric error code constants.
	/* Property Strings */
	String   CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_DOCUMENT_SIGNATURE_DATE_IS_VALID = "SignedDocument.DocumentSignatureDateIsValid";
	String   CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_IS_UNMODIFIED                    = "SignedDocument.DocumentIsUnmodified";
	String   CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_MODIFICATIONS_ARE_ALLOWED       = "SignedDocument.DocumentModificationsAreAllowed";
	/**
	 * SignPdf.DocMDP and SignPdf.Lock extend "SignPdf", the value of CIBPDF_PROP_SIGN_PDF, with a
	 * dot. The DocMDP option strings "1", "2" and "3" appear below under CIPPDF_OPT_SIGNPDF_DOCMDP
	 * names.
	 */
	String   CIBPDF_PROP_SIGN_DOCMDP                                 = "SignPdf.DocMDP";
	String   CIBPDF_PROP_SIGN_LOCK                                   = "SignPdf.Lock";
	String   CIBPDF_PROP_SIGN_PDF                                    = "SignPdf";
	String   CIBPDF_PROP_SKIP_FORMFIELD_CONTENT                      = "SkipFormfieldContent";
	String   CIBPDF_PROP_SKIP_PAGE_XMP_CHECK                         = "SkipPageXmpCheck";
	String   CIBPDF_PROP_SPLIT_PAGES                                 = "SplitPages";
	/**
	 * "StartPage" pairs by name with CIBPDF_PROP_USE_START_PAGE, "UseStartPage", which is a
	 * different key.
	 */
	String   CIBPDF_PROP_START_PAGE                                  = "StartPage";
	String   CIBPDF_PROP_SVG_BASE_URL                                = "SvgBaseUrl";
	String   CIBPDF_PROP_SVG_IMAGE_BOUNDS                            = "SvgImageBounds";
	String   CIBPDF_PROP_TABLEMODE                                   = "TableMode";
	String   CIBPDF_PROP_TESTFILEID                                  = "TestFileId";
	String   CIBPDF_PROP_TEXT_FORMATTING_OPTIONS                     = "TextFormattingOptions";
	String   CIBPDF_PROP_TEXT_LAYER_INFO                             = "TextLayerInfo";
	String   CIBPDF_PROP_TEXT_SELECTION_FILTER                       = "TextSelectionFilter";
	String   CIBPDF_PROP_THREADS                                     = "Threads";
	String   CIBPDF_PROP_USECOLORPROFILEFORCMYK                      = "UseColorProfileForCMYK";
	String   CIBPDF_PROP_USERPASSWORD_PRESENT                        = "PdfUserPasswordPresent";
	/**
	 * "UseWinGDI" has its default beside it as the String "1", not the int 1.
	 * Integer.parseInt(CIBPDF_PROP_USEWINGDI_DEFAULT) gives 1.
	 */
	String   CIBPDF_PROP_USEWINGDI                                   = "UseWinGDI";
	    String   CIBPDF_PROP_USEWINGDI_DEFAULT                       = "1";
	String   CIBPDF_PROP_USE_DIGITALSIGNATURE_WIDGETS                = "UseDigitalSignatureWidgets";
	String   CIBPDF_PROP_USE_HYPERLINK_RECOGNITION                   = "UseHyperlinkRecognition";
	String   CIBPDF_PROP_USE_IMAGE_WRITER                            = "UseImageWriter";
	String   CIBPDF_PROP_USE_START_PAGE                              = "UseStartPage";
	String   CIBPDF_PROP_USE_SVG_EXTERNAL_IMAGES                     = "UseSvgExternalImages";
	/**
	 * Each UTF8 key repeats the text of the plain FIELD key of the same name after a
	 * three-character prefix, and the dot or no dot at the end matches the plain key. These
	 * literals hold non-ASCII characters written directly in the source, so their runtime value
	 * depends on the source encoding javac is told to use.
	 */
	String   CIBPDF_PROP_UTF8_FIELDCAPTIONS                          = "ï»¿FieldCaptions.";
	String   CIBPDF_PROP_UTF8_FIELDDEFAULTVALUE                      = "ï»¿FieldDefaultValue.";
	String   CIBPDF_PROP_UTF8_FIELDDIMENSIONS                        = "ï»¿FieldDimensions.";
	String   CIBPDF_PROP_UTF8_FIELDFLAGS                             = "ï»¿FieldFlags.";
	String   CIBPDF_PROP_UTF8_FIELDFONT                              = "ï»¿FieldFont.";
	/**
	 * Like CIBPDF_PROP_FIELDNAMES, this UTF8 form ends without a dot, while the other UTF8 field
	 * keys around it end with one.
	 */
	String   CIBPDF_PROP_UTF8_FIELDNAMES                             = "ï»¿FieldNames";
	String   CIBPDF_PROP_UTF8_FIELDOPTIONS                           = "ï»¿FieldOptions.";
	String   CIBPDF_PROP_UTF8_FIELDORDER                             = "ï»¿FieldOrder.";
	String   CIBPDF_PROP_UTF8_FIELDSTATES                            = "ï»¿FieldStates.";
	String   CIBPDF_PROP_UTF8_FIELDTYPE                              = "ï»¿FieldType.";
	String   CIBPDF_PROP_UTF8_FIELDVALUE                             = "ï»¿FieldValue.";
	String   CIBPDF_PROP_UTF8_PAGEFIELDNAMES                         = "ï»¿PageFieldNames.";
	/**
	 * "UseJbig2Compression" is also the value of CIBPR_PROP_USE_JBIG2_COMPRESSION. This constant's
	 * mixed-case name differs from the upper-case naming around it, but the string is the same
	 * key.
	 */
	String   CIBPDF_PROP_UseJbig2Compression                         = "UseJbig2Compression";
	String   CIBPDF_PROP_WRITETOUNICODEOBJECT                        = "WriteToUnicodeObject";
	String   CIBPDF_PROP_WRITE_METAFILE_IMAGE                        = "WriteMetafileImage";
	String   CIBPDF_PROP_XFDF_IGNORE_PAGE_ROTATION                   = "XfdfIgnorePageRotation";
	String   CIBPDF_PROP_ZUGFERD_DESCRIPTION                         = "ZUGFeRDXmlDescription";
	String   CIBPDF_PROP_ZUGFERD_DOCHECK                             = "ZUGFeRDXmlDoCheck";
	String   CIBPDF_PROP_ZUGFERD_SCHEMA                              = "ZUGFeRDXmlSchema";
	String   CIBPDF_PROP_ZUGFERD_XML                                 = "ZUGFeRDXml";
	String   CIBPDF_PROP_ZUGFERD_XML_DATA                            = "ZUGFeRDXmlData";
	/**
	 * "PngCompressLevel" is the only PNG key here. CIBWEBP_PROP_QUALITY and
	 * CIBTIFF_PROP_JPEGQUALITY are separate keys for other formats.
	 */
	String   CIBPNG_PROP_COMPRESSLEVEL                               = "PngCompressLevel";


/* Error codes */

	int          CIBPRT_ERROR_ACCESSINPUTFILE                                     = 15;
	/**
	 * From here the print codes are declared with no modifiers at all. Inside an interface, every
	 * field is still public, static and final. The codes are listed alphabetically, and their
	 * values range from -2 to 10000, so their order says nothing about their numbers.
	 */
	int          CIBPRT_ERROR_AFILE                                               = 121;
	int          CIBPRT_ERROR_ASSERT                                              = 85;
	int          CIBPRT_ERROR_BARCODEENCODINGFAILED                               = 279;
	int          CIBPRT_ERROR_BITMAPCOMPRESSION                                   = 57;
	int          CIBPRT_ERROR_BITMAPOS22X                                         = 78;
	int          CIBPRT_ERROR_BITMAPRLE48                                         = 79;
	int          CIBPRT_ERROR_BOOKMARKNOTFOUND                                    = 24;
	int          CIBPRT_ERROR_BUFFERTOOSMALL                                      = 47;
	int          CIBPRT_ERROR_CELL_CONTENTS_CUT                                   = 261;
	int          CIBPRT_ERROR_CERTIFICATE_DATE_INVALID                            = 274;
	int          CIBPRT_ERROR_CERTIFICATE_FILE_NOT_FOUND                          = 271;
	int          CIBPRT_ERROR_CERTIFICATE_FILE_WRONG_FORMAT                       = 272;
	/**
	 * CHECKMASK_VIOLATION, 255, and FONTMASK_VIOLATION, 256, sit by name with COMOD_PROP_CHECKMASK
	 * and COMOD_PROP_FONTMASK and their stop and draw keys.
	 */
	int          CIBPRT_ERROR_CHECKMASK_VIOLATION                                 = 255;
	int          CIBPRT_ERROR_CIBRENDERER_NODLL                                   = 281;
	int          CIBPRT_ERROR_COMBINE_HEADER_FOOTER                               = 266;
	int          CIBPRT_ERROR_CONTENTS_CUT                                        = 277;
	int          CIBPRT_ERROR_CONVERT_TO_PDFA_UNSUPPORTED                         = 276;
	int          CIBPRT_ERROR_CREATEFONT                                          = 92;
	int          CIBPRT_ERROR_CUPSFUNCTIONFAILED                                  = 254;
	int          CIBPRT_ERROR_CUPSNOTFOUND                                        = 253;
	int          CIBPRT_ERROR_DATAEXTRACT                                         = 283;
	int          CIBPRT_ERROR_DELETEFILE                                          = 120;
	int          CIBPRT_ERROR_DIRECTORY                                           = 118;
	int          CIBPRT_ERROR_DISKSPOOLER                                         = 87;
	int          CIBPRT_ERROR_DLLEXPIRED                                          = 95;
	int          CIBPRT_ERROR_DRIVERVALUE                                         = 96;
	int          CIBPRT_ERROR_DUPLEXPRINT                                         = 97;
	int          CIBPRT_ERROR_DUPLICATED_BOOKMARK                                 = 145;
	int          CIBPRT_ERROR_DURING_MOVE_STRING_DATA                             = 260;
	int          CIBPRT_ERROR_EMPTYBARCODEVALUE                                   = 199;
	int          CIBPRT_ERROR_EOF                                                 = 86;
	int          CIBPRT_ERROR_EPDF                                                = 70;
	int          CIBPRT_ERROR_EPDFINFO                                            = 69;
	int          CIBPRT_ERROR_ERRORFILE                                           = 4;
	int          CIBPRT_ERROR_EXCEPTION                                           = 198;
	int          CIBPRT_ERROR_FALSERTFFORMAT                                      = 7;
	int          CIBPRT_ERROR_FALSE_PRINTERNAME                                   = 1;
	int          CIBPRT_ERROR_FONTCHARWIDTH                                       = 66;
	int          CIBPRT_ERROR_FONTEMBEDDINGFAILED                                 = 34;
	int          CIBPRT_ERROR_FONTHANDLE                                          = 98;
	int          CIBPRT_ERROR_FONTMAPPING                                         = 51;
	int          CIBPRT_ERROR_FONTMASK_VIOLATION                                  = 256;
	int          CIBPRT_ERROR_FONTSAVAIL                                          = 48;
	int          CIBPRT_ERROR_FONTS_REPLACED                                      = 278;
	int          CIBPRT_ERROR_FONT_NOT_EMBEDDABLE                                 = 144;
	int          CIBPRT_ERROR_FORMAT_NOTPRINTABLE                                 = 194;
	int          CIBPRT_ERROR_FORMFEED_NONE                                       = 74;
	int          CIBPRT_ERROR_FREEWARE                                            = 107;
	int          CIBPRT_ERROR_GENERAL_PDF_SIGNATURE_ERROR                         = 269;
	int          CIBPRT_ERROR_GLOBALOBJECT                                        = 101;
	int          CIBPRT_ERROR_GRAFICFORMAT                                        = 56;
	int          CIBPRT_ERROR_GRAFIKMEMORY                                        = 10;
	int          CIBPRT_ERROR_GRAFIKNOTSUPPORTED                                  = 64;
	int          CIBPRT_ERROR_GRAPHICDOWNLOAD                                     = 125;
	int          CIBPRT_ERROR_HANDLEINPUTFILE                                     = 16;
	int          CIBPRT_ERROR_HCINFOFORMAT                                        = 36;
	int          CIBPRT_ERROR_HEADFOOTINHEADFOOT                                  = 77;
	int          CIBPRT_ERROR_HIDDENPAR                                           = 250;
	int          CIBPRT_ERROR_HIDDEN_ENDREC                                       = 114;
	int          CIBPRT_ERROR_HTMLGRAFICS                                         = 73;
	int          CIBPRT_ERROR_HTML_AREA_HEADER_FOOTER                             = 263;
	int          CIBPRT_ERROR_INCLUDE_TABLEINTABLE                                = 201;
	int          CIBPRT_ERROR_INCTEXTHEADFOOT                                     = 20;
	int          CIBPRT_ERROR_INCTEXTMAINFILE                                     = 21;
	int          CIBPRT_ERROR_INCTEXTTABLEINTABLE                                 = 22;
	int          CIBPRT_ERROR_INCTEXTUNSUPPORTEDCHUNK                             = 23;
	int          CIBPRT_ERROR_INPUTFILEEMPTY                                      = 5;
	int          CIBPRT_ERROR_INTBL                                               = 37;
	int          CIBPRT_ERROR_INTERNALPROGRAMERROR                                = 28;
	int          CIBPRT_ERROR_INVALIDARGUMENT                                     = 29;
	int          CIBPRT_ERROR_INVALIDFONTINDEX                                    = 75;
	int          CIBPRT_ERROR_INVALIDFONTORGRAPHICSIZE                            = 14;
	int          CIBPRT_ERROR_INVALIDHANDLE                                       = 116;
	int          CIBPRT_ERROR_INVALIDHDC                                          = 40;
	int          CIBPRT_ERROR_INVALIDHEX                                          = 83;
	int          CIBPRT_ERROR_INVALIDPCLHEADFOOTSIZE                              = 127;
	int          CIBPRT_ERROR_INVALIDPORT                                         = 104;
	int          CIBPRT_ERROR_INVALIDRESOLUTION                                   = 126;
	int          CIBPRT_ERROR_INVALID_CLIPBOARDVALUE                              = 200;
	int          CIBPRT_ERROR_INVALID_PPDFILE                                     = 19;
	int          CIBPRT_ERROR_INVALID_WINDOWSIZE                                  = 124;
	int          CIBPRT_ERROR_KEYWORDLEN                                          = 8;
	int          CIBPRT_ERROR_LICENSEDATA_INCOMPLETE                              = 26;
	int          CIBPRT_ERROR_LINETOOLONG                                         = 25;
	int          CIBPRT_ERROR_LOGPIXEL                                            = 32;
	int          CIBPRT_ERROR_MAPI32DLL                                           = 60;
	int          CIBPRT_ERROR_MAPIFUNCTION                                        = 61;
	int          CIBPRT_ERROR_MAPILOGONMAIL                                       = 67;
	int          CIBPRT_ERROR_MAPIMAILRECIPIENT                                   = 63;
	int          CIBPRT_ERROR_MAPISENDMAIL                                        = 62;
	int          CIBPRT_ERROR_MAPI_WIN32_BASE                                     = 150;
	int          CIBPRT_ERROR_MAPI_WIN32_RESERVED                                 = 180;
	int          CIBPRT_ERROR_MEMORYOUTPUT                                        = 196;
	int          CIBPRT_ERROR_MEMORYSPOOLER                                       = 89;
	int          CIBPRT_ERROR_MISSINGELECTRONICSIGNATURE                          = 105;
	int          CIBPRT_ERROR_NESTED_RECAREA                                      = 113;
	int          CIBPRT_ERROR_NESTED_TABLES                                       = 191;
	int          CIBPRT_ERROR_NESTED_TABLES_IN_TABLEHEADER                        = 275;
	int          CIBPRT_ERROR_NESTED_TABLES_REPEATHEADER                          = 147;
	int          CIBPRT_ERROR_NOACCESSTOIMPORTFILE                                = 54;
	int          CIBPRT_ERROR_NOACCESSTOMETFILE                                   = 6;
	int          CIBPRT_ERROR_NODOCUMENTLOADED                                    = 115;
	int          CIBPRT_ERROR_NOHAB                                               = 41;
	int          CIBPRT_ERROR_NOINCLUDEFILE                                       = 12;
	int          CIBPRT_ERROR_NOINPUTFILE                                         = 9;
	int          CIBPRT_ERROR_NOLICENSE                                           = 122;
	/**
	 * This code shares the value 10 with CIBPRT_ERROR_GRAFIKMEMORY. A returned 10 matches both
	 * names, and a switch over these codes can hold only one of them as a case label.
	 */
	int          CIBPRT_ERROR_NOMEMORY                                            = 10;
	int          CIBPRT_ERROR_NOOUTPUTFILE                                        = 109;
	int          CIBPRT_ERROR_NOPS                                                = 42;
	int          CIBPRT_ERROR_NOQUEUEINFO                                         = 43;
	int          CIBPRT_ERROR_NORMALCHAR                                          = 91;
	int          CIBPRT_ERROR_NOTDEF_GLYPHS                                       = 280;
	int          CIBPRT_ERROR_NOTIMPLEMENTED                                      = 11;
	int          CIBPRT_ERROR_NOTSUPPORTEDTECHNOLOGY                              = 46;
	int          CIBPRT_ERROR_NO_DOCUMENT_LOADED                                  = 119;
	int          CIBPRT_ERROR_NO_FONTWORKSPACE                                    = 52;
	int          CIBPRT_ERROR_NO_INPUT_FOR_PRINTBRACKET                           = 265;
	int          CIBPRT_ERROR_NO_PPDFILE                                          = 44;
	int          CIBPRT_ERROR_NO_PRINTBRACKET_TO_CLOSE_OR_CANCEL                  = 264;
	int          CIBPRT_ERROR_OPENSSL_DLL_NOT_FOUND                               = 270;
	int          CIBPRT_ERROR_OPEN_PPDFILE                                        = 190;
	int          CIBPRT_ERROR_OPTIMIZESCALINGDOWN                                 = 110;
	int          CIBPRT_ERROR_OPTIONNAME                                          = 99;
	int          CIBPRT_ERROR_OPTIONVALUE                                         = 100;
	int          CIBPRT_ERROR_OUTPUTDEVICE                                        = 30;
	int          CIBPRT_ERROR_OUTPUTFORMATMISSING                                 = 186;
	int          CIBPRT_ERROR_PCLGRAFICS                                          = 72;
	int          CIBPRT_ERROR_PCL_GETFONTTABLEGLYPH                               = 202;
	int          CIBPRT_ERROR_PDF24GRAFIC                                         = 59;
	int          CIBPRT_ERROR_PDFCOORDINATESOUTOFRANGE                            = 49;
	int          CIBPRT_ERROR_PDFGETFONTDATA                                      = 35;
	int          CIBPRT_ERROR_PDFGETTTFINFO                                       = 192;
	int          CIBPRT_ERROR_PDFGRAFICS                                          = 58;
	int          CIBPRT_ERROR_PDF_INCLUDEHEADERFOOTER                             = 205;
	int          CIBPRT_ERROR_PDF_INCLUDESHAPE                                    = 204;
	int          CIBPRT_ERROR_PDF_INCLUDETABLE                                    = 203;
	int          CIBPRT_ERROR_PDF_INCLUDEUNKNOWN                                  = 206;
	int          CIBPRT_ERROR_PHYSICALCAPS                                        = 50;
	int          CIBPRT_ERROR_PPDFILE                                             = 18;
	int          CIBPRT_ERROR_PRINTDLGEX_NOT_AVAILABLE                            = 76;
	int          CIBPRT_ERROR_PRINTERNAME                                         = 94;
	int          CIBPRT_ERROR_PRINTERSTREAM                                       = 93;
	int          CIBPRT_ERROR_PRINTFLD_CNVORDER                                   = 148;
	int          CIBPRT_ERROR_PRINTMANSPOOLER                                     = 90;
	int          CIBPRT_ERROR_PRINTSERVER_ACCESS_DENIED                           = 197;
	int          CIBPRT_ERROR_PROPNOTREADABLE                                     = 2;
	int          CIBPRT_ERROR_PROPNOTWRITEABLE                                    = 3;
	int          CIBPRT_ERROR_PSFONTTYPE                                          = 106;
	int          CIBPRT_ERROR_PSGRAFICS                                           = 71;
	int          CIBPRT_ERROR_RECURSION_INCTEXT                                   = 149;
	int          CIBPRT_ERROR_REC_CUT                                             = 262;
	int          CIBPRT_ERROR_RESOURCE_ENGLISH                                    = 10000;
	int          CIBPRT_ERROR_RESOURCE_GERMAN                                     = 0;
	int          CIBPRT_ERROR_RTFCOLUMN                                           = 53;
	int          CIBPRT_ERROR_RTFTABLE                                            = 84;
	int          CIBPRT_ERROR_RTLFONT_MISSING_NATIONAL_DIGITS                     = 252;
	int          CIBPRT_ERROR_RTLFONT_MISSING_WORKSPACE                           = 251;
	int          CIBPRT_ERROR_SETUPPRINTDLG_NOT_AVAILABLE                         = 187;
	int          CIBPRT_ERROR_SHAPE_IN_SHAPE                                      = 193;
	int          CIBPRT_ERROR_SHAREWARE                                           = 108;
	int          CIBPRT_ERROR_SIGBUS                                              = 138;
	int          CIBPRT_ERROR_SIGCLK                                              = 142;
	int          CIBPRT_ERROR_SIGEMT                                              = 135;
	int          CIBPRT_ERROR_SIGFPT                                              = 136;
	/**
	 * The SIG codes fill 129 to 143 without a gap. In value order they run HUP, INT, QUIT, INS,
	 * TRC, IOT, EMT, FPT, KIL, BUS, SEG, SYS, PIPE, CLK and TRM, while the source lists them
	 * alphabetically.
	 */
	int          CIBPRT_ERROR_SIGHUP                                              = 129;
	int          CIBPRT_ERROR_SIGINS                                              = 132;
	int          CIBPRT_ERROR_SIGINT                                              = 130;
	int          CIBPRT_ERROR_SIGIOT                                              = 134;
	int          CIBPRT_ERROR_SIGKIL                                              = 137;
	int          CIBPRT_ERROR_SIGN_HEADERFOOTER_ERROR                             = 189;
	int          CIBPRT_ERROR_SIGPIPE                                             = 141;
	int          CIBPRT_ERROR_SIGQUIT                                             = 131;
	int          CIBPRT_ERROR_SIGSEG                                              = 139;
	int          CIBPRT_ERROR_SIGSYS                                              = 140;
	int          CIBPRT_ERROR_SIGTRC                                              = 133;
	int          CIBPRT_ERROR_SIGTRM                                              = 143;
	int          CIBPRT_ERROR_SIMILARITY_DLL                                      = 284;
	int          CIBPRT_ERROR_SIMILARITY_FUNCTIONS                                = 285;
	int          CIBPRT_ERROR_SOCKETERROR                                         = 128;
	int          CIBPRT_ERROR_SPOOLER                                             = 88;
	int          CIBPRT_ERROR_STACKOVERFLOW                                       = 81;
	int          CIBPRT_ERROR_STACKUNDERFLOW                                      = 82;
	int          CIBPRT_ERROR_STANDARDPRINTER                                     = 13;
	/**
	 * This code is negative, as is USERBREAK at -1. A check that treats only positive values as
	 * failures, or that tests code > 0, passes over both.
	 */
	int          CIBPRT_ERROR_STARTOFRTF                                          = -2;
	int          CIBPRT_ERROR_STDPRINTDLG_NOT_AVAILABLE                           = 31;
	int          CIBPRT_ERROR_TABLEFORMAT                                         = 39;
	int          CIBPRT_ERROR_TESTLICENSE_LIMITED                                 = 33;
	int          CIBPRT_ERROR_THREADHEAP                                          = 102;
	int          CIBPRT_ERROR_TIFF_COMPR_2COLORS_MISMATCH                         = 185;
	int          CIBPRT_ERROR_TIFF_GENERAL                                        = 181;
	int          CIBPRT_ERROR_TIFF_INVALID_COLORDEPTH                             = 182;
	int          CIBPRT_ERROR_TIFF_JPEG_COLORS_MISMATCH                           = 184;
	int          CIBPRT_ERROR_TIFF_LZW_NOT_SUPPORTED                              = 183;
	int          CIBPRT_ERROR_TOMANYOPENFILES                                     = 55;
	int          CIBPRT_ERROR_TRACE                                               = 17;
	int          CIBPRT_ERROR_TROWD                                               = 38;
	int          CIBPRT_ERROR_TYPE1_GENERAL                                       = 195;
	int          CIBPRT_ERROR_UNKNOWNFILEFORMAT                                   = 65;
	int          CIBPRT_ERROR_UNKNOWN_PRINTERLOCALISATION                         = 45;
	int          CIBPRT_ERROR_UNMATCHEDBRACE                                      = 80;
	int          CIBPRT_ERROR_UNMATCHED_BEGINREC                                  = 111;
	int          CIBPRT_ERROR_UNMATCHED_ENDREC                                    = 112;
	int          CIBPRT_ERROR_UNSUPPORTED_CIBPRPRINT                              = 282;
	int          CIBPRT_ERROR_UNSUPPORTED_MEMORYOUTPUT                            = 267;
	int          CIBPRT_ERROR_UNSUPPORTED_OUTPUTFORMAT                            = 286;
	int          CIBPRT_ERROR_UNSUPPORTED_WIDGETANNOTAPPEARANCE                   = 268;
	int          CIBPRT_ERROR_UNTABLEMATCHED_ENDREC                               = 123;
	int          CIBPRT_ERROR_USERBREAK                                           = -1;
	/**
	 * USERBREAK2 is 1000, far above the rest of the print block, whose other values stay at or
	 * below 286 apart from RESOURCE_ENGLISH at 10000.
	 */
	int          CIBPRT_ERROR_USERBREAK2                                          = 1000;
	int          CIBPRT_ERROR_WINDOWSERROR                                        = 27;
	int          CIBPRT_ERROR_WININETMISSING                                      = 117;
	int          CIBPRT_ERROR_WRONGGRAFIKDATA                                     = 68;

  /**
   * These last print entries use explicit static final without public. In an interface they are
   * public all the same, so dropping or adding the keyword changes nothing for callers.
   */
  static final int CIBPRT_ERROR_ZLIBCOMPRESSION = 103;

  static final int CIBPRT_ERROR_XML_PARSER = 188;

  static final int CIBPRT_ERROR_WRONG_CERTIFICATE_PASSWORD = 273;

  static final String CIBPRT_PROP_USE_OLD_FLUSH = "UseOldFlush";

  static final String CIBPRT_SET_INTERNAL_TO_OUTPUT_RESOLUTION = "SetInternalToOutputResolution";

  static final String CIBPRT_USE_GRAPHIC_DIMENSIONS = "UseGraphicDimensions";

  /**
   * The divider is a char, not a String. "Graphics" + ';' + "no-profile" builds
   * "Graphics;no-profile" because a String operand comes first. By contrast, ';' + ';' is int
   * arithmetic and gives 118, since ';' is 59.
   */
  static final char CIBPR_OPT_ANALYSE_OPTIONDIVIDER = ';';

  static final String CIBPR_OPT_ANALYSE_OPTION_GRAPHICS = "Graphics";

  static final String CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE = "no-profile";

  static final String CIBPR_OPT_ANALYSE_OPTION_XXXXX = "Next";

  /**
   * The bin option values all begin with "Bin", so startsWith("Bin") picks out all nine, and each
   * is a distinct string.
   */
  static final String CIBPR_OPT_BIN_DEFAULT = "BinDefault";

  static final String CIBPR_OPT_BIN_ENVELOPE = "BinEnvelope";

  static final String CIBPR_OPT_BIN_LARGECAPACITY = "BinLargeCapacity";

  static final String CIBPR_OPT_BIN_LOWER = "BinLower";

  static final String CIBPR_OPT_BIN_MANUAL = "BinManual";

  static final String CIBPR_OPT_BIN_MIDDLE = "BinMiddle";

  static final String CIBPR_OPT_BIN_ONLYONE = "BinOnlyOne";

  static final String CIBPR_OPT_BIN_TRAY5 = "BinTray5";

  static final String CIBPR_OPT_BIN_UPPER = "BinUpper";

  /**
   * The duplex options share the "Duplex" stem, while the simplex value, "SimplexPrint", stands
   * apart.
   */
  static final String CIBPR_OPT_DUPLEX_DEFAULT = "DuplexDefault";

  static final String CIBPR_OPT_DUPLEX_PRINT_LONG = "DuplexPrintLong";

  static final String CIBPR_OPT_DUPLEX_PRINT_SHORT = "DuplexPrintShort";

  /**
   * EvenAndOdd, EvenOnly and OddOnly form the even and odd choice by name. CIBPR_PROP_EVEN_ODD,
   * "EvenOdd", is a key and equals none of them.
   */
  static final String CIBPR_OPT_EVEN_AND_ODD = "EvenAndOdd";

  static final String CIBPR_OPT_EVEN_ONLY = "EvenOnly";

  /**
   * "Always", "Auto" and "None" are hyphenation values. "Auto" is also the same interned string as
   * CIBPR_OPT_PRINTMODE_AUTO, and "None" is shared as noted further up.
   */
  static final String CIBPR_OPT_HYPHENATION_ALWAYS = "Always";

  static final String CIBPR_OPT_HYPHENATION_AUTO = "Auto";

  static final String CIBPR_OPT_HYPHENATION_NONE = "None";

  static final String CIBPR_OPT_ODD_ONLY = "OddOnly";

  /**
   * The print modes are "Auto", "GDI", "PCL" and "Postscript". Only "Postscript" is mixed case, so
   * equals("PostScript") with a capital S does not match it.
   */
  static final String CIBPR_OPT_PRINTMODE_AUTO = "Auto";

  static final String CIBPR_OPT_PRINTMODE_GDI = "GDI";

  static final String CIBPR_OPT_PRINTMODE_PCL = "PCL";

  static final String CIBPR_OPT_PRINTMODE_POSTSCRIPT = "Postscript";

  static final String CIBPR_OPT_SIMPLEX_PRINT = "SimplexPrint";

  /**
   * Each CALLBACK key has a POINTER sibling whose string adds "Pointer". The exception is
   * CIBPR_PROP_CIBVIEW_CALLBACK_POINTER, whose value is "CallbackPointer" rather than
   * "ViewCallbackPointer".
   */
  static final String CIBPR_PROP_ABORTDOC_CALLBACK = "AbortDocCallback";

  static final String CIBPR_PROP_ABORTDOC_CALLBACK_POINTER = "AbortDocCallbackPointer";

  static final String CIBPR_PROP_ABORT_DLG = "AbortDlg";

  static final String CIBPR_PROP_ACT_FONTSIZE = "ActFontSize";

  static final String CIBPR_PROP_ALLOW_CUT_TABLE_CELLS = "AllowCutTableCells";

  static final String CIBPR_PROP_ANALYSE_OPTIONS = "AnalyseOptions";

  static final String CIBPR_PROP_ANALYZENONPRINTABLEPARAGRAPH = "AnalyzeNonPrintableParagraph";

  static final String CIBPR_PROP_ANALYZERCALLBACK = "FieldAnalyzeCallback";

  static final String CIBPR_PROP_ANALYZERCALLBACK_POINTER = "FieldAnalyzeCallbackPointer";

  static final String CIBPR_PROP_ANALYZIS_FILENAME = "AnalysisFilename";

  static final String CIBPR_PROP_BACKGROUND_CALLBACK = "BackgroundCallback";

  static final String CIBPR_PROP_BACKGROUND_CALLBACK_POINTER = "BackgroundCallbackPointer";

  static final String CIBPR_PROP_BINMAP = "BinMap";

  static final String CIBPR_PROP_BLOCK_SIZE = "BlockSize";

  static final String CIBPR_PROP_BOOKMARK_SECTION = "BookmarkSection";

  static final String CIBPR_PROP_CHECK_HTML_AND_PRINT_BRACES = "CheckHtmlAndPrintBraces";

  static final String CIBPR_PROP_CIBSIGNINFO_CALLBACK = "SignInfoCallback";

  static final String CIBPR_PROP_CIBSIGNINFO_CALLBACK_POINTER = "SignInfoCallbackPointer";

  static final String CIBPR_PROP_CIBSIGN_CALLBACK = "SignCallback";

  static final String CIBPR_PROP_CIBSIGN_CALLBACK_POINTER = "SignCallbackPointer";

  static final String CIBPR_PROP_CIBVIEW_CALLBACK = "ViewCallback";

  /**
   * Here the name follows the CALLBACK_POINTER pattern, but the string, "CallbackPointer", does
   * not start with "ViewCallback" like its sibling's. Text typed by hand must use the quoted
   * value.
   */
  static final String CIBPR_PROP_CIBVIEW_CALLBACK_POINTER = "CallbackPointer";

  static final String CIBPR_PROP_COUNT_EVEN_ODD_EMPTY_PAGES_FOR_SECTION_PAGES = "CountEvenOddEmptyPagesForSectionPages";

  static final String CIBPR_PROP_DEFAULTFONT = "DefaultFont";

  static final String CIBPR_PROP_DEFAULTFONT_POINTSIZE = "DefaultFontSize";

  static final String CIBPR_PROP_DEFAULT_LANGUAGE = "DefaultLanguage";

  static final String CIBPR_PROP_DEFAULT_PRINTER = "DefaultPrinter";

  /**
   * The DeviceCapability keys carry a dot in the middle and are complete keys.
   * startsWith("DeviceCapability.") picks out all eighteen here.
   */
  static final String CIBPR_PROP_DEVICECAPABILITY_DRIVERVERSION = "DeviceCapability.DriverVersion";

  static final String CIBPR_PROP_DEVICECAPABILITY_DUPLEXAVAILABLE = "DeviceCapability.DuplexAvailable";

  static final String CIBPR_PROP_DEVICECAPABILITY_DUPLEXDEFAULT = "DeviceCapability.DuplexDefault";

  static final String CIBPR_PROP_DEVICECAPABILITY_HORZRES = "DeviceCapability.HorzRes";

  static final String CIBPR_PROP_DEVICECAPABILITY_HORZSIZE = "DeviceCapability.HorzSize";

  static final String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSX = "DeviceCapability.LogPixelsX";

  static final String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSY = "DeviceCapability.LogPixelsY";

  static final String CIBPR_PROP_DEVICECAPABILITY_NUMCOLORS = "DeviceCapability.NumColors";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALHEIGHT = "DeviceCapability.PhysicalHeight";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETX = "DeviceCapability.PhysicalOffsetX";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETY = "DeviceCapability.PhysicalOffsetY";

  static final String CIBPR_PROP_DEVICECAPABILITY_PHYSICALWIDTH = "DeviceCapability.PhysicalWidth";

  static final String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETX = "DeviceCapability.PrinterOffsetX";

  static final String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETY = "DeviceCapability.PrinterOffsetY";

  static final String CIBPR_PROP_DEVICECAPABILITY_TRUETYPE = "DeviceCapability.TrueType";

  static final String CIBPR_PROP_DEVICECAPABILITY_TYPE42AVAILABLE = "DeviceCapability.Type42Available";

  static final String CIBPR_PROP_DEVICECAPABILITY_VERTRES = "DeviceCapability.VertRes";

  static final String CIBPR_PROP_DEVICECAPABILITY_VERTSIZE = "DeviceCapability.VertSize";

  static final String CIBPR_PROP_DEVICEDATA = "DeviceData";

  static final String CIBPR_PROP_DEVICEDATA_VALUE = "DeviceDataValue";

  static final String CIBPR_PROP_DEVMODE = "DevMode";

  static final String CIBPR_PROP_DOCUMENT_REPLACED_FONTS = "DocumentReplacedFonts";

  static final String CIBPR_PROP_DOCUMENT_USED_FONTS = "DocumentUsedFonts";

  static final String CIBPR_PROP_DOCUMENT_USED_GRAPHICS = "DocumentUsedGraphics";

  static final String CIBPR_PROP_DOCUMENT_USED_ORIGINFONTS = "DocumentUsedOriginFonts";

  static final String CIBPR_PROP_DOCUMENT_USED_PAPER_FORMATS = "DocumentUsedPaperFormats";

  /**
   * DuplexPrint and DuplexPrint2 are distinct strings, as are the COMOD keys ending in 2 further
   * down and their CIBPR counterparts without the 2.
   */
  static final String CIBPR_PROP_DUPLEX_PRINT = "DuplexPrint";

  static final String CIBPR_PROP_DUPLEX_PRINT2 = "DuplexPrint2";

  static final String CIBPR_PROP_EVEN_ODD = "EvenOdd";

  static final String CIBPR_PROP_FAX_AVAILABLE = "FaxAvailable";

  static final String CIBPR_PROP_FAX_ONLY = "FaxOnly";

  static final String CIBPR_PROP_FORMFEED = "FormFeed";

  static final String CIBPR_PROP_FORMULAR_CALLBACK = "FormularCallback";

  static final String CIBPR_PROP_FORMULAR_CALLBACKPOINTER = "FormularCallbackPointer";

  static final String CIBPR_PROP_GENERATE_DRAFT_WEBVIEW_OUTPUT = "GenerateDraftWebviewOutput";

  static final String CIBPR_PROP_HIDE_GRAPHICS = "HideGraphics";

  static final String CIBPR_PROP_INITIAL_OUTPUT_LENGTH = "InitialOutputLength";

  /**
   * "CompressProfile" differs from COMOD_PROP_DOCINFO_COMPRESS_PROFILE, "DocInfo.CompressProfile",
   * even though "CompressProfile" is the tail of that longer key.
   */
  static final String CIBPR_PROP_INTERNAL_COMPRESS_PROFILE = "CompressProfile";

  static final String CIBPR_PROP_INTERNAL_MODULENAME = "ModuleName";

  static final String CIBPR_PROP_IP_CUPSSERVER = "IPCupsServer";

  static final String CIBPR_PROP_LOOKAHEAD_BUFFER_SIZE = "LookaheadBufferSize";

  static final String CIBPR_PROP_MARGIN_BOTTOM = "MarginBottom";

  static final String CIBPR_PROP_MARGIN_LEFT = "MarginLeft";

  static final String CIBPR_PROP_MARGIN_RIGHT = "MarginRight";

  static final String CIBPR_PROP_MARGIN_TOP = "MarginTop";

  static final String CIBPR_PROP_MARK_EMPTY_REC_AS_ONE_LINE = "MarkEmptyRecAreaAsOneLine";

  static final String CIBPR_PROP_MARK_SINGLELINE_REC_AS_ONE_LINE = "MarkSingleLineRecAreaAsOneLine";

  static final String CIBPR_PROP_MIN_FONTSIZE = "MinFontSize";

  static final String CIBPR_PROP_MIN_SPACEAFTER = "MinSpaceAfter";

  static final String CIBPR_PROP_MIN_SPACEBEFORE = "MinSpaceBefore";

  /**
   * The name says NR_OF_FIRST_PAGE, but the string is "FirstPageNumber", which differs from
   * CIBPDF_PROP_FIRSTPAGE, "FirstPage".
   */
  static final String CIBPR_PROP_NR_OF_FIRST_PAGE = "FirstPageNumber";

  static final String CIBPR_PROP_OPTIMIZE_SECTION = "OptimizeSection";

  static final String CIBPR_PROP_PAGE_CURRENT = "PageCurrent";

  static final String CIBPR_PROP_PAGE_END = "PageEnd";

  /**
   * "PageSelection" is also IPL_PC_PAGE_SELECTION's string. The PageStart and PageEnd keys around
   * it are separate.
   */
  static final String CIBPR_PROP_PAGE_SELECTION = "PageSelection";

  static final String CIBPR_PROP_PAGE_START = "PageStart";

  static final String CIBPR_PROP_PAGE_STATUS = "PageStatus";

  static final String CIBPR_PROP_PAPERBIN = "PaperBin";

  static final String CIBPR_PROP_PAPER_HEIGHT = "PaperHeight";

  static final String CIBPR_PROP_PAPER_WIDTH = "PaperWidth";

  static final String CIBPR_PROP_PARENT_HWND = "ParentHwnd";

  static final String CIBPR_PROP_PORT_CUPSSERVER = "PortCupsServer";

  static final String CIBPR_PROP_PORT_NAME = "PrinterPortName";

  static final String CIBPR_PROP_PRINTDIALOG_DISABLESELECTION = "PrintDialogDisableSelection";

  static final String CIBPR_PROP_PRINTDIALOG_DISABLETOFILE = "PrintDialogDisableToFile";

  static final String CIBPR_PROP_PRINTDLG_HWND = "PrintDlgHwnd";

  static final String CIBPR_PROP_PRINTED_PAGE_COUNT = "PrintedPageCount";

  static final String CIBPR_PROP_PRINTER_AVAILABLE = "PrinterAvailable";

  static final String CIBPR_PROP_PRINTER_CHANGED = "PrinterChanged";

  /**
   * "PrinterInfo" is the stem of the COMOD PrinterInfo. keys such as "PrinterInfo.DriverName", so
   * startsWith("PrinterInfo") matches this key and all of them.
   */
  static final String CIBPR_PROP_PRINTER_INFO = "PrinterInfo";

  static final String CIBPR_PROP_PRINTER_IPADDRESS = "PrinterIPAddress";

  static final String CIBPR_PROP_PRINTER_LOCALISATION = "PrinterLocalisation";

  static final String CIBPR_PROP_PRINTER_NAME = "PrinterName";

  /**
   * "PrintMode" sits with the four CIBPR_OPT_PRINTMODE values by name.
   */
  static final String CIBPR_PROP_PRINTMODE = "PrintMode";

  static final String CIBPR_PROP_PRINT_COPIES = "PrintCopies";

  static final String CIBPR_PROP_PRINT_HEADER_FOOTER_ALL = "PrintHeaderFooterAlways";

  static final String CIBPR_PROP_PRINT_SELECTION_DISABLE = "PrintSelectionDisable";

  static final String CIBPR_PROP_PRINT_TOFILE = "PrintToFile";

  static final String CIBPR_PROP_REMOVE_FILE = "RemoveFile";

  static final String CIBPR_PROP_REMOVE_NOTDEF_GLYPHS = "RemoveNotdefGlyphs";

  static final String CIBPR_PROP_REVERSE_ORDER = "ReverseOrder";

  static final String CIBPR_PROP_SEARCH_CALLBACK = "SearchCallback";

  static final String CIBPR_PROP_SEARCH_CALLBACK_POINTER = "SearchCallbackPointer";

  static final String CIBPR_PROP_SORTEDPRINT = "SortedPrint";

  static final String CIBPR_PROP_SPOOLJOB_NAME = "SpoolJobName";

  static final String CIBPR_PROP_STOPONFIRSTFONTREPLACEMENT = "StopOnFirstFontReplacement";

  static final String CIBPR_PROP_USER_CALLBACK = "UserCallback";

  static final String CIBPR_PROP_USER_CALLBACK_POINTER = "UserCallbackPointer";

  static final String CIBPR_PROP_USEWORD6POSITIONFRAME = "Word6PositionFrame";

  static final String CIBPR_PROP_USE_HYPHENATION = "UseHyphenation";

  /**
   * This is the same string as CIBPDF_PROP_UseJbig2Compression, so both constants address one key.
   */
  static final String CIBPR_PROP_USE_JBIG2_COMPRESSION = "UseJbig2Compression";

  static final String CIBPR_PROP_X_HEIGHT = "XHeight";

  static final String CIBPR_PROP_X_RESOLUTION = "XResolution";

  static final String CIBPR_PROP_Y_HEIGHT = "YHeight";

  static final String CIBPR_PROP_Y_RESOLUTION = "YResolution";

  /**
   * The PostScript level values are "Level2", "Level3" and "Eps". They sit with
   * CIBPS_PROP_POSTSCRIPTLEVEL by name.
   */
  static final String CIBPS_OPT_LEVEL2 = "Level2";

  static final String CIBPS_OPT_LEVEL3 = "Level3";

  static final String CIBPS_OPT_LEVELEPS = "Eps";

  static final String CIBPS_PROP_POSTSCRIPTLEVEL = "PostscriptLevel";

  /**
   * The REC colour keys put Color first in the string, "ColorBackground", while the names put it
   * last, BACKGROUNDCOLOR. The other REC keys use capitals only at the start, as in "Readonly" and
   * "Zoomfactor".
   */
  static final String CIBREC_PROP_BACKGROUNDCOLOR = "ColorBackground";

  static final String CIBREC_PROP_DISABLEDCOLOR = "ColorDisabled";

  static final String CIBREC_PROP_FOCUSCOLOR = "ColorFocus";

  static final String CIBREC_PROP_READONLY = "Readonly";

  static final String CIBREC_PROP_READONLYCOLOR = "ColorReadonly";

  static final String CIBREC_PROP_SHOWBORDERS = "Showborders";

  static final String CIBREC_PROP_TEXTLENGTH = "TextLength";

  static final String CIBREC_PROP_VIEWMODE = "Viewmode";

  static final String CIBREC_PROP_WINDOWHEIGHT = "WindowHeight";

  static final String CIBREC_PROP_WINDOWSTYLE = "WindowStyle";

  static final String CIBREC_PROP_WINDOWWIDTH = "WindowWidth";

  static final String CIBREC_PROP_ZOOMFACTOR = "Zoomfactor";

  /**
   * The three antialias values, "Gray", "None" and "Subpixel", sit by name with the three
   * AntiAliasing keys for font, image and vector below.
   */
  static final String CIBRENDERER_OPT_ANTIALIAS_GRAY = "Gray";

  static final String CIBRENDERER_OPT_ANTIALIAS_NONE = "None";

  static final String CIBRENDERER_OPT_ANTIALIAS_SUBPIXEL = "Subpixel";

  static final String CIBRENDERER_PROP_ANTIALIAS_FONT = "AntiAliasingFont";

  static final String CIBRENDERER_PROP_ANTIALIAS_IMAGE = "AntiAliasingImage";

  static final String CIBRENDERER_PROP_ANTIALIAS_VECTOR = "AntiAliasingVector";

  /**
   * CharBoxFormat and CharBoxOutput share the CharBox stem. The fallback and thumbnail keys below
   * each come as an image output key and a resolution key.
   */
  static final String CIBRENDERER_PROP_CHAR_BOX_FORMAT = "CharBoxFormat";

  static final String CIBRENDERER_PROP_CHAR_BOX_OUTPUT = "CharBoxOutput";

  static final String CIBRENDERER_PROP_FALLBACK_IMAGE_OUTPUT = "FallbackImageOutput";

  static final String CIBRENDERER_PROP_FALLBACK_IMAGE_RESOLUTION = "FallbackImageResolution";

  static final String CIBRENDERER_PROP_IMAGE_ALIGN = "ImageAlign";

  static final String CIBRENDERER_PROP_TEST_FLAGS = "TestFlags";

  static final String CIBRENDERER_PROP_THUMBNAIL_IMAGE_OUTPUT = "ThumbnailImageOutput";

  static final String CIBRENDERER_PROP_THUMBNAIL_IMAGE_RESOLUTION = "ThumbnailImageResolution";

  /**
   * DeleteEmptyLines, MaxSpaces and TableConversion here repeat the CIBASC strings at the top of
   * the interface. TextReplaceMap and TextTabSize carry a Text prefix that the others lack.
   */
  static final String CIBTEXT_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";

  static final String CIBTEXT_PROP_MAX_SPACES = "MaxSpaces";

  static final String CIBTEXT_PROP_REPLACEMAP = "TextReplaceMap";

  static final String CIBTEXT_PROP_TABLE_CONVERSION = "TableConversion";

  static final String CIBTEXT_PROP_TABSIZE = "TextTabSize";

  static final String CIBTEXT_PROP_WRAPTOPAGE = "WrapToPage";

  static final String CIBTEXT_PROP_WRITE_HEADER_FOOTER = "WriteHeaderFooter";

  /**
   * The names give bit depths, but the values give colour counts or names. 1 bit is "2Colors"
   * (2^1), 4 bit is "16Colors" (2^4), 8 bit is "256Colors" (2^8), while 16 and 24 bit are
   * "HighColor" and "TrueColor" and the grey form is "256Grayscale".
   */
  static final String CIBTIFF_OPT_COLORDEPTH_16BIT = "HighColor";

  static final String CIBTIFF_OPT_COLORDEPTH_1BIT = "2Colors";

  static final String CIBTIFF_OPT_COLORDEPTH_24BIT = "TrueColor";

  static final String CIBTIFF_OPT_COLORDEPTH_4BIT = "16Colors";

  static final String CIBTIFF_OPT_COLORDEPTH_8BIT = "256Colors";

  static final String CIBTIFF_OPT_COLORDEPTH_8BIT_GRAY = "256Grayscale";

  /**
   * "JPEG" and "None" among the TIFF compression values are the same interned strings as the PDF
   * graphic compression options of those texts. DEFLATE, LZW, PACKBITS and RLE are upper-case, and
   * Group3 and Group4 are mixed case.
   */
  static final String CIBTIFF_OPT_COMPRESS_DEFLATE = "DEFLATE";

  static final String CIBTIFF_OPT_COMPRESS_GROUP3 = "Group3";

  static final String CIBTIFF_OPT_COMPRESS_GROUP4 = "Group4";

  static final String CIBTIFF_OPT_COMPRESS_JPEG = "JPEG";

  static final String CIBTIFF_OPT_COMPRESS_LZW = "LZW";

  static final String CIBTIFF_OPT_COMPRESS_NONE = "None";

  static final String CIBTIFF_OPT_COMPRESS_PACKBITS = "PACKBITS";

  static final String CIBTIFF_OPT_COMPRESS_RLE = "RLE";

  /**
   * The four scaling values all start with "Use" and sit with CIBTIFF_PROP_SCALING, "TiffScaling",
   * by name. "UseWidth" is a prefix of "UseWidthHeight".
   */
  static final String CIBTIFF_OPT_SCALING_HEIGHT = "UseHeight";

  static final String CIBTIFF_OPT_SCALING_RESOLUTION = "UseResolution";

  static final String CIBTIFF_OPT_SCALING_WIDTH = "UseWidth";

  static final String CIBTIFF_OPT_SCALING_WIDTHHEIGHT = "UseWidthHeight";

  /**
   * Most TIFF keys start with "Tiff", but CIBTIFF_PROP_IMAGECOLORDEPTH holds "ImageColorDepth", so
   * startsWith("Tiff") misses that one.
   */
  static final String CIBTIFF_PROP_COLORDEPTH = "TiffColorDepth";

  static final String CIBTIFF_PROP_COMPRESSMETHOD = "TiffCompressMethod";

  static final String CIBTIFF_PROP_HEIGHT = "TiffHeight";

  static final String CIBTIFF_PROP_IMAGECOLORDEPTH = "ImageColorDepth";

  static final String CIBTIFF_PROP_JPEGQUALITY = "TiffJpegQuality";

  static final String CIBTIFF_PROP_RESOLUTION = "TiffResolution";

  static final String CIBTIFF_PROP_SCALING = "TiffScaling";

  static final String CIBTIFF_PROP_SINGLEPAGE = "TiffSinglePage";

  static final String CIBTIFF_PROP_STRIPSIZE = "TiffStripSize";

  static final String CIBTIFF_PROP_WIDTH = "TiffWidth";

  /**
   * WebPLossless and WebPQuality are the two WebP keys. COMOD_OPT_FORMAT_WEBP, "FormatWebP", is a
   * format value, not a key.
   */
  static final String CIBWEBP_PROP_LOSSLESS = "WebPLossless";

  static final String CIBWEBP_PROP_QUALITY = "WebPQuality";

  /**
   * "Fixed" and "Flowing" sit with CIBXSL_PROP_LAYOUT_MODE, "XslLayoutMode", by name. All four XSL
   * keys start with "Xsl".
   */
  static final String CIBXSL_OPT_LAYOUT_MODE_FIXED = "Fixed";

  static final String CIBXSL_OPT_LAYOUT_MODE_FLOWING = "Flowing";

  static final String CIBXSL_PROP_ALLOWHYPHENS = "XslAllowHyphens";

  static final String CIBXSL_PROP_EMBEDIMAGES = "XslEmbedImages";

  static final String CIBXSL_PROP_LAYOUT_MODE = "XslLayoutMode";

  static final String CIBXSL_PROP_ZIPOUTPUT = "XslZipOutput";

  /**
   * These EXTRABLE codes take 1603 to 1605 and 1620 to 1623. The others of the block, 1601, 1602,
   * 1606 and 1610, are declared further down with comments. Taken together, the block spans 1601
   * to 1623 but is not contiguous.
   */
  static final int CIB_EXTRABLE_ERROR_CALLBACK_CIBPDFJOIN_FAILED = 1623;

  static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_INFO = 1620;

  static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_NUMBERS = 1621;

  static final int CIB_EXTRABLE_ERROR_CALLBACK_OPEN_FILE_FAILED = 1622;

  static final int CIB_EXTRABLE_ERROR_GENERATE_TRACEFILE_FAILED = 1604;

  static final int CIB_EXTRABLE_ERROR_INVALID_JOB_PARAMETERS = 1603;

  static final int CIB_EXTRABLE_ERROR_INVALID_VERSION_INFO = 1605;

  /** Constant definitions: error codes, option strings, job and printer status
   flags and property names.
   */
/** Conversions output mode: Convert to a file. */

  static final String COMOD_OPT_JOBOUTPUTMODE_DIRECT = "Direct";
/** Conversions output mode: Convert to XML. */

  static final String COMOD_OPT_JOBOUTPUTMODE_XML = "Xml";
/** OPT_JOB_STATUS_PAUSED */

  static final int COMOD_OPT_JOB_STATUS_PAUSED = 0x00000001;
/** OPT_JOB_STATUS_ERROR */

  static final int COMOD_OPT_JOB_STATUS_ERROR = 0x00000002;
/** OPT_JOB_STATUS_DELETING */

  static final int COMOD_OPT_JOB_STATUS_DELETING = 0x00000004;
/** OPT_JOB_STATUS_SPOOLING */

  static final int COMOD_OPT_JOB_STATUS_SPOOLING = 0x00000008;
/** OPT_JOB_STATUS_PRINTING */

  static final int COMOD_OPT_JOB_STATUS_PRINTING = 0x00000010;
/** OPT_JOB_STATUS_OFFLINE */

  static final int COMOD_OPT_JOB_STATUS_OFFLINE = 0x00000020;
/** OPT_JOB_STATUS_PAPEROUT */

  static final int COMOD_OPT_JOB_STATUS_PAPEROUT = 0x00000040;
/** OPT_JOB_STATUS_PRINTED */

  static final int COMOD_OPT_JOB_STATUS_PRINTED = 0x00000080;
/** OPT_JOB_STATUS_DELETED */

  static final int COMOD_OPT_JOB_STATUS_DELETED = 0x00000100;
/** OPT_JOB_STATUS_BLOCKED_DEVQ */

  static final int COMOD_OPT_JOB_STATUS_BLOCKED_DEVQ = 0x00000200;
/** OPT_JOB_STATUS_USER_INTERVENTION */

  static final int COMOD_OPT_JOB_STATUS_USER_INTERVENTION = 0x00000400;
/** OPT_JOB_STATUS_RESTART */

  static final int COMOD_OPT_JOB_STATUS_RESTART = 0x00000800;
/** OPT_JOB_STATUS_COMPLETE */

  static final int COMOD_OPT_JOB_STATUS_COMPLETE = 0x00001000;
/** OPT_PRINTER_STATUS_PAUSED */

  static final int COMOD_OPT_PRINTER_STATUS_PAUSED = 0x00000001;
/** OPT_PRINTER_STATUS_ERROR */

  static final int COMOD_OPT_PRINTER_STATUS_ERROR = 0x00000002;
/** OPT_PRINTER_STATUS_PENDING_DELETION */

  static final int COMOD_OPT_PRINTER_STATUS_PENDING_DELETION = 0x00000004;
/** OPT_PRINTER_STATUS_PAPER_JAM */

  static final int COMOD_OPT_PRINTER_STATUS_PAPER_JAM = 0x00000008;
/** OPT_PRINTER_STATUS_PAPER_OUT */

  static final int COMOD_OPT_PRINTER_STATUS_PAPER_OUT = 0x00000010;
/** OPT_PRINTER_STATUS_MANUAL_FEED */

  static final int COMOD_OPT_PRINTER_STATUS_MANUAL_FEED = 0x00000020;
/** OPT_PRINTER_STATUS_PAPER_PROBLEM */

  static final int COMOD_OPT_PRINTER_STATUS_PAPER_PROBLEM = 0x00000040;
/** OPT_PRINTER_STATUS_OFFLINE */

  static final int COMOD_OPT_PRINTER_STATUS_OFFLINE = 0x00000080;
/** OPT_PRINTER_STATUS_IO_ACTIVE */

  static final int COMOD_OPT_PRINTER_STATUS_IO_ACTIVE = 0x00000100;
/** OPT_PRINTER_STATUS_BUSY */

  static final int COMOD_OPT_PRINTER_STATUS_BUSY = 0x00000200;
/** OPT_PRINTER_STATUS_PRINTING */

  static final int COMOD_OPT_PRINTER_STATUS_PRINTING = 0x00000400;
/** OPT_PRINTER_STATUS_OUTPUT_BIN_FULL */

  static final int COMOD_OPT_PRINTER_STATUS_OUTPUT_BIN_FULL = 0x00000800;
/** OPT_PRINTER_STATUS_NOT_AVAILABLE */

  static final int COMOD_OPT_PRINTER_STATUS_NOT_AVAILABLE = 0x00001000;
/** OPT_PRINTER_STATUS_WAITING */

  static final int COMOD_OPT_PRINTER_STATUS_WAITING = 0x00002000;
/** OPT_PRINTER_STATUS_PROCESSING */

  static final int COMOD_OPT_PRINTER_STATUS_PROCESSING = 0x00004000;
/** OPT_PRINTER_STATUS_INITIALIZING */

  static final int COMOD_OPT_PRINTER_STATUS_INITIALIZING = 0x00008000;
/** OPT_PRINTER_STATUS_WARMING_UP */

  static final int COMOD_OPT_PRINTER_STATUS_WARMING_UP = 0x00010000;
/** OPT_PRINTER_STATUS_TONER_LOW */

  static final int COMOD_OPT_PRINTER_STATUS_TONER_LOW = 0x00020000;
/** OPT_PRINTER_STATUS_NO_TONER */

  static final int COMOD_OPT_PRINTER_STATUS_NO_TONER = 0x00040000;
/** OPT_PRINTER_STATUS_PAGE_PUNT */

  static final int COMOD_OPT_PRINTER_STATUS_PAGE_PUNT = 0x00080000;
/** OPT_PRINTER_STATUS_USER_INTERVENTION */

  static final int COMOD_OPT_PRINTER_STATUS_USER_INTERVENTION = 0x00100000;
/** OPT_PRINTER_STATUS_OUT_OF_MEMORY */

  static final int COMOD_OPT_PRINTER_STATUS_OUT_OF_MEMORY = 0x00200000;
/** OPT_PRINTER_STATUS_DOOR_OPEN */

  static final int COMOD_OPT_PRINTER_STATUS_DOOR_OPEN = 0x00400000;
/** OPT_PRINTER_STATUS_SERVER_UNKNOWN */

  static final int COMOD_OPT_PRINTER_STATUS_SERVER_UNKNOWN = 0x00800000;
/** OPT_PRINTER_STATUS_POWER_SAVE */

  static final int COMOD_OPT_PRINTER_STATUS_POWER_SAVE = 0x01000000;
/** OPT_PRINTER_STATUS_SERVER_OFFLINE */

  static final int COMOD_OPT_PRINTER_STATUS_SERVER_OFFLINE = 0x02000000;
/** Succesful conversion */

  public static final int COMOD_ERROR_SUCCESS = 0;


  /** Property identifying the original caller application of the language
   wrapper. */
  static final String COMOD_PROP_CALLER_APPLICATIONNAME = "CallerApplicationname";


  /** Unspecific error occured */

  static final int CIB_INVOICE_ERROR_UNSPECIFIC = 1500;
  /** A CIB invoice validation failed */

  static final int CIB_INVOICE_ERROR_VALIDATION_FAILED = 1501;
  /** A CIB invoice validation of the recommended rules failed */

  static final int CIB_INVOICE_ERROR_VALIDATION_RECOMMENDED_FAILED = 1502;
  /** Unspecific CIB ExtraBLE error */

  static final int CIB_EXTRABLE_ERROR_UNSPECIFIC = 1601;
  /** Null job handle */

  static final int CIB_EXTRABLE_ERROR_NULL_JOB_HANDLE = 1602;
  /** Could not write file */

  static final int CIB_EXTRABLE_ERROR_WRITE_FILE_FAILED = 1606;
  /** Could not load image file */

  static final int CIB_EXTRABLE_ERROR_OPENCV_LOAD_IMAGE_FAILED = 1610;


  /** Allow no changes */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_NO_CHANGES = "1";
  /** Allow changes in form fields */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS = "2";
  /** Allow changes in form fields and annotations */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS_AND_ANNOTS = "3";
  /** Do not set any permissions. */

  static final String CIPPDF_OPT_SIGNPDF_DOCMDP_NONE = "\0";


  /** Use for conversion of the input document to the "PDF" output format. */

  static final String COMOD_OPT_FORMAT_PDF = "FormatPdf";
  /** Use for conversion of the input document to any of the image formats. */

  static final String COMOD_OPT_FORMAT_IMAGE = "FormatImage";
  /** Use for conversion of the input document to the "BMP" image format. */

  static final String COMOD_OPT_FORMAT_BMP = "FormatBmp";
  /** Use for conversion of the input document to the "JPEG" image format. */

  static final String COMOD_OPT_FORMAT_JPEG = "FormatJpeg";
  /** Use for conversion of the input document to the "PNG" image format. */

  static final String COMOD_OPT_FORMAT_PNG = "FormatPng";
  /** Use for conversion of the input document to the "TIFF" image format. */

  static final String COMOD_OPT_FORMAT_TIFF = "FormatTiff";
  /** Use for conversion of the input document to the "WebP" image format. */

  static final String COMOD_OPT_FORMAT_WEBP = "FormatWebP";
  /** Use for conversion of the input document to the "JBIG2" image format. */

  static final String COMOD_OPT_FORMAT_JBIG2 = "FormatJBig2";
  /** Use for conversion of the input document to the "Javaview" output format. */

  static final String COMOD_OPT_FORMAT_JVIEW = "FormatJavaView";
  /** Use for conversion of the input document to the "EMF view" output format. */

  static final String COMOD_OPT_FORMAT_EMFVIEW = "FormatEmfView";
  /** Use for conversion of the input document to the "JPEGXR" output format. */

  static final String COMOD_OPT_FORMAT_JXR = "FormatJpegXR";
  /** Use for conversion of the input document to the "PCL" output format. */

  static final String COMOD_OPT_FORMAT_PCL = "FormatPcl";
  /** Use for conversion of the input document to the "Enhanced PDF" output format. */

  static final String COMOD_OPT_FORMAT_EPDF = "FormatEnhancedPdf";
  /** Use for conversion of the input document to the "PDFA" output format. */

  static final String COMOD_OPT_FORMAT_PDFA = "FormatPdfA";
  /** Use for conversion of the input document to the "PDFUA" output format. */

  static final String COMOD_OPT_FORMAT_PDFUA = "FormatPdfUA";
  /** Use for conversion of the input document to the "Searchable PDF" output format. */

  static final String COMOD_OPT_FORMAT_SEARCHABLE_PDF = "FormatSearchablePdf";
  /** Use for conversion of the input document to the "PostScript" output format. */

  static final String COMOD_OPT_FORMAT_PS = "FormatPs";
  /** Use for conversion of the input document to the "RTF" output format. */

  static final String COMOD_OPT_FORMAT_RTF = "FormatRtf";
  /** Use for conversion of the input document to the "RTF filter" output format. */

  static final String COMOD_OPT_FORMAT_RTFFILTER = "FormatRtfFilter";
  /** Use for conversion of the input document to the "RTF transform" output format. */

  static final String COMOD_OPT_FORMAT_RTFTRANSFORM = "FormatRtfTransform";
  /** Use for conversion of the input document to the "SVG" output format. */

  static final String COMOD_OPT_FORMAT_SVG = "FormatSvg";
  /** Use for conversion of the input document to the "Text" output format. */

  static final String COMOD_OPT_FORMAT_TEXT = "FormatText";
  /** Use for conversion of the input document to the "XSL-FO" output format. */

  static final String COMOD_OPT_FORMAT_XMLFO = "FormatXslFo";
  /** Use for printing the input document. */

  static final String COMOD_OPT_FORMAT_PRINTER = "FormatPrinter";
  /** Use for printing the input document via CUPS. */

  static final String COMOD_OPT_FORMAT_PRINTERCUPS = "FormatPrinterCups";
  /** Use for printing the input document as PCL. */

  static final String COMOD_OPT_FORMAT_PRINTERPCL = "FormatPrinterPcl";
  /** Use for printing the input document as PostScript. */

  static final String COMOD_OPT_FORMAT_PRINTERPS = "FormatPrinterPs";
  /** Use to draw JAVA images */

  static final String COMOD_OPT_FORMAT_VIEW = "FormatView";
  /** Use to create a visual clone of the input document. */

  static final String COMOD_OPT_FORMAT_VISUAL = "FormatVisual";
  /** Use to analyse the input document.<br />
  See additionally the properties:<br />
    ::COMOD_PROP_CHECKMASK<br />
    ::COMOD_PROP_CHECKMASKVIOLATIONS<br />
    ::COMOD_PROP_CHECKMASK_DRAWMASKS<br />
    ::COMOD_PROP_CHECKMASK_DRAWVIOLATIONS<br />
    ::COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION<br />
    ::COMOD_PROP_CHECKMASK_THRESHOLD<br />

  @see COMOD_PROP_CHECKMASK
  @see COMOD_PROP_CHECKMASKVIOLATIONS
  @see COMOD_PROP_CHECKMASK_DRAWMASKS
  @see COMOD_PROP_CHECKMASK_DRAWVIOLATIONS
  @see COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION
  @see COMOD_PROP_CHECKMASK_THRESHOLD
  */
  static final String COMOD_OPT_FORMAT_ANALYSE = "FormatAnalyse";
  /** Use to analyse the input document.<br />
  This format is a synonym of ::COMOD_OPT_FORMAT_ANALYSE, the spelling is slightly different.

  @see COMOD_OPT_FORMAT_ANALYSE
  */
  static final String COMOD_OPT_FORMAT_ANALYZE = "FormatAnalyze";
  /** Use to check the syntax of the input document. */

  static final String COMOD_OPT_FORMAT_SYNTAXCHECK = "FormatSyntaxCheck";
  /** Use for conversion of the input document to the "DecodedPDF" output format. */

  static final String COMOD_OPT_FORMAT_DECODEDPDF = "FormatDecodedPdf";
  /** Use for conversion of the input document to the "DecryptedPDF" output format. */

  static final String COMOD_OPT_FORMAT_DECRYPTEDPDF = "FormatDecryptedPdf";
  /** Use to extract the images of the input document. */

  static final String COMOD_OPT_FORMAT_EXTRACT_IMAGES = "FormatExtractImages";
  /** Use to get information about the input document. */

  static final String COMOD_OPT_FORMAT_INFO = "FormatInfo";
  /** Use to extract the embedded files from the input document.<br />
  See additionally the properties:<br />
    ::COMOD_PROP_EMBED_FILENAMES<br />
    ::COMOD_PROP_EMBED_FILENAME_CALLBACK<br />
    ::COMOD_PROP_DIRECTORY_PERMISSIONS<br />

  @see COMOD_PROP_EMBED_FILENAMES
  @see COMOD_PROP_EMBED_FILENAME_CALLBACK
  @see COMOD_PROP_DIRECTORY_PERMISSIONS
  */
  static final String COMOD_OPT_FORMAT_EMBEDDEDFILE = "FormatEmbeddedFile";
  /** Use for conversion of the input document to the "Webview" output format. */

  static final String COMOD_OPT_FORMAT_WEBVIEW = "FormatWebview";
  /** Use for conversion of the input document to the "HTML" output format. */

  static final String COMOD_OPT_FORMAT_HTML = "FormatHtml";
  /** Use for conversion of the input document to the "ASCII" output format. */

  static final String COMOD_OPT_FORMAT_ASCII = "FormatAscii";
  /** Use for conversion of the input document to the "XFDF" output format. */

  static final String COMOD_OPT_FORMAT_XFDF = "FormatXfdf";
  /** Same as ::COMOD_OPT_FORMAT_XFDF, including the annotations. */

  static final String COMOD_OPT_FORMAT_XFDFWITHANNOTS = "FormatXfdfWithAnnots";
  /** Use for conversion of the input document to the "CSV" output format. */

  static final String COMOD_OPT_FORMAT_CSV = "FormatCsv";
  /** Use to update the document properties of the input document. */

  static final String COMOD_OPT_FORMAT_DOCPROPS = "FormatUpdateDocumentProperties";
  /** Use for conversion of the input document to a "Bmp LZ4" output format.<br />
  The resulting BMP file is encoded using the LZ4 algorithm. */

  static final String COMOD_OPT_FORMAT_BMPLZ4 = "FormatBmpLz4";
  /** Use for conversion of the input document to the "Xml-Barcode" output format. */

  static final String COMOD_OPT_FORMAT_BARCODE_XML = "FormatBarcodeXml";
  /** Use for conversion of the input document to the "Csv-Barcode" output format. */

  static final String COMOD_OPT_FORMAT_BARCODE_CSV = "FormatBarcodeCsv";
  /** Use for conversion of the input document to the "Hocr" output format. */

  static final String COMOD_OPT_FORMAT_HOCR = "FormatHocr";
  /** Use for conversion of the input document to the "Hocr text" output format. */

  static final String COMOD_OPT_FORMAT_HOCR_TEXT = "FormatHocrText";
  /** Ghostscript DIB type. */

  static final String COMOD_OPT_GSDIBTYPE = "GsDibType";
  /** Ghostscript run length encoded DIB type. */

  static final String COMOD_OPT_GSDIBRLETYPE = "GsDibRleType";
  /** Ghostscript PNG type. */

  static final String COMOD_OPT_GSPNGTYPE = "GsPngType";
  /** Paper bin reset indicator value for disabled paper bin reset. */

  static final String COMOD_OPT_PAPERBINRESET_NONE = "None";
  /** Paper bin reset indicator value for paper bin reset between copies. */

  static final String COMOD_OPT_PAPERBINRESET_COPIES = "Copies";
  /** Paper bin reset indicator value for paper bin reset between partial
   documents. */

  static final String COMOD_OPT_PAPERBINRESET_PARTIAL_DOCUMENTS = "PartialDocuments";
  /** Paper bin reset indicator value for paper bin reset between bookmarks. */

  static final String COMOD_OPT_PAPERBINRESET_BOOKMARKS = "Bookmarks";
  /** Text file encoding based on WIN 1250 (Central / East Europe) */

  static final String COMOD_OPT_CODEPAGE_1250EASTEUROPE = "CodePage1250EastEurope";
  /** Text file encoding based on WIN 1251 (Cyrillic) */

  static final String COMOD_OPT_CODEPAGE_1251CYRILLIC = "CodePage1251Cyrillic";
  /** Text file encoding based on WIN 1252 (Latin-1) */

  static final String COMOD_OPT_CODEPAGE_1252LATIN1 = "CodePage1252Latin1";
  /** Text file encoding based on WIN 1253 (Greek) */

  static final String COMOD_OPT_CODEPAGE_1253GREEK = "CodePage1253Greek";
  /** Text file encoding based on WIN 1254 (Turkish) */

  static final String COMOD_OPT_CODEPAGE_1254TURKISH = "CodePage1254Turkish";
  /** Text file encoding based on WIN 1255 (Hebrew) */

  static final String COMOD_OPT_CODEPAGE_1255HEBREW = "CodePage1255Hebrew";
  /** Text file encoding based on WIN 1256 (Arab) */

  static final String COMOD_OPT_CODEPAGE_1256ARABIC = "CodePage1256Arabic";
  /** Text file encoding based on WIN 1257 (Baltic) */

  static final String COMOD_OPT_CODEPAGE_1257BALTIC = "CodePage1257Baltic";
  /** Text file encoding based on WIN 1258 (Vietnamese) */

  static final String COMOD_OPT_CODEPAGE_1258VIETNAMESE = "CodePage1258Vietnamese";
  /** Text file encoding based on WIN 874 (Thai) */

  static final String COMOD_OPT_CODEPAGE_874THAI = "CodePage874Thai";
  /** Text file encoding based on Asian (japanese) Shift-JIS encoding */

  static final String COMOD_OPT_CODEPAGE_932SHIFTJIS = "CodePage932ShiftJIS";
  /** Text file encoding based on Asian (GB2312 Simplified Chinese) encoding */

  static final String COMOD_OPT_CODEPAGE_936GB2312 = "CodePage936GB2312";
  /** Text file encoding based on Asian (korean) Hangul encoding */

  static final String COMOD_OPT_CODEPAGE_949HANGUL = "CodePage949Hangul";
  /** Text file encoding based on Asian (chinese) Big5 encoding */

  static final String COMOD_OPT_CODEPAGE_950CHINESEBIG5 = "CodePage950ChineseBIG5";
  /** Text file encoding based on PC-A */

  static final String COMOD_OPT_CODEPAGE_PCA = "Pca";
  /** Text file encoding based on files original code page */

  static final String COMOD_OPT_CODEPAGE_PDF = "CodePagePdf";
  /** Text file encoding based on ANSI */

  static final String COMOD_OPT_CODEPAGE_ANSI = "Ansi";
  /** Text file encoding based on the PC code page */

  static final String COMOD_OPT_CODEPAGE_PC = "CodePagePc";
  /** Text file encoding based on the Mac code page */

  static final String COMOD_OPT_CODEPAGE_MAC = "CodePageMac";
  /** Text file encoding based on Unicode */

  static final String COMOD_OPT_CODEPAGE_UNICODE = "CodePageUnicode";
  /** Text file encoding based on UTF8 coding */

  static final String COMOD_OPT_CODEPAGE_UTF8 = "CodePageUtf8";
  /** Text file encoding based on ASCII */

  static final String COMOD_OPT_CODEPAGE_ASCII = "Ascii";
  /** Text file encoding based on Identity CMAP */

  static final String COMOD_OPT_CODEPAGE_IDENTITY = "CodePageIdentity";
  /** Text file encoding based on ISO8859-1 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_1 = "CodePageISO8859-1";
  /** Text file encoding based on ISO8859-2 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_2 = "CodePageISO8859-2";
  /** Text file encoding based on ISO8859-3 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_3 = "CodePageISO8859-3";
  /** Text file encoding based on ISO8859-4 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_4 = "CodePageISO8859-4";
  /** Text file encoding based on ISO8859-5 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_5 = "CodePageISO8859-5";
  /** Text file encoding based on ISO8859-6 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_6 = "CodePageISO8859-6";
  /** Text file encoding based on ISO8859-7 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_7 = "CodePageISO8859-7";
  /** Text file encoding based on ISO8859-8 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_8 = "CodePageISO8859-8";
  /** Text file encoding based on ISO8859-9 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_9 = "CodePageISO8859-9";
  /** Text file encoding based on ISO8859-10 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_10 = "CodePageISO8859-10";
  /** Text file encoding based on ISO8859-11 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_11 = "CodePageISO8859-11";
  /** Text file encoding based on ISO8859-13 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_13 = "CodePageISO8859-13";
  /** Text file encoding based on ISO8859-14 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_14 = "CodePageISO8859-14";
  /** Text file encoding based on ISO8859-15 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_15 = "CodePageISO8859-15";
  /** Text file encoding based on ISO8859-16 */

  static final String COMOD_OPT_CODEPAGE_ISO8859_16 = "CodePageISO8859-16";
  /** Type 1 file fonts. */

  static final String COMOD_OPT_FILEFONT_TYPE1 = "Type1";
  /** TrueType file fonts. */

  static final String COMOD_OPT_FILEFONT_TRUETYPE = "TTF";
  /** The 'OMS' annotation generator. */

  static final String COMOD_OPT_ANNOTATIONSGENERATOR_OMS = "OMS";
  /** The standard annotation generator. */

  static final String COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD = "\0";
  /** Anti alias is enabled. */

  static final String COMOD_OPT_USEANTIALIASING_ON = "On";
  /** Anti alias is disabled. */

  static final String COMOD_OPT_USEANTIALIASING_OFF = "Off";
  /** Default anti alias setting. */

  static final String COMOD_OPT_USEANTIALIASING_DEFAULT = "Default";
  /** No field information is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_NONE = "None";
  /** The field is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELD = "Field";
  /** The name of the field is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDNAME = "Fieldname";
  /** The result of the field is shown. */

  static final String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDRESULT = "Fieldresult";

  /**
   * The three print scale values share "PrintScale" and sit by name with COMOD_PROP_PRINTSCALING,
   * "PrintScaling", which is a different stem.
   */
  static final String COMOD_OPT_PRINTSCALE_NONE = "PrintScaleNone";

  static final String COMOD_OPT_PRINTSCALE_DOWN = "PrintScaleDown";

  static final String COMOD_OPT_PRINTSCALE_FIT = "PrintScaleFit";
  /**
   * The four multipage orders share "PrintMultiPageOrder". The Reverse forms extend the plain
   * ones, so "…Horizontal" is a prefix of "…HorizontalReverse".
   */
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTAL = "PrintMultiPageOrderHorizontal";
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTALREVERSE = "PrintMultiPageOrderHorizontalReverse";
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICAL = "PrintMultiPageOrderVertical";
  static final String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICALREVERSE = "PrintMultiPageOrderVerticalReverse";
  /**
   * Open, Close and Cancel sit by name with COMOD_PROP_PRINTBRACKETMODE. The print codes
   * CIBPRT_ERROR_NO_PRINTBRACKET_TO_CLOSE_OR_CANCEL, 264, and ..._NO_INPUT_FOR_PRINTBRACKET, 265,
   * name the same bracket.
   */
  static final String COMOD_OPT_PRINTBRACKETMODE_OPEN = "Open";
  static final String COMOD_OPT_PRINTBRACKETMODE_CLOSE = "Close";
  static final String COMOD_OPT_PRINTBRACKETMODE_CANCEL = "Cancel";
  /**
   * The three background adjustment values go with COMOD_PROP_BACKGROUND_ADJUSTMENT by name.
   * FirstExactMatch and AllExactMatches differ in singular and plural as well as in their first
   * word.
   */
  static final String COMOD_OPT_BACKGROUND_ADJUSTMENT_FIRST_EXACT = "FirstExactMatch";
  static final String COMOD_OPT_BACKGROUND_ADJUSTMENT_ALL_EXACT = "AllExactMatches";
  static final String COMOD_OPT_BACKGROUND_ADJUSTMENT_BEST = "BestMatch";
  /**
   * The printer values all start with "Printer", as does the key CIBPR_PROP_PRINTER_NAME,
   * "PrinterName", so startsWith("Printer") alone does not separate these values from such keys.
   */
  static final String COMOD_OPT_PRINTER_NETWORK = "PrinterNetwork";
  static final String COMOD_OPT_PRINTER_SHARED = "PrinterShared";
  static final String COMOD_OPT_PRINTER_LOCAL = "PrinterLocal";
  static final String COMOD_OPT_PRINTER_REMOTE = "PrinterRemote";
  static final String COMOD_OPT_PRINTER_DUPLEX = "PrinterDuplex";
  static final String COMOD_OPT_PRINTER_DEFAULT = "PrinterDefault";
  static final String COMOD_OPT_PRINTER_CUPS = "PrinterCUPS";
  static final String COMOD_OPT_PRINTER_ACCEPTINGJOBS = "PrinterAcceptingJobs";
  static final String COMOD_OPT_DATAEXTRACT_TYPE_ZUGFERD_BASIC = "ZugferdBasic";
  /**
   * The license info values are lower-case and two of them contain a space, "pdf brewer" and "tiff
   * brewer". "pdf" is a prefix of "pdf brewer", so startsWith cannot tell them apart.
   */
  static final String COMOD_OPT_LICENSE_INFO_ASCII = "ascii";
  static final String COMOD_OPT_LICENSE_INFO_HTML = "html";
  static final String COMOD_OPT_LICENSE_INFO_MERGE = "merge";
  static final String COMOD_OPT_LICENSE_INFO_PCL = "pcl";
  static final String COMOD_OPT_LICENSE_INFO_PDF = "pdf";
  static final String COMOD_OPT_LICENSE_INFO_PDF_BREWER = "pdf brewer";
  static final String COMOD_OPT_LICENSE_INFO_PRINT = "print";
  static final String COMOD_OPT_LICENSE_INFO_PS = "ps";
  static final String COMOD_OPT_LICENSE_INFO_REC = "rec";
  static final String COMOD_OPT_LICENSE_INFO_RTF = "rtf";
  static final String COMOD_OPT_LICENSE_INFO_TIFF = "tiff";
  static final String COMOD_OPT_LICENSE_INFO_TIFF_BREWER = "tiff brewer";
  /**
   * MailActive, MailDeactivated and MailNone share the Mail stem with many mail keys. equals is
   * needed to tell a state from a key.
   */
  static final String COMOD_OPT_MAIL_ACTIVE = "MailActive";
  static final String COMOD_OPT_MAIL_DEACTIVATED = "MailDeactivated";
  static final String COMOD_OPT_MAIL_NONE = "MailNone";
  static final String COMOD_PROP_ANALYSISOUTPUT_CALLBACK = "AnalysisOutputCallback";
  static final String COMOD_PROP_ANALYSISOUTPUT_USERDATA = "AnalysisOutputUserdata";
  static final String COMOD_PROP_ANNOTATIONSGENERATOR = "AnnotationsGenerator";
  static final String COMOD_PROP_APPEND_OUTPUT = "AppendOutput";
  static final String COMOD_PROP_BACKGROUND_ADJUSTMENT = "BackgroundAdjustment";
  static final String COMOD_PROP_BACKGROUND_FILENAME = "BackgroundFilename";
  static final String COMOD_PROP_BACKGROUND_FILENAME_AS_FOREGROUND = "BackgroundFilenameAsForeground";
  static final String COMOD_PROP_BARCODE_FILENAME = "BarcodeFilename";
  static final String COMOD_PROP_BARCODE_GRAPHIC_RESOLUTION = "BarcodeGraphicResolution";
  static final String COMOD_PROP_CHECKERROR = "CheckError";
  /**
   * "CheckMask" is a prefix of "CheckMaskViolations" and "CheckMaskThreshold". The draw and stop
   * keys put the words in other orders, e.g. "DrawCheckMask" and "StopOnFirstCheckMaskViolation".
   */
  static final String COMOD_PROP_CHECKMASK = "CheckMask";
  static final String COMOD_PROP_CHECKMASKVIOLATIONS = "CheckMaskViolations";
  /**
   * The name ends in DRAWMASKS, but the string is "DrawCheckMask", in singular and with Draw
   * first. Text typed by hand must follow the quoted value.
   */
  static final String COMOD_PROP_CHECKMASK_DRAWMASKS = "DrawCheckMask";
  static final String COMOD_PROP_CHECKMASK_DRAWVIOLATIONS = "DrawCheckMaskViolations";
  /**
   * StopAfterCheckMaskViolation and StopOnFirstCheckMaskViolation are two distinct keys, differing
   * in AfterCheck against OnFirstCheck.
   */
  static final String COMOD_PROP_CHECKMASK_STOPAFTERVIOLATION = "StopAfterCheckMaskViolation";
  static final String COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION = "StopOnFirstCheckMaskViolation";
  static final String COMOD_PROP_CHECKMASK_THRESHOLD = "CheckMaskThreshold";
  static final String COMOD_PROP_CONFIG_FILENAME = "ConfigFilename";
  static final String COMOD_PROP_DATAEXTRACT_COLORS = "DataExtractColors";
  static final String COMOD_PROP_DATAEXTRACT_CONTEXT = "DataExtractContext";
  static final String COMOD_PROP_DATAEXTRACT_ERRORS = "DataExtractErrors";
  static final String COMOD_PROP_DATAEXTRACT_TYPE = "DataExtractType";
  static final String COMOD_PROP_DATAEXTRACT_XML = "DataExtractXml";
  static final String COMOD_PROP_DELETE_EMBEDDED_FILES = "DeleteEmbeddedFiles";
  static final String COMOD_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
  static final String COMOD_PROP_DIRECTORY_PERMISSIONS = "DirectoryPermissions";
  static final String COMOD_PROP_DISABLE_PIECEINFO = "DisablePieceInfo";
  /**
   * The DocInfo keys put a dot between "DocInfo" and the field, so startsWith("DocInfo.") picks
   * out all eight. CIBPR_PROP_INTERNAL_COMPRESS_PROFILE holds only "CompressProfile".
   */
  static final String COMOD_PROP_DOCINFO_AUTHOR = "DocInfo.Author";
  static final String COMOD_PROP_DOCINFO_COMPRESS_PROFILE = "DocInfo.CompressProfile";
  static final String COMOD_PROP_DOCINFO_CREATIONDATE = "DocInfo.CreationDate";
  static final String COMOD_PROP_DOCINFO_CREATOR = "DocInfo.Creator";
  static final String COMOD_PROP_DOCINFO_KEYWORDS = "DocInfo.Keywords";
  static final String COMOD_PROP_DOCINFO_MODDATE = "DocInfo.ModDate";
  static final String COMOD_PROP_DOCINFO_SUBJECT = "DocInfo.Subject";
  static final String COMOD_PROP_DOCINFO_TITLE = "DocInfo.Title";
  static final String COMOD_PROP_DOCPROPERTIES = "DocProperties";
  /** Prefix of a single document property name. */
  static final String COMOD_PROP_DOCPROPERTY = "DocProperty.";
  /**
   * "DocPropertyEncoding" differs from CIBPDF_PROP_DOCPROPERTY_ENCODING, "PdfDocPropertyEncoding",
   * by the Pdf prefix, so the two are separate keys.
   */
  static final String COMOD_PROP_DOCPROPERTY_ENCODING = "DocPropertyEncoding";
  static final String COMOD_PROP_DOCUMENT_ID = "DocumentId";
  static final String COMOD_PROP_DOCUMENT_USED_BOOKMARKS = "DocumentUsedBookmarks";
  static final String COMOD_PROP_EMBEDDED_FILES = "EmbeddedFiles";
  /**
   * The name ends in FILENAMES, but the string is singular, "EmbedFilename". It is also a prefix
   * of "EmbedFilenameCallback" and "EmbedFilenameUserdata" below.
   */
  static final String COMOD_PROP_EMBED_FILENAMES = "EmbedFilename";
  static final String COMOD_PROP_EMBED_FILENAME_CALLBACK = "EmbedFilenameCallback";
  static final String COMOD_PROP_EMBED_FILENAME_USERDATA = "EmbedFilenameUserdata";

  static final String COMOD_PROP_JOBOUTPUTMODE                  = "OutputMode";
  /**
   * SET_TO_DEFAULT is a one-character string holding the NUL character, the same text as
   * CIPPDF_OPT_SIGNPDF_DOCMDP_NONE and COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD. In Java it is not
   * empty: length() is 1 and isEmpty() is false.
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
   * The UNDEF values are all ints, even where the name says CHAR or LONG. Assigning UNDEF_LONG to
   * a long widens it to -1L. Casting UNDEF_CHAR to byte gives -1, because (byte)255 wraps around.
   */
  static final int UNDEF_CHAR                                   = 255;
  static final int UNDEF_INT                                    = -1;
  static final int UNDEF_FONTNUMBER                             = 65535;
  static final int UNDEF_LONG                                   = -1;
  /**
   * -42 is a negative marker, so any valid position, 0 or above, compares greater than it, and a
   * check pos >= 0 rejects it along with UNDEF_INT.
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
   * The name says LICENSE_VALUE, but the string is "ProductLicense", which shares no stem with
   * LicenseCompany, LicenseGroup, LicenseKey or LicenseInfo.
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
  /**
   * "MaxExecutionTime" is distinct from CIBJOB_PROP_MAX_JOB_EXECUTIONTIME, "MaxJobExecutionTime".
   */
  static final String COMOD_PROP_MAX_EXECUTIONTIME              = "MaxExecutionTime";
  /**
   * The MultiRtf keys share the "MultiRtf" stem, so startsWith("MultiRtf") matches all seven in
   * this stretch.
   */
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
  /**
   * Each formfield colour key has a Use flag key whose string inserts "Use", e.g.
   * FormfieldTextfieldBackColor and FormfieldUseTextfieldBackColor. Casing is not uniform:
   * "ListBoxBorderColor" against "ListboxBackColor", and equals is case-sensitive.
   */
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
  static final String COMOD_PROP_PRINTER_INFO_DRIVER_NAME       = "PrinterInfo.DriverName";
  static final String COMOD_PROP_PRINTER_INFO_LOCATION          = "PrinterInfo.Location";
  /**
   * The keys ending in 2 repeat CIBPR strings with a 2 appended, e.g. "PrintedPageCount2" against
   * CIBPR_PROP_PRINTED_PAGE_COUNT, "PrintedPageCount". Each pair is two distinct keys.
   */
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
  /**
   * "JobInfo.Status" is a complete dotted key, like the PrinterInfo. keys, and differs from
   * "PrinterInfo.Status" only in its first word.
   */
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
  /**
   * The name abbreviates BUILDNGBLOCKS, but the string is "TransformBuildingBlockNames". The RTF
   * transform keys all start with "Transform".
   */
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
  /**
   * "XmpEncryptMetadata" and "EncryptMetadata" are separate keys, the first with an Xmp prefix, so
   * "XmpEncryptMetadata".endsWith("EncryptMetadata") is true while equals is false.
   */
  static final String COMOD_PROP_XMPMETADATA_ENCRYPTION         = "XmpEncryptMetadata";
  static final String COMOD_PROP_ENCRYPT_METADATA               = "EncryptMetadata";
  static final String COMOD_PROP_ENCRYPT_PASSWORD               = "EncryptPassword";
  static final String COMOD_PROP_INPUT_MEMORYADDRESS            = "InputMemoryAddress";
  static final String COMOD_PROP_OUTPUT_FORMAT                  = "OutputFormat";
  static final String COMOD_PROP_OUTPUT_FILENAME                = "OutputFilename";
  static final String COMOD_PROP_OUTPUTFILENAME_DOCPROP         = "OutputFilenameDocProperty";
  static final String COMOD_PROP_OUTPUT_FOLDER                  = "OutputFolder";
  /**
   * The output key is just "Codepage", while the input key is "InputCodepage". The
   * COMOD_OPT_CODEPAGE values use "CodePage" with a capital P, except "Pca", "Ansi" and "Ascii",
   * which a startsWith("CodePage") filter misses.
   */
  static final String COMOD_PROP_OUTPUT_CODEPAGE                = "Codepage";
  static final String COMOD_PROP_INPUT_CODEPAGE                 = "InputCodepage";
  static final String COMOD_PROP_NEEDAPPEARANCES_SIGNATURE_WIDGETS="NeedAppearancesSignatureWidgets";
  static final String COMOD_PROP_WEBVIEW_OUTPUT_CONFIGURATION   = "WebviewOutputConfiguration";
  /**
   * These WEBVIEW constants carry PROP_ in their names, but their strings read as values of
   * "WebviewOutputConfiguration". "Metafile" is a prefix of the four Metafile variants, and
   * "Image" of "ImageSkipAnnotations".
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
  /**
   * "InputDataLength4" pairs by name with "InputData" on the next entry. The 4 is part of the
   * string.
   */
  static final String COMOD_PROP_INPUTDATALENGTH4               = "InputDataLength4";
  static final String COMOD_PROP_INPUTDATA                      = "InputData";
  
  /**
   * The value is three octal escapes, so the Java string has length 3, one char per escape. Any
   * prefix built from it adds 3 to a key's length() however many bytes an encoding later produces.
   */
  static final String UTF8PROPERTYPREFIX                        = "\357\273\277";

  static final String IPL_PC_OPT_DETAILS_REQUIEST               = "DetailsRequiest";
  static final String IPL_PC_OPT_ERROR_BEHAVIOR                 = "ErrorBehavior";
  static final String IPL_PC_OPT_OVERWRITE                      = "Overwrite";
  static final String IPL_PC_OPT_THREADING                      = "Threading";
  /**
   * The name says BLOB_INFO, but the string is "InputMemoryAddress", the same key as
   * COMOD_PROP_INPUT_MEMORYADDRESS and CIBOCR_PROP_INPUT_MEMORYADDRESS. IPL_PC_OUTPUT_BLOB_INFO,
   * by contrast, holds "OutputBlobInfo".
   */
  static final String IPL_PC_INPUT_BLOB_INFO                    = "InputMemoryAddress";
  static final String IPL_PC_INPUT_FILE                         = "InputFilename";
  static final String IPL_PC_OUTPUT_DIRECTORY                   = "OutputDirectory";
  static final String IPL_PC_OUTPUT_FILE_PATTERNS               = "OutputFileNamePatterns";
  static final String IPL_PC_RESULT_FILENAME_PATTERNS           = "ResultFileNamePatterns";
  static final String IPL_PC_TRACE_FILENAME                     = "TraceFilename";
  /**
   * IPL_PC_WORK_SPACE is "WorkSpace" and IPL_PC_WORKSPACE is "Workspace". They differ only in the
   * case of one letter, so equals treats them as two keys, while equalsIgnoreCase treats them as
   * one.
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
  
  /**
   * IPL_PROPERTY_OPERATION and IPL_PROPERTY_OPERATIONS both hold "OperationName". The singular and
   * plural input and output file names below likewise share "InputFilename" and "OutputFilename",
   * so each pair addresses one key.
   */
  static final String IPL_PROPERTY_OPERATION                    = "OperationName";
  static final String IPL_PROPERTY_PROFILE                      = "ProfileName";
  static final String IPL_PROPERTY_ALGORITHM_NAME               = "AlgorithmName";
  static final String IPL_PROPERTY_INPUT_IMAGE                  = "InputImage";
  static final String IPL_PROPERTY_OUTPUT_IMAGE                 = "OutputImage";
  static final String IPL_PROPERTY_INPUT_FILE                   = "InputFilename";
  static final String IPL_PROPERTY_OUTPUT_FILE                  = "OutputFilename";
  static final String IPL_PROPERTY_INPUT_FILES                  = "InputFilename";
  static final String IPL_PROPERTY_OUTPUT_FILES                 = "OutputFilename";
  static final String IPL_PROPERTY_OPERATIONS                   = "OperationName";
  static final String IPL_PROPERTY_ALGORITHMS_SET_FILE          = "AlgorithmsSetFileName";

  /**
   * "Density" is unique here, but "OutputFormat" equals COMOD_PROP_OUTPUT_FORMAT, so
   * SVG_PROP_OUTPUT_FORMAT and that constant are the same key in any string comparison.
   */
  static final String SVG_PROP_DENSITY                          = "Density";
  static final String SVG_PROP_OUTPUT_FORMAT                    = "OutputFormat";
}
