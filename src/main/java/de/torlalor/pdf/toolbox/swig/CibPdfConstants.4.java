package de.torlalor.pdf.toolbox.swig;

// Property key strings for signed documents, signing, SVG, text, UTF-8 field
// handling and ZUGFeRD, plus numeric error code constants.
public interface CibPdfConstants {

	/* Property Strings */
	String   CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_DOCUMENT_SIGNATURE_DATE_IS_VALID = "SignedDocument.DocumentSignatureDateIsValid";
	/**
	 * Every field in this interface is implicitly public, static and final, and each is a
	 * compile-time constant. A class that reads one gets the value copied in when it compiles, so
	 * after changing a value, rebuild every class that uses it, not only this one.
	 */
	String   CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_IS_UNMODIFIED                    = "SignedDocument.DocumentIsUnmodified";
	String   CIBPDF_PROP_SIGNED_DOCUMENT_DOCUMENT_MODIFICATIONS_ARE_ALLOWED       = "SignedDocument.DocumentModificationsAreAllowed";
	/**
	 * SignPdf.DocMDP and SignPdf.Lock are the SignPdf key two lines down followed by a dot and a
	 * sub-name. A key differing by case or by the dot is a different string, so all three must be
	 * spelled exactly as written.
	 */
	String   CIBPDF_PROP_SIGN_DOCMDP                                 = "SignPdf.DocMDP";
	String   CIBPDF_PROP_SIGN_LOCK                                   = "SignPdf.Lock";
	String   CIBPDF_PROP_SIGN_PDF                                    = "SignPdf";
	String   CIBPDF_PROP_SKIP_FORMFIELD_CONTENT                      = "SkipFormfieldContent";
	String   CIBPDF_PROP_SKIP_PAGE_XMP_CHECK                         = "SkipPageXmpCheck";
	String   CIBPDF_PROP_SPLIT_PAGES                                 = "SplitPages";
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
	String   CIBPDF_PROP_USEWINGDI                                   = "UseWinGDI";
	    /**
	     * This default is the string "1", not a number, so it is passed as text like every other
	     * value in this block. It sits indented under UseWinGDI because it belongs to that key.
	     */
	    String   CIBPDF_PROP_USEWINGDI_DEFAULT                       = "1";
	String   CIBPDF_PROP_USE_DIGITALSIGNATURE_WIDGETS                = "UseDigitalSignatureWidgets";
	String   CIBPDF_PROP_USE_HYPERLINK_RECOGNITION                   = "UseHyperlinkRecognition";
	String   CIBPDF_PROP_USE_IMAGE_WRITER                            = "UseImageWriter";
	String   CIBPDF_PROP_USE_START_PAGE                              = "UseStartPage";
	String   CIBPDF_PROP_USE_SVG_EXTERNAL_IMAGES                     = "UseSvgExternalImages";
	/**
	 * The keys from here through PageFieldNames all begin with the same three non-ASCII characters
	 * before the readable name. Those characters are part of each key. They only compile to the
	 * intended characters when the compiler reads this file in the encoding it was saved in. A
	 * different source encoding setting changes every one of these keys without any error, so keep
	 * the prefix identical across the group and keep the file's encoding fixed.
	 */
	String   CIBPDF_PROP_UTF8_FIELDCAPTIONS                          = "ï»¿FieldCaptions.";
	String   CIBPDF_PROP_UTF8_FIELDDEFAULTVALUE                      = "ï»¿FieldDefaultValue.";
	String   CIBPDF_PROP_UTF8_FIELDDIMENSIONS                        = "ï»¿FieldDimensions.";
	String   CIBPDF_PROP_UTF8_FIELDFLAGS                             = "ï»¿FieldFlags.";
	String   CIBPDF_PROP_UTF8_FIELDFONT                              = "ï»¿FieldFont.";
	/**
	 * FieldNames is the only key in this group without a trailing dot. Every other one,
	 * PageFieldNames included, ends with a dot, and that dot is part of the stored string.
	 */
	String   CIBPDF_PROP_UTF8_FIELDNAMES                             = "ï»¿FieldNames";
	String   CIBPDF_PROP_UTF8_FIELDOPTIONS                           = "ï»¿FieldOptions.";
	String   CIBPDF_PROP_UTF8_FIELDORDER                             = "ï»¿FieldOrder.";
	String   CIBPDF_PROP_UTF8_FIELDSTATES                            = "ï»¿FieldStates.";
	String   CIBPDF_PROP_UTF8_FIELDTYPE                              = "ï»¿FieldType.";
	String   CIBPDF_PROP_UTF8_FIELDVALUE                             = "ï»¿FieldValue.";
	String   CIBPDF_PROP_UTF8_PAGEFIELDNAMES                         = "ï»¿PageFieldNames.";
	String   CIBPDF_PROP_UseJbig2Compression                         = "UseJbig2Compression";
	String   CIBPDF_PROP_WRITETOUNICODEOBJECT                        = "WriteToUnicodeObject";
	String   CIBPDF_PROP_WRITE_METAFILE_IMAGE                        = "WriteMetafileImage";
	String   CIBPDF_PROP_XFDF_IGNORE_PAGE_ROTATION                   = "XfdfIgnorePageRotation";
	String   CIBPDF_PROP_ZUGFERD_DESCRIPTION                         = "ZUGFeRDXmlDescription";
	String   CIBPDF_PROP_ZUGFERD_DOCHECK                             = "ZUGFeRDXmlDoCheck";
	String   CIBPDF_PROP_ZUGFERD_SCHEMA                              = "ZUGFeRDXmlSchema";
	/**
	 * ZUGFeRDXml is also the start of ZUGFeRDXmlData and of the other ZUGFeRD keys. Any comparison
	 * by prefix rather than by the whole string would match all five of them, and SignPdf likewise
	 * matches its two dotted keys.
	 */
	String   CIBPDF_PROP_ZUGFERD_XML                                 = "ZUGFeRDXml";
	String   CIBPDF_PROP_ZUGFERD_XML_DATA                            = "ZUGFeRDXmlData";
	/**
	 * This is the only key here with the CIBPNG_ prefix, and its value has no dot-separated parts.
	 */
	String   CIBPNG_PROP_COMPRESSLEVEL                               = "PngCompressLevel";


/* Error codes */

