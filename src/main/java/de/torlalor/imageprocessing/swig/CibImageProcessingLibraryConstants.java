package de.torlalor.imageprocessing.swig;

/**
 * Property names, option values and numeric result codes shared by the image processing modules,
 * grouped by module prefix (CIBASC, CIBCHART, CIBCR, CIBDIFF, CIBHTML, CIBIPL, CIBJCOMOD, CIBJOB,
 * CIBJPXR, CIBMAIL, CIBOCR2).
 */
public interface CibImageProcessingLibraryConstants {

  /** Property: number of spaces before empty lines are replaced by one single space */
  String CIBASC_PROP_MAX_SPACES="MaxSpaces";

  /** Option: processor will transfers a table to text in a way words are aligned as in the original */
  String CIBASC_PROP_TABLE_CONVERSION="TableConversion";

  /** Blank paragraphs (even single blanks) are not written as empty line (default: yes)  */
  String CIBASC_PROP_DELETE_EMPTYLINES="DeleteEmptyLines";


  /** Error: Called SetData after CreateChart */
  int CIBCHART_ERROR_CALL_SETDATA = 512;

  /** Error: Empty metafile record. */
  int CIBCHART_ERROR_ERROR_IN_GETENHMETAFILEBITS = 514;

  /** Error: Function was called with wrong arguments (handle=0,...) */
  int CIBCHART_ERROR_FUNCTION_ARGUMENTS = 507;

  /** Error: An internal error occured and the processing aborted. */
  int CIBCHART_ERROR_INTERNAL_ERROR = 515;

  /** Error: Invalid size of memory block */
  int CIBCHART_ERROR_INVALID_MEMORYSIZE = 516;

  /** Error: Missing DomainLabel, job canceled. */
  int CIBCHART_ERROR_MISSING_DOMAINLABLE = 503;

  /** Error: Missing GroupLabel, job canceled. */
  int CIBCHART_ERROR_MISSING_GROUPLABLE = 502;

  /** Error: Missing RangeLable (RowLabel/ColumnLabel), value 0 assumed */
  int CIBCHART_ERROR_MISSING_RANGELABLE = 504;

  /** Error: Missing RangeValue for domainlabel, 0 assumed */
  int CIBCHART_ERROR_MISSING_RANGEVALUE = 505;

  /** Error: Missing value attribute or RangeValue, default 0 used */
  int CIBCHART_ERROR_MISSING_VALUES = 506;

  /** Error: Invalid CCR, job canceled. */
  int CIBCHART_ERROR_INVALIDCCR = 500;

  /** Error: Failed to compile the CCR, job canceled. */
  int CIBCHART_ERROR_PARSECCR = 501;

  /** Error: Invalid table index. */
  int CIBCHART_ERROR_TABLE_INDEX = 508;

  /** Error: Unknown property name, ignored. */
  int CIBCHART_ERROR_UNKNOWN_PROPERTY = 509;

  /** Error: Unknown or invalid data source or column/row. */
  int CIBCHART_ERROR_TABLE_VALUE = 510;

  /** Error: Unknown implementation. */
  int CIBCHART_ERROR_UNKNOWN_IMPL = 511;

  /** Error: Unknown file format. */
  int CIBCHART_ERROR_UNKNOWN_FILE_FORMAT = 513;

  /** ZLIB compression method */
  String CIBCR_OPT_COMPRESSMETHOD_ZLIB="ZLIB";

  /** Use cryptonite crypting algorithm and cryptonite keys */
  String CIBCR_OPT_CRYPTMETHOD_CC9="CC9";

  /** Use rc4 algorithm (any keylength allowed) as crypt method  */
  String CIBCR_OPT_CRYPTMETHOD_RC4="RC4";

  /** Use Triple-DES crypting algorithm and multiply keys */
  String CIBCR_OPT_CRYPTMETHOD_TRIPLEDES="3DES";


  /** An internal programm error has appeared (Possible memory access violation). */
  int CIBDIFF_ERROR_INTERNAL_ERROR = 600;

  /** A file could not be opened. */
  int CIBDIFF_ERROR_OPEN_FILE = 601;

  /** The provided configuration settings do not match. */
  int CIBDIFF_ERROR_DIFFERENT_CONFIGURATION = 602;

  /** The images do not have the same number of pages. */
  int CIBDIFF_ERROR_DIFFERENT_PAGE_COUNT = 603;

  /** The image ignore mask and the reference image have different page counts. */
  int CIBDIFF_ERROR_WRONG_IGNOREMASK = 604;

  /** A TIFF image without a TIFF directory is not writable. */
  int CIBDIFF_ERROR_TIFF_NOT_WRITABLE = 605;

  /** An invalid Image File Directory (IFD) was provided. */
  int CIBDIFF_ERROR_IFD_UNREADABLE = 606;

  /** The HOCR files were identical. */
  int CIBDIFF_ERROR_HOCR_OK_IDENTICAL = 607;

  /** The HOCR files content were comparable (jitter on x or y change). */
  int CIBDIFF_ERROR_HOCR_OK_JITTER = 608;

  /** The word(s) of a hocr line have changed their positions and might be ignored. */
  int CIBDIFF_ERROR_HOCR_PROBLEM_WORD_MOVED = 609;

  /** The line(s) of a hocr area have changed their positions and might be ignored. */
  int CIBDIFF_ERROR_HOCR_PROBLEM_LINE_MOVED = 610;

  /** The area(s) of a hocr page have changed their positions and might be ignored. */
  int CIBDIFF_ERROR_HOCR_PROBLEM_AREA_MOVED = 611;

  /** The content of a hocr page is slightly different and might be ignored. */
  int CIBDIFF_ERROR_HOCR_PROBLEM_LINECONTENT_DIFFERENT = 612;

  /** The test file differs too much from the reference file. */
  int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_CHANGED = 613;

  /** The test file is too different from the reference file differs : The HOCR-text has missing lines in the test file. */
  int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_MISSING = 614;

  /** The test file is too different from the reference file : The HOCR-text has more lines in the test file. */
  int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_INSERTED = 615;

  /** The test file is too different from the reference file : The HOCR-text is different. */
  int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_DIFFERENT = 616;

  /** The test file is too different from the reference file : The page counts of the two different HOCR-files do not match. */
  int CIBDIFF_ERROR_HOCR_FATAL_PAGECOUNT_DIFFERENT = 617;

  /** The test file is too different from the reference file : One of the files could not be read. */
  int CIBDIFF_ERROR_HOCR_FATAL_FILES_MISSING = 618;

  /** The images have a different value for the TIFF field TIFFTAG_SUBFILETYPE. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_SUBFILETYPE = 619;

  /** The images have a different value for the TIFF field TIFFTAG_IMAGEWIDTH. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_IMAGEWIDTH = 620;

  /** The images have a different value for the TIFF field TIFFTAG_IMAGELENGTH. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_IMAGELENGTH = 621;

  /** The images have a different value for the TIFF field TIFFTAG_BITSPERSAMPLE. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_BITSPERSAMPLE = 622;

  /** The images have a different value for the TIFF field TIFFTAG_PAGENUMBER. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PAGENUMBER = 623;

  /** The images have a different value for the TIFF field TIFFTAG_PHOTOMETRIC. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PHOTOMETRIC = 624;

  /** The images have a different value for the TIFF field TIFFTAG_FILLORDER. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_FILLORDER = 625;

  /** The images have a different value for the TIFF field TIFFTAG_ORIENTATION. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_ORIENTATION = 626;

  /** The images have a different value for the TIFF field TIFFTAG_SAMPLESPERPIXEL. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_SAMPLESPERPIXEL = 627;

  /** The images have a different value for the TIFF field TIFFTAG_ROWSPERSTRIP. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_ROWSPERSTRIP = 628;

  /** The images have a different value for the TIFF field TIFFTAG_XRESOLUTION. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_XRESOLUTION = 629;

  /** The images have a different value for the TIFF field TIFFTAG_YRESOLUTION. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_YRESOLUTION = 630;

  /** The images have a different value for the TIFF field TIFFTAG_PLANARCONFIG. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PLANARCONFIG = 631;

  /** The images have a different value for the TIFF field TIFFTAG_RESOLUTIONUNIT. */
  int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_RESOLUTIONUNIT = 632;

  /** The reference file. */
  String CIBDIFF_PROP_REFERENCEFILE="ReferenceFile";

  /** The test file. */
  String CIBDIFF_PROP_TESTFILE="TestFile";

  /** The image ignore mask. */
  String CIBDIFF_PROP_IGNORE_MASK="IgnoreMask";

  /** The max allowed pixel merge overlap X. */
  String CIBDIFF_PROP_MAX_PIXEL_MERGE_OVERLAP_X="MaxPixelMergeOverlapX";

  /** Allowed jitter of single pixels. */
  String CIBDIFF_PROP_MAXPIXELJITTER="MaxPixelJitter";

  /** Allowed vertical jitter of single pixels. */
  String CIBDIFF_PROP_MAXPIXELJITTER_Y="MaxPixelJitterY";

  /** Write changes to logfile. */
  String CIBDIFF_PROP_LOGFILE="LogFile";

  /** Output filenames. */
  String CIBDIFF_PROP_OUTPUTFILEPATHS="OutputFilePaths";

  /** Output filename. */
  String CIBDIFF_PROP_OUTPUTFILENAME="OutputFilename";

  /** The result. */
  String CIBDIFF_PROP_RESULT="Result";

  /** The difference fields info. */
  String CIBDIFF_PROP_DIFFFIELDSINFO="DiffFieldsInfo";

  /** The difference pages info. */
  String CIBDIFF_PROP_DIFFPAGESINFO="DiffPagesInfo";


  /** When set to "true", "if then" in RUL create html "if then" in addition to "if cibclass" (Default: true) */
  String CIBHTML_CIB_CLASS_ONLY_FOR_LOOPS="HtmlIfCibClassOnlyForLoops";

  /** HTML 3.2 output. */
  String CIBHTML_OPT_HTMLVERSION32="HTML32";

  /** HTML 3.2 fragment (no HTML,HEAD,BODY,HTML tags). */
  String CIBHTML_OPT_HTMLVERSION32FRAGMENT="HTML32Fragment";

  /** HTML 4.0 output. */
  String CIBHTML_OPT_HTMLVERSION40="HTML40";

  /** Variant of the output dependent on these modules */
  String CIBHTML_PROP_HTMLVERSION="HtmlVersion";

  /** Generate OMR Fields as Form (Default: false) */
  String CIBHTML_PROP_CREATEFORM="HtmlCreateForm";

  /** Font sizes in pt for if, then and else textbox-shapes, e.g. "8;10;24" */
  String CIBHTML_PROP_TEXTBOXFONTSIZE="TextboxFontsize";

  /** Either generate the picture into the html (true) or an index.html with httpLink in RUL (false). */
  String CIBHTML_PROP_KEEPURLPICTUREPATH="KeepUrlPicturePath";

  /** Color (Hex-Value) that shall be written into the BGCOLOR-Attribute (e.g. Stationary background) */
  String CIBHTML_PROP_BACKGROUNDCOLOR="BackgroundColor";

  /** Text color in generated HTML elements */
  String CIBHTML_PROP_TEXTCOLOR="TextColor";

  /** Default date range. */
  String CIBHTML_PROP_DEFAULTDATERANGE="DefaultDateRange";

  /** Title of the generated HTML document. */
  String CIBHTML_PROP_TITLE="Title";

  /** If true a RUL-element inside of a RUL-Document is expected to happen inside of a a&lt;TABLE&gt;-element (Default: true) */
  String CIBHTML_PROP_RULCONTAINSTABLE="RulContainsTable";

  /** Reference row of tables. */
  String CIBHTML_PROP_TABLEREFERENCEROW="TableReferenceRow";

  /** Border of h-lines of the table. */
  String CIBHTML_PROP_TABLEBORDER="TableBorder";

  /** Ignore the paper size of the document. */
  String CIBHTML_PROP_IGNOREPAPERSIZE="IgnorePapersize";

  /** Table widths are given in percent. */
  String CIBHTML_PROP_TABLEWIDTHINPERCENT="TableWidthInPercent";

  /** Shape objects in the generated HTML. */
  String CIBHTML_PROP_SHAPEOBJECTS="HtmlShapeObjects";

  /** Paragraph borders are converted to tables. */
  String CIBHTML_PROP_BORDERTOTABLE="ParagraphBorderToTable";

  /** If a RUL-fragment does not contain the keyword RUL, should the RUL be included ? */
  String CIBHTML_PROP_INCLUDERUL="IncludeRul";

  /** Tags that deliver the parts of the if,then,else -elements inside of the checkbox-area */
  String CIBHTML_PROP_IFTHENELSEPART="IfThenElsePart";

  /** String is semicolon separated and contains the fontsize in pt for html-elements that depend on the fontsize. */
  String CIBHTML_PROP_FONTSIZEMAP="FontsizeMap";

  /** ZIP output. */
  String CIBHTML_PROP_ZIPOUTPUT="HtmlZipOutput";

