/*
 * Holds the client settings used for login as nullable strings plus two flags, and clean resets
 * them to null or false. credential builds an encoded value from Configuration's client ID and
 * secret.
 */
package datev.de.dcal

import android.util.Base64

class DCALConfiguration {
    var clientID: String? = null
    var clientSecret: String? = null
    var redirectURI: String? = null
    var codeVerifier: String? = null
    var codeChallenge: String? = null
    var scope: String? = null
    var isProduction: Boolean = false
    var isDatev: Boolean = false


    fun clean() {
        clientID = null
        clientSecret = null
        redirectURI = null
        codeVerifier = null
        codeChallenge = null
        scope = null
        isProduction = false
        isDatev = false
    }

    // Base64 encoded client credentials "clientID:clientSecret"
    fun credential(): String {
        // Both values must be set: !! throws NullPointerException if either is null, as after
        // clean. Example: ID "a" and secret "b" give "a:b".
        val plaintTextString = "${Configuration.clientID!!}:${Configuration.clientSecret!!}"
        val data: ByteArray = plaintTextString.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the output free of line breaks, so "a:b" encodes to "YTpi".
        val base64EncodedData: ByteArray = Base64.encode(data, Base64.NO_WRAP)
        return String(base64EncodedData, Charsets.UTF_8)
    }
}
