/*
 * Wraps the DCAL authentication library obtained from getDCAL and the DATEV accounting HTTP calls
 * behind one lazily created instance. init must run first: login and
 * handleResultIntentFromDatevSmartLoginApp only log, and logout returns silently, while the
 * library state lacks the initialized flag. login hands the caller's delegate to the library and
 * starts the SmartLogin flow, and handleResultIntentFromDatevSmartLoginApp passes the data URI of
 * a result intent to the library's handleUrl. The request methods build a URL from url(), add the
 * client id and accept headers, and pass the call with the caller's Volley listeners to
 * DatevConnection, so results arrive only through those listeners.
 */
package com.selveza.gobmobile.dcal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.google.gson.JsonIOException;

import datev.de.dcal.DCALError;
import datev.de.dcal.DCALState;
import datev.de.dcal.DCALapiDelegate;
import datev.de.dcal.DatevConnection;
import datev.de.dcal.State;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONObject;

import static datev.de.dcal.DCALapiKt.getDCAL;

public class DCALService implements DCALapiDelegate {

    private static final String LOG_TAG = DCALService.class.getSimpleName();

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static DCALService getInstance() {
        if (instance == null) {
            instance = new DCALService();
        }
        return instance;
    }

    private DCALService() {
    }

    public void init(Context context) {
        try {
            // initialize returns the library state, which is then checked for the initialized
            // flag; the redirect URI comes from the app's string resources and USE_SANDBOX is
            // passed as the sandbox flag.
            final boolean initialized = isInitialized(getDCAL().initialize(
                    "YOUR_DCAL_CLIENT_ID",
                    "YOUR_DCAL_CLIENT_SECRET",
                    "openid accounting:clients:read accounting:documents",
                    context.getResources().getString(R.string.DCAL_REDIRECT_URI),
                    USE_SANDBOX,
                    context));

            if (initialized) {
                Log.i(LOG_TAG, "DATEV Cloud Authentication Library was initialized");
            } else {
                Log.e(LOG_TAG, "DATEV Cloud Authentication Library was not initialized");
            }
        } catch (JsonIOException | NoSuchMethodError exception) {
            // A JsonIOException or NoSuchMethodError from the first attempt leads to one retry:
            // clean() runs first, then initialize is called again with the same arguments, and any
            // failure of that retry is only logged.
            Log.e(LOG_TAG, exception.getMessage(), exception);
            // logout datev cloud
            try {
                getDCAL().clean();
                // and try to initialize again
                getDCAL().initialize(
                        "YOUR_DCAL_CLIENT_ID",
                        "YOUR_DCAL_CLIENT_SECRET",
                        "openid accounting:clients:read accounting:documents",
                        context.getResources().getString(R.string.DCAL_REDIRECT_URI),
                        USE_SANDBOX,
                        context);
            } catch (Exception | NoSuchMethodError dcalException) {
                Log.e(LOG_TAG, exception.getMessage(), dcalException);
            }
        }
    }

    /**
     * Reads the library's current state on each call instead of keeping a flag here.
     */
    private boolean isInitialized() {
        return isInitialized(getDCAL().getState());
    }

    private boolean isInitialized(DCALState state) {
        return state.contains(State.initialized);
    }

    public boolean isSmartLoginAvailable() {
        return getDCAL().isSmartLoginAvailable();
    }

    public boolean isLoggedIn() {
        return getDCAL().getState().contains(State.loggedIn);
    }

    /**
     * The delegate is set before requestLogin, so it is in place when the login starts; when
     * SmartLogin is not available nothing is requested and only an info message is logged.
     */
    public void login(DCALapiDelegate authDelegate) {
        final DCALService instance = getInstance();
        if (instance.isInitialized()) {
            if (instance.isSmartLoginAvailable()) {
                getDCAL().setAuthDelegate(authDelegate);

                getDCAL().requestLogin();
            } else {
                Log.i(LOG_TAG, "Cannot toggleLoginLogout, DATEV SmartLogin App was not installed.");
            }
        } else {
            Log.e(LOG_TAG, "Cannot toggleLoginLogout, DCAL was not initialized.");
        }
    }

    /**
     * Sets the delegate and then requests logout, in the same order as login; when the library is
     * not initialized nothing happens and nothing is logged.
     */
    public void logout(DCALapiDelegate authDelegate) {
        final DCALService instance = getInstance();
        if (instance.isInitialized()) {
            getDCAL().setAuthDelegate(authDelegate);

            getDCAL().requestLogout();
        }
    }

    public void handleResultIntentFromDatevSmartLoginApp(Intent datevSmartLoginResultIntent) {
        final DCALService instance = getInstance();
        final Uri datevSmartLoginResultUri = datevSmartLoginResultIntent.getData();

        // An uninitialized library and an intent without a data URI both end in the same logged
        // message, and no URI is handed to the library.
        if (instance.isInitialized() && datevSmartLoginResultUri != null) {
            getDCAL().handleUrl(datevSmartLoginResultUri);
        } else {
            Log.e(LOG_TAG, "Cannot toggleLoginLogout, DCAL was not initialized.");
        }
    }

    /**
     * Requests the client list at url() plus "/clients"; the response body reaches the success
     * listener as a String, which DatevSyncService stores and parses.
     */
    void getClientsAndBasicDataAboutClient(
            Context context,
            Response.Listener<String> onLoadingClientsSucceededCallbackHandler,
            Response.ErrorListener onLoadingClientsFailedCallbackHandler) {

        final String clientId = "YOUR_DCAL_CLIENT_ID";
        final String requestUrl = url(context) + "/clients";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-ibm-client-id", clientId);
        headers.put("accept", "application/json;charset=utf-8");
        DatevConnection.Companion.getInstance(context).getData(
                requestUrl, headers,
                onLoadingClientsSucceededCallbackHandler, onLoadingClientsFailedCallbackHandler);
    }

