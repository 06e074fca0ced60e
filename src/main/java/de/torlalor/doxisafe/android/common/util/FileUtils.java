package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

/**
 * Provides functionality for File I/O.
 *
 */
public abstract class FileUtils {

    /**
     * The separator supplemented between file name and suffix.
     */
    public static final String SUFFIX_SEPARATOR = "_";

    /**
     * The dot character.
     */
    public static final String DOT = ".";

    /**
     * The logger tag.
     */
    public static final String LOG_TAG = FileUtils.class.getCanonicalName();

    /**
     * The set of characters that are not allowed in a file name.
     */
    public static final String BLOCK_CHARACTER_SET = "<>|:?\"*/\\";

    /**
     * Gets whether or not a string contains a set of reserved characters.
     *
     * @param string
     *            the string that should be checked.
     * @param reservedCharacters
     *            the set of characters that is reserved.
     * @return {@code true} if the string contains any of the reserved characters, {@code false} otherwise.
     */
    public static boolean isStringContainReservedCharacters(@NonNull final String string,
            @NonNull final String reservedCharacters) {
        // An empty string returns false. Each UTF-16 code unit is checked on its own as a
        // one-character string.
        for (int i = 0; i < string.length(); ++i) {
            final String character = "" + string.charAt(i);
            if (reservedCharacters.contains(character)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Extends the provided filename with the provided extension if its current extension differs from it.
     *
     * @param filename
     *            The file name of the file that should be extended
     * @param extension
     *            The missing extension
     * @return extended filename, or the unchanged filename if any argument is null
     */
    @Nullable
    public static String extendFilenameIfMissing(@Nullable final String filename,
            @Nullable final String extension) {
        if (filename == null || extension == null) {
            return filename;
        }

        // The leading dot is dropped here so ".pdf" and "pdf" behave alike, because the dot is
        // added back when appending.
        String myExtension = extension;
        if (myExtension.startsWith(DOT)) {
            // remove the dot character since filename will contain it
            myExtension = myExtension.substring(1);
        }

        // FilenameUtils.getExtension yields "" when there is none. The comparison ignores case, so
        // "scan.PDF" with ".pdf" stays unchanged, while "scan" becomes "scan.pdf".
        final String existingExtension = FilenameUtils.getExtension(filename);
        if (existingExtension.equalsIgnoreCase(myExtension)) {
            return filename;
        } else {
            // The extension is appended, never replaced, and always lowercased: "scan.jpg" with
            // "PDF" gives "scan.jpg.pdf".
            return filename + DOT + myExtension.toLowerCase();
        }
    }

    /**
     * Converts the underlying input stream to a string.
     *
     * @return The content of the file as a string.
     * @throws IOException Thrown if an IOException occurs.
     */
    public static String getTextFileContent(@NonNull final AssetManager assetManager,
            @NonNull final String filePath) throws IOException {
        try (InputStream in = assetManager.open(filePath)) {
            // The asset bytes are decoded as UTF-8 whatever the file holds.
            return IOUtils.toString(in, "UTF-8");
        }
    }

    /**
     * Lists files in a directory of assets.
     *
     * @param assetManager  Asset manager to be used.
     * @param directoryPath Relative path of the directory.
     * @return The list of filenames.
     * @throws IOException Thrown if an IOException occurs.
     */
    public static String[] listFiles(@NonNull final AssetManager assetManager,
            @NonNull final String directoryPath) throws IOException {
        return assetManager.list(directoryPath);
    }

    /**
     * Export a bitmap as jpeg image.
     *
     * @param quality the jpeg quality: [0;100]
     * @return the resulting jpg image file
     * @throws IOException
     *             if the writing was ineffective
     * @throws UnsupportedOperationException
     *             if the quality has a wrong value
     */
    public static File saveBitmapToFile(@NonNull final Bitmap bitmap, int quality) throws IOException {
        // Accepted range is 0 to 100 inclusive, the same range Bitmap.compress takes.
        if (quality < 0 || quality > 100) {
            throw new UnsupportedOperationException("Quality has wrong value=" + quality);
        }

        String path = DirectoryUtils.createDocumentsDirectory().getAbsolutePath();
        // The file name is the current time in milliseconds plus ".jpg". The result of
        // createNewFile is not checked, so an existing file with that name is overwritten below.
        path += "/" + System.currentTimeMillis() + ".jpg";
        File f = new File(path);
        f.createNewFile();

        // The whole JPEG is compressed into memory first and then written to disk in a single
        // call.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            fos.write(stream.toByteArray());
            fos.close();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }

        return f;
    }

    /**
     * Copies the stream to a new file in the cache directory in 1 KB chunks. Both streams are
     * closed even on failure, including the caller's input stream.
     */
    @NonNull
    public static File inputStreamToTempFile(@NonNull final InputStream inputStream, @NonNull final String filename)
            throws AndroidCheckedException, IOException {
        File tempFile = createTempFile(filename);
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(tempFile);
            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            inputStream.close();
        }

        return tempFile;
    }

    @NonNull
    public static File createTempFile(@NonNull final String filename) throws AndroidCheckedException, IOException {
        final String cacheDirectory = DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context());
        final String fileName = FilenameUtils.getName(filename);

        // getName returns null only for a null argument.
        if (fileName == null) {
            throw new AndroidCheckedException("Cannot create temp file, the supplied name equals null");
        }

        // The full name, extension included, becomes the prefix: "scan.pdf" gives
        // "scan.pdf<random>.pdf". File.createTempFile throws IllegalArgumentException for prefixes
        // shorter than 3 characters.
        return File.createTempFile(FilenameUtils.getName(filename), DOT + FilenameUtils.getExtension(filename),
                new File(cacheDirectory));
    }

