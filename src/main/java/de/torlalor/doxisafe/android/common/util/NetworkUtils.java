/*
 * Static helpers for connectivity, location, downloads, dialogs and URL checks. They check the
 * active network, read a cached last-known location, stream an OkHttp response body to a file, and
 * show two decision dialogs through DialogManager. The HTTP HEAD reachability probe comes in a
 * blocking form and a background form that reports to a ReachableUrl listener; no state is shared
 * between the methods.
 */
package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.ResponseBody;

public abstract class NetworkUtils {
  public static final String LOG_TAG = NetworkUtils.class.getSimpleName();

  /**
   * Returns false for a null context, a missing connectivity service or no active network, so a
   * network that is still connecting counts as unavailable.
   */
  public static boolean isNetworkAvailable(Context context) {
    if (context == null) {
      return false;
    }

    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetworkInfo =
        connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  /**
   * Asks the best provider, disabled ones included, for its cached fix and falls back to the
   * network provider's cache. It never requests a new fix, so the result is null when neither
   * cache holds a location.
   */
  public static Location getLocation(Context context) {
    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    String provider = locationManager.getBestProvider(new Criteria(), false);

    Location result = null;
    if (provider != null) {
      result = locationManager.getLastKnownLocation(provider);
    }

    if (result == null) {
      result = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
    return result;
  }

  /**
   * Overwrites the file in 4096-byte chunks and returns true when the stream ends; any IOException
   * from opening, reading or writing is logged and yields false, and try-with-resources closes
   * both streams either way.
   */
  public static boolean writeResponseBodyToDisk(ResponseBody body, File downloadedFile) {

    try {
      // Only used for the progress log; OkHttp reports -1 when the length is unknown.
      long contentLength = body.contentLength();
      long fileSizeDownloaded = 0;

      try (InputStream inputStream = body.byteStream();
          OutputStream outputStream = new FileOutputStream(downloadedFile); ) {
        byte[] fileReader = new byte[4096];

        while (true) {
          int read = inputStream.read(fileReader);
          if (read == -1) {
            break;
          }

          outputStream.write(fileReader, 0, read);
          fileSizeDownloaded += read;

          Log.d(LOG_TAG, "File download: " + fileSizeDownloaded + " of " + contentLength);
        }

        outputStream.flush();
      }
      return true;
    } catch (IOException e) {
      Log.d(LOG_TAG, e.getMessage(), e);
      return false;
    }
  }

  /**
   * OK is labelled allow and cancel keep; the caller learns the choice only through the callbacks.
   */
  public static void showNoWifiConnectionDialog(
      FragmentActivity fragmentActivity, AlertDialogDecisionCallbacks callback) {
    DecisionDialogFragment decisionDialogFragment = new DecisionDialogFragment();
    decisionDialogFragment.setTitleId(R.string.error_deposit_requires_wifi_tittle);
    decisionDialogFragment.setMessageId(R.string.error_deposit_requires_wifi_message);
    decisionDialogFragment.setOkLabelId(R.string.label_allow);
    decisionDialogFragment.setCancelLabelId(R.string.label_keep);
    decisionDialogFragment.setCallbacks(callback);
    DialogManager.showDialog(fragmentActivity, decisionDialogFragment);
  }

  public static void showNoNetworkConnectionDialog(
      FragmentActivity fragmentActivity, AlertDialogDecisionCallbacks callback) {
    DecisionDialogFragment decisionDialogFragment = new DecisionDialogFragment();
    decisionDialogFragment.setTitleId(R.string.error_network_connection_title);
    decisionDialogFragment.setMessageId(R.string.error_network_connection_message);
    decisionDialogFragment.setCancelLabelId(R.string.cancel_button);
    decisionDialogFragment.setOkLabelId(R.string.label_add_to_queue);
    decisionDialogFragment.setCallbacks(callback);
    DialogManager.showDialog(fragmentActivity, decisionDialogFragment);
  }

  /**
   * Blocks for up to 3 seconds to connect plus 3 to read, so it must not run on the main thread.
   * Only a 500 counts as unreachable: a 404 or 3xx returns true, while any exception, such as a
   * malformed URL or a timeout, returns false.
   */
  public static boolean isReachableUrlCurrentThread(String url) {
    try {
      // This setting is static, so it turns off redirect following for every HttpURLConnection
      // created afterwards in the process.
      HttpURLConnection.setFollowRedirects(false);
      HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
      con.setConnectTimeout(3000);
      con.setReadTimeout(3000);
      con.setRequestMethod("HEAD");
      return (con.getResponseCode() != HttpURLConnection.HTTP_INTERNAL_ERROR);
    } catch (Exception e) {
      Log.e(LOG_TAG, e.getMessage(), e);
      return false;
    }
  }

  /**
   * Returns at once; the listener runs on the new background thread, so UI work must be moved to
   * the main thread by the caller.
   */
  public static void isReachableUrlNewThread(String url, ReachableUrl listener) {
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                if (isReachableUrlCurrentThread(url)) {
                  listener.isReachable();
                } else {
                  listener.notReachable();
                }
              }
            })
        .start();
  }

  public interface ReachableUrl {
    void isReachable();

    void notReachable();
  }
}
