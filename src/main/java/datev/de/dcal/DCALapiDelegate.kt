/*
 * Callback through which DCALapi reports login state changes and optional errors.
 */
package datev.de.dcal

public interface DCALapiDelegate {
    fun dcalAuthStateChanged(newState: DCALState ,error: DCALError?)
}
