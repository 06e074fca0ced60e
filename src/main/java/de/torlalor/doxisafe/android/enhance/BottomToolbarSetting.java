/*
 * Contract for a bottom toolbar panel that follows pager page changes, handles back presses, and
 * can be shown, hidden and refreshed.
 */
package de.torlalor.doxisafe.android.enhance;

import androidx.viewpager.widget.ViewPager;

import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;

public interface BottomToolbarSetting extends ViewPager.OnPageChangeListener, OnBackPressedListener {

    void notifyDataSetChanged();

    void onSelectionChanged();

    boolean isShown();

    void show();

    void hide();

}
