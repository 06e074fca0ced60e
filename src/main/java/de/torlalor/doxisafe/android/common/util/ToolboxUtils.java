package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.pdf.toolbox.R;
import de.torlalor.pdf.toolbox.CibPdfToolbox;

/**
 * Helpers shared by every PDF toolbox job: the licence values, trace files, and the list syntax of
 * the toolbox properties, where ";" separates the items and "{pages};" selects pages.
 */
public abstract class ToolboxUtils {

    private static final String LIST_SEPARATOR = ";";

    /**
     * Characters with a meaning in the toolbox list syntax, and the backslash that escapes them.
     * Each one in a path is preceded by a backslash.
     */
    private static final String SPECIAL_CHARACTERS = "\\;{}";

    private static final char ESCAPE_CHARACTER = '\\';

    /**
     * Escapes a file path so it stays one item in a toolbox list. Plain paths come back unchanged;
     * for example "/a/b;c{1}.pdf" gives "/a/b\;c\{1\}.pdf". A null path gives null.
     */
    public static String escapePath(String path) {
        if (path == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(path.length());
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (SPECIAL_CHARACTERS.indexOf(c) >= 0) {
                escaped.append(ESCAPE_CHARACTER);
            }
            escaped.append(c);
        }
        return escaped.toString();
    }

    /**
     * Sets the trace files of a toolbox job into the app's log directory. A handle of 0 is
     * skipped.
     */
    public static void trace(long jobHandle, Context context) {
        CibPdfToolbox.Trace(jobHandle, DirectoryUtils.getLogDirectory(context));
    }

    /**
     * Appends one password to a ";"-separated password list. A null password counts as empty.
     * An empty list stays empty until a password is given, so an empty result means that no
     * password was given; after that, every call adds an entry. Example: "", null, "a", null, "b"
     * give "a;;b".
     */
    public static String appendPasswordString(String passwords, String password) {
        String entry = password != null ? password : "";
        if (TextUtils.isEmpty(passwords)) {
            return entry;
        }
        return passwords + LIST_SEPARATOR + entry;
    }

    /**
     * Licence company sent as "LicenseCompany" to every toolbox job. It is read from resources;
     * the toolbox refuses the job when it does not hold a valid licence.
     */
    public static String getPdfToolboxLicenseCompany() {
        return ContextProvidingApplication.context().getString(R.string.cibPdfLicenseCompany);
    }

    /**
     * Licence key sent as "LicenseKey" to every toolbox job, read from resources.
     */
    public static String getPdfToolboxLicenseKey() {
        return ContextProvidingApplication.context().getString(R.string.cibPdfLicenseKey);
    }
}
