package de.torlalor.doxisafe.android.enhance.pager;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.torlalor.doxisafe.android.common.callback.ViewPagerCallbacks;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;

/**
 * The adapter for the preview pages.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {

	/** The log tag. */
	public static final String LOG_TAG = "PreviewPagerAdapter";

	/** The callbacks to the parent activity. */
	private ViewPagerCallbacks viewPagerCallbacks = null;

	/** The interface to interact with all {@link ScannedImage}s. */
	private ScannedImageStreamContract scannedImagesInterface = null;

	/**
	 * Live page fragments by position, so the host can reach them. Filled in instantiateItem and
	 * emptied in destroyItem.
	 */
	private final SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

	/**
	 * Constructor of the adapter.
	 * 
	 * @param fm
	 *            The {@link FragmentManager}.
	 * @param scannedImagesInterface
	 *            The interface to interact with all {@link ScannedImage}s.
	 * @param viewPagerCallbacks
	 *            The {@link ViewPagerCallbacks} of the parent activity.
	 */
	public PreviewPagerAdapter(FragmentManager fm, ScannedImageStreamContract scannedImagesInterface,
            ViewPagerCallbacks viewPagerCallbacks) {
		super(fm);
		this.scannedImagesInterface = scannedImagesInterface;
		this.viewPagerCallbacks = viewPagerCallbacks;
	}

	@Override
	public int getCount() {
		// Without a contract the pager has no pages.
		return scannedImagesInterface != null ? scannedImagesInterface.getSize() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		// Only called when no saved fragment exists for the position. Restored fragments skip
		// this, so the callbacks are set in instantiateItem instead.
		Fragment fragment = new PreviewPageFragment();
		Bundle args = new Bundle();
		args.putInt(PreviewPageFragment.ARGUMENT_PAGE_NUMBER, position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);

		if (fragment instanceof PreviewPageFragment) {
			((PreviewPageFragment) fragment).setViewPagerCallbacks(viewPagerCallbacks);
		}

		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}

	/**
	 * Deletes the item in the pager.
	 * 
	 * @param viewPager
	 *            The {@link ViewPager} of the parent activity.
	 * @param indexOfItemToDelete
	 *            The index of the item to delete.
	 * @return {@code true} if the item was deleted, {@code false} if not.
	 */
	public boolean removeItem(ViewPager viewPager, int indexOfItemToDelete) {

		if (viewPager != null) {
			// Each fragment keeps its page number for life. Detaching and reattaching the adapter
			// makes the pager rebuild every page, so pages after the deleted index do not keep
			// showing their old image.
			viewPager.setAdapter(null);

			if (scannedImagesInterface != null) {
				scannedImagesInterface.discardImageAt(indexOfItemToDelete);

				notifyDataSetChanged();
			}

			viewPager.setAdapter(this);

			// The contract must not be null here. -1 means nothing is left to select.
			if (scannedImagesInterface.getCurrentIndex() != -1) {
				viewPager.setCurrentItem(scannedImagesInterface.getCurrentIndex(), true);
			}

			return true;
		}

		return false;
	}

	/**
	 * Sets the interface to interact with all {@link ScannedImage}s.
	 * 
	 * @param scannedImagesInterface
	 *            The new interface to set.
	 */
	public void setScannedImagesInterface(ScannedImageStreamContract scannedImagesInterface) {
		// No change notification is sent here; the caller must refresh the pager.
		this.scannedImagesInterface = scannedImagesInterface;
	}
}