  /** Default font sizes, smallest to largest. */
  String CIBHTML_OPT_DEFAULT_FONTSIZEMAP="8;10;12;14;16";


  /** Error: Memory allocation problem */
  int CIBIPL_ERROR_MEMORY_ALLOCATION = 2101;

  /** Error: Job handle is null pointer */
  int CIBIPL_ERROR_JOB_HANDLE_IS_NULL = 2102;

  /** Error: Input parameter pointer is null pointer */
  int CIBIPL_ERROR_INPUT_PARAMETER_POINTER_IS_NULL = 2103;

  /** Error: Output parameter pointer is null pointer */
  int CIBIPL_ERROR_OUTPUT_PARAMETER_POINTER_IS_NULL = 2104;

  /** Error: Invalid property name */
  int CIBIPL_ERROR_INVALID_PROPERTY_NAME = 2105;

  /** Error: Obligatory property is not defined */
  int CIBIPL_ERROR_PROPERTY_IS_NOT_DEFINED = 2106;

  /** Error: Operation is not defined */
  int CIBIPL_ERROR_OPERATION_IS_NOT_DEFINED = 2107;

  /** Warning: found a property that can not be set because an unknown property name */
  int CIBIPL_WARNING_CANT_SET_PROPERTY = 2108;

  /** Warning: found a property that can not be returned (because invalid property name or no entry is set) */
  int CIBIPL_WARNING_CANT_GET_PROPERTY = 2109;

  /** Error: Input parameter is empty */
  int CIBIPL_ERROR_INPUT_PARAMETER_IS_EMPTY = 2110;

  /** Error: File reading error */
  int CIBIPL_ERROR_FILE_READING_ERROR = 2111;

  /** Error: File parsing error */
  int CIBIPL_ERROR_FILE_PARSING_ERROR = 2112;

  /** Error: Invalid properties set */
  int CIBIPL_ERROR_INVALID_PROPERTIES_SET = 2113;

  /** Error: Internal error */
  int CIBIPL_ERROR_RUNTIME_ERROR = 2120;

  /** No error, operation was successful */
  int CIBIPL_ERROR_SUCCESS = 0;

  /** No error, operation was successful */
  int CIBIPL_OK = 0;

  /** Error: Initialization, another error occured, job is not started */
  int CIBIPL_ERROR_INIT_ERROR = 2130;


  /** Error: Server has been restarted, current job canceled */
  int CIBJCOMOD_ERROR_SERVERRESTARTED = 2001;


  /** Error: Internal error in xml parser */
  int CIBJOB_ERROR_XMLPARSER = 401;

  /** Error: Not implemented */
  int CIBJOB_ERROR_NOTIMPLEMENTED = 402;

  /** Error: Internal program error e.g. DLL not loaded, insufficient memory */
  int CIBJOB_ERROR_INTERNALPROGRAMERROR = 403;

  /** Error: Generic Job Error */
  int CIBJOB_ERROR_JOBEXECUTIONFAILED = 404;

  /** Error: Input file is empty. */
  int CIBJOB_ERROR_INPUTFILEEMPTY = 405;

  /** Error: The used Job is not valid. */
  int CIBJOB_ERROR_INVALIDJOB = 406;

  /** Error: The properties of the job are incompatible */
  int CIBJOB_ERROR_PROPERTIES_INCOMPATIBLE = 407;

  /** Error: A job is still executing. */
  int CIBJOB_ERROR_JOBEXECUTION_PENDING = 408;

  /** Error: No input file or no features in input file was specified */
  int CIBJOB_ERROR_NOINPUTFILE = 409;

  /** Error: Unexpected Java Exception. */
  int CIBJOB_ERROR_JAVAEXCEPTION = 410;

  /** Error: The job step has not been executed. */
  int CIBJOB_ERROR_STEPNOTEXECUTED = 411;

  /** Error: The job step has timed out. */
  int CIBJOB_ERROR_STEPTIMEDOUT = 412;

  /** Error: The job has timed out. */
  int CIBJOB_ERROR_JOBTIMEDOUT = 413;

  /** Error: The job execution has timed out. */
  int CIBJOB_ERROR_JOBEXECUTIONTIMEDOUT = 414;

  /** Error: Asynchronous result for job not available */
  int CIBJOB_ERROR_DOCUMENTSERVER_ASYNCRESULTMISSING = 436;

  /** Error: General exception */
  int CIBJOB_ERROR_DOCUMENTSERVER_GENERALEXCEPTION = 437;

  /** Error: No asynchronous exit code */
  int CIBJOB_ERROR_DOCUMENTSERVER_NOEXITCODE = 435;

  /** Error: Asynchronous job has not been started */
  int CIBJOB_ERROR_DOCUMENTSERVER_NOSERVER = 438;

  /** Error: Asynchronous job has been timed out */
  int CIBJOB_ERROR_DOCUMENTSERVER_TIMEOUT = 439;

  /** Error: Reserved */
  int CIBJOB_ERROR_RESERVED_429 = 429;

  /** Error: Reserved */
  int CIBJOB_ERROR_RESERVED_430 = 430;

  /** Error: Termination message received */
  int CIBJOB_ERROR_SOCKETSERVER_TERMINATIONMESSAGE = 440;

  /** Error: Invalid port */
  int CIBJOB_ERROR_SOCKETSERVER_INVALIDPORT = 442;

  /** Error: Job library not available */
  int CIBJOB_ERROR_SOCKETSERVER_JOBLIBRARYNOTAVAILABLE = 443;

  /** Error: No arguments specified */
  int CIBJOB_ERROR_SOCKETSERVER_NOARGUMENTS = 441;

  /** Error: Planned Shutdown */
  int CIBJOB_ERROR_SOCKETSERVER_PLANNED_SHUTDOWN = 448;

  /** Error: Generic Exception from SocketServer */
  int CIBJOB_ERROR_SOCKETSERVER_EXCEPTION = 445;

  /** Error: Invalid Content Type. */
  int CIBJOB_ERROR_SOCKETSERVER_INVALIDCONTENTTYPE = 444;

  /** Error: Unexpected Exception from SocketServer */
  int CIBJOB_ERROR_SOCKETSERVER_UNEXPECTEDEXCEPTION = 446;

  /** Error: Invalid request url */
  int CIBJOB_ERROR_SOCKETSERVER_INVALIDREQUESTURL = 447;

  /** Error: Reserved */
  int CIBJOB_ERROR_SOCKETSERVER_449 = 449;

  /** Error: Termination signal received */
  int CIBJOB_ERROR_SERVERMANAGER_TERMINATIONSIGNAL = 450;

  /** Error: No arguments supplied to serve manger */
  int CIBJOB_ERROR_SERVERMANAGER_NOARGUMENTS = 451;

  /** Error: Invalid argument supplied to serve manger */
  int CIBJOB_ERROR_SERVERMANAGER_INVALIDARGUMENT = 452;

  /** Error: Invalid port supplied to server manager. */
  int CIBJOB_ERROR_SERVERMANAGER_INVALIDPORT = 453;

  /** Error: Reserved */
  int CIBJOB_ERROR_SOCKETSERVER_454 = 454;

  /** Error: Server manager exception */
  int CIBJOB_ERROR_SERVERMANAGER_EXCEPTION = 455;

  /** Error: Unexpected server manager exception */
  int CIBJOB_ERROR_SERVERMANAGER_UNEXPECTEDEXCEPTION = 456;

  /** Error: Configuration message received */
  int CIBJOB_ERROR_SOCKETSERVER_CONFIGURATIONMESSAGE = 457;

  /** Error: Reserved */
  int CIBJOB_ERROR_SOCKETSERVER_458 = 458;

  /** Default id. */
  String CIBJOB_PROP_DEFAULTID="DefaultId";

  /** Create the path when saving. */
  String CIBJOB_PROP_SAVE_CREATEPATH="CreatePath";

  /** The httpheader-field SOAPAction for webservices identifies the exact service. */
  String CIBJOB_PROP_SOAPACTION="SOAPAction";

  /** Process in memory. */
  String CIBJOB_PROP_USEINMEMORYPROCESSING="UseInMemoryProcessing";

  /** Maximum job execution time. */
  String CIBJOB_PROP_MAX_JOB_EXECUTIONTIME="MaxJobExecutionTime";

  /** Remove the path when deleting. */
  String CIBJOB_PROP_DELETE_REMOVEPATH="RemovePath";


  /** Charset for job input strings. E.g. UTF8 */
  String CIBJOB_PROP_INPUT_CHARSET="InputCharset";

  /** Encoding of job input strings. E.g. plain */
  String CIBJOB_PROP_INPUT_ENCODING="InputEncoding";

  /** Charset of the text within a job's output file */
  String CIBJOB_PROP_OUTPUT_CHARSET="OutputCharset";

  /** Encoding of job output strings: Plain, cryptonite, base64, other. */
  String CIBJOB_PROP_OUTPUT_ENCODING="OutputEncoding";

  /** Content Type of job output strings. E.g. text/xml */
  String CIBJOB_PROP_OUTPUT_CONTENT_TYPE="OutputContentType";


  /** JPEG XR quality factor */
  String CIBJPXR_PROP_QUALITY="JpegXRQuality";


  /** no recipient given */
  int CIBMAIL_ERROR_NO_RECIPIENT = 650;

  /** missing mail subject */
  int CIBMAIL_ERROR_NO_SUBJECT = 651;

  /** no mail content */
  int CIBMAIL_ERROR_NO_MAIL_CONTENT = 652;

  /** connection failed */
  int CIBMAIL_ERROR_CONNECTION_FAILURE = 653;

  /** network failure */
  int CIBMAIL_ERROR_NETWORK_FAILURE = 654;

  /** auth failed */
  int CIBMAIL_ERROR_AUTH_FAILURE = 655;

  /** return code (protocol) unknown */
  int CIBMAIL_ERROR_PROTOCOL_UNKNOWN = 656;

  /** sender invalid */
  int CIBMAIL_ERROR_SENDER_INVALID = 657;

  /** recipient unknown */
  int CIBMAIL_ERROR_RECIPIENT_UNKNOWN = 658;

  /** attachment cannot be sent */
  int CIBMAIL_ERROR_ATTACHMENT_FAILURE = 659;

  /** no digits in a string, that shall be interpreted */
  int CIBMAIL_ERROR_NO_DIGITS_FOUND = 660;

  /** digits not in allowed range */
  int CIBMAIL_ERROR_OUT_OF_RANGE = 661;

  /** string cannot be interpreted */
  int CIBMAIL_ERROR_STRING_NOT_VALID = 662;

  /** Base of the SMTP error codes. */
  int CIBMAIL_ERROR_SMTPBASE = 663;

  /** libcurl has done nothing */
  int CIBMAIL_ERROR_NOTHING_TO_DO = 663;

  /** connection terminated by server */
  int CIBMAIL_ERROR_DROPPED_CONNECTION = 664;

  /** server answered with faulty syntax */
  int CIBMAIL_ERROR_INVALID_RESPONSE_SYNTAX = 665;

  /** status codes of libCurl and server differ (should never happen) */
  int CIBMAIL_ERROR_STATUS_MISMATCH = 666;

  /** invalid response status (libCurl) */
  int CIBMAIL_ERROR_INVALID_RESPONSE_STATUS = 667;

  /** invalid name/address (libCurl) */
  int CIBMAIL_ERROR_INVAL = 668;

  /** libCurl option not available -> libCurl too old */
  int CIBMAIL_ERROR_EXTENSION_NOT_AVAILABLE = 669;

  /** temporary dns resolution error. May occur with no/defect dns servers or traffic jam. */
  int CIBMAIL_ERROR_EAI_AGAIN = 670;

  /** definitive dns resolution error (hostname unknown) */
  int CIBMAIL_ERROR_EAI_FAIL = 671;

  /** not enough memory */
  int CIBMAIL_ERROR_EAI_MEMORY = 672;

  /** address family not supported */
  int CIBMAIL_ERROR_EAI_ADDRFAMILY = 673;

  /** no data returned */
  int CIBMAIL_ERROR_EAI_NODATA = 674;

  /** address family not supported */
  int CIBMAIL_ERROR_EAI_FAMILY = 675;

  /** invalid bit in ai_flags member */
  int CIBMAIL_ERROR_EAI_BADFLAGS = 676;

  /** host or service neither known nor available */
  int CIBMAIL_ERROR_EAI_NONAME = 677;

  /** service not supported for this socket type */
  int CIBMAIL_ERROR_EAI_SERVICE = 678;

  /** socket type not supported */
  int CIBMAIL_ERROR_EAI_SOCKTYPE = 679;

  /** connection established, but no response from server (-> login, auth failed?) */
  int CIBMAIL_ERROR_UNTERMINATED_RESPONSE = 680;

  /** anything libCurl does not (yet) think is worth a result code */
  int CIBMAIL_ERROR_CLIENT_ERROR = 681;

  /** anything we haven't already defined an error code for */
  int CIBMAIL_ERROR_NOT_KNOWN = 682;


  /** session failed in CIBMAIL_CallSmtpServer */
  int CIBMAIL_ERROR_SESSION_FAILED = 697;

