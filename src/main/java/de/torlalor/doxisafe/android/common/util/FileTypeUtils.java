/*
 * Classifies files by MIME type and extension, and parses and matches MIME type lists taken from
 * intents. getMimeType finds a type through a chain of lookups: the extension in MimeTypeMap, then
 * the ContentResolver, then a sniff of the file's first 64 bytes, with a final fallback for the
 * iwb extension. Most isXxxFile checks load a MIME type array and an extension array from app
 * resources and pass them to isFileSupported, which combines a content-based MIME check with an
 * extension check. These checks need ContextProvidingApplication.context() to return a usable
 * context whenever they run. The intent helpers split a comma-separated type string and match
 * types against lists that may contain '*' wildcards.
 */
package de.torlalor.doxisafe.android.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Every member is static, so callers use it through the class name.
 */
public abstract class FileTypeUtils
{
    public static final String LOG_TAG = "de.torlalor.doxisafe.android.common.util.FileTypeUtils";

    /**
     * Each constant includes the leading dot, unlike the dotless extensions returned by
     * getFileExtensionFromUrl.
     */
    public static class Extensions
    {
        public static final String JPEG = ".jpg";
        public static final String PNG = ".png";
        public static final String PDF = ".pdf";
        public static final String TIFF = ".tif";
        public static final String TXT = ".txt";
        public static final String XML = ".xml";
        public static final String ZIP = ".zip";
    }


    /**
     * returns the MIME-type when having a file.
     * 
     * @param file
     *            the file.
     * @return the MIME-type as {@link java.lang.String} or <code>null</code>.
     */
    public static String getMimeType(File file)
    {
        // Stays null for a null or nonexistent file, so callers get null rather than an exception.
        String result = null;
        if (file != null && file.exists()) 
        {
            // Uses only the path's extension, without opening the file.
            String mimeType = FileTypeUtils.getMimeTypeFromExtension(file.getPath());
            if (mimeType == null)
            {
                Uri fileUri = Uri.fromFile(file);
                ContentResolver contentResolver = ContextProvidingApplication.context().getContentResolver();
                mimeType = contentResolver.getType(fileUri);
            }
            if (mimeType == null)
            {
                try
                {
                    InputStream normalInputStream = null;
                    try
                    {
                        // BufferedInputStream supplies the mark support that
                        // guessContentTypeFromStream requires; a stream without it would make that
                        // method return null.
                        normalInputStream = new BufferedInputStream(new FileInputStream(file));
                        mimeType = FileTypeUtils.guessContentTypeFromStream(normalInputStream);
                    }
                    catch (Throwable exception)
                    {
                        // Closes the stream on any failure and rethrows. An IOException from
                        // opening, reading or closing is caught below and turns the whole result
                        // into null.
                        if (normalInputStream != null)
                        {
                            normalInputStream.close();
                        }
                        throw exception;
                    }
                    
                    // Reached only on success, so normalInputStream is non-null here because its
                    // constructor completed.
                    normalInputStream.close();
                }
                catch (IOException ioException)
                {
                    // Returns at once, so an I/O failure also skips the iwb fallback below, even
                    // for a .iwb file.
                    return null;
                }
            }
            // Fall back to checking via IWB
            if (mimeType == null || mimeType.equals("application/xml"))
            {
                String iwbMimeType = checkIwbExtension(file);
                if (iwbMimeType != null)
                {
                    mimeType = iwbMimeType;
                }
            }
            result = mimeType;
        }
        return result;
    }

    /**
     * Checks if the file extension is IWB and returns a proper mime type in that case.
     * 
     * @param file the file to check.
     * @return a proper mime type or null
     */
    private static String checkIwbExtension(File file)
    {
        String result = null;
        // The comparison is case-sensitive: 'report.iwb' matches, while 'report.IWB' yields 'IWB'
        // and does not.
        String extension = getFileExtensionFromUrl(file.getPath());
        if (extension.equals("iwb") == true)
        {
            result = "application/x-iwb";
        }
        return result;
    }

