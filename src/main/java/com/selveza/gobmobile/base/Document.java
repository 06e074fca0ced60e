/*
 * Models one file known to the app: a serializable record of file metadata, its database row id,
 * thumbnail, encryption and processing state, and linked deposits. Instances are filled from a
 * File or through setters, saved through KanzleiApplication.dbh() with persist and update, and
 * removed with delete, which also deletes the file. The File object is rebuilt lazily from path
 * and filename after either changes, and the thumbnail is reloaded lazily from the database after
 * reloadThumbnail. Equality and hashing use only the row id, so any two documents still at id -1
 * are equal. Embedded PDF files are listed through PdfToolbox as JSON and parsed with Gson.
 */
package com.selveza.gobmobile.base;

import com.selveza.gobmobile.KanzleiApplication;
import com.google.gson.Gson;

import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class Document implements Serializable {
    private static final String LOG_TAG = Document.class.getSimpleName();

    private static final long serialVersionUID = 130710938534784233L;

    /**
     * -1 until setId assigns a row id; equals and hashCode depend only on this value.
     */
    private long _id = -1;
    private boolean isChecked = false;
    private ThumbnailProductionState thumbnailProductionState = ThumbnailProductionState.WAITING;
    private EncryptionState encryptionState = EncryptionState.UNDEFINED;
    /**
     * Temporary documents are never written to the database; persist returns -1 for them.
     */
    private boolean isTemporary = false;

    // Metadata
    private String filename;
    private String path;
    private String extension;
    private long size;
    private long date;
    private byte[] thumbnail;
    private String remotePath;
    private int fileId;
    private List<Deposit> deposits;
    private String mrcCompressionLevel;

    // File object is needed for convenient work with file system
    private File file;
    /**
     * Set by setFilename and setPath so the next getFile builds a new File from the current
     * values.
     */
    private boolean needToInitFile = false;

    // Thumbnail is loaded from database lazily, only when it is requested
    private boolean needToGetThumbnailFromDB = false;

    /**
     * Null is reported as DocumentState.NONE by getDocumentState.
     */
    private String documentState;

    public Document() {
    }

    /**
     * Copies fields through getters, so reading the source may build its File or reload its
     * thumbnail from the database. The thumbnail array is shared, not cloned, and deposits starts
     * as a new empty list.
     */
    public Document(Document document) {
        this.file = document.getFile();
        this._id = document.getId();
        this.filename = document.getFilename();
        this.path = document.getPath();
        this.extension = document.getExtension();
        this.size = document.getSize();
        this.date = document.getDate();
        this.thumbnail = document.getThumbnail();
        this.isChecked = document.isChecked();
        this.thumbnailProductionState = document.getThumbnailProductionState();
        this.encryptionState = document.getEncryptionState();
        this.remotePath = document.getRemotePath();
        this.fileId = document.getFileId();
        this.documentState = document.getDocumentState();
        this.deposits = new ArrayList<>();
        this.isTemporary = document.isTemporary();
        this.needToInitFile = document.needToInitFile;
        this.needToGetThumbnailFromDB = document.needToGetThumbnailFromDB;
        this.mrcCompressionLevel = document.mrcCompressionLevel;
    }

    public Document(File currentFile) {
        // The file must have a parent directory: getParentFile returns null for a bare name such
        // as new File("a.pdf"), and loadFromFile then throws NullPointerException.
        loadFromFile(currentFile);
        deposits = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "id=" + _id + " (" + this.filename + ")";
    }

    /**
     * Returns the id from the database handler, or -1 for a temporary document or a failed add.
     */
    public long persist(final boolean notifyObservers) {
        if (!isTemporary) {
            final long id = KanzleiApplication.dbh().add(this, notifyObservers);
            // Any negative result is collapsed to -1.
            if (id < 0) {
                return -1;
            }
            return id;
        }
        return -1;
    }

    public int update(final boolean notifyObservers) {
        return KanzleiApplication.dbh().update(this, notifyObservers);
    }

    public File getFile() {
        // For example, path "/sdcard/Docs" and filename "a.pdf" give /sdcard/Docs/a.pdf, and an
        // empty path gives the relative File("a.pdf"). Without a filename it only logs, leaving
        // the previous File in place and the flag set, so the next call tries again.
        if (needToInitFile) {
            if (filename != null && !filename.isEmpty()) {
                if (path == null || path.isEmpty()) {
                    file = new File(filename);
                    needToInitFile = false;
                } else {
                    file = new File(path, filename);
                    needToInitFile = false;
                }
            } else {
                Log.e(LOG_TAG, "Problematic: path = " + (path == null ? "null" : path) + " name = " + (filename == null ? "null" : filename));
            }
        }

        return file;
    }


    /**
     * Reloads every metadata field from the given file, then writes the document to the database.
     */
    public void setFile(File file, boolean notifyObservers) {
        loadFromFile(file);
        update(notifyObservers);
    }

    private void loadFromFile(File file) {
        this.file = file;
        this.filename = this.file.getName();
        this.path = this.file.getParentFile().getPath();
        this.extension = FilenameUtils.getExtension(this.file.getName());
        // length and lastModified return 0 when the file does not exist.
        this.size = this.file.length();
        this.date = this.file.lastModified();
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
        this.needToInitFile = true;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getId() {
        return _id;
    }

    public void setId(long _id) {
        this._id = _id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        this.needToInitFile = true;
    }

    public byte[] getThumbnail() {
        // Only setThumbnail clears the flag, so each call queries again until the thumbnail bytes
        // are set.
        if (needToGetThumbnailFromDB) {
            KanzleiApplication.dbh().reloadThumbnail(this);
        }
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.needToGetThumbnailFromDB = false;
        this.thumbnail = thumbnail;
    }

    public void setThumbnailProductionState(ThumbnailProductionState thumbnailProductionState) {
        this.thumbnailProductionState = thumbnailProductionState;
    }

    public ThumbnailProductionState getThumbnailProductionState() {
        return thumbnailProductionState;
    }

    public final List<Deposit> getDeposits() {
        // A null list gives a fresh empty list that is not stored, so items added to it are lost.
        if (deposits == null) {
            return new ArrayList<>();
        }
        return deposits;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public boolean isValid() {
        String filename = getFilename();
        long size = getSize();

        // Needs a non-empty name and a size above zero; a zero-byte file is not valid.
        if (filename != null && !filename.isEmpty() && size > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean existsInFileSystem() {
        // getFile can return null when no filename is set.
        File file = getFile();
        return file != null && file.exists();
    }

    public boolean isTemporary() {
        return isTemporary;
    }

    public void setTemporary(boolean temporary) {
        isTemporary = temporary;
    }

    public void reloadThumbnail() {
        needToGetThumbnailFromDB = true;
    }

    public EncryptionState getEncryptionState() {
        return encryptionState;
    }

    public void setEncryptionState(EncryptionState encryptionState) {
        this.encryptionState = encryptionState;
    }

    @Deprecated
    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(final String remotePath) {
        this.remotePath = remotePath;
    }

    public void setFileId(final int fileId) {
        this.fileId = fileId;
    }

    public int getFileId() {
        return fileId;
    }

    /**
     * Refreshes size and date from the file on disk, drops the thumbnail, sets its production
     * state to WAITING so it is produced again, and saves without notifying observers.
     */
    public void reset(File actualFile) {
        setSize(actualFile.length());
        setDate(actualFile.lastModified());
        setThumbnail(null);
        setThumbnailProductionState(ThumbnailProductionState.WAITING);
        update(false);
    }

    public boolean isDummyDocument() {
        // A document is a dummy when its path contains any one of the four segments defined in
        // CompatDocumentProvider; a null path is never a dummy.
        if (path != null) {
            return path.contains(CompatDocumentProvider.CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_DOXISAFE_SCAN_SERVICE)
                    || path.contains(CompatDocumentProvider.CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_OWC)
                    || path.contains(CompatDocumentProvider.CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_COMPRESSING)
                    || path.contains(CompatDocumentProvider.CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_PRE_COMPRESSING);
        } else {
            return false;
        }
    }

    public void setDeposits(List<Deposit> deposits) {
        this.deposits = deposits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Document document = (Document) o;

        return _id == document._id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(_id);
    }

    public boolean isEncrypted() {
        return getEncryptionState().equals(EncryptionState.ENCRYPTED);
    }

    public void delete() {
        // Updates the row through DocumentProviderHelper, then removes the file; deleteQuietly
        // returns false instead of throwing when the file is missing or cannot be deleted.
        DocumentProviderHelper.update(_id, false);
        FileUtils.deleteQuietly(getFile());
    }

    public String getDocumentState() {
        return documentState == null
                ? DocumentState.NONE.getValue()
                : documentState;
    }

    public void setDocumentState(final String documentState) {
        this.documentState = documentState;
    }

    public String getMrcCompressionLevel() {
        return mrcCompressionLevel;
    }

    public void setMrcCompressionLevel(final String mrcCompressionLevel) {
        this.mrcCompressionLevel = mrcCompressionLevel;
    }

    public boolean hasAttachments() {
        // Runs the full PDF analysis on every call, loading native libraries each time.
        return !getAttachments().isEmpty();
    }

    private String getAttachments() {
        // Requests the embedded-files info for the file at its absolute path.
        PdfToolbox toolbox = PdfToolbox.createBuilder()
                .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
                .inputFilePath(getFile().getAbsolutePath())
                .outputFormat("FormatInfo")
                .filterInfo("EmbeddedFilesInfo")
                .build();

        // A failed analysis gives an empty string, which hasAttachments reports as no attachments.
        return toolbox.isSuccessful() ? toolbox.getEmbeddedFiles() : "";
    }

    public AttachedFile[] getAttachmentsArray() {
        try {
            String attachments = getAttachments();
            // The toolbox output is parsed as a JSON array of AttachedFile.
            return new Gson().fromJson(attachments, AttachedFile[].class);
        } catch (Exception ex) {
            // Any exception from analysis or parsing is logged at debug level and gives an empty
            // array.
            de.torlalor.doxisafe.android.common.log.Log.d(LOG_TAG, ex.getMessage(), ex);
            return new AttachedFile[0];
        }
    }
}
