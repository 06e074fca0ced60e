package de.torlalor.pdf.toolbox.swig;

public class CibRendererJNI {

    /**
     * Links only once the renderer library is loaded, e.g. via CibPdfToolbox.loadToolboxRenderLibs.
     */
    public final static native int CibRendererGetVersionText(byte[] versionText);
}
