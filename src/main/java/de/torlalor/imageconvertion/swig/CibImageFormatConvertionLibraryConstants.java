/*
 * Gathers into one interface the fixed values that callers of the conversion library pass in or
 * get back. String constants name properties (the _PROP_ names) and the values those properties
 * accept (the _OPT_ names); int constants are result codes (_ERROR_) and bit flags (_STATUS_).
 * There are no methods and no state, and every field is implicitly public, static and final, so a
 * class that implements the interface can use the names without qualification. Each initializer is
 * a compile-time constant that javac copies into every class that reads it, so a changed value
 * reaches a caller only after that caller is recompiled.
 */
package de.torlalor.imageconvertion.swig;

/**
 * Constants for the image format conversion library: property names, option values and error codes
 * for the various conversion modules.
 */
public interface CibImageFormatConvertionLibraryConstants {
	/**
	 * Zero is the success result for the IPL group. CIBIPL_OK on the next line is defined from
	 * this constant rather than as a second literal, so the two stay equal if this value is
	 * edited. COMOD_ERROR_SUCCESS further down also holds 0, so a result of 0 compares equal to
	 * both success names.
	 */
	int CIBIPL_ERROR_SUCCESS 		=  0;
	int CIBIPL_OK = CIBIPL_ERROR_SUCCESS;
	/**
	 * IPL failure codes start at 2101 and rise with gaps: 2101 to 2113, then 2120 and 2130. No
	 * name is assigned to 2114 to 2119 or 2121 to 2129, so a plain range test such as 2101 <= code
	 * <= 2130 also accepts numbers that have no constant.
	 */
	int CIBIPL_ERROR_MEMORY_ALLOCATION 					=  2101;
	int CIBIPL_ERROR_JOB_HANDLE_IS_NULL 				=  2102;
	int CIBIPL_ERROR_INPUT_PARAMETER_POINTER_IS_NULL 	= 	 2103;
	int CIBIPL_ERROR_OUTPUT_PARAMETER_POINTER_IS_NULL 	= 2104;
	int CIBIPL_ERROR_INVALID_PROPERTY_NAME 				= 2105;
	int CIBIPL_ERROR_PROPERTY_IS_NOT_DEFINED 			=  2106;
	int CIBIPL_ERROR_OPERATION_IS_NOT_DEFINED 			= 2107;
	/**
	 * The two WARNING codes are non-zero and sit inside the error band, just like the failures. A
	 * caller that treats every non-zero IPL result as fatal therefore also stops on 2108 and 2109.
	 * To let warnings through, compare against these two names before the general non-zero test.
	 */
	int CIBIPL_WARNING_CANT_SET_PROPERTY 				= 2108;
	int CIBIPL_WARNING_CANT_GET_PROPERTY 				= 2109;
	int CIBIPL_ERROR_INPUT_PARAMETER_IS_EMPTY           = 2110;
	int CIBIPL_ERROR_FILE_READING_ERROR                 = 2111;
	int CIBIPL_ERROR_FILE_PARSING_ERROR                 = 2112;
	int CIBIPL_ERROR_INVALID_PROPERTIES_SET             = 2113;
	int CIBIPL_ERROR_RUNTIME_ERROR                      = 2120;
	int CIBIPL_ERROR_INIT_ERROR							= 2130;
	/**
	 * CIBMAIL_ERROR_SMTPBASE and CIBMAIL_ERROR_NOTHING_TO_DO both equal 663. A switch over mail
	 * codes cannot list both as case labels, because javac rejects duplicate case values. A
	 * reverse lookup from 663 also cannot tell which of the two names was meant.
	 */
	int CIBMAIL_ERROR_SMTPBASE				        	= 663;
	int CIBMAIL_ERROR_NOTHING_TO_DO						= 663;
	/**
	 * Mail codes span 650 to 702 but are not declared in numeric order. Among 691 to 699, 695
	 * comes after 696 and 697 comes after 698. No name is assigned to 683 to 690, so a range check
	 * of 650 to 702 admits numbers with no constant.
	 */
	int CIBMAIL_ERROR_NO_RECIPIENT						= 650;
	int CIBMAIL_ERROR_NO_SUBJECT						= 651;
	int CIBMAIL_ERROR_NO_MAIL_CONTENT					= 652;
	int CIBMAIL_ERROR_CONNECTION_FAILURE				= 653;
	int CIBMAIL_ERROR_NETWORK_FAILURE					= 654;
	int CIBMAIL_ERROR_AUTH_FAILURE						= 655;
	int CIBMAIL_ERROR_PROTOCOL_UNKNOWN					= 656;
	int CIBMAIL_ERROR_SENDER_INVALID					= 657;
	int CIBMAIL_ERROR_RECIPIENT_UNKNOWN					= 658;
	int CIBMAIL_ERROR_ATTACHMENT_FAILURE				= 659;
	int CIBMAIL_ERROR_NO_DIGITS_FOUND					= 660;
	int CIBMAIL_ERROR_OUT_OF_RANGE						= 661;
	int CIBMAIL_ERROR_STRING_NOT_VALID					= 662;
	/**
	 * DROPPED_CONNECTION takes 664, directly after the shared 663, so the run 650 to 682 has no
	 * gaps even though two names use the same number.
	 */
	int CIBMAIL_ERROR_DROPPED_CONNECTION				= 664;
	int CIBMAIL_ERROR_INVALID_RESPONSE_SYNTAX			= 665;
	int CIBMAIL_ERROR_STATUS_MISMATCH					= 666;
	int CIBMAIL_ERROR_INVALID_RESPONSE_STATUS			= 667;
	int CIBMAIL_ERROR_INVAL								= 668;
	int CIBMAIL_ERROR_EXTENSION_NOT_AVAILABLE			= 669;
	int CIBMAIL_ERROR_EAI_AGAIN							= 670;
	int CIBMAIL_ERROR_EAI_FAIL							= 671;
	int CIBMAIL_ERROR_EAI_MEMORY						= 672;
	int CIBMAIL_ERROR_EAI_ADDRFAMILY					= 673;
	int CIBMAIL_ERROR_EAI_NODATA						= 674;
	int CIBMAIL_ERROR_EAI_FAMILY						= 675;
	int CIBMAIL_ERROR_EAI_BADFLAGS						= 676;
	int CIBMAIL_ERROR_EAI_NONAME						= 677;
	int CIBMAIL_ERROR_EAI_SERVICE						= 678;
	int CIBMAIL_ERROR_EAI_SOCKTYPE						= 679;
	int CIBMAIL_ERROR_UNTERMINATED_RESPONSE				= 680;
	int CIBMAIL_ERROR_CLIENT_ERROR						= 681;
	int CIBMAIL_ERROR_NOT_KNOWN							= 682;
	int CIBMAIL_ERROR_NO_SENDER							= 691;
	int CIBMAIL_ERROR_CC_RECIPIENT_NOT_SET				= 692;
	int CIBMAIL_ERROR_BCC_RECIPIENT_NOT_SET				= 693;
	/**
	 * Recipient failures appear under several numbers: 650 (NO_RECIPIENT), 658
	 * (RECIPIENT_UNKNOWN), 692 and 693 for CC and BCC, and 694 (NO_RECIPIENT_SET). NO_RECIPIENT
	 * and NO_RECIPIENT_SET differ only by a suffix in their names, but they are different codes.
	 */
	int CIBMAIL_ERROR_NO_RECIPIENT_SET					= 694;
	/**
	 * ATTACHMENT_FAILED (696) is a different code from ATTACHMENT_FAILURE (659) above, although
	 * their names differ only in the last word. A check meant to catch either attachment case has
	 * to compare against both.
	 */
	int CIBMAIL_ERROR_ATTACHMENT_FAILED					= 696;
	int CIBMAIL_ERROR_MAILTEXT_FAILED					= 695;
	int CIBMAIL_ERROR_MESSAGE_FAILED					= 698;
	int CIBMAIL_ERROR_SESSION_FAILED					= 697;
	/**
	 * INTERNALPROGRAMERROR is 699 for mail, but the same name suffix carries 403 in the job group,
	 * 920 in the pad group and 28 in the print group. The prefix decides the number, so these
	 * constants cannot be swapped between groups.
	 */
	int CIBMAIL_ERROR_INTERNALPROGRAMERROR              = 699;
	int CIBMAIL_ERROR_MAPICLIENTNOTINSTALLED            = 700;
	int CIBMAIL_ERROR_MAPIMAILNOTAVAILABLE              = 701;
	/**
	 * NOTIMPLEMENTED likewise differs per group: 702 here, 402 for jobs and 11 for printing.
	 */
	int CIBMAIL_ERROR_NOTIMPLEMENTED              		= 702;

	/**
	 * Job codes fill 401 to 414 and then continue at 429 and 430. After that they run without gaps
	 * from 435 to 458, counting the document-server, socket-server and server-manager names below.
	 * No name is assigned to 415 to 428 or to 431 to 434.
	 */
	int CIBJOB_ERROR_XMLPARSER = 401;
	int CIBJOB_ERROR_NOTIMPLEMENTED = 402;
	int CIBJOB_ERROR_INTERNALPROGRAMERROR = 403;
	int CIBJOB_ERROR_JOBEXECUTIONFAILED = 404;
	int CIBJOB_ERROR_INPUTFILEEMPTY = 405;
	int CIBJOB_ERROR_INVALIDJOB = 406;
	int CIBJOB_ERROR_PROPERTIES_INCOMPATIBLE = 407;
	/**
	 * JOBEXECUTION_PENDING is numbered among the failures. A test that treats every non-zero job
	 * result as a failure therefore also matches 408.
	 */
	int CIBJOB_ERROR_JOBEXECUTION_PENDING = 408;
	int CIBJOB_ERROR_NOINPUTFILE = 409;
	int CIBJOB_ERROR_JAVAEXCEPTION = 410;
	int CIBJOB_ERROR_STEPNOTEXECUTED = 411;
	/**
	 * Jobs have four separately numbered timeout codes: step (412), job (413), job execution (414)
	 * and document server (439). A test for any timeout must name all four, because no single
	 * range covers them.
	 */
	int CIBJOB_ERROR_STEPTIMEDOUT = 412;
	int CIBJOB_ERROR_JOBTIMEDOUT = 413;
	int CIBJOB_ERROR_JOBEXECUTIONTIMEDOUT = 414;
	/**
	 * The two RESERVED constants carry their own number in their names. Code should still read
	 * them through the constants rather than through the literal 429 or 430, so that every use
	 * stays tied to a single declaration.
	 */
	int CIBJOB_ERROR_RESERVED_429 = 429;
	int CIBJOB_ERROR_RESERVED_430 = 430;
	/**
	 * The document-server codes 435 to 439 lead straight into the socket-server codes from 440,
	 * which gives one unbroken run from 435 to 458.
	 */
	int CIBJOB_ERROR_DOCUMENTSERVER_NOEXITCODE = 435;
	int CIBJOB_ERROR_DOCUMENTSERVER_ASYNCRESULTMISSING = 436;
	int CIBJOB_ERROR_DOCUMENTSERVER_GENERALEXCEPTION = 437;
	int CIBJOB_ERROR_DOCUMENTSERVER_NOSERVER = 438;
	int CIBJOB_ERROR_DOCUMENTSERVER_TIMEOUT = 439;

	/**
	 * SERVERRESTARTED is 2001. That lies above the extrable band (1601 to 1623) and below the IPL
	 * band (2101 and up), so it matches no other code declared here.
	 */
	int CIBJCOMOD_ERROR_SERVERRESTARTED = 2001 ;

	//SOCKETSERVER ERROR DEF
	int CIBJOB_ERROR_SOCKETSERVER_TERMINATIONMESSAGE = 440;
	/**
	 * Several socket-server and server-manager names share a suffix but sit ten apart: NOARGUMENTS
	 * is 441 and 451, INVALIDPORT is 442 and 453, and UNEXPECTEDEXCEPTION is 446 and 456. A
	 * handler for one component does not match the other's code.
	 */
	int CIBJOB_ERROR_SOCKETSERVER_NOARGUMENTS = 441;
	int CIBJOB_ERROR_SOCKETSERVER_INVALIDPORT = 442;
	int CIBJOB_ERROR_SOCKETSERVER_JOBLIBRARYNOTAVAILABLE = 443;
	int CIBJOB_ERROR_SOCKETSERVER_INVALIDCONTENTTYPE = 444;
	int CIBJOB_ERROR_SOCKETSERVER_EXCEPTION = 445;
	int CIBJOB_ERROR_SOCKETSERVER_UNEXPECTEDEXCEPTION = 446;
	int CIBJOB_ERROR_SOCKETSERVER_INVALIDREQUESTURL = 447;
	int CIBJOB_ERROR_SOCKETSERVER_PLANNED_SHUTDOWN = 448;
	/**
	 * CIBJOB_ERROR_SOCKETSERVER_449 and CIBJOB_ERROR_SOCKETSERVER_458 are named only by their
	 * number. Refer to them through the constants so that any later renaming stays in one place.
	 */
	int CIBJOB_ERROR_SOCKETSERVER_449 = 449;
	int CIBJOB_ERROR_SOCKETSERVER_458 = 458;

	/**
	 * This block mixes two prefixes out of numeric order. The SERVERMANAGER names hold 450 to 453,
	 * 455 and 456. The SOCKETSERVER names hold 440 to 449 plus 454, 457 and 458. Sorting by value
	 * therefore does not group the codes by component.
	 */
	int CIBJOB_ERROR_SERVERMANAGER_EXCEPTION = 455;
	int CIBJOB_ERROR_SOCKETSERVER_454 = 454;
	int CIBJOB_ERROR_SERVERMANAGER_NOARGUMENTS = 451;
	int CIBJOB_ERROR_SERVERMANAGER_TERMINATIONSIGNAL = 450;
	int CIBJOB_ERROR_SERVERMANAGER_INVALIDARGUMENT = 452;
	int CIBJOB_ERROR_SERVERMANAGER_INVALIDPORT = 453;
	int CIBJOB_ERROR_SOCKETSERVER_CONFIGURATIONMESSAGE = 457;
	int CIBJOB_ERROR_SERVERMANAGER_UNEXPECTEDEXCEPTION = 456;


	/**
	 * Job-level property names begin here. As strings they are case-sensitive: String.equals
	 * treats "inputencoding" and "InputEncoding" as different, so keys should always come from
	 * these constants.
	 */
	String CIBJOB_PROP_INPUT_ENCODING = "InputEncoding";
	String CIBJOB_PROP_INPUT_CHARSET = "InputCharset";
	String CIBJOB_PROP_OUTPUT_ENCODING = "OutputEncoding";
	String CIBJOB_PROP_OUTPUT_CHARSET = "OutputCharset";
	String CIBJOB_PROP_USEINMEMORYPROCESSING = "UseInMemoryProcessing";
	String CIBJOB_PROP_OUTPUT_CONTENT_TYPE = "OutputContentType";
	String CIBJOB_PROP_MAX_JOB_EXECUTIONTIME = "MaxJobExecutionTime";
	String CIBJOB_PROP_SAVE_CREATEPATH = "CreatePath";
	String CIBJOB_PROP_DELETE_REMOVEPATH = "RemovePath";
	String CIBJOB_PROP_SOAPACTION = "SOAPAction";
	String CIBJOB_PROP_DEFAULTID = "DefaultId";
	

	/**
	 * Chart errors fill 500 to 516 with no gaps, and no other group declared here uses that span.
	 * A test of 500 <= code <= 516 therefore picks out exactly the chart codes.
	 */
	int CIBCHART_ERROR_INVALIDCCR = 500;
	int CIBCHART_ERROR_PARSECCR = 501;
	int CIBCHART_ERROR_MISSING_GROUPLABLE = 502;
	int CIBCHART_ERROR_MISSING_DOMAINLABLE = 503;
	int CIBCHART_ERROR_MISSING_RANGELABLE = 504;
	int CIBCHART_ERROR_MISSING_RANGEVALUE = 505;
	int CIBCHART_ERROR_MISSING_VALUES = 506;
	int CIBCHART_ERROR_FUNCTION_ARGUMENTS = 507;
	int CIBCHART_ERROR_TABLE_INDEX = 508;
	int CIBCHART_ERROR_UNKNOWN_PROPERTY = 509;
	int CIBCHART_ERROR_TABLE_VALUE = 510;
	int CIBCHART_ERROR_UNKNOWN_IMPL = 511;
	int CIBCHART_ERROR_CALL_SETDATA = 512;
	int CIBCHART_ERROR_UNKNOWN_FILE_FORMAT = 513;
	int CIBCHART_ERROR_ERROR_IN_GETENHMETAFILEBITS = 514;
	int CIBCHART_ERROR_INTERNAL_ERROR = 515;
	int CIBCHART_ERROR_INVALID_MEMORYSIZE = 516;
	
	/**
	 * These three ASCII property keys hold the same strings as CIBTEXT_PROP_DELETE_EMPTYLINES,
	 * CIBTEXT_PROP_MAX_SPACES and CIBTEXT_PROP_TABLE_CONVERSION further down. Either name produces
	 * an identical key.
	 */
	String CIBASC_PROP_DELETE_EMPTYLINES  =    "DeleteEmptyLines";
	String CIBASC_PROP_MAX_SPACES  =    "MaxSpaces";
	String CIBASC_PROP_TABLE_CONVERSION  =    "TableConversion";
	/**
	 * The crypt and compress method values are short upper-case tokens. The value "3DES" starts
	 * with a digit, and a Java identifier cannot, so its constant is spelled TRIPLEDES.
	 */
	String CIBCR_OPT_CRYPTMETHOD_RC4 = "RC4";
	String CIBCR_OPT_CRYPTMETHOD_CC9 = "CC9";
	String CIBCR_OPT_CRYPTMETHOD_TRIPLEDES = "3DES";
	String CIBCR_OPT_COMPRESSMETHOD_ZLIB = "ZLIB";
	/**
	 * The HTML version values are three separate whole strings. "HTML32Fragment" starts with
	 * "HTML32", so a startsWith test on "HTML32" matches both; compare full strings to tell them
	 * apart.
	 */
	String CIBHTML_OPT_HTMLVERSION32 = "HTML32";
	String CIBHTML_OPT_HTMLVERSION32FRAGMENT = "HTML32Fragment";
	String CIBHTML_OPT_HTMLVERSION40 = "HTML40";
	/**
	 * The default font size map is one semicolon-separated string. Splitting it on ';' gives the
	 * five sizes "8", "10", "12", "14" and "16", in ascending order.
	 */
	String CIBHTML_OPT_DEFAULT_FONTSIZEMAP = "8;10;12;14;16";
	String CIBHTML_PROP_CREATEFORM = "HtmlCreateForm";
	String CIBHTML_PROP_DEFAULTDATERANGE = "DefaultDateRange";
	String CIBHTML_PROP_IFTHENELSEPART = "IfThenElsePart";
	String CIBHTML_PROP_SHAPEOBJECTS = "HtmlShapeObjects";
	String CIBHTML_PROP_FONTSIZEMAP = "FontsizeMap";
	String CIBHTML_PROP_HTMLVERSION = "HtmlVersion";
	String CIBHTML_PROP_INCLUDERUL = "IncludeRul";
	String CIBHTML_PROP_KEEPURLPICTUREPATH = "KeepUrlPicturePath";
	String CIBHTML_PROP_RULCONTAINSTABLE = "RulContainsTable";
	String CIBHTML_PROP_TABLEBORDER = "TableBorder";
	String CIBHTML_PROP_TABLEREFERENCEROW = "TableReferenceRow";
	String CIBHTML_PROP_TABLEWIDTHINPERCENT = "TableWidthInPercent";
	String CIBHTML_PROP_TEXTBOXFONTSIZE = "TextboxFontsize";
	String CIBHTML_PROP_TEXTCOLOR = "TextColor";
	String CIBHTML_PROP_TITLE = "Title";
	String CIBHTML_PROP_BACKGROUNDCOLOR = "BackgroundColor";
	String CIBHTML_PROP_BORDERTOTABLE = "ParagraphBorderToTable";
	String CIBHTML_PROP_ZIPOUTPUT = "HtmlZipOutput";
	String CIBHTML_PROP_IGNOREPAPERSIZE  = "IgnorePapersize";
	String CIBHTML_CIB_CLASS_ONLY_FOR_LOOPS  = "HtmlIfCibClassOnlyForLoops";
			