    /**
     * determines the mime type from an input stream.
     * 
     * @param normalInputStream
     *            the stream to examine.
     * @return the mime type.
     * @throws IOException
     */
    private static String guessContentTypeFromStream(InputStream normalInputStream)
            throws IOException
    {
        // Mark and reset let the same bytes be examined twice: once here and again by
        // URLConnection.guessContentTypeFromStream below.
        if (!normalInputStream.markSupported())
        {
            return null;
        }
        normalInputStream.mark(64);
        byte[] header = new byte[64];
        // A single read may return fewer than 64 bytes, so result holds the count actually read.
        // reset then rewinds the stream to its start.
        int result = normalInputStream.read(header);
        normalInputStream.reset();
        if (result == -1)
                return null;

        String type = null;
        // readable is the number of bytes to decode; unicode_bytes is the length of a detected
        // byte order mark, which is skipped during decoding.
        int readable = result;
        int unicode_bytes = 0;

        if (result >= 2)
        {
            // Byte order marks are tested shortest first, and later matches overwrite earlier
            // ones. The UTF-32LE mark begins with the UTF-16LE mark, so a header starting FF FE 00
            // 00 is first taken as UTF-16LE and then reclassified as UTF-32LE.
            if (header[0] == (byte) 0xFF && header[1] == (byte) 0xFE)
            {
                type = "UTF-16LE";
                // Trims readable to an even count so no half code unit is decoded; for example, 63
                // bytes read becomes 62.
                readable -= (readable & 1);
                unicode_bytes = 2;
            }
            
            if (header[0] == (byte) 0xFE && header[1] == (byte) 0xFF)
            {
                type = "UTF-16BE";
                readable -= (readable & 1);
                unicode_bytes = 2;
            }
            
            if (result >= 3)
            {
                if (header[0] == (byte) 0xEF && header[1] == (byte) 0xBB && header[2] == (byte) 0xBF)
                {
                    // UTF-8 has no code unit width to align to, so readable is not trimmed; only
                    // the three mark bytes are skipped.
                    unicode_bytes = 3;
                    type = "UTF-8";
                }
                
                if (result >= 4)
                {
                    if (header[0] == (byte) 0x00 && header[1] == (byte) 0x00 && header[2] == (byte) 0xFE && header[3] == (byte) 0xFF)
                    {
                        type = "UTF-32BE";
                        // Drops readable & 3 bytes to reach a multiple of four. For example, 63
                        // becomes 60, and 62 (already trimmed for UTF-16LE) also becomes 60.
                        readable -= (readable & 3);
                        unicode_bytes = 4;
                    }
                    
                    if (header[0] == (byte) 0xFF && header[1] == (byte) 0xFE && header[2] == (byte) 0x00 && header[3] == (byte) 0x00)
                    {
                        type = "UTF-32LE";
                        readable -= (readable & 3);
                        unicode_bytes = 4;
                    }
                }
            }
        }

        if (type == null)
        {
            // Without a byte order mark, the header is decoded as US-ASCII.
            type = "US-ASCII";
        }
        // Decodes from just after the mark. For example, 40 bytes with a UTF-8 mark decode bytes 3
        // to 39, giving offset 3 and length 37.
        String headerString = new String(header, unicode_bytes, readable - unicode_bytes, type);
        // A %PDF signature is recognized here in any of the detected encodings. Everything else is
        // left to URLConnection, which reads the stream again from the reset position.
        if (headerString.startsWith("%PDF"))
        {
            type = "application/pdf";
        }
        else
        {
            type = URLConnection.guessContentTypeFromStream(normalInputStream);
        }

        return type;
    }

