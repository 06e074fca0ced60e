/*
 * Adds a progress notification and progress broadcasts to CancelableIntentService. Each work item
 * gets a new notification id and a fresh builder in onHandleWork. The setters then change that
 * builder, and only the posting calls (setContentText, setContentTitle, setLargeIcon,
 * addCancelAction) push changes to the status bar. Progress value, max and last message are kept
 * in fields and broadcast only to this app's package under the subclass's progress action. A
 * receiver registered for the service's lifetime re-sends them whenever ACTION_REQUEST_PROGRESS
 * arrives. isNeedToShowNotification gates the notification side, not the broadcasts.
 */
package de.torlalor.doxisafe.android.common.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import de.torlalor.doxisafe.android.common.util.NotificationUtils;

public abstract class IntentServiceWithNotification extends CancelableIntentService {
    public static final String EXTRA_NOTIFY_ID = "de.torlalor.doxisafe.intent.EXTRA_NOTIFY_ID";
    public static final String EXTRA_SERVICE_ID = "de.torlalor.doxisafe.intent.EXTRA_SERVICE_ID";

    public static final String EXTRA_PROGRESS_MESSAGE = "de.torlalor.doxisafe.android.intent.extra.PROGRESS_MESSAGE";
    public static final String EXTRA_PROGRESS_MAX = "de.torlalor.doxisafe.android.intent.extra.PROGRESS_MAX";
    public static final String EXTRA_PROGRESS_VALUE = "de.torlalor.doxisafe.android.intent.extra.PROGRESS_VALUE";
    public static final String EXTRA_PROGRESS_ID = "de.torlalor.doxisafe.android.intent.EXTRA_PROGRESS_ID";

    public static final String ACTION_REQUEST_PROGRESS = "de.torlalor.doxisafe.android.intent.action.REQUEST_PROGRESS";

    public static final String ACTION_RESULTS = "de.torlalor.doxisafe.android.intent.action.RESULT";

    public static final String EXTRA_DOCUMENT_IDS = "de.torlalor.doxisafe.android.intent.EXTRA_DOCUMENT_IDS";

    public static final String EXTRA_DOCUMENT_ID = "de.torlalor.doxisafe.android.intent.EXTRA_DOCUMENT_ID";

    /**
     * Zero means no id yet; getNotifyID creates one on demand.
     */
    protected int notifyID = 0;

    protected NotificationCompat.Builder notificationBuilder;
    protected NotificationManager notificationManager;
    /**
     * Read when a builder is created, so changing it affects only builders made afterwards.
     */
    protected String channelId = "doxisafe_channel_default";

    protected BroadcastReceiver receiver;

    /**
     * Kept so the receiver can re-broadcast the current state on request. They are updated only by
     * setMax, setValue, the three-argument setProgress and setContentText.
     */
    private int max;
    private int value;
    private String lastProgressMessage;