	String CIBJPXR_PROP_QUALITY  = "JpegXRQuality";
	/**
	 * The diff properties name a reference input and a test input. MaxPixelJitter has a separate
	 * _Y key, while the merge-overlap key exists only for X. The remaining keys (output paths,
	 * file name, log file, page and field info) are independent strings.
	 */
	String CIBDIFF_PROP_RESULT  =   "Result";
	String CIBDIFF_PROP_REFERENCEFILE  =   "ReferenceFile";
	String CIBDIFF_PROP_TESTFILE  =   "TestFile";
	String CIBDIFF_PROP_MAXPIXELJITTER  =   "MaxPixelJitter";
	String CIBDIFF_PROP_MAXPIXELJITTER_Y  =   "MaxPixelJitterY";
	String CIBDIFF_PROP_MAX_PIXEL_MERGE_OVERLAP_X  =   "MaxPixelMergeOverlapX";
	String CIBDIFF_PROP_IGNORE_MASK  =  "IgnoreMask";
	String CIBDIFF_PROP_OUTPUTFILEPATHS  =   "OutputFilePaths";
	String CIBDIFF_PROP_OUTPUTFILENAME  =   "OutputFilename";
	String CIBDIFF_PROP_LOGFILE  =  "LogFile";
	String CIBDIFF_PROP_DIFFPAGESINFO  =   "DiffPagesInfo";
	String CIBDIFF_PROP_DIFFFIELDSINFO  =   "DiffFieldsInfo";
	/**
	 * Diff codes run from 600 to 632 with no gaps. Codes 607 and 608 carry OK in their names but
	 * sit in the same non-zero band as the failures, so a test such as code != 0 flags them. A
	 * caller that accepts identical or jittered HOCR results must compare against those two
	 * constants explicitly.
	 */
	int CIBDIFF_ERROR_INTERNAL_ERROR = 600;
	int CIBDIFF_ERROR_OPEN_FILE = 601;
	int CIBDIFF_ERROR_DIFFERENT_CONFIGURATION = 602;
	int CIBDIFF_ERROR_DIFFERENT_PAGE_COUNT = 603;
	int CIBDIFF_ERROR_WRONG_IGNOREMASK = 604;
	int CIBDIFF_ERROR_TIFF_NOT_WRITABLE = 605;
	int CIBDIFF_ERROR_IFD_UNREADABLE = 606;
	/**
	 * The HOCR outcomes rise with their grade: OK is 607 and 608, PROBLEM is 609 to 612 (word,
	 * line, area, line content), and FATAL is 613 to 618. Within 607 to 618, a test of code >= 613
	 * therefore selects exactly the FATAL names, and code <= 608 the OK names.
	 */
	int CIBDIFF_ERROR_HOCR_OK_IDENTICAL = 607;
	int CIBDIFF_ERROR_HOCR_OK_JITTER = 608;
	int CIBDIFF_ERROR_HOCR_PROBLEM_WORD_MOVED = 609;
	int CIBDIFF_ERROR_HOCR_PROBLEM_LINE_MOVED = 610;
	int CIBDIFF_ERROR_HOCR_PROBLEM_AREA_MOVED = 611;
	int CIBDIFF_ERROR_HOCR_PROBLEM_LINECONTENT_DIFFERENT = 612;
	int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_CHANGED = 613;
	int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_MISSING = 614;
	int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_INSERTED = 615;
	int CIBDIFF_ERROR_HOCR_FATAL_CONTENT_DIFFERENT = 616;
	int CIBDIFF_ERROR_HOCR_FATAL_PAGECOUNT_DIFFERENT = 617;
	int CIBDIFF_ERROR_HOCR_FATAL_FILES_MISSING = 618;
	/**
	 * The TIFF tag mismatch codes 619 to 632 continue the diff band with no gaps, one name per
	 * tag. Together with 600 to 618 they make the whole diff range 600 to 632.
	 */
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_SUBFILETYPE = 619;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_IMAGEWIDTH = 620;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_IMAGELENGTH = 621;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_BITSPERSAMPLE = 622;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PAGENUMBER = 623;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PHOTOMETRIC = 624;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_FILLORDER = 625;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_ORIENTATION = 626;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_SAMPLESPERPIXEL = 627;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_ROWSPERSTRIP = 628;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_XRESOLUTION = 629;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_YRESOLUTION = 630;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_PLANARCONFIG = 631;
	int CIBDIFF_ERROR_DIFFERENT_TIFFTAG_RESOLUTIONUNIT = 632;
	
	String CIBOCR2_OPT_OUTPUTTYPE_MEMORY="Memory";
	String CIBOCR2_OPT_OUTPUTTYPE_FILE="File";
	String CIBOCR2_OPT_TEXT_RECOGNITION="OcrRecognizer";
	String CIBOCR2_OPT_BARCODE_RECOGNITION="BarcodeRecognizer";
	
	/**
	 * The mail protocol values are upper-case tokens and match only under exact, case-sensitive
	 * comparison. The property they belong with by name is CIBMAIL_PROP_MAIL_PROTOCOL further
	 * down.
	 */
	String CIBMAIL_OPT_MAIL_PROTOCOL_MAPI = "MAPI";
	String CIBMAIL_OPT_MAIL_PROTOCOL_SMTP = "SMTP";
	String CIBMAIL_PROP_SERVER = "MailServer";
	String CIBMAIL_PROP_PORT = "MailServerPort";
	/**
	 * Two pairs of mail constants hold one string each. CIBMAIL_PROP_SENDER and
	 * CIBMAIL_PROP_SENDER_MAILBOX are both "MailSenderMailBox", and CIBMAIL_PROP_RECIPIENT and
	 * CIBMAIL_PROP_RECIPIENTS_MAILBOX are both "MailRecipientsMailBox". Either name of a pair
	 * addresses the same key.
	 */
	String CIBMAIL_PROP_SENDER = "MailSenderMailBox";
	String CIBMAIL_PROP_RECIPIENT = "MailRecipientsMailBox";
	String CIBMAIL_PROP_MAIL_AUTH_LOGIN = "MailAuthLogin";
	/**
	 * Only the key name is stored here. The credential itself is supplied by the caller at run
	 * time, and nothing in this interface holds it.
	 */
	String CIBMAIL_PROP_MAIL_AUTH_PASSWORD = "MailAuthPassword";
	String CIBMAIL_PROP_MAIL_REPLY_TO_FULLNAME = "MailReplyToFullName";
	String CIBMAIL_PROP_MAIL_REPLY_TO_MAILBOX = "MailReplyToMailBox";
	String CIBMAIL_PROP_RECIPIENTS_FULLNAME = "MailRecipientsFullName";
	String CIBMAIL_PROP_RECIPIENTS_MAILBOX = "MailRecipientsMailBox";
	/**
	 * CC and BCC recipients each have a full-name key and a mailbox key, in the same pattern as
	 * the plain recipient pair above. The matching failures are 692 and 693 in the mail error
	 * block.
	 */
	String CIBMAIL_PROP_CC_RECIPIENTS_FULLNAME = "MailCCRecipientsFullName";
	String CIBMAIL_PROP_CC_RECIPIENTS_MAILBOX = "MailCCRecipientsMailBox";
	String CIBMAIL_PROP_BCC_RECIPIENTS_FULLNAME = "MailBCCRecipientsFullName";
	String CIBMAIL_PROP_BCC_RECIPIENTS_MAILBOX = "MailBCCRecipientsMailBox";
	String CIBMAIL_PROP_SENDER_FULLNAME = "MailSenderFullName";
	String CIBMAIL_PROP_SENDER_MAILBOX = "MailSenderMailBox";
	String CIBMAIL_PROP_ADDITIONAL_SMTP_HEADER = "MailAdditionalSMTPHeader";
	String CIBMAIL_PROP_ATTACHMENT_FILENAME = "MailAttachmentFilename";
	String CIBMAIL_PROP_ATTACHMENT_MIMETYPE = "MailAttachmentMimeType";
	/**
	 * Attachment content is given either by file name or by memory address, and the mail text on
	 * the next lines has the same two forms. Each form is a separate key, not one key with two
	 * kinds of value.
	 */
	String CIBMAIL_PROP_ATTACHMENT_MEMORY_ADDRESS = "MailAttachmentMemoryAddress";
	String CIBMAIL_PROP_MAILTEXT_FILENAME = "MailTextFilename";
	String CIBMAIL_PROP_MAILTEXT_MEMORY_ADDRESS = "MailTextMemoryAddress";
	String CIBMAIL_PROP_MAILTEXT_CONTENTTYPE = "MailTextContentType";
	String CIBMAIL_PROP_MAIL_PROTOCOL = "MailProtocol";
	String CIBMAIL_PROP_MAIL_MAPI_USE_LOGONDIALOG = "UseMapiLogonDialog";
	String CIBMAIL_PROP_MAIL_SUBJECT = "MailSubject";
	String CIBMAIL_PROP_MAIL_USE_BULK_MAIL = "UseBulkMail";
	String CIBMAIL_PROP_RECIPIENT_CHECK = "MailRecipientCheck";
	String CIBMAIL_PROP_WORKSPACE	= "MailWorkSpace";

  /**
   * Constant names and values for the OCR, PDF, PCL and pad components of the CIB image conversion library.
   */
	/* ###########################################################
	 * Constants for BIO PAD as CIB PAD and Signotec 
	 */
	// Errors
	public static final int CIBPAD_ERROR_INVALIDARGUMENT				= 851;	// Argument ist nicht vorhanden oder ungÃ¼ltig
	/**
	 * Pad codes run from 851 to 885 with no gaps, then jump to 890, then run from 910 to 931. No
	 * name is assigned to 886 to 889 or 891 to 909, so a test for any pad code needs all three
	 * spans.
	 */
	public static final int CIBPAD_ERROR_PROPNOTREADABLE	 			= 852;	// Property nur schreibbar aber nicht lesbar
	public static final int CIBPAD_ERROR_PROPNOTWRITEABLE	 			= 853;	// Property nur lesbar aber nicht schreibbar
	public static final int CIBPAD_ERROR_ASSERT						= 854;	// Assertion
	public static final int CIBPAD_ERROR_TRACE							= 855;	// Zugriff Trace Option, die aktuell nicht verfÃ¼gbar ist
	public static final int CIBPAD_ERROR_OPTIONNAME					= 856;	// Zugriff Option, die aktuell nicht verfÃ¼gbar ist
	public static final int CIBPAD_ERROR_OPTIONVALUE					= 857;	// Zugriff Option, die aktuell nicht verfÃ¼gbar ist
	public static final int CIBPAD_ERROR_BUFFERTOOSMALL				= 858;	// This error is returned, if the calling parameter "BufferSize" is too small.
	public static final int CIBPAD_ERROR_EXCEPTION						= 859;	// A generic C++ exception happened
	public static final int CIBPAD_ERROR_SIGNATURE_FAILS				= 860;	// generic error in bdCaptureSignature
	public static final int CIBPAD_ERROR_SAVEBIODATA					= 861;	// Error in saving signature biometric data
	public static final int CIBPAD_ERROR_DECOMPRESS_BIODATA			= 862;	// Error in decompressing biometric data from BioAPI framework 
	public static final int CIBPAD_ERROR_SAVEPIC						= 863;	// error in saving Signature Image to .gif file
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURAPI			= 864;	// Generic Signature API error: Signature API reported error
	public static final int CIBPAD_ERROR_NOT_AVAILABLE					= 865;	// Signature devices not available at present time
	public static final int CIBPAD_ERROR_SETTINGS						= 866;	// first part of registy path (HKLM/HKCU) was wrong in the Settingsfile
	public static final int CIBPAD_ERROR_PAD_SETTINGS					= 867;	// second part of registy path was wrong (HKLM/HKCU) in the Settingsfile
	public static final int CIBPAD_ERROR_NO_MEMORY						= 868;	// Signature API doesn't have enough memory to execute the operation requested.
	public static final int CIBPAD_ERROR_SIGNATURE_API					= 869;	// One of the signature API libraries was not found
	public static final int CIBPAD_ERROR_STEPOVER_VERSION				= 870;	// Version is not supported
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURLIC			= 871;	// Signature license denied
	/**
	 * CIBPAD_MISSING_SIGN_API has no ERROR in its name, but its value 872 lies inside the
	 * contiguous pad error run. Filtering constant names by the prefix CIBPAD_ERROR_ therefore
	 * skips it, while a numeric range test includes it.
	 */
	public static final int CIBPAD_MISSING_SIGN_API						= 872;	// signature api does not exist or its functionality is not sufficient
	public static final int CIBPAD_ERROR_STEPOVER_PAD					= 873;	// Signature pad is not defined
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER				= 874;	// no driver is activated or the selected driver is not the driver used by the signature pad
	public static final int CIBPAD_ERROR_STEPOVER_READ_FAILS			= 875;	// error while reading pad data
	public static final int CIBPAD_ERROR_STEPOVER_SAVEDOC				= 876;	// error in method saveAsPDF()
	public static final int CIBPAD_ERROR_STEPOVER_DRAWSIGNATURE			= 877;	// error in methods setSignTextFormField() or drawSignature()
	public static final int CIBPAD_ERROR_STEPOVER_DOCCHANGED			= 878;	// document was changed - possibly by not using StepOver32Doc interface methods
	public static final int CIBPAD_ERROR_STEPOVER_SETSIGNDISPLAY		= 879;	// error during initialization of display position/width of signature image or text
	public static final int CIBPAD_ERROR_STEPOVER_GETSIGNNUM			= 880;	// error in getSignatureNum() - could not initialize index (i.e. resource constraints) 
	public static final int CIBPAD_ERROR_STEPOVER_LOADDOC				= 881;	// function was called either before the pad was initialized or after the pad was terminated
	public static final int CIBPAD_ERROR_STEPOVER_SIGNATURE_API_OCX		= 882;	// missing signature API or missing OCX 
	public static final int CIBPAD_ERROR_STEPOVER_DRIVER_NOT_LOADED		= 883;	// no driver is activated for the selected pad
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_NOT_IMPL		= 884;	// stepOverPadType not implemented
	public static final int CIBPAD_ERROR_STEPOVER_PADTYPE_UNKNOWN		= 885;	// stepOverPadType is unknown
	public static final int CIBPAD_ERROR_NO_PADTYPE_FOUND				= 890; 	// a stepOver Variant shall be used, but no pad is found 
	/**
	 * The block from 910 to 930 is contiguous but not all SIGNTEC: 915 and 920 to 926 carry other
	 * infixes. A range test over 910 to 930 is therefore not the same as a test for SIGNTEC names.
	 */
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNATURAPI			= 910;
	public static final int CIBPAD_ERROR_SIGNTEC_PAD					= 911;
	public static final int CIBPAD_ERROR_SIGNTEC_CAPTURE_FAILS			= 912;
	public static final int CIBPAD_ERROR_SIGNTEC_FAILED					= 913;
	public static final int CIBPAD_ERROR_SIGNTEC_NO_PAD_CONFIGURED		= 914;
	public static final int CIBPAD_ERROR_UNEXPECTED						= 915;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOSUPPORTED			= 916;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNORECOGNIZED		= 917;
	public static final int CIBPAD_ERROR_SIGNTEC_ANOTHERPADFOUND		= 918;
	public static final int CIBPAD_ERROR_SIGNTEC_PADNOTFOUND			= 919;
	public static final int CIBPAD_ERROR_INTERNALPROGRAMERROR			= 920;
	public static final int CIBPAD_ERROR_INITCOMERROR					= 921;
	public static final int CIBPAD_ERROR_UNSUPPORTEDIMAGEFORMAT			= 922;
	public static final int CIBPAD_ERROR_DIGSIGAPILICENCE				= 923;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKNOTFOUND			= 924;
	public static final int CIBPAD_ERROR_SOFTPRO_SDKLICENCENOTVALID		= 925;
	public static final int CIBPAD_ERROR_SOFTPRO_FAILED					= 926;
	public static final int CIBPAD_ERROR_SIGNTEC_SOFTWARE				= 927;
	public static final int CIBPAD_ERROR_SIGNTEC_DIGSIG					= 928;
	public static final int CIBPAD_ERROR_SIGNTEC_SELECTDIALOGERROR		= 929;
	public static final int CIBPAD_ERROR_SIGNTEC_SIGNPAD_NO_PDFPOSSIBLE	= 930;
	// Answers
	public static final int CIBPAD_SIGNTEC_NO_SIGNOTEC_PAD_AVAILABLE	= 931; 	// No signotec pad is available 
	
	
	/* ###########################################################
	 * Constants for CIB OCR
	 */	
	public static final String 	CIBOCR2_PROP_INPUT_FILENAME 			= "InputFilename";
	/**
	 * The OCR2 input and output file name keys hold the same strings as
	 * CIBOCR_PROP_INPUT_FILENAME, CIBOCR_PROP_OUTPUT_FILENAME, COMOD_PROP_INPUT_FILENAME and
	 * COMOD_PROP_OUTPUT_FILENAME. At the string level these names are interchangeable.
	 */
	public static final String 	CIBOCR2_PROP_OUTPUT_FILENAME 			= "OutputFilename";
	public static final String 	CIBOCR2_PROP_OUTPUT_TYPE 				= "OutputType";
	public static final String 	CIBOCR2_PROP_MAX_THREADS_COUNT 			= "MaxThreadsCount";
	public static final String 	CIBOCR2_PROP_LANGUAGE 					= "OCRLanguage";
	public static final String 	CIBOCR2_PROP_CONFIGS					= "OCRConfigs";
	public static final String 	CIBOCR2_PROP_STATICTICS					= "OCRStatistics";
	public static final String 	CIBOCR2_PROP_OUTPUT_TEXT				= "OutputText";
	/**
	 * The text result and its length have separate keys, and BarcodeValue and BarcodeValueLength
	 * below follow the same pattern. The length is a property of its own, not something derived
	 * from the text key.
	 */
	public static final String 	CIBOCR2_PROP_OUTPUT_TEXT_LENGTH			= "OutputTextLength";
	public static final String 	CIBOCR2_PROP_IMAGE_ROTATION_ANGLE		= "ImageRotationAngle";  // Rotation der Ausgabedatei
	public static final String 	CIBOCR2_PROP_PREPROCESSNAME				= "Preprocess";
	public static final String 	CIBOCR2_PROP_THINNING					= "Thinning";
	public static final String 	CIBOCR2_PROP_COLLISIONMODE				= "CollisionMode"; 		// modi
	/**
	 * This key holds "DataFolder", which differs from CIBPDF_PROP_DICTIONARY_WORKSPACE and
	 * COMOD_PROP_DICTIONARY_WORKSPACE ("DictionaryWorkSpace"). Despite the shared name suffix, the
	 * OCR2 dictionary setting is a different key.
	 */
	public static final String 	CIBOCR2_PROP_DICTIONARY_WORKSPACE		= "DataFolder"; // Ordner fÃ¼r aktiven WÃ¶rterbÃ¼cher
	public static final String 	CIBOCR2_PROP_DISABLE_RECOGNITION		= "DisableRecognition"; // Deaktiviert die OCR
	public static final String 	CIBOCR2_PROP_RECOGNIZE_SEGMENTS			= "RecognizeSegments"; // Soll Segmentweise erkannt werden 
	public static final String 	CIBOCR2_PROP_RECOGNITION_NAME			= "Recognize";
	public static final String 	CIBOCR2_PROP_TEXT_FROM_HOCR				= "TextFromHOCR"; // Soll der Ergebnistext nachtrÃ¤glich focus-Text sein 
	public static final String 	CIBOCR2_PROP_TRACE_PREPROCESS_OUTPUT	= "TracePreprocessOutput";
	public static final String 	CIBOCR2_PROP_TRACE_RECOGNITION_OUTPUT	= "TraceRecognitionOutput";
	public static final String 	CIBOCR2_PROP_BARCODE_OUTPUT_NAME		= "BarcodeOutputFilename"; // Filename fÃ¼r barcodebilder
	public static final String 	CIBOCR2_PROP_BARCODE_OUTPUT_TYPE		= "BarcodeOutputType"; // Dateityp fÃ¼r barcodebilder
	public static final String 	CIBOCR2_PROP_BARCODE_VALUE_LENGTH		= "BarcodeValueLength"; // Anzahl der gefundenen Barcodes
	/**
	 * The value "BarcodeValue" is also held by CIBOCR_PROP_BARCODE_VALUE, so the OCR and OCR2
	 * barcode keys are the same string.
	 */
	public static final String 	CIBOCR2_PROP_BARCODE_VALUE				= "BarcodeValue"; // Texte der Barcodes
	public static final String 	CIBOCR2_PROP_CONTENT_FRAMES				= "ContentFrames"; // Contentframes als JSON
	public static final String 	CIBOCR2_PROP_ALTERNATIVE_SEGMENTATION	= "AlternativeSegmentation";
	public static final String 	CIBOCR2_PROP_SEGMENT_TO_REGIONS			= "SegmentToRegions";
	
