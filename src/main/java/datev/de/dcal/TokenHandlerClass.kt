/*
 * Holds the current Token and saves and loads its raw JSON through DCAL.storage() under TOKEN_KEY.
 * Validity is judged by comparing the stored expiry times with the current time. When the access
 * token has expired but the refresh token has not, both checks call
 * DCAL.OpenIDConnect().refreshToken() and then report success.
 */
package datev.de.dcal

class TokenHandlerClass {
    internal var token: Token? = null

    fun saveToken() {
        if (token == null) {
            // An empty string marks that no token is stored.
            DCAL.storage().storeValue(TOKEN_KEY, "")
        } else {
            DCAL.storage().storeValue(TOKEN_KEY, token!!.rawJSON)
        }
    }

    fun loadToken() {
        val tokenJSON = DCAL.storage().readValue(TOKEN_KEY)
        if (tokenJSON != null) {
            // An empty stored value leaves the current token as it is, while null clears it.
            if (tokenJSON.isNotEmpty()) {
                token = Token(tokenJSON)
            }
        } else {
            token = null
        }
    }

    private fun isAccessTokenValid(): Boolean {
        if (token == null) {
            return false
        }
        var isValid = true
        val currentDate = System.currentTimeMillis()
        // Using >= treats a token expiring this very millisecond as expired, and an unset expiry
        // of 0 as always expired.
        if (currentDate >= token!!.accessTokenExpirationDate) {
            isValid = false
        }
        return isValid
    }

    private fun isRefreshTokenValid(): Boolean {
        if (token == null) {
            return false
        }
        var isValid = true
        val currentDate = System.currentTimeMillis()
        if (currentDate >= token!!.refreshTokenExpirationDate) {
            isValid = false
        }
        return isValid
    }

    fun checkAndRefreshAccessTokenIfNecessary(): Boolean {
        if (!DCAL.tokenHandler().isAccessTokenValid()) {
            if (DCAL.tokenHandler().isRefreshTokenValid()) {
                DCAL.OpenIDConnect().refreshToken()
            } else {
                // False only when the access token is invalid and the refresh token is expired or
                // there is no token.
                return false
            }
        }
        return true
    }

    /**
     * Parameter completion(Boolean) : Status of token after checking/refreshing
     */
    fun checkToken(completion: (Boolean, Error?) -> Unit) {
        if (token == null) {
            completion(false, null)
        } else if (isAccessTokenValid()) {
            completion(true, null)
        } else {
            if (isRefreshTokenValid()) {
                DCAL.OpenIDConnect().refreshToken()
                // Success is reported as soon as refreshToken() returns.
                completion(true, null)
            } else {
                completion(false, null)
            }
        }
    }
}
