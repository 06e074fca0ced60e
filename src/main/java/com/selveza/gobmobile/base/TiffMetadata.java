/*
 * TIFF metadata that adds nothing to the fields inherited from FileMetadata.
 */
package com.selveza.gobmobile.base;

public class TiffMetadata extends FileMetadata {

}
