/*
 * Shared CoreCrypto instance through which DCALApiIntern makes its native crypto calls.
 */
@file:JvmName("CoreCryptoKt")
package datev.de.dcal

val coreCrypto: CoreCrypto = CoreCrypto()
