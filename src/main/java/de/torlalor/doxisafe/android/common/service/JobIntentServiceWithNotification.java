/*
 * Base class for background job services that show one progress notification per work item and
 * mirror progress to in-app listeners through broadcasts limited to this package. Each
 * onHandleWork call picks a fresh notification id and builds a new notification builder. The
 * protected setters then change that builder, but of those, only setContentText, setContentTitle,
 * setLargeIcon and addCancelAction post it to the notification manager. The service keeps the last
 * message, value and maximum, so an ACTION_REQUEST_PROGRESS broadcast, caught by the receiver
 * registered in onCreate, replays them on the action from getProgressAction. Subclasses returning
 * false from isNeedToShowNotification skip the setters' builder and notify calls but still
 * broadcast progress.
 */
package de.torlalor.doxisafe.android.common.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import de.torlalor.doxisafe.android.common.util.NotificationUtils;

public abstract class JobIntentServiceWithNotification extends CancelableJobIntentService {

    /**
     * Last text passed to setContentText, kept so a progress request can replay it.
     */
    private String   lastProgressMessage;
    /**
     * Progress maximum and value as last set by setMax, setValue or setProgress(int, int,
     * boolean); the other setProgress overloads leave them unchanged.
     */
    private int      max;
    private int      value;

    public static final String ACTION_RESULTS = "de.torlalor.doxisafe.android.intent.action.RESULT";
    /**
     * Action that makes a running service repeat its current progress on the action returned by
     * getProgressAction.
     */
    public static final String ACTION_REQUEST_PROGRESS = "de.torlalor.doxisafe.android.intent.action.REQUEST_PROGRESS";

    public static final String EXTRA_PROGRESS_ID = "de.torlalor.doxisafe.android.intent.EXTRA_PROGRESS_ID";
    public static final String EXTRA_PROGRESS_MESSAGE = "de.torlalor.doxisafe.android.intent.extra.PROGRESS_MESSAGE";
    public static final String EXTRA_PROGRESS_MAX = "de.torlalor.doxisafe.android.intent.extra.PROGRESS_MAX";
    public static final String EXTRA_PROGRESS_VALUE = "de.torlalor.doxisafe.android.intent.extra.PROGRESS_VALUE";
    public static final String EXTRA_SERVICE_ID = "de.torlalor.doxisafe.intent.EXTRA_SERVICE_ID";
    public static final String EXTRA_NOTIFY_ID = "de.torlalor.doxisafe.intent.EXTRA_NOTIFY_ID";

    public static final String EXTRA_DOCUMENT_ID = "de.torlalor.doxisafe.android.intent.EXTRA_DOCUMENT_ID";

    protected BroadcastReceiver receiver;
    /**
     * Zero means not yet assigned; getNotifyID generates an id lazily in that case.
     */
    protected int notifyID = 0;
    /**
     * Created anew in onHandleWork; the setters that use it must run only after this class's
     * onHandleWork has run.
     */
    protected NotificationCompat.Builder notificationBuilder;
    protected NotificationManager notificationManager;
    protected String channelId = "doxisafe_channel_default";

    /**
     * Drawable resource for the small icon, zero until setNotificationSmallIcon is called; it is
     * read when the builder is created.
     */
    private int notificationSmallIcon = 0;

    public JobIntentServiceWithNotification(final String name) {
    }

    /**
     * Return action name for cancel intent
     */
    public abstract String getCancelAction();
    /**
     * Return action name for progress intent
     */
    public abstract String getProgressAction();

