/*
 * Holds the process-wide DCAL and Configuration singletons and the DCALapi class, which runs an
 * OpenID Connect login and tracks its state. initialize must be called first: it stores the
 * context, fills Configuration, loads and checks any saved token, and records flags in
 * currentState. A login goes from requestLogin to OpenIDConnect().requestAuthorization. The app
 * then passes the redirect to handleUrl, which acts only while waitingForAccessToken is true,
 * parses the URL fragment and requests the token on a background thread. Token handler, storage
 * and OpenID helpers are created on first use and reused. Results reach authDelegate and
 * authDelegateIntern through dcalAuthStateChanged.
 */
package datev.de.dcal

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import java.io.File
import java.io.IOException
import java.net.URLEncoder

/**
 * Shared instance that the class's own methods also reach directly, for example
 * DCAL.waitingForAccessToken in checkURL.
 */
val DCAL = DCALapi()
/**
 * Global settings, filled by initialize and reset by clean.
 */
val Configuration = DCALConfiguration()

public open class DCALapi() {
    private val TAG = "DCALapi"

    var authDelegateIntern : DCALapiDelegate? = null

    // Set only by initialize, so storage() and isSmartLoginAvailable fail with
    // UninitializedPropertyAccessException if they are called before it.
    internal lateinit var appContext: Context
    // After initialize this holds initialized plus loggedIn or loggedOut; after clean it holds
    // only uninitialized.
    internal var currentState = DCALState()

    // checkURL ignores every URL unless this is true, and clears it once a complete authorization
    // response arrives, so the same redirect is not handled twice.
    internal var waitingForAccessToken = false

    // Empty until initialize sets it; clean deletes the file at this path.
    internal var cacheDir = ""

    private var tokenHandlerOrNull: TokenHandlerClass? = null
    // Created on the first call and then reused, so a token loaded once stays available to later
    // calls.
    internal fun tokenHandler(): TokenHandlerClass {
        if (tokenHandlerOrNull == null) {
            tokenHandlerOrNull = TokenHandlerClass()
        }
        return tokenHandlerOrNull!!
    }

    private var storageOrNull: Storage? = null
    // Both storage variants take appContext, so this works only after initialize.
    internal fun storage(): Storage {
        if (storageOrNull == null) {
            // AES storage from API 23 on, RSA storage before
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                storageOrNull = StorageAES(appContext)
            } else {
                storageOrNull = StorageRSA(appContext)
            }
        }

