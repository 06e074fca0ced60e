/*
 * Determines the largest usable texture edge once per process and caches it in two static fields.
 */
package de.torlalor.doxisafe.android.common.util;

import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public abstract class OpenGlUtils {
  public static final String LOG_TAG = OpenGlUtils.class.getSimpleName();

  private static final int MINIMUM_MAX_TEXTURE_SIZE = 2048;
  private static final int MAXIMUM_MAX_TEXTURE_SIZE = 8192;

  private static boolean maxTextureSizeDetermined;
  private static int maxTextureSize;

  /**
   * The GL query comes first; if it leaves 0, for example without a current GL context, the
   * largest EGL pbuffer width is used, raised to at least 2048. The result is capped at 8192: GL
   * 16384 gives 8192, and GL 0 with an EGL maximum of 1024 gives 2048.
   */
  public static int getMaxTextureSize() {
    if (maxTextureSizeDetermined) {
      return maxTextureSize;
    }

    if (maxTextureSize == 0) {
      int[] maxTextureSizes = new int[1];
      GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSizes, 0);

      maxTextureSize = maxTextureSizes[0];
    }

    if (maxTextureSize == 0) {
      // Fall back to the largest pbuffer width of all EGL configs
      EGL10 egl = (EGL10) EGLContext.getEGL();
      EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
      int[] vers = new int[2];
      egl.eglInitialize(dpy, vers);
      int[] numConfig = new int[1];
      // The first call only counts the configs; the second fills an array sized from that count.
      egl.eglGetConfigs(dpy, null, 0, numConfig);
      EGLConfig[] configs = new EGLConfig[numConfig[0]];
      egl.eglGetConfigs(dpy, configs, numConfig[0], numConfig);
      int[] value = new int[1];
      int max = 0;
      for (int i = 0; i < numConfig[0]; i++) {
        egl.eglGetConfigAttrib(dpy, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
        if (max < value[0]) {
          max = value[0];
        }
      }
      egl.eglTerminate(dpy);

      maxTextureSize = Math.max(max, MINIMUM_MAX_TEXTURE_SIZE);
    }

    if (maxTextureSize > MAXIMUM_MAX_TEXTURE_SIZE) {
      maxTextureSize = MAXIMUM_MAX_TEXTURE_SIZE;
    }

    // Later calls return the cached value without touching GL or EGL.
    maxTextureSizeDetermined = true;

    return maxTextureSize;
  }
}
