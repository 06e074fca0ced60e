/*
 * Encrypts and decrypts strings with an AES key held in the platform key store, as a Storage
 * subclass. Construction opens the key store and, if KEY_ALIAS is absent, creates a 256-bit AES
 * key for CBC with PKCS7 padding, so later instances reuse the same key. encrypt lets the cipher
 * pick a fresh IV, saves it Base64-encoded in shared preferences in a slot chosen by keyString,
 * and returns the ciphertext. decrypt reads the IV back from that slot, so a value decrypts only
 * with the keyString used to encrypt it, and only until a later encrypt for that keyString
 * replaces the IV.
 */
package datev.de.dcal

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

class StorageAES(context: Context) : Storage(context) {

    private lateinit var keystore: KeyStore

    init {
        try {
            keystore = KeyStore.getInstance(KEY_STORE_TYPE)
            // The key store must be loaded before any lookup, and the platform key store takes a
            // null load parameter.
            keystore.load(null)
            // The key is generated only on first use, because a new key would leave every stored
            // ciphertext undecryptable.
            if (!keystore.containsAlias(KEY_ALIAS)) {
                val keyGenParameterSpec: KeyGenParameterSpec =
                        KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .setKeySize(256)
                                .build()

                val keyGenerator: KeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE_TYPE)
                keyGenerator.init(keyGenParameterSpec)
                // Generating through the key store provider stores the key under the alias, so the
                // returned key is not kept and is later fetched by alias.
                keyGenerator.generateKey()
            }
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class)
    override fun encrypt(string: String, keyString: String): ByteArray? {
        try {
            val key = keystore.getKey(KEY_ALIAS, null)

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // No IV is passed, so the cipher makes its own, which must be read back and saved or
            // this ciphertext cannot be decrypted.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val ivParameterSpec = cipher.parameters.getParameterSpec(IvParameterSpec::class.java)
            val iv = Base64.encodeToString(ivParameterSpec.iv, Base64.DEFAULT)

            when (keyString) {
                TOKEN_KEY -> editor.putString(SP_IV_TOKEN, iv)
                STATE_KEY -> editor.putString(SP_IV_STATE, iv)
            }
            editor.apply()

            val outStream = ByteArrayOutputStream()

            val cipherOutput = CipherOutputStream(outStream, cipher)

            cipherOutput.write(string.toByteArray())
            // Closing flushes the final padded block, and PKCS7 pads to the next multiple of 16
            // bytes, so 20 input bytes give 32 output bytes and 16 input bytes also give 32.
            cipherOutput.close()

            return outStream.toByteArray()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        }

        return null
    }

    @Throws(Exception::class)
    override fun decrypt(input: ByteArray, keyString: String): String? {
        try {
            val key = keystore.getKey(KEY_ALIAS, null)

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

            val iv: ByteArray =
                    when (keyString) {
                        TOKEN_KEY -> Base64.decode(sharedPref.getString(SP_IV_TOKEN, ""), Base64.DEFAULT)
                        STATE_KEY -> Base64.decode(sharedPref.getString(SP_IV_STATE, ""), Base64.DEFAULT)
                        else -> byteArrayOf()
                    }
            // Decryption needs the IV that encrypt saved for this keyString, and a different IV
            // corrupts the first 16 plaintext bytes.
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))

            val cipherInput = CipherInputStream(ByteArrayInputStream(input), cipher)
            // Reading to the end finishes the cipher and strips the padding before the bytes
            // become a string.
            return cipherInput.readBytes().toString(Charset.defaultCharset())
        } catch (e: Exception) {
            return null
        }
    }
}
