/*
 * Hands the caller's byte buffer to the native call and returns its int result unchanged.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibXalan {
  public static int CibXalanGetVersionText(byte[] versionText) {
    return CibXalanJNI.CibXalanGetVersionText(versionText);
  }

}
