/*
 * Static pass-through to the native call that fills a version-text byte buffer.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibJBig2 {
  public static int CibJbig2GetVersionText(byte[] versionText) {
    return CibJBig2JNI.CibJbig2GetVersionText(versionText);
  }

}
