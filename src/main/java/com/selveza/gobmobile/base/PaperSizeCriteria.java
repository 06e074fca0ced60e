/*
 * Wraps a PaperSizeSurface overlay as a capture criterion. enable and disable switch the overlay's
 * visibility together with the enabled flag, and setPaperSize passes sizing straight through to
 * the surface. The criterion never blocks capture: check always reports PASSED and auto-capture is
 * always allowed.
 */
package com.selveza.gobmobile.base;

import android.graphics.PointF;
import android.view.View;

public class PaperSizeCriteria implements CaptureCriteria
{
	public static final String LOG_TAG = PaperSizeCriteria.class.getName();

	private final PaperSizeSurface surface;

	private boolean enabled;
	private boolean paused = false;

	/**
	 * Starts disabled with the surface hidden, so the overlay appears only after enable().
	 */
	PaperSizeCriteria(PaperSizeSurface surface)
	{
		enabled = false;
		this.surface = surface;
		this.surface.setVisibility(View.GONE);
	}

	@Override
	public void setDebuggable(boolean debugable)
	{
	}

	@Override
	public void resume()
	{
		paused = false;
	}

	@Override
	public void pause()
	{
		paused = true;
	}

	@Override
	public void onDestroy()
	{
	}

	public void disable()
	{
		enabled = false;
		surface.setVisibility(View.GONE);
	}

	public void enable()
	{
		enabled = true;
		surface.setVisibility(View.VISIBLE);
	}

	@Override
	public CameraCriteriaManager.CriteriaResult check()
	{
		CameraCriteriaManager.CriteriaResult result = new CameraCriteriaManager.CriteriaResult();
		result.state = CameraCriteriaManager.State.PASSED;
		return result;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setPaperSize(PointF paperSize,
			float manualScaleFactor,
			float ratio,
			PaperSizeSurface.OnScaleListener listener)
	{
		this.surface.setPaperSize(paperSize, manualScaleFactor, ratio, listener);
	}

	@Override
	public boolean allowAutoTakingPicture()
	{
		return true;
	}
}