  /** message construction failed in CIBMAIL_CallSmtpServer */
  int CIBMAIL_ERROR_MESSAGE_FAILED = 698;

  /** curl_easy_perform (sending the message) failed in CIBMAIL_CallSmtpServer */
  int CIBMAIL_ERROR_MAILTEXT_FAILED = 695;

  /** missing CC recipient */
  int CIBMAIL_ERROR_CC_RECIPIENT_NOT_SET = 692;

  /** missing BCC recipient */
  int CIBMAIL_ERROR_BCC_RECIPIENT_NOT_SET = 693;

  /** no recipient set */
  int CIBMAIL_ERROR_NO_RECIPIENT_SET = 694;

  /** curl_easy_perform (sending the attachments) failed in CIBMAIL_CallSmtpServer */
  int CIBMAIL_ERROR_ATTACHMENT_FAILED = 696;

  /** internal bug */
  int CIBMAIL_ERROR_INTERNALPROGRAMERROR = 699;

  /** no sender given */
  int CIBMAIL_ERROR_NO_SENDER = 691;

  /** No MAPI client has been installed. */
  int CIBMAIL_ERROR_MAPICLIENTNOTINSTALLED = 700;

  /** MAPI mail functions are not available. */
  int CIBMAIL_ERROR_MAPIMAILNOTAVAILABLE = 701;

  /** Not implemented. */
  int CIBMAIL_ERROR_NOTIMPLEMENTED = 702;


  /** Additional header fields to be appended to the smtp protocol */
  String CIBMAIL_PROP_ADDITIONAL_SMTP_HEADER="MailAdditionalSMTPHeader";

  /** filename for email attachment. */
  String CIBMAIL_PROP_ATTACHMENT_FILENAME="MailAttachmentFilename";

  /** email attachment handle. */
  String CIBMAIL_PROP_ATTACHMENT_MEMORY_ADDRESS="MailAttachmentMemoryAddress";

  /** email attachment MIME type  */
  String CIBMAIL_PROP_ATTACHMENT_MIMETYPE="MailAttachmentMimeType";

  /** list of email addresses of those who get a CC copy. There is a special format - see mail functions */
  String CIBMAIL_PROP_CC_RECIPIENTS_MAILBOX="MailCCRecipientsMailBox";

  /** list of names of those who get a CC copy. */
  String CIBMAIL_PROP_CC_RECIPIENTS_FULLNAME="MailCCRecipientsFullName";

  /** list of email addresses of those who get a BCC copy. There is a special format - see mail functions */
  String CIBMAIL_PROP_BCC_RECIPIENTS_MAILBOX="MailBCCRecipientsMailBox";

  /** list of names of those who get a BCC copy. */
  String CIBMAIL_PROP_BCC_RECIPIENTS_FULLNAME="MailBCCRecipientsFullName";

  /** Email mime type; default "text/plain" (optional) */
  String CIBMAIL_PROP_MAILTEXT_CONTENTTYPE="MailTextContentType";

  /** file name with email text. */
  String CIBMAIL_PROP_MAILTEXT_FILENAME="MailTextFilename";

  /** handle of email text for further use  */
  String CIBMAIL_PROP_MAILTEXT_MEMORY_ADDRESS="MailTextMemoryAddress";

  /** if the SMTP-server requires authentication, this is login name string */
  String CIBMAIL_PROP_MAIL_AUTH_LOGIN="MailAuthLogin";

  /** if the SMTP-server requires authentication, this is password string */
  String CIBMAIL_PROP_MAIL_AUTH_PASSWORD="MailAuthPassword";

  /** Use the logon dialog to allow different profiles rather than the default profile. */
  String CIBMAIL_PROP_MAIL_MAPI_USE_LOGONDIALOG="UseMapiLogonDialog";

  /** Mail protocol to be used (SMTP or MAPI) */
  String CIBMAIL_PROP_MAIL_PROTOCOL="MailProtocol";

  /** an additional Email address for the reply-to field (optional) */
  String CIBMAIL_PROP_MAIL_REPLY_TO_MAILBOX="MailReplyToMailBox";

  /** an additional name (e.g. Printer-Name) for the reply-to field (optional) */
  String CIBMAIL_PROP_MAIL_REPLY_TO_FULLNAME="MailReplyToFullName";

  /** email subject  */
  String CIBMAIL_PROP_MAIL_SUBJECT="MailSubject";

  /** support for bulk emails (optional, default is none)*/
  String CIBMAIL_PROP_MAIL_USE_BULK_MAIL="UseBulkMail";

  /** Mail server's port (default is 25). */
  String CIBMAIL_PROP_PORT="MailServerPort";

  /** list of email addresses of those who get a copy. In the Email text the first, main one(s) has a "To: , second and others (if any) have a "CC:" prefix. There is a special format - see mail functions */
  String CIBMAIL_PROP_RECIPIENTS_MAILBOX="MailRecipientsMailBox";

  /** list of names of those who get a copy. */
  String CIBMAIL_PROP_RECIPIENTS_FULLNAME="MailRecipientsFullName";

  /** list of email addresses of those who get a copy. There is a special format - see mail functions */
  String CIBMAIL_PROP_RECIPIENT="MailRecipientsMailBox";

  /** Should the addresses be verified? */
  String CIBMAIL_PROP_RECIPIENT_CHECK="MailRecipientCheck";

  /** server the emails are sent through. */
  String CIBMAIL_PROP_SERVER="MailServer";

  /** workspace path for email attachment files */
  String CIBMAIL_PROP_WORKSPACE="MailWorkSpace";

  /** sender Email address (in smtp-header) in mailbox format */
  String CIBMAIL_PROP_SENDER_MAILBOX="MailSenderMailBox";

  /** sender Email address (in smtp-header) */
  String CIBMAIL_PROP_SENDER="MailSenderMailBox";

  /** sender information as replacement name in Email "From" field. */
  String CIBMAIL_PROP_SENDER_FULLNAME="MailSenderFullName";

  /** SMTP (Default) */
  String CIBMAIL_OPT_MAIL_PROTOCOL_SMTP="SMTP";

  /** MAPI - e.g. Lotus Notes, Microsoft Outlook */
  String CIBMAIL_OPT_MAIL_PROTOCOL_MAPI="MAPI";


  /** Alternative segmentation */
  String CIBOCR2_PROP_ALTERNATIVE_SEGMENTATION="AlternativeSegmentation";

  /** Output type file */
  String CIBOCR2_OPT_OUTPUTTYPE_FILE="File";

  /** Output type memory */
  String CIBOCR2_OPT_OUTPUTTYPE_MEMORY="Memory";

  /** Barcode recognition module */
  String CIBOCR2_OPT_BARCODE_RECOGNITION="BarcodeRecognizer";

  /** Optical character recognition module */
  String CIBOCR2_OPT_TEXT_RECOGNITION="OcrRecognizer";

  /**
   * Collects the string and numeric constants used by the CIB image processing library bindings:
   * property names and error codes for OCR, PAD, PCL and PDF, plus the option values for PDF output.
   */
// === Property Keys ===============================================================================
	// CIB OCR-2 Properties
	final static public String CIBOCR2_PROP_RECOGNITION_NAME = "Recognize";
	/**
	 * Fields of an interface are implicitly public static final, and these are compile-time
	 * constants, so Java copies their values into every class that uses them. After changing a
	 * value, every dependent class must be recompiled, or it keeps sending the old string.
	 */
	final static public String CIBOCR2_PROP_INPUT_FILENAME = "InputFilename";
	final static public String CIBOCR2_PROP_OUTPUT_FILENAME = "OutputFilename";
	final static public String CIBOCR2_PROP_OUTPUT_TYPE = "OutputType";
	final static public String CIBOCR2_PROP_RECOGNIZE_SEGMENTS = "RecognizeSegments";
	final static public String CIBOCR2_PROP_IMAGE_ROTATION_ANGLE = "ImageRotationAngle";
	final static public String CIBOCR2_PROP_PREPROCESSNAME = "Preprocess";
	final static public String CIBOCR2_PROP_TRACE_PREPROCESS_OUTPUT = "TracePreprocessOutput";
	final static public String CIBOCR2_PROP_TRACE_RECOGNITION_OUTPUT = "TraceRecognitionOutput";
	final static public String CIBOCR2_PROP_THINNING = "Thinning";
	final static public String CIBOCR2_PROP_DISABLE_RECOGNITION = "DisableRecognition";
	final static public String CIBOCR2_PROP_SEGMENT_TO_REGIONS = "SegmentToRegions";
	final static public String CIBOCR2_PROP_TEXT_FROM_HOCR = "TextFromHOCR";
	final static public String CIBOCR2_PROP_MAX_THREADS_COUNT = "MaxThreadsCount";
	final static public String CIBOCR2_PROP_CONFIGS = "OCRConfigs";
	final static public String CIBOCR2_PROP_STATICTICS = "OCRStatistics";
	final static public String CIBOCR2_PROP_OUTPUT_TEXT_LENGTH = "OutputTextLength";
	final static public String CIBOCR2_PROP_COLLISIONMODE = "CollisionMode";
	/**
	 * The two OCR families use different keys for the language: "OCRLanguage" here, "Language" for
	 * CIBOCR_PROP_LANGUAGE. A value meant for one family has no effect under the other's key.
	 */
	final static public String CIBOCR2_PROP_LANGUAGE = "OCRLanguage";
	final static public String CIBOCR2_PROP_CONTENT_FRAMES = "ContentFrames";
	final static public String CIBOCR2_PROP_OUTPUT_TEXT = "OutputText";
	/**
	 * The value, "DataFolder", is what gets passed as the key, not the constant's name. Renaming
	 * the constant is harmless, but editing the string changes the key.
	 */
	final static public String CIBOCR2_PROP_DICTIONARY_WORKSPACE = "DataFolder";
	final static public String CIBOCR2_PROP_BARCODE_VALUE_LENGTH = "BarcodeValueLength";
	final static public String CIBOCR2_PROP_BARCODE_VALUE = "BarcodeValue";
	final static public String CIBOCR2_PROP_BARCODE_OUTPUT_TYPE = "BarcodeOutputType";
	final static public String CIBOCR2_PROP_BARCODE_OUTPUT_NAME = "BarcodeOutputFilename";

	// CIB OCR Properties
	final static public String CIBOCR_PROP_INPUT_FILENAME = "InputFilename";
	/**
	 * "InputFilename", "OutputFilename" and "BarcodeValue" have the same values as the matching
	 * CIBOCR2 keys. Editing one copy alone makes the two families disagree on a key they share
	 * today.
	 */
	final static public String CIBOCR_PROP_OUTPUT_FILENAME = "OutputFilename";
	final static public String CIBOCR_PROP_WORKSPACE = "WorkSpace";
	final static public String CIBOCR_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
	final static public String CIBOCR_PROP_LANGUAGE = "Language";
	final static public String CIBOCR_PROP_BARCODE_TYPE = "BarcodeType";
	final static public String CIBOCR_PROP_BARCODE_TIMEOUT = "BarcodeTimeout";
	final static public String CIBOCR_PROP_RESULT = "OcrResult";
	final static public String CIBOCR_PROP_OCR_LIBRARY = "OCRLibraryName";
	final static public String CIBOCR_PROP_OCR_REGION = "OCRRegion";
	final static public String CIBOCR_PROP_OCR_REGIONTEMPLATE = "RegionTemplate";
	final static public String CIBOCR_PROP_BARCODE_VALUE = "BarcodeValue";
	final static public String CIBOCR_PROP_MEMORYOUTPUT_CALLBACK = "MemoryOutputCallback";
	final static public String CIBOCR_PROP_MEMORYOUTPUT_USERDATA = "MemoryOutputUserdata";

	// CIB PCL Properties
	final static public String CIBPCL_PROP_PJLCOMMENT = "PjlComment";
	final static public String CIBPCL_PROP_HEADER = "PclHeader";
	final static public String CIBPCL_PROP_TRAILER = "PclTrailer";
	final static public String CIBPCL_PROP_HEADERDATA = "PclHeaderData";
	final static public String CIBPCL_PROP_TRAILERDATA = "PclTrailerData";
	final static public String CIBPCL_PROP_USE_SOFTFONTS = "UseSoftfonts";

// === Options =====================================================================================
	// CIBOCR OCX options
	final static public String CIBOCR_OPT_BARCODE_DATAMATRIX = "Datamatrix";
	final static public String CIBOCR_OPT_LIBRARY_MODI = "Modi";
	final static public String CIBOCR_OPT_LIBRARY_TESS = "Tesseract";
	final static public String CIBOCR_OPT_LIBRARY_DMTX = "Libdmtx";

// ==== Error Codes ================================================================================
	// CIB OCR error codes
	/** Invalid property value. */
	final static public int CIBOCR_ERROR_INVALIDPROPVALUE = 954;
	/** File not found. */
	final static public int CIBOCR_ERROR_FILENOTFOUND = 959;
	/** Recognition job already started. */
	final static public int CIBOCR_ERROR_JOBALREADYSTARTED = 950;
	/** No image specified for recognition job. */
	final static public int CIBOCR_ERROR_NOIMAGESPECIFIED = 951;
	/** Failed to load image. */
	final static public int CIBOCR_ERROR_FAILEDLOADIMAGE = 952;
	/** Failed to load image from memory. */
	final static public int CIBOCR_ERROR_FAILEDLOADMEMIMAGE = 953;
	/** Failed to open file for write. */
	final static public int CIBOCR_ERROR_FAILEDOPENFILEWRT = 956;
	/** Modi not installed. */
	final static public int CIBOCR_ERROR_MODINOTINSTALLED = 957;
	/** Modi error. */
	final static public int CIBOCR_ERROR_MODIERROR = 958;
	/** Failed to load Tesseract library. */
	final static public int CIBOCR_ERROR_ERRORLOADTESSLIB = 960;
	/** Image type recognition failed. */
	final static public int CIBOCR_ERROR_IMAGETYPERECFAILED = 962;
	/** Tesseract library error. */
	final static public int CIBOCR_ERROR_TESSERROR = 961;
	/** Wrong barcode type. */
	final static public int CIBOCR_ERROR_WRONGBARCODETYPE = 955;
	/** Wrong image type for recognition. */
	final static public int CIBOCR_ERROR_WRONGIMAGETYPE = 963;

