package de.torlalor.doxisafe.android.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * General helpers: unit conversion, drawable tinting, keyboard handling, deep copies and small
 * string helpers.
 */
public abstract class Utils {

    public static final String LOG_TAG = Utils.class.getSimpleName();

    /**
     * Millimetres per inch.
     */
    private static final float MM_PER_INCH = 25.4f;

    private static final String ELLIPSIS = "\u2026";

    public static float inches2mm(float inches) {
        return inches * MM_PER_INCH;
    }

    public static double inches2mm(double inches) {
        return inches * MM_PER_INCH;
    }

    public static float mm2inches(float mm) {
        return mm / MM_PER_INCH;
    }

    /**
     * Tints the drawable with the given color. The drawable is mutated first, so other users of
     * the same resource keep their color; the mutated drawable is tinted in place and returned.
     * Null gives null.
     */
    public static Drawable changeDrawableColor(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable mutated = drawable.mutate();
        mutated.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return mutated;
    }

    /**
     * Returns the bitmap of a BitmapDrawable, otherwise draws the drawable at its intrinsic size
     * (at least 1x1 px) into a new ARGB_8888 bitmap. Null gives null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Hides the soft keyboard of the activity's focused view (or its window). A null activity is
     * ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    /**
     * Hides the soft keyboard shown for the window of the given view. Null arguments are ignored.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Deep copy by serialising the object and reading it back.
     *
     * @throws IllegalStateException if the object graph cannot be serialised
     */
    public static Serializable copyObject(Serializable object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (Serializable) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            Log.e(LOG_TAG, "Cannot copy object of " + object.getClass().getName(), e);
            throw new IllegalStateException("Cannot copy object", e);
        }
    }

    /**
     * Shortens the text to at most maxLength characters, the last one being an ellipsis. Null
     * stays null.
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || maxLength <= 0 || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength - 1) + ELLIPSIS;
    }

    /**
     * A text thumbnail is stored as the UTF-8 bytes of the text. Null gives null.
     */
    public static String getThumbnailAsText(byte[] thumbnail) {
        if (thumbnail == null) {
            return null;
        }
        return new String(thumbnail, StandardCharsets.UTF_8);
    }

    /**
     * Application label and version name, e.g. "Scan 2.3.1 (231)". Never throws; parts that
     * cannot be read are left out, so a null context gives "".
     */
    public static String getVersionStringQuietly(Context context) {
        if (context == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                CharSequence label = context.getPackageManager().getApplicationLabel(applicationInfo);
                if (label != null) {
                    builder.append(label);
                }
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo.versionName != null) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(packageInfo.versionName);
            }
            //noinspection deprecation
            builder.append(" (").append(packageInfo.versionCode).append(')');
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Log.w(LOG_TAG, "Cannot read the version of the application", e);
        }
        return builder.toString().trim();
    }

    /**
     * Logs the heap usage of the VM and the native heap.
     */
    public static void debugMemorySize() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        Log.d(LOG_TAG, "VM heap: used " + (used / 1024) + " kB, total " + (runtime.totalMemory() / 1024)
                + " kB, max " + (runtime.maxMemory() / 1024) + " kB; native heap: allocated "
                + (android.os.Debug.getNativeHeapAllocatedSize() / 1024) + " kB, size "
                + (android.os.Debug.getNativeHeapSize() / 1024) + " kB");
    }

    /**
     * Tells the user that the camera could not be accessed. Nothing is shown while the activity
     * is finishing.
     */
    public static void showCameraErrorDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.camera_error_title)
                        .setMessage(R.string.camera_error_message)
                        .setPositiveButton(R.string.positive_button, null)
                        .show();
            }
        });
    }

    /**
     * Joins the entries with ", ". With quote each entry is put in single quotes (inner quotes
     * doubled) for use as an SQL literal list, e.g. {"pdf", "jpg"} gives "'pdf', 'jpg'". Null or
     * empty gives "".
     */
    public static String arrayToCommaSeparatedString(String[] array, boolean quote) {
        if (array == null || array.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            if (quote) {
                String value = array[i] == null ? "" : array[i];
                builder.append('\'').append(value.replace("'", "''")).append('\'');
            } else {
                builder.append(array[i]);
            }
        }
        return builder.toString();
    }

    /**
     * Splits at commas, semicolons and white space and drops empty parts, e.g.
     * "a@b.de; c@d.de," gives {"a@b.de", "c@d.de"}. Null gives an empty array.
     */
    public static String[] splitAndRemoveEmptyNull(String text) {
        if (text == null) {
            return new String[0];
        }
        List<String> parts = new ArrayList<>();
        for (String part : text.split("[,;\\s]+")) {
            if (part != null && !part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts.toArray(new String[0]);
    }
}