    /**
     * Returns the mime type registered for the extension of the given file name.
     * 
     * @param urlOrFileName the file name.
     * @return returns the mime type
     */
    public static String getMimeTypeFromExtension(String urlOrFileName)
    {
        String type = null;

        // The extension arrives without its dot and is lowercased with the default locale before
        // lookup, so 'SCAN.PDF' is looked up as 'pdf'.
        String extension = FileTypeUtils.getFileExtensionFromUrl(urlOrFileName);
        if (extension != null)
        {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension.toLowerCase(Locale.getDefault()));
        }
        return type;
    }
    
    /**
     * Reverse lookup through MimeTypeMap. trimToNull turns an empty or blank result into null, so
     * callers only need to check for null.
     */
    public static String getExtensionFromMimeType(String mimeType)
    {
    	String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    	return StringUtils.trimToNull(extension);
    }
    
    

    /**
     * Gets the file extension from URL.
     * 
     * @param url the string representing the file name
     * @return the extension
     */
    public static String getFileExtensionFromUrl(String url)
    {
        // url must not be null. Only the text from the last dot onward is passed to MimeTypeMap,
        // so '/docs/Scan 01.pdf' passes '.pdf' and yields 'pdf'. A string with no dot yields an
        // empty string.
        if (url.lastIndexOf('.') > -1)
        {
            return MimeTypeMap.getFileExtensionFromUrl(url.substring(url.lastIndexOf('.')));
        }
        return "";
    }
    
    /**
     * A null or empty path gives null; any other path is wrapped in a File and resolved by
     * getMimeType(File).
     */
    public static String getMimeType(String path)
    {
        String mimeType = null;
        if (path != null && !path.isEmpty())
        {
            File file = new File(path);
            mimeType = getMimeType(file);            
        }
        return mimeType;
    }
    
    /**
     * Directories are rejected outright. For an existing file, both checks must pass: the resolved
     * MIME type must be in mimeTypeArray and the extension in fileExtensionArray. A path that does
     * not exist is judged by its extension alone, because its content cannot be read.
     */
    protected static boolean isFileSupported(File file, final String[] mimeTypeArray, final String[] fileExtensionArray)
    {
        if (file == null)
        {
            return false;
        }
        
        final String path = file.getPath();
        boolean result = false;
        if (!path.isEmpty())
        {
            File physicalFile = new File(path);
            if (physicalFile.isDirectory())
            {
                result = false;
            }
            else
            {
                result = FileTypeUtils.isFileMimeTypeSupported(file, mimeTypeArray);
                // result is overwritten here. An existing file gets the extension result only if
                // its MIME check passed, and a missing file gets the extension result alone. An
                // existing file whose MIME check failed keeps false, for example a listed MIME
                // type with an unlisted extension.
                if (result == true || file.exists() == false)
                {
                    result = FileTypeUtils.isFileExtensionSupported(file, fileExtensionArray);
                }
            }
        }
        return result;
    }
    
    /**
     * The MIME comparison ignores case. An unresolved (null) type never matches, because
     * equalsIgnoreCase(null) is false. getMimeType may open and read the file, so this check can
     * cost I/O.
     */
    protected static boolean isFileMimeTypeSupported(File file, final String[] mimeTypeArray)
    {
        boolean result = false;
        if (!file.getPath().isEmpty())
        {
            final String mimeType = FileTypeUtils.getMimeType(file);
            for (String supportedMimeType : mimeTypeArray)
            {
                if (supportedMimeType.equalsIgnoreCase(mimeType))
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Compares the dotless extension case-insensitively, so array entries must be written without
     * a leading dot to match. The file does not need to exist.
     */
    protected static boolean isFileExtensionSupported(File file, final String[] fileExtensionArray)
    {
        boolean result = false;
        String path = file.getPath();
        if (!path.isEmpty())
        {
            String extension = FileTypeUtils.getFileExtensionFromUrl(path);
            if (extension != null)
            {
                for (String supportedFileExtension : fileExtensionArray)
                {
                    if (supportedFileExtension.equalsIgnoreCase(extension))
                    {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }
    
    public static boolean isJpegFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        // Resource arrays are loaded on every call. The FileTypes array goes in as the MIME list
        // and the FileTypeExtensions array as the extension list, matching isFileSupported's
        // parameter order.
        final Context context = ContextProvidingApplication.context();
        final String[] jpegFileExtensionArray = context.getResources().getStringArray(R.array.jpegFileTypeExtensions);
        final String[] jpegFileTypeArray = context.getResources().getStringArray(R.array.jpegFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, jpegFileTypeArray, jpegFileExtensionArray);
        return result;
    }
    
    public static boolean isPngFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] pngFileExtensionArray = context.getResources().getStringArray(R.array.pngFileTypeExtensions);
        final String[] pngFileTypeArray = context.getResources().getStringArray(R.array.pngFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, pngFileTypeArray, pngFileExtensionArray);
        return result;
    }
    
    public static boolean isWebpFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.webpFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.webpFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;
    }
    
    public static boolean isGifFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] gifFileExtensionArray = context.getResources().getStringArray(R.array.gifFileTypeExtensions);
        final String[] gifFileTypeArray = context.getResources().getStringArray(R.array.gifFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, gifFileTypeArray, gifFileExtensionArray);
        return result;
    }
    
    public static boolean isTiffFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] pdfFileExtensionArray = context.getResources().getStringArray(R.array.tifFileTypeExtensions);
        final String[] pdfFileTypeArray = context.getResources().getStringArray(R.array.tifFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, pdfFileTypeArray, pdfFileExtensionArray);
        return result;
    }
    
    public static boolean isPdfFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] pdfFileExtensionArray = context.getResources().getStringArray(R.array.pdfFileTypeExtensions);
        final String[] pdfFileTypeArray = context.getResources().getStringArray(R.array.pdfFileTypes);
        
        // The extra MIME-only check lets an existing file count as a PDF when its resolved type is
        // listed, even if its extension is not. One example is a file with no extension whose type
        // is found only by the %PDF header sniff. For a missing file getMimeType returns null, so
        // this check adds nothing there.
        boolean result = FileTypeUtils.isFileSupported(file, pdfFileTypeArray, pdfFileExtensionArray) || FileTypeUtils.isFileMimeTypeSupported(file, pdfFileTypeArray);
        return result;
    }
    
    public static boolean isRtfFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] rtfFileExtensionArray = context.getResources().getStringArray(R.array.rtfFileTypeExtensions);
        final String[] rtfFileTypeArray = context.getResources().getStringArray(R.array.rtfFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, rtfFileTypeArray, rtfFileExtensionArray);
        return result;
    }
    
    public static boolean isDocFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] docFileExtensionArray = context.getResources().getStringArray(R.array.docFileTypeExtensions);
        final String[] docFileTypeArray = context.getResources().getStringArray(R.array.docFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, docFileTypeArray, docFileExtensionArray);
        return result;
    }
    
    public static boolean isDocxFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] docxFileExtensionArray = context.getResources().getStringArray(R.array.docxFileTypeExtensions);
        final String[] docxFileTypeArray = context.getResources().getStringArray(R.array.docxFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, docxFileTypeArray, docxFileExtensionArray);
        return result;
    }
    
    public static boolean isXlsFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] xlsFileExtensionArray = context.getResources().getStringArray(R.array.xlsFileTypeExtensions);
        final String[] xlsFileTypeArray = context.getResources().getStringArray(R.array.xlsFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, xlsFileTypeArray, xlsFileExtensionArray);
        return result;
    }
    
    public static boolean isXlsxFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] xlsxFileExtensionArray = context.getResources().getStringArray(R.array.xlsxFileTypeExtensions);
        final String[] xlsxFileTypeArray = context.getResources().getStringArray(R.array.xlsxFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, xlsxFileTypeArray, xlsxFileExtensionArray);
        return result;
    }

    public static boolean isPptFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] pptFileExtensionArray = context.getResources().getStringArray(R.array.pptFileTypeExtensions);
        final String[] pptFileTypeArray = context.getResources().getStringArray(R.array.pptFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, pptFileTypeArray, pptFileExtensionArray);
        return result;
    }
    
    public static boolean isPptxFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] pptxFileExtensionArray = context.getResources().getStringArray(R.array.pptxFileTypeExtensions);
        final String[] pptxFileTypeArray = context.getResources().getStringArray(R.array.pptxFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, pptxFileTypeArray, pptxFileExtensionArray);
        return result;
    }
    
    public static boolean isOdtOrFodtFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fodtFileExtensionArray = context.getResources().getStringArray(R.array.odtFodtFileTypeExtensions);
        final String[] fodtFileTypeArray = context.getResources().getStringArray(R.array.odtFodtFileTypes);

        boolean result = FileTypeUtils.isFileSupported(file, fodtFileTypeArray, fodtFileExtensionArray);
        return result;
    }

    public static boolean isOdpOrFodpFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fodpFileExtensionArray = context.getResources().getStringArray(R.array.odpFodpFileTypeExtensions);

        // Checks the extension only, unlike most sibling checks, so neither the file's existence
        // nor its content is consulted and no MIME array is loaded.
        boolean result = FileTypeUtils.isFileExtensionSupported(file, fodpFileExtensionArray);
        return result;
    }

    public static boolean isOdsOrFodsFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fodsFileExtensionArray = context.getResources().getStringArray(R.array.odsFodsFileTypeExtensions);
        final String[] fodsFileTypeArray = context.getResources().getStringArray(R.array.odsFodsFileTypes);

        boolean result = FileTypeUtils.isFileSupported(file, fodsFileTypeArray, fodsFileExtensionArray);
        return result;
    }

    public static boolean isOdgOrFodgFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fodgFileExtensionArray = context.getResources().getStringArray(R.array.odgFodgFileTypeExtensions);
        final String[] fodgFileTypeArray = context.getResources().getStringArray(R.array.odgFodgFileTypes);

        boolean result = FileTypeUtils.isFileSupported(file, fodgFileTypeArray, fodgFileExtensionArray);
        return result;
    }

    public static boolean isTxtFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.txtFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.txtFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;        
    }
    
    public static boolean isCsvFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.csvFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.csvFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;        
    }
    
    public static boolean isHtmlFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.htmlFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.htmlFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;        
    }
    
    public static boolean isImageFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        // Accepts any format in the accepted-image arrays; canBeEmbeddedIntoPdf narrows this set
        // further.
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.acceptedImageFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.acceptedImageFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;
    }
    
    public static boolean canBeEmbeddedIntoPdf(File file)
    {
        boolean result = false;
        // An accepted image qualifies unless it is also GIF or WebP; a null file fails at
        // isImageFile. Each nested check reloads resources and may read the file again.
        if (isImageFile(file) == true)
        {
            result = isGifFile(file) == false && isWebpFile(file) == false;
        }
        return result;
    }
    
    public static boolean isOfficeFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.acceptedOfficeFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.acceptedOfficeFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;
    }
    
    public static boolean isOtherFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.acceptedOtherFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.acceptedOtherFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;
    }
    
    public static boolean isZipFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.zipFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.zipFileTypes);
        
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;
    }

    public static boolean isIwbFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] fileExtensionArray = context.getResources().getStringArray(R.array.iwbFileTypeExtensions);
        final String[] mimeTypeArray = context.getResources().getStringArray(R.array.iwbFileTypes);
        
        // The MIME side relies on getMimeType, whose iwb fallback yields application/x-iwb for a
        // .iwb file that had no other type or an XML type.
        boolean result = FileTypeUtils.isFileSupported(file, mimeTypeArray, fileExtensionArray);
        return result;
    }
    
    public static boolean isCwpFile(File file)
    {
        if (file == null)
        {
            return false;
        }
        final Context context = ContextProvidingApplication.context();
        final String[] cwpFileExtensionArray = context.getResources().getStringArray(R.array.cwpFileTypeExtensions);
        
        // Extension-only, like isOdpOrFodpFile.
        boolean result = FileTypeUtils.isFileExtensionSupported(file, cwpFileExtensionArray);
        return result; 
    }
    
    public static String[] parseMIMETypes(Intent intent)
    {
        String[] parsedMIMETypes = null;
        if (intent != null)
        {
            boolean spaceCharactersRemoved = false, verifiedItems = false;
            
            String mimeType = intent.getType();
            if (mimeType != null)
            {
                verifiedItems = true;
                
                mimeType = mimeType.replaceAll(" +", "");
                spaceCharactersRemoved = true;
            }
            
            if (spaceCharactersRemoved == true)
            {
                String[] splitedStrings = mimeType.split(",");
                parsedMIMETypes = splitedStrings;
                
                if (verifiedItems == true)
                {
                    for (String verificationObject : parsedMIMETypes)
                    {
                        if (verificationObject != null)
                        {
                            verifiedItems = true;
                            
                            verificationObject.trim();
                        }
                        else
                        {
                            verifiedItems = false;
                            break;
                        }
                    }
                }
            }
        }
        
        return parsedMIMETypes;
    }
    
    public static String getTypeWithoutLastComponent(String type)
    {
        String subtypeWithoutLastComponent = null;

        if (type != null)
        {
            int endIndex = type.lastIndexOf("/");
            subtypeWithoutLastComponent = type.substring(0, endIndex);
        }
        return subtypeWithoutLastComponent;
    }
    
    public static boolean hasAsterisk(String mimeType)
    {
        boolean result = false;
        if (mimeType != null)
        {
            String[] mimeTypeComponent = mimeType.split("/");
            if (mimeTypeComponent.length > 0)
            {
                result = "*".equals(mimeTypeComponent[mimeTypeComponent.length - 1]);
            }
        }
        return result;
    }
    
    public static boolean isMimeTypeSupported(String mimeType, String[] supportedMIMETypes)
    {
        boolean result = false;
        if (mimeType != null)
        {
            for (String equivalentMimeType : supportedMIMETypes)
            {
                if (hasAsterisk(equivalentMimeType) == false && mimeType.compareTo(equivalentMimeType) == 0)
                {
                    result = true;
                    break;
                }
                else if (hasAsterisk(equivalentMimeType) == true && ("*".equals(getTypeWithoutLastComponent(equivalentMimeType)) || getTypeWithoutLastComponent(equivalentMimeType).equals(getTypeWithoutLastComponent(mimeType))))
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    
    public static boolean isMultiPageFile(File file)
    {
        // Only PDF and TIFF count as multi-page. Each check loads its resource arrays and may read
        // the file.
        return isPdfFile(file) || isTiffFile(file);
    }

}