	/*
	 * Errors
	 */
	// OCR
	public static final int CIBOCR_ERROR_JOBALREADYSTARTED				= 950; // Do not start a job that is already started
	/**
	 * OCR errors fill 950 to 970 with no gaps. From 960 on they come in pairs of a load failure
	 * followed by an engine error: 960/961, 964/965, 966/967 and 968/969. 962, 963 and 970 stand
	 * alone.
	 */
	public static final int CIBOCR_ERROR_NOIMAGESPECIFIED				= 951; // No image specified and no image found to be OCR'ed
	public static final int CIBOCR_ERROR_FAILEDLOADIMAGE				= 952; // Failed to load an image
	public static final int CIBOCR_ERROR_FAILEDLOADMEMIMAGE				= 953; // Failed to load an image from memory
	public static final int CIBOCR_ERROR_INVALIDPROPVALUE				= 954; // Invalid value for the property specified
	public static final int CIBOCR_ERROR_WRONGBARCODETYPE				= 955; // Most common: Try to read a Datamatrix Code with a Barcode_Lib
	public static final int CIBOCR_ERROR_FAILEDOPENFILEWRT				= 956; // Can't open special COM object
	public static final int CIBOCR_ERROR_MODINOTINSTALLED				= 957; // The MODI Object Library was not found on the system
	public static final int CIBOCR_ERROR_MODIERROR						= 958; // Error occurred in the MODI Object Library
	public static final int CIBOCR_ERROR_FILENOTFOUND					= 959; // The referenced file can not be found
	public static final int CIBOCR_ERROR_ERRORLOADTESSLIB				= 960; // Error while trying to load the Tesseract Library
	public static final int CIBOCR_ERROR_TESSERROR						= 961; // Error occurred in the Tesseract Library
	public static final int CIBOCR_ERROR_IMAGETYPERECFAILED				= 962; // Failed to analyze image type
	public static final int CIBOCR_ERROR_WRONGIMAGETYPE					= 963; // Image type does not match indication by file extension
	public static final int CIBOCR_ERROR_ERRORLOADCUNEIFORMLIB			= 964; // Error while trying to load the Cuneiform Library
	public static final int CIBOCR_ERROR_CUNEIFORMERROR					= 965; // Error occurred in the Cuneiform Library
	public static final int CIBOCR_ERROR_ERRORLOADFINEREADERLIB			= 966;
	public static final int CIBOCR_ERROR_FINEREADERERROR				= 967;
	public static final int CIBOCR_ERROR_ERRORLOADOMNIPAGELIB			= 968;
	public static final int CIBOCR_ERROR_OMNIPAGEERROR					= 969;
	public static final int CIBOCR_ERROR_ERROROUTPUTCODEPAGE			= 970;

	/*
	 * Options
	 */
	public static final String CIBOCR_OPT_LIBRARY_MODI					= "Modi";
	public static final String CIBOCR_OPT_LIBRARY_TESS					= "Tesseract";
	public static final String CIBOCR_OPT_LIBRARY_DMTX					= "Libdmtx";
	public static final String CIBOCR_OPT_BARCODE_DATAMATRIX			= "Datamatrix";

	/*
	 * Properties
	 */
	public static final String CIBOCR_PROP_INPUT_FILENAME 				= "InputFilename";			// String	
	public static final String CIBOCR_PROP_OUTPUT_FILENAME 				= "OutputFilename";			// String
	public static final String CIBOCR_PROP_INPUT_MEMORYADDRESS 			= "InputMemoryAddress";		// IntPtr  ( Wenn != 0 wird dieser Input verwendet ) 
	public static final String CIBOCR_PROP_MEMORYOUTPUT_CALLBACK 		= "MemoryOutputCallback";	// Function<int, int>     : CallbackMethod f. Speicher-Output
	public static final String CIBOCR_PROP_MEMORYOUTPUT_USERDATA 		= "MemoryOutputUserdata";	// int
	public static final String CIBOCR_PROP_LANGUAGE		 				= "Language";				// String
	public static final String CIBOCR_PROP_BARCODE_TYPE	 				= "BarcodeType";			// String
	public static final String CIBOCR_PROP_BARCODE_VALUE 				= "BarcodeValue";			// String
	public static final String CIBOCR_PROP_BARCODE_TIMEOUT				= "BarcodeTimeout";			// int (Mikroskunden)
	public static final String CIBOCR_PROP_OCR_REGION	 				= "OCRRegion";				// String         ( leer = ohne ) 
	public static final String CIBOCR_PROP_OCR_REGIONTEMPLATE	 		= "RegionTemplate";			// String         ( leer = ohne ) 
	public static final String CIBOCR_PROP_OCR_LIBRARY					= "OCRLibraryName";			// String         ( leer = ohne ) 
	public static final String CIBOCR_PROP_RESULT						= "OcrResult";				// String         ( leer = ohne ) 
	/**
	 * "WorkSpace" is the same string as COMOD_PROP_WORKSPACE and IPL_PC_WORK_SPACE, but not
	 * IPL_PC_WORKSPACE, which differs by the lower-case s.
	 */
	public static final String CIBOCR_PROP_WORKSPACE					= "WorkSpace";

	
	
	/* ###########################################################
	 * Constants for CibPDFLibrary
	 */	
	// Errors
	public static final int CIBPDF_ERROR							 			= 300;	// Unknown Error
	
	/**
	 * PDF codes run from 300 to 371, and no name is assigned to 339. Code 300 is the catch-all
	 * unknown error, so a test for any PDF error has to include it along with 301 and up.
	 */
	public static final int CIBPDF_ERROR_ASSERTION							= 301; 	// Json Assertion
	public static final int CIBPDF_ERROR_MERGE								= 302;	// Error during Merge Operation
	public static final int CIBPDF_ERROR_CONCAT								= 303;	// Error during Concat Operation
	public static final int CIBPDF_ERROR_PRINT								= 304;	// Error during Print Operation
	public static final int CIBPDF_ERROR_GENERAL_PDF_SIGNATURE_ERROR		= 305;	// General Signature Error
	
	public static final int CIBPDF_ERROR_OPENSSL_DLL_NOT_FOUND				= 306;	// OpenSSL library could not be found
	public static final int CIBPDF_ERROR_CERTIFICATE_FILE_NOT_FOUND			= 307;	// Unable to find certificate
	public static final int CIBPDF_ERROR_CERTIFICATE_FILE_WRONG_FORMAT		= 308;	// File contains no certificate or does not have a PEM format
	public static final int CIBPDF_ERROR_WRONG_CERTIFICATE_PASSWORD			= 309;	// password to certificate is wrong
	
	public static final int CIBPDF_ERROR_DATA								= 310;	// Data Error 
	public static final int CIBPDF_ERROR_LINEARIZE							= 311;	// Linearize Error
	public static final int CIBPDF_ERROR_PARSE								= 312;
	public static final int CIBPDF_ERROR_DLL								= 313;	// Error loading library/module from DLL
	public static final int CIBPDF_ERROR_DATAACCESS							= 314;	// Requested recordset is not available
	public static final int CIBPDF_ERROR_DATAACCESS_NODLL					= 315;	// dll, that allows access to data is missing
	public static final int CIBPDF_ERROR_DATAACCESS_NOFUNCTION				= 316;	// Parameters are incorrect or data-access-dll is faulty 
	public static final int CIBPDF_ERROR_RECORDSET_FAILED					= 317;	// Failed to get one or more records (i.e. due to query is not correct)
	public static final int CIBPDF_ERROR_RECORDSET_XPATH					= 318;	// xpath incorrect 
	public static final int CIBPDF_ERROR_RECORDSET_NODATA					= 319;
	public static final int CIBPDF_ERROR_CACHE					  			= 320;
	public static final int CIBPDF_ERROR_FIELDNOTFOUND						= 321;	// Field not found in FORM-PDF to fill 
	public static final int CIBPDF_ERROR_SETFIELDVALUE						= 322;	// Setting the Value to the field failed but field exists
	
	public static final int CIBPDF_ERROR_SAVEOBJECT							= 323;	// save of object to disk failed
	public static final int CIBPDF_ERROR_INVALIDPASSWORD					= 324;	// invalid password for user
	public static final int CIBPDF_ERROR_CANTMERGEWITHPROPERTIES			= 325;	// Can't merge files with properties (Form)

	public static final int CIBPDF_ERROR_OWNERPASSWORD_REQUIRED				= 326;	// Tried to open a Document that is already properly encrypted using a special options set. At minimum an owner-password is required for further activities  
	public static final int CIBPDF_ERROR_INSUFFICIENT_PRIVILEGES			= 327;	// Owner password is not allowed to perform this specific action 
	public static final int CIBPDF_ERROR_INVALIDEPDFPASSWORD				= 328;	// error loading the password set for encrypting or decrypting a pdf-file
	
	public static final int CIBPDF_ERROR_INCOMPATIBLEACROFORMS				= 329;
	/**
	 * This constant uses ERR_ instead of ERROR_. Searching or filtering constant names by
	 * CIBPDF_ERROR_ therefore skips code 330, even though it lies inside the PDF range.
	 */
	public static final int CIBPDF_ERR_SIGNATURE_INVALID					= 330; // signature cannot be validated

	public static final int CIBPDF_ERROR_CERTIFICATE_DATE_INVALID			= 331;	// signature is not valid because the certificate is not valid
	public static final int CIBPDF_ERROR_CERTIFICATE_CHAIN_INVALID			= 332;	// signature is not valid because it's certificate chain is not valid
	public static final int CIBPDF_ERROR_CERTIFICATE_NOT_TRUSTED			= 333;	// signature is not trusted

	public static final int CIBPDF_ERROR_GENERAL_SIGNATURE_VALIDATE_ERROR	= 334;	// SignatureError - maybe some revocation servers cannot be accessed while validating	
	public static final int CIBPDF_ERROR_SIGNATURE_HAS_WRONG_FORMAT			= 335;
	public static final int CIBPDF_ERROR_CIBOCR_DLL_NOT_FOUND				= 336;
	public static final int CIBPDF_ERROR_CIBOCR_GENERAL_ERROR				= 337;
	public static final int CIBPDF_ERROR_CIBOCR_DATA_NOT_FOUND				= 338;
	/**
	 * The JBIG2 codes 340 to 345 start right after the unassigned 339.
	 */
	public static final int CIBPDF_ERROR_JBIG2_GENERAL						= 340;
	public static final int CIBPDF_ERROR_JBIG2_EXCEPTION					= 341;
	public static final int CIBPDF_ERROR_JBIG2_NODLL						= 342;
	public static final int CIBPDF_ERROR_JBIG2_INFO							= 343;
	public static final int CIBPDF_ERROR_JBIG2_DECODE						= 344;
	public static final int CIBPDF_ERROR_JBIG2_ENCODE						= 345;
	
	/**
	 * The PDF/A conversion codes are not contiguous: 346 to 348, 351 to 354, and 367 and 368, with
	 * unrelated codes in between. A test for any PDF/A conversion failure must list them rather
	 * than use one range. The print group has a separate CIBPRT_ERROR_CONVERT_TO_PDFA_UNSUPPORTED
	 * with 276.
	 */
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA					= 346;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_TRANSAPRENCY		= 347;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_RGB_CMYK			= 348;
	public static final int CIBPDF_ERROR_OUTLINES_ADD_WRONG_FORMAT			= 349;
	public static final int CIBPDF_ERROR_INSTALLTEMPORARYFONT				= 350;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_OCG				= 351;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_FONT				= 352;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_DICT_SIZE			= 353;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_UNSUPPORTED		= 354;
	
	public static final int CIBPDF_ERROR_ZUGPERD_XML_NOT_FIT_SCHEMA		= 355;
	public static final int CIBPDF_ERROR_PAGE_SELECTION_GIVES_NO_PAGES	= 356;
	public static final int CIBPDF_ERROR_ZUGFERD_XML_HAS_INCORRECT_FORMAT	= 357;
	public static final int CIBPDF_ERROR_NO_PDFA3_INPUT					= 358;
	public static final int CIBPDF_ERROR_ZUGFERD_EMBEDDED				= 359;
	public static final int CIBPDF_ERROR_EXTRACTING_ATTACHMENT			= 360;
	
	public static final int CIBPDF_ERROR_CIBRENDERER_LOAD				= 361;
	public static final int CIBPDF_ERROR_CIBRENDERER_LOAD_INTERFACE		= 362;
	public static final int CIBPDF_ERROR_SIGNATURE_TYPE_UNSUPPORTED		= 363;
	public static final int CIBPDF_ERROR_RENDERING_FAILED				= 364;
	public static final int CIBPDF_ERROR_RENDERER_NOT_SUPPORTED			= 365;
	public static final int CIBPDF_ERROR_BACKGROUND_NOT_ADDED			= 366;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_EMBEDDEDFILES	= 367;
	public static final int CIBPDF_ERROR_CONVERT_TO_PDFA_ENCRYPTION		= 368;
	public static final int CIBPDF_ERROR_XFA_NOT_SUPPORTED				= 369;
	public static final int CIBPDF_ERROR_PATH_NOT_FOUND					= 370;
	public static final int CIBPDF_ERROR_PDFMODULE						= 371;

	

	
	/*
	 * Options
	 */
	public static final String CIBPDF_OPT_DOCPROPERTY_ENCODING_BASE64					= "Base64";

	public static final String CIBPDF_OPT_HYPERLINK_BORDER_DASHEDFRAME					= "DashedFrame";
	/**
	 * Many option groups reuse the literal "None": hyperlink border, EPDF replacements, graphic
	 * replacements, colour reduction, graphic compression, embedded file output, TIFF compression,
	 * hyphenation, renderer antialiasing, paper-bin reset and field information. The string on its
	 * own does not show which property it was chosen for.
	 */
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_NONE							= "None";
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_FRAME						= "Frame";
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_DOTTEDFRAME					= "DottedFrame";
	public static final String CIBPDF_OPT_HYPERLINK_BORDER_UNDERLINED					= "Underlined";

	/**
	 * The three searchable-PDF convert values differ only in their last word (Auto, Images,
	 * Pages). All of them begin with "FormatSearchablePdf", as does
	 * COMOD_OPT_FORMAT_SEARCHABLE_PDF, so compare full strings.
	 */
	public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_AUTO			= "FormatSearchablePdfConvertAuto";
	public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_IMAGES			= "FormatSearchablePdfConvertImages";
	public static final String CIBPDF_OPT_FORMAT_SEARCHABLE_PDF_CONVERT_PAGES			= "FormatSearchablePdfConvertPages";
	
	public static final String CIBPDF_OPT_EPDFREPLACEMENTS_DONOTADDPICTURETOGRAFIKINCLUDES = "DoNotAddPictureToGrafikIncludes";
	public static final String CIBPDF_OPT_EPDFREPLACEMENTS_ALL							= "All";
	public static final String CIBPDF_OPT_EPDFREPLACEMENTS_NONE							= "None";
	
	public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_INCFILES					= "IncludedFiles";
	public static final String CIBPDF_OPT_GRAPHIC_REPLACEMENTS_NONE						= "None";
	public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_AUTOMATIC				= "Automatic";
	public static final String CIBPDF_OPT_GRAPHIC_COLORREDUCTION_NONE					= "None";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_NONE							= "None";
	/**
	 * "JPEG" is also the value of CIBTIFF_OPT_COMPRESS_JPEG. "AutomaticJPEG", "ZlibJPEG" and
	 * "AutomaticZlibJPEG" all end in "JPEG", so an endsWith test cannot single out plain JPEG.
	 */
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG							= "JPEG";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICJPEG				= "AutomaticJPEG";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_ZLIBJPEG						= "ZlibJPEG";
	public static final String CIBPDF_OPT_GRAPHIC_COMPRESS_AUTOMATICZLIBJPEG			= "AutomaticZlibJPEG";
	/**
	 * The resolution options are long, not String like most options here. UNCHANGED is 0, SCREEN
	 * is 96, and PRINTER and DEFAULT are both 600. Storing one in an int needs a cast, and int
	 * arithmetic with them widens to long.
	 */
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_UNCHANGED					= 0;
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_SCREEN						= 96;
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_PRINTER						= 600;
	/**
	 * DEFAULT is a separate literal 600 rather than a reference to PRINTER, so changing one does
	 * not change the other. While both are 600, a value equal to DEFAULT cannot be told apart from
	 * an explicit PRINTER choice.
	 */
	public static final long CIBPDF_OPT_GRAPHIC_RESOLUTION_DEFAULT						= 600;
	
	/**
	 * The open-mode values overlap with the non-full-screen page-mode values below. "UseNone",
	 * "UseOutlines" and "UseThumbs" are each declared twice under different names, so a given
	 * string belongs to both groups.
	 */
	public static final String CIBPDF_OPT_OPEN_MODE_USENONE							= "UseNone";
	public static final String CIBPDF_OPT_OPEN_MODE_USEOUTLINE							= "UseOutlines";
	public static final String CIBPDF_OPT_OPEN_MODE_USETHUMBS							= "UseThumbs";
	public static final String CIBPDF_OPT_OPEN_MODE_FULLSCREEN							= "FullScreen";

	/**
	 * "Standard" is also the value of CIBPDF_OPT_OPEN_SIZE_STANDARD. The open layout and open size
	 * groups therefore share this token.
	 */
	public static final String CIBPDF_OPT_OPEN_LAYOUT_STANDARD							= "Standard";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_SINGLEPAGE						= "SinglePage";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_ONECOLUMN							= "OneColumn";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNLEFT						= "TwoColumnLeft";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOCOLUMNRIGHT					= "TwoColumnRight";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGELEFT						= "TwoPageLeft";
	public static final String CIBPDF_OPT_OPEN_LAYOUT_TWOPAGERIGHT						= "TwoPageRight";

	/**
	 * The direction values read right-to-left and left-to-right. They sit beside the page-mode
	 * values; the property they belong with by name is CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION
	 * ("Direction").
	 */
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_R2L					= "R2L";
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_DIRECTION_L2R					= "L2R";
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USENONE	= "UseNone";
	public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOC	= "UseOC";
	
	
	/**
	 * "FormatFile" and "FormatEmbedded" look like the COMOD_OPT_FORMAT_* values but are not equal
	 * to them; for instance "FormatEmbedded" is shorter than "FormatEmbeddedFile". A prefix test
	 * on "FormatEmbedded" would match both.
	 */
	public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_NONE					= "None";
	public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_FILE					= "FormatFile";
	public static final String CIBPDF_OPT_EMBEDDEDFILEOUTPUTFORMAT_EMBEDDED				= "FormatEmbedded";	
	

	
	
	
	/*
	 * Properties (JSONValue)
	 */
	public static final String CIBPCL_PROP_HEADER							= "PclHeader"; // String
	/**
	 * Header and trailer each have a text key and a separate ...Data key. The two keys differ only
	 * by the Data suffix, and setting one does not imply the other.
	 */
	public static final String CIBPCL_PROP_HEADERDATA						= "PclHeaderData"; // IntPtr
	public static final String CIBPCL_PROP_TRAILER							= "PclTrailer"; // String
	public static final String CIBPCL_PROP_TRAILERDATA						= "PclTrailerData"; // IntPtr
	public static final String CIBPCL_PROP_PJLCOMMENT						= "PjlComment"; // String
	public static final String CIBPCL_PROP_USE_SOFTFONTS					= "UseSoftfonts"; // Boolean