    /**
     * Uses the same headers as the client request; datevClientId goes into the path as given, so
     * for id "123" the URL ends in /clients/123/document-types.
     */
    void getDocumentTypes(
            Context context,
            String datevClientId,
            Response.Listener<String> onLoadingDocumentTypesSucceededCallbackHandler,
            Response.ErrorListener onLoadingDocumentTypesFailedCallbackHandler) {

        final String clientId = "YOUR_DCAL_CLIENT_ID";
        final String requestUrl = url(context) + "/clients/" + datevClientId + "/document-types";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-ibm-client-id", clientId);
        headers.put("accept", "application/json;charset=utf-8");
        DatevConnection.Companion.getInstance(context).getData(
                requestUrl, headers,
                onLoadingDocumentTypesSucceededCallbackHandler, onLoadingDocumentTypesFailedCallbackHandler);
    }

    /**
     * Builds the whole multipart/form-data body in memory, so the file is read completely before
     * postData is called. The boundary is the fixed word "boundary", matching the content-type
     * header; the body holds a JSON metadata part, then the file part, then the closing delimiter.
     */
    public void upload(Context context,
                       File file,
                       String datevClientId,
                       String documentType,
                       String note,
                       Response.Listener<String> onLoadingDocumentTypesSucceededCallbackHandler,
                       Response.ErrorListener onLoadingDocumentTypesFailedCallbackHandler) {

        final String clientId = "YOUR_DCAL_CLIENT_ID";
        final String requestUrl = url(context) + "/clients/" + datevClientId + "/documents";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-ibm-client-id", clientId);
        headers.put("accept", "application/json");
        headers.put("content-type", "multipart/form-data; boundary=boundary");
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            PrintWriter multipartBufferWriter = new PrintWriter(buffer);

            multipartBufferWriter.append("--boundary").append("\r\n");
            multipartBufferWriter.append("Content-Disposition: form-data; name=\"metadata\"").append("\r\n");
            multipartBufferWriter.append("Content-Type: application/json").append("\r\n");
            multipartBufferWriter.append("\r\n");
            // TextUtils.isEmpty is true for null and for empty text, and then document_type is
            // left out; JSONObject.quote adds the surrounding quotes and escapes the value, so a
            // note containing a double quote still gives valid JSON.
            if (TextUtils.isEmpty(documentType)) {
                multipartBufferWriter.append("{\n    \"note\": " + JSONObject.quote(note) + "\n}");
            } else {
                multipartBufferWriter.append("{\n    \"document_type\": " + JSONObject.quote(documentType) + ",\n    \"note\": " + JSONObject.quote(note) + "\n}");
            }
            multipartBufferWriter.append("\r\n");
            final String fileName = file.getName();
            multipartBufferWriter.append("--boundary").append("\r\n");
            multipartBufferWriter.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"").append("\r\n");
            // The type is guessed from the file name alone; when nothing is found,
            // application/octet-stream is sent.
            final String contentType = URLConnection.guessContentTypeFromName(fileName);
            multipartBufferWriter.append("Content-Type: " + (contentType != null ? contentType : "application/octet-stream")).append("\r\n");
            multipartBufferWriter.append("\r\n");
            // The writer buffers its text, so it must be flushed before file bytes go straight
            // into the same ByteArrayOutputStream; without this the part headers would land after
            // the file content.
            multipartBufferWriter.flush();
            final FileInputStream inputStream = new FileInputStream(file);
            byte[] data = new byte[4096];
            int l;
            try {
                while ((l = inputStream.read(data)) != -1) {
                    buffer.write(data, 0, l);
                }
                buffer.flush();
            } finally {
                inputStream.close();
            }
            // CRLF ends the file data and the delimiter with two trailing dashes closes the body;
            // the second flush moves this text into the buffer before toByteArray reads it.
            multipartBufferWriter.append("\r\n").append("--boundary").append("--");
            multipartBufferWriter.flush();

            DatevConnection.Companion.getInstance(context).postData(
                    requestUrl,
                    buffer.toByteArray(),
                    headers,
                    onLoadingDocumentTypesSucceededCallbackHandler,
                    onLoadingDocumentTypesFailedCallbackHandler);

        } catch (IOException e) {
            // On an I/O error the failure callback is called.
            e.printStackTrace();
            // A file that cannot be opened or read ends here, so no request is sent and the caller
            // sees a VolleyError just as for a network failure.
            onLoadingDocumentTypesFailedCallbackHandler.onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public void dcalAuthStateChanged(DCALState dcalState, DCALError dcalError) {
    }

    /**
     * Base URL of the accounting API: the setting kanzlei_settings_key_datev_server, or URL while
     * it is not set.
     */
    static String url(Context context) {
        String url = KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_key_datev_server);
        // Paths are appended with a leading slash, so a stored value ending in a slash yields a
        // double slash in every request URL.
        return TextUtils.isEmpty(url) ? URL : url;
    }

    private static final String URL = "https://api.datev.de/accounting/v1";
    /**
     * Passed to initialize in both init attempts.
     */
    private static final boolean USE_SANDBOX = false;
    /**
     * Set by getInstance on first use.
     */
    private static DCALService instance;
}