    /**
     * Rename a file. Renaming is done if the file name is not yet in use and the directory is writable.
     *
     * @param file
     *            the File that needs to be renamed.
     * @param newFileName
     *            the new file name without extension
     * @return the renamed file
     * @throws AndroidCheckedException
     *            when renaming was not possible
     */
    @NonNull
    public static File renameFile(@NonNull final Context context, @NonNull final File file,
            @NonNull final String newFileName) throws AndroidCheckedException {
        // Valid new file name submitted
        File newFile = new File(file.getParent(), newFileName + "." + FilenameUtils.getExtension(file.getName()));
        // The new name keeps the old extension: renaming "a.pdf" to "b" yields "b.pdf". The checks
        // run in order: name collision, then directory write access, then the actual rename.
        int resourceId;
        if (newFile.exists()) {
            resourceId = R.string.rename_file_name_already_in_use;
            throw new AndroidCheckedException(resourceId);
        } else {
            if (!new File(newFile.getParent()).canWrite()) {
                resourceId = R.string.rename_insufficient_rights;
                throw new AndroidCheckedException(resourceId);
            }

            // Content resolver updates happen only after a successful rename. Their outcome is
            // only logged, so the rename stands even if the resolver entries are not updated.
            if (file.renameTo(newFile)) {
                // Remove old entry from content resolver
                Uri uri = ContentProviderUtils.getUriFromContentResolver(context, file.getAbsolutePath());

                boolean deleted = false;

                if (uri != null) {
                    deleted = context.getContentResolver().delete(uri, null, null) > 0;
                    if (deleted) {
                        Log.d(LOG_TAG, "Content resolver entry deleted for " + file.getName());
                    }
                }

                // Add new entry to content resolver
                uri = ContentProviderUtils.addToContentResolver(context, newFile);
                if (uri != null && ContentProviderUtils.updateContentResolver(context, uri)) {
                    Log.d(LOG_TAG, "Content resolver entry added and updated for " + newFile.getName());
                }
            } else {
                throw new AndroidCheckedException("File cannot be renamed.");
            }
        }
        return newFile;
    }