  // String constants that name PDF output options and properties.
    /** PDF Version 1.4. */
    public static final String CIBPDF_OPT_PDFVERSION_14 = "1.4";
    /** PDF Version 1.5. */
    public static final String CIBPDF_OPT_PDFVERSION_15 = "1.5";
    /** PDF Version 1.6. */
    public static final String CIBPDF_OPT_PDFVERSION_16 = "1.6";
    /** PDF/A Version PDF/A-1a. */
    public static final String CIBPDF_OPT_PDFAVERSION1A = "PDF/A-1a";
    /** PDF/A Version PDF/A-1b. */
    public static final String CIBPDF_OPT_PDFAVERSION1B = "PDF/A-1b";
    /** display type of outlines. */
    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USEOUTLINE = "UseOutlines";
    /** standard open size. */
    public static final String CIBPDF_OPT_OPEN_SIZE_STANDARD = "Standard";
    /** screen fit open size. */
    public static final String CIBPDF_OPT_OPEN_SIZE_SCREENFIT = "Fit";
    /**
     * Like CIBPDF_PROP_DOCPROPERTY, whose comment below shows the form PdfDocProperty.<name>, this
     * value ends in a dot. Concatenating a suffix gives a dotted key, for example "PageInfo." +
     * "x" is "PageInfo.x".
     */
    public static final String CIBPDF_PROP_DOCPROPERTIES = "PdfDocProperties";
    public static final String CIBPDF_PROP_PAGEINFO = "PageInfo.";
    public static final String CIBPDF_PROP_ENABLE_UNITTESTS = "Unittest";
    public static final String CIBPDF_PROP_MULTIOUTPUT = "MultiOutput";
    /** Seperate prefix delimiter. */
    public static final String CIBPDF_PROP_PREFIXDELIMITER = "PrefixDelimiter";
    public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_WIDTH_OVERLAP_PERCENT = "RedactAnnotationCharWidthOverlapPercent";
    public static final String CIBPDF_PROP_REDACT_ANNOTATION_CHAR_HEIGHT_OVERLAP_PERCENT = "RedactAnnotationCharHeightOverlapPercent";
    /** ImageScaling property See ImageScaling options */
    public static final String CIBPDF_PROP_IMAGE_SCALING = "ImageScaling";
    public static final String CIBPDF_PROP_MULTIDATA = "MultiData";
    /** file name for imported annotations */
    public static final String CIBPDF_PROP_ANNOTATIONS_FILENAME = "AnnotationsFilename";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLENOTES = "EncryptEnableNotes";
    public static final String CIBPDF_PROP_CHECK_PDF_SIGNATURES = "CheckPdfSignatures";
    /** remove PDF signature but keep its appearance */
    public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE_KEEP_APPEARANCE = "RemovePdfSignaturesKeepAppearance";
    /**
     * The SignedDocument.* keys share a dotted prefix. Three more of them are declared further
     * down (DocumentSignatureDateIsValid, DocumentIsUnmodified, DocumentModificationsAreAllowed),
     * making six in all. Code that lists them must take both places into account.
     */
    public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_IS_TRUSTED = "SignedDocument.CertificateIsTrusted";
    public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_NOT_REVOKED = "SignedDocument.CertificateNotRevoked";
    public static final String CIBPDF_PROP_SIGNED_DOCUMENT_CERTIFICATE_CHAIN_IS_VALID = "SignedDocument.CertificateChainIsValid";
    public static final String CIBPDF_PROP_ALLOW_PDF_PERMISSIONS = "AllowPdfPermissions";
    public static final String CIBPDF_PROP_IMAGE_PDF_CREATION_PRESERVE_TEXT = "ImagePdfCreationPreserveText";
	/** determine which option(s) for the rasterization should be used. */ 
    public static final String CIBPDF_PROP_IMAGE_PDF_CREATION = "ImagePdfCreation";
    public static final String CIBPDF_PROP_FAST_PAGES_OUTPUT = "FastPages";
    /**
     * These two values are lower-case and contain a space, unlike most option tokens here, so they
     * must be compared literally, space included.
     */
    public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NOT_IMPLEMENTED = "not implemented";
    public static final String CIBPDF_OPT_SIGNED_DOCUMENT_NO_SIGNATURE = "no signature";
    public static final String CIBPDF_PROP_EXTRACT_XMP_METADATA = "ExtractXmpMetadata";
    public static final String CIBPDF_PROP_PAGE_XMP_METADATA = "PageXmpMetadata";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_DTD_FOLDER = "FormatSearchablePdfDTDFolder";
    /** filename of certificate. */
    public static final String CIBPDF_PROP_CERTIFICATE_FILENAME = "CertificateFilename";
    public static final String CIBPDF_PROP_EPDFINFO = "EnhancedPdfInfo";
    public static final String CIBPDF_PROP_OVERLAY = "Overlay";
    public static final String CIBPDF_PROP_GRAPHIC_REPLACEMENTS = "GraficReplacements";
    public static final String CIBPDF_PROP_GRAPHIC_COMPRESSMETHOD = "GraphicCompressMethod";
    public static final String CIBPDF_PROP_FONTS_EMBEDDED = "FontsEmbedded";
    public static final String CIBPDF_PROP_OUTLINES = "Outlines";
    public static final String CIBPDF_PROP_JOIN_HISTORY = "JoinHistory";
    public static final String CIBPDF_PROP_REMOVE_PDF_SIGNATURE = "RemovePdfSignatures";
    public static final String CIBPDF_PROP_REGENERATEXMP = "RegenerateXMP";
    /**
     * "DictionaryWorkSpace" is also the value of COMOD_PROP_DICTIONARY_WORKSPACE, so the PDF and
     * COMOD names give one key. The OCR2 dictionary key is a different string.
     */
    public static final String CIBPDF_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
    /** \match PDF Property names (-> PdfDocProperty.<i>propertyname</i>) */
    public static final String CIBPDF_PROP_DOCPROPERTY = "PdfDocProperty.";
    /** document property encoding */
    public static final String CIBPDF_PROP_DOCPROPERTY_ENCODING = "PdfDocPropertyEncoding";
    public static final String CIBPDF_PROP_EPDFSETTINGS = "EnhancedPdfSettings";
    public static final String CIBPDF_PROP_GRAPHIC_COLORREDUCTION = "GraphicColorReduction";
    /** the rendering engine used for rasterization. */
    public static final String CIBPDF_PROP_RENDERINGENGINE = "RenderingEngine";
	public static final String CIBPDF_PROP_IMAGE_TYPE = "ImageType";
    public static final String CIBPDF_PROP_EMBEDDEDFILEINFO = "EmbeddedFileInfo";
	public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_USE_ROTATION_HINT = "FormatSearchablePdfUseRotationHint";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLECLIPBOARD = "EncryptEnableClipboard";
    public static final String CIBPDF_PROP_GRAPHIC_REDUNDANCYOPTIMIZATIONMAXSIZE = "GraphicRedundancyOptimizationMaxSize";
    public static final String CIBPDF_PROP_DATA = "Data";
    public static final String CIBPDF_PROP_RESOLUTIONTHRESHOLD = "ResolutionThreshold";
    public static final String CIBPDF_PROP_INDDCANTIALIASING = "IndDCAntiAliasing";
    public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_TYPES = "PrintCommentListTypes";
    /**
     * The PDF group has several separate password keys: EncryptUserPassword, EncryptOwnerPassword,
     * EncryptDocumentPassword, EncryptEnhancedPdfPassword, OutputUserPassword, OutputOwnerPassword
     * and CertificatePassword. Each is its own string key.
     */
    public static final String CIBPDF_PROP_ENCRYPT_USERPASSWORD = "EncryptUserPassword";
    public static final String CIBPDF_PROP_FONTSINFO = "FontsInfo";
    public static final String CIBPDF_PROP_EPDFREADME = "EnhancedPdfReadme";
    public static final String CIBPDF_PROP_OCR_DEBUG = "OCRDebug";
    public static final String CIBPDF_PROP_EMBEDDEDFILEOUTPUTFORMAT = "EmbeddedFileOutputFormat";

    /**
     * The EncryptEnable* keys are spread through this list rather than grouped: Notes, Clipboard,
     * Printing, Assembling, Extract, Forms and Modifying. A search for the prefix "EncryptEnable"
     * finds all seven.
     */
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEPRINTING = "EncryptEnablePrinting";
    public static final String CIBPDF_PROP_EPDFREPLACEMENTS = "EnhancedPdfReplacements";
    public static final String CIBPDF_PROP_GRAPHIC_USEREDUNDANCYOPTIMIZATION = "GraphicUseRedundancyOptimization";
    public static final String CIBPDF_PROP_ISCRYPTEDEPDF = "IsCryptedEnhancedPdf";
    public static final String CIBPDF_PROP_BARCODE_INFO = "BarcodeInfo";
    public static final String CIBPDF_PROP_GENERATEDPAGECOUNT = "GeneratedPageCount";
    /** PDF Version 1.7. */
    public static final String CIBPDF_OPT_PDFVERSION_17 = "1.7";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEASSEMBLING = "EncryptEnableAssembling";
    public static final String CIBPDF_PROP_IGNORETEMPORARYFONTFAILURE = "IgnoreTemporaryFontFailure";
    public static final String CIBPDF_PROP_LAZY_PARSING = "LazyParsing";
    public static final String CIBPDF_PROP_SELECTEDFONTS_FOREMBEDDING = "FontsEmbeddedList";
    public static final String CIBPDF_PROP_ANTIALIASING = "AntiAliasing";
    public static final String CIBPDF_PROP_SEARCHCONTEXT = "PdfSearchContext";
    public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_IN_DUPLEX = "InsertEmptyPageInDuplex";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_LAYER_NAME = "FormatSearchablePdfLayerName";
    public static final String CIBPDF_PROP_HYPERLINK_BORDERWIDTH = "HyperlinkBorderWidth";
    public static final String CIBPDF_PROP_EXTRACTEMBEDDEDFILEINFO = "ExtractEmbeddedFileInfo";
    public static final String CIBPDF_PROP_EMBEDDEDFILESINFOFILTER = "EmbeddedFilesInfoFilter";
    public static final String CIBPDF_PROP_HOCR_INPUT_DATA = "HocrInputData";
    public static final String CIBPDF_PROP_LASTPAGE = "LastPage";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEEXTRACT = "EncryptEnableExtract";
    /**
     * "UseThumbs" is also the value of CIBPDF_OPT_OPEN_MODE_USETHUMBS. The page-mode value and the
     * open-mode value therefore cannot be told apart by string.
     */
    public static final String CIBPDF_OPT_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE_USETHUMBS = "UseThumbs";
    /* PDF Permission values */
    /** modify annotations. */
    public static final String CIBPDF_PROP_PERMISSION_MODIFY_ANNOTATIONS = "PdfPermissionModifyAnnotations";
    /** allow printing of the file. */
    public static final String CIBPDF_PROP_PERMISSION_PRINT = "PdfPermissionPrint";
    /**
     * There are seven PdfPermission* keys: ModifyAnnotations, Print, FillFormFields, Assemble,
     * ContentAccess, Copy and Modify. They are distinct from the EncryptEnable* keys, from
     * "PdfPermissions" and from "AllowPdfPermissions".
     */
    public static final String CIBPDF_PROP_PERMISSION_FILL_FORM_FIELDS = "PdfPermissionFillFormFields";
    public static final String CIBPDF_PROP_PRINT_TIMEOUT = "PdfPrintTimeout";
    public static final String CIBPDF_PROP_HOCR_OUTPUT_FILENAME = "HocrOutputFilename";
    public static final String CIBPDF_PROP_REGION = "Region";
    public static final String CIBPDF_PROP_ISEPDF = "IsEnhancedPdf";
    public static final String CIBPDF_PROP_ENABLE_PATTERNS_SHADINGS = "EnablePatternsShadings";
    public static final String CIBPDF_PROP_IMAGESINFO = "ImagesInfo";
    /** apply redactions on input pdf. */
    public static final String CIBPDF_PROP_APPLY_REDACT_ANNOTATIONS = "ApplyRedactAnnotations";
    public static final String CIBPDF_PROP_GRAPHIC_JPEGQUALITY = "GraphicJpegQuality";
    /** include text placed in invisible layer. */
	public static final String CIBPDF_PROP_INCLUDE_INVISIBLE_TEXT = "IncludeInvisibleText";
    public static final String CIBPDF_PROP_GRAPHIC_RESOLUTION = "GraphicResolution";
    public static final String CIBPDF_PROP_ENCRYPT_OWNERPASSWORD = "EncryptOwnerPassword";
    public static final String CIBPDF_PROP_PDFCOLLECTION = "PdfCollection";
    public static final String CIBPDF_PROP_FONTSUBSTITUTION = "FontSubstitution";
    /**
     * The CIBPDF_OPT_RE_* values are four engine names for CIBPDF_PROP_RENDERINGENGINE.
     * RE_DEFAULT, declared further down, holds the same text as RE_WINGDI.
     */
    public static final String CIBPDF_OPT_RE_CIBOCR = "CIBOcr";
    /** OpenPageIndex property. */
    public static final String CIBPDF_PROP_OPEN_PAGEINDEX = "OpenPageIndex";
    public static final String CIBPDF_PROP_COLOR_DITHERING = "ColorDithering";
    public static final String CIBPDF_PROP_PARTIAL_DOCUMENT_ALIGNMENT = "PartialDocumentAlignment";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEFORMS = "EncryptEnableForms";
    public static final String CIBPDF_PROP_BARCODE_RANGE = "BarcodeRange";
    public static final String CIBPDF_PROP_OUTLINEFORMATS = "OutlineFormats";
    public static final String CIBPDF_PROP_FLATTEN_FORMFIELDS = "FlattenFormfields";
    public static final String CIBPDF_PROP_SEARCHTEXT = "PdfSearchText";
    public static final String CIBPDF_PROP_PERMISSION_ASSEMBLE = "PdfPermissionAssemble";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_CONVERSION_MODE = "FormatSearchablePdfConversionMode";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REMOVE_IMAGES = "FormatSearchablePdfRemoveImages";
    public static final String CIBPDF_PROP_DATA_FILETYPE = "DataFileType";
    public static final String CIBPDF_PROP_ENCRYPT_SECURITYBITS = "EncryptSecurityBits";
    public static final String CIBPDF_PROP_SEARCHFONT = "PdfSearchFont";
    public static final String CIBPDF_PROP_HYPERLINK_BORDERCOLOR = "HyperlinkBorderColor";
    public static final String CIBPDF_PROP_OUTLINESTYLES = "OutlineStyles";
    public static final String CIBPDF_PROP_INSERT_EMPTY_PAGE_BETWEEN_RTFBOOKMARKS = "InsertEmptyPageBetweenRtfBookmarks";
    /**
     * "FieldNames" has no trailing dot, while FieldCaptions., FieldValue. and the other per-field
     * keys end in one. The UTF8 variants keep the same split.
     */
    public static final String CIBPDF_PROP_FIELDNAMES = "FieldNames";
    /** try to add new bookmarks list to already present entries. */
    public static final String CIBPDF_PROP_OUTLINES_ADD = "OutlinesAdd";
	public static final String CIBPDF_PROP_FONT_OUTPUT_BEGINNING = "FontOutputBeginning";
    public static final String CIBPDF_PROP_DATAFILENAME = "DataFilename";
    public static final String CIBPDF_OPT_RE_WINGDI = "WinGDI";
    public static final String CIBPDF_PROP_PDF_SIGNATURE_APPEARANCE = "PdfSignatureAppearance";
    public static final String CIBPDF_PROP_PDFVERSION_INFO = "PdfVersionInfo";
    public static final String CIBPDF_PROP_PERMISSIONS = "PdfPermissions";
    public static final String CIBPDF_PROP_GETPAGEINFO = "GetPageInfo";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_DIRECTION = "Direction";
    public static final String CIBPDF_PROP_SEARCHRESULT_CONTEXT = "PdfSearchResultContext";
    /**
     * "PageFieldNames." ends in a dot, unlike "FieldNames", so it can be extended by concatenation
     * the same way as the other dotted keys.
     */
    public static final String CIBPDF_PROP_PAGEFIELDNAMES = "PageFieldNames.";
    /**
     * "FitH" belongs with "Standard" and "Fit" as an open-size value. Each one is a separate whole
     * token.
     */
    public static final String CIBPDF_OPT_OPEN_SIZE_SCREENWIDTH = "FitH";
    public static final String CIBPDF_PROP_CERTIFICATE_PASSWORD = "CertificatePassword";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDETOOLBAR = "HideToolbar";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_CENTERWINDOW = "CenterWindow";
    public static final String CIBPDF_PROP_PRINT_FONTCLEANUP_INTERVAL = "PdfPrintFontCleanupInterval";
    public static final String CIBPDF_PROP_BOOKMARK_ALIGNMENT = "BookmarkAlignment";
    public static final String CIBPDF_PROP_PERMISSION_CONTENT_ACCESS = "PdfPermissionContentAccess";
    /** allow copying of the file. */
    public static final String CIBPDF_PROP_PERMISSION_COPY = "PdfPermissionCopy";
    /**
     * The PDF/A values declared here are 1a, 1b, 2a, 2b, 2u, 3a, 3b and 3u; there is no 1u value.
     * Each contains a slash and a hyphen, so the whole string has to be matched.
     */
    public static final String CIBPDF_OPT_PDFAVERSION2A = "PDF/A-2a";
    public static final String CIBPDF_OPT_PDFAVERSION2B = "PDF/A-2b";
    public static final String CIBPDF_OPT_PDFAVERSION2U = "PDF/A-2u";
    public static final String CIBPDF_OPT_PDFAVERSION3A = "PDF/A-3a";
    public static final String CIBPDF_OPT_PDFAVERSION3B = "PDF/A-3b";
    public static final String CIBPDF_OPT_PDFAVERSION3U = "PDF/A-3u";
    /**
     * PDF versions are strings from "1.2" to "2.0". Double.parseDouble accepts "1.7" but throws
     * NumberFormatException for "1.7EL3" and "1.7EL8", so numeric comparison needs its own
     * parsing.
     */
    public static final String CIBPDF_OPT_PDFVERSION_12 = "1.2";
    public static final String CIBPDF_OPT_PDFVERSION_13 = "1.3";
    public static final String CIBPDF_OPT_PDFVERSION_17EL3 = "1.7EL3";
    public static final String CIBPDF_OPT_PDFVERSION_17EL8 = "1.7EL8";
    public static final String CIBPDF_OPT_PDFVERSION_20 = "2.0";
    public static final String CIBPDF_OPT_RE_CIBRENDERER = "CIBRenderer";
    /**
     * RE_DEFAULT repeats the literal "WinGDI" instead of referencing CIBPDF_OPT_RE_WINGDI. The two
     * stay equal only while both literals are edited together.
     */
    public static final String CIBPDF_OPT_RE_DEFAULT = "WinGDI";
    public static final String CIBPDF_OPT_RE_INTERNAL = "Internal";
    public static final String CIBPDF_PROP_ANALYZE = "PdfAnalyze";
    public static final String CIBPDF_PROP_DATAFILE_MEMORY_ADDRESSES = "DataFileMemoryAddresses";
    public static final String CIBPDF_PROP_DATA_XMLPATH = "DataXmlPath";
    public static final String CIBPDF_PROP_DATA_XSLFILENAME = "XslFilename";
    public static final String CIBPDF_PROP_EMBEDDEDFILESINFO = "EmbeddedFilesInfo";
    public static final String CIBPDF_PROP_ENCRYPTION_ALGORITHM = "PdfEncryptionAlgorithm";
    public static final String CIBPDF_PROP_ENCRYPTION_LEVEL = "PdfEncryptionLevel";
    public static final String CIBPDF_PROP_ENCRYPT_DOCUMENTPASSWORD = "EncryptDocumentPassword";
    public static final String CIBPDF_PROP_ENCRYPT_ENABLEMODIFYING = "EncryptEnableModifying";
    public static final String CIBPDF_PROP_ENCRYPT_EPDFPASSWORD = "EncryptEnhancedPdfPassword";
    /**
     * The dotted Field*. keys can be extended by concatenation, in the PdfDocProperty.<name>
     * pattern documented above. For example, CIBPDF_PROP_FIELDVALUE + "x" gives "FieldValue.x".
     */
    public static final String CIBPDF_PROP_FIELDCAPTIONS = "FieldCaptions.";
    public static final String CIBPDF_PROP_FIELDDEFAULTVALUE = "FieldDefaultValue.";
    public static final String CIBPDF_PROP_FIELDDIMENSIONS = "FieldDimensions.";
    public static final String CIBPDF_PROP_FIELDFLAGS = "FieldFlags.";
    public static final String CIBPDF_PROP_FIELDFONT = "FieldFont.";
    public static final String CIBPDF_PROP_FIELDOPTIONS = "FieldOptions.";
    public static final String CIBPDF_PROP_FIELDORDER = "FieldOrder.";
    public static final String CIBPDF_PROP_FIELDPROPERTIES = "FieldProperties.";
    public static final String CIBPDF_PROP_FIELDSTATES = "FieldStates.";
    public static final String CIBPDF_PROP_FIELDTYPE = "FieldType.";
    public static final String CIBPDF_PROP_FIELDVALUE = "FieldValue.";
    /**
     * "FirstPage" pairs with "LastPage" declared above. "StartPage" and "UseStartPage" further
     * down are separate keys with their own strings.
     */
    public static final String CIBPDF_PROP_FIRSTPAGE = "FirstPage";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_REPLACE_TEXT = "FormatSearchablePdfReplaceText";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_SHOW_TEXT = "FormatSearchablePdfShowText";
    public static final String CIBPDF_PROP_FORMAT_SEARCHABLE_PDF_TEXT_COLOR = "FormatSearchablePdfTextColor";
    public static final String CIBPDF_PROP_GENERATED_DOCUMENT_COUNT = "GeneratedDocumentCount";
    public static final String CIBPDF_PROP_GETFIELDINFO = "GetFieldInfo";
    public static final String CIBPDF_PROP_HIDDENPAGES = "HiddenPages";
    public static final String CIBPDF_PROP_HYPERLINK_BORDER = "HyperlinkBorder";
    public static final String CIBPDF_PROP_ISCRYPTEDEMBEDDEDFILEEPDF = "IsCryptedEmbeddedFileEnhancedPdf";
    public static final String CIBPDF_PROP_ISEMBEDDEDFILEEPDF = "IsEmbeddedFileEnhancedPdf";
    public static final String CIBPDF_PROP_MAXRESOLUTION = "MaxResolution";
    public static final String CIBPDF_PROP_NEEDAPPEARANCES = "NeedAppearances";
    public static final String CIBPDF_PROP_OPEN_LAYOUT = "OpenLayout";
    public static final String CIBPDF_PROP_OPEN_MODE = "OpenMode";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_DISPLAYDOCTITLE = "DisplayDocTitle";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_FITWINDOW = "FitWindow";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEMENUBAR = "HideMenubar";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_HIDEWINDOWUI = "HideWindowUI";
    public static final String CIBPDF_PROP_OPEN_PREFERENCE_NONFULLSCREENPAGEMODE = "NonFullScreenPageMode";
    public static final String CIBPDF_PROP_OPEN_SIZE = "OpenSize";
    public static final String CIBPDF_PROP_OUTLINES_DELETE_EXISTING = "OutlinesDeleteExisting";
    public static final String CIBPDF_PROP_OUTPUTOWNERPASSWORD = "OutputOwnerPassword";
    public static final String CIBPDF_PROP_OUTPUTUSERPASSWORD = "OutputUserPassword";
    /**
     * The owner-password flag has a user-password counterpart, "PdfUserPasswordPresent", further
     * down. The comment there says that key is checked against CIBPDF_PROP_USERPASSWORD, which is
     * not declared in this interface.
     */
    public static final String CIBPDF_PROP_OWNERPASSWORD_PRESENT = "PdfOwnerPasswordPresent";
    public static final String CIBPDF_PROP_PDFA_FALLBACK = "PdfAFallback";
    public static final String CIBPDF_PROP_PDFLINEARIZED = "PdfLinearized";
    public static final String CIBPDF_PROP_PDFVERSION = "PdfVersion";
    public static final String CIBPDF_PROP_PERMISSION_MODIFY = "PdfPermissionModify";
    public static final String CIBPDF_PROP_PRINT_COMMENT_LIST = "PrintCommentList";
    public static final String CIBPDF_PROP_PRINT_COMMENT_LIST_EMPTY = "PrintCommentListEmpty";
    public static final String CIBPDF_PROP_REGION_TEMPLATE = "RegionTemplate";
    public static final String CIBPDF_PROP_REGION_TEMPLATE_OUTPUT = "RegionTemplateOutput";
    public static final String CIBPDF_PROP_REGION_THRESHOLD = "RegionThreshold";
    public static final String CIBPDF_PROP_REQUESTED_PAGES_OUTPUT = "RequestedPages";
    public static final String CIBPDF_PROP_SEARCHRESULT = "PdfSearchResult";
    public static final String CIBPDF_PROP_SEARCH_IGNORECASE = "PdfSearchIgnoreCase";
    public static final String CIBPDF_PROP_SECURITY_METHOD = "PdfSecurityMethod";
    /**
     * "FontsNotEmbeddedList" pairs with "FontsEmbeddedList" and differs from the plain
     * "FontsEmbedded" key above.
     */
    public static final String CIBPDF_PROP_SELECTEDFONTS_FORNOTEMBEDDING = "FontsNotEmbeddedList";
    public static final String CIBPDF_PROP_SIGNATURE_TRUSTED_CERTIFICATES_DIRECTORY = "TrustedCertificatesDirectory";

