package stubs.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.torlalor.pdf.toolbox.swig.CibRendererJNI;

/**
 * Stand-in for the native PDF renderer library cibrendererux, which can't be had here. The PDF
 * toolbox stand-in (ShadowCibPdfJNI) renders pages with PDFBox's renderer; this shadow only
 * answers the version text with the stand-in's name.
 */
@Implements(value = CibRendererJNI.class, isInAndroidSdk = false)
public class ShadowCibRendererJNI {

    @Implementation
    public static int CibRendererGetVersionText(byte[] versionText) {
        ShadowCibPdfJNI.writeText(versionText, "PDF renderer stand-in (" + ShadowCibPdfJNI.PDFBOX + " PDFRenderer)");
        return 1;
    }
}
