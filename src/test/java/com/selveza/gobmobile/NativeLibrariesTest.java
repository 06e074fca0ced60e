/*
 * Loads each native library the app wraps, through the wrappers' own load and builder calls and by
 * initialising four classes by name, and passes as long as nothing throws.
 */
package com.selveza.gobmobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.torlalor.imageconvertion.ImageConverter;
import de.torlalor.imageprocessing.CibIpl;
import de.torlalor.ocr.CibOcrImpl;

@RunWith(RobolectricTestRunner.class)
public class NativeLibrariesTest {
    @Test
    public void theWrappersLoadTheirNativeLibrariesWithoutThrowing() throws Exception {
        CibIpl.load();
        ImageConverter.createBuilder();
        CibOcrImpl.loadStl();
        CibOcrImpl.loadIpl();
        CibOcrImpl.loadOcr();
        // The Kotlin classes load dcalCore when they are initialised.
        for (String name : new String[]{"DCALOpenIDConnect", "CoreCrypto", "SimpleNetwork", "DatevUrlConnection"}) {
            // The true argument forces static initialisation, which a plain class reference would
            // not run.
            Class.forName("datev.de.dcal." + name, true, getClass().getClassLoader());
        }
    }
}
