/*
 * Key/value pair for one HTTP header; the empty constructor leaves both fields unset.
 */
package datev.de.dcal

class HTTPHeader() {
    lateinit var key: String
    lateinit var value:String
    constructor(key:String, value:String) : this() {
        this.key = key
        this.value = value
    }
}
