/*
 * Encrypts and decrypts strings with a 4096-bit RSA key pair held in the platform key store.
 * Construction creates the pair with a self-signed certificate under KEY_ALIAS if it is absent.
 * encrypt takes the public key from that certificate and passes the UTF-8 bytes through the cipher
 * in slices of at most 512 bytes, joining each slice's output in order. decrypt cuts the
 * ciphertext into 512-byte slices and decrypts each with the private key. Failures are printed and
 * reported as null.
 */
package datev.de.dcal

import android.content.Context
import android.security.KeyPairGeneratorSpec
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import java.util.Date
import java.util.LinkedList
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

class StorageRSA(context: Context) : Storage(context) {

    private lateinit var keystore: KeyStore

    init {
        try {
            keystore = KeyStore.getInstance(KEY_STORE_TYPE)
            keystore.load(null)
            if (!keystore.containsAlias(KEY_ALIAS)) {
                // The certificate is valid from now until the latest representable date, has
                // serial 1, and carries the public key that encrypt reads.
                val keyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context)
                        .setAlias(KEY_ALIAS)
                        .setSubject(X500Principal(X500))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(Date(System.currentTimeMillis()))
                        .setEndDate(Date(Long.MAX_VALUE))
                        .setKeySize(4096)
                        .build()

                val keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM, KEY_STORE_TYPE)
                keyPairGenerator.initialize(keyPairGeneratorSpec)
                keyPairGenerator.generateKeyPair()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class)
    override fun encrypt(value: String, key: String): ByteArray? {
        // Empty input returns null rather than an empty ciphertext.
        if (value.isEmpty()) return null

        try {
            val privateKeyEntry = keystore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
            val publicKey = privateKeyEntry.certificate.publicKey as RSAPublicKey
            // The cipher is requested from the AndroidOpenSSL provider by name, and decrypt makes
            // the same request.
            val cipher = Cipher.getInstance(TRANSFORMATION, "AndroidOpenSSL")

            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            val inputArr = value.toByteArray()
            val inputLength = inputArr.size
            val output = LinkedList<Byte>()
            var startIdx = 0
            while (startIdx < inputLength) {
                // With 1200 input bytes, the slices are 0..511, 512..1023 and 1024..1199.
                val endIdx = if (startIdx + 512 < inputLength) {
                    startIdx + 512
                } else {
                    inputLength
                }
                // IntRange is inclusive, hence endIdx - 1, and each doFinal output is appended
                // after the previous one.
                cipher.doFinal(inputArr.sliceArray(IntRange(startIdx, endIdx - 1))).forEach { e ->
                    output.addLast(e)
                }
                startIdx = endIdx
            }
            return output.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(Exception::class)
    override fun decrypt(input: ByteArray, key: String): String? {
        try {
            val privateKeyEntry = keystore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
            val privateKey = privateKeyEntry.privateKey
            val cipher = Cipher.getInstance(TRANSFORMATION, "AndroidOpenSSL")

            cipher.init(Cipher.DECRYPT_MODE, privateKey)

            val inputLength = input.size
            val output = LinkedList<Byte>()
            var startIdx = 0
            while (startIdx < inputLength) {
                // 512 is 4096 bits in bytes, the size of one RSA ciphertext block, so each slice
                // here is one block.
                val endIdx = if (startIdx + 512 < inputLength) {
                    startIdx + 512
                } else {
                    inputLength
                }
                cipher.doFinal(input.sliceArray(IntRange(startIdx, endIdx-1))).forEach { e ->
                    output.addLast(e)
                }
                startIdx = endIdx
            }
            // Decoded as UTF-8, matching the default encoding of toByteArray in encrypt.
            return output.toByteArray().toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
