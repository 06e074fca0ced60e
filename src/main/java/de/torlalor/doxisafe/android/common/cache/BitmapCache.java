/*
 * Keeps decoded bitmaps in an in-memory LRU map bounded by one eighth of the heap limit, counted
 * in kilobytes. getInstance parks each cache in a retained fragment with no UI under a tag, so the
 * same cache is found again after the activity is recreated. Operations on cacheMap treat recycled
 * bitmaps as absent: add replaces them, get evicts them and exists reports false for them.
 */
package de.torlalor.doxisafe.android.common.cache;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BitmapCache {
    public static final String LOG_TAG = BitmapCache.class.getName();

    public static final String PREVIEW_CACHE_TAG = "PREVIEW_CACHE_TAG_";

    public static final String THUMBNAILS_CACHE_TAG = "THUMBNAILS_CACHE_TAG_";

    /**
     * Capacity in KB: with a 256 MB heap limit, 268435456 / 1024 = 262144 KB, and dividing by 8
     * gives 32768 KB.
     */
    private final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

    private final LruCache<String, Bitmap> cacheMap = new LruCache<String, Bitmap>(cacheSize) {

        @Override
        public int sizeOf(String key, Bitmap bitmap) {
            // Entry cost in KB, matching the unit of cacheSize; a 1000×1000 ARGB_8888 bitmap costs
            // 4000000 / 1024 = 3906.
            return bitmap.getByteCount() / 1024;
        }
    };

    public void add(String key, Bitmap bitmap) {
        synchronized(cacheMap) {
            if (key != null && bitmap != null) {
                // A live bitmap already under the key is kept and the new one is dropped; only a
                // missing or recycled entry is overwritten.
                if (cacheMap.get(key) == null) {
                    cacheMap.put(key, bitmap);
                } else if (cacheMap.get(key).isRecycled()) {
                    cacheMap.remove(key);
                    cacheMap.put(key, bitmap);
                }
            }
        }
    }

    public boolean remove(String key) {
        synchronized(cacheMap) {
            if (key != null) {
                cacheMap.remove(key);
                // Returns true for any non-null key, whether or not an entry was present.
                return true;
            } else {
                return false;
            }
        }
    }

    public Bitmap get(String key) {
        if (key != null) {
            Bitmap b = cacheMap.get(key);
            if (b == null || b.isRecycled()) {
                cacheMap.remove(key);
                return null;
            } else {
                return cacheMap.get(key);
            }

        } else {
            return null;
        }
    }

    public boolean exists(String key) {
        boolean exists = key != null;
        if (key != null) {
            Bitmap b = cacheMap.get(key);
            if (b == null || b.isRecycled()) {
                exists = false;
            }
        }
        return exists;
    }

    public void clearAll() {
        cacheMap.evictAll();
    }

    public static BitmapCache getInstance(FragmentManager fragmentManager, String cacheTag) {
        final Fragment fragment = fragmentManager.findFragmentByTag(cacheTag);
        // A missing fragment, or one of another type under the tag, gets a fresh cache;
        // commitAllowingStateLoss lets this run even after the activity has saved its state.
        if (fragment == null || !(fragment instanceof BitmapCacheFragment)) {
            BitmapCacheFragment bitmapCacheFragment = new BitmapCacheFragment();
            bitmapCacheFragment.setBitmapCache(new BitmapCache());
            fragmentManager.beginTransaction().add(bitmapCacheFragment, cacheTag).commitAllowingStateLoss();
            return bitmapCacheFragment.getBitmapCache();
        } else {
            return ((BitmapCacheFragment) fragment).getBitmapCache();
        }
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public static class BitmapCacheFragment extends Fragment {

        private BitmapCache bitmapCache = new BitmapCache();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the fragment keeps this BitmapCache alive across configuration changes.
            setRetainInstance(true);
        }

        public BitmapCache getBitmapCache() {
            return bitmapCache;
        }

        public void setBitmapCache(BitmapCache bitmapCache) {
            this.bitmapCache = bitmapCache;
        }
    }
}
