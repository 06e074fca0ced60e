/*
 * Wraps a native HTTP call behind a callback API and is deprecated in favour of DatevConnection.
 * Both request methods pass url, httpMethod, payload, headers and DCAL.cacheDir to the native
 * performRequest, then map the HTTPResult to completion: the response payload on success,
 * otherwise a DCALError. execute first adds a Bearer Authorization header from DCAL's token
 * handler, and on an unauthorized result it asks checkToken to refresh, then retries once or
 * requests logout. The native library is loaded when the class is first initialised.
 */
package datev.de.dcal

@Deprecated(
    message = "Please use DatevConnection instead.",
    ReplaceWith("DatevConnection"),
    DeprecationLevel.WARNING
)
class DatevUrlConnection(
    val url: String,
    val httpMethod: String,
    val payload: ByteArray?,
    val headers: ArrayList<HTTPHeader>?
) {

    private val TAG = "DatevURLConnection"

    fun setParam(
        url: String,
        method: String,
        payload: ByteArray?,
        header: Array<HTTPHeader>,
        cacheDir: String
    ) {

    }

    private fun onProgress(
        totalBytesExpectedToSend: Long,
        totalBytesSent: Long,
        totalBytesExpectedToReceive: Long,
        totalBytesReceived: Long
    ) {
        // Forwards the four progress counters to the session delegate; if no delegate is set, the
        // ?. call skips it and the counters are dropped.
        DCAL
            .sessionDelegate
            ?.dcalSession(
                totalBytesExpectedToSend,
                totalBytesSent,
                totalBytesExpectedToReceive,
                totalBytesReceived
            )
    }

    fun simpleRequest(completion: (HTTPRequest?, ByteArray?, DCALError?) -> Unit) {

        // simpleRequest needs headers to be non-null, since !! throws NullPointerException
        // otherwise. Unlike execute, it sends no Authorization header.
        val hdrs = headers!!.toTypedArray()
        val result: HTTPResult = performRequest(
            url,
            httpMethod,
            payload,
            hdrs,
            DCAL.cacheDir
        )
        // Success needs both no transport error and a 2xx code, so 204 is returned as data while
        // 304 or 404 fall through to the error path.
        if (result.error == HTTPResult.ERROR_NONE) {
            if (result.request.responseCode in 200..299) {
                completion(result.request, result.request.responsePayload, null)
                return
            }
        }

        // The error text is the response body decoded as UTF-8, or "Error" when the body is empty.
        val message = if (result.request.responsePayload.isNotEmpty())
            String(result.request.responsePayload)
        else "Error"
        val err = DCALError(message, result.request.responseCode)

        completion(
            result.request,
            null,
            err
        )
    }


    fun execute(completion: (HTTPRequest?, ByteArray?, DCALError?) -> Unit) {

        // Without a token, no request is sent and completion gets a DCALError with code -1.
        if (DCAL.tokenHandler().token == null) {
            completion(null, null, DCALError("Check DCAL state", -1))
            return
        }

        var hd = HTTPHeader(
            "Authorization",
            "Bearer " + DCAL.tokenHandler().token!!.accessToken
        )
        // The Authorization header always sits at index 0, ahead of any caller headers, so two
        // caller headers give three entries. The retry below depends on this position.
        var hdrs: Array<HTTPHeader> =
            if (headers == null) arrayOf(hd); else {
                val a = arrayOf(hd)
                var b = a.plus(headers)
                b
            }

        var result: HTTPResult = performRequest(
            url,
            httpMethod,
            payload,
            hdrs,
            DCAL.cacheDir
        )

        // On 401 refresh the token and retry once with the new Authorization header
        if (result.error == HTTPResult.ERROR_UNAUTHORIZED) {
            // On success, the Authorization entry at index 0 is replaced and the request is
            // repeated once. On failure, a logout is requested and the unauthorized result stays
            // in place for the error path.
            DCAL.tokenHandler().checkToken { ok, e ->
                if (ok) {

                    hd = HTTPHeader(
                        "Authorization",
                        "Bearer " + DCAL.tokenHandler().token!!.accessToken
                    )
                    hdrs[0] = hd
                    result = performRequest(
                        url,
                        httpMethod,
                        payload,
                        hdrs,
                        DCAL.cacheDir
                    )

                } else {
                    DCAL.requestLogout()
                }
            }
        }

        if (result.error == HTTPResult.ERROR_NONE) {
            if (result.request.responseCode in 200..299) {
                completion(result.request, result.request.responsePayload, null)
                return
            }
        }

        val message = if (result.request.responsePayload.isNotEmpty())
            String(result.request.responsePayload)
        else "Error"
        val err = DCALError(message, result.request.responseCode)

        completion(
            result.request,
            null,
            err
        )
    }


    /**
     * Both functions are implemented in the dcalCore native library loaded below.
     */
    private external fun get(url: String, header: String): String;
    private external fun performRequest(
        url: String?, method: String?, payload: ByteArray?,
        header: Array<HTTPHeader>, cacheDir: String
    ): HTTPResult;

    companion object {
        /**
         * loadLibrary maps "dcalCore" to the platform's library file name and throws
         * UnsatisfiedLinkError if it cannot be found.
         */
        init {
            // Native HTTP implementation
            System.loadLibrary("dcalCore")
        }
    }
}
