/*
 * Holds one constant package identifier string for use elsewhere.
 */
package de.torlalor.doxisafe.android;

public class PackageName {
    public static final String VALUE = "com.selveza.gobmobile";
}
