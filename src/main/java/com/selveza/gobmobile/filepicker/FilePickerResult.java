/*
 * File sources offered as rows and reported back on selection.
 */
package com.selveza.gobmobile.filepicker;

public enum FilePickerResult {
    CAMERA, GALLERY, PDF
}