    /**
     * Copies a file to a directory with original timestamp preservation. Creates destination directory if needed.
     *
     * @param source
     *            An existing file to copy from
     * @param destinationDir
     *            An existing directory to copy to
     */
    public static void copyToDirectory(@NonNull final File source, @NonNull final File destinationDir) {
        try {
            // IO errors are logged and swallowed, so the caller cannot tell whether the copy
            // happened.
            org.apache.commons.io.FileUtils.copyFileToDirectory(source, destinationDir);
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Copies a file to the destination file with original timestamp preservation. Creates destination directory if
     * needed.
     *
     * @param source
     *            An existing file to copy from
     * @param destinationFile
     *            The destination file
     */
    public static void copyToFile(@NonNull final File source, @NonNull final File destinationFile) {
        try {
            // Any exception, not only IOException, is logged and swallowed.
            org.apache.commons.io.FileUtils.copyFile(source, destinationFile);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Unzips the specified zip file into the given target directory. The output names are passed through
     * {@link SmartNamingSolutionUtils#apply(File)}.
     *
     * @param zipFile
     *            The file that is a zip archive
     * @param targetDir
     *            The (extracted zip content) target directory
     * @throws IOException
     */
    public static void unzip(@NonNull final File zipFile, @NonNull final File targetDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            byte[] data = new byte[512];
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                // The entry name may contain "..", so the resolved path is checked against
                // targetDir before anything is written.
                File outputFile = new File(targetDir, zipEntry.getName());
                outputFile = SmartNamingSolutionUtils.apply(outputFile);
                // The check runs on the renamed file, so it guards the path actually written. An
                // offending entry aborts the whole extraction, and entries already extracted stay
                // on disk.
                if (!isInsideDirectory(outputFile, targetDir)) {
                    throw new IOException("Zip entry is outside of the target directory: " + zipEntry.getName());
                }

                File mkdirFile;
                // File entries can appear before their directory entry, or without one, so the
                // parent directory is created on demand.
                if (zipEntry.isDirectory()) {
                    mkdirFile = outputFile;
                } else {
                    mkdirFile = outputFile.getParentFile();
                }

                if (!mkdirFile.isDirectory() && !mkdirFile.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + mkdirFile.getAbsolutePath());
                }

                if (zipEntry.isDirectory()) {
                    continue;
                }

                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                try {
                    int count;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((count = zipInputStream.read(data)) != -1) {
                        fileOutputStream.write(data, 0, count);
                    }
                } finally {
                    fileOutputStream.close();
                }

                long time = zipEntry.getTime();
                // getTime returns -1 when the entry has no time, so only positive times are
                // applied.
                if (time > 0) {
                    outputFile.setLastModified(time);
                }
            }
        } finally {
            zipInputStream.close();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparison. The separator is appended
     * so that "/x/out2/f" does not count as inside "/x/out". The directory itself counts as
     * inside.
     */
    private static boolean isInsideDirectory(@NonNull final File file, @NonNull final File directory)
            throws IOException {
        final String directoryPath = directory.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        return filePath.equals(directoryPath) || filePath.startsWith(
                directoryPath.endsWith(File.separator) ? directoryPath : directoryPath + File.separator);
    }

    /**
     * Save a string value into a dedicated file within the internal cache directory.
     *
     * @param filename
     *            the name of the file
     * @param text
     *            the string that needs saving
     * @return the absolute path of the written file, or null if writing failed
     */
    @Nullable
    public static String save2txt(@NonNull final String filename, @NonNull final String text) {
        // An existing file with the same name is overwritten. FileWriter encodes with the platform
        // default charset.
        File file = new File(ContextProvidingApplication.context().getCacheDir(), filename);
        try (FileWriter fileWriter = new FileWriter(file)) {
            fileWriter.append(text);
            fileWriter.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            // A null return signals a write failure; the cause is only logged.
            return null;
        }
    }

    /**
     * Save a string value into a dedicated file within the internal storage directory.
     *
     * @param dirName
     *            the path to be used
     * @param filename
     *            the filename
     * @param text
     *            the string that needs saving
     * @return the file as returned by {@link SmartNamingSolutionUtils#applyToFile(File)}
     */
    @NonNull
    public static File save2txtFileInternalDirectory(@NonNull final String dirName, @NonNull final String filename,
            @NonNull final String text) {
        // ".txt" is always appended to the given file name. Write errors are only logged, and a
        // file is returned either way.
        File dir = DirectoryUtils.createDirectory(dirName);
        File file = new File(dir, filename + ".txt");
        File resultFile = SmartNamingSolutionUtils.applyToFile(file);
        try (FileWriter fileWriter = new FileWriter(resultFile)) {
            fileWriter.append(text);
            fileWriter.flush();
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
        return resultFile;
    }

    /**
     * Deletes files and directories recursively.
     *
     * @param fileOrDirectory the file or directory that should be deleted.
     */
    public static void deleteDirectory(@NonNull File fileOrDirectory) {
        // Children are deleted first, because File.delete fails on a non-empty directory. The
        // delete result is ignored, so failures go unnoticed.
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (File childFileOrDirectory : files) {
                deleteDirectory(childFileOrDirectory);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        fileOrDirectory.delete();
    }
}
