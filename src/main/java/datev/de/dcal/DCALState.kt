package datev.de.dcal

import java.util.HashSet

/**
 * Current DCAAL State
 */
class DCALState : HashSet<State>() {

    /**
     * @return true if set contains the specified state, false otherwise.
     */
    override fun contains(state: State): Boolean {
        // As a HashSet, each State is held at most once.
        return super.contains(state)
    }

    override val size: Int
        get() = super.size

    override fun remove(state: State): Boolean {
        return super.remove(state)
    }
}
