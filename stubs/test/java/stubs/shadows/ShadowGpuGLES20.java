package stubs.shadows;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the device's GPU driver behind android.opengl.GLES20, which Robolectric doesn't
 * have: it answers GL_MAX_TEXTURE_SIZE with 4096, a common value, so OpenGlUtils.getMaxTextureSize
 * (asked by the previews and thumbnails) needs no EGL display, which can't be had here either.
 * Robolectric's own GLES20 calls stay as they are.
 */
@Implements(GLES20.class)
public class ShadowGpuGLES20 extends ShadowGLES20 {
    static final int MAX_TEXTURE_SIZE = 4096;

    @Implementation
    protected static void glGetIntegerv(int name, int[] values, int offset) {
        values[offset] = name == GLES20.GL_MAX_TEXTURE_SIZE ? MAX_TEXTURE_SIZE : 0;
    }
}
