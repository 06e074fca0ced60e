/*
 * Describes the outcome of an HTTP call as plain integer codes: the companion's ERROR_ values fill
 * error and its LIB_ values fill lib, with the request attached. All three Int fields start at 0,
 * which equals ERROR_NONE and LIB_UNKNOWN.
 */
package datev.de.dcal

class HTTPResult {
    companion object {
        val ERROR_NONE: Int = 0
        val ERROR_BAD_PARAMS: Int = 1
        val ERROR_INIT: Int = 2
        val ERROR_MEMORY: Int = 3
        val ERROR_READER: Int = 4
        val ERROR_SMARTCARD: Int = 5
        val ERROR_CRYPTO: Int = 6
        val ERROR_NETWORK: Int = 7
        val ERROR_HTTP: Int = 8
        val ERROR_PROXY: Int = 9
        val ERROR_IO: Int = 10
        val ERROR_CHACHE_MISS: Int = 11
        val ERROR_FORBIDDEN: Int = 12
        val ERROR_UNAUTHORIZED: Int = 13
        val ERROR_UNSUPPORTED_REDIRECT: Int = 14
        val ERROR_USER_CANCELLED: Int = 16
        val ERROR_USER_INPUT: Int = 17
        val ERROR_UNKNOWN: Int = 255

        val LIB_UNKNOWN: Int = 0
        val LIB_SC_API: Int = 1
        val LIB_SC_NET: Int = 2
        val LIB_SC_PCSCS: Int = 3
        val LIB_SC_API_DATEV: Int = 16
        val LIB_SC_API_KOBIL: Int = 17
        val LIB_SC_API_P12: Int = 31
        val LIB_OPEN_SSL: Int = 32
        val LIB_CURL: Int = 33
        val LIB_SC_PCSC_MIDAIR: Int = 48
        val LIB_SC_PCSC_KOBIL: Int = 49
        val LIB_SC_PCSC_WINSCARD: Int = 50
        val LIB_SC_PCSC_FEITIAN: Int = 51
        val LIB_SC_PCSC_P12: Int = 63
        val LIB_HTTP: Int = 68
        val LIB_PLATFORM_IOS: Int = 160
        val LIB_CoreCrypto: Int = 176
    }

    var lib: Int = 0

    var error: Int = 0

    /**
     * Holds a further integer code next to error; no companion constant is tied to it here.
     */
    var cause: Int = 0

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var request: HTTPRequest
}
