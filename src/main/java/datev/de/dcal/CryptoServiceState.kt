/*
 * Set of CryptoState values returned by availableCryptoServices; the overrides only forward to
 * HashSet.
 */
package datev.de.dcal

class CryptoServiceState : HashSet<CryptoState>() {
    override fun contains(element: CryptoState): Boolean = super.contains(element)

    override val size: Int get() = super.size

    override fun remove(element: CryptoState): Boolean = super.remove(element)
}
