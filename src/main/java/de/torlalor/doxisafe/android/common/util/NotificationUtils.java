/*
 * Creates notification builders bound to one of the channel ids defined here, registering that
 * channel with the system first on Android 8.0 and later.
 */
package de.torlalor.doxisafe.android.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtils {
  public static final String NOTIFICATION_CHANNEL_DEFAULT = "doxisafe_channel_default";
  public static final String NOTIFICATION_CHANNEL_SEARCH_INDEXING_ID =
      "doxisafe_channel_search_indexing_id";
  public static final String NOTIFICATION_CHANNEL_CLOUD_ACTIVITIES_ID =
      "doxisafe_channel_cloud_activities_id";
  public static final String NOTIFICATION_CHANNEL_DOCUMENT_PROCESSING_ID =
      "doxisafe_channel_document_processing_id";
  public static final String NOTIFICATION_CHANNEL_DOCUMENT_COMPRESSING_ID =
      "doxisafe_channel_document_compressing_id";
  public static final String NOTIFICATION_CHANNEL_DICTIONARY_DOWNLOAD_ID =
      "doxisafe_channel_dictionary_download_id";

  /**
   * On API 26 and later the channel is registered on every call; registering an id that already
   * exists keeps the settings the user has changed. Older versions ignore the channel id in the
   * builder.
   */
  public static NotificationCompat.Builder createNotificationCompatBuilder(
      Context context, NotificationManager notificationManager, String channelId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = createNotificationChanel(context, channelId);
      notificationManager.createNotificationChannel(notificationChannel);
    }

    return new NotificationCompat.Builder(context, channelId);
  }

  public static NotificationChannel createNotificationChanel(
      Context context, String notificationId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The display name is a string resource named after the id plus "_name", e.g.
      // doxisafe_channel_default_name; if it is missing, getIdentifier returns 0 and getString
      // throws.
      int resId =
          context
              .getResources()
              .getIdentifier(
                  notificationId + "_name", "string", context.getPackageName()); // NOI18N
      CharSequence name = context.getString(resId);
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel mChannel = new NotificationChannel(notificationId, name, importance);
      mChannel.enableLights(true);
      mChannel.setLightColor(Color.RED);
      mChannel.enableVibration(false);

      return mChannel;
    }
    // Only reached below API 26, which createNotificationCompatBuilder never passes here.
    return null;
  }
}
