package com.selveza.gobmobile.scan;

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
 * FragmentStatePagerAdapter with one KanzleiPreviewPageFragment per scanned image. Positions are
 * the only link between a page and its image.
 */
public class KanzleiPreviewPagerAdapter extends FragmentStatePagerAdapter {

    public static final String LOG_TAG = "KanzleiPreviewPagerAdapter";

    /**
     * this pager callbacks will be forwarded to the instantiated fragments.
     */
    private ViewPagerCallbacks viewPagerCallbacks = null;

    /**
     * The interface to the data we display.
     * @see ScannedImageStreamContract
     */
    private ScannedImageStreamContract scannedImagesInterface = null;

    /* keeping references to the Fragments */

    /**
     * Simple temporary collection of the {@link Fragment}s that are active
     * inside this {@link FragmentStatePagerAdapter}.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    /**
     * Creates instance of this Adapter which needs the next three arguments:
     * (* means required)
     * @param fm FragmentManager
     * @param scannedImages(*) interface to data to display
     * @param callbacks(*) callbacks forwarded to the instantiated fragments
     */
    public KanzleiPreviewPagerAdapter(FragmentManager fm
            , ScannedImageStreamContract scannedImages
            , ViewPagerCallbacks callbacks) {
        super(fm);

        this.scannedImagesInterface = scannedImages;

        this.viewPagerCallbacks = callbacks;
    }


    @Override
    public int getCount() {
        // we have as many PagerFragments as data got contained in the interface to its data

        int count = 0;
        // Without a stream interface the pager shows zero pages.
        if(null != scannedImagesInterface) {
            count = scannedImagesInterface.getSize();
        }

        return count;
    }

    @Override
    public Fragment getItem(int position) {

        // fragment instances are only instantiated upon this call

        KanzleiPreviewPageFragment fragment = null;
        fragment = new KanzleiPreviewPageFragment();

        Bundle args = new Bundle();
        // After a discard, later positions shift by one. For that reason removeItem rebuilds all
        // pages.
        args.putInt(KanzleiPreviewPageFragment.ARGUMENT_PAGE_NUMBER, position); // Our object is just an integer. It is used by the fragment to identify the scannedImage.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment restored from saved state without calling getItem. Callbacks
        // are not part of the arguments, so they are injected on every call.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);

        if(fragment instanceof KanzleiPreviewPageFragment) {
            ((KanzleiPreviewPageFragment)fragment).setViewPagerCallbacks(this.viewPagerCallbacks);
        }


        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }


    /**
     * Returns the dedicated registered Fragment.
     * @param position
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Removes the item from the {@link #scannedImagesInterface} associated to
     * argument <code>position</code> and reloads the pager which gets displayed inside the
     * argument <code>viewPager</code>.
     *
     * @param viewPager
     * @param position to remove
     * @return <code>true</code> if removing was successful
     */
    public boolean removeItem(ViewPager viewPager, int position) {

        boolean success = false;

        if(null != viewPager) {
            // Detaching and reattaching the adapter forces every page fragment to be recreated, so
            // each fragment's index again matches the shifted stream.
            viewPager.setAdapter(null);

            // do the deletion
            if(null != scannedImagesInterface) {
                this.scannedImagesInterface.discardImageAt(position);
                this.notifyDataSetChanged();
            }
            viewPager.setAdapter(this);
            // This requires a non-null stream interface. An index of -1 means no current image,
            // and the pager stays on its default page.
            if(this.scannedImagesInterface.getCurrentIndex() != -1) {
                viewPager.setCurrentItem(this.scannedImagesInterface.getCurrentIndex(), true);
            }

            // This reports success whenever a ViewPager is given, even if no stream interface was
            // set and nothing was discarded.
            success = true;
        }
        return success;
    }

    public void setScannedImagesInterface(ScannedImageStreamContract interfaceScannedImages) {
        this.scannedImagesInterface = interfaceScannedImages;
    }

}