	// OCR engine library errors
	/** Failed to load Cuneiform library. */
	final static public int CIBOCR_ERROR_ERRORLOADCUNEIFORMLIB = 964;
	/** Cuneiform library error. */
	final static public int CIBOCR_ERROR_CUNEIFORMERROR = 965;
	/** Failed to load FineReader library. */
	final static public int CIBOCR_ERROR_ERRORLOADFINEREADERLIB = 966;
	/** FineReader library error. */
	final static public int CIBOCR_ERROR_FINEREADERERROR = 967;
	/** Failed to load OmniPage library. */
	final static public int CIBOCR_ERROR_ERRORLOADOMNIPAGELIB = 968;
	/** OmniPage library error. */
	final static public int CIBOCR_ERROR_OMNIPAGEERROR = 969;
	/** Output codepage error. */
	final static public int CIBOCR_ERROR_ERROROUTPUTCODEPAGE = 970;

// --------------------------------------------------
	// CIBPAD error codes
	public static final int CIBPAD_ERROR_NO_MEMORY = 868;

	/**
	 * PAD codes lie in 851 to 931 and are not declared in numeric order: 868 sits above this line,
	 * and 886 to 889 and 891 to 909 are unused. Choose a new code by checking the whole block, not
	 * by adding one to the last line. Keep it inside this range, which stays clear of the OCR
	 * codes (950 to 970) and the PDF codes (300 to 371), so a bare number still shows its family.
	 */
	public static final int CIBPAD_ERROR_SAVEBIODATA = 861;

	public static final int CIBPAD_ERROR_DECOMPRESS_BIODATA = 862;

	public static final int CIBPAD_ERROR_INVALIDARGUMENT = 851;
	public static final int CIBPAD_ERROR_PROPNOTREADABLE = 852;
	public static final int CIBPAD_ERROR_PROPNOTWRITEABLE = 853;
	public static final int CIBPAD_ERROR_ASSERT = 854;
	public static final int CIBPAD_ERROR_TRACE = 855;
	public static final int CIBPAD_ERROR_OPTIONNAME = 856;
	public static final int CIBPAD_ERROR_OPTIONVALUE = 857;
	public static final int CIBPAD_ERROR_BUFFERTOOSMALL = 858;
	public static final int CIBPAD_ERROR_EXCEPTION = 859;
	public static final int CIBPAD_ERROR_SIGNATURE_FAILS = 860;
	public static final int CIBPAD_ERROR_SAVEPIC = 863;
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURAPI = 864;
	public static final int CIBPAD_ERROR_NOT_AVAILABLE = 865;
	public static final int CIBPAD_ERROR_SETTINGS = 866;
	public static final int CIBPAD_ERROR_PAD_SETTINGS = 867;
	public static final int CIBPAD_ERROR_SIGNATURE_API = 869;
	public static final int CIBPAD_ERROR_STEPOVER_VERSION = 870;
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURLIC = 871;
	/**
	 * This code and 931 at the end of the block omit the ERROR_ part of the name but belong to the
	 * PAD range all the same. Anything that gathers PAD codes by the prefix CIBPAD_ERROR_ will not
	 * find them.
	 */
	public static final int CIBPAD_MISSING_SIGN_API = 872;
	public static final int CIBPAD_ERROR_STEPOVER_PAD = 873;
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER = 874;
	public static final int CIBPAD_ERROR_STEPOVER_READ_FAILS = 875;
	public static final int CIBPAD_ERROR_STEPOVER_SAVEDOC = 876;
	public static final int CIBPAD_ERROR_STEPOVER_DRAWSIGNATURE = 877;
	public static final int CIBPAD_ERROR_STEPOVER_DOCCHANGED = 878;
	public static final int CIBPAD_ERROR_STEPOVER_SETSIGNDISPLAY = 879;
	public static final int CIBPAD_ERROR_STEPOVER_GETSIGNNUM = 880;
	public static final int CIBPAD_ERROR_STEPOVER_LOADDOC = 881;
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURE_API_OCX = 882;
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER_NOT_LOADED = 883;
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_NOT_IMPL = 884;
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_UNKNOWN = 885;
	/**
	 * 890 follows 885 directly; 886 to 889 are unused.
	 */
	public static final int CIBPAD_ERROR_NO_PADTYPE_FOUND = 890;
	/**
	 * This group starts at 910, leaving 891 to 909 free.
	 */
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNATURAPI = 910;
	public static final int CIBPAD_ERROR_SIGNTEC_PAD = 911;
	public static final int CIBPAD_ERROR_SIGNTEC_CAPTURE_FAILS = 912;
	public static final int CIBPAD_ERROR_SIGNTEC_FAILED = 913;
	public static final int CIBPAD_ERROR_SIGNTEC_NO_PAD_CONFIGURED = 914;
	public static final int CIBPAD_ERROR_UNEXPECTED = 915;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOSUPPORTED = 916;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNORECOGNIZED = 917;
	public static final int CIBPAD_ERROR_SIGNTEC_ANOTHERPADFOUND = 918;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOTFOUND = 919;
	public static final int CIBPAD_ERROR_INTERNALPROGRAMERROR = 920;
	public static final int CIBPAD_ERROR_INITCOMERROR = 921;
	public static final int CIBPAD_ERROR_UNSUPPORTEDIMAGEFORMAT = 922;
	public static final int CIBPAD_ERROR_DIGSIGAPILICENCE = 923;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKNOTFOUND = 924;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKLICENCENOTVALID = 925;
	public static final int CIBPAD_ERROR_SOFTPRO_FAILED = 926;
	public static final int CIBPAD_ERROR_SIGNTEC_SOFTWARE = 927;
	public static final int CIBPAD_ERROR_SIGNTEC_DIGSIG = 928;
	public static final int CIBPAD_ERROR_SIGNTEC_SELECTDIALOGERROR = 929;
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNPAD_NO_PDFPOSSIBLE = 930;
	public static final int CIBPAD_SIGNTEC_NO_SIGNOTEC_PAD_AVAILABLE = 931;

// ==== CIBPDF Fehlermeldungen====
	public final static int CIBPDF_ERROR = 300;
	public final static int CIBPDF_ERROR_ASSERTION = 301;
	/**
	 * PDF codes run from the general 300 up to 371. MERGE (302) is declared after CONCAT (303), so
	 * the order of lines is not the numeric order.
	 */
	public final static int CIBPDF_ERROR_CONCAT = 303;
	public final static int CIBPDF_ERROR_MERGE = 302;
	public final static int CIBPDF_ERROR_PRINT = 304;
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
	 * This name uses ERR_ instead of ERROR_, but 330 is part of the same PDF range. Search by
	 * value as well as by prefix.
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
	 * 339 is not assigned; the JBIG2 group starts at 340.
	 */
	public final static int CIBPDF_ERROR_JBIG2_GENERAL = 340;
	public final static int CIBPDF_ERROR_JBIG2_EXCEPTION = 341;
	public final static int CIBPDF_ERROR_JBIG2_NODLL = 342;
	public final static int CIBPDF_ERROR_JBIG2_INFO = 343;
	public final static int CIBPDF_ERROR_JBIG2_DECODE = 344;
	public final static int CIBPDF_ERROR_JBIG2_ENCODE = 345;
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
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_EMBEDDEDFILES = 367;
	public final static int CIBPDF_ERROR_CONVERT_TO_PDFA_ENCRYPTION = 368;
	public final static int CIBPDF_ERROR_XFA_NOT_SUPPORTED = 369;
	public final static int CIBPDF_ERROR_PATH_NOT_FOUND = 370;
	public final static int CIBPDF_ERROR_PDFMODULE = 371;

// ==== CIBPDF Optionen====
	// Graphic options
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_NONE = "None";
	/**
	 * "None" is the value of several unrelated options: compression, color reduction,
	 * replacements, hyperlink border, embedded file output format and EPDF replacements. A string
	 * alone cannot tell which option it came from, so compare it only against constants of the
	 * option being read.
	 */
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG = "JPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICJPEG = "AutomaticJPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG = "ZlibJPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICZLIBJPEG = "AutomaticZlibJPEG";
	final static public String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_NONE = "None";
	final static public String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_AUTOMATIC = "Automatic";
	final static public String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_NONE = "None";
	final static public String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_INCFILES = "IncludedFiles";
	/**
	 * Resolutions are numbers, not strings. 0 stands for no change rather than for a resolution,
	 * so real resolutions must be positive to stay distinct from it.
	 */
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_UNCHANGED = 0;
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_DEFAULT = 600; // gleich wie CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER
	/**
	 * DEFAULT and PRINTER are separate constants that happen to hold the same 600. Changing this
	 * one leaves DEFAULT at 600 unless both are edited.
	 */
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER = 600;
	/**
	 * 96 against 600 means screen output gets far fewer pixels per unit length than printer
	 * output: 600 / 96 = 6.25 times fewer per side.
	 */
	final static public long CIBPDF_OPT_GRAPHIC_RESOLUTION_SCREEN = 96;
	/**
	 * These values are the PDF page mode names UseNone, UseOutlines, UseThumbs and FullScreen,
	 * spelled as PDF spells them. The constant says USEOUTLINE, but the value is the plural
	 * "UseOutlines", and the value is what counts.
	 */
	final static public String CIBPDF_OPT_OPEN_MODE_USENONE = "UseNone";
	final static public String CIBPDF_OPT_OPEN_MODE_USEOUTLINE = "UseOutlines";
	final static public String CIBPDF_OPT_OPEN_MODE_USETHUMBS = "UseThumbs";
	final static public String CIBPDF_OPT_OPEN_MODE_FULLSCREEN = "FullScreen";
	/**
	 * Except "Standard", these values match the PDF page layout names letter for letter, so their
	 * spelling and case should not be changed.
	 */
	final static public String CIBPDF_OPT_OPEN_LAYOUT_STANDARD = "Standard";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_SINGLEPAGE = "SinglePage";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_ONECOLUMN = "OneColumn";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNLEFT = "TwoColumnLeft";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNRIGHT = "TwoColumnRight";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGELEFT = "TwoPageLeft";
	final static public String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGERIGHT = "TwoPageRight";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_NONE = "None";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_FRAME = "Frame";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_DASHEDFRAME = "DashedFrame";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_DOTTEDFRAME = "DottedFrame";
	final static public String CIBPDF_OPT_HYPERLINK_BORDER_UNDERLINED = "Underlined";
	final static public String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_NONE = "None";
	/**
	 * The two non-empty formats differ only in the suffix after "Format"; match the whole string,
	 * not a prefix.
	 */
	final static public String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_EMBEDDED = "FormatEmbedded";
	final static public String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_FILE = "FormatFile";
	/**
	 * All three values share the prefix "FormatSearchablePdfConvert", so a prefix test cannot tell
	 * them apart.
	 */
	final static public String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_AUTO = "FormatSearchablePdfConvertAuto";
	final static public String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_IMAGES = "FormatSearchablePdfConvertImages";
	final static public String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_PAGES = "FormatSearchablePdfConvertPages";
	final static public String CIBPDF_OPT_EPDFREPLACEMENTS_NONE = "None";
	final static public String CIBPDF_OPT_EPDFREPLACEMENTS_DONOTADDPICTURETOGRAFIKINCLUDES = "DoNotAddPictureToGrafikIncludes";
	final static public String CIBPDF_OPT_EPDFREPLACEMENTS_ALL = "All";
	/**
	 * Base64 is the only encoding offered here.
	 */
	final static public String CIBPDF_OPT_DOCPROPERTY_ENCODING_BASE64 = "Base64";
	/**
	 * L2R and R2L are the two values PDF allows for the viewer preference that sets reading
	 * direction.
	 */
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_L2R = "L2R";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_R2L = "R2L";
	/**
	 * The non-full-screen page mode in PDF accepts UseNone, UseOutlines, UseThumbs and UseOC, but
	 * not FullScreen, which is why that value does not appear in this group. The first three
	 * strings equal the OPEN_MODE ones above.
	 */
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USENONE = "UseNone";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOUTLINE = "UseOutlines";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USETHUMBS = "UseThumbs";
	final static public String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOC = "UseOC";

