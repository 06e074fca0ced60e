/*
 * Abstract base that keeps string values in the private DCAL_Preferences file, encrypted by the
 * subclass's encrypt and decrypt with the entry key passed to both. storeValue turns the encrypted
 * bytes into signed decimals joined by '/', and readValue parses them back before decrypting,
 * returning null when the key was never stored.
 */
package datev.de.dcal

import android.content.Context
import android.content.SharedPreferences

abstract class Storage(protected val context: Context) {

    protected val editor: SharedPreferences.Editor
    protected val sharedPref: SharedPreferences

    fun storeValue(key: String, value: String) {
        val b = encrypt(value, key)
        // When encrypt returns null nothing is put, so any earlier value for the key stays.
        if (b != null) {
            editor.putString(key, byteArrayToString(b))
        }
        editor.apply()
    }

    fun readValue(key: String): String? {
        return if (sharedPref.contains(key)) {
            val encrString = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, DEFAULT_VALUE)
            // The contains check above means getString finds a stored string here, which the !!
            // relies on.
            decrypt(stringToByteArray(encrString!!), key)
        } else {
            null
        }
    }

    private fun byteArrayToString(byteArray: ByteArray): String {
        val sb = StringBuilder()
        byteArray.forEach { byte ->
            sb.append(byte)
            sb.append("/")
        }
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    private fun stringToByteArray(string: String): ByteArray {
        val bytes: MutableList<Byte> = ArrayList()
        string.split("/").forEach { s ->
            bytes.add(s.toByte())
        }
        return bytes.toByteArray()
    }

    protected abstract fun encrypt(value: String, key: String): ByteArray?
    protected abstract fun decrypt(input: ByteArray, key: String): String?

    init {
        editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
        sharedPref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        internal val X500: String = "CN=DCAL, O=Sample Cooperative, C=Germany"

        internal val PREFERENCES_NAME: String = "DCAL_Preferences"

        internal val KEY_ALIAS: String = "DCAL_Key"
        internal val DEFAULT_VALUE: String = "UNKNOWN_KEY"

        internal val SP_IV_TOKEN: String = "Encrypted_IV_Token"
        internal val SP_IV_STATE: String = "Encrypted_IV_State"

        internal val KEY_STORE_TYPE: String = "AndroidKeyStore"
        internal val TAG: String = "STORAGE"
        internal val TRANSFORMATION = "RSA/ECB/NoPadding"
        internal val ALGORITHM = "RSA"
    }
}
