/*
 * Adds a text view to an image holder; ImageCoverDisplayJob hides it when showing an image.
 */
package com.selveza.gobmobile.base;

import android.widget.TextView;

import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

public interface ImageTextViewHolder extends ImageViewHolder {

    TextView getTextView();
}