 /**
  * This constant is declared without public. As an interface field it is still implicitly public,
  * static and final, so access from other packages works as for the fields above. java.lang.String
  * is the same type as String.
  */
 static final java.lang.String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_DOCUMENT_SIGNATURE_DATE_IS_VALID =
  						"SignedDocument.DocumentSignatureDateIsValid";

/* false if it can be determined that the doucment was modified after signing */
 static final java.lang.String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_IS_UNMODIFIED =
  						"SignedDocument.DocumentIsUnmodified";

/* false if modifications to the document are forbidden according to
   its DocMDP permissions */
 static final java.lang.String CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_MODIFICATIONS_ARE_ALLOWED =
  						"SignedDocument.DocumentModificationsAreAllowed";

 /**
  * "SignPdf" is a prefix of both "SignPdf.DocMDP" and "SignPdf.Lock", so startsWith("SignPdf")
  * matches all three. The DocMDP option strings "1", "2", "3" and the NUL value are declared
  * further down under the CIPPDF_ prefix, not CIBPDF_.
  */
 static final java.lang.String CIBPDF_PROP_SIGN_DOCMDP =
			"SignPdf.DocMDP";

 static final java.lang.String CIBPDF_PROP_SIGN_LOCK =
			"SignPdf.Lock";
 static final java.lang.String CIBPDF_PROP_SIGN_PDF =
			"SignPdf";

 static final java.lang.String CIBPDF_PROP_SKIP_FORMFIELD_CONTENT =
			"SkipFormfieldContent";

 static final java.lang.String CIBPDF_PROP_SKIP_PAGE_XMP_CHECK =
			"SkipPageXmpCheck";

 static final java.lang.String CIBPDF_PROP_SPLIT_PAGES =
			"SplitPages";

 /**
  * "StartPage" and "UseStartPage" are separate keys; setting one does not change the string of the
  * other.
  */
 static final java.lang.String CIBPDF_PROP_START_PAGE =
			"StartPage";

 static final java.lang.String CIBPDF_PROP_SVG_BASE_URL =
			"SvgBaseUrl";

 static final java.lang.String CIBPDF_PROP_SVG_IMAGE_BOUNDS =
			"SvgImageBounds";

 static final java.lang.String CIBPDF_PROP_TABLEMODE =
			"TableMode";

 static final java.lang.String CIBPDF_PROP_TESTFILEID =
			"TestFileId";

 static final java.lang.String CIBPDF_PROP_TEXT_FORMATTING_OPTIONS =
			"TextFormattingOptions";

 static final java.lang.String CIBPDF_PROP_TEXT_LAYER_INFO =
			"TextLayerInfo";

 static final java.lang.String CIBPDF_PROP_TEXT_SELECTION_FILTER =
			"TextSelectionFilter";

 /**
  * "Threads" differs from the OCR2 key "MaxThreadsCount", so thread settings for the two groups
  * use different names.
  */
 static final java.lang.String CIBPDF_PROP_THREADS =
			"Threads";

/* specifies what to do in case a color profile is in source and destination,
   but the source profile is of type CMYK */
 static final java.lang.String CIBPDF_PROP_USECOLORPROFILEFORCMYK =
			"UseColorProfileForCMYK";

/* check if the pwd prop returned as CIBPDF_PROP_USERPASSWORD is an
   user password */
 static final java.lang.String CIBPDF_PROP_USERPASSWORD_PRESENT =
			"PdfUserPasswordPresent";

/* If set to 0, a 'classic' font lib (FreeType) will be used for the text
output. Otherwise, the Windows GDI library is used. */
 static final java.lang.String CIBPDF_PROP_USEWINGDI =
			"UseWinGDI";

 /**
  * The default is the string "1", not an int. By the rule in the comment above
  * CIBPDF_PROP_USEWINGDI, any non-zero setting selects the GDI path, so this default chooses GDI
  * over FreeType.
  */
 static final java.lang.String CIBPDF_PROP_USEWINGDI_DEFAULT =
			"1";

/* Can be used to disable the auto generation of digital signature widgets */
 static final java.lang.String CIBPDF_PROP_USE_DIGITALSIGNATURE_WIDGETS =
			"UseDigitalSignatureWidgets";

 static final java.lang.String CIBPDF_PROP_USE_HYPERLINK_RECOGNITION =
			"UseHyperlinkRecognition";

/* creates an implementation of the IImageWriter interface
and stores it into the cibPdfMakerHandle_p's ImageWriter member.
The returned image writer should be used only once,
as it's used during the creation of the output file.*/
 static final java.lang.String CIBPDF_PROP_USE_IMAGE_WRITER =
			"UseImageWriter";

 static final java.lang.String CIBPDF_PROP_USE_START_PAGE =
			"UseStartPage";

/* Can be used to enable the writing of external SVG images (extracted from PDF)
   in images /FormSVG entries of an PDF page */
 static final java.lang.String CIBPDF_PROP_USE_SVG_EXTERNAL_IMAGES =
			"UseSvgExternalImages";

/* used for UTF8 form fileds in pdf-pages as prefix */
 static final java.lang.String CIBPDF_PROP_UTF8_FIELDCAPTIONS =
		"ï»¿FieldCaptions.";

 /**
  * Each CIBPDF_PROP_UTF8_* value is the matching plain key with the same leading characters put in
  * front, so the two never compare equal. The set covers captions, default value, dimensions,
  * flags, font, names, options, order, states, type, value and page field names; code that adds or
  * strips the prefix must treat all of them alike.
  */
 static final java.lang.String CIBPDF_PROP_UTF8_FIELDDEFAULTVALUE =
		"ï»¿FieldDefaultValue.";

 /**
  * These literals contain characters typed directly into the source rather than written as
  * escapes. Their compiled value therefore depends on the source encoding javac reads with,
  * whereas the octal escapes in UTF8PROPERTYPREFIX near the end do not.
  */
 static final java.lang.String CIBPDF_PROP_UTF8_FIELDDIMENSIONS =
		"ï»¿FieldDimensions.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDFLAGS =
		"ï»¿FieldFlags.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDFONT =
		"ï»¿FieldFont.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDNAMES =
		"ï»¿FieldNames";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDOPTIONS =
		"ï»¿FieldOptions.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDORDER =
		"ï»¿FieldOrder.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDSTATES =
		"ï»¿FieldStates.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDTYPE =
		"ï»¿FieldType.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDVALUE =
		"ï»¿FieldValue.";

 static final java.lang.String CIBPDF_PROP_UTF8_PAGEFIELDNAMES =
		"ï»¿PageFieldNames.";

 /**
  * This name is in mixed case, unlike its neighbours, and holds the same string as
  * CIBPR_PROP_USE_JBIG2_COMPRESSION further down.
  */
 static final java.lang.String CIBPDF_PROP_UseJbig2Compression =
		"UseJbig2Compression";

/* option specifying the handling of PDF method twoUnicodeByte; if set to true
a /ToUnicode entry is added to pdf fonts, even if a subset of the font is used;
by default the entry is only added for standard pdf fonts;
in case of an embedded subset a different algorithm is used;
requires in any case that entry /Differences is available */
 static final java.lang.String CIBPDF_PROP_WRITETOUNICODEOBJECT =
			"WriteToUnicodeObject";

 static final java.lang.String CIBPDF_PROP_WRITE_METAFILE_IMAGE =
			"WriteMetafileImage";

 static final java.lang.String CIBPDF_PROP_XFDF_IGNORE_PAGE_ROTATION =
			"XfdfIgnorePageRotation";

 /**
  * All five ZUGFeRD keys begin with "ZUGFeRDXml": Description, DoCheck, Schema, the bare Xml key
  * and XmlData. CIBPDF_PROP_ZUGFERD_XML is a prefix of the other four, so a startsWith test on it
  * matches all five.
  */
 static final java.lang.String CIBPDF_PROP_ZUGFERD_DESCRIPTION =
			"ZUGFeRDXmlDescription";

/* If TRUE CibPDF will do a check on fields that are required in specific ZUGFERD profiles. */
 static final java.lang.String CIBPDF_PROP_ZUGFERD_DOCHECK =
			"ZUGFeRDXmlDoCheck";

/* Set ZUGFeRD xml schema. Valid values are "ZUGFeRDXML", "Factur-X", "EBInterface" */
 static final java.lang.String CIBPDF_PROP_ZUGFERD_SCHEMA =
			"ZUGFeRDXmlSchema";

/* Get / set the ZUGFeRD XML data from/to the PDF file.

If this property is set, the data is schemachecked. */
 static final java.lang.String CIBPDF_PROP_ZUGFERD_XML =
			"ZUGFeRDXml";

/* Sets an ZUGFeRD XML data.
allowed values for index are 0..9 where 0 is the index of the factur-x/XRechnung file. */
 static final java.lang.String CIBPDF_PROP_ZUGFERD_XML_DATA =
			"ZUGFeRDXmlData";

 static final java.lang.String CIBPNG_PROP_COMPRESSLEVEL =
			"PngCompressLevel";

