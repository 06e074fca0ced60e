/*
 * Pads the grid with topSpace above the first row and bottomSpace below the last row. Rows are
 * worked out from the child's layout position and columnCount, and the row count comes from the
 * stream contract's size. Without a contract, no offsets are written.
 */
package de.torlalor.doxisafe.android.enhance.grid.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int columnCount;
    private final int topSpace;
    private int bottomSpace;

    private final ScannedImageStreamContract scannedImagesInterface;

    public SpacesItemDecoration(final int topSpace, final int bottomSpace, final ScannedImageStreamContract scannedImagesInterface, final int columnCount) {
        this.topSpace = topSpace;
        this.columnCount = columnCount;
        this.bottomSpace = bottomSpace;
        this.scannedImagesInterface = scannedImagesInterface;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (scannedImagesInterface != null) {
            // Add top margin only for the items of the first row
            if (position <= this.columnCount - 1) {
                outRect.top = this.topSpace;
            } else {
                outRect.top = 0;
            }

            // This is the zero-based index of the last row: 7 images in 3 columns give (7 - 1) / 3
            // = 2.
            int totalRows = (this.scannedImagesInterface.getSize() - 1) / this.columnCount;
            int currentRow = position / this.columnCount;
            // With 7 images in 3 columns, position 6 is in row 2 and gets bottomSpace. In a
            // single-row grid, such as 3 images in 3 columns, row 0 is excluded and gets none.
            if (currentRow >= totalRows && currentRow != 0) {
                outRect.bottom = this.bottomSpace;
            } else {
                outRect.bottom = 0;
            }
        }
    }
}
