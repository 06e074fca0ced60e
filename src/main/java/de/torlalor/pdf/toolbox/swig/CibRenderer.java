/*
 * Hands the caller's byte buffer to the native call and returns its int result unchanged.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibRenderer {
  public static int CibRendererGetVersionText(byte[] versionText) {
    return CibRendererJNI.CibRendererGetVersionText(versionText);
  }

}
