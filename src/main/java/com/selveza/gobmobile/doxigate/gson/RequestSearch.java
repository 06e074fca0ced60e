/*
 * Search request payload whose only content is the fixed ShareSearch type string.
 */
package com.selveza.gobmobile.doxigate.gson;

public class RequestSearch {

    final String type;
    public RequestSearch() {
        this.type = "de.torlalor.doxigate.rest.ShareSearch";
    }

}
