/*
 * Runs the OpenID Connect login: native functions from the loaded core library build the
 * authorization URL and perform token requests, while the Kotlin methods open that URL in an
 * external login app, turn responses into Token objects and update DCAL.currentState. The expected
 * order is requestAuthorization, then requestToken with the redirect's parameters, and later
 * refreshToken or revokeToken on the stored token. Failures are reported to both authDelegate and
 * authDelegateIntern as a DCALError.
 */
package datev.de.dcal

import android.content.Intent
import android.net.Uri

/**
 * Methods for the openIDConnect proces
 */
internal class DCALOpenIDConnect {

    companion object {
        init {
            // Runs once when the class is first loaded, so the external functions below are bound
            // before any method calls them.
            System.loadLibrary("dcalCore")
        }
    }

    private val TAG = "DCALOpenIDConnect"

    private external fun authorizationRequest(redirectUri: String, clientID: String, scope: String, isProduction: Boolean): String
    private external fun requestToken(authorizationCode: String, redirectURI: String, credential: String): String
    private external fun refreshToken(credential: String, refreshToken: String?, isProduction: Boolean): String
    private external fun revokeToken(token: String, refreshToken: String, credential: String, isProduction: Boolean): String

    internal fun applicationName(): String {
        val stringId = DCAL.appContext.applicationInfo.labelRes
        return DCAL.appContext.getString(stringId)
    }

    fun callSmartLogin(url: String) {
        val smartLoginIntent = Intent(Intent.ACTION_VIEW)
        smartLoginIntent.data = Uri.parse(url.replaceFirst("https", "datevsmartlogin"))
        smartLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        DCAL.appContext.startActivity(smartLoginIntent)
    }

    fun requestAuthorization() {
        with(Configuration) {
            // The app label is URL-encoded, so "My App" is sent as "My%20App"; the !! calls throw
            // if Configuration lacks these values.
            val me: String = authorizationRequest(redirectURI!!, clientID!!, scope!!, isProduction) + "&displayname=${Uri.encode(applicationName())}"
            val isDatev: String = if (isDatev) "&isDatev=true" else ""
            val url = me + isDatev

            DCAL.waitingForAccessToken = true

            if (DCAL.isSmartLoginAvailable()) {
                callSmartLogin(url)
            } else {
                // Code 999 is sent with the current state left unchanged.
                val error = DCALError("SmartLogin-App not installed", 999)
                DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, error)
                DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, error)
            }
        }
    }

    /**
     * A null or empty map gives code 0 with state untouched; a "code" entry is exchanged for a
     * token; any other map counts as denied access (code 1). The returns inside let keep the
     * denied branch from running after an exchange.
     */
    fun requestToken(parameter: MutableMap<String, String>?) {
        if (parameter.isNullOrEmpty()) {
            val error = DCALError("Something went wrong with authorization request. Please try again", 0)
            DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, error)
            DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, error)
            return
        }

        /** Exchanging the authorization code for the access token.
         * If no code then authorization request failed
         */
        parameter["code"]?.let {
            with(Configuration) {
                // Inside with(Configuration), this three-argument call binds to the external
                // requestToken overload, not to this method.
                val tokenData = requestToken(it, redirectURI!!, credential())
                DCAL.tokenHandler().token = Token(tokenData)

                // The failed Token has already replaced the handler's token but is not saved.
                if (DCAL.tokenHandler().token?.error != null) {
                    print(tokenData);
                    val error = DCALError("Most likely that you entered wrong client secret. Please double check", 2)
                    DCAL.currentState.clear()
                    DCAL.currentState.addAll(listOf(State.initialized, State.loggedOut))
                    DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, error)
                    DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, error)
                    return
                }

                // State is set and the token saved before delegates are notified, so listeners see
                // the logged-in state.
                DCAL.currentState.clear()
                DCAL.currentState.addAll(listOf(State.initialized, State.loggedIn))
                DCAL.tokenHandler().saveToken()

                DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, null)
                DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, null)
                return
            }
        }

        val error = DCALError("Resource owner denied access", 1)
        DCAL.currentState.clear()
        DCAL.currentState.addAll(listOf(State.initialized, State.loggedOut))
        DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, error)
        DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, error)
    }

    /**
     * Throws if no token exists; a successful refresh is saved with no delegate call, while a
     * failure logs out with code 3.
     */
    fun refreshToken() {
        with(Configuration) {
            val credential = credential()
            DCAL.tokenHandler().token!!.let {

                val tokenData = refreshToken(credential, it.refreshToken, isProduction)
                DCAL.tokenHandler().token = Token(tokenData)

                if (DCAL.tokenHandler().token!!.error != null) {
                    val error = DCALError("Most likely that the refresh token is expired", 3)
                    DCAL.currentState.clear()
                    DCAL.currentState.addAll(listOf(State.initialized, State.loggedOut))
                    DCAL.authDelegate?.dcalAuthStateChanged(DCAL.currentState, error)
                    DCAL.authDelegateIntern?.dcalAuthStateChanged(DCAL.currentState, error)
                    return
                }

                DCAL.tokenHandler().saveToken()
            }

        }
    }

    /**
     * Needs non-null access and refresh tokens; the native result is discarded, and neither state
     * nor the stored token is cleared here.
     */
    fun revokeToken() {
        with(Configuration) {
            revokeToken(DCAL.tokenHandler().token!!.accessToken!!, DCAL.tokenHandler().token!!.refreshToken!!, credential(), isProduction)
        }
    }
}
