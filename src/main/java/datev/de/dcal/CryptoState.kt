package datev.de.dcal

/**
 * CryptoState
 * Crypto services reported by availableCryptoServices.
 *
 * disabled - DCAL is not initialized or the SmartLogin app has not provided a public certificate
 * encryption - a public certificate is available from the SmartLogin app
 * decryption - additionally the client is logged in and a session key is available
 */

enum class CryptoState {
    disabled, encryption, decryption
}
