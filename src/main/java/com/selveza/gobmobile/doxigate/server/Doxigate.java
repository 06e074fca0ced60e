/*
 * Wraps the Doxigate REST calls for upload, folder listing, search, download, sign-in and logout,
 * and mirrors their results into the local folder table. Each public request builds a fresh
 * DoxigateService, which picks up the auth token stored at that moment. It then enqueues an
 * asynchronous Retrofit call and reports back through a listener, a NetworkState LiveData, or the
 * folder row's message field. Slot folders are resolved through their stored childId before upload
 * or download, so the request targets the document already placed in the slot. Server errors go
 * through handleDoxigateError, which logs out and asks for a new sign-in when the login failed or
 * the token expired.
 */
package com.selveza.gobmobile.doxigate.server;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.selveza.gobmobile.base.CompatDocumentProvider;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.ProgressRequestBody;
import com.selveza.gobmobile.doxigate.DoxigateAuthListener;
import com.selveza.gobmobile.doxigate.NetworkState;
import com.selveza.gobmobile.doxigate.database.DoxigateDatabase;
import com.selveza.gobmobile.doxigate.gson.DoxigateError;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.doxigate.gson.RequestCredentials;
import com.selveza.gobmobile.doxigate.gson.RequestSearch;
import com.selveza.gobmobile.doxigate.gson.ResponseLogin;
import com.selveza.gobmobile.upload.KanzleiCloudManager;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Doxigate {

    public static final String LOG_TAG = Doxigate.class.getName();
    /**
     * Created lazily on the first getInstance call and shared afterwards; the class keeps no other
     * state, so all callers work through the same object.
     */
    private static Doxigate self;

    public static Doxigate getInstance() {
        if (self == null) {
            self = new Doxigate();
        }
        return self;
    }

    /**
     * Uploads a document to its folder id on Doxigate.
     * @param folder the folder to save the document in
     * @param document the document to upload
     */
    public void upload(final Context context, final DoxigateUploadListener doxiListener, DoxigateFolder folder, final Document document) {
        // A new service per call, so the authorization header reflects whatever token
        // DoxigateAccount holds right now.
        DoxigateService service = DoxigateService.service(context);

        // create RequestBody instance from file
        File file = document.getFile();
        String fileMime = FileTypeUtils.getMimeType(file);
        // A missing MIME type, a missing file or a zero-length file fails at once through the
        // listener, without any network call.
        if(fileMime == null || !file.exists() || file.length() == 0) {
            doxiListener.onFailure();
            return;
        }
        RequestBody upload = RequestBody.create(MediaType.parse(fileMime), file);

        // show progress while uploading
        final DoxigateFolder message = folder;
        ProgressRequestBody uploadBody = new ProgressRequestBody(upload, new ProgressRequestBody.Listener() {

            // Running sum of every progressPercentage reported so far; each callback adds to it
            // rather than replacing it.
            private float progress = 0;
            private long lastTimeProgressBarUpdate = 0;
            private static final int PROGRESS_BAR_UPDATE_THRESHOLD = 60;

            @Override
            public void onProgress(float progressPercentage) {
                this.progress += progressPercentage;
                long currentTime = System.currentTimeMillis();
                // Rewrites the progress text at most about once every 60 ms, except that a total
                // of exactly 100 is always written. Because lastTimeProgressBarUpdate starts at 0,
                // the first check always passes: callbacks at t, t+30 and t+70 ms write at t and
                // t+70 only.
                if (currentTime - lastTimeProgressBarUpdate > PROGRESS_BAR_UPDATE_THRESHOLD || (this.progress / 1) == 100) {
                    // The int cast truncates the total, e.g. 42.7 is shown as 42.
                    float progress = (int) this.progress / 1;
                    message.message = "Versand... " + (int)progress + "%";
                    lastTimeProgressBarUpdate = currentTime;
                    // The progress text lives in the folder row's message field, so each accepted
                    // update rewrites that row with the same mutated folder object.
                    DoxigateDatabase.getInstance(context).folderDao().update(message);
                }
            }
        });

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), uploadBody);

        String folderId = folder.id;
        // For a slot that already holds a document, the upload goes to the stored child's id found
        // through childId. If that row is not in the database, the slot's own id is used.
        if(folder.isSlot()) {
            if(folder.slotIsNotEmpty()){
                List<DoxigateFolder> existing = DoxigateDatabase.getInstance(context).folderDao().getById(folder.childId);
                if(existing != null && existing.size() > 0) {
                    folderId = existing.get(0).id;
                }
            }
        }
        Call<DoxigateFolder> folderCall = service.upload(folderId, part);
        final DoxigateFolder result = folder;
        folderCall.enqueue(new Callback<DoxigateFolder>() {
            @Override
            public void onResponse(Call<DoxigateFolder> call, Response<DoxigateFolder> response) {
                final DoxigateFolder responseFolder = response.body();
                if(response.isSuccessful()) {
                    // for slots save child and document id for later
                    if (result.isSlot()) {
                        result.childId = responseFolder.id;
                        result.documentId = document.getId();
                    }
                    // and save to database
                    result.message = "";
                    // Database writes in this callback run through AsyncTask.execute rather than
                    // on the callback's thread.
                    AsyncTask.execute(() -> DoxigateDatabase.getInstance(context).folderDao().update(result));
                    // and save response to database
                    final boolean isOtherUserFolder = (result.type != null && result.type.equals("de.torlalor.doxishare.rest.Folder"));
                    // For this type the original row stays and the returned document is inserted
                    // as its child. Otherwise the returned document takes over the original row's
                    // parent and the original row is deleted, so the new row replaces that entry.
                    if(isOtherUserFolder) {
                        responseFolder.documentId = document.getId();
                        responseFolder.parentId = result.id;
                        AsyncTask.execute(() -> DoxigateDatabase.getInstance(ContextProvidingApplication.context()).folderDao().insert(responseFolder));
                    } else {
                        responseFolder.documentId = document.getId();
                        responseFolder.parentId = result.parentId;
                        AsyncTask.execute(() -> {
                            // Insert and delete run in one background task in this order, so the
                            // replacement row exists before the old one is removed.
                            DoxigateDatabase.getInstance(ContextProvidingApplication.context()).folderDao().insert(responseFolder);
                            DoxigateDatabase.getInstance(ContextProvidingApplication.context()).folderDao().delete(result.id);
                        });
                    }
                    // and notify listener
                    doxiListener.onSuccess();
                } else {
                    DoxigateError doxiError = DoxigateError.parseError(response, context);
                    MutableLiveData<NetworkState> status =  new MutableLiveData<>();
                    handleDoxigateError(context, doxiError, status, doxiListener);
                    // handleDoxigateError does not call the listener for login or token errors, so
                    // this call gives the caller exactly one onFailure in every non-successful
                    // case.
                    if (doxiError != null && (doxiError.isLoginException() || doxiError.isTokenExpired())) {
                        doxiListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<DoxigateFolder> call, Throwable t) {
                // Nothing in this method observes this LiveData, so only the listener call carries
                // the outcome of a transport failure.
                MutableLiveData<NetworkState> status =  new MutableLiveData<>();
                handleDoxigateError(context, null, status, doxiListener);
            }
        });
    }

    /**
     * Lists content of a folder on Doxigate.
     * Notifies DoxigateFolderListener with the actual content of the given folder.
     */
    public void list(final Context context, final DoxigateFolderListener doxiListener, MutableLiveData<NetworkState> networkStatus, DoxigateFolder folder) {
        DoxigateService service = DoxigateService.service(context);
        final DoxigateFolder parent = folder;
        final MutableLiveData<NetworkState> status = networkStatus;
        Call<DoxigateFolder> folderCall = service.list(folder.id);
        // LOADING is posted before the call runs; the callbacks below post a new state only on
        // errors, through handleDoxigateError.
        networkStatus.postValue(NetworkState.LOADING);
        folderCall.enqueue(new Callback<DoxigateFolder>() {
            @Override
            public void onResponse(Call<DoxigateFolder> call, Response<DoxigateFolder> response) {
                if(response.isSuccessful()) {
                    // set parent id of each child
                    List<DoxigateFolder> folders = response.body().children;
                    // Each returned child gets the requested folder's id as parentId before it is
                    // handed to the listener.
                    for(DoxigateFolder folder : folders) {
                        folder.parentId = parent.id;
                    }
                    // notify listener
                    doxiListener.onFoldersLoaded(folders);
                } else {
                    DoxigateError doxiError = DoxigateError.parseError(response, context);
                    handleDoxigateError(context, doxiError, status, doxiListener);
                }
            }

            @Override
            public void onFailure(Call<DoxigateFolder> call, Throwable t) {
                handleDoxigateError(context, null, status, doxiListener);
            }
        });
    }

    public void search(final Context context, final DoxigateSearchListener doxiListener, MutableLiveData<NetworkState> networkStatus) {
        DoxigateService service = DoxigateService.service(context);
        final MutableLiveData<NetworkState> status = networkStatus;
        // The request body is a default-constructed RequestSearch; nothing from the caller goes
        // into the search.
        Call<List<DoxigateFolder>> folderCall = service.search(new RequestSearch());
        networkStatus.postValue(NetworkState.LOADING);
        folderCall.enqueue(new Callback<List<DoxigateFolder>>() {
            @Override
            public void onResponse(Call<List<DoxigateFolder>> call, Response<List<DoxigateFolder>> response) {
                if(response.isSuccessful()) {
                    // notify listener
                    doxiListener.onFoldersLoaded(response.body());
                } else {
                    DoxigateError doxiError = DoxigateError.parseError(response, context);
                    handleDoxigateError(context, doxiError, status, doxiListener);
                }

            }

            @Override
            public void onFailure(Call<List<DoxigateFolder>> call, Throwable t) {
                handleDoxigateError(context, null, status, doxiListener);
            }
        });

    }

    /**
     * Removes account from system and deletes all stored folders.
     */
    public void logout(Context context) {
        AccountManager manager = AccountManager.get(context);
        Account[] gobmobileAccounts = manager.getAccountsByType("com.selveza.gobmobile.doxigate");
        Handler handler = new Handler();
        for (Account account : gobmobileAccounts) {
            if (account.type.equals("com.selveza.gobmobile.doxigate")) {
                // From API 22 removal is synchronous and its result is checked. Older versions use
                // the asynchronous removeAccount with no callback, so the folder rows below can be
                // cleared before the account is gone.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!manager.removeAccountExplicitly(account)) {
                        Log.e(LOG_TAG, "Cannot remove account did not exist,the account is null, or another error occurs.");
                    }
                } else {
                    manager.removeAccount(account, null, handler);
                }
            }
        }
        // Clears stored folders through the DAO's no-argument delete, on the caller's thread.
        DoxigateDatabase.getInstance(context).folderDao().delete();
    }

    /**
     * Downloads selected folder from Doxigate to app folder.
     */
    public void download(final Context context, final DoxigateFolder folder, DoxigateFolder entry) {

        // The status text is written before the request, and every outcome below overwrites it.
        entry.message = "Herunterladen…";
        DoxigateDatabase.getInstance(context).folderDao().update(entry);
        String containerId = entry.id;
        String actualFolderId = folder.id;
        String filename = entry.name;
        // For a filled slot, the stored child's id becomes the document id, the slot's id becomes
        // the container, and the child's name becomes the local file name. Otherwise the entry is
        // fetched with the parent folder's id as container.
        if(entry.isSlot() && entry.slotIsNotEmpty()){
            List<DoxigateFolder> existing = DoxigateDatabase.getInstance(context).folderDao().getById(entry.childId);
            if(existing != null && existing.size() > 0) {
                DoxigateFolder oldEntry = entry;
                containerId = existing.get(0).id;
                actualFolderId = oldEntry.id;
                filename = existing.get(0).name;
            }
        }
        final String finalFilename = filename;
        DoxigateService service = DoxigateService.service(context);
        // containerId goes into the path and actualFolderId into the container query, matching
        // DoxigateService.download(id, container).
        service.download(containerId, actualFolderId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    File file = writeResponseBodyToDisk(context, response.body(), finalFilename);
                    if(file != null && file.exists()) {
                        // The saved file becomes a local Document, which is handed to the Doxigate
                        // upload builder with the parent folder's id. The entry then clears its
                        // message and records the document id.
                        Document document = CompatDocumentProvider.with(Uri.fromFile(file)).reloadThumbnail().asDocument();
                        if(document != null) {
                            KanzleiCloudManager.DoxigateBuilder builder = KanzleiCloudManager.newDoxigateBuilder();
                            builder.add(document);
                            builder.setFolderId(folder.id);
                            builder.upload(2);
                            entry.message = "";
                            entry.documentId = document.getId();
                            DoxigateDatabase.getInstance(context).folderDao().update(entry);
                        } else {
                            entry.message = "Herunterladen fehlgeschlagen";
                            DoxigateDatabase.getInstance(context).folderDao().update(entry);
                        }
                    } else {
                        entry.message = "Herunterladen fehlgeschlagen";
                        DoxigateDatabase.getInstance(context).folderDao().update(entry);
                    }
                } else {
                    entry.message = "Herunterladen fehlgeschlagen";
                    DoxigateDatabase.getInstance(context).folderDao().update(entry);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(Doxigate.class.getSimpleName(), "error");
                entry.message = "Herunterladen fehlgeschlagen";
                DoxigateDatabase.getInstance(context).folderDao().update(entry);
            }
        });
    }

    /**
     * Streams the response body into a new timestamp-named directory under the app's files
     * directory and returns the written file. Returns null on any IOException or when the name
     * resolves outside that directory.
     */
    private File writeResponseBodyToDisk(Context context, ResponseBody body, String filename) {
        // A directory named by the current time in milliseconds keeps files with equal names from
        // separate downloads apart.
        String temporaryPath = context.getFilesDir() + File.separator + System.currentTimeMillis();
        new File(temporaryPath).mkdir();
        try {
            File file = new File(temporaryPath, filename);
            String directoryPath = new File(temporaryPath).getCanonicalPath() + File.separator;
            // Canonical paths resolve any ".." in filename. For example, "../x" resolves to the
            // files directory itself, fails the prefix check, and yields null.
            if (!file.getCanonicalPath().startsWith(directoryPath)) {
                return null;
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return file;
            } catch (IOException e) {
                return null;
            } finally {
                // An IOException thrown while closing escapes to the outer catch and turns even a
                // completed copy into null.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Sign in using Doxigate API.
     */
    public void signInToDoxigate(final Context context, final String username, String password, String code, final DoxigateAuthListener doxiListener) {
        DoxigateService service = DoxigateService.service(context);
        Call<ResponseLogin> login = service.login(new RequestCredentials(username, password, code));
        login.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                if(response.isSuccessful()) {
                    // A successful login only counts once the local account has been created from
                    // the response; otherwise the listener gets onFailure.
                    if(DoxigateAccount.getInstance().create(context, username, password, response.body())) {
                        doxiListener.onSuccess();
                    } else {
                        doxiListener.onFailure();
                    }
                } else {
                    DoxigateError error = DoxigateError.parseError(response, context);
                    // A server error asking for a two-factor code triggers on2FA, so the caller
                    // can retry with a code; every other error is a plain failure.
                    if(error.isTwoFactorCodeRequired()) {
                        doxiListener.on2FA();
                    } else {
                        doxiListener.onFailure();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                doxiListener.onFailure();
            }
        });
    }

    /**
     * Removes the logged in account from system if the login failed or the authToken expired
     * and asks the user to sign in again; otherwise reports a failure to the listener.
     */
    private void handleDoxigateError(Context context, DoxigateError error, MutableLiveData<NetworkState> networkState, DoxigateListener listener) {
        // A null error covers transport failures and responses for which parseError gave no error;
        // both post FAILED and notify the listener.
        if(error == null) {
            networkState.postValue(NetworkState.FAILED);
            listener.onFailure();
        } else {
            // Login and token errors run logout, which removes the account and stored folders, and
            // then post SIGN_IN_AGAIN without calling the listener.
            if(error.isLoginException() || error.isTokenExpired()) {
                logout(context);
                networkState.postValue(NetworkState.SIGN_IN_AGAIN);
            } else {
                networkState.postValue(NetworkState.FAILED);
                listener.onFailure();
            }
        }
    }
}
