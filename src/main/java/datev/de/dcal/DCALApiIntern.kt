package datev.de.dcal

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.util.Base64
import android.util.Log

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// Entry point for applications using the DCAL together with the offline crypto services of the SmartLogin app.
open class DCALApiIntern : DCALapi() {

    var dcalLoginCompletionHandle: ((Boolean, Error?) -> Unit)? = null
    var pubCert = ""
    var randomKey = ""
    var pfxContainer = ""
    var secKey = ""


    // Starts the DCAL initialization with all parameters necessary for it; "&isDatev=true" is appended to the
    // redirect URI. Returns the resulting 'DCALState', which also shows an already logged in state.
    override fun initialize(
        client_id: String,
        client_secret: String,
        scope: String,
        redirect_URI: String,
        use_Sandbox: Boolean,
        context: Context
    ): DCALState {
        currentState = DCAL.initialize(
            client_id,
            client_secret,
            scope,
            redirect_URI + "&isDatev=true",
            use_Sandbox,
            context
        )
        DCAL.authDelegate = authDelegate

        return currentState
    }


    // Reads the session key from the URL fragment and notifies a pending offline login
    override fun handleUrl(url: Uri) {
        url.toString()
        val unescapedUrl = Uri.parse(url.toString())
        val fragmentUrl = unescapedUrl.fragment ?: return
        var dcalParts = fragmentUrl.split("&")
        for (param in dcalParts) {
            val singleParamKey = param.split("=").first()
            if (singleParamKey == "secKey") {
                val decryptedSessionKey = param.split("=").last()
                readParameterFromStorage()
                secKey = encryptDecrypt(decryptedSessionKey, randomKey)
            }
        }
        dcalLoginCompletionHandle?.let { it(true, null) }
        super.handleUrl(url)
    }

    // Method that perform a clean up, it removes the DCAL configuration and logout the user.
    @Throws(IOException::class)
    override fun clean(): DCALState {
        currentState = DCAL.clean()
        return currentState
    }

    // XORs each character of msg with the byte of the key at the same position
    private fun encryptDecrypt(msg: String, staticKey: String): String {
        val keyBytes = staticKey.toByteArray(Charsets.UTF_8)
        if (msg.length > keyBytes.size) {
            return ""
        }
        val result = ByteArray(msg.length)
        for (i in 0 until msg.length) {
            result[i] = (keyBytes[i].toInt() xor msg[i].toInt()).toByte()
        }
        return String(result, Charset.forName("ASCII"))
    }

    // available initial encryption or decryption services
    fun availableCryptoServices(): CryptoServiceState {
        val currentState = CryptoServiceState()

        currentState.add(CryptoState.disabled)

        if (!DCAL.state.contains(State.initialized)) {
            Error("DCAL is not initialized")
            return currentState
        }

        readParameterFromStorage()

        if (pubCert == "") {
            return currentState
        }

        currentState.clear()
        currentState.add(CryptoState.encryption)

        if (DCAL.state.contains(State.loggedIn) && secKey != "") {
            currentState.add(CryptoState.decryption)
        }
        return currentState
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun String.decrypt(password: String): String {
        var secretKeySpec = SecretKeySpec(password.toByteArray(Charsets.UTF_8), "AES")
        var ivByteArray = ByteArray(16)
        password.toCharArray().map { it.toByte() }.toByteArray().forEachIndexed { index, byte ->
            ivByteArray[index] = byte
        }
        var ivParameter = IvParameterSpec(ivByteArray)
        var decryptor = Cipher.getInstance("AES/GCM/NoPadding")
        decryptor.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameter)
        var edata = Base64.decode(this, Base64.DEFAULT)
        var decValue = decryptor.doFinal(edata)
        return decValue.toString(Charsets.UTF_8)
    }

    // encrypts the data with the public certificate provided by the SmartLogin app on a background thread
    // completion returns the encrypted data if it is a success, otherwise the error
    fun encrypt(data: ByteArray, completion: (ByteArray?, Error?) -> Unit) {
        AsyncTask.execute {
            readParameterFromStorage()

            if (!DCAL.state.contains(State.initialized)) {
                val errorObject = Error("Init DCAL")
                completion?.let { it(null, errorObject) }
                return@execute
            }

            if (pubCert == "") {
                val errorObject = Error("Activate Offline Crypto on SmartLogin")
                completion?.let { it(null, errorObject) }
                return@execute
            }
            // convert string cert to pem format
            val pemPubCert = convertCertificateToPEM(pubCert)
            val encryptedData = coreCrypto.encrypt(data, pemPubCert)
            completion?.let { it(encryptedData, null) }
        }
    }