 /**
  * Print error codes are declared in alphabetical order of name, not by value. The values run from
  * -2 up to 286, plus 1000 and 10000. Three more print codes (188, 273 and 103) are declared
  * further down after the TEXT properties.
  */
 static final int CIBPRT_ERROR_ACCESSINPUTFILE =							15;
 static final int CIBPRT_ERROR_AFILE =										121;
 static final int CIBPRT_ERROR_ASSERT =										85;
 static final int CIBPRT_ERROR_BARCODEENCODINGFAILED =						279;
 static final int CIBPRT_ERROR_BITMAPCOMPRESSION =							57;
 static final int CIBPRT_ERROR_BITMAPOS22X =								78;
 static final int CIBPRT_ERROR_BITMAPRLE48 =								79;
 static final int CIBPRT_ERROR_BOOKMARKNOTFOUND =							24;
 static final int CIBPRT_ERROR_BUFFERTOOSMALL =								47;
/* table contents cut to avoid byte overflow */
 static final int CIBPRT_ERROR_CELL_CONTENTS_CUT =							261;
 static final int CIBPRT_ERROR_CERTIFICATE_DATE_INVALID =					274;
 static final int CIBPRT_ERROR_CERTIFICATE_FILE_NOT_FOUND =					271;
 static final int CIBPRT_ERROR_CERTIFICATE_FILE_WRONG_FORMAT =				272;
/* if inline character drawing is used, not all required workspace */
/* elements are available */
 static final int CIBPRT_ERROR_CHECKMASK_VIOLATION =						255;
/* couldn't load a required library function */
 static final int CIBPRT_ERROR_CIBRENDERER_NODLL =							281;
 static final int CIBPRT_ERROR_COMBINE_HEADER_FOOTER = 						266;
 static final int CIBPRT_ERROR_CONTENTS_CUT =								277;
/* unable to convert the contents of a PDF file into a different PDF/A standard */
 static final int CIBPRT_ERROR_CONVERT_TO_PDFA_UNSUPPORTED =				276;
 static final int CIBPRT_ERROR_CREATEFONT =									92;
 static final int CIBPRT_ERROR_CUPSFUNCTIONFAILED =							254;
/* not able to load libcups.so.2 */
 static final int CIBPRT_ERROR_CUPSNOTFOUND =								253;
 static final int CIBPRT_ERROR_DATAEXTRACT =								283;
 static final int CIBPRT_ERROR_DELETEFILE =									120;
 static final int CIBPRT_ERROR_DIRECTORY =									118;
 static final int CIBPRT_ERROR_DISKSPOOLER =								87;
 static final int CIBPRT_ERROR_DLLEXPIRED =									95;
 static final int CIBPRT_ERROR_DRIVERVALUE =								96;
 static final int CIBPRT_ERROR_DUPLEXPRINT =								97;
 static final int CIBPRT_ERROR_DUPLICATED_BOOKMARK =						145;
 static final int CIBPRT_ERROR_DURING_MOVE_STRING_DATA =					260;
 static final int CIBPRT_ERROR_EMPTYBARCODEVALUE =							199;
 static final int CIBPRT_ERROR_EOF =										86;
 static final int CIBPRT_ERROR_EPDF =										70;
 static final int CIBPRT_ERROR_EPDFINFO =									69;
 static final int CIBPRT_ERROR_ERRORFILE =									4;
 static final int CIBPRT_ERROR_EXCEPTION =									198;
 static final int CIBPRT_ERROR_FALSERTFFORMAT =								7;
 static final int CIBPRT_ERROR_FALSE_PRINTERNAME =							1;
 static final int CIBPRT_ERROR_FONTCHARWIDTH =								66;
 static final int CIBPRT_ERROR_FONTEMBEDDINGFAILED =						34;
 static final int CIBPRT_ERROR_FONTHANDLE =									98;
 static final int CIBPRT_ERROR_FONTMAPPING =								51;
 static final int CIBPRT_ERROR_FONTMASK_VIOLATION =							256;
 static final int CIBPRT_ERROR_FONTSAVAIL =									48;
 static final int CIBPRT_ERROR_FONTS_REPLACED =								278;
 static final int CIBPRT_ERROR_FONT_NOT_EMBEDDABLE =						144;
 static final int CIBPRT_ERROR_FORMAT_NOTPRINTABLE =						194;
/* no formfeed was set for last or only page */
 static final int CIBPRT_ERROR_FORMFEED_NONE =								74;
 static final int CIBPRT_ERROR_FREEWARE =									107;
 static final int CIBPRT_ERROR_GENERAL_PDF_SIGNATURE_ERROR =				269;
 static final int CIBPRT_ERROR_GLOBALOBJECT =								101;
 static final int CIBPRT_ERROR_GRAFICFORMAT =								56;
 /**
  * GRAFIKMEMORY and NOMEMORY both hold 10. They cannot both appear as case labels in one switch,
  * and a reverse lookup from 10 cannot tell which name was meant.
  */
 static final int CIBPRT_ERROR_GRAFIKMEMORY =								10;
 static final int CIBPRT_ERROR_GRAFIKNOTSUPPORTED =							64;
 static final int CIBPRT_ERROR_GRAPHICDOWNLOAD =							125;
 static final int CIBPRT_ERROR_HANDLEINPUTFILE =							16;
 static final int CIBPRT_ERROR_HCINFOFORMAT =								36;
 static final int CIBPRT_ERROR_HEADFOOTINHEADFOOT =							77;
 static final int CIBPRT_ERROR_HIDDENPAR =									250;
 static final int CIBPRT_ERROR_HIDDEN_ENDREC =								114;
 static final int CIBPRT_ERROR_HTMLGRAFICS =								73;
 static final int CIBPRT_ERROR_HTML_AREA_HEADER_FOOTER =					263;
 static final int CIBPRT_ERROR_INCLUDE_TABLEINTABLE =						201;
 static final int CIBPRT_ERROR_INCTEXTHEADFOOT =							20;
 static final int CIBPRT_ERROR_INCTEXTMAINFILE =							21;
 static final int CIBPRT_ERROR_INCTEXTTABLEINTABLE =						22;
 static final int CIBPRT_ERROR_INCTEXTUNSUPPORTEDCHUNK =					23;
 static final int CIBPRT_ERROR_INPUTFILEEMPTY =								5;
 static final int CIBPRT_ERROR_INTBL =										37;
 static final int CIBPRT_ERROR_INTERNALPROGRAMERROR =						28;
 static final int CIBPRT_ERROR_INVALIDARGUMENT =							29;
 static final int CIBPRT_ERROR_INVALIDFONTINDEX =							75;
 static final int CIBPRT_ERROR_INVALIDFONTORGRAPHICSIZE =					14;
 static final int CIBPRT_ERROR_INVALIDHANDLE =								116;
 static final int CIBPRT_ERROR_INVALIDHDC =									40;
 static final int CIBPRT_ERROR_INVALIDHEX =									83;
 static final int CIBPRT_ERROR_INVALIDPCLHEADFOOTSIZE =						127;
 static final int CIBPRT_ERROR_INVALIDPORT =								104;
 static final int CIBPRT_ERROR_INVALIDRESOLUTION =							126;
 static final int CIBPRT_ERROR_INVALID_CLIPBOARDVALUE =						200;
 static final int CIBPRT_ERROR_INVALID_PPDFILE =							19;
 static final int CIBPRT_ERROR_INVALID_WINDOWSIZE =							124;
 static final int CIBPRT_ERROR_KEYWORDLEN =									8;
 static final int CIBPRT_ERROR_LICENSEDATA_INCOMPLETE =						26;
 static final int CIBPRT_ERROR_LINETOOLONG =								25;
 static final int CIBPRT_ERROR_LOGPIXEL =									32;
 static final int CIBPRT_ERROR_MAPI32DLL =									60;
 static final int CIBPRT_ERROR_MAPIFUNCTION =								61;
 static final int CIBPRT_ERROR_MAPILOGONMAIL =								67;
 static final int CIBPRT_ERROR_MAPIMAILRECIPIENT =							63;
 static final int CIBPRT_ERROR_MAPISENDMAIL =								62;
 /**
  * MAPI_WIN32_BASE is 150 and MAPI_WIN32_RESERVED is 180, and no other print constant takes a
  * value strictly between them. Only these two named endpoints are declared in that span.
  */
 static final int CIBPRT_ERROR_MAPI_WIN32_BASE =							150;
 static final int CIBPRT_ERROR_MAPI_WIN32_RESERVED =						180;
 static final int CIBPRT_ERROR_MEMORYOUTPUT =								196;
 static final int CIBPRT_ERROR_MEMORYSPOOLER =								89;
 static final int CIBPRT_ERROR_MISSINGELECTRONICSIGNATURE =					105;
 static final int CIBPRT_ERROR_NESTED_RECAREA =								113;
 static final int CIBPRT_ERROR_NESTED_TABLES =								191;
 static final int CIBPRT_ERROR_NESTED_TABLES_IN_TABLEHEADER =				275;
 static final int CIBPRT_ERROR_NESTED_TABLES_REPEATHEADER =					147;
 static final int CIBPRT_ERROR_NOACCESSTOIMPORTFILE =						54;
 static final int CIBPRT_ERROR_NOACCESSTOMETFILE =							6;
 static final int CIBPRT_ERROR_NODOCUMENTLOADED =							115;
 static final int CIBPRT_ERROR_NOHAB =										41;
 static final int CIBPRT_ERROR_NOINCLUDEFILE =								12;
 static final int CIBPRT_ERROR_NOINPUTFILE =								9;
 static final int CIBPRT_ERROR_NOLICENSE =									122;
 static final int CIBPRT_ERROR_NOMEMORY =									10;
 static final int CIBPRT_ERROR_NOOUTPUTFILE =								109;
 static final int CIBPRT_ERROR_NOPS =										42;
 static final int CIBPRT_ERROR_NOQUEUEINFO =								43;
 static final int CIBPRT_ERROR_NORMALCHAR =									91;
 static final int CIBPRT_ERROR_NOTDEF_GLYPHS =								280;
 static final int CIBPRT_ERROR_NOTIMPLEMENTED =								11;
 static final int CIBPRT_ERROR_NOTSUPPORTEDTECHNOLOGY =						46;
 static final int CIBPRT_ERROR_NO_DOCUMENT_LOADED =							119;
 static final int CIBPRT_ERROR_NO_FONTWORKSPACE =							52;
 static final int CIBPRT_ERROR_NO_INPUT_FOR_PRINTBRACKET =					265;
 static final int CIBPRT_ERROR_NO_PPDFILE =									44;
 static final int CIBPRT_ERROR_NO_PRINTBRACKET_TO_CLOSE_OR_CANCEL =			264;
 static final int CIBPRT_ERROR_OPENSSL_DLL_NOT_FOUND =						270;
 static final int CIBPRT_ERROR_OPEN_PPDFILE =								190;
 static final int CIBPRT_ERROR_OPTIMIZESCALINGDOWN =						110;
 static final int CIBPRT_ERROR_OPTIONNAME =									99;
 static final int CIBPRT_ERROR_OPTIONVALUE =								100;
 static final int CIBPRT_ERROR_OUTPUTDEVICE =								30;
 static final int CIBPRT_ERROR_OUTPUTFORMATMISSING =						186;
 static final int CIBPRT_ERROR_PCLGRAFICS =									72;
 static final int CIBPRT_ERROR_PCL_GETFONTTABLEGLYPH =						202;
 static final int CIBPRT_ERROR_PDF24GRAFIC =								59;
 static final int CIBPRT_ERROR_PDFCOORDINATESOUTOFRANGE =					49;
 static final int CIBPRT_ERROR_PDFGETFONTDATA =								35;
 static final int CIBPRT_ERROR_PDFGETTTFINFO =								192;
 static final int CIBPRT_ERROR_PDFGRAFICS =									58;
 static final int CIBPRT_ERROR_PDF_INCLUDEHEADERFOOTER =					205;
 static final int CIBPRT_ERROR_PDF_INCLUDESHAPE =							204;
 static final int CIBPRT_ERROR_PDF_INCLUDETABLE =							203;
 static final int CIBPRT_ERROR_PDF_INCLUDEUNKNOWN =							206;
 static final int CIBPRT_ERROR_PHYSICALCAPS =								50;
 static final int CIBPRT_ERROR_PPDFILE =									18;
 static final int CIBPRT_ERROR_PRINTDLGEX_NOT_AVAILABLE =					76;
 static final int CIBPRT_ERROR_PRINTERNAME =								94;
 static final int CIBPRT_ERROR_PRINTERSTREAM =								93;
 static final int CIBPRT_ERROR_PRINTFLD_CNVORDER =							148;
 static final int CIBPRT_ERROR_PRINTMANSPOOLER =							90;
 static final int CIBPRT_ERROR_PRINTSERVER_ACCESS_DENIED =					197;
 /**
  * PROPNOTREADABLE (2) and PROPNOTWRITEABLE (3) share name suffixes with the pad codes 852 and
  * 853. The same holds for OPTIONNAME 99 vs 856, OPTIONVALUE 100 vs 857, TRACE 17 vs 855, ASSERT
  * 85 vs 854 and INVALIDARGUMENT 29 vs 851, so the group prefix decides the number.
  */
 static final int CIBPRT_ERROR_PROPNOTREADABLE =							2;
 static final int CIBPRT_ERROR_PROPNOTWRITEABLE =							3;
 static final int CIBPRT_ERROR_PSFONTTYPE =									106;
 static final int CIBPRT_ERROR_PSGRAFICS =									71;
 static final int CIBPRT_ERROR_RECURSION_INCTEXT =							149;
 static final int CIBPRT_ERROR_REC_CUT =									262;
 static final int CIBPRT_ERROR_RESOURCE_ENGLISH =							10000;
 /**
  * RESOURCE_GERMAN is 0, the same number as CIBIPL_ERROR_SUCCESS and COMOD_ERROR_SUCCESS. A result
  * of 0 therefore compares equal to all three. RESOURCE_ENGLISH is 10000, the largest print value.
  */
 static final int CIBPRT_ERROR_RESOURCE_GERMAN =							0;
 static final int CIBPRT_ERROR_RTFCOLUMN =									53;
 static final int CIBPRT_ERROR_RTFTABLE =									84;
 static final int CIBPRT_ERROR_RTLFONT_MISSING_NATIONAL_DIGITS =			252;
 static final int CIBPRT_ERROR_RTLFONT_MISSING_WORKSPACE =					251;
 static final int CIBPRT_ERROR_SETUPPRINTDLG_NOT_AVAILABLE =				187;
 static final int CIBPRT_ERROR_SHAPE_IN_SHAPE =								193;
/* Running trial version of Engine with limitations */
 static final int CIBPRT_ERROR_SHAREWARE =									108;
 /**
  * The fifteen SIG* names fill 129 to 143 with no gaps. They are bounded by SOCKETERROR (128) just
  * below and FONT_NOT_EMBEDDABLE (144) just above, so 129 <= code <= 143 selects exactly them.
  */
 static final int CIBPRT_ERROR_SIGBUS =										138;
 static final int CIBPRT_ERROR_SIGCLK =										142;
 static final int CIBPRT_ERROR_SIGEMT =										135;
 static final int CIBPRT_ERROR_SIGFPT =										136;
 static final int CIBPRT_ERROR_SIGHUP =										129;
 static final int CIBPRT_ERROR_SIGINS =										132;
 static final int CIBPRT_ERROR_SIGINT =										130;
 static final int CIBPRT_ERROR_SIGIOT =										134;
 static final int CIBPRT_ERROR_SIGKIL =										137;
 static final int CIBPRT_ERROR_SIGN_HEADERFOOTER_ERROR =					189;
 static final int CIBPRT_ERROR_SIGPIPE =									141;
 static final int CIBPRT_ERROR_SIGQUIT =									131;
 static final int CIBPRT_ERROR_SIGSEG =										139;
 static final int CIBPRT_ERROR_SIGSYS =										140;
 static final int CIBPRT_ERROR_SIGTRC =										133;
 static final int CIBPRT_ERROR_SIGTRM =										143;
 static final int CIBPRT_ERROR_SIMILARITY_DLL =								284;
 static final int CIBPRT_ERROR_SIMILARITY_FUNCTIONS =						285;
 static final int CIBPRT_ERROR_SOCKETERROR =								128;
 static final int CIBPRT_ERROR_SPOOLER =									88;
 static final int CIBPRT_ERROR_STACKOVERFLOW =								81;
 static final int CIBPRT_ERROR_STACKUNDERFLOW =								82;
 static final int CIBPRT_ERROR_STANDARDPRINTER =							13;
 /**
  * STARTOFRTF (-2) and USERBREAK (-1) are the only negative print codes. A failure test of the
  * form code > 0 misses both, while code != 0 catches them.
  */
 static final int CIBPRT_ERROR_STARTOFRTF =									-2;
 static final int CIBPRT_ERROR_STDPRINTDLG_NOT_AVAILABLE =					31;
 static final int CIBPRT_ERROR_TABLEFORMAT =								39;
 static final int CIBPRT_ERROR_TESTLICENSE_LIMITED =						33;
 static final int CIBPRT_ERROR_THREADHEAP =									102;
 static final int CIBPRT_ERROR_TIFF_COMPR_2COLORS_MISMATCH =				185;
 static final int CIBPRT_ERROR_TIFF_GENERAL =								181;
 static final int CIBPRT_ERROR_TIFF_INVALID_COLORDEPTH =					182;
 static final int CIBPRT_ERROR_TIFF_JPEG_COLORS_MISMATCH =					184;
 static final int CIBPRT_ERROR_TIFF_LZW_NOT_SUPPORTED =						183;
 static final int CIBPRT_ERROR_TOMANYOPENFILES =							55;
 static final int CIBPRT_ERROR_TRACE =										17;
 static final int CIBPRT_ERROR_TROWD =										38;
 static final int CIBPRT_ERROR_TYPE1_GENERAL =								195;
 static final int CIBPRT_ERROR_UNKNOWNFILEFORMAT =							65;
 static final int CIBPRT_ERROR_UNKNOWN_PRINTERLOCALISATION =				45;
 static final int CIBPRT_ERROR_UNMATCHEDBRACE =								80;
 static final int CIBPRT_ERROR_UNMATCHED_BEGINREC =							111;
 static final int CIBPRT_ERROR_UNMATCHED_ENDREC =							112;
 static final int CIBPRT_ERROR_UNSUPPORTED_CIBPRPRINT =						282;
/* Print output was given as memory but cibprpadapt is not present. */
 static final int CIBPRT_ERROR_UNSUPPORTED_MEMORYOUTPUT =					267;
 static final int CIBPRT_ERROR_UNSUPPORTED_OUTPUTFORMAT =					286;
 static final int CIBPRT_ERROR_UNSUPPORTED_WIDGETANNOTAPPEARANCE =			268;
 static final int CIBPRT_ERROR_UNTABLEMATCHED_ENDREC =						123;
 static final int CIBPRT_ERROR_USERBREAK =									-1;
 /**
  * USERBREAK2 is 1000, unrelated to USERBREAK (-1) despite the similar name. A check for a user
  * break has to compare against both values.
  */
 static final int CIBPRT_ERROR_USERBREAK2 =									1000;
 static final int CIBPRT_ERROR_WINDOWSERROR =								27;
 static final int CIBPRT_ERROR_WININETMISSING =								117;
 static final int CIBPRT_ERROR_WRONGGRAFIKDATA =							68;

  // Constant values of the library: error codes and the option and property name constants for printing,
  // PostScript, rendering, TIFF, WebP and XSL handling.
  String CIBPR_OPT_ANALYSE_OPTION_GRAPHICS = "Graphics";

  /**
   * CIBPR_OPT_ANALYSE_OPTION_XXXXX holds "Next". Like "Graphics" and "no-profile", it is one token
   * of the analyse option list.
   */
  String CIBPR_OPT_ANALYSE_OPTION_XXXXX = "Next";

  String CIBPR_OPT_ANALYSE_OPTION_NO_PROFILE = "no-profile";

  /**
   * The divider is a char, not a String, so it needs String.valueOf before it can be used with
   * String.join. Joining "Graphics" and "no-profile" with it gives "Graphics;no-profile".
   */
  char CIBPR_OPT_ANALYSE_OPTIONDIVIDER = ';';

  /**
   * The three even/odd values are whole tokens for CIBPR_PROP_EVEN_ODD ("EvenOdd"). "EvenAndOdd"
   * starts with "Even" and so does "EvenOnly", so a prefix test cannot tell them apart.
   */
  String CIBPR_OPT_EVEN_AND_ODD = "EvenAndOdd";

  String CIBPR_OPT_ODD_ONLY = "OddOnly";

  String CIBPR_OPT_EVEN_ONLY = "EvenOnly";

  String CIBPR_PROP_INTERNAL_MODULENAME = "ModuleName";

  String CIBPR_PROP_REMOVE_FILE = "RemoveFile";

  String CIBPR_PROP_ANALYZIS_FILENAME = "AnalysisFilename";

  String CIBPR_PROP_PRINTER_NAME = "PrinterName";

  String CIBPR_PROP_DEFAULT_PRINTER = "DefaultPrinter";

  String CIBPR_PROP_PORT_NAME = "PrinterPortName";

  String CIBPR_PROP_DEFAULT_LANGUAGE = "DefaultLanguage";

  String CIBPR_PROP_SPOOLJOB_NAME = "SpoolJobName";

  String CIBPR_PROP_NR_OF_FIRST_PAGE = "FirstPageNumber";

  String CIBPR_PROP_PRINT_TOFILE = "PrintToFile";

  String CIBPR_PROP_EVEN_ODD = "EvenOdd";

  String CIBPR_PROP_PAGE_END = "PageEnd";

  String CIBPR_PROP_DEFAULTFONT = "DefaultFont";

  String CIBPR_PROP_DEFAULTFONT_POINTSIZE = "DefaultFontSize";

  String CIBPR_PROP_ACT_FONTSIZE = "ActFontSize";

  String CIBPR_PROP_MIN_FONTSIZE = "MinFontSize";

  String CIBPR_PROP_MIN_SPACEBEFORE = "MinSpaceBefore";

  String CIBPR_PROP_MIN_SPACEAFTER = "MinSpaceAfter";

  /**
   * "DuplexPrint" and "DuplexPrint2" are separate keys. The duplex values ("SimplexPrint",
   * "DuplexPrintShort", "DuplexPrintLong", "DuplexDefault") are declared a few lines below.
   */
  String CIBPR_PROP_DUPLEX_PRINT = "DuplexPrint";

  String CIBPR_PROP_DUPLEX_PRINT2 = "DuplexPrint2";

  /**
   * Every CIBPR_OPT_BIN_* value declared below begins with "Bin", and the bin keys are "PaperBin"
   * and "BinMap". A value such as "BinUpper" is a token, not a key.
   */
  String CIBPR_PROP_PAPERBIN = "PaperBin";

  String CIBPR_PROP_BINMAP = "BinMap";

  String CIBPR_OPT_SIMPLEX_PRINT = "SimplexPrint";

  String CIBPR_OPT_DUPLEX_PRINT_SHORT = "DuplexPrintShort";

  String CIBPR_OPT_DUPLEX_PRINT_LONG = "DuplexPrintLong";

  String CIBPR_OPT_DUPLEX_DEFAULT = "DuplexDefault";

  String CIBPR_OPT_BIN_UPPER = "BinUpper";

  String CIBPR_OPT_BIN_LOWER = "BinLower";

  String CIBPR_OPT_BIN_MIDDLE = "BinMiddle";

  String CIBPR_OPT_BIN_MANUAL = "BinManual";

  String CIBPR_OPT_BIN_ENVELOPE = "BinEnvelope";

  String CIBPR_OPT_BIN_ONLYONE = "BinOnlyOne";

  String CIBPR_OPT_BIN_LARGECAPACITY = "BinLargeCapacity";

  String CIBPR_OPT_BIN_TRAY5 = "BinTray5";

  String CIBPR_OPT_BIN_DEFAULT = "BinDefault";

  String CIBPR_PROP_PAPER_HEIGHT = "PaperHeight";

  String CIBPR_PROP_PAPER_WIDTH = "PaperWidth";

  String CIBPR_PROP_HIDE_GRAPHICS = "HideGraphics";

  String CIBPR_PROP_SORTEDPRINT = "SortedPrint";

  String CIBPR_PROP_REVERSE_ORDER = "ReverseOrder";

  String CIBPR_PROP_ABORT_DLG = "AbortDlg";

  String CIBREC_PROP_SHOWBORDERS = "Showborders";

  /**
   * The PostScript levels are the strings "Eps", "Level2" and "Level3", not numbers. Comparing the
   * level as an int requires parsing, and "Eps" has no numeric part.
   */
  String CIBPS_PROP_POSTSCRIPTLEVEL = "PostscriptLevel";

  String CIBPS_OPT_LEVELEPS = "Eps";

  String CIBPS_OPT_LEVEL2 = "Level2";

  String CIBPS_OPT_LEVEL3 = "Level3";

  String CIBXSL_OPT_LAYOUT_MODE_FLOWING = "Flowing";

  String CIBXSL_OPT_LAYOUT_MODE_FIXED = "Fixed";

  String CIBXSL_PROP_LAYOUT_MODE = "XslLayoutMode";

  String CIBXSL_PROP_ZIPOUTPUT = "XslZipOutput";

  String CIBXSL_PROP_EMBEDIMAGES = "XslEmbedImages";

  String CIBXSL_PROP_ALLOWHYPHENS = "XslAllowHyphens";

  String CIBPR_PROP_X_RESOLUTION = "XResolution";

  String CIBPR_PROP_Y_RESOLUTION = "YResolution";

  String CIBPR_PROP_X_HEIGHT = "XHeight";

  String CIBPR_PROP_Y_HEIGHT = "YHeight";

  String CIBPR_PROP_PRINT_SELECTION_DISABLE = "PrintSelectionDisable";

  String CIBREC_PROP_VIEWMODE = "Viewmode";

  String CIBREC_PROP_ZOOMFACTOR = "Zoomfactor";

  String CIBREC_PROP_WINDOWSTYLE = "WindowStyle";

  String CIBREC_PROP_READONLY = "Readonly";

  String CIBREC_PROP_TEXTLENGTH = "TextLength";

  String CIBREC_PROP_WINDOWHEIGHT = "WindowHeight";

  String CIBREC_PROP_WINDOWWIDTH = "WindowWidth";

  String CIBREC_PROP_BACKGROUNDCOLOR = "ColorBackground";

  String CIBREC_PROP_DISABLEDCOLOR = "ColorDisabled";

  String CIBREC_PROP_FOCUSCOLOR = "ColorFocus";

  String CIBREC_PROP_READONLYCOLOR = "ColorReadonly";

  /**
   * "TiffColorDepth" and "ImageColorDepth" are separate keys. The colour depth values below are
   * strings whatever key they are given under.
   */
  String CIBTIFF_PROP_COMPRESSMETHOD = "TiffCompressMethod";

  String CIBTIFF_PROP_COLORDEPTH = "TiffColorDepth";

  String CIBTIFF_PROP_IMAGECOLORDEPTH = "ImageColorDepth";

  String CIBTIFF_PROP_WIDTH = "TiffWidth";

  String CIBTIFF_PROP_JPEGQUALITY = "TiffJpegQuality";

  String CIBTIFF_PROP_HEIGHT = "TiffHeight";

  String CIBTIFF_PROP_RESOLUTION = "TiffResolution";

  String CIBTIFF_PROP_SINGLEPAGE = "TiffSinglePage";

  String CIBTIFF_PROP_STRIPSIZE = "TiffStripSize";

  String CIBTIFF_PROP_SCALING = "TiffScaling";

  /**
   * "None" and "JPEG" here are the same strings as CIBPDF_OPT_GRAPHIC_COMPRESS_NONE and
   * CIBPDF_OPT_GRAPHIC_COMPRESS_JPEG. The other TIFF compress values mix upper-case tokens and
   * mixed-case "Group3" and "Group4".
   */
  String CIBTIFF_OPT_COMPRESS_NONE = "None";

  String CIBTIFF_OPT_COMPRESS_JPEG = "JPEG";

  String CIBTIFF_OPT_COMPRESS_LZW = "LZW";

  String CIBTIFF_OPT_COMPRESS_RLE = "RLE";

  String CIBTIFF_OPT_COMPRESS_PACKBITS = "PACKBITS";

  String CIBTIFF_OPT_COMPRESS_DEFLATE = "DEFLATE";

  String CIBTIFF_OPT_COMPRESS_GROUP3 = "Group3";

  String CIBTIFF_OPT_COMPRESS_GROUP4 = "Group4";

  /**
   * The constant names count bits, while the values count colours: 8BIT is "256Colors" or
   * "256Grayscale" (2^8 = 256), 4BIT is "16Colors" (2^4 = 16) and 1BIT is "2Colors" (2^1 = 2).
   * 24BIT maps to "TrueColor" instead.
   */
  String CIBTIFF_OPT_COLORDEPTH_24BIT = "TrueColor";

  String CIBTIFF_OPT_COLORDEPTH_8BIT = "256Colors";

  String CIBTIFF_OPT_COLORDEPTH_8BIT_GRAY = "256Grayscale";

  String CIBTIFF_OPT_COLORDEPTH_4BIT = "16Colors";

  String CIBTIFF_OPT_COLORDEPTH_1BIT = "2Colors";

  /**
   * All four scaling values begin with "Use". "UseWidth" is a prefix of "UseWidthHeight", so
   * compare whole strings when choosing between them.
   */
  String CIBTIFF_OPT_SCALING_WIDTHHEIGHT = "UseWidthHeight";

  String CIBTIFF_OPT_SCALING_WIDTH = "UseWidth";

  String CIBTIFF_OPT_SCALING_HEIGHT = "UseHeight";

  String CIBTIFF_OPT_SCALING_RESOLUTION = "UseResolution";

  String CIBWEBP_PROP_QUALITY = "WebPQuality";

  String CIBWEBP_PROP_LOSSLESS = "WebPLossless";

