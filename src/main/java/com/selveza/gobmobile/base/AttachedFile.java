package com.selveza.gobmobile.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file embedded in a PDF document, as listed by the PDF toolbox's "EmbeddedFilesInfo" (a JSON
 * array of these objects, read with Gson). Parcelable, so a list of them can travel in an intent.
 */
public class AttachedFile implements Parcelable {

    /**
     * File name of the attachment.
     */
    private String name;

    private String description;

    /**
     * Size in bytes, -1 when unknown.
     */
    private long size = -1;

    public AttachedFile() {
    }

    protected AttachedFile(Parcel in) {
        name = in.readString();
        description = in.readString();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttachedFile> CREATOR = new Creator<AttachedFile>() {
        @Override
        public AttachedFile createFromParcel(Parcel in) {
            return new AttachedFile(in);
        }

        @Override
        public AttachedFile[] newArray(int size) {
            return new AttachedFile[size];
        }
    };
}
