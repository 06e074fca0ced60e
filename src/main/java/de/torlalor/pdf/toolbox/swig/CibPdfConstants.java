package de.torlalor.pdf.toolbox.swig;

/**
 * Every field here is a compile-time constant, so the compiler copies its value into each class
 * that uses it. Changing a value therefore takes effect only in classes recompiled afterwards.
 * Several values are shared by two names, so a switch cannot list both names as case labels, and a
 * map keyed by value keeps only one name.
 */
public interface CibPdfConstants {

  public final static int CIBIPL_ERROR_SUCCESS = 0;
  /**
   * This is an alias of CIBIPL_ERROR_SUCCESS with the same value, 0, and it is the only zero code
   * in this interface. A switch may use only one of the two names as a case label.
   */
  public final static int CIBIPL_OK = CIBIPL_ERROR_SUCCESS;

  /** Properties and constants for ASC conversion                       */
  public final static String CIBASC_PROP_MAX_SPACES  = "MaxSpaces";
  public final static String CIBASC_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";
  public final static String CIBASC_PROP_TABLE_CONVERSION  = "TableConversion";
  
  /** Error codes for chart rendering                                   */
  public final static int CIBCHART_ERROR_INVALIDCCR = 500;
  /**
   * The chart codes run 500 through 516 without gaps.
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
  public final static String CIBCR_OPT_CRYPTMETHOD_TRIPLEDES = "3DES";
  public final static String CIBCR_OPT_CRYPTMETHOD_CC9 = "CC9";
  public final static String CIBCR_OPT_COMPRESSMETHOD_ZLIB = "ZLIB";


  /** Error messages of the diff component                              */
  public final static int CIBDIFF_ERROR_WRONG_IGNOREMASK = 604;
  /**
   * WRONG_IGNOREMASK (604) is declared above, out of numeric order. The diff codes still run 600
   * through 632 with no gaps and no repeats.
   */
  public final static int CIBDIFF_ERROR_INTERNAL_ERROR = 600;
  public final static int CIBDIFF_ERROR_OPEN_FILE = 601;
  public final static int CIBDIFF_ERROR_DIFFERENT_CONFIGURATION = 602;
  public final static int CIBDIFF_ERROR_DIFFERENT_PAGE_COUNT = 603;
  public final static int CIBDIFF_ERROR_TIFF_NOT_WRITABLE = 605;
  public final static int CIBDIFF_ERROR_IFD_UNREADABLE = 606;
  /**
   * 607 and 608 sit in the same nonzero range as the PROBLEM and FATAL codes. A test against zero
   * alone cannot tell them apart, so compare against each constant.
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
  public final static String CIBDIFF_PROP_MAXPIXELJITTER = "MaxPixelJitter";
  public final static String CIBDIFF_PROP_MAXPIXELJITTER_Y = "MaxPixelJitterY";
  public final static String CIBDIFF_PROP_IGNORE_MASK = "IgnoreMask";
  public final static String CIBDIFF_PROP_MAX_PIXEL_MERGE_OVERLAP_X = "MaxPixelMergeOverlapX";
  public final static String CIBDIFF_PROP_RESULT = "Result";
  public final static String CIBDIFF_PROP_DIFFPAGESINFO = "DiffPagesInfo";
  public final static String CIBDIFF_PROP_DIFFFIELDSINFO = "DiffFieldsInfo";
  public final static String CIBDIFF_PROP_OUTPUTFILENAME = "OutputFilename";
  public final static String CIBDIFF_PROP_LOGFILE = "LogFile";
  public final static String CIBDIFF_PROP_OUTPUTFILEPATHS = "OutputFilePaths";
  public final static String CIBDIFF_PROP_REFERENCEFILE = "ReferenceFile";
  public final static String CIBDIFF_PROP_TESTFILE = "TestFile";

  /** Properties and Constants for HTML parameters                      */
  public final static String CIBHTML_CIB_CLASS_ONLY_FOR_LOOPS = "HtmlIfCibClassOnlyForLoops";
  public final static String CIBHTML_PROP_TITLE = "Title";
  public final static String CIBHTML_PROP_BACKGROUNDCOLOR = "BackgroundColor";
  public final static String CIBHTML_PROP_TEXTCOLOR = "TextColor";
  public final static String CIBHTML_PROP_TABLEWIDTHINPERCENT = "TableWidthInPercent";
  public final static String CIBHTML_PROP_RULCONTAINSTABLE = "RulContainsTable";
  public final static String CIBHTML_PROP_TABLEBORDER = "TableBorder";
  public final static String CIBHTML_PROP_TABLEREFERENCEROW = "TableReferenceRow";
  public final static String CIBHTML_PROP_IFTHENELSEPART = "IfThenElsePart";
  public final static String CIBHTML_PROP_HTMLVERSION = "HtmlVersion";
  public final static String CIBHTML_OPT_HTMLVERSION32 = "HTML32";
  public final static String CIBHTML_OPT_HTMLVERSION32FRAGMENT = "HTML32Fragment";
  public final static String CIBHTML_OPT_HTMLVERSION40 = "HTML40";
  public final static String CIBHTML_PROP_INCLUDERUL = "IncludeRul";
  public final static String CIBHTML_PROP_BORDERTOTABLE = "ParagraphBorderToTable";
  public final static String CIBHTML_PROP_FONTSIZEMAP = "FontsizeMap";
  public final static String CIBHTML_PROP_TEXTBOXFONTSIZE = "TextboxFontsize";
  public final static String CIBHTML_PROP_DEFAULTDATERANGE = "DefaultDateRange";
  public final static String CIBHTML_PROP_SHAPEOBJECTS = "HtmlShapeObjects";
  public final static String CIBHTML_PROP_IGNOREPAPERSIZE = "IgnorePapersize";
  public final static String CIBHTML_PROP_ZIPOUTPUT = "HtmlZipOutput";
  public final static String CIBHTML_PROP_KEEPURLPICTUREPATH = "KeepUrlPicturePath";
  /**
   * The string holds five sizes separated by semicolons, ascending from 8 to 16 in steps of 2. It
   * has no trailing separator.
   */
  public final static String CIBHTML_OPT_DEFAULT_FONTSIZEMAP = "8;10;12;14;16";
  public final static String CIBHTML_PROP_CREATEFORM = "HtmlCreateForm";
  
