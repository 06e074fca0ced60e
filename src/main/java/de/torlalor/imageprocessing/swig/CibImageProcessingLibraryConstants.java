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
}
