/*
 * Wraps NotificationCompat.Builder to drive one progress notification for a background job:
 * initialize sets up the channel, icon, texts and an indeterminate bar, onProgressUpdate refreshes
 * title, text and bar, and onPostExecute shows the final text with the bar removed and auto-cancel
 * on. Each of these ends in show, which posts the builder under the single notificationId, so each
 * call replaces the same notification instead of adding a new one. Builder state persists between
 * calls, so values not set again carry over from earlier steps.
 */
package de.torlalor.doxisafe.android.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import de.torlalor.doxisafe.android.common.util.NotificationUtils;

public class NotificationBuilder extends NotificationCompat.Builder
{
    private final static String LOG_TAG = NotificationBuilder.class.getSimpleName();

    public static final int UNDEF_ID = -1;

    private NotificationManager notificationManager = null;
    /**
     * Must be above UNDEF_ID (0 or higher) before initialize runs; every show call reuses this
     * same id.
     */
    private int notificationId = UNDEF_ID;
    private Context context = null;
    private final String channelId;

    public NotificationBuilder(Context context, int notificationId, String channelId)
    {
        super(context);
        this.context = context;
        this.notificationId = notificationId;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.channelId = channelId;
    }

    public void initialize(PendingIntent contentIntent, int smallIconId, int contentTitleId, int contentTextId, int tickerTextId)
    {
        if (notificationId <= UNDEF_ID) throw new IllegalStateException("Cannot initialize NotificationBuilder. Notification id is undefined.");

        // On API 26 and newer a notification whose channel isn't registered is not shown, so the
        // channel is created before the first show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = NotificationUtils.createNotificationChanel(context, channelId);
            notificationManager.createNotificationChannel(channel);
        }
        setChannelId(channelId);

        setSmallIcon(smallIconId);
        setContentTitle(context.getString(contentTitleId));
        setContentText(context.getString(contentTextId));
        setTicker(context.getString(tickerTextId));
        // A max and progress of 0 with indeterminate true give a running bar with no known end.
        setProgress(0, 0, true);

        if (contentIntent != null) setContentIntent(contentIntent);

        show();
    }

    public void onProgressUpdate(String title, String message)
    {
        setContentTitle(title);
        setContentText(message);
        show();
    }

    public void onProgressUpdate(PendingIntent contentIntent, int contentTitleId, String contentText, int progress, int secondaryProgress)
    {
        setContentTitle(contentTitleId);
        setContentText(contentText);
        // setProgress takes (max, progress, indeterminate), so progress becomes the bar's maximum
        // and secondaryProgress its current value: (10, 3) shows three tenths filled.
        setProgress(progress, secondaryProgress, false);

        if (contentIntent != null) setContentIntent(contentIntent);

        show();
    }

    public void onPostExecute(PendingIntent contentIntent, int contentTextId, int tickerTextId)
    {
        setContentText(contentTextId);
        setTicker(tickerTextId);
        // A zero max with indeterminate false removes the bar; auto-cancel lets a tap dismiss the
        // finished notification.
        setProgress(0, 0, false);
        setAutoCancel(true);

        if (contentIntent != null) setContentIntent(contentIntent);

        show();
    }

    public void onPostExecute(int contentTextId, int tickerTextId)
    {
        onPostExecute(null, contentTextId, tickerTextId);
    }

    public void onPostExecute(PendingIntent contentIntent, int contentTextId, String contentTitle, String tickerText)
    {
        setContentTitle(contentTitle);
        setContentText(contentTextId);
        setTicker(tickerText);
        setProgress(0, 0, false);
        setAutoCancel(true);

        if (contentIntent != null) setContentIntent(contentIntent);

        show();
    }

    public void onPostExecute(PendingIntent contentIntent, NotificationCompat.Action notificationAction, String contentTitle, int contentTextId, int tickerTextId)
    {
        onPostExecute(contentIntent, new NotificationCompat.Action[]{notificationAction}, contentTitle, contentTextId, tickerTextId);
    }

    public void onPostExecute(PendingIntent contentIntent, NotificationCompat.Action[] notificationActions, String contentTitle, int contentTextId, int tickerTextId)
    {
        setContentTitle(contentTitle);
        setContentText(contentTextId);
        setTicker(tickerTextId);
        setProgress(0, 0, false);
        setAutoCancel(true);

        // Unlike the other overloads this passes contentIntent on even when null. Actions are
        // appended to those already on the builder, so repeated calls add them again.
        setContentIntent(contentIntent);

        if (notificationActions != null) for (NotificationCompat.Action action : notificationActions) addAction(action);

        show();
    }

    private void show()
    {
        // build() takes the builder's current state; notify with the same id replaces any earlier
        // notification from this builder.
        notificationManager.notify(notificationId, build());
    }

    /**
     * These private overloads resolve string resource ids through the stored context before
     * handing the text to the inherited setters.
     */
    private void setContentTitle(int contentTitleId)
    {
        setContentTitle(context.getString(contentTitleId));
    }

    private void setContentText(int contentTextId)
    {
        setContentText(context.getString(contentTextId));
    }

    /** @noinspection deprecation*/private void setTicker(int tickerTextId)
    {
        setTicker(context.getString(tickerTextId));
    }
}
