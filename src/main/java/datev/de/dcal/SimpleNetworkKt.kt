/*
 * Single top-level SimpleNetwork instance shared across the package.
 */
package datev.de.dcal

val simpleNetwork = SimpleNetwork()
