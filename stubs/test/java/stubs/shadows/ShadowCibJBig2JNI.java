package stubs.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.torlalor.pdf.toolbox.swig.CibJBig2JNI;

/**
 * Stand-in for the native JBIG2 library cibjbig2ux, which can't be had here. There is no JBIG2
 * codec behind it (PDFBox has none without a plugin); this shadow only answers the version text
 * with the stand-in's name.
 */
@Implements(value = CibJBig2JNI.class, isInAndroidSdk = false)
public class ShadowCibJBig2JNI {

    @Implementation
    public static int CibJbig2GetVersionText(byte[] versionText) {
        ShadowCibPdfJNI.writeText(versionText, "JBIG2 library stand-in (no JBIG2 codec)");
        return 1;
    }
}