  /**
   * String constants for the image processing library: option values and
   * property keys for PDF output, such as open sizes, PDF/A and PDF versions,
   * rendering engines, encryption, permissions, fonts, signatures and search.
   */
	// General / Function
	public static final String CIBPDF_PROP_ENABLE_UNITTESTS = "Unittest";

	// properties to access data
	public static final String CIBPDF_PROP_DATA = "Data";		// CByteArray in ISO-8859-1 for stringcompatibility
	public static final String CIBPDF_PROP_DATAFILE_MEMORY_ADDRESSES = "DataFileMemoryAddresses";	// string for support of memory addresses

	/**
	 * Every value here is a compile-time constant, which Java copies into each class that uses it,
	 * so a changed value only reaches callers once they are recompiled. Values must stay distinct,
	 * since two constants with the same string would be the same key.
	 */
	public static final String CIBPDF_PROP_DATA_FILETYPE = "DataFileType";
	public static final String CIBPDF_PROP_DATA_XMLPATH = "DataXmlPath";
	public static final String CIBPDF_PROP_DATA_XSLFILENAME = "XslFilename";
	public static final String CIBPDF_PROP_MULTIOUTPUT = "MultiOutput";
	public static final String CIBPDF_PROP_MULTIDATA = "MultiData";
	public static final String CIBPDF_PROP_DATAFILENAME = "DataFilename";
	public static final String CIBPDF_PROP_OVERLAY = "Overlay";
	public static final String CIBPDF_PROP_IMAGE_TYPE = "ImageType";
	public static final String CIBPDF_PROP_FIRSTPAGE = "FirstPage";
	public static final String CIBPDF_PROP_LASTPAGE = "LastPage";
	public static final String CIBPDF_PROP_GENERATEDPAGECOUNT = "GeneratedPageCount";
	public static final String CIBPDF_PROP_GENERATED_DOCUMENT_COUNT = "GeneratedDocumentCount";
	public static final String CIBPDF_PROP_ANTIALIASING = "AntiAliasing";
    public static final String CIBPDF_PROP_INDDCANTIALIASING = "IndDCAntiAliasing";
	public static final String CIBPDF_PROP_ANNOTATIONS_FILENAME = "AnnotationsFilename";
	public static final String CIBPDF_PROP_OPEN_LAYOUT = "OpenLayout";
	public static final String CIBPDF_PROP_OPEN_MODE = "OpenMode";
	public static final String CIBPDF_PROP_OPEN_PAGEINDEX = "OpenPageIndex";
	/**
	 * Takes one of the CIBPDF_OPT_OPEN_SIZE values defined further down.
	 */
	public static final String CIBPDF_PROP_OPEN_SIZE = "OpenSize";
	public static final String CIBPDF_PROP_FONTSINFO = "FontsInfo";
	public static final String CIBPDF_PROP_FONTSUBSTITUTION = "FontSubstitution";
	public static final String CIBPDF_PROP_JOIN_HISTORY = "JoinHistory";
	public static final String CIBPDF_PROP_HIDDENPAGES = "HiddenPages";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDETOOLBAR = "HideToolbar";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEMENUBAR = "HideMenubar";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEWINDOWUI = "HideWindowUI";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_FITWINDOW = "FitWindow";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_CENTERWINDOW = "CenterWindow";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DISPLAYDOCTITLE = "DisplayDocTitle";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE = "NonFullScreenPageMode";
	public static final String CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION = "Direction";
	public static final String CIBPDF_PROP_PREFIXDELIMITER = "PrefixDelimiter";
    public static final String CIBPDF_PROP_REQUESTED_PAGES_OUTPUT = "RequestedPages";
    public static final String CIBPDF_PROP_FAST_PAGES_OUTPUT = "FastPages";
    public static final String CIBPDF_PROP_FONT_OUTPUT_BEGINNING = "FontOutputBeginning";

	// PageInfo and property list
	public static final String CIBPDF_PROP_PAGEINFO = "PageInfo.";
	public static final String CIBPDF_PROP_GETPAGEINFO = "GetPageInfo";
	public static final String CIBPDF_PROP_IMAGESINFO = "ImagesInfo";

	// properties from context
	public static final String CIBPDF_PROP_EMBEDDEDFILEOUTPUTFORMAT = "EmbeddedFileOutputFormat"; // outputformat for embedded folder in folder when two level bursting is used

	// general
	public static final String CIBPDF_PROP_MAXRESOLUTION = "MaxResolution";
	public static final String CIBPDF_PROP_ENABLE_PATTERNS_SHADINGS = "EnablePatternsShadings";
	public static final String CIBPDF_PROP_COLOR_DITHERING = "ColorDithering";
	public static final String CIBPDF_PROP_IMAGE_SCALING = "ImageScaling";
	public static final String CIBPDF_PROP_IGNORETEMPORARYFONTFAILURE = "IgnoreTemporaryFontFailure"; // if set, failure of temporary fonts is ignored
	public static final String CIBPDF_PROP_PARTIAL_DOCUMENT_ALIGNMENT = "PartialDocumentAlignment"; // Aligns subsequent pdf-parts to landscape or rotates first landscape part/page to portrait
	public static final String CIBPDF_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace"; // Directory for cached resources
	public static final String CIBPDF_PROP_BOOKMARK_ALIGNMENT = "BookmarkAlignment"; // Alignment of bookmarks in pdf's

	// Rendering
	public static final String CIBPDF_PROP_RENDERINGENGINE = "RenderingEngine";
	/**
	 * Values that go with the RenderingEngine key above. CIBPDF_OPT_RE_DEFAULT below is one of
	 * them.
	 */
	public static final String CIBPDF_OPT_RE_INTERNAL   = "Internal";
	public static final String CIBPDF_OPT_RE_WINGDI	    = "WinGDI";
	public static final String CIBPDF_OPT_RE_CIBRENDERER = "CIBRenderer";
	public static final String CIBPDF_OPT_RE_CIBOCR = "CIBOcr";
	/**
	 * The default refers to the WinGDI constant rather than repeating its text, so it follows any
	 * change to that value. Being a compile-time constant too, it is copied into callers and keeps
	 * its old value there until they are recompiled.
	 */
	public static final String CIBPDF_OPT_RE_DEFAULT    = CIBPDF_OPT_RE_WINGDI;

	// OCR
	public static final String CIBPDF_PROP_HOCR_INPUT_DATA = "HocrInputData";
	public static final String CIBPDF_PROP_HOCR_OUTPUT_FILENAME = "HocrOutputFilename";
	
	// HyperLinks
	public static final String CIBPDF_PROP_HYPERLINK_BORDER = "HyperlinkBorder";
	public static final String CIBPDF_PROP_HYPERLINK_BORDERWIDTH = "HyperlinkBorderWidth";
	public static final String CIBPDF_PROP_HYPERLINK_BORDERCOLOR = "HyperlinkBorderColor";	

	// Data, embedded files, comments etc.
	public static final String CIBPDF_PROP_OUTLINES = "Outlines";
	public static final String CIBPDF_PROP_OUTLINESTYLES = "OutlineStyles";
	public static final String CIBPDF_PROP_OUTLINEFORMATS = "OutlineFormats";
	public static final String CIBPDF_PROP_OUTLINES_ADD = "OutlinesAdd";
	public static final String CIBPDF_PROP_OUTLINES_DELETE_EXISTING = "OutlinesDeleteExisting";

	public static final String CIBPDF_PROP_SEARCHTEXT= "PdfSearchText";
	public static final String CIBPDF_PROP_SEARCHCONTEXT= "PdfSearchContext";
	public static final String CIBPDF_PROP_SEARCHRESULT = "PdfSearchResult";
	public static final String CIBPDF_PROP_SEARCHFONT = "PdfSearchFont";
	public static final String CIBPDF_PROP_SEARCH_IGNORECASE= "PdfSearchIgnoreCase";
	public static final String CIBPDF_PROP_SEARCHRESULT_CONTEXT = "PdfSearchResultContext";
	public static final String CIBPDF_PROP_OUTPUTUSERPASSWORD = "OutputUserPassword";
	public static final String CIBPDF_PROP_OUTPUTOWNERPASSWORD = "OutputOwnerPassword";
	public static final String CIBPDF_PROP_ANALYZE = "PdfAnalyze";
	public static final String CIBPDF_PROP_BARCODE_INFO = "BarcodeInfo";		// One entry per found barcode (page.type (right,left) = content)
	public static final String CIBPDF_PROP_BARCODE_RANGE = "BarcodeRange";			// Detect only in this range upper right/left and lower right/left bounding box (Percent)

	public static final String CIBPDF_PROP_OCR_DEBUG = "OCRDebug";
	public static final String CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING = "FontsEmbeddedList";
	public static final String CIBPDF_PROP_SELECTEDFONTS_FORNOTEMBEDDING = "FontsNotEmbeddedList";

	/**
	 * Takes one of the CIBPDF_OPT_PDFVERSION values defined further down.
	 */
	public static final String CIBPDF_PROP_PDFVERSION = "PdfVersion";
	public static final String CIBPDF_PROP_PDFVERSION_INFO = "PdfVersionInfo";
	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_WIDTH_OVERLAP_PERCENT = "RedactAnnotationCharWidthOverlapPercent";
	public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_HEIGHT_OVERLAP_PERCENT = "RedactAnnotationCharHeightOverlapPercent";
	public static final String CIBPDF_PROP_LAZY_PARSING = "LazyParsing";
	
	public static final String CIBPDF_PROP_PDF_SIGNATURE_APPEARANCE = "PdfSignatureAppearance";

	public static final String CIBPDF_PROP_ISEPDF = "IsEnhancedPdf";
	public static final String CIBPDF_PROP_ISCRYPTEDEPDF = "IsCryptedEnhancedPdf";
	public static final String CIBPDF_PROP_EPDFINFO = "EnhancedPdfInfo";
	public static final String CIBPDF_PROP_EPDFSETTINGS = "EnhancedPdfSettings";
	public static final String CIBPDF_PROP_EPDFREPLACEMENTS = "EnhancedPdfReplacements";
	public static final String CIBPDF_PROP_ISEMBEDDEDFILEEPDF = "IsEmbeddedFileEnhancedPdf";
	public static final String CIBPDF_PROP_ISCRYPTEDEMBEDDEDFILEEPDF = "IsCryptedEmbeddedFileEnhancedPdf";
	public static final String CIBPDF_PROP_EPDFREADME = "EnhancedPdfReadme";
	public static final String CIBPDF_PROP_EXTRACTEMBEDDEDFILEINFO = "ExtractEmbeddedFileInfo";
	public static final String CIBPDF_PROP_EMBEDDEDFILESINFO = "EmbeddedFilesInfo";
	public static final String CIBPDF_PROP_EMBEDDEDFILESINFOFILTER = "EmbeddedFilesInfoFilter";
	public static final String CIBPDF_PROP_EMBEDDEDFILEINFO = "EmbeddedFileInfo";

	public static final String CIBPDF_PROP_EXTRACT_XMP_METADATA = "ExtractXmpMetadata";
	
	public static final String CIBPDF_PROP_ENCRYPT_SECURITYBITS = "EncryptSecurityBits";
	public static final String CIBPDF_PROP_ENCRYPT_USERPASSWORD = "EncryptUserPassword";
	public static final String CIBPDF_PROP_ENCRYPT_OWNERPASSWORD = "EncryptOwnerPassword";
	public static final String CIBPDF_PROP_ENCRYPT_EPDFPASSWORD = "EncryptEnhancedPdfPassword";
	public static final String CIBPDF_PROP_ENCRYPT_DOCUMENTPASSWORD = "EncryptDocumentPassword";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEASSEMBLING = "EncryptEnableAssembling";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLECLIPBOARD = "EncryptEnableClipboard";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEMODIFYING = "EncryptEnableModifying";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEPRINTING = "EncryptEnablePrinting";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEEXTRACT = "EncryptEnableExtract";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLENOTES = "EncryptEnableNotes";
	public static final String CIBPDF_PROP_ENCRYPT_ENABLEFORMS = "EncryptEnableForms";

	public static final String CIBPDF_PROP_ENCRYPTION_LEVEL = "PdfEncryptionLevel";
	public static final String CIBPDF_PROP_ENCRYPTION_ALGORITHM = "PdfEncryptionAlgorithm";
	public static final String CIBPDF_PROP_SECURITY_METHOD = "PdfSecurityMethod";
	public static final String CIBPDF_PROP_OWNERPASSWORD_PRESENT = "PdfOwnerPasswordPresent";
	public static final String CIBPDF_PROP_PERMISSIONS = "PdfPermissions";
	public static final String CIBPDF_PROP_PERMISSION_ASSEMBLE = "PdfPermissionAssemble";
	public static final String CIBPDF_PROP_PERMISSION_COPY = "PdfPermissionCopy";
	public static final String CIBPDF_PROP_PERMISSION_PRINT = "PdfPermissionPrint";
	public static final String CIBPDF_PROP_PERMISSION_MODIFY = "PdfPermissionModify";
	public static final String CIBPDF_PROP_PERMISSION_FILL_FORM_FIELDS = "PdfPermissionFillFormFields";
	public static final String CIBPDF_PROP_PERMISSION_MODIFY_ANNOTATIONS = "PdfPermissionModifyAnnotations";
	public static final String CIBPDF_PROP_PERMISSION_CONTENT_ACCESS = "PdfPermissionContentAccess";