  /** Error constants for the IPL module                                */
  public final static int CIBIPL_ERROR_MEMORY_ALLOCATION = 2101;
  public final static int CIBIPL_ERROR_JOB_HANDLE_IS_NULL = 2102;
  public final static int CIBIPL_ERROR_INPUT_PARAMETER_POINTER_IS_NULL = 2103;
  public final static int CIBIPL_ERROR_OUTPUT_PARAMETER_POINTER_IS_NULL = 2104;
  public final static int CIBIPL_ERROR_INVALID_PROPERTY_NAME = 2105;
  public final static int CIBIPL_ERROR_PROPERTY_IS_NOT_DEFINED = 2106;
  public final static int CIBIPL_ERROR_OPERATION_IS_NOT_DEFINED = 2107;
  /**
   * Both warnings, 2108 and 2109, fall inside the error range 2101 to 2113. A range test cannot
   * separate them from errors, so compare against each constant.
   */
  public final static int CIBIPL_WARNING_CANT_SET_PROPERTY = 2108;
  public final static int CIBIPL_WARNING_CANT_GET_PROPERTY = 2109;
  public final static int CIBIPL_ERROR_INPUT_PARAMETER_IS_EMPTY = 2110;
  public final static int CIBIPL_ERROR_FILE_READING_ERROR = 2111;
  public final static int CIBIPL_ERROR_FILE_PARSING_ERROR = 2112;
  public final static int CIBIPL_ERROR_INVALID_PROPERTIES_SET = 2113;
  /**
   * After 2113 the numbering jumps to 2120 and then to 2130. Values 2114 to 2119 and 2121 to 2129
   * are unassigned here.
   */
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

  /**
   * Job codes 415 to 428 are unassigned here. 429 and 430 carry only their number in the name.
   */
  public final static int CIBJOB_ERROR_RESERVED_429 = 429;
  public final static int CIBJOB_ERROR_RESERVED_430 = 430;
  