	int          CIBPRT_ERROR_ACCESSINPUTFILE                                     = 15;
	/**
	 * The error codes are sorted by name, not by value. The values leave gaps and include
	 * negatives and a few far above the rest, so check a new code against every value in the list,
	 * not just its neighbours in the file.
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
	/**
	 * This shares the value 10 with NOMEMORY, so a returned 10 matches both names. A switch cannot
	 * list both as case labels, because Java rejects duplicate case labels at compile time.
	 */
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
	/**
	 * BASE at 150 and RESERVED at 180 bound a span in which no other constant here takes a value.
	 * The next listed code above it is 181, and the one below is 149.
	 */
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
	/**
	 * This is 115, while NO_DOCUMENT_LOADED further down is 119. The two names differ only by
	 * underscores, so pick the one whose number the caller expects.
	 */
	int          CIBPRT_ERROR_NODOCUMENTLOADED                                    = 115;
	int          CIBPRT_ERROR_NOHAB                                               = 41;
	int          CIBPRT_ERROR_NOINCLUDEFILE                                       = 12;
	int          CIBPRT_ERROR_NOINPUTFILE                                         = 9;
	int          CIBPRT_ERROR_NOLICENSE                                           = 122;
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
	/**
	 * The two RESOURCE entries are 10000 and 0. Zero is used by no other constant in this list,
	 * and 10000 lies above every error code here, the largest of which is USERBREAK2 at 1000.
	 */
	int          CIBPRT_ERROR_RESOURCE_ENGLISH                                    = 10000;
	int          CIBPRT_ERROR_RESOURCE_GERMAN                                     = 0;
	int          CIBPRT_ERROR_RTFCOLUMN                                           = 53;
	int          CIBPRT_ERROR_RTFTABLE                                            = 84;
	int          CIBPRT_ERROR_RTLFONT_MISSING_NATIONAL_DIGITS                     = 252;
	int          CIBPRT_ERROR_RTLFONT_MISSING_WORKSPACE                           = 251;
	int          CIBPRT_ERROR_SETUPPRINTDLG_NOT_AVAILABLE                         = 187;
	int          CIBPRT_ERROR_SHAPE_IN_SHAPE                                      = 193;
	int          CIBPRT_ERROR_SHAREWARE                                           = 108;
	/**
	 * The SIG entries fill 129 to 143 with no gap, and SOCKETERROR sits at 128 just below them.
	 * Any new code in that range would collide with one of them.
	 */
	int          CIBPRT_ERROR_SIGBUS                                              = 138;
	int          CIBPRT_ERROR_SIGCLK                                              = 142;
	int          CIBPRT_ERROR_SIGEMT                                              = 135;
	int          CIBPRT_ERROR_SIGFPT                                              = 136;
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
	 * This is negative, like USERBREAK at -1. A check that treats only positive values as errors
	 * passes both of them through.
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
	/**
	 * USERBREAK is -1 and USERBREAK2 is 1000. They are distinct values, so a test for one never
	 * matches the other.
	 */
	int          CIBPRT_ERROR_USERBREAK                                           = -1;
	int          CIBPRT_ERROR_USERBREAK2                                          = 1000;
	int          CIBPRT_ERROR_WINDOWSERROR                                        = 27;
	int          CIBPRT_ERROR_WININETMISSING                                      = 117;
	int          CIBPRT_ERROR_WRONGGRAFIKDATA                                     = 68;
}
