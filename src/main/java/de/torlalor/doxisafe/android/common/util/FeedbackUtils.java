/*
 * Starts user feedback flows. Two methods send an ACTION_APP_ERROR intent carrying an
 * ApplicationErrorReport built around a UserFeedbackException, and a third binds to a Google Play
 * services bug report service and hands it a downscaled screenshot. The intent methods ask the
 * package manager which activities handle the report, return without doing anything when none do,
 * and pin the intent to one preferred package when it appears. The binding path uses the
 * application context from ContextProvidingApplication for both bind and unbind, and getScreenshot
 * runs only inside the connection callback.
 */
package de.torlalor.doxisafe.android.common.util;

import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.exception.UserFeedbackException;
import de.torlalor.doxisafe.android.common.log.Log;

import java.util.List;

public abstract class FeedbackUtils {

    public static final String LOG_TAG = FeedbackUtils.class.getSimpleName();

    /**
     * Together with MAX_WIDTH, this bounds the screenshot sent to the bug report service.
     */
    private static final int MAX_HEIGHT = 600;

    private static final int MAX_WIDTH = 600;

    /**
     * The window is not used; this always takes the app error report path.
     */
    public static void bindFeedback(Context context, final Window window) {
        bindFeedbackWithActionAppError(context);
    }

    /**
     * Starts an application error report for user feedback, preferring the Play Store's handler
     * if it is available.
     *
     * @param context The current context.
     */
    public static void bindFeedbackWithActionAppError(Context context) {
        final Intent reportIntent = new Intent(Intent.ACTION_APP_ERROR);
        reportIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets startActivity work when the context is not an activity.
        reportIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final ApplicationErrorReport report = new ApplicationErrorReport();
        report.packageName = context.getPackageName();
        report.processName = context.getClass().getName();
        report.installerPackageName = context.getPackageManager().getInstallerPackageName(report.packageName);
        report.time = System.currentTimeMillis();
        report.crashInfo = new ApplicationErrorReport.CrashInfo(new UserFeedbackException());
        // Type 1 is the crash report type, which matches the crashInfo filled in just above.
        report.type = 1;
        reportIntent.putExtra(Intent.EXTRA_BUG_REPORT, report);

        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(reportIntent, 0);
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        // If the store package is not found, the intent stays implicit and the system chooses
        // among the handlers.
        for (ResolveInfo info : list) {
            ActivityInfo activityInfo = info.activityInfo;
            final String packageName = activityInfo.packageName;
            if ("com.android.vending".equals(packageName)) {
                reportIntent.setClassName(packageName, info.activityInfo.name);
                break;
            }
        }

        context.startActivity(reportIntent);
    }

    /**
     * Builds the same report as bindFeedbackWithActionAppError, but adds CLEAR_TOP instead of the
     * default category and prefers a handler in the app's own package.
     */
    public static void bindFeedbackForSecurityException(Context context) {
        final Intent securityIntent = new Intent(Intent.ACTION_APP_ERROR);
        securityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        securityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final ApplicationErrorReport report = new ApplicationErrorReport();
        report.packageName = context.getPackageName();
        report.processName = context.getClass().getName();
        report.installerPackageName = context.getPackageManager().getInstallerPackageName(report.packageName);
        report.time = System.currentTimeMillis();
        report.crashInfo = new ApplicationErrorReport.CrashInfo(new UserFeedbackException());
        report.type = 1;
        securityIntent.putExtra(Intent.EXTRA_BUG_REPORT, report);

        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(securityIntent, 0);
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        for (ResolveInfo info : list) {
            ActivityInfo activityInfo = info.activityInfo;
            final String packageName = activityInfo.packageName;
            if ("de.torlalor.doxisafe.android".equals(packageName)) {
                securityIntent.setClassName(packageName, info.activityInfo.name);
                break;
            }
        }

        context.startActivity(securityIntent);
    }

    /**
     * Binds to the bug report service of Google Play services and sends it a screenshot of the
     * given window.
     *
     * @param context The context of the caller
     * @param window  The window of the context
     */
    public static void bindFeedbackWithActionBugReport(Context context, final Window window) {
        final Intent generateBugReport = new Intent(Intent.ACTION_BUG_REPORT);
        generateBugReport.setPackage("com.google.android.gms");
        generateBugReport.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // creates a serviceConnection.
        ServiceConnection serviceConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                Parcel data = Parcel.obtain();
                try {
                    Bitmap bitmap = getScreenshot(window);
                    if (bitmap != null) {
                        // When no screenshot is available, an empty parcel is still sent.
                        bitmap.writeToParcel(data, 0);
                    }
                    // No reply parcel is requested, so nothing is read back from the service.
                    service.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0);
                } catch (RemoteException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                } finally {
                    data.recycle();
                    // The unbind uses the same application context as bindService below, so it
                    // releases that binding.
                    ContextProvidingApplication.context().unbindService(this);
                }
            }

            public void onServiceDisconnected(ComponentName className) {
                // current impl. does nothing.
            }
        };

        ContextProvidingApplication.context().bindService(generateBugReport, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private static Bitmap getScreenshot(Window window) {
        if (null == window) {
            return null;
        }
        final View rootView = window.getDecorView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = rootView.getDrawingCache();
        if (null != bitmap) {
            double height = bitmap.getHeight();
            double width = bitmap.getWidth();
            // The smaller of the two ratios makes the longer side fit the limit while keeping the
            // aspect ratio. A 1080x1920 capture gives min(0.556, 0.3125) = 0.3125 and becomes
            // 338x600. Captures smaller than 600x600 are scaled up by the same rule.
            final double dest = Math.min(MAX_WIDTH / width, MAX_HEIGHT / height);

            // Verify that the width and height limits are respected, respecting the ratio
            width *= dest;
            height *= dest;
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.round(width), (int) Math.round(height), true);
            } catch (final OutOfMemoryError e) {
                bitmap = null;
                Log.e("Screenshoter", "Error getting current screenshot: ", e);
            }
        }
        return bitmap;
    }
}
