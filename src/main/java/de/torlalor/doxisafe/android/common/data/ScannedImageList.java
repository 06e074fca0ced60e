/*
 * Serializable list of pages whose clone copies each page into outputDir through
 * ScannedImage.clone, keeping the page order.
 */
package de.torlalor.doxisafe.android.common.data;

import java.io.File;
import java.util.ArrayList;

public class ScannedImageList extends ArrayList<ScannedImage> {
    private static final long serialVersionUID = 7231840555003307843L;

    ScannedImageList clone(File outputDir) {
        ScannedImageList clone = new ScannedImageList();

        for(ScannedImage image : this) {
            clone.add(image.clone(outputDir));
        }

        return clone;
    }


}
