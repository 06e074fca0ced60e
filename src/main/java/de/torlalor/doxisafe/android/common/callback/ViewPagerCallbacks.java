package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface contains callbacks for view pager.
 * 
 */
public interface ViewPagerCallbacks {

    /**
     * Deletes an item in view pager.
     * 
     * @param itemPosition
     *            position of item which should be deleted.
     */
    void deleteItem(int itemPosition);

    /**
     * Gets the current item position of ViewPager. This will always be the currently
     * selected page.
     * 
     * @return position of current item
     */
    int getCurrentItem();

    /**
     * Disables swiping through pages of view pager with user touch events.
     */
    void disableTouchEvents();
}
