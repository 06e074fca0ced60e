/*
 * Parses a token response JSON string into token fields and turns relative lifetimes into absolute
 * expiry times. The string constructor strips whitespace and reads each optional field. When only
 * a lifetime in seconds is given, it computes an epoch-millisecond expiry and writes it back into
 * the JSON. This way rawJSON, once saved and parsed again, keeps the original expiry instead of
 * restarting the countdown.
 */
package datev.de.dcal

import org.json.JSONException
import org.json.JSONObject

class Token() {
    private val TAG: String = "TOKEN"
    /**
     * Holds the JSON that TokenHandlerClass stores and later passes back to the string
     * constructor.
     */
    internal lateinit var rawJSON: String
    internal var error: String? = null
    private var tokenType: String? = null
    private var idToken: String? = null
    internal lateinit var refreshToken: String
    internal var refreshTokenExpirationDate: Long = 0
    internal lateinit var accessToken: String
    internal var accessTokenExpirationDate: Long = 0
    var locked = false

    constructor(rJ: String) : this() {
        // Every whitespace character is removed, including any inside values.
        this.rawJSON = rJ.replace("\\s+".toRegex(), "")
        try {
            val pJSON = JSONObject(this.rawJSON)

            if (pJSON.has("error")) error = pJSON.getString("error")

            if (pJSON.has("token_type")) tokenType = pJSON.getString("token_type")
            if (pJSON.has("id_token")) idToken = pJSON.getString("id_token")

            if (pJSON.has("refresh_token")) refreshToken = pJSON.getString("refresh_token")

            if (pJSON.has("refresh_token_expiration_date")) {
                this.refreshTokenExpirationDate = pJSON.getLong("refresh_token_expiration_date")
            } else if (pJSON.has("refresh_token_expires_in")) {
                val refreshTokenExpiresIn = pJSON.getInt("refresh_token_expires_in")!!
                // 3600 seconds at time t gives t + 3,600,000 ms, and the 1000L keeps the product a
                // Long.
                refreshTokenExpirationDate = System.currentTimeMillis() + (refreshTokenExpiresIn * 1000L)
                // Writing the absolute date back means a re-parse of rawJSON takes the first
                // branch and keeps this expiry.
                pJSON.put("refresh_token_expiration_date", refreshTokenExpirationDate)
            }

            if (pJSON.has("access_token")) accessToken = pJSON.getString("access_token")

            if (pJSON.has("access_token_expiration_date")) {
                this.accessTokenExpirationDate = pJSON.getLong("access_token_expiration_date")
            } else if (pJSON.has("expires_in")) {
                val expiresIn = pJSON.getInt("expires_in")!!
                accessTokenExpirationDate = System.currentTimeMillis() + (expiresIn * 1000L)
                pJSON.put("access_token_expiration_date", accessTokenExpirationDate)
            }

            // rawJSON now includes any expiry dates added above.
            this.rawJSON = pJSON.toString()
            locked = false

        } catch (e: JSONException) {
            // Fields set before the failure keep their values, and rawJSON stays the
            // whitespace-free input.
            error = "Error by parsing JSON from server, most likely that the refresh token is expired"
        }
    }
}