    private int notificationSmallIcon = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);

        // Any component that sends ACTION_REQUEST_PROGRESS gets the current value, max and message
        // at once instead of waiting for the next update.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                notifySubscribersAboutProgress(value, max, lastProgressMessage);
            }
        };


        IntentFilter filter = new IntentFilter(ACTION_REQUEST_PROGRESS);


        // Registered for the whole service lifetime and released in onDestroy.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The parent call must come first, because it sets the intent id that addCancelAction
        // later puts into the cancel intent.
        super.onHandleWork(intent);


        // A fresh id per work item gives each item its own notification instead of reusing the
        // previous one.
        generateNewNotifyId();

        notificationBuilder = NotificationUtils.createNotificationCompatBuilder(this, notificationManager, channelId);
        // The builder starts indeterminate and is not dismissed on tap. Nothing is posted until a
        // method such as setContentText calls notify.
        notificationBuilder.setSmallIcon(getNotificationSmallIcon())
                .setProgress(0, 0, true)
                .setAutoCancel(false);
    }

    /**
     * Sets the body text for the notification in notification title bar (Service is running)
     */
    protected void setContentText(String message) {
        // The message is stored even when notifications are off, so progress requests still get
        // it. It is broadcast in both cases with the current value and max.
        lastProgressMessage = message;
        if (isNeedToShowNotification()) {
            notificationBuilder.setContentText(message);
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

            notificationManager.notify(
                    getNotifyID(),
                    notificationBuilder.build());
        }

        notifySubscribersAboutProgress(value, max, message);
    }

    /**
     * Notifies every Broadcast receiver about current progress status
     *
     * @param id    arbitrary id to distinguish multi progression
     * @param value current position of progress
     * @param max   max position of progress
     */
    protected void notifySubscribersAboutProgress(long id, long value, long max) {
        // Value and max are cast to int in the extras, so counts above Integer.MAX_VALUE wrap,
        // while the id extra stays a long. setPackage limits delivery to this app.
        Intent broadcastIntent = new Intent(getProgressAction());

        broadcastIntent.putExtra(EXTRA_PROGRESS_MAX, (int) max);
        broadcastIntent.putExtra(EXTRA_PROGRESS_ID, id);
        broadcastIntent.putExtra(EXTRA_PROGRESS_VALUE, (int) value);

        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);
    }

    /**
     * Notifies every Broadcast receiver about current progress status (value, max and message)
     *
     * @param value   current position of progress
     * @param max     max position of progress
     * @param message progress status message
     */
    protected void notifySubscribersAboutProgress(long value, long max, String message) {
        // Unlike the id overload, this one carries the message and no id; the receiver and
        // setContentText use it.
        Intent broadcastIntent = new Intent(getProgressAction());

        broadcastIntent.putExtra(EXTRA_PROGRESS_MESSAGE, message);
        broadcastIntent.putExtra(EXTRA_PROGRESS_MAX, (int) max);
        broadcastIntent.putExtra(EXTRA_PROGRESS_VALUE, (int) value);

        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);
    }

    /**
     * sets max value for current progress
     */
    public void setMax(int max) {
        // This only stores the value; nothing is broadcast until the next setContentText or
        // progress request.
        this.max = max;
    }

    /**
     * sets current value for current progress
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Sets the title text for the notification in notification bar (Service is running)
     */
    protected void setContentTitle(String message) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setContentTitle(message);

            notificationManager.notify(
                    getNotifyID(),
                    notificationBuilder.build());
        }
    }

    protected void setProgress(int progressMax, int progressCurrent, boolean indeterminate) {
        // Stores max and value for later broadcasts. The bar itself changes only when a later call
        // posts the builder.
        this.max = progressMax;
        this.value = progressCurrent;
        if (isNeedToShowNotification()) {
            notificationBuilder.setProgress(progressMax, progressCurrent, indeterminate);
        }
    }

    protected void setProgress(int progressCurrent, boolean indeterminate) {
        if (isNeedToShowNotification()) {
            // The max is fixed at 100, so progressCurrent acts as a percentage: 40 shows the bar
            // 40% full. This overload does not update the stored value or max.
            notificationBuilder.setProgress(100, progressCurrent, indeterminate);
        }
    }

    protected void setProgress(boolean indeterminate) {
        if (isNeedToShowNotification()) {
            // Max and current of 0 with indeterminate false removes the bar; with true it shows an
            // endless one.
            notificationBuilder.setProgress(0, 0, indeterminate);
        }
    }

    protected void setLargeIcon(Bitmap bm) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setLargeIcon(bm);
            notificationManager.notify(
                    getNotifyID(),
                    notificationBuilder.build());
        }
    }

    protected void cancelNotification() {
        Intent broadcastIntent = new Intent(getProgressAction());

        // Subscribers are sent an empty message, with no value or max, even when notifications are
        // off; only the removal of the notification is gated.
        broadcastIntent.putExtra(EXTRA_PROGRESS_MESSAGE, "");

        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);
        if (isNeedToShowNotification()) {
            notificationManager.cancel(getNotifyID());
        }
    }

    protected void clearActions() {
        if (isNeedToShowNotification()) {
            // mActions is the builder's public action list. addAction appends, so without this
            // each addCancelAction call adds one more button to the same builder.
            notificationBuilder.mActions.clear();
        }
    }

    /**
     * Adds a cancel action to the notification
     *
     * @param intent the Intent to push to the PendingIntent, which will push the Broadcast which will cancel this service
     */
    protected void addCancelAction(Intent intent, int iconRes, String title) {
        if (isNeedToShowNotification()) {
            // The broadcast carries this service's intent id and notification id. With request
            // code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent gets its extras
            // replaced by these.
            intent.setAction(getCancelAction());
            intent.putExtra(EXTRA_SERVICE_ID, this.getIntentId());
            intent.putExtra(EXTRA_NOTIFY_ID, this.getNotifyID());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.addAction(iconRes, title, pendingIntent);
            // The category is set only on API 21 and above.
            if (Build.VERSION.SDK_INT >= 21) {
                notificationBuilder.setCategory("service");
            }
            notificationManager.notify(getNotifyID(), notificationBuilder.build());
        }
    }

    protected int getNotifyID() {
        // Lazily creates an id when none has been generated yet.
        if (notifyID == 0) {
            generateNewNotifyId();
        }
        return notifyID;
    }

    public abstract String getProgressAction();

    public abstract String getCancelAction();

    protected void generateNewNotifyId() {
        // Only the low 32 bits of the millisecond time are kept, so the id may be negative, and
        // two calls in the same millisecond give the same id.
        notifyID = (int) System.currentTimeMillis();
    }

    public boolean isNeedToShowNotification() {
        // Subclasses can override this to suppress every notification update while progress
        // broadcasts still go out.
        return true;
    }

    protected void setAutoCancel(boolean isCancelable) {
        if (isNeedToShowNotification()) {
            notificationBuilder.setAutoCancel(isCancelable);
        }
    }

    /**
     * Specify an intent to launch when notification is clicked.
     *
     * @param intent the intent to launch on notification click
     */
    protected void setContentIntent(Intent intent) {
        if (isNeedToShowNotification()) {
            // Request code 0 with FLAG_UPDATE_CURRENT means a matching earlier PendingIntent is
            // reused with this intent's extras.
            PendingIntent pendingMainIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingMainIntent);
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
     * Creates a simple notification message
     *
     * @param notifyID Id for notification
     * @param title    the notification title
     * @param message  the notification message
     */
    protected void showNotification(int notifyID, String title, String message, String channelId) {
        if (isNeedToShowNotification()) {
            // Uses its own local builder, so the running progress notification and its builder are
            // left untouched. The result has no progress bar and is dismissed on tap.
            NotificationCompat.Builder notificationBuilder = NotificationUtils.createNotificationCompatBuilder(this, notificationManager, channelId);
            notificationBuilder.setSmallIcon(getNotificationSmallIcon())
                    .setProgress(0, 0, false)
                    .setAutoCancel(true);

            // Priority is set only on API 16 and above.
            if (Build.VERSION.SDK_INT >= 16) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
            }

            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);

            notificationManager.notify(notifyID, notificationBuilder.build());
        }
    }

    protected void showNotification(int notifyID, String title, String message, String channelId, Intent contentIntent) {
        if (isNeedToShowNotification()) {
            NotificationCompat.Builder notificationBuilder = NotificationUtils.createNotificationCompatBuilder(this, notificationManager, channelId);
            notificationBuilder.setSmallIcon(getNotificationSmallIcon())
                    .setProgress(0, 0, false)
                    .setAutoCancel(true);

            if (Build.VERSION.SDK_INT >= 16) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
            }

            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);

            // Request code 0 is shared with setContentIntent, so when the two intents match they
            // share one PendingIntent and the later extras win.
            PendingIntent contentPendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(contentPendingIntent);

            notificationManager.notify(notifyID, notificationBuilder.build());
        }
    }

    protected void cancelNotification(int notifyId) {
        // Unlike cancelNotification(), this skips the progress broadcast and the
        // isNeedToShowNotification check.
        notificationManager.cancel(notifyId);
    }
}
