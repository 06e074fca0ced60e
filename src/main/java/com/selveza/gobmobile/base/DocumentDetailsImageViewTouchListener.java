/*
 * Extends the shared image touch listener so that, outside fullscreen, the minimum zoom scale
 * computed by the base class is lowered to 90 percent, letting the image shrink slightly further.
 */
package com.selveza.gobmobile.base;

import android.content.Context;

import de.torlalor.doxisafe.android.common.listener.ImageViewTouchListener;
import de.torlalor.doxisafe.android.common.listener.OnTouchListenerListener;
import de.torlalor.doxisafe.android.common.listener.RotateListener;

public class DocumentDetailsImageViewTouchListener extends ImageViewTouchListener {

	private static final float MULTIPLIER_FOR_MIN_SCALE = 0.9f;

	private boolean fullscreen = false;

	public DocumentDetailsImageViewTouchListener(Context context, RotateListener rotateListener,
			OnTouchListenerListener onTouchListenerListener, boolean zoomEnabled) {
		super(context, rotateListener, onTouchListenerListener, zoomEnabled);
	}

	/* (non-Javadoc)
	 * @see de.torlalor.doxisafe.android.common.listener.ImageViewTouchListener#updateMinScale()
	 */
	@Override
	protected void updateMinScale() {
		super.updateMinScale();
		// This runs after the base computation, e.g. a base minScale of 1.0 becomes 0.9 when not
		// fullscreen. setFullscreen only stores the flag, so a change takes effect on the next
		// updateMinScale call.
		minScale *= fullscreen ? 1 : MULTIPLIER_FOR_MIN_SCALE;
	}

	/**
	 * Defines the fullscreen status of the image view.
	 * 
	 * @param fullscreen
	 */
	public void setFullscreen(boolean fullscreen) {
		this.fullscreen = fullscreen;
	}

}