  /** JobExecutor error codes                                           */
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_NOEXITCODE = 435;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_ASYNCRESULTMISSING = 436;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_GENERALEXCEPTION = 437;
  /** No server available                                               */
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_NOSERVER = 438;
  public final static int CIBJOB_ERROR_DOCUMENTSERVER_TIMEOUT = 439;
  /** Termination message received                                      */
  public final static int CIBJOB_ERROR_SOCKETSERVER_TERMINATIONMESSAGE = 440;
  public final static int CIBJOB_ERROR_SOCKETSERVER_NOARGUMENTS = 441;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDPORT = 442;
  public final static int CIBJOB_ERROR_SOCKETSERVER_JOBLIBRARYNOTAVAILABLE = 443;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDCONTENTTYPE = 444;
  public final static int CIBJOB_ERROR_SOCKETSERVER_EXCEPTION = 445;
  public final static int CIBJOB_ERROR_SOCKETSERVER_UNEXPECTEDEXCEPTION = 446;
  public final static int CIBJOB_ERROR_SOCKETSERVER_INVALIDREQUESTURL = 447;
  /** Planned job server shutdown                                       */
  public final static int CIBJOB_ERROR_SOCKETSERVER_PLANNED_SHUTDOWN = 448;
  /**
   * The JobExecutor block uses every value from 435 through 458 exactly once. 449, 454 and 458
   * carry only their number in the name, and 431 to 434 are unassigned.
   */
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
  public final static String CIBJOB_PROP_INPUT_ENCODING = "InputEncoding";
  public final static String CIBJOB_PROP_INPUT_CHARSET = "InputCharset";
  public final static String CIBJOB_PROP_OUTPUT_ENCODING = "OutputEncoding";
  public final static String CIBJOB_PROP_OUTPUT_CHARSET = "OutputCharset";
  public final static String CIBJOB_PROP_OUTPUT_CONTENT_TYPE = "OutputContentType";
  public final static String CIBJOB_PROP_MAX_JOB_EXECUTIONTIME = "MaxJobExecutionTime";
  public final static String CIBJOB_PROP_WRITE_TIMING = "WriteTiming";
  public final static String CIBJOB_PROP_WRITE_PRODUCER = "WriteProducer";
  public final static String CIBJOB_PROP_WRITE_DATE = "WriteDate";
  public final static String CIBJOB_PROP_DELETE_REMOVEPATH = "RemovePath";
  public final static String CIBJOB_PROP_SAVE_CREATEPATH = "CreatePath";
  public final static String CIBJOB_PROP_SOAPACTION = "SOAPAction";
  public final static String CIBJOB_PROP_USEINMEMORYPROCESSING = "UseInMemoryProcessing";

  /** Properties and Constants for JPEG XR                              */
  public final static String CIBJPXR_PROP_QUALITY = "JpegXRQuality";

  /** Error constants for the mail send module                          */
  // errors related to Mail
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

  // number parsing errors
  public final static int CIBMAIL_ERROR_NO_DIGITS_FOUND = 660;
  public final static int CIBMAIL_ERROR_OUT_OF_RANGE = 661;
  public final static int CIBMAIL_ERROR_STRING_NOT_VALID = 662;

  //errors from smtp client
  public final static int CIBMAIL_ERROR_SMTPBASE = 663;
  /**
   * SMTPBASE and NOTHING_TO_DO are both 663, so the base value is also the first SMTP client code.
   * Code that offsets from the base must treat an offset of 0 as NOTHING_TO_DO.
   */
  public final static int CIBMAIL_ERROR_NOTHING_TO_DO = 663;
  public final static int CIBMAIL_ERROR_DROPPED_CONNECTION = 664;
  public final static int CIBMAIL_ERROR_INVALID_RESPONSE_SYNTAX = 665;
  public final static int CIBMAIL_ERROR_STATUS_MISMATCH = 666;
  public final static int CIBMAIL_ERROR_INVALID_RESPONSE_STATUS = 667;
  /**
   * 669 follows 667 here, while 668 is the INVAL code declared below. The SMTP and name resolution
   * numbers interleave, so neither block is a contiguous range.
   */
  public final static int CIBMAIL_ERROR_EXTENSION_NOT_AVAILABLE = 669;

