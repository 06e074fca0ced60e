/*
 * Exposes one shared top-level DCALApiIntern instance to the package.
 */
package datev.de.dcal

val DCALintern = DCALApiIntern()