	public static final String CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS = "ApplyRedactAnnotations";
	public static final String CIBPDF_PROP_PDFCOLLECTION = "PdfCollection";
	/**
	 * The trailing dot is part of this value, as with "PageInfo." and most Field entries below.
	 * Removing it changes every key built by appending a name to it.
	 */
	public static final String CIBPDF_PROP_DOCPROPERTY = "PdfDocProperty.";
	public static final String CIBPDF_PROP_DOCPROPERTIES = "PdfDocProperties";
	public static final String CIBPDF_PROP_DOCPROPERTY_ENCODING = "PdfDocPropertyEncoding";
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST = "PrintCommentList";
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_TYPES = "PrintCommentListTypes";
	public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_EMPTY = "PrintCommentListEmpty";
	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION = "ImagePdfCreation";
	public static final String CIBPDF_PROP_IMAGE_PDF_CREATION_PRESERVE_TEXT = "ImagePdfCreationPreserveText";
	public static final String CIBPDF_PROP_GETFIELDINFO = "GetFieldInfo";
	/**
	 * From here on most Field keys end in a dot and are distinct from the dotless GetFieldInfo and
	 * FieldNames keys. Keep each value exactly as written.
	 */
	public static final String CIBPDF_PROP_FIELDCAPTIONS = "FieldCaptions.";
	/**
	 * This value has no trailing dot, unlike FieldCaptions. and PageFieldNames. next to it. Adding
	 * one to match them would make it a different key.
	 */
	public static final String CIBPDF_PROP_FIELDNAMES = "FieldNames";
	public static final String CIBPDF_PROP_PAGEFIELDNAMES = "PageFieldNames.";
	public static final String CIBPDF_PROP_FIELDFLAGS = "FieldFlags.";
	public static final String CIBPDF_PROP_FIELDVALUE = "FieldValue.";
	public static final String CIBPDF_PROP_FIELDSTATES = "FieldStates.";
	public static final String CIBPDF_PROP_FIELDDEFAULTVALUE = "FieldDefaultValue.";
	public static final String CIBPDF_PROP_FIELDTYPE = "FieldType.";
	public static final String CIBPDF_PROP_FIELDDIMENSIONS = "FieldDimensions.";
	public static final String CIBPDF_PROP_FIELDPROPERTIES = "FieldProperties.";
	public static final String CIBPDF_PROP_FIELDOPTIONS = "FieldOptions.";
	public static final String CIBPDF_PROP_FIELDORDER = "FieldOrder.";
	public static final String CIBPDF_PROP_FIELDFONT = "FieldFont.";
	public static final String CIBPDF_PROP_FLATTEN_FORMFIELDS = "FlattenFormfields";
	public static final String CIBPDF_PROP_NEEDAPPEARANCES = "NeedAppearances";
	public static final String CIBPDF_PROP_ALLOW_PDF_PERMISSIONS = "AllowPdfPermissions";
	public static final String CIBPDF_PROP_CHECK_PDF_SIGNATURES = "CheckPdfSignatures";
	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE = "RemovePdfSignatures";
	public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE = "RemovePdfSignaturesKeepAppearance";
	public static final String CIBPDF_PROP_SIGNATURE_TRUSTED_CERTIFICATES_DIRECTORY = "TrustedCertificatesDirectory";

	/**
	 * Option values for the OpenSize key. "Fit" and "FitH" are the names PDF uses for fitting the
	 * whole page into the window and for fitting its width.
	 */
	public static final String CIBPDF_OPT_OPEN_SIZE_STANDARD = "Standard";
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENFIT = "Fit";  // screen window
	public static final String CIBPDF_OPT_OPEN_SIZE_SCREENWIDTH = "FitH"; // screen window width
	/**
	 * Versions are kept as strings, not numbers. "1.7EL3" and "1.7EL8" cannot be parsed as
	 * decimals, so compare these as text.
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
	 * Conformance names follow the PDF/A form of part number plus level. PDF/A-1 defines only
	 * levels a and b, which is why there is no 1u option.
	 */
	public static final String CIBPDF_OPT_PDFAVERSION1A = "PDF/A-1a";
	public static final String CIBPDF_OPT_PDFAVERSION1B = "PDF/A-1b";
	public static final String CIBPDF_OPT_PDFAVERSION2A = "PDF/A-2a";
	public static final String CIBPDF_OPT_PDFAVERSION2B = "PDF/A-2b";
	public static final String CIBPDF_OPT_PDFAVERSION2U = "PDF/A-2u";
	public static final String CIBPDF_OPT_PDFAVERSION3A = "PDF/A-3a";
	public static final String CIBPDF_OPT_PDFAVERSION3B = "PDF/A-3b";
	public static final String CIBPDF_OPT_PDFAVERSION3U = "PDF/A-3u";

	/**
	 * Unlike the other option values, these are lower case and contain spaces. They have to be
	 * matched exactly as written.
	 */
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NO_SIGNATURE = "no signature";
	public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NOT_IMPLEMENTED = "not implemented";

	/**
	 * All five keys share the "SignedDocument." prefix. New signature check keys need the same
	 * prefix to stay grouped with these.
	 */
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_IS_UNMODIFIED = "SignedDocument.DocumentIsUnmodified";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_DOCUMENT_SIGNATURE_DATE_IS_VALID = "SignedDocument.DocumentSignatureDateIsValid";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_IS_TRUSTED = "SignedDocument.CertificateIsTrusted";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_CHAIN_IS_VALID = "SignedDocument.CertificateChainIsValid";
	public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_NOT_REVOKED = "SignedDocument.CertificateNotRevoked";

	public static final String CIBPDF_PROP_CERTIFICATE_FILENAME = "CertificateFilename";
	public static final String CIBPDF_PROP_CERTIFICATE_PASSWORD = "CertificatePassword";

	public static final String CIBPDF_PROP_FONTS_EMBEDDED = "FontsEmbedded";

	// OMR
	public static final String CIBPDF_PROP_REGION = "Region";
	public static final String CIBPDF_PROP_REGION_THRESHOLD = "RegionThreshold";
	public static final String CIBPDF_PROP_REGION_TEMPLATE = "RegionTemplate";
	public static final String CIBPDF_PROP_REGION_TEMPLATE_OUTPUT = "RegionTemplateOutput";

	// Images
	public static final String CIBPDF_PROP_RESOLUTIONTHRESHOLD = "ResolutionThreshold";
	public static final String CIBPDF_PROP_GRAPHIC_COMPRESSMETHOD = "GraphicCompressMethod";
	public static final String CIBPDF_PROP_GRAPHIC_JPEGQUALITY = "GraphicJpegQuality";
	public static final String CIBPDF_PROP_GRAPHIC_COLORREDUCTION = "GraphicColorReduction";
	public static final String CIBPDF_PROP_GRAPHIC_REDUNDANCYOPTIMIZATIONMAXSIZE = "GraphicRedundancyOptimizationMaxSize";
	public static final String CIBPDF_PROP_GRAPHIC_REPLACEMENTS = "GraficReplacements";
	public static final String CIBPDF_PROP_GRAPHIC_USEREDUNDANCYOPTIMIZATION = "GraphicUseRedundancyOptimization";
	public static final String CIBPDF_PROP_GRAPHIC_RESOLUTION = "GraphicResolution";
	public static final String CIBPDF_PROP_REGENERATEXMP = "RegenerateXMP";
	public static final String CIBPDF_PROP_PDFLINEARIZED = "PdfLinearized";
	public static final String CIBPDF_PROP_INCLUDE_INVISIBLE_TEXT = "IncludeInvisibleText";

	// PDF Print
	public static final String CIBPDF_PROP_PRINT_FONTCLEANUP_INTERVAL = "PdfPrintFontCleanupInterval";
	public static final String CIBPDF_PROP_PRINT_TIMEOUT = "PdfPrintTimeout";

	// Conversion of Office-Files
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_CONVERSION_MODE = "FormatSearchablePdfConversionMode";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_SHOW_TEXT = "FormatSearchablePdfShowText";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_TEXT_COLOR = "FormatSearchablePdfTextColor";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_DTD_FOLDER = "FormatSearchablePdfDTDFolder";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_LAYER_NAME = "FormatSearchablePdfLayerName";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REPLACE_TEXT = "FormatSearchablePdfReplaceText";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REMOVE_IMAGES = "FormatSearchablePdfRemoveImages";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_USE_ROTATION_HINT = "FormatSearchablePdfUseRotationHint";
	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_IN_DUPLEX = "InsertEmptyPageInDuplex";
	public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_BETWEEN_RTFBOOKMARKS = "InsertEmptyPageBetweenRtfBookmarks";

	// Page
	public static final String CIBPDF_PROP_PAGE_XMP_METADATA = "PageXmpMetadata";

	// PDF/A
	public static final String CIBPDF_PROP_PDFA_FALLBACK = "PdfAFallback";

  // Constants for PDF property names, PNG property names and print error codes.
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

