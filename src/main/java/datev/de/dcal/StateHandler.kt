/*
 * Saves DCAL.currentState to Storage as ordinals joined by '|' and rebuilds it from that text.
 */
package datev.de.dcal

class StateHandler() {

    private val TAG = "StateHandler"

    fun loadCurrentState(): DCALState {
        val states = DCAL.storage().readValue(STATE_KEY)

        var state: DCALState = DCALState()
        state.add(State.uninitialized)

        // A missing key keeps the uninitialized default; stored '2|0' yields initialized, then
        // loggedIn.
        if (states != null) {
            state.clear()
            states.split("|").forEach { value -> state.add(State.values()[value.toInt()]) }
        }

        return state
    }

    fun saveCurrentState() {
        val sb = StringBuilder()

        DCAL.currentState.forEach { state ->
            sb.append(state.ordinal)
            sb.append("|")
        }

        // Drops the trailing '|'; with no states the index is -1 and this throws.
        sb.deleteCharAt(sb.length - 1)
        var newState = sb.toString()
        DCAL.storage().storeValue(STATE_KEY, newState)
    }
}
