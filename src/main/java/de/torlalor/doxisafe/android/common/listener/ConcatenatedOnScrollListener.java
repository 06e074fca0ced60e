/*
 * Passes each scroll callback on to two listeners, so a list view that holds a single
 * OnScrollListener can drive both; each event reaches the first listener, then the second, with
 * the same arguments.
 */
package de.torlalor.doxisafe.android.common.listener;

import android.widget.AbsListView;

/**
 * Combines two onScroll listener to only override the onScroll method once.
 */
public class ConcatenatedOnScrollListener implements AbsListView.OnScrollListener {
    private final AbsListView.OnScrollListener listener1;
    private final AbsListView.OnScrollListener listener2;

    public ConcatenatedOnScrollListener(AbsListView.OnScrollListener listener1, AbsListView.OnScrollListener listener2) {
        this.listener1 = listener1;
        this.listener2 = listener2;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, int scrollState) {
        // Neither listener is checked for null, so both must be set; if the first throws, the
        // second never runs.
        listener1.onScrollStateChanged(view, scrollState);
        listener2.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listener1.onScroll(view, firstVisibleItem,visibleItemCount, totalItemCount);
        listener2.onScroll(view, firstVisibleItem,visibleItemCount, totalItemCount);
    }
}
