/*
 * Gson model for one server node that may be a folder, file, slot or transaction, plus fields for
 * local bookkeeping. The kind comes from type or meta.type, and the status comes from meta.state.
 * hasUpload, the state text, the icon and the colour are all derived from these fields.
 * getStateIcon resolves a filled slot through the database by childId, and getDocument looks up
 * the local copy by documentId.
 */
package com.selveza.gobmobile.doxigate.gson;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.doxigate.database.DoxigateDatabase;
import com.selveza.gobmobile.doxigate.database.typeconventer.DateTypeConverter;
import com.google.gson.annotations.SerializedName;

import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoxigateFolder implements Serializable{

    /**
     * Local fields with defaults; childId links a slot to the folder stored under that id, and a
     * documentId of 0 means no local document.
     */
    public int uid;

    public String childId = "";

    public String message = "";

    public String parentId = "";

    public long documentId = 0;

    public String status = "";

    @SerializedName("id")
    public String id;

    @SerializedName("children")
    public List<DoxigateFolder> children;

    @SerializedName("createdBy")
    public String createdBy;

    @SerializedName("created")
    public String created;

    @SerializedName("lastChanged")
    public String lastChanged;

    @SerializedName("permissions")
    public List<String> permissions;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("meta")
    public Meta meta;

    /**
     * The state and type strings of this block drive every status and kind check below.
     */
    public static class Meta implements Serializable {

        @SerializedName("type")
        public String type;

        @SerializedName("templateId")
        public String templateId;

        @SerializedName("state")
        public String state;

        @SerializedName("customerId")
        public String customerId;

        @SerializedName("extendable")
        public String extendable;

        @SerializedName("lastChanged")
        public String lastChanged;

    }

    /**
     * Branches are tried in order, and the first match decides. A transaction allows upload unless
     * it is finished, read-only or extendable is FORBIDDEN. Otherwise, a passed slot that is a
     * finished or read-only transaction blocks upload. A folder is also blocked when accepted. A
     * file checks only accepted and finished. Any other kind allows upload. Example: a file with
     * state ACCEPTED gives false; a folder with permissions ["READ","WRITE"] and no meta gives
     * true.
     */
    public boolean hasUpload(DoxigateFolder slot) {
        boolean hasUpload = true;
        if (isTransaction()) {
            hasUpload = !isFinished() && !hasReadOnlyPermissions() && !hasExtendableForbidden();
        } else if (slot != null && slot.isTransaction() && (slot.isFinished() || slot.hasReadOnlyPermissions())) {
            hasUpload = false;
        } else if (isFolder()) {
            hasUpload = !isAccepted() && !isFinished() && !hasReadOnlyPermissions() && !hasExtendableForbidden();
        } else if (isFile()) {
            hasUpload = !isAccepted() && !isFinished();
        } else if (isSlot()) {
            hasUpload = !(isAccepted() || isFinished());
        }
        return hasUpload;
    }

    /**
     * Read-only only when the list has exactly one entry, "READ"; ["READ","WRITE"] or an empty
     * list count as writable.
     */
    public boolean hasReadOnlyPermissions() {
        return permissions != null && permissions.size() == 1 && permissions.get(0) != null && permissions.get(0).equals("READ");
    }

    public boolean hasExtendableForbidden() {
        return meta != null && meta.extendable != null && meta.extendable.equals("FORBIDDEN");
    }

    public boolean isFinished() {
        return meta != null && meta.state != null && meta.state.equals("FINISHED");
    }

    public boolean isAccepted() {
        return meta != null && meta.state != null && meta.state.equals("ACCEPTED");
    }

    public boolean inReview() {
        return meta != null && meta.state != null && meta.state.equals("REVIEW");
    }

    public boolean isRejected() {
        return meta != null && meta.state != null && meta.state.equals("REJECTED");
    }

    /**
     * Finished and accepted share one label, and rejected or unknown states fall through to "In
     * Bearbeitung".
     */
    public String getState(Resources resources) {
        if (isFinished() || isAccepted()) {
            return "Abgeschlossen";
        } else if (inReview()) {
            return "Zu prüfen";
        } else {
            return "In Bearbeitung";
        }
    }

    /**
     * An empty slot gets the slot icon. A filled slot loads the folder stored under childId and
     * takes its icon, recursing if that entry is a filled slot itself. If nothing is found, the
     * slot's own state decides. Rejected is tested before finished and accepted.
     */
    public int getStateIcon(Context context) {
        if (isSlot() && !slotIsNotEmpty()) {
            return R.drawable.doxigate_slot;
        } else if (isSlot() && slotIsNotEmpty()) {
            String id = this.childId;
            DoxigateDatabase database = DoxigateDatabase.getInstance(context);
            List<DoxigateFolder> result =  database.folderDao().getById(id);
            if (result != null && result.size() > 0) {
                return result.get(0).getStateIcon(context);
            }
        }
        if (isRejected()) {
            return R.drawable.doxigate_declined;
        } else if (isFinished() || isAccepted()) {
            return R.drawable.doxigate_accepted;
        } else if (inReview()) {
            return R.drawable.doxigate_in_review;
        } else if(isTransaction()) {
            return R.drawable.doxigate_edit;
        }
        return R.drawable.doxigate_in_review;
    }

    /**
     * Finished or accepted gives #7FB448; every other case gives #f0c32d.
     */
    public int getStateIconColor(Resources resources) {
        if (isFinished() || isAccepted()) {
            return Color.parseColor("#7FB448");
        } else if (inReview()) {
            return Color.parseColor("#f0c32d");
        } else if (isTransaction() ){
            return Color.parseColor("#f0c32d");
        }
        return Color.parseColor("#f0c32d");
    }

    public boolean isTransaction() {
        return meta != null && meta.type != null && meta.type.equals("de.torlalor.doxigate.rest.BusinessEvent");
    }

    /**
     * Slots are excluded here, so a slot is never treated as a folder even when its type is
     * Folder.
     */
    public boolean isFolder() {
        return type != null && type.equals("de.torlalor.doxishare.rest.Folder") && !isSlot();
    }

    public boolean isSlot() {
        return meta != null && meta.type != null && meta.type.equals("de.torlalor.doxigate.rest.Slot");
    }

    public boolean isFile() {
        return type != null && type.equals("de.torlalor.doxishare.rest.File");
    }

    public boolean hasDocumentDownloaded() {
        return getDocument() != null;
    }

    public boolean slotIsNotEmpty() {
        return !TextUtils.isEmpty(childId);
    }

    /**
     * A stored document whose file no longer exists in the file system is treated as absent, so
     * hasDocumentDownloaded and getSize see null.
     */
    public Document getDocument() {
        Document document = null;
        if (documentId != 0) {
            document = DocumentProviderHelper.findDocumentById(documentId);
        }

        if(document != null && document.existsInFileSystem()){
            return document;
        } else {
            return null;
        }
    }

    /**
     * Formats the local file's byte length in the size unit chosen in the application settings;
     * gives an empty string when there is no local file.
     */
    public String getSize() {
        Document document = getDocument();
        if (document != null && document.getFile() != null) {
            long lengthSize = document.getFile().length();
            return FileSizeUtil.humanReadableByteCount(lengthSize, ApplicationSettings.getInstance().getSizeMeasure());
        }

        return "";
    }

    /**
     * Parses the server UTC timestamp through DateTypeConverter and formats it in the default
     * date-time style of the device. An unparsable string yields 0 milliseconds, so the epoch is
     * shown.
     */
    public String getFormattedDate(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(DateTypeConverter.date2milliseconds(date)));
        return DateFormat.getDateTimeInstance().format(c.getTime());
    }

}
