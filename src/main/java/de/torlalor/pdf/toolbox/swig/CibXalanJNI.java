package de.torlalor.pdf.toolbox.swig;

public class CibXalanJNI {

    /**
     * Links only once the library that exports it is loaded. CibPdfToolbox.loadToolboxParserLibs
     * loads no library of its own.
     */
    public final static native int CibXalanGetVersionText(byte[] versionText);
}
