package stubs.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.torlalor.pdf.toolbox.swig.CibXalanJNI;

/**
 * Stand-in for the XML (Xalan) part of the native PDF toolbox, which can't be had here. The PDF
 * toolbox stand-in (ShadowCibPdfJNI) reads no XML templates; this shadow only answers the version
 * text with the stand-in's name.
 */
@Implements(value = CibXalanJNI.class, isInAndroidSdk = false)
public class ShadowCibXalanJNI {

    @Implementation
    public static int CibXalanGetVersionText(byte[] versionText) {
        ShadowCibPdfJNI.writeText(versionText, "XML library stand-in (none: the PDF toolbox stand-in reads no XML)");
        return 1;
    }
}
