/*
 * Holds an error body sent by the Doxigate server, a type name plus string parameters, and
 * classifies it. parseError turns a failed Retrofit response into this object, and the is* checks
 * then compare the type, and for the two-factor case the params, against fixed strings.
 */
package com.selveza.gobmobile.doxigate.gson;

import android.content.Context;
import android.text.TextUtils;

import com.selveza.gobmobile.doxigate.server.DoxigateService;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DoxigateError {

    @SerializedName("type")
    String type;

    @SerializedName("params")
    ArrayList<String> params;

    /**
     * Builds a separate Retrofit with the server URL and a Gson converter only to get a body
     * converter for this class; if reading the error body throws IOException, an empty error is
     * returned whose type is null, so every check answers false.
     */
    public static DoxigateError parseError(Response<?> response, Context context) {
        Converter<ResponseBody, DoxigateError> converter = new Retrofit.Builder()
                .baseUrl(DoxigateService.url(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .responseBodyConverter(DoxigateError.class, new Annotation[0]);

        DoxigateError error;
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new DoxigateError();
        }

        return error;
    }

    /**
     * Also true whenever isTwoFactorCodeRequired is true, so a caller that must tell the two apart
     * has to test isTwoFactorCodeRequired first.
     */
    public boolean isLoginException() {
        return !TextUtils.isEmpty(type) && type.equals("LoginException");
    }

    public boolean isTwoFactorCodeRequired() {
        return !TextUtils.isEmpty(type) && type.equals("LoginException") && params != null && params.contains("StandardLogin");
    }

    public boolean isTokenExpired() {
        return !TextUtils.isEmpty(type) && type.equals("TokenExpiredException");
    }

    public String getType() {
        return type;
    }

}
