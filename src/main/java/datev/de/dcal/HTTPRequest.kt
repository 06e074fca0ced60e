/*
 * Holds one HTTP exchange: URL, method, payloads, response code, both header lists and byte
 * counters for sending and receiving. DatevUrlConnection reads responseCode and responsePayload
 * from the request inside an HTTPResult. Reading responsePayload before it is assigned throws
 * UninitializedPropertyAccessException. The header lists only grow through the two add methods and
 * keep insertion order.
 */
package datev.de.dcal

class HTTPRequest {
    internal lateinit var url: String
    internal lateinit var errRedirectUrl: String
    internal lateinit var method: String
    internal lateinit var cookieFile: String
    internal var responseCode: Int = 0
    internal var requestLen: Long = 0
    internal var requestLoaded: Long = 0
    internal var responseLen: Long = 0
    internal var responseLoaded: Long = 0
    internal var responseLastStart: Long = 0
    internal var responseLoadedBefore: Long = 0
    internal lateinit var requestPayload: ByteArray
    internal lateinit var responsePayload: ByteArray
    internal var cancelRequest: Int = 0
    internal var totalBytesExpectedToSend: Long = 0L
    internal var totalBytesSent: Long = 0L
    internal var totalBytesExpectedToReceive: Long = 0L
    internal var didReceive: Long = 0L
    val requestHeaders = ArrayList<HTTPHeader>()
    val responseHeaders = ArrayList<HTTPHeader>()

    fun addRequestHeader(hR: HTTPHeader) {
        this.requestHeaders.add(hR)
    }

    fun addResponseHeader(hR: HTTPHeader) {
        this.responseHeaders.add(hR)
    }
}