        return storageOrNull!!
    }

    private var openIdConnectOrNull: DCALOpenIDConnect? = null
    internal fun OpenIDConnect(): DCALOpenIDConnect {
        if (openIdConnectOrNull == null) {
            openIdConnectOrNull = DCALOpenIDConnect()
        }

        return openIdConnectOrNull!!
    }

    public open fun initialize(client_id: String, client_secret: String, scope: String, redirect_URI: String, use_Sandbox: Boolean, context: Context) : DCALState {
        appContext = context

        currentState.clear()

        Configuration.clientID = client_id
        Configuration.clientSecret = client_secret

        // an "isDatev" parameter marks the DATEV flag, every other part is taken as redirect URI
        for (s in redirect_URI.split("&")) {
            // The key is the text before the first "=", or the whole part if there is no "=".
            val key = s.split("=").first()
            if (key != "isDatev") {
                Configuration.redirectURI = URLEncoder.encode(s, "UTF-8")
            } else {
                Configuration.isDatev = true
            }
        }

        Configuration.scope = URLEncoder.encode(scope, "UTF-8")

        Configuration.isProduction = !use_Sandbox

        currentState.add(State.initialized)

        tokenHandler().loadToken() // try to load available token

        // The returned currentState is the same object the callback writes to, so loggedIn or
        // loggedOut shows up in it whenever the callback runs.
        tokenHandler().checkToken() // check if available token is valid
        {
            isSuccess, _ ->
                if (isSuccess){
                    currentState.add(State.loggedIn)
                } else {
                    currentState.add(State.loggedOut)
                }
        }

        val dcalCache: File = context.cacheDir
        cacheDir = dcalCache.absolutePath + "/dcalcache.txt"

        return currentState
    }

    public var authDelegate : DCALapiDelegate? = null

    public open fun handleUrl(url: Uri) {
        checkURL(url)
    }

    // The whole URL is URL-encoded before the match because initialize stored redirectURI encoded.
    // Any fragment that lacks one of the four keys returns silently and keeps waiting.
    private fun checkURL(url: Uri) {
        if (DCAL.waitingForAccessToken) {
            var encodedURL = URLEncoder.encode(url.toString(), "UTF-8")

            if (encodedURL.contains(Configuration.redirectURI!!)) {
                val urlContainer = url.fragment

                if (urlContainer == null) {
                    return
                } else {
                    if (urlContainer.contains("code=") && urlContainer.contains("&id_token=") &&
                            urlContainer.contains("&state=") && urlContainer.contains("&session_state=")) {
                        DCAL.waitingForAccessToken = false

                        // split parameters
                        val paramsList = urlContainer.split("&")
                        val params = HashMap<String, String>()

                        // map the parameters
                        paramsList.map {
                            // Each value is the text between the first and second "="; a duplicate
                            // key keeps its last value.
                            params[it.split("=")[0]] = it.split("=")[1]
                        }

                        // Reached only when the fragment also carried code, id_token, state and
                        // session_state.
                        if (params["error"] != null){
                            val nserror = DCALError("Most likely that you entered wrong client scopes. Please double check",1)
                            authDelegate?.dcalAuthStateChanged(currentState, nserror)

                            authDelegateIntern?.dcalAuthStateChanged(currentState, nserror)
                            return
                        }

                        // The token exchange runs on AsyncTask's background executor, so network
                        // work stays off the calling thread.
                        AsyncTask.execute{ OpenIDConnect().requestToken(params) }
                    } else {
                        return
                    }
                }
            } else {
                return
            }
        }
    }

    public fun isSmartLoginAvailable(): Boolean {

        val packageManager = DCAL.appContext.packageManager
        try {
            // Succeeds only if that package is installed; otherwise NameNotFoundException gives
            // false.
            packageManager.getPackageInfo("de.datev.smartlogin", PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }

    val state: DCALState
        get() = currentState

    @Throws(IOException::class)
    open fun clean() : DCALState {
        if (currentState.contains(State.loggedIn)) {
            requestLogout()
        }
        authDelegateIntern = null
        authDelegate = null
        Configuration.clean()
        currentState.clear()
        currentState.add(State.uninitialized)

        val dcalCache = File(cacheDir)
        dcalCache.delete()
        if (dcalCache.exists()) {
            dcalCache.getCanonicalFile().delete()
        }
        return currentState
    }

    public fun onPause() {
        tokenHandler().saveToken()
    }

    // The check's result is ignored here, so currentState is not updated by it.
    public fun onResume() {
        tokenHandler().loadToken()
        tokenHandler().checkToken{_,_ ->}
    }

    public fun requestLogin() {
        // No authorization starts in these states; the delegates only get the current state with a
        // null error.
        if (currentState.contains(State.uninitialized) || currentState.contains(State.loggedIn)) {
            DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, null)
            DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, null)
        } else {
            OpenIDConnect().requestAuthorization()
        }
    }

    public fun requestLogout() {
        if (currentState.contains(State.loggedIn)) {
            // The stored token is replaced by null and saved, so the next loadToken finds no
            // session.
            OpenIDConnect().revokeToken()

            tokenHandler().token = null
            tokenHandler().saveToken()

            currentState.clear()
            currentState.add(State.initialized)
            currentState.add(State.loggedOut)
            DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, null)
            DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, null)
        } else {
            DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, null)
            DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, null)
        }
    }

    var sessionDelegate: DCALSessionDelegate? = null
}