  /**
   * "PrintCopies" differs from COMOD_PROP_PRINT_COPIES2 ("PrintCopies2"). The COMOD group has
   * several such "2" variants (PrintToFile2, SortedPrint2, PrinterChanged2, PrintedPageCount2,
   * ParentHwnd2, PrintDlgHwnd2 and the two PrintDialog keys), and each is its own key.
   */
  String CIBPR_PROP_PRINT_COPIES = "PrintCopies";

  String CIBPR_PROP_PAGE_CURRENT = "PageCurrent";

  String CIBPR_PROP_PAGE_START = "PageStart";

  String CIBPR_PROP_PAGE_STATUS = "PageStatus";

  String CIBPR_PROP_PAGE_SELECTION = "PageSelection";

  String CIBPR_PROP_PRINTED_PAGE_COUNT = "PrintedPageCount";

  String CIBPR_PROP_INITIAL_OUTPUT_LENGTH = "InitialOutputLength";

  String CIBPR_PROP_BLOCK_SIZE = "BlockSize";

  String CIBPR_PROP_MARGIN_TOP = "MarginTop";

  String CIBPR_PROP_MARGIN_BOTTOM = "MarginBottom";

  String CIBPR_PROP_MARGIN_LEFT = "MarginLeft";

  String CIBPR_PROP_MARGIN_RIGHT = "MarginRight";

  String CIBPR_PROP_PARENT_HWND = "ParentHwnd";

  String CIBPR_PROP_PRINTDLG_HWND = "PrintDlgHwnd";

  String CIBPR_PROP_PRINTDIALOG_DISABLESELECTION = "PrintDialogDisableSelection";

  String CIBPR_PROP_PRINTDIALOG_DISABLETOFILE = "PrintDialogDisableToFile";

  /**
   * The CUPS server address and port are separate keys, each with its own string; neither one is
   * derived from the other.
   */
  String CIBPR_PROP_IP_CUPSSERVER = "IPCupsServer";

  String CIBPR_PROP_PORT_CUPSSERVER = "PortCupsServer";

  String CIBPR_PROP_FAX_ONLY = "FaxOnly";

  String CIBPR_PROP_FORMFEED = "FormFeed";

  /**
   * "PrintMode" takes the four CIBPR_OPT_PRINTMODE_* values declared below: "PCL", "Postscript",
   * "Auto" and "GDI". Their case differs, and matching is by exact string.
   */
  String CIBPR_PROP_PRINTMODE = "PrintMode";

  String CIBPR_PROP_PRINTER_AVAILABLE = "PrinterAvailable";

  String CIBPR_PROP_PRINT_HEADER_FOOTER_ALL = "PrintHeaderFooterAlways";

  String CIBPR_PROP_FAX_AVAILABLE = "FaxAvailable";

  String CIBPR_PROP_PRINTER_LOCALISATION = "PrinterLocalisation";

  String CIBPR_PROP_PRINTER_INFO = "PrinterInfo";

  String CIBPR_PROP_USEWORD6POSITIONFRAME = "Word6PositionFrame";

  String CIBPR_PROP_PRINTER_IPADDRESS = "PrinterIPAddress";

  String CIBPR_OPT_PRINTMODE_PCL = "PCL";

  String CIBPR_OPT_PRINTMODE_POSTSCRIPT = "Postscript";

  String CIBPR_OPT_PRINTMODE_AUTO = "Auto";

  String CIBPR_OPT_PRINTMODE_GDI = "GDI";

  String CIBPR_PROP_ALLOW_CUT_TABLE_CELLS = "AllowCutTableCells";

  String CIBPR_PROP_OPTIMIZE_SECTION = "OptimizeSection";

  String CIBPR_PROP_COUNT_EVEN_ODD_EMPTY_PAGES_FOR_SECTION_PAGES = "CountEvenOddEmptyPagesForSectionPages";

  String CIBPR_PROP_BOOKMARK_SECTION = "BookmarkSection";

  String CIBPR_PROP_REMOVE_NOTDEF_GLYPHS = "RemoveNotdefGlyphs";

  String CIBPR_PROP_LOOKAHEAD_BUFFER_SIZE = "LookaheadBufferSize";

  String CIBPR_PROP_ANALYSE_OPTIONS = "AnalyseOptions";

  /**
   * Most callbacks pair a key with a ...Pointer key, such as "FormularCallback" with
   * "FormularCallbackPointer". The view pair is "ViewCallback" with "CallbackPointer", so
   * appending "Pointer" to the callback key gives "ViewCallbackPointer", which is not declared
   * here.
   */
  String CIBPR_PROP_FORMULAR_CALLBACK = "FormularCallback";

  String CIBPR_PROP_CIBVIEW_CALLBACK = "ViewCallback";

  String CIBPR_PROP_CIBVIEW_CALLBACK_POINTER = "CallbackPointer";

  String CIBPR_PROP_SEARCH_CALLBACK = "SearchCallback";

  String CIBPR_PROP_SEARCH_CALLBACK_POINTER = "SearchCallbackPointer";

  String CIBPR_PROP_USER_CALLBACK = "UserCallback";

  String CIBPR_PROP_USER_CALLBACK_POINTER = "UserCallbackPointer";

  String CIBPR_PROP_CIBSIGNINFO_CALLBACK = "SignInfoCallback";

  String CIBPR_PROP_CIBSIGNINFO_CALLBACK_POINTER = "SignInfoCallbackPointer";

  String CIBPR_PROP_CIBSIGN_CALLBACK = "SignCallback";

  String CIBPR_PROP_CIBSIGN_CALLBACK_POINTER = "SignCallbackPointer";

  String CIBPR_PROP_ANALYZERCALLBACK = "FieldAnalyzeCallback";

  String CIBPR_PROP_ANALYZERCALLBACK_POINTER = "FieldAnalyzeCallbackPointer";

  String CIBPR_PROP_BACKGROUND_CALLBACK = "BackgroundCallback";

  String CIBPR_PROP_BACKGROUND_CALLBACK_POINTER = "BackgroundCallbackPointer";

  String CIBPR_PROP_FORMULAR_CALLBACKPOINTER = "FormularCallbackPointer";

  String CIBPR_PROP_ABORTDOC_CALLBACK = "AbortDocCallback";

  String CIBPR_PROP_ABORTDOC_CALLBACK_POINTER = "AbortDocCallbackPointer";

  String CIBPR_PROP_PRINTER_CHANGED = "PrinterChanged";

  String CIBPR_PROP_MARK_SINGLELINE_REC_AS_ONE_LINE = "MarkSingleLineRecAreaAsOneLine";

  String CIBPR_PROP_DEVICEDATA = "DeviceData";

  String CIBPR_PROP_GENERATE_DRAFT_WEBVIEW_OUTPUT = "GenerateDraftWebviewOutput";

  String CIBPR_PROP_DEVICEDATA_VALUE = "DeviceDataValue";

  String CIBPR_PROP_DEVMODE = "DevMode";

  /**
   * The DeviceCapability.* keys are complete names, eighteen of them in all. No bare
   * "DeviceCapability." prefix constant exists, so these keys are used as written rather than
   * built by concatenation.
   */
  String CIBPR_PROP_DEVICECAPABILITY_DRIVERVERSION = "DeviceCapability.DriverVersion";

  String CIBPR_PROP_DEVICECAPABILITY_HORZSIZE = "DeviceCapability.HorzSize";

  String CIBPR_PROP_DEVICECAPABILITY_VERTSIZE = "DeviceCapability.VertSize";

  String CIBPR_PROP_DEVICECAPABILITY_HORZRES = "DeviceCapability.HorzRes";

  String CIBPR_PROP_DEVICECAPABILITY_VERTRES = "DeviceCapability.VertRes";

  String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSX = "DeviceCapability.LogPixelsX";

  String CIBPR_PROP_DEVICECAPABILITY_LOGPIXELSY = "DeviceCapability.LogPixelsY";

  String CIBPR_PROP_DEVICECAPABILITY_NUMCOLORS = "DeviceCapability.NumColors";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALWIDTH = "DeviceCapability.PhysicalWidth";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALHEIGHT = "DeviceCapability.PhysicalHeight";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETY = "DeviceCapability.PhysicalOffsetY";

  String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETX = "DeviceCapability.PrinterOffsetX";

  String CIBPR_PROP_DEVICECAPABILITY_PRINTEROFFSETY = "DeviceCapability.PrinterOffsetY";

  String CIBPR_PROP_DEVICECAPABILITY_PHYSICALOFFSETX = "DeviceCapability.PhysicalOffsetX";

  String CIBPR_PROP_DEVICECAPABILITY_TRUETYPE = "DeviceCapability.TrueType";

  String CIBPR_PROP_DEVICECAPABILITY_TYPE42AVAILABLE = "DeviceCapability.Type42Available";

  String CIBPR_PROP_DEVICECAPABILITY_DUPLEXAVAILABLE = "DeviceCapability.DuplexAvailable";

  String CIBPR_PROP_DEVICECAPABILITY_DUPLEXDEFAULT = "DeviceCapability.DuplexDefault";

  String CIBPR_PROP_MARK_EMPTY_REC_AS_ONE_LINE = "MarkEmptyRecAreaAsOneLine";

  String CIBPR_PROP_DOCUMENT_USED_FONTS = "DocumentUsedFonts";

  String CIBPR_PROP_DOCUMENT_USED_ORIGINFONTS = "DocumentUsedOriginFonts";

  String CIBPR_PROP_DOCUMENT_REPLACED_FONTS = "DocumentReplacedFonts";

  String CIBPR_PROP_STOPONFIRSTFONTREPLACEMENT = "StopOnFirstFontReplacement";

  String CIBPR_PROP_USE_HYPHENATION = "UseHyphenation";

  /**
   * The hyphenation values "None", "Auto" and "Always" go with "UseHyphenation". "None" and "Auto"
   * also occur in other option groups.
   */
  String CIBPR_OPT_HYPHENATION_NONE = "None";

  String CIBPR_OPT_HYPHENATION_AUTO = "Auto";

  String CIBPR_OPT_HYPHENATION_ALWAYS = "Always";

  String CIBPR_PROP_USE_JBIG2_COMPRESSION = "UseJbig2Compression";

  String CIBPR_PROP_ANALYZENONPRINTABLEPARAGRAPH = "AnalyzeNonPrintableParagraph";

  String CIBPR_PROP_DOCUMENT_USED_PAPER_FORMATS = "DocumentUsedPaperFormats";

  String CIBPR_PROP_DOCUMENT_USED_GRAPHICS = "DocumentUsedGraphics";

  String CIBPR_PROP_CHECK_HTML_AND_PRINT_BRACES = "CheckHtmlAndPrintBraces";

  String CIBTEXT_PROP_TABSIZE = "TextTabSize";

  String CIBTEXT_PROP_REPLACEMAP = "TextReplaceMap";

  String CIBTEXT_PROP_MAX_SPACES = "MaxSpaces";

  String CIBTEXT_PROP_WRITE_HEADER_FOOTER = "WriteHeaderFooter";

  String CIBTEXT_PROP_DELETE_EMPTYLINES = "DeleteEmptyLines";

  String CIBTEXT_PROP_TABLE_CONVERSION = "TableConversion";

  String CIBTEXT_PROP_WRAPTOPAGE = "WrapToPage";

  /**
   * XML_PARSER (188), WRONG_CERTIFICATE_PASSWORD (273) and ZLIBCOMPRESSION (103) further down
   * belong to the print group even though they are declared apart from its alphabetical block.
   */
  int CIBPRT_ERROR_XML_PARSER = 188;

  int CIBPRT_ERROR_WRONG_CERTIFICATE_PASSWORD = 273;

  /**
   * The extrable codes here are declared in descending order from 1623 to 1602. With 1601, 1606
   * and 1610 declared later, the group covers 1601 to 1606, 1610 and 1620 to 1623.
   */
  int CIB_EXTRABLE_ERROR_CALLBACK_CIBPDFJOIN_FAILED = 1623;

  int CIB_EXTRABLE_ERROR_CALLBACK_OPEN_FILE_FAILED = 1622;

  int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_NUMBERS = 1621;

  int CIB_EXTRABLE_ERROR_CALLBACK_INVALID_INFO = 1620;

  int CIB_EXTRABLE_ERROR_INVALID_VERSION_INFO = 1605;

  int CIB_EXTRABLE_ERROR_GENERATE_TRACEFILE_FAILED = 1604;

  int CIB_EXTRABLE_ERROR_INVALID_JOB_PARAMETERS = 1603;

  int CIB_EXTRABLE_ERROR_NULL_JOB_HANDLE = 1602;

  int CIBPRT_ERROR_ZLIBCOMPRESSION = 103;

  String CIBPRT_PROP_USE_OLD_FLUSH = "UseOldFlush";

  String CIBPRT_USE_GRAPHIC_DIMENSIONS = "UseGraphicDimensions";

  String CIBPRT_SET_INTERNAL_TO_OUTPUT_RESOLUTION = "SetInternalToOutputResolution";

  String CIBRENDERER_PROP_IMAGE_ALIGN = "ImageAlign";

  String CIBRENDERER_OPT_ANTIALIAS_NONE = "None";

  String CIBRENDERER_OPT_ANTIALIAS_GRAY = "Gray";

  String CIBRENDERER_OPT_ANTIALIAS_SUBPIXEL = "Subpixel";

  /**
   * The three AntiAliasing* keys for image, vector and font differ from CIBPDF_PROP_ANTIALIASING
   * ("AntiAliasing") and from COMOD_PROP_USEANTIALIASING ("UseAntialiasing", with a lower-case a).
   * Each one is a separate key.
   */
  String CIBRENDERER_PROP_ANTIALIAS_IMAGE = "AntiAliasingImage";

  String CIBRENDERER_PROP_ANTIALIAS_VECTOR = "AntiAliasingVector";

  String CIBRENDERER_PROP_ANTIALIAS_FONT = "AntiAliasingFont";

  String CIBRENDERER_PROP_CHAR_BOX_OUTPUT = "CharBoxOutput";

  String CIBRENDERER_PROP_CHAR_BOX_FORMAT = "CharBoxFormat";

  String CIBRENDERER_PROP_FALLBACK_IMAGE_OUTPUT = "FallbackImageOutput";

  String CIBRENDERER_PROP_FALLBACK_IMAGE_RESOLUTION = "FallbackImageResolution";

  String CIBRENDERER_PROP_THUMBNAIL_IMAGE_OUTPUT = "ThumbnailImageOutput";

  String CIBRENDERER_PROP_THUMBNAIL_IMAGE_RESOLUTION = "ThumbnailImageResolution";

  String CIBRENDERER_PROP_TEST_FLAGS = "TestFlags";

  /*
   * Library constants: error codes, signing options, codepage, format, job, printer,
   * and property name constants used by the image conversion library.
   */
	public final static String COMOD_OPT_USEANTIALIASING_DEFAULT = "Default";
	/**
	 * "Default", "On" and "Off" are the COMOD antialiasing values. They do not overlap with the
	 * renderer values "None", "Gray" and "Subpixel".
	 */
	public final static String COMOD_OPT_USEANTIALIASING_ON = "On";
	public final static String COMOD_OPT_USEANTIALIASING_OFF = "Off";

	// Fehlernummer für Extrable 
	public final static int CIB_EXTRABLE_ERROR_UNSPECIFIC                    = 1601;  
	public final static int CIB_EXTRABLE_ERROR_OPENCV_LOAD_IMAGE_FAILED      = 1610;  
	public final static int CIB_EXTRABLE_ERROR_WRITE_FILE_FAILED             = 1606;  

	// Fehlernummer für Invoice 
	public final static int CIB_INVOICE_ERROR_UNSPECIFIC                     = 1500;  
	/**
	 * The invoice codes 1500 to 1502 lie just below the extrable band, which starts at 1601, so
	 * the two groups do not share a number.
	 */
	public final static int CIB_INVOICE_ERROR_VALIDATION_FAILED              = 1501;  
	public final static int CIB_INVOICE_ERROR_VALIDATION_RECOMMENDED_FAILED  = 1502;  
	
	public final static String COMOD_PROP_CALLER_APPLICATIONNAME = "CallerApplicationname";	
	public final static String COMOD_PROP_DIRECTORY_PERMISSIONS = "DirectoryPermissions";
	public final static String COMOD_PROP_ANALYSISOUTPUT_CALLBACK = "AnalysisOutputCallback";
	public final static String COMOD_PROP_ANALYSISOUTPUT_USERDATA = "AnalysisOutputUserdata";
	public final static String COMOD_PROP_ANNOTATIONSGENERATOR = "AnnotationsGenerator";
	public final static String COMOD_PROP_APPEND_OUTPUT = "AppendOutput";
	public final static String COMOD_PROP_BACKGROUND_FILENAME = "BackgroundFilename";
	public final static String COMOD_PROP_BACKGROUND_ADJUSTMENT = "BackgroundAdjustment";
	public final static String COMOD_PROP_BACKGROUND_FILENAME_AS_FOREGROUND = "BackgroundFilenameAsForeground";
	public final static String COMOD_PROP_BARCODE_FILENAME = "BarcodeFilename";
	public final static String COMOD_PROP_BARCODE_GRAPHIC_RESOLUTION = "BarcodeGraphicResolution";
	public final static String COMOD_PROP_CHECKERROR = "CheckError";
	public final static String COMOD_PROP_CHECKMASK = "CheckMask";
	public final static String COMOD_PROP_CHECKMASKVIOLATIONS = "CheckMaskViolations";
	public final static String COMOD_PROP_CHECKMASK_THRESHOLD = "CheckMaskThreshold";
	public final static String COMOD_PROP_CHECKMASK_STOPAFTERVIOLATION = "StopAfterCheckMaskViolation";
	public final static String COMOD_PROP_CHECKMASK_STOPONFIRSTVIOLATION = "StopOnFirstCheckMaskViolation";
	public final static String COMOD_PROP_CHECKMASK_DRAWMASKS = "DrawCheckMask";
	public final static String COMOD_PROP_CHECKMASK_DRAWVIOLATIONS = "DrawCheckMaskViolations";
	public final static String COMOD_PROP_CONFIG_FILENAME = "ConfigFilename";
	public final static String COMOD_PROP_DATAEXTRACT_COLORS = "DataExtractColors";
	public final static String COMOD_PROP_DATAEXTRACT_CONTEXT = "DataExtractContext";
	public final static String COMOD_PROP_DATAEXTRACT_ERRORS = "DataExtractErrors";	
	public final static String COMOD_PROP_DATAEXTRACT_TYPE = "DataExtractType";
	public final static String COMOD_PROP_DATAEXTRACT_XML = "DataExtractXml";
	public final static String COMOD_PROP_DELETE_EMBEDDED_FILES = "DeleteEmbeddedFiles";
	public final static String COMOD_PROP_DICTIONARY_WORKSPACE = "DictionaryWorkSpace";
	public final static String COMOD_PROP_DISABLE_PIECEINFO = "DisablePieceInfo";
	/**
	 * The DocInfo.* keys (Title, Subject, CompressProfile, Keywords, Author, Creator,
	 * CreationDate, ModDate) are complete names. Unlike "DocProperty.", no bare prefix constant is
	 * declared for them.
	 */
	public final static String COMOD_PROP_DOCINFO_TITLE = "DocInfo.Title";
	public final static String COMOD_PROP_DOCINFO_SUBJECT = "DocInfo.Subject";
	public final static String COMOD_PROP_DOCINFO_COMPRESS_PROFILE = "DocInfo.CompressProfile";
	public final static String COMOD_PROP_DOCINFO_KEYWORDS = "DocInfo.Keywords";
	public final static String COMOD_PROP_DOCINFO_AUTHOR = "DocInfo.Author";
	public final static String COMOD_PROP_DOCPROPERTIES = "DocProperties";
	/**
	 * "DocProperty." ends in a dot and extends by concatenation, like its PDF counterpart. The PDF
	 * group's keys add a Pdf prefix ("PdfDocProperty.", "PdfDocProperties",
	 * "PdfDocPropertyEncoding"), so the two sets are different strings.
	 */
	public final static String COMOD_PROP_DOCPROPERTY = "DocProperty.";
	public final static String COMOD_PROP_DOCPROPERTY_ENCODING = "DocPropertyEncoding";
	public final static String COMOD_PROP_DOCINFO_CREATOR = "DocInfo.Creator";
	public final static String COMOD_PROP_DOCINFO_CREATIONDATE = "DocInfo.CreationDate";
	public final static String COMOD_PROP_DOCINFO_MODDATE = "DocInfo.ModDate";
	public final static String COMOD_PROP_DOCUMENT_ID = "DocumentId";
	public final static String COMOD_PROP_DOCUMENT_USED_BOOKMARKS = "DocumentUsedBookmarks";
	public final static String COMOD_PROP_EMBEDDED_FILES = "EmbeddedFiles";
	public final static String COMOD_PROP_EMBED_FILENAMES = "EmbedFilename";
	public final static String COMOD_PROP_EMBED_FILENAME_CALLBACK = "EmbedFilenameCallback";
	public final static String COMOD_PROP_EMBED_FILENAME_USERDATA = "EmbedFilenameUserdata";
	
