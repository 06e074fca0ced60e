/*
 * Declares the Retrofit endpoints of the Doxigate server, together with static helpers that
 * resolve the server address from the app settings and build a configured client. service builds a
 * new OkHttp client and Retrofit instance per call. It adds the stored auth token as an
 * authorization header when one exists, so services built after sign-in carry the token and
 * earlier ones do not. The endpoints use absolute paths, which Retrofit resolves against the host
 * of the base URL.
 */
package com.selveza.gobmobile.doxigate.server;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.doxigate.gson.RequestCredentials;
import com.selveza.gobmobile.doxigate.gson.RequestSearch;
import com.selveza.gobmobile.doxigate.gson.ResponseLogin;
import com.selveza.gobmobile.settings.KanzleiSettings;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DoxigateService {
    
    /**
     * When the setting is empty, the default address is returned and also written back, so later
     * calls read the stored value.
     */
    public static String url(Context context) {
        Resources resources = context.getResources();
        KanzleiSettings settings = KanzleiSettings.getInstance(context);
        String doxigateUrl = settings.getString(resources.getString(R.string.kanzlei_settings_key_doxigate_server));
        if(TextUtils.isEmpty(doxigateUrl)) {
            doxigateUrl = defaultUrl(context);
            settings.setString(resources.getString(R.string.kanzlei_settings_key_doxigate_server), doxigateUrl);
        }
        return doxigateUrl;
    }
    public static String defaultUrl(Context context) {
        return context.getResources().getString(R.string.doxigate_server_default);
    }
    /**
     * url(context) may store the default first; the new address is written only when it differs
     * from the stored one.
     */
    public static void changeUrl(Context context, String newServerUrl) {
        Resources resources = context.getResources();
        if(!newServerUrl.equals(url(context))) {
            KanzleiSettings settings = KanzleiSettings.getInstance(context);
            settings.setString(resources.getString(R.string.kanzlei_settings_key_doxigate_server), newServerUrl);
        }
    }

    /**
     * Connect and read timeouts are both 60 seconds, so slow uploads and downloads are not cut off
     * early.
     */
    static DoxigateService service(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // increase connect and read timeouts
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        // add authorization header if access token is present
        final String accessToken = DoxigateAccount.getInstance().getAuthToken(context);
        if (!TextUtils.isEmpty(accessToken)) {
            // The raw token is sent as the authorization header value, without any scheme prefix,
            // on every request of this client.
            builder.addInterceptor(chain -> {
                Request newRequest  = chain.request().newBuilder()
                        .addHeader("authorization", accessToken)
                        .build();
                return chain.proceed(newRequest);
            });
        }

        // set json deserialization converter
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url(context))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(DoxigateService.class);
    }

    @POST("/auth/login")
    @Headers("Accept: application/json")
    Call<ResponseLogin> login(@Body RequestCredentials credentials);

    /**
     * id selects the document in the path, and container is sent as a query parameter.
     */
    @GET("/api/documents/{id}/content")
    Call<ResponseBody> download(@Path("id") String id, @Query("container") String container);

    @GET("/api/documents/{id}")
    @Headers("Accept: application/json")
    Call<DoxigateFolder> list(@Path("id") String id);

    /**
     * The body carries only a default-constructed RequestSearch.
     */
    @POST("/api/documents/search")
    @Headers("Accept: application/json")
    Call<List<DoxigateFolder>> search(@Body RequestSearch dummyRequestBody);

    @POST("/api/documents/{id}/content")
    @Multipart
    @Headers("Accept: application/json")
    Call<DoxigateFolder> upload(@Path("id") String id, @Part MultipartBody.Part filePart);

    /**
     * Builds the preview URL by plain concatenation for use outside Retrofit, always requesting
     * 198px scaling.
     */
    static String thumbnail(Context context, String folderId) {
        return url(context) + "/api/previews/" + folderId + "?scaling=198px";
    }
}
