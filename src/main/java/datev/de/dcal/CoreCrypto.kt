/*
 * Kotlin front for native crypto routines in the dcalCore library: each public method passes its
 * input, plus a length taken from it, to a native function. Native decrypt takes no key, and
 * DCALApiIntern calls parse with the session key before it.
 */
package datev.de.dcal

import android.net.Uri

class CoreCrypto {

    private external fun parseCertificate(data: ByteArray, length: Int, passphrase: String)
    fun parse(rawCert: ByteArray, certLength: Int, key: String) {
        parseCertificate(rawCert, certLength, key)
    }

    private external fun encryptWithCert(data: ByteArray, dataLength: Int, publicCert: String, publicCertLength: Int): ByteArray
    fun encrypt(data: ByteArray, publicCert: String): ByteArray {
        return encryptWithCert(data, data.size, publicCert, publicCert.length)
    }

    private external fun decrypt(data: ByteArray, dataLength: Int): ByteArray
    fun decrypt(encryptedData: ByteArray): ByteArray {
        return decrypt(encryptedData, encryptedData.size)
    }

    companion object {
        /**
         * Loads the native library when the class is first used, so the external functions are
         * bound before any call.
         */
        init {
            System.loadLibrary("dcalCore")
        }
    }

    fun testCallAPI() {
    }



    private fun readParameterFromStorage() {

        val uri = Uri.parse("content://" + "de.datev.smartlogin" + "/dcal")

    }

}
