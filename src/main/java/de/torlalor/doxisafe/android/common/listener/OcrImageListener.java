/*
 * Single callback receiving a Uri through onOcrFinished.
 */
package de.torlalor.doxisafe.android.common.listener;

import android.net.Uri;

public interface OcrImageListener {
    void onOcrFinished(Uri uri);
}