  /**
   * Option, property and error code constants of the image processing library for printing, text,
   * rendering, TIFF, WebP and XSL settings.
   */
    // Analyseoptionen
    char CIBPR_OPT_ANALYSE_OPTIONDIVIDER             = ';';
    /**
     * The library sees the key strings, not the Java names, and several differ from their names
     * (CIBPR_PROP_NR_OF_FIRST_PAGE is "FirstPageNumber", CIBPR_PROP_PRINT_HEADER_FOOTER_ALL is
     * "PrintHeaderFooterAlways"). Analysis options are combined into one AnalyseOptions value with
     * this char divider, e.g. "no-profile;Graphics".
     */
    String CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE       = "no-profile";
    /**
     * The value sent is "Next", which shares nothing with the constant name, so find uses by the
     * constant as well as by the string.
     */
    String CIBPR_OPT_ANALYSE_OPTION_XXXXX            = "Next";
    String CIBPR_OPT_ANALYSE_OPTION_GRAPHICS         = "Graphics";
    // Eigenschaften beim Drucken
	String CIBPR_PROP_ANALYSE_OPTIONS                 = "AnalyseOptions";
    /**
     * Each callback key here has a companion key ending in "Pointer" ("AbortDocCallback" and
     * "AbortDocCallbackPointer"); the view pair is the exception noted below.
     */
    String CIBPR_PROP_ABORTDOC_CALLBACK               = "AbortDocCallback";
    String CIBPR_PROP_ABORTDOC_CALLBACK_POINTER       = "AbortDocCallbackPointer";
    String CIBPR_PROP_ABORT_DLG                       = "AbortDlg";
    String CIBPR_PROP_ACT_FONTSIZE                    = "ActFontSize";
    String CIBPR_PROP_ALLOW_CUT_TABLE_CELLS           = "AllowCutTableCells";
    String CIBPR_PROP_ANALYZENONPRINTABLEPARAGRAPH    = "AnalyzeNonPrintableParagraph";
    String CIBPR_PROP_ANALYZERCALLBACK                = "FieldAnalyzeCallback";
    String CIBPR_PROP_ANALYZERCALLBACK_POINTER        = "FieldAnalyzeCallbackPointer";
    String CIBPR_PROP_ANALYZIS_FILENAME               = "AnalysisFilename";
    String CIBPR_PROP_BACKGROUND_CALLBACK             = "BackgroundCallback";
    String CIBPR_PROP_BACKGROUND_CALLBACK_POINTER     = "BackgroundCallbackPointer";
    String CIBPR_PROP_BINMAP                          = "BinMap";
    String CIBPR_PROP_BLOCK_SIZE                      = "BlockSize";
    String CIBPR_PROP_BOOKMARK_SECTION                = "BookmarkSection";
    // Ob die Prüfungen an allen html und print-Tags durchgeführt werden sollen
    String CIBPR_PROP_CHECK_HTML_AND_PRINT_BRACES     = "CheckHtmlAndPrintBraces";
    String CIBPR_PROP_CIBSIGNINFO_CALLBACK            = "SignInfoCallback";
    String CIBPR_PROP_CIBSIGNINFO_CALLBACK_POINTER    = "SignInfoCallbackPointer";
    String CIBPR_PROP_CIBSIGN_CALLBACK                = "SignCallback";
    String CIBPR_PROP_CIBSIGN_CALLBACK_POINTER        = "SignCallbackPointer";
    String CIBPR_PROP_CIBVIEW_CALLBACK                = "ViewCallback";
    /**
     * The key is "CallbackPointer", without the "View" that the sign and search pointer keys carry
     * in their own prefix ("SignCallbackPointer", "SearchCallbackPointer"), so a text search for
     * "ViewCallbackPointer" will not find it.
     */
    String CIBPR_PROP_CIBVIEW_CALLBACK_POINTER        = "CallbackPointer";
    // Auf TRUE setzen, wenn leere / EVEN / ODD die Seitenanzahl ergeben sollen
    String CIBPR_PROP_COUNT_EVEN_ODD_EMPTY_PAGES_FOR_SECTION_PAGES = "CountEvenOddEmptyPagesForSectionPages";
	String CIBPR_PROP_DEFAULTFONT                     = "DefaultFont";
	String CIBPR_PROP_DEFAULTFONT_POINTSIZE           = "DefaultFontSize";
    // Übergibt an das Framework mit, welche Sprache als Standard-Sprache für das Rendern des
    // Dokuments verwendet werden soll.
    String CIBPR_PROP_DEFAULT_LANGUAGE                = "DefaultLanguage";
    // Über die Property DefaultPrinter kann der Drucker gesetzt werden.
    String CIBPR_PROP_DEFAULT_PRINTER                 = "DefaultPrinter";
    // Alle DeviceCapability.* Properties beinhalten den Wert für HDC
    String CIBPR_PROP_DEVICECAPABILITY_DRIVERVERSION   = "DeviceCapability.DriverVersion";
    /**
     * All device capability keys share the "DeviceCapability." prefix, dot included. A startsWith
     * check on that prefix selects exactly these entries, and "DeviceData" and "DeviceDataValue"
     * below fall outside it.
     */
    String CIBPR_PROP_DEVICECAPABILITY_DUPLEXAVAILABLE = "DeviceCapability.DuplexAvailable";
    String CIBPR_PROP_DEVICECAPABILITY_DUPLEXDEFAULT   = "DeviceCapability.DuplexDefault";
    String CIBPR_PROP_DEVICECAPABILITY_HORZRES         = "DeviceCapability.HorzRes";
    String CIBPR_PROP_DEVICECAPABILITY_HORZSIZE        = "DeviceCapability.HorzSize";
    String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSX      = "DeviceCapability.LogPixelsX";
    String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSY      = "DeviceCapability.LogPixelsY";
    String CIBPR_PROP_DEVICECAPABILITY_NUMCOLORS       = "DeviceCapability.NumColors";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALHEIGHT  = "DeviceCapability.PhysicalHeight";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETX = "DeviceCapability.PhysicalOffsetX";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETY = "DeviceCapability.PhysicalOffsetY";
    String CIBPR_PROP_DEVICECAPABILITY_PHYSICALWIDTH   = "DeviceCapability.PhysicalWidth";
    String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETX  = "DeviceCapability.PrinterOffsetX";
    String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETY  = "DeviceCapability.PrinterOffsetY";
    String CIBPR_PROP_DEVICECAPABILITY_TRUETYPE        = "DeviceCapability.TrueType";
    String CIBPR_PROP_DEVICECAPABILITY_TYPE42AVAILABLE = "DeviceCapability.Type42Available";
    String CIBPR_PROP_DEVICECAPABILITY_VERTRES         = "DeviceCapability.VertRes";
    String CIBPR_PROP_DEVICECAPABILITY_VERTSIZE        = "DeviceCapability.VertSize";
    String CIBPR_PROP_DEVICEDATA                      = "DeviceData";
    String CIBPR_PROP_DEVICEDATA_VALUE                = "DeviceDataValue";
    String CIBPR_PROP_DEVMODE                         = "DevMode";
    // Liste der im Dokument verwendeten Fonts
    String CIBPR_PROP_DOCUMENT_USED_FONTS             = "DocumentUsedFonts";
    // Liste der im Dokument verwendeten Original-Fonts
    String CIBPR_PROP_DOCUMENT_USED_ORIGINFONTS       = "DocumentUsedOriginFonts";
    // Liste der im Dokument verwendeten Grafiken
    String CIBPR_PROP_DOCUMENT_USED_GRAPHICS          = "DocumentUsedGraphics";
    // Liste der im Dokument verwendeten Papierformate
    String CIBPR_PROP_DOCUMENT_USED_PAPER_FORMATS     = "DocumentUsedPaperFormats";
    // Liste der im Dokument gefundenen und ersetzten Fonts in Bezug auf den verwendeten Namen im Dokument
    String CIBPR_PROP_DOCUMENT_REPLACED_FONTS         = "DocumentReplacedFonts";
    String CIBPR_PROP_DUPLEX_PRINT                    = "DuplexPrint";
    String CIBPR_PROP_DUPLEX_PRINT2                   = "DuplexPrint2";
    String CIBPR_PROP_EVEN_ODD                        = "EvenOdd";
    String CIBPR_PROP_FAX_AVAILABLE                   = "FaxAvailable";
    String CIBPR_PROP_FAX_ONLY                        = "FaxOnly";
    String CIBPR_PROP_FORMFEED                        = "FormFeed";
    String CIBPR_PROP_FORMULAR_CALLBACK               = "FormularCallback";
    String CIBPR_PROP_FORMULAR_CALLBACKPOINTER        = "FormularCallbackPointer";
    String CIBPR_PROP_GENERATE_DRAFT_WEBVIEW_OUTPUT   = "GenerateDraftWebviewOutput";
    String CIBPR_PROP_HIDE_GRAPHICS                   = "HideGraphics";
    String CIBPR_PROP_INITIAL_OUTPUT_LENGTH           = "InitialOutputLength";
    String CIBPR_PROP_INTERNAL_MODULENAME             = "ModuleName";
    String CIBPR_PROP_IP_CUPSSERVER                   = "IPCupsServer";
    String CIBPR_PROP_LOOKAHEAD_BUFFER_SIZE           = "LookaheadBufferSize";
    String CIBPR_PROP_MARGIN_BOTTOM                   = "MarginBottom";
    String CIBPR_PROP_MARGIN_LEFT                     = "MarginLeft";
    String CIBPR_PROP_MARGIN_RIGHT                    = "MarginRight";
    String CIBPR_PROP_MARGIN_TOP                      = "MarginTop";
    String CIBPR_PROP_MARK_EMPTY_REC_AS_ONE_LINE      = "MarkEmptyRecAreaAsOneLine";
    String CIBPR_PROP_MARK_SINGLELINE_REC_AS_ONE_LINE = "MarkSingleLineRecAreaAsOneLine";
	String CIBPR_PROP_MIN_FONTSIZE                    = "MinFontSize";
	String CIBPR_PROP_MIN_SPACEAFTER                  = "MinSpaceAfter";
	String CIBPR_PROP_MIN_SPACEBEFORE                 = "MinSpaceBefore";
    String CIBPR_PROP_NR_OF_FIRST_PAGE                = "FirstPageNumber";
    String CIBPR_PROP_OPTIMIZE_SECTION                = "OptimizeSection";
	String CIBPR_PROP_PAGE_CURRENT                    = "PageCurrent";
    String CIBPR_PROP_PAGE_START                      = "PageStart";
    String CIBPR_PROP_PAGE_END                        = "PageEnd";
	String CIBPR_PROP_PAGE_STATUS                     = "PageStatus";
    String CIBPR_PROP_PAGE_SELECTION                  = "PageSelection";
    String CIBPR_PROP_PAPERBIN                        = "PaperBin";
    String CIBPR_PROP_PAPER_HEIGHT                    = "PaperHeight";
    String CIBPR_PROP_PAPER_WIDTH                     = "PaperWidth";
    String CIBPR_PROP_PARENT_HWND                     = "ParentHwnd";
    String CIBPR_PROP_PORT_CUPSSERVER                 = "PortCupsServer";
    String CIBPR_PROP_PORT_NAME                       = "PrinterPortName";
    String CIBPR_PROP_PRINTED_PAGE_COUNT              = "PrintedPageCount";
    String CIBPR_PROP_PRINTDIALOG_DISABLESELECTION    = "PrintDialogDisableSelection";
    String CIBPR_PROP_PRINTDIALOG_DISABLETOFILE       = "PrintDialogDisableToFile";
    String CIBPR_PROP_PRINTDLG_HWND                   = "PrintDlgHwnd";
    String CIBPR_PROP_PRINTER_AVAILABLE               = "PrinterAvailable";
    String CIBPR_PROP_PRINTER_CHANGED                 = "PrinterChanged";
    String CIBPR_PROP_PRINTER_INFO                    = "PrinterInfo";
    String CIBPR_PROP_PRINTER_IPADDRESS               = "PrinterIPAddress";
    String CIBPR_PROP_PRINTER_LOCALISATION            = "PrinterLocalisation";
    String CIBPR_PROP_PRINTER_NAME                    = "PrinterName";
    // Muss auf CIBPR_OPT_PRINTMODE_AUTO, GDI, POSTSCRIPT od. PCL gesetzt werden
    String CIBPR_PROP_PRINTMODE                       = "PrintMode";
    // Anzahl Kopien für den Druck festlegen.
    String CIBPR_PROP_PRINT_COPIES                    = "PrintCopies";
    String CIBPR_PROP_PRINT_HEADER_FOOTER_ALL         = "PrintHeaderFooterAlways";    // z.B. auf leeren Seiten
	String CIBPR_PROP_PRINT_SELECTION_DISABLE         = "PrintSelectionDisable";
    String CIBPR_PROP_PRINT_TOFILE                    = "PrintToFile";    // Auf diese Datei wird gedruckt
    String CIBPR_PROP_REMOVE_FILE                     = "RemoveFile";
    String CIBPR_PROP_REMOVE_NOTDEF_GLYPHS            = "RemoveNotdefGlyphs";
    String CIBPR_PROP_REVERSE_ORDER                   = "ReverseOrder";
    String CIBPR_PROP_SEARCH_CALLBACK                 = "SearchCallback";
    String CIBPR_PROP_SEARCH_CALLBACK_POINTER         = "SearchCallbackPointer";
    String CIBPR_PROP_SORTEDPRINT                     = "SortedPrint";
    String CIBPR_PROP_SPOOLJOB_NAME                   = "SpoolJobName";
	String CIBPR_PROP_STOPONFIRSTFONTREPLACEMENT      = "StopOnFirstFontReplacement";
    String CIBPR_PROP_USER_CALLBACK                   = "UserCallback";
    String CIBPR_PROP_USER_CALLBACK_POINTER           = "UserCallbackPointer";
	String CIBPR_PROP_USEWORD6POSITIONFRAME           = "Word6PositionFrame";
    // Soll die Trennhilfe verwendet werden
    String CIBPR_PROP_USE_HYPHENATION                 = "UseHyphenation";
    String CIBPR_PROP_USE_JBIG2_COMPRESSION           = "UseJbig2Compression";
    String CIBPR_PROP_X_HEIGHT                        = "XHeight";
    String CIBPR_PROP_X_RESOLUTION                    = "XResolution";
    String CIBPR_PROP_Y_HEIGHT                        = "YHeight";
    String CIBPR_PROP_Y_RESOLUTION                    = "YResolution";
    // Eigenschaften für CIBREC ============================================================================================================================
    String CIBREC_PROP_TEXTLENGTH                     = "TextLength";
    String CIBREC_PROP_BACKGROUNDCOLOR                = "ColorBackground";
    String CIBREC_PROP_DISABLEDCOLOR                  = "ColorDisabled";
    String CIBREC_PROP_FOCUSCOLOR                     = "ColorFocus";
    String CIBREC_PROP_READONLY                       = "Readonly";
    String CIBREC_PROP_READONLYCOLOR                  = "ColorReadonly";
    /**
     * "Showborders", "Zoomfactor", "Viewmode" and "Readonly" are capitalised differently from the
     * CamelCase keys elsewhere; copy the constant instead of retyping the text.
     */
    String CIBREC_PROP_SHOWBORDERS                    = "Showborders";
    String CIBREC_PROP_ZOOMFACTOR                     = "Zoomfactor";
    // Eigenschaften des Hauptfensters
    String CIBREC_PROP_VIEWMODE                       = "Viewmode";
    String CIBREC_PROP_WINDOWWIDTH                    = "WindowWidth";
	String CIBREC_PROP_WINDOWHEIGHT                   = "WindowHeight";
    String CIBREC_PROP_WINDOWSTYLE                    = "WindowStyle";
    String CIBTEXT_PROP_DELETE_EMPTYLINES             = "DeleteEmptyLines";
    String CIBTEXT_PROP_MAX_SPACES                    = "MaxSpaces";
    String CIBTEXT_PROP_REPLACEMAP                    = "TextReplaceMap";
    String CIBTEXT_PROP_TABLE_CONVERSION              = "TableConversion";
    String CIBTEXT_PROP_TABSIZE                       = "TextTabSize";
    // Hier wird definiert, ob ein Zeilenumbruch ab einer bestimmten Zeichenanzahl automatisch gemacht werden soll
    String CIBTEXT_PROP_WRAPTOPAGE                    = "WrapToPage";
    String CIBTEXT_PROP_WRITE_HEADER_FOOTER           = "WriteHeaderFooter";
    /**
     * Takes one of the CIBTIFF_OPT_COLORDEPTH_* values. Their strings name the color count, not
     * the bits: 1 bit gives 2^1 = 2 ("2Colors"), 4 bit gives 2^4 = 16 ("16Colors"), and 8 bit
     * gives 2^8 = 256 ("256Colors" or "256Grayscale").
     */
    String CIBTIFF_PROP_COLORDEPTH                    = "TiffColorDepth";
    /**
     * Takes one of the CIBTIFF_OPT_COMPRESS_* values listed further down. Most are upper case but
     * "None", "Group3" and "Group4" are not, so take the spelling from the constants.
     */
    String CIBTIFF_PROP_COMPRESSMETHOD                = "TiffCompressMethod";
    /**
     * Needed whenever TiffScaling is CIBTIFF_OPT_SCALING_HEIGHT or
     * CIBTIFF_OPT_SCALING_WIDTHHEIGHT, as the comments on the scaling and width keys require.
     */
    String CIBTIFF_PROP_HEIGHT                        = "TiffHeight";
    String CIBTIFF_PROP_JPEGQUALITY                   = "TiffJpegQuality";
    // Aufloesung fuer X und Y
    String CIBTIFF_PROP_RESOLUTION                    = "TiffResolution";
    // Bei CIBTIFF_OPT_SCALING_WIDTH muss die Zielbreite in CIBTIFF_PROP_WIDTH gesetzt
    // werden, entsprechend bei CIBTIFF_OPT_SCALING_HEIGHT.
    // Wenn CIBTIFF_OPT_SCALING_WIDTHHEIGHT gewählt wird, muessen diese beide Eigenschaften gesetzt sein.
    String CIBTIFF_PROP_SCALING                       = "TiffScaling";
    String CIBTIFF_PROP_SINGLEPAGE                    = "TiffSinglePage";
    // Gibt die Anzahl der Zeilen an, die auf einmal komprimiert werden.
    String CIBTIFF_PROP_STRIPSIZE                     = "TiffStripSize";
    // Bei CIBTIFF_OPT_SCALING_WIDTH muss die Zielbreite in CIBTIFF_PROP_WIDTH gesetzt
    // werden, entsprechend bei CIBTIFF_OPT_SCALING_HEIGHT.
    // Wenn CIBTIFF_OPT_SCALING_WIDTHHEIGHT gewaehlt wird, muss diese Eigenschaft und
    // CIBTIFF_PROP_HEIGHT gesetzt sein.
    String CIBTIFF_PROP_WIDTH                         = "TiffWidth";
    String CIBWEBP_PROP_LOSSLESS                      = "WebPLossless";
    String CIBWEBP_PROP_QUALITY                       = "WebPQuality";
    String CIBXSL_PROP_ALLOWHYPHENS                   = "XslAllowHyphens";
    // Optionale Einstellung, ob Bilder eingebettet werden sollen
    String CIBXSL_PROP_EMBEDIMAGES                    = "XslEmbedImages";
    /**
     * Takes CIBXSL_OPT_LAYOUT_MODE_FIXED or CIBXSL_OPT_LAYOUT_MODE_FLOWING, defined further down.
     */
    String CIBXSL_PROP_LAYOUT_MODE                    = "XslLayoutMode";
    // Optionale Einstellung, ob die generierten Daten gezippt werden sollen
    String CIBXSL_PROP_ZIPOUTPUT                      = "XslZipOutput";
	/**
	 * Interface fields are implicitly public static final, so the explicit modifiers from here on
	 * behave exactly like the plain declarations above. Callers compare these codes as plain ints:
	 * invoice codes are 1500 to 1502 and extrable codes 1601 to 1623, and a new code must not
	 * reuse any of them.
	 */
	public static final int CIB_INVOICE_ERROR_UNSPECIFIC									= 1500;
	public static final int CIB_INVOICE_ERROR_VALIDATION_FAILED								= 1501;
	public static final int CIB_INVOICE_ERROR_VALIDATION_RECOMMENDED_FAILED					= 1502;

