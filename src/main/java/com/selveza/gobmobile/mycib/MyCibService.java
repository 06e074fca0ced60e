/*
 * Retrofit interface for the customization server: url picks the base URL from settings, and the
 * annotated methods map to GET requests that return customization JSON and POST requests that
 * return a raw body.
 */
package com.selveza.gobmobile.mycib;

import android.content.Context;
import android.text.TextUtils;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.KanzleiSettings;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyCibService {
  String RELEASE_URL = "https://cash.portal.example/";
  String DEBUG_URL = "https://webportal-test.portal.example/";
  /**
   * Fallback base URL used when no server is configured; it points at the release address.
   */
  String URL = RELEASE_URL;

  /**
   * Base URL in use, for the tax-office request and the customization sync alike: the setting
   * kanzlei_settings_key_mycib_server, or URL while it is not set.
   */
  static String url(Context context) {
    String url = KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_key_mycib_server);
    return TextUtils.isEmpty(url) ? URL : url;
  }

  @GET("api/kanzlei/configure/{code}")
  Call<ResponseCustomization> code(@Path("code") String code);

  /**
   * The date query carries the stored last-update value; CustomizationSyncService passes an empty
   * string when none is stored.
   */
  @GET("api/kanzlei/public/{id}")
  Call<ResponseCustomization> code(@Path("id") String id, @Query("date") String date);

  @POST("api/kanzlei/public/web/{id}")
  Call<ResponseBody> info(@Path("id") String id);

  @POST("api/kanzlei/public/web/{id}")
  Call<ResponseBody> info(@Path("id") String id, @Query("date") String date);
}
