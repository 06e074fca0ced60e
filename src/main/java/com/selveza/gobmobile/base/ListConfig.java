/*
 * Collects list settings for browsing documents. Enums cover sort field, order and type filter,
 * and each int code maps back to a constant with a fallback default. Per-filter extension and MIME
 * type arrays are loaded from resources, alongside a size range filter and sets of directories to
 * skip or prefer. All static arrays are read through ContextProvidingApplication.context() when
 * the class is first loaded, so that context must already be available. The two-argument lookups
 * narrow a filter's extensions or MIME types to those also accepted by a caller-supplied MIME
 * list.
 */
package com.selveza.gobmobile.base;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ListConfig {

    public enum SortByOption {

        TYPE(1), NAME(2), PATH(3), SIZE(4), DATE(5);

        private final int code;

        SortByOption(final int code) {
            this.code = code;
        }

        public int code() {
            return code;
        }

        /**
         * Linear search over the values. An unknown code falls back to DATE, so value(2) gives
         * NAME and value(9) gives DATE.
         */
        public static SortByOption value(final int code) {
            for (final SortByOption option : SortByOption.values()) {
                if (option.code == code) {
                    return option;
                }
            }
            return DATE;
        }
    }

    public enum OrderByOption {

        ASCENDING(1), DESCENDING(2);

        private final int code;

        OrderByOption(final int code) {
            this.code = code;
        }

        public int code() {
            return code;
        }

        /**
         * Unknown codes fall back to DESCENDING, e.g. value(0) gives DESCENDING.
         */
        public static OrderByOption value(final int code) {
            for (final OrderByOption option : OrderByOption.values()) {
                if (option.code == code) {
                    return option;
                }
            }
            return DESCENDING;
        }
    }

    /**
     * Each constant combines field and direction and has no int code, so unlike the enums above
     * there is no value(int) lookup.
     */
    public enum DocumentsSortBy {
        TYPE_ASC, TYPE_DESC, NAME_ASC, NAME_DESC, PATH_ASC, PATH_DESC, SIZE_ASC, SIZE_DESC, DATE_ASC, DATE_DESC;

    }

    public enum DepositsSortBy {
        DATE_ASC, DATE_DESC, ID_ASC, ID_DESC;
    }

    public enum DocumentFilter {

        DEPOSITED(1), OFFICE(2), IMAGE(3), OTHER(4), ALL(5);

        private final int code;

        DocumentFilter(final int code) {
            this.code = code;
        }

        public int code() {
            return code;
        }

        /**
         * Unknown codes fall back to ALL. DEPOSITED has a code but no extension or MIME array of
         * its own, so the lookups below handle it like ALL.
         */
        public static DocumentFilter value(final int code) {
            for (final DocumentFilter option : DocumentFilter.values()) {
                if (option.code == code) {
                    return option;
                }
            }
            return ALL;
        }
    }

    /**
     * getFileExtensions returns this array directly, as it does the other arrays here. Callers
     * therefore share one instance and must not modify it.
     */
    public static final String[] allFiles = ContextProvidingApplication.context().getResources().getStringArray(R.array.kanzlei_acceptedFileTypeExtensions);
    private static final String[] officeFiles = ContextProvidingApplication.context().getResources().getStringArray(R.array.acceptedOfficeFileTypeExtensions);
    private static final String[] imageFiles = ContextProvidingApplication.context().getResources().getStringArray(R.array.acceptedImageFileTypeExtensions);
    private static final String[] otherFiles = ContextProvidingApplication.context().getResources().getStringArray(R.array.acceptedOtherFileTypeExtensions);

    private static final String[] allFileMimeTypes = ContextProvidingApplication.context().getResources().getStringArray(R.array.kanzlei_acceptedFileTypes);
    private static final String[] officeFileMimeTypes = ContextProvidingApplication.context().getResources().getStringArray(R.array.acceptedOfficeFileTypes);
    private static final String[] imageFileMimeTypes = ContextProvidingApplication.context().getResources().getStringArray(R.array.acceptedImageFileTypes);
    private static final String[] otherFileMimeTypes = ContextProvidingApplication.context().getResources().getStringArray(R.array.acceptedOtherFileTypes);

    /**
     * Declared before the static block, so both sets exist when that block fills them in textual
     * initialization order.
     */
    private static final HashSet<String> directoryBlacklist = new HashSet<>();
    private static final HashSet<String> directoryPriorityList = new HashSet<>();

    /**
     * Byte range filter: min and max are the fixed bounds, and currentMin and currentMax are the
     * chosen range. Constructors store values as given.
     */
    public static class DocumentSizeFilter {

        public static final int DEFAULT_MIN_FILE_SIZE = 0;
        public static final int DEFAULT_MAX_FILE_SIZE = 10485760; // initial max Document Size (10 MB in Bytes)
        public static final int DEFAULT_STEP_SIZE = 512;

        private final int min;

        private final int max;
        private int currentMin;
        private int currentMax;
        private boolean isEnabled = false;


        public DocumentSizeFilter(final int min, final int max, final boolean isEnabled, final int currentMin, final int currentMax) {
            this.min = min;
            this.max = max;
            this.currentMin = currentMin;
            this.currentMax = currentMax;
            this.isEnabled = isEnabled;
        }

        public DocumentSizeFilter(final boolean isEnabled, final int currentMin, final int currentMax) {
            this(DEFAULT_MIN_FILE_SIZE, DEFAULT_MAX_FILE_SIZE, isEnabled, currentMin, currentMax);
        }

        public DocumentSizeFilter(final int min, final int max, final boolean isEnabled) {
            // Starts the chosen range at the full bounds.
            this(min, max, isEnabled, min, max);
        }

        public DocumentSizeFilter() {
            // Default filter: 0 to 10485760 bytes, with the full range selected and the filter
            // disabled.
            this(DEFAULT_MIN_FILE_SIZE, DEFAULT_MAX_FILE_SIZE, false);
        }

        public int getMaxDocumentSize() {
            return max;
        }

        public int getMinDocumentSize() {
            return min;
        }

        public String toStringForUI() {
            String docSize = FileSizeUtil.humanReadableByteCount(currentMin, ApplicationSettings.getInstance().getSizeMeasure()) + " - ";
            // An upper value equal to max is shown as the infinity string rather than a size. With
            // the default filter, the text is the formatted 0, then " - ", then that string.
            if (currentMax != max) {
                docSize += FileSizeUtil.humanReadableByteCount(currentMax, ApplicationSettings.getInstance().getSizeMeasure());

            } else {
                docSize += ContextProvidingApplication.context().getString(R.string.seeker_bar_infinity);
            }
            return docSize;
        }

        public int getCurrentMin() {
            return currentMin;
        }

        public int getCurrentMax() {
            return currentMax;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(final boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

    }

    static {
        // Builds the skip and priority sets from fixed system roots and the public external
        // storage directories; these paths are resolved once, at class load.
        final File alarmDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS);
        final File movieDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        final File musicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        final File notificationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS);
        final File podcastDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS);
        final File ringtoneDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        final File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        final File downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        final File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Skips the system roots and the external storage Android folder, along with the alarms,
        // movies, music, notifications, podcasts and ringtones directories.
        directoryBlacklist.add("/acct");
        directoryBlacklist.add("/cache");
        directoryBlacklist.add("/config");
        directoryBlacklist.add("/data");
        directoryBlacklist.add("/dev");
        directoryBlacklist.add("/etc");
        directoryBlacklist.add(Environment.getExternalStorageDirectory().getPath() + "/Android");
        directoryBlacklist.add("/proc");
        directoryBlacklist.add("/root");
        directoryBlacklist.add("/sbin");
        directoryBlacklist.add("/sys");
        directoryBlacklist.add("/system");

        directoryBlacklist.add(alarmDirectory.getAbsolutePath());
        directoryBlacklist.add(movieDirectory.getAbsolutePath());
        directoryBlacklist.add(musicDirectory.getAbsolutePath());
        directoryBlacklist.add(notificationDirectory.getAbsolutePath());
        directoryBlacklist.add(podcastDirectory.getAbsolutePath());
        directoryBlacklist.add(ringtoneDirectory.getAbsolutePath());


        // Downloads, DCIM and pictures form the priority set.
        directoryPriorityList.add(downloadDirectory.getAbsolutePath());
        directoryPriorityList.add(dcimDirectory.getAbsolutePath());
        directoryPriorityList.add(picturesDirectory.getAbsolutePath());
    }

    public static boolean isDirectoryBlacklisted(final String directoryPath) {
        for (final String blackListedDir : directoryBlacklist) {
            // Plain string prefix test: "/data/app" matches "/data", and so does "/dataset", since
            // no separator is required.
            if (directoryPath.startsWith(blackListedDir)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDirectoryHidden(final String directoryPath) {
        // Any path with a segment that starts with a dot counts, including a dot segment in a
        // parent folder, e.g. "/sdcard/.thumbs/a".
        return directoryPath.contains("/.");
    }

    public static String[] getFileExtensions(final DocumentFilter filter) {
        // DEPOSITED reaches the default branch and gets the full list.
        switch (filter) {
            case OFFICE: {
                return officeFiles;
            }
            case IMAGE: {
                return imageFiles;
            }
            case OTHER: {
                return otherFiles;
            }
            case ALL:
            default: {
                return allFiles;
            }
        }
    }

    public static String[] getFileExtensions(final DocumentFilter filter, final String[] acceptedMimeTypes) {
        final List<String> fileExtensions = new ArrayList<>();
        // Keeps each extension whose platform MIME type is accepted, in resource order; extensions
        // with no MIME type are dropped.
        for (final String fileExtension : getFileExtensions(filter)) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            // iwb gets a fixed fallback MIME type when the platform map knows none, so it can
            // still pass the filter.
            if (mimeType == null && fileExtension.equals("iwb")) {
                mimeType = "application/x-iwb";
            }
            if (mimeType != null && FileTypeUtils.isMimeTypeSupported(mimeType, acceptedMimeTypes)) {
                fileExtensions.add(fileExtension);
            }
        }
        return fileExtensions.toArray(new String[fileExtensions.size()]);
    }

    public static String[] getFileMimeTypes(final DocumentFilter filter) {
        // Same category mapping as getFileExtensions, with DEPOSITED also falling back to the full
        // list.
        switch (filter) {
            case OFFICE: {
                return officeFileMimeTypes;
            }
            case IMAGE: {
                return imageFileMimeTypes;
            }
            case OTHER: {
                return otherFileMimeTypes;
            }
            case ALL:
            default: {
                return allFileMimeTypes;
            }
        }
    }

    public static String[] getFileMimeTypes(final DocumentFilter filter, final String[] acceptedMimeTypes) {
        final List<String> filteredMimeTypes = new ArrayList<>();
        final String[] mimeTypeFilter = getFileMimeTypes(filter);
        // Walks the caller's list, not the category list. The result keeps the caller's order and
        // holds only caller entries the category supports. Null entries are skipped, but the array
        // itself must be non-null.
        for (final String mimeType : acceptedMimeTypes) {
            if (mimeType != null) {
                if (FileTypeUtils.isMimeTypeSupported(mimeType, mimeTypeFilter)) {
                    filteredMimeTypes.add(mimeType);
                }
            }
        }
        return filteredMimeTypes.toArray(new String[filteredMimeTypes.size()]);
    }

}
