/*
 * Declares the native entry point that writes a version text into the given array.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibJBig2JNI {

    public final static native int CibJbig2GetVersionText(byte[] versionText);
}
