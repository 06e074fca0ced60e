package com.selveza.gobmobile.base;

/**
 * A single condition that has to be met before a picture is captured.
 */
public interface CaptureCriteria{
	/**
	 * Called repeatedly by CameraCriteriaManager; PASSED means this criterion is satisfied.
	 */
	CameraCriteriaManager.CriteriaResult check();
	boolean allowAutoTakingPicture();
	void setDebuggable(boolean debuggable);
	void resume();
	void pause();
	void onDestroy();
}