    /**
     * Subclasses override this to return false when work should run without a visible
     * notification; progress broadcasts are still sent.
     */
    public boolean isNeedToShowNotification() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // Answers progress requests with the fields held right now, so a screen opened mid-job can
        // catch up through the String overload of notifySubscribersAboutProgress.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                notifySubscribersAboutProgress(JobIntentServiceWithNotification.this.value, JobIntentServiceWithNotification.this.max, lastProgressMessage);
            }
        };

        final IntentFilter filter = new IntentFilter(ACTION_REQUEST_PROGRESS);
        registerReceiver(receiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver registered in onCreate must be unregistered here, or Android reports it as
        // leaked when the service goes away.
        if (receiver != null) unregisterReceiver(receiver);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        super.onHandleWork(intent);

        // A new id per work item keeps each job's notification separate instead of overwriting the
        // previous one.
        generateNewNotifyId();

        // Starts with an indeterminate bar and without auto-cancel, so the notification stays
        // while work runs; the small icon must already be set because it is read here.
        notificationBuilder = NotificationUtils.createNotificationCompatBuilder(this, notificationManager, channelId);
        //noinspection ConstantConditions
        notificationBuilder
                .setSmallIcon(getNotificationSmallIcon())
                .setProgress(0, 0, true)
                .setAutoCancel(false);
    }

    protected void setContentText(String text) {
        // Stored even when notifications are hidden so progress requests can still replay it.
        lastProgressMessage = text;
        if (isNeedToShowNotification()) {
            notificationBuilder.setContentText(text);
            // BigTextStyle lets a long message expand instead of being cut to one line.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            notificationManager.notify(getNotifyID(), notificationBuilder.build());
        }

        // Sends the stored value and max with the text, so callers should update them first
        // through setProgress, setMax or setValue.
        notifySubscribersAboutProgress(this.value, this.max, text);
    }

    /**
     * Broadcast the progress of the given progress id to subscribers
     *
     * @param progressId
     * @param value
     * @param max
     */
    protected void notifySubscribersAboutProgress(long progressId, long value, long max) {
        // The id travels as a long extra while value and max are narrowed to int, so numbers
        // beyond the int range wrap.
        Intent progressIntent = new Intent(getProgressAction())
                .putExtra(EXTRA_PROGRESS_MAX, (int)max)
                .putExtra(EXTRA_PROGRESS_ID, progressId)
                .putExtra(EXTRA_PROGRESS_VALUE, (int)value);
        // Setting the package restricts delivery to receivers inside this app.
        progressIntent.setPackage(getPackageName());
        sendBroadcast(progressIntent);
    }

    /**
     * Broadcast the progress and its message to subscribers
     *
     * @param value
     * @param max
     * @param message
     */
    protected void notifySubscribersAboutProgress(long value, long max, String message) {
        Intent progressIntent = new Intent(getProgressAction())
                .putExtra(EXTRA_PROGRESS_MESSAGE, message)
                .putExtra(EXTRA_PROGRESS_MAX, (int)max)
                .putExtra(EXTRA_PROGRESS_VALUE, (int)value);
        progressIntent.setPackage(getPackageName());
        sendBroadcast(progressIntent);
    }

    public void setMax(int max) {
        this.max = max;
    }
    public void setValue(int val) {
        this.value = val;
    }
    /**
     * Set notification title
     *
     * @param contextTitle - new title
     */
    protected void setContentTitle(String contextTitle) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setContentTitle(contextTitle);
            notificationManager.notify(getNotifyID(), notificationBuilder.build());
        }
    }

    /**
     * Set notification progress bar state
     *
     * @param max
     * @param progress
     * @param indeterminate
     */
    protected void setProgress(int max, int progress, boolean indeterminate) {
        // Stores the numbers for later broadcasts but does not post the notification; the new bar
        // appears on the next call that calls notify, such as setContentText.
        this.max = max;
        this.value = progress;
        if (isNeedToShowNotification()) {
            notificationBuilder.setProgress(max, progress, indeterminate);
        }
    }

    /**
     * Treats the value as a percentage of 100 and, unlike the three-argument form, does not update
     * the stored value and max.
     */
    protected void setProgress(int percentage, boolean indeterminate) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setProgress(100, percentage, indeterminate);
        }
    }

    protected void setProgress(boolean indeterminateProgress) {
        if (isNeedToShowNotification()) {
            // Zero max and progress remove the bar when false and show an indeterminate bar when
            // true.
            notificationBuilder.setProgress(0, 0, indeterminateProgress);
        }
    }

    /**
     * Set notification large icon
     *
     * @param icon - large icon
     */
    protected void setLargeIcon(Bitmap icon) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setLargeIcon(icon);
            notificationManager.notify(getNotifyID(), notificationBuilder.build());
        }
    }

    /**
     * Cancel current notification
     */
    protected void cancelNotification() {

        // An empty message goes out without value or max extras, whether or not a notification is
        // shown.
        Intent progressIntent = new Intent(this.getProgressAction()).putExtra(EXTRA_PROGRESS_MESSAGE, "");
        progressIntent.setPackage(getPackageName());
        sendBroadcast(progressIntent);

        if (isNeedToShowNotification()) {
            notificationManager.cancel(getNotifyID());
        }
    }

    /**
     * Remove all action from current notification
     */
    protected void clearActions() {
        if (isNeedToShowNotification()) {
            // Empties the builder's public action list, so actions added by addCancelAction are
            // gone from the next posted notification.
            notificationBuilder.mActions.clear();
        }
    }

    /**
     * Add action to current notification for cancel background service
     *
     * @param notificationIntent
     * @param buttonTextId - action icon resource Id
     * @param actionCancel - action title
     */
    protected void addCancelAction(Intent notificationIntent, @DrawableRes int buttonTextId, String actionCancel) {
        if (isNeedToShowNotification()) {
            // progress actions
            notificationIntent.setAction(getCancelAction());
            // Puts the service id and notification id on the intent so whatever receives the
            // cancel action can tell which job and notification it came from.
            notificationIntent.putExtra(EXTRA_SERVICE_ID, getId());
            notificationIntent.putExtra(EXTRA_NOTIFY_ID, getNotifyID());
            // Request code 0 with FLAG_UPDATE_CURRENT means a later cancel intent with the same
            // action and target reuses this PendingIntent and replaces its extras, so the newest
            // ids win.
            PendingIntent retryPendingIntent = PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.addAction(buttonTextId, actionCancel, retryPendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
            }
            notificationManager.notify(getNotifyID(), notificationBuilder.build());
        }
    }

    /**
     * Get current notification id
     */
    protected int getNotifyID() {
        // Example: a call before any onHandleWork run creates an id from the clock; later calls
        // return it until generateNewNotifyId runs again.
        if (notifyID == 0) {
            generateNewNotifyId();
        }
        return notifyID;
    }

    /**
     * Generate new notification id
     */
    protected void generateNewNotifyId() {
        // Keeps only the low 32 bits of the millisecond clock, so the id can be negative, and two
        // calls in the same millisecond give the same id.
        notifyID = (int) System.currentTimeMillis();
    }

    /**
     * Set notification auto clear on click
     *
     * @param cancel
     */
    protected void setAutoCancel(boolean cancel) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setAutoCancel(cancel);
        }
    }

    /**
     * Set notification intent for click action
     *
     * @param notificationIntent
     */
    protected void setContentIntent(Intent notificationIntent) {
        if (isNeedToShowNotification()) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes matching content intents share one
            // PendingIntent whose extras the latest call replaces.
            PendingIntent retryPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(retryPendingIntent);
        }
    }

    public int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    public void setNotificationSmallIcon(int notificationSmallIcon) {
        this.notificationSmallIcon = notificationSmallIcon;
    }

    public void setPriority(int priority) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setPriority(priority);
        }
    }

    public void setOngoing(boolean ongoing) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setOngoing(ongoing);
        }
    }

    /**
     * Posts a separate, self-dismissing notification with its own builder, id and channel, leaving
     * the progress notification's builder untouched.
     */
    protected void showNotification(int notificationId, String title, String message, String notificationChannelId) {

        if (isNeedToShowNotification()) {
            final NotificationCompat.Builder notifBuilder =
                    NotificationUtils.createNotificationCompatBuilder(this, notificationManager, notificationChannelId);

            //noinspection ConstantConditions
            notifBuilder
                    .setSmallIcon(getNotificationSmallIcon())
                    .setProgress(0, 0, false)
                    .setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notifBuilder.setPriority(Notification.PRIORITY_LOW);
            }
            notifBuilder.setContentTitle(title);
            notifBuilder.setContentText(message);

            notificationManager.notify(notificationId, notifBuilder.build());
        }
    }

    protected void cancelNotification(int notificationId) {
        // Unlike cancelNotification(), this ignores isNeedToShowNotification and sends no
        // broadcast.
        notificationManager.cancel(notificationId);
    }
}
