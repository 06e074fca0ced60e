/*
 * Immutable error value pairing a message with a numeric code; equality compares both.
 */
package datev.de.dcal

data class DCALError(val errorMessage: String, val errorCode: Int)
