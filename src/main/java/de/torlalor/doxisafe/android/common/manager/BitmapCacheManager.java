package de.torlalor.doxisafe.android.common.manager;

import de.torlalor.doxisafe.android.common.cache.BitmapCache;

/**
 * Manages the caching of Bitmaps.
 */
public class BitmapCacheManager {

    private static BitmapCache bitmapCache;

    /**
     * Get a BitmapCache
     *
     * @return the BitmapCache
     */
    public static BitmapCache bitmapCache() {
        // Created on first use and reused afterwards. The check is not synchronized.
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }
        return bitmapCache;
    }

}