  // name resolution errors
  public final static int CIBMAIL_ERROR_INVAL = 668;

  public final static int CIBMAIL_ERROR_EAI_AGAIN = 670;
  public final static int CIBMAIL_ERROR_EAI_FAIL = 671;
  public final static int CIBMAIL_ERROR_EAI_MEMORY = 672;
  /**
   * NODATA (674) is declared before ADDRFAMILY (673). Across both lines the name resolution codes
   * still cover 670 through 679, each used once.
   */
  public final static int CIBMAIL_ERROR_EAI_NODATA = 674;
  public final static int CIBMAIL_ERROR_EAI_ADDRFAMILY = 673;
  public final static int CIBMAIL_ERROR_EAI_FAMILY = 675;
  public final static int CIBMAIL_ERROR_EAI_BADFLAGS = 676;
  public final static int CIBMAIL_ERROR_EAI_NONAME = 677;
  public final static int CIBMAIL_ERROR_EAI_SERVICE = 678;
  public final static int CIBMAIL_ERROR_EAI_SOCKTYPE = 679;
  public final static int CIBMAIL_ERROR_UNTERMINATED_RESPONSE = 680;

  /**
   * 681 and 682 are the last values in this stretch. 683 to 690 are unassigned.
   */
  public final static int CIBMAIL_ERROR_CLIENT_ERROR = 681;
  public final static int CIBMAIL_ERROR_NOT_KNOWN = 682;

  // errors while composing and sending the message
  public final static int CIBMAIL_ERROR_SESSION_FAILED = 697;
  public final static int CIBMAIL_ERROR_MESSAGE_FAILED = 698;
  public final static int CIBMAIL_ERROR_MAILTEXT_FAILED = 695;
  public final static int CIBMAIL_ERROR_ATTACHMENT_FAILED = 696;
  public final static int CIBMAIL_ERROR_CC_RECIPIENT_NOT_SET = 692;
  public final static int CIBMAIL_ERROR_BCC_RECIPIENT_NOT_SET = 693;
  public final static int CIBMAIL_ERROR_NO_RECIPIENT_SET = 694;
  /**
   * With 691 here, 691 through 698 are each used exactly once, but the declarations above do not
   * follow the numbers.
   */
  public final static int CIBMAIL_ERROR_NO_SENDER = 691;


  // general mail errors
  public final static int CIBMAIL_ERROR_INTERNALPROGRAMERROR = 699;

  /**
   * The MAPI and not-implemented codes 700 to 702 continue directly after 699, so the mail codes
   * run from 650 to 702.
   */
  public final static int CIBMAIL_ERROR_MAPICLIENTNOTINSTALLED = 700;
  public final static int CIBMAIL_ERROR_MAPIMAILNOTAVAILABLE = 701;
  public final static int CIBMAIL_ERROR_NOTIMPLEMENTED = 702;
  public final static String CIBMAIL_OPT_MAIL_PROTOCOL_SMTP = "SMTP";
  public final static String CIBMAIL_OPT_MAIL_PROTOCOL_MAPI = "MAPI";

  /**
   * CIBMAIL_PROP_SENDER and CIBMAIL_PROP_SENDER_MAILBOX hold the same key, "MailSenderMailBox".
   * Setting either one sets the same property, and a later set replaces an earlier one.
   */
  public final static String CIBMAIL_PROP_SENDER = "MailSenderMailBox";
  public final static String CIBMAIL_PROP_SENDER_MAILBOX = "MailSenderMailBox";
  public final static String CIBMAIL_PROP_SENDER_FULLNAME = "MailSenderFullName";

  public final static String CIBMAIL_PROP_RECIPIENT_CHECK = "MailRecipientCheck";
  /**
   * CIBMAIL_PROP_RECIPIENT and CIBMAIL_PROP_RECIPIENTS_MAILBOX hold the same key,
   * "MailRecipientsMailBox". Both names address one property.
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

  public final static String CIBMAIL_PROP_WORKSPACE = "MailWorkSpace";

  /** Options for OCR                                                   */
  public final static String CIBOCR2_OPT_BARCODE_RECOGNITION = "BarcodeRecognizer";
  public final static String CIBOCR2_OPT_OUTPUTTYPE_FILE = "File";

}
