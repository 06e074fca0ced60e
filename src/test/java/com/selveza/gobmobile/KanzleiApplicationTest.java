/*
 * Checks under Robolectric that the application the manifest names starts as a KanzleiApplication,
 * and that ContextProvidingApplication.context() returns that very instance.
 */
package com.selveza.gobmobile;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

@RunWith(RobolectricTestRunner.class)
public class KanzleiApplicationTest {
    @Test
    public void theManifestsApplicationStartsAndProvidesItsContext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KanzleiApplication);
        // assertSame compares references, so an equal but separate context would fail.
        assertSame(RuntimeEnvironment.getApplication(), ContextProvidingApplication.context());
    }
}
