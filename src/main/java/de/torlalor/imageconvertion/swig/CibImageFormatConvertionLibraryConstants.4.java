package de.torlalor.imageconvertion.swig;

/**
 * Constants shared with the native conversion library. Fields of an interface are implicitly
 * public, static and final, so the repeated modifiers change nothing. Each String and int here is
 * a compile-time constant and is inlined into the class files that use it, so a changed value
 * reaches callers only when they are recompiled.
 */
public interface CibImageFormatConvertionLibraryConstants
{

 /**
  * The Java name repeats DOCUMENT three times while the key text has it once; callers must use the
  * name as it stands.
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
  * Keys are grouped by a dotted prefix. This one and the Lock key below begin with "SignPdf.",
  * which is the exact text of CIBPDF_PROP_SIGN_PDF, so renaming one without the others breaks the
  * grouping.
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
  * Default for CIBPDF_PROP_USEWINGDI. Under the rule stated there, any value but 0 selects the
  * Windows GDI library, so "1" means GDI unless the caller sets "0". It is held as a String, like
  * the property keys, not as an int.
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
  * Like every UTF8 key in this block, the text starts with three characters ahead of the name.
  * They are part of the key, so retyping it without them gives a different property name. Keys
  * ending in a dot are used as prefixes, as the comment on the captions key says.
  */
 static final java.lang.String CIBPDF_PROP_UTF8_FIELDDEFAULTVALUE =
		"ï»¿FieldDefaultValue.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDDIMENSIONS =
		"ï»¿FieldDimensions.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDFLAGS =
		"ï»¿FieldFlags.";

 static final java.lang.String CIBPDF_PROP_UTF8_FIELDFONT =
		"ï»¿FieldFont.";

 /**
  * Unlike its neighbours, this key ends without a dot; adding one to match the pattern changes the
  * key.
  */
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
  * Error codes reported by the library. The values are neither unique nor ordered by name, so
  * compare only through these constants and expect some numbers to carry more than one name.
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
  * Same value, 10, as CIBPRT_ERROR_NOMEMORY. A returned 10 cannot tell the two apart, and a Java
  * switch cannot list both as case labels because duplicate case constants do not compile.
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
  * No other code in this interface lies between 150 and 180, the value of
  * CIBPRT_ERROR_MAPI_WIN32_RESERVED.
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
 /**
  * Distinct from CIBPRT_ERROR_NO_DOCUMENT_LOADED (119) despite the near-identical name, so the two
  * are not interchangeable.
  */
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
 /**
  * Value 119, not the 115 of CIBPRT_ERROR_NODOCUMENTLOADED.
  */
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
 static final int CIBPRT_ERROR_PROPNOTREADABLE =							2;
 static final int CIBPRT_ERROR_PROPNOTWRITEABLE =							3;
 static final int CIBPRT_ERROR_PSFONTTYPE =									106;
 static final int CIBPRT_ERROR_PSGRAFICS =									71;
 static final int CIBPRT_ERROR_RECURSION_INCTEXT =							149;
 static final int CIBPRT_ERROR_REC_CUT =									262;
 /**
  * The two RESOURCE values sit apart from the other codes. 0 is used by no other name here, and
  * 10000 is above the highest other code, which is 1000.
  */
 static final int CIBPRT_ERROR_RESOURCE_ENGLISH =							10000;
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
  * The SIG names fill every value from 129 through 143, fifteen codes in a row, so a new code
  * placed in that range would collide with one of them.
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
  * Negative, like CIBPRT_ERROR_USERBREAK (-1), so a check that treats only values above 0 as
  * errors passes over both.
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
 /**
  * Its partner CIBPRT_ERROR_USERBREAK2 uses 1000, the highest code here apart from the RESOURCE
  * value. A test for a user break has to look for both -1 and 1000.
  */
 static final int CIBPRT_ERROR_USERBREAK =									-1;
 static final int CIBPRT_ERROR_USERBREAK2 =									1000;
 static final int CIBPRT_ERROR_WINDOWSERROR =								27;
 static final int CIBPRT_ERROR_WININETMISSING =								117;
 static final int CIBPRT_ERROR_WRONGGRAFIKDATA =							68;
}
