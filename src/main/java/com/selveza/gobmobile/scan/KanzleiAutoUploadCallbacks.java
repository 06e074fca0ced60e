/*
 * Single query that reports whether automatic upload is enabled.
 */
package com.selveza.gobmobile.scan;

public interface KanzleiAutoUploadCallbacks {
   boolean isAutoUploadEnabled();
}
