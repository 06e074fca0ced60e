package stubs.shadows;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GPU driver behind GLES20, which can't be had here: Robolectric's own
 * GLES20 shadow, which also answers the largest texture size (4096 pixels, as common GPUs do);
 * every other query answers nothing.
 */
@Implements(GLES20.class)
public class ShadowGLES20 extends org.robolectric.shadows.ShadowGLES20 {

    @Implementation
    protected static void glGetIntegerv(int name, int[] values, int offset) {
        if (name == GLES20.GL_MAX_TEXTURE_SIZE) {
            values[offset] = 4096;
        }
    }
}