	// Formate
	public final static String COMOD_OPT_FORMAT_ANALYSE = "FormatAnalyse";
	public final static String COMOD_OPT_FORMAT_ANALYZE = "FormatAnalyze";
	/**
	 * Every COMOD_OPT_FORMAT_* value starts with "Format", but so do other values here, so a
	 * prefix test cannot identify an output format. Some values also differ from their constant
	 * name: DOCPROPS is "FormatUpdateDocumentProperties", EPDF is "FormatEnhancedPdf", JVIEW is
	 * "FormatJavaView", JXR is "FormatJpegXR" and XMLFO is "FormatXslFo".
	 */
	public final static String COMOD_OPT_FORMAT_ASCII = "FormatAscii";
	public final static String COMOD_OPT_FORMAT_BARCODE_CSV = "FormatBarcodeCsv";
	public final static String COMOD_OPT_FORMAT_BARCODE_XML = "FormatBarcodeXml";
	public final static String COMOD_OPT_FORMAT_BMP = "FormatBmp";
	public final static String COMOD_OPT_FORMAT_BMPLZ4 = "FormatBmpLz4";
	public final static String COMOD_OPT_FORMAT_CSV = "FormatCsv";
	public final static String COMOD_OPT_FORMAT_DECODEDPDF = "FormatDecodedPdf";   
	public final static String COMOD_OPT_FORMAT_DECRYPTEDPDF = "FormatDecryptedPdf";   
	public final static String COMOD_OPT_FORMAT_DOCPROPS = "FormatUpdateDocumentProperties";
	public final static String COMOD_OPT_FORMAT_EMBEDDEDFILE = "FormatEmbeddedFile";
	public final static String COMOD_OPT_FORMAT_EPDF = "FormatEnhancedPdf";
	public final static String COMOD_OPT_FORMAT_EXTRACT_IMAGES = "FormatExtractImages";
	public final static String COMOD_OPT_FORMAT_HOCR = "FormatHocr";
	public final static String COMOD_OPT_FORMAT_HOCR_TEXT = "FormatHocrText";
	public final static String COMOD_OPT_FORMAT_HTML = "FormatHtml";
	public final static String COMOD_OPT_FORMAT_IMAGE = "FormatImage";
	public final static String COMOD_OPT_FORMAT_INFO = "FormatInfo";
	public final static String COMOD_OPT_FORMAT_JBIG2 = "FormatJBig2";
	public final static String COMOD_OPT_FORMAT_JPEG = "FormatJpeg";
	public final static String COMOD_OPT_FORMAT_JVIEW = "FormatJavaView";
	public final static String COMOD_OPT_FORMAT_JXR = "FormatJpegXR";
	public final static String COMOD_OPT_FORMAT_EMFVIEW = "FormatEmfView";
	public final static String COMOD_OPT_FORMAT_RTFFILTER = "FormatRtfFilter";
	public final static String COMOD_OPT_FORMAT_PCL = "FormatPcl";
	public final static String COMOD_OPT_FORMAT_PDF = "FormatPdf";
	public final static String COMOD_OPT_FORMAT_PDFA = "FormatPdfA";
	public final static String COMOD_OPT_FORMAT_PDFUA = "FormatPdfUA";
	public final static String COMOD_OPT_FORMAT_PNG = "FormatPng";
	public final static String COMOD_OPT_FORMAT_PS = "FormatPs";
	/**
	 * Several format values are prefixes of others: "FormatPrinter" of the Cups, Pcl and Ps
	 * variants, "FormatPdf" of "FormatPdfA" and "FormatPdfUA", "FormatRtf" of "FormatRtfTransform"
	 * and "FormatRtfFilter", and "FormatHocr", "FormatXfdf" and "FormatBmp" of their longer forms.
	 * Use equals, not startsWith.
	 */
	public final static String COMOD_OPT_FORMAT_PRINTER = "FormatPrinter";
	public final static String COMOD_OPT_FORMAT_PRINTERCUPS = "FormatPrinterCups";
	public final static String COMOD_OPT_FORMAT_PRINTERPCL = "FormatPrinterPcl";
	public final static String COMOD_OPT_FORMAT_PRINTERPS = "FormatPrinterPs";
	public final static String COMOD_OPT_FORMAT_RTF = "FormatRtf";
	public final static String COMOD_OPT_FORMAT_RTFTRANSFORM = "FormatRtfTransform";
	public final static String COMOD_OPT_FORMAT_SEARCHABLE_PDF = "FormatSearchablePdf";
	public final static String COMOD_OPT_FORMAT_SVG = "FormatSvg";
	public final static String COMOD_OPT_FORMAT_SYNTAXCHECK = "FormatSyntaxCheck";
	public final static String COMOD_OPT_FORMAT_TEXT = "FormatText";
	public final static String COMOD_OPT_FORMAT_TIFF = "FormatTiff";
	public final static String COMOD_OPT_FORMAT_VIEW = "FormatView";
	public final static String COMOD_OPT_FORMAT_VISUAL = "FormatVisual";
	public final static String COMOD_OPT_FORMAT_WEBP = "FormatWebP";
	public final static String COMOD_OPT_FORMAT_WEBVIEW = "FormatWebview";
	public final static String COMOD_OPT_FORMAT_XMLFO = "FormatXslFo";
	public final static String COMOD_OPT_FORMAT_XFDF = "FormatXfdf";
	public final static String COMOD_OPT_FORMAT_XFDFWITHANNOTS = "FormatXfdfWithAnnots";
	
	// Gs-Device
	public final static String COMOD_OPT_GSDIBRLETYPE = "GsDibRleType";
	public final static String COMOD_OPT_GSDIBTYPE = "GsDibType";
	public final static String COMOD_OPT_GSPNGTYPE = "GsPngType";
	
	// Codepages
	public final static String COMOD_OPT_CODEPAGE_ASCII  = "Ascii";
	public final static String COMOD_OPT_CODEPAGE_ANSI   = "Ansi";
	public final static String COMOD_OPT_CODEPAGE_UTF8   = "CodePageUtf8";
	public final static String COMOD_OPT_CODEPAGE_UNICODE = "CodePageUnicode";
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
	public final static String COMOD_OPT_CODEPAGE_1250EASTEUROPE = "CodePage1250EastEurope";
	public final static String COMOD_OPT_CODEPAGE_1251CYRILLIC = "CodePage1251Cyrillic";
	public final static String COMOD_OPT_CODEPAGE_1252LATIN1 = "CodePage1252Latin1";
	public final static String COMOD_OPT_CODEPAGE_1253GREEK = "CodePage1253Greek";
	public final static String COMOD_OPT_CODEPAGE_1254TURKISH = "CodePage1254Turkish";
	public final static String COMOD_OPT_CODEPAGE_1255HEBREW = "CodePage1255Hebrew";
	public final static String COMOD_OPT_CODEPAGE_1256ARABIC = "CodePage1256Arabic";
	public final static String COMOD_OPT_CODEPAGE_1257BALTIC = "CodePage1257Baltic";
	public final static String COMOD_OPT_CODEPAGE_1258VIETNAMESE = "CodePage1258Vietnamese";
	public final static String COMOD_OPT_CODEPAGE_874THAI = "CodePage874Thai";
	public final static String COMOD_OPT_CODEPAGE_932SHIFTJIS = "CodePage932ShiftJIS";
	public final static String COMOD_OPT_CODEPAGE_936GB2312 = "CodePage936GB2312";
	public final static String COMOD_OPT_CODEPAGE_949HANGUL = "CodePage949Hangul";
	public final static String COMOD_OPT_CODEPAGE_950CHINESEBIG5 = "CodePage950ChineseBIG5";
	public final static String COMOD_OPT_CODEPAGE_IDENTITY = "CodePageIdentity";
	public final static String COMOD_OPT_CODEPAGE_MAC    = "CodePageMac";
	public final static String COMOD_OPT_CODEPAGE_PC     = "CodePagePc";
	public final static String COMOD_OPT_CODEPAGE_PDF    = "CodePagePdf";
	public final static String COMOD_OPT_CODEPAGE_PCA    = "Pca";
	
	// Callbackfunktion Fontinformation
	public final static String COMOD_OPT_FILEFONT_TYPE1 = "Type1";
	public final static String COMOD_OPT_FILEFONT_TRUETYPE = "TTF";
	
	// Drucken
	public final static String COMOD_OPT_PRINTER_DEFAULT = "PrinterDefault";
	public final static String COMOD_OPT_PRINTER_LOCAL = "PrinterLocal";
	public final static String COMOD_OPT_PRINTER_NETWORK = "PrinterNetwork";
	public final static String COMOD_OPT_PRINTER_REMOTE = "PrinterRemote";
	public final static String COMOD_OPT_PRINTER_SHARED = "PrinterShared";
	public final static String COMOD_OPT_PRINTER_CUPS = "PrinterCUPS";
	public final static String COMOD_OPT_PRINTER_DUPLEX = "PrinterDuplex";
	public final static String COMOD_OPT_PRINTER_ACCEPTINGJOBS = "PrinterAcceptingJobs";
	
	/**
	 * The three print-scale values share the prefix "PrintScale". COMOD_PROP_PRINTSCALING
	 * ("PrintScaling") is a different string and not one of the values.
	 */
	public final static String COMOD_OPT_PRINTSCALE_NONE = "PrintScaleNone";
	public final static String COMOD_OPT_PRINTSCALE_DOWN = "PrintScaleDown";
	public final static String COMOD_OPT_PRINTSCALE_FIT = "PrintScaleFit";
	
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTAL = "PrintMultiPageOrderHorizontal";
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_HORIZONTALREVERSE = "PrintMultiPageOrderHorizontalReverse";
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICAL = "PrintMultiPageOrderVertical";
	public final static String COMOD_OPT_PRINTMULTIPAGEORDER_VERTICALREVERSE = "PrintMultiPageOrderVerticalReverse";
	
	/**
	 * The print bracket modes go with "PrintBracketMode". By name they relate to the print errors
	 * 264 (no bracket to close or cancel) and 265 (no input for a bracket).
	 */
	public final static String COMOD_OPT_PRINTBRACKETMODE_OPEN = "Open";
	public final static String COMOD_OPT_PRINTBRACKETMODE_CANCEL = "Cancel";
	public final static String COMOD_OPT_PRINTBRACKETMODE_CLOSE = "Close";
	
	// JobOut
	public final static String COMOD_OPT_JOBOUTPUTMODE_DIRECT = "Direct";
	public final static String COMOD_OPT_JOBOUTPUTMODE_XML = "Xml";
	
	// PrinterPaperBinReset
	public final static String COMOD_OPT_PAPERBINRESET_NONE = "None";
	public final static String COMOD_OPT_PAPERBINRESET_BOOKMARKS = "Bookmarks";
	public final static String COMOD_OPT_PAPERBINRESET_COPIES = "Copies";
	public final static String COMOD_OPT_PAPERBINRESET_PARTIAL_DOCUMENTS = "PartialDocuments";
	
	
	// BackgroundAdjustment
	public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_ALL_EXACT = "AllExactMatches";
	public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_FIRST_EXACT = "FirstExactMatch";
	public final static String COMOD_OPT_BACKGROUND_ADJUSTMENT_BEST = "BestMatch";

	// AnnotationsGenerator
	public final static String COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD = "\0";
	public final static String COMOD_OPT_ANNOTATIONSGENERATOR_OMS = "OMS";
		
	// Job-Status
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
	public final static int COMOD_OPT_JOB_STATUS_COMPLETE = 4096;
	
	// Drucker-Status
	public final static int COMOD_OPT_PRINTER_STATUS_PAUSED = 1;
	/**
	 * The job and printer flags reuse the same low numbers (PAUSED is 1 and ERROR is 2 in both),
	 * so a combined int is meaningful only when it is known which of the two groups it came from.
	 */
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
	
	// Kontrolle
	public final static int COMOD_ERROR_SUCCESS = 0;

	// ShowFieldInformation
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_NONE = "None";
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELD = "Field";
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDNAME = "Fieldname";
	public final static String COMOD_OPT_SHOW_FIELD_INFORMATION_FIELDRESULT = "Fieldresult";

	public final static String COMOD_OPT_DATAEXTRACT_TYPE_ZUGFERD_BASIC = "ZugferdBasic";	
	
	// SignPdfDocMdp Optionen
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NO_CHANGES = "1";  
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS = "2";  
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_CHANGES_FIELDS_AND_ANNOTS = "3";  
	public final static String CIPPDF_OPT_SIGNPDF_DOCMDP_NONE = "\0";
	
	/**
	 * The license info values are lower-case, and two of them ("pdf brewer" and "tiff brewer")
	 * contain a space. "pdf" is also a prefix of "pdf brewer", so compare exactly.
	 */
	public final static String COMOD_OPT_LICENSE_INFO_ASCII = "ascii"; // options for GetLicenseInfoExtended Szenarien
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
	
	// Status mails an Clientserver senden
	public final static String COMOD_OPT_MAIL_NONE = "MailNone";
	public final static String COMOD_OPT_MAIL_ACTIVE = "MailActive";
	public final static String COMOD_OPT_MAIL_DEACTIVATED = "MailDeactivated";	

  /**
   * String and integer constants for the image format conversion library:
   * property names for the COMOD, IPL and SVG settings, plus a few undefined-value markers.
   */
  public final static int UNDEF_CHAR = 255;
  /**
   * UNDEF_CHAR above is the int 255. Cast to byte it becomes -1, so a byte must be compared as (b
   * & 0xFF) == UNDEF_CHAR. UNDEF_INT and UNDEF_LONG are both the int -1; assigned to a long,
   * UNDEF_LONG widens to -1L, so someLong == UNDEF_LONG behaves as a comparison with -1L.
   */
  public final static int UNDEF_INT = -1;
  public final static int UNDEF_LONG = -1;
  /**
   * -42 is a negative sentinel distinct from UNDEF_INT (-1). A position holding -1 does not match
   * a test against this constant.
   */
  public final static int UNDEF_CHARPOS = -42;
  /**
   * 65535 fits in an int. Cast to short it becomes -1, while cast to char it stays 65535, so the
   * result depends on the type it is stored in.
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
  /**
   * The FontMask keys correspond by name to CIBPRT_ERROR_FONTMASK_VIOLATION (256), and the
   * CheckMask keys above to CIBPRT_ERROR_CHECKMASK_VIOLATION (255).
   */
  public final static String COMOD_PROP_FONTMASK = "FontMask";
  public final static String COMOD_PROP_FONTMASKVIOLATIONS = "FontMaskViolations";
  public final static String COMOD_PROP_FONTMASK_DRAWVIOLATIONS = "DrawFontMaskViolations";
  public final static String COMOD_PROP_FONTMASK_STOPONVIOLATION = "StopOnFontMaskViolation";
  public final static String COMOD_PROP_FONT_WORKSPACE = "FontWorkSpace";
  /**
   * The form field settings pair a colour key with a Use switch, for example
   * "FormfieldCheckboxBackColor" with "FormfieldUseCheckboxBackColor". The border switches end in
   * Border, not BorderColor. The list box spelling changes case: "Listbox" in the BackColor pair
   * but "ListBox" in the border keys.
   */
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
  /**
   * "InputMemoryAddress" is also the value of CIBOCR_PROP_INPUT_MEMORYADDRESS and
   * IPL_PC_INPUT_BLOB_INFO, so all three names give one key.
   */
  public final static String COMOD_PROP_INPUT_MEMORYADDRESS = "InputMemoryAddress";
  public final static String COMOD_PROP_JOBOUTPUTMODE = "OutputMode";
  public final static String COMOD_PROP_JOB_INFO_STATUS = "JobInfo.Status";
  public final static String COMOD_PROP_LIBRARYFILENAME_CHART = "LibraryFilenameChart";
  public final static String COMOD_PROP_LIBRARY_NAME_SUFFIX = "LibraryNameSuffix";
  public final static String COMOD_PROP_LICENSE_COMPANY = "LicenseCompany";
  public final static String COMOD_PROP_LICENSE_GROUP = "LicenseGroup";
  public final static String COMOD_PROP_LICENSE_INFO = "LicenseInfo";
  public final static String COMOD_PROP_LICENSE_KEY = "LicenseKey";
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
  /**
   * "MemoryOutputCallback" and "MemoryOutputUserdata" match the CIBOCR keys of the same names. The
   * extended callback key "ExtendedMemoryOutputCallback" has no Userdata partner declared.
   */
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
   * The output codepage key is the bare "Codepage", while the input side uses "InputCodepage". The
   * COMOD_OPT_CODEPAGE_* strings are the values declared for them.
   */
  public final static String COMOD_PROP_OUTPUT_CODEPAGE = "Codepage";
  public final static String COMOD_PROP_OUTPUT_FILENAME = "OutputFilename";
  public final static String COMOD_PROP_OUTPUT_FOLDER = "OutputFolder";
  /**
   * "OutputFormat" is also the value of SVG_PROP_OUTPUT_FORMAT, so the COMOD and SVG names give
   * the same key. The COMOD_OPT_FORMAT_* strings are the values declared for it.
   */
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
   * This key is the NUL string, equal to COMOD_OPT_ANNOTATIONSGENERATOR_STANDARD and
   * CIPPDF_OPT_SIGNPDF_DOCMDP_NONE. It is declared among the property names but has length 1 and
   * is not empty.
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
   * "Image" is a prefix of "ImageSkipAnnotations", and "Metafile" is a prefix of the four
   * Metafile* values. Split and compare whole tokens rather than using startsWith.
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
   * Written as three octal escapes, so the string has length 3 whatever source encoding javac
   * uses. Prepending it to COMOD_PROP_WORKSPACE ("WorkSpace", 9 chars) gives a 12-character
   * string.
   */
  public final static String UTF8PROPERTYPREFIX = "\357\273\277";
  public final static String COMOD_PROP_XMLTRACEFILENAME = "XMLTraceFilename";
  public final static String COMOD_PROP_XMPMETADATA_ENCRYPTION = "XmpEncryptMetadata";
  public final static String COMOD_PROP_XMPMETADATA_EXTENSION = "XmpMetadataExtension";
  public final static String COMOD_PROP_FILE_PERMISSIONS = "FilePermissions";

  /**
   * IPL_PC_INPUT_BLOB_INFO holds "InputMemoryAddress", the same as COMOD_PROP_INPUT_MEMORYADDRESS.
   * The output side, IPL_PC_OUTPUT_BLOB_INFO, is "OutputBlobInfo", so the input and output keys do
   * not follow one pattern.
   */
  public final static String IPL_PC_INPUT_BLOB_INFO = "InputMemoryAddress";
  public final static String IPL_PC_INPUT_FILE = "InputFilename";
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
  public final static String IPL_PC_TRACE_FILENAME = "TraceFilename";
  /**
   * IPL_PC_WORKSPACE ("Workspace") and IPL_PC_WORK_SPACE ("WorkSpace") differ only in case.
   * String.equals treats them as different, so they are two keys, not aliases.
   */
  public final static String IPL_PC_WORKSPACE = "Workspace";
  public final static String IPL_PC_WORK_SPACE = "WorkSpace";
  public final static String IPL_PROPERTY_ALGORITHMS_SET_FILE = "AlgorithmsSetFileName";
  public final static String IPL_PROPERTY_ALGORITHM_NAME = "AlgorithmName";
  /**
   * The singular and plural IPL names hold one string each: INPUT_FILE and INPUT_FILES are
   * "InputFilename", OUTPUT_FILE and OUTPUT_FILES are "OutputFilename", and OPERATION and
   * OPERATIONS are "OperationName". Either name of a pair gives the same key.
   */
  public final static String IPL_PROPERTY_INPUT_FILE = "InputFilename";
  public final static String IPL_PROPERTY_INPUT_FILES = "InputFilename";
  public final static String IPL_PROPERTY_INPUT_IMAGE = "InputImage";
  public final static String IPL_PROPERTY_OPERATION = "OperationName";
  public final static String IPL_PROPERTY_OPERATIONS = "OperationName";
  public final static String IPL_PROPERTY_OUTPUT_FILE = "OutputFilename";
  public final static String IPL_PROPERTY_OUTPUT_FILES = "OutputFilename";
  public final static String IPL_PROPERTY_OUTPUT_IMAGE = "OutputImage";
  public final static String IPL_PROPERTY_PROFILE = "ProfileName";

  /**
   * "Density" and "OutputFormat" are the SVG keys. The second is shared with
   * COMOD_PROP_OUTPUT_FORMAT, while "Density" appears nowhere else here.
   */
  public final static String SVG_PROP_DENSITY = "Density";
  public final static String SVG_PROP_OUTPUT_FORMAT = "OutputFormat";
}