    // decrypts the data with the PFX container; starts an offline login first if no session key is available
    // completion returns the decrypted data if it is a success, otherwise the error
    fun decrypt(encryptedData: ByteArray, completion: (ByteArray?, Error?) -> Unit) {
        if (!DCAL.state.contains(State.initialized)) {
            completion?.let { it(null, Error("DCAL is not initialized")) }
            return
        }

        if (!DCAL.state.contains(State.loggedIn)) {
            completion?.let { it(null, Error("The client has not logged in")) }
            return
        }

        if (secKey != "") {
            val base64DecodedData = Base64.decode(pfxContainer, Base64.DEFAULT)
            // open the PFX container with the session key
            coreCrypto.parse(base64DecodedData, base64DecodedData.size, secKey)
            val decryptedData = coreCrypto.decrypt(encryptedData)
            completion?.let { it(decryptedData, null) }
            return
        }

        doOfflineLogin(callback = { result, error ->
            if (result) {
                val base64DecodedData = Base64.decode(pfxContainer, Base64.DEFAULT)
                // open the PFX container with the session key
                coreCrypto.parse(base64DecodedData, base64DecodedData.size, secKey)
                val decryptedData = coreCrypto.decrypt(encryptedData)
                completion?.let { it(decryptedData, null) }
            } else {
                completion?.let { it(null, Error("The client has not logged in")) }
            }
        })
    }

    // label of the host application
    internal fun applicationName(): String {
        val stringId = DCAL.appContext.applicationInfo.labelRes
        return DCAL.appContext.getString(stringId)
    }


    // opens the SmartLogin app (with Intent) for an offline login
    private fun doOfflineLogin(callback: (Boolean, Error?) -> Unit) {
        val appName: String = applicationName()
        var host =
            "datevsmartlogin://doofflinelogin?portal=" + Configuration.redirectURI
        host += "&displayname=" + appName
        if (Configuration.isDatev) {
            host += "&isDatev=true"
        }
        val unescapedUrl = host

        dcalLoginCompletionHandle = callback
        var intent = Intent(Intent.ACTION_VIEW)
        var uri = Uri.parse(unescapedUrl)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        DCAL.appContext.startActivity(intent)
    }

    // decodePFXContainer
    // receives a base64 encoded string with the PFX container and the login key, and returns the public certificate with the public key
    // throws an exception in case of error
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    fun decodePFXContainer(base64String: String, key: String): Certificate {
        val decoded = Base64.decode(base64String, Base64.DEFAULT)
        val keyStore = KeyStore.getInstance("PKCS12")
        val inputStream = ByteArrayInputStream(decoded)
        keyStore.load(inputStream, key.toCharArray())

        lateinit var publicCert: Certificate
        val e = keyStore.aliases()
        while (e.hasMoreElements()) {
            val alias = e.nextElement()
            publicCert = keyStore.getCertificate(alias)
        }
        return publicCert
    }

    fun convertCertificateToPEM(base64StringCertificate: String): String {
        val beginningOfFile = "-----BEGIN CERTIFICATE-----\n"
        val endOfFile = "\n-----END CERTIFICATE-----"
        return beginningOfFile + base64StringCertificate + endOfFile
    }

    private fun readParameterFromStorage() {
        val uri = Uri.parse("content://" + "de.datev.smartlogin" + "/dcal")
        val c: Cursor? = DCAL.appContext.contentResolver.query(uri, null, null, null, null, null)

        if (c != null && c.moveToFirst()) {
            do {
                val key = c.getString(1)
                val value = c.getString(2)
                when (key) {
                    "caf_dsl_pubCer" -> {
                        pubCert = value
                    }
                    "caf_dsl_pfx" -> {
                        pfxContainer = value
                    }
                    "caf_dsl_rnd" -> {
                        randomKey = value
                    }
                }
            } while (c.moveToNext())
        } else {
            Log.i("", "ReadFromProvider failed")
        }
        c?.close()
    }
}
