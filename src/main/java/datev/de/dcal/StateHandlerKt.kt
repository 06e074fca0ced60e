/*
 * Preference key under which StateHandler stores the encoded state.
 */
package datev.de.dcal

val STATE_KEY = "dcal_state"
