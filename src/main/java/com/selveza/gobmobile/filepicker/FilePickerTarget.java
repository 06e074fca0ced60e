/*
 * Destination tag carried through picking; it selects request codes and the reported target.
 */
package com.selveza.gobmobile.filepicker;

public enum FilePickerTarget {
    NONE,
    DATEV,
    DOXIGATE
}
