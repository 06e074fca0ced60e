/*
 * Storage key for the token JSON, which also selects the token's IV slot.
 */
package datev.de.dcal

val TOKEN_KEY = "dcal_oauth_token"
