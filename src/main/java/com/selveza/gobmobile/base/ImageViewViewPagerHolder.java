/*
 * Image holder for pager pages that callers can hide, show and hand a rendered page bitmap
 * directly.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

public interface ImageViewViewPagerHolder extends ImageViewHolder {

    void hide();

    void show();

    void setImageBitmap(final Bitmap pageBitmap);
}
