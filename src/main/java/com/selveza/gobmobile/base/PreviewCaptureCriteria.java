/*
 * Capture criterion that is also fed raw preview frames.
 */
package com.selveza.gobmobile.base;

interface PreviewCaptureCriteria extends CaptureCriteria, PreviewCallback {
}
