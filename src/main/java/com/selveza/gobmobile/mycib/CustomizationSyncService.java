/*
 * Background job that downloads customization data and a zipped info bundle from the server given
 * by MyCibService.url and stores both on the device. start queues the work only while a network is
 * available. onHandleWork then runs on the job's worker thread and does nothing when Customization
 * reports the default customization. Otherwise it builds a Retrofit client and makes two blocking
 * calls in order. The customization response goes to Customization and is announced with the
 * ACTION_CUSTOMIZATION_LOADED broadcast; the info response is written as a zip into the
 * customization folder and unpacked there by saveZippedInfo. Failures are only logged.
 */
package com.selveza.gobmobile.mycib;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomizationSyncService extends JobIntentService {
  public static final String LOG_TAG = CustomizationSyncService.class.getSimpleName();
  /**
   * Passed to enqueueWork; JobIntentService expects one fixed job id per service class, so this
   * value has to stay unique to this service.
   */
  public static final int JOB_ID = 3;

  public static final String ACTION_CUSTOMIZATION_LOADED = "ACTION_CUSTOMIZATION_LOADED";

  /**
   * Any exception from the network check or enqueueWork is logged rather than thrown, so callers
   * need no error handling; without a network nothing is queued.
   */
  public static void start(Context context) {
    try {
      if (NetworkUtils.isNetworkAvailable(ContextProvidingApplication.context())) {
        enqueueWork(context, CustomizationSyncService.class, JOB_ID, new Intent());
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, e.getMessage(), e);
    }
  }

  @Override protected void onHandleWork(@NonNull Intent intent) {
    // Both checks exit before any request is built; the network is checked again because it may
    // have dropped between queueing and running.
    if (Customization.getInstance().useDefaultCustomization(this)) {
      return;
    }

    if (!NetworkUtils.isNetworkAvailable(this)) {
      return;
    }

    KanzleiSettings settings = KanzleiSettings.getInstance(this);
    Resources resources = getResources();
    String customerProductId = settings.getString(
      resources.getString(R.string.kanzlei_settings_customer_product_id));

    // Lenient parsing lets Gson accept slightly malformed JSON in the customization response.
    Gson gson = new GsonBuilder()
      .setLenient()
      .create();

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(MyCibService.url(this))
      .addConverterFactory(GsonConverterFactory.create(gson))
      .build();

    MyCibService service = retrofit.create(MyCibService.class);

    String lastUpdate = KanzleiSettings.getInstance(this)
      .getString(resources.getString(R.string.kanzlei_settings_last_customization_update));

    if (!TextUtils.isEmpty(customerProductId)) {
      // A missing last-update setting is sent as an empty date query.
      Call<ResponseCustomization> call = service.code(customerProductId,
        lastUpdate == null ? "" : lastUpdate);

      try {
        // execute blocks, which is acceptable because onHandleWork runs off the main thread.
        Response<ResponseCustomization> response = call.execute();
        if (response.isSuccessful()) {
          Customization.getInstance().saveCustomizationFromMyCIB(response.body(), true);
          // The broadcast goes out only after saving, so receivers that read Customization see the
          // new data.
          sendBroadcast(new Intent(ACTION_CUSTOMIZATION_LOADED));
        } else {
          Log.e(LOG_TAG, "Cannot sync customization: " + response.message());
        }
      } catch (IOException e) {
        Log.e(LOG_TAG, e.getMessage(), e);
      }
    }

    // This request is made whether or not the customization call above ran or succeeded.
    Call<ResponseBody> infoCall = service.info(customerProductId);

    try {
      Response<ResponseBody> response = infoCall.execute();
      if (response.isSuccessful()) {
        saveZippedInfo(response.body(), Customization.getInstance().getCustomizationFolder(this),
          "Kanlzei_Info.zip");
      } else {
        Log.e(LOG_TAG, "Cannot load info: " + response.message());
      }
    } catch (IOException e) {
      Log.e(LOG_TAG, e.getMessage(), e);
    }
  }

  /**
   * Writes the body to path/zipName and then extracts it into path. The zip file stays on disk
   * afterwards. Any IOException, including a rejected zip entry, is logged and leaves whatever
   * was already written.
   */
  private void saveZippedInfo (ResponseBody body, String path, String zipName) {
    InputStream inputStream = null;
    OutputStream outputStream = null;

    try {
      byte[] fileReader = new byte[4096];

      File outputZip = new File(path + File.separator + zipName);
      inputStream = body.byteStream();
      outputStream = new FileOutputStream(outputZip);

      while (true) {
        int read = inputStream.read(fileReader);

        if (read == -1) {
          break;
        }

        outputStream.write(fileReader, 0, read);
      }

      outputStream.flush();

      // Unpacking reads the file written above while outputStream is still open; both streams are
      // closed only in the finally block.
      Zip.unzip(outputZip, new File(path));

    } catch (IOException e) {
      Log.e(LOG_TAG, "Cannot save info zip: " + e.getMessage(), e);
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }

        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException ignore) {
      }
    }
  }
}