	/**
	 * The extrable group starts at 1601, not 1600, and has gaps before 1610 and 1620. A check for
	 * the whole group must list the codes rather than assume a contiguous range.
	 */
	public static final int CIB_EXTRABLE_ERROR_UNSPECIFIC									= 1601;
	public static final int CIB_EXTRABLE_ERROR_NULL_JOB_HANDLE								= 1602;
	public static final int CIB_EXTRABLE_ERROR_INVALID_JOB_PARAMETERS						= 1603;
	public static final int CIB_EXTRABLE_ERROR_GENERATE_TRACEFILE_FAILED					= 1604;
	public static final int CIB_EXTRABLE_ERROR_INVALID_VERSION_INFO							= 1605;
	public static final int CIB_EXTRABLE_ERROR_WRITE_FILE_FAILED							= 1606;

	public static final int CIB_EXTRABLE_ERROR_OPENCV_LOAD_IMAGE_FAILED						= 1610;
	/**
	 * Callback errors form their own block, 1620 to 1623.
	 */
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_INFO						= 1620;
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_NUMBERS						= 1621;
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_OPEN_FILE_FAILED					= 1622;
	public static final int CIB_EXTRABLE_ERROR_CALLBACK_CIBPDFJOIN_FAILED					= 1623;

	/**
	 * The prefix is CIBPRT, not CIBPR_PROP, so a lookup by the CIBPR_PROP_ prefix misses this key.
	 */
	public final static String CIBPRT_USE_GRAPHIC_DIMENSIONS = "UseGraphicDimensions";
	
	/**
	 * CIBPS_OPT_LEVEL2, CIBPS_OPT_LEVEL3 and CIBPS_OPT_LEVELEPS below are the only PostScript
	 * level strings defined here.
	 */
	public final static String CIBPS_PROP_POSTSCRIPTLEVEL = "PostscriptLevel";
	public final static String CIBPS_OPT_LEVEL2 = "Level2";
	public final static String CIBPS_OPT_LEVEL3 = "Level3";
	public final static String CIBPS_OPT_LEVELEPS = "Eps";

	/**
	 * Unlike the other CIBTIFF_PROP keys, this one has no "Tiff" prefix, and it is a separate key
	 * from "TiffColorDepth".
	 */
	public final static String CIBTIFF_PROP_IMAGECOLORDEPTH = "ImageColorDepth";
	// Values for TiffCompressMethod
	public final static String CIBTIFF_OPT_COMPRESS_NONE = "None";
	public final static String CIBTIFF_OPT_COMPRESS_GROUP3 = "Group3";
	public final static String CIBTIFF_OPT_COMPRESS_GROUP4 = "Group4";
	/**
	 * JPEG compression
	 */
	public final static String CIBTIFF_OPT_COMPRESS_JPEG = "JPEG";
	public final static String CIBTIFF_OPT_COMPRESS_LZW = "LZW";
	public final static String CIBTIFF_OPT_COMPRESS_DEFLATE = "DEFLATE";
	public final static String CIBTIFF_OPT_COMPRESS_PACKBITS = "PACKBITS";
	public final static String CIBTIFF_OPT_COMPRESS_RLE = "RLE";
	// Values for TiffColorDepth
	/**
	 * 24 bit true color image
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_24BIT = "TrueColor";
	/**
	 * Convert to a 4 bit color palette.
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_4BIT  = "16Colors";
	/**
	 * Convert image to 8 bit color depth.
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_8BIT  = "256Colors";
	/**
	 * Output an 8 bit image converted into gray colors
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_8BIT_GRAY  = "256Grayscale";
	/**
	 * Create a monochrome black-white image
	 */
	public final static String CIBTIFF_OPT_COLORDEPTH_1BIT  = "2Colors";
	// Values for TiffScaling
	/**
	 * Use TiffHeight as target height
	 */
	public final static String CIBTIFF_OPT_SCALING_HEIGHT = "UseHeight";
	/**
	 * Use TiffResolution for scaling
	 */
	public final static String CIBTIFF_OPT_SCALING_RESOLUTION = "UseResolution";
	/**
	 * Use TiffWidth as target width
	 */
	public final static String CIBTIFF_OPT_SCALING_WIDTH = "UseWidth";
	/**
	 * Use TiffWidth and TiffHeight as target size
	 */
	public final static String CIBTIFF_OPT_SCALING_WIDTHHEIGHT = "UseWidthHeight";
	// Werte für CIBXSL_PROP_LAYOUT_MODE
	public final static String CIBXSL_OPT_LAYOUT_MODE_FIXED = "Fixed";
	public final static String CIBXSL_OPT_LAYOUT_MODE_FLOWING = "Flowing";
	// Print options for CIBPR_PROP_DUPLEX_PRINT
	/**
	 * Print on both the front and back sides, based on the printer's default
	 */
	public final static String CIBPR_OPT_DUPLEX_DEFAULT = "DuplexDefault";
	/**
	 * Print on both the front and back sides with the long edge of the paper as the binded edge.
	 */
	public final static String CIBPR_OPT_DUPLEX_PRINT_LONG = "DuplexPrintLong";
	/**
	 * Print on both the front and back sides with the short edge of the paper as the binded edge.
	 */
	public final static String CIBPR_OPT_DUPLEX_PRINT_SHORT = "DuplexPrintShort";
	/**
	 * Print on the front side of the paper only
	 */
	public final static String CIBPR_OPT_SIMPLEX_PRINT = "SimplexPrint";
	public final static String CIBPR_OPT_EVEN_AND_ODD = "EvenAndOdd";
	public final static String CIBPR_OPT_EVEN_ONLY = "EvenOnly";
	public final static String CIBPR_OPT_ODD_ONLY = "OddOnly";
	public final static String CIBPR_OPT_BIN_DEFAULT = "BinDefault";
	public final static String CIBPR_OPT_BIN_LOWER = "BinLower";
	public final static String CIBPR_OPT_BIN_ONLYONE = "BinOnlyOne";
	public final static String CIBPR_OPT_BIN_MIDDLE = "BinMiddle";
	public final static String CIBPR_OPT_BIN_MANUAL = "BinManual";
	public final static String CIBPR_OPT_BIN_UPPER = "BinUpper";
	public final static String CIBPR_OPT_BIN_ENVELOPE = "BinEnvelope";
	/**
	 * Paper bin tray 5
	 */
	public final static String CIBPR_OPT_BIN_TRAY5 = "BinTray5";
	public final static String CIBPR_OPT_BIN_LARGECAPACITY = "BinLargeCapacity";
	public final static String CIBPR_OPT_PRINTMODE_AUTO = "Auto";
	public final static String CIBPR_OPT_PRINTMODE_POSTSCRIPT = "Postscript";
	public final static String CIBPR_OPT_PRINTMODE_GDI = "GDI";
	public final static String CIBPR_OPT_PRINTMODE_PCL = "PCL";
	/**
	 * "Auto" is also the value of CIBPR_OPT_PRINTMODE_AUTO, and "None" recurs for TIFF compression
	 * and antialiasing. A bare string does not tell which property it belongs to, and equals or
	 * switch on it matches all of them.
	 */
	public final static String CIBPR_OPT_HYPHENATION_AUTO = "Auto";
	public final static String CIBPR_OPT_HYPHENATION_ALWAYS = "Always";
	public final static String CIBPR_OPT_HYPHENATION_NONE = "None";
	public final static String CIBRENDERER_PROP_TEST_FLAGS = "TestFlags";
	public final static String CIBRENDERER_PROP_CHAR_BOX_FORMAT = "CharBoxFormat";
	public final static String CIBRENDERER_PROP_CHAR_BOX_OUTPUT = "CharBoxOutput";
	public final static String CIBRENDERER_PROP_FALLBACK_IMAGE_OUTPUT = "FallbackImageOutput";
	public final static String CIBRENDERER_PROP_FALLBACK_IMAGE_RESOLUTION = "FallbackImageResolution";
	public final static String CIBRENDERER_PROP_THUMBNAIL_IMAGE_OUTPUT = "ThumbnailImageOutput";
	public final static String CIBRENDERER_PROP_THUMBNAIL_IMAGE_RESOLUTION = "ThumbnailImageResolution";
	public final static String CIBRENDERER_PROP_IMAGE_ALIGN = "ImageAlign";
	/**
	 * Vector, image and font antialiasing are three independent keys; each one is set on its own.
	 */
	public final static String CIBRENDERER_PROP_ANTIALIAS_VECTOR = "AntiAliasingVector";
	public final static String CIBRENDERER_PROP_ANTIALIAS_IMAGE = "AntiAliasingImage";
	public final static String CIBRENDERER_PROP_ANTIALIAS_FONT = "AntiAliasingFont";
	public final static String CIBRENDERER_OPT_ANTIALIAS_NONE = "None";
	public final static String CIBRENDERER_OPT_ANTIALIAS_GRAY = "Gray";
	public final static String CIBRENDERER_OPT_ANTIALIAS_SUBPIXEL = "Subpixel";

  // Constant values for PDF signing options, printing, output formats, code pages, and document and print properties.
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

  // String and integer constants that name properties, job and printer fields, and status and result codes.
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
