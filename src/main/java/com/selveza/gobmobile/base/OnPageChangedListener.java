package com.selveza.gobmobile.base;

/**
 * Callback that receives a page number when the page changes.
 */
public interface OnPageChangedListener
{
	void onPageChanged(int pageNumber);
}
