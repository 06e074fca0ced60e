/*
 * Persisted by ordinal, so reordering entries changes how saved states decode.
 */
package datev.de.dcal

enum class State {
    loggedIn,
    loggedOut,
    initialized,
    uninitialized
}
