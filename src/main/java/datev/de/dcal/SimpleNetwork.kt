/*
 * Runs native GET and POST calls from dcalCore, passing each the cookie file path kept in
 * DCAL.cacheDir, which setCookiePath builds from the app cache directory.
 */
package datev.de.dcal

import android.content.Context
import java.io.File

class SimpleNetwork {

    fun setCookiePath(appContext: Context): Boolean {
        DCAL.cacheDir = "${appContext.cacheDir.absolutePath}/dcalcache.txt"
        return File(DCAL.cacheDir).exists()
    }

    fun post(url: String, header: String, postFields: String,  completion: (String) -> Unit) {
        // The native call is synchronous, so completion runs on the calling thread before post
        // returns.
        completion(postHTTP(url, header, postFields, DCAL.cacheDir))
    }

    fun get(url: String, header: String,  completion: (String) -> Unit) {
        completion(getHTTP(url, header, DCAL.cacheDir))
    }

    private external fun getHTTP(url: String, header: String, cookiePath: String): String
    private external fun postHTTP(url: String, header: String, postFields: String, cookiePath: String): String

    companion object {
        /**
         * Runs when the class is initialized, so the library loads before any external call.
         */
        init {
            System.loadLibrary("dcalCore")
        }
    }
}
