/*
 * Wraps a DiskLruCache that stores compressed bitmaps and files under a subdirectory of the app
 * cache directory. The constructor starts InitDiskCacheTask on the thread pool, which opens the
 * cache under diskCacheLock, clears diskCacheStarting and wakes waiters; the locked methods first
 * wait on that flag, so calls made early block until the open finishes. If opening fails,
 * diskLruCache stays null and the guarded operations do nothing and return false or null.
 * addInBackground and clearCache do the same wait on a background thread, so their caller does not
 * block.
 */
package de.torlalor.doxisafe.android.common.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class BitmapDiskCache {
    public static final String LOG_TAG = BitmapDiskCache.class.getSimpleName();

    private final File cacheDir;

    private final Object diskCacheLock = new Object();

    private DiskLruCache diskLruCache;

    /**
     * True until InitDiskCacheTask finishes; read and written under diskCacheLock, which is also
     * the monitor waiters park on.
     */
    private boolean diskCacheStarting = true;

    private static final int DISK_CACHE_MAX_ITEMS_COUNT = 100;

    /**
     * Default byte limit, 100 × 1024 × 1024 = 104857600 bytes, paired with a default limit of 100
     * items.
     */
    private static final int DISK_CACHE_SIZE = 100 * 1024 * 1024;

    private final Bitmap.CompressFormat format;
    private final int compress;
    private final int maxItemsInCache;
    private final int cacheSize;

    /**
     * Subdirectory name that flushCache deletes whenever it exists.
     */
    private static final String DEPRECATED_DEFAULT_DISK_CACHE_SUB_DIR = "bitmap disk cache";

    public BitmapDiskCache(String diskCacheSubDir, int compress, Bitmap.CompressFormat format) {
        this.cacheDir = getDiskCacheDir(ContextProvidingApplication.context(), diskCacheSubDir);
        this.compress = compress;
        this.format = format;
        this.maxItemsInCache = DISK_CACHE_MAX_ITEMS_COUNT;
        this.cacheSize = DISK_CACHE_SIZE;

        // The open runs off the calling thread; until it completes, diskCacheStarting holds
        // callers in waitUntilStarted.
        new InitDiskCacheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cacheDir);
    }

    public BitmapDiskCache(String diskCacheSubDir, int compress, Bitmap.CompressFormat format, int cacheSize, int maxItems) {
        this.cacheDir = getDiskCacheDir(ContextProvidingApplication.context(), diskCacheSubDir);
        this.compress = compress;
        this.format = format;
        this.maxItemsInCache = maxItems;
        this.cacheSize = cacheSize;

        new InitDiskCacheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cacheDir);
    }

    public boolean remove(String key) {
        synchronized (diskCacheLock) {
            waitUntilStarted();
            if (diskLruCache != null && key != null) {
                // DiskLruCache.remove deletes the file only if the key is mapped, so true means
                // the request was passed on, not that an entry existed.
                diskLruCache.remove(key);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Writes the compressed bitmap straight to the key's cache file, then registers that file
     * through add(key, File); DiskLruCache recognizes the source as the key's own file and keeps
     * it. Before the open finishes diskLruCache is null and the bitmap is not stored; write
     * failures and OutOfMemoryError are only logged.
     */
    public void add(String key, Bitmap value) {
        try {
            if (diskLruCache != null) {
                String file = diskLruCache.createFilePath(key);
                boolean success = diskLruCache.writeBitmapToFile(value, file);
                if (success) {
                    add(key, new File(file));
                }
            }
        } catch (OutOfMemoryError e) {
            Log.i(LOG_TAG, e.getMessage());
        } catch (IOException e) {
            Log.i(LOG_TAG, e.getMessage());
        }
    }

    /**
     * forceMove true skips renameTo and copies the file, leaving the source in place; false moves
     * it, falling back to a copy when the rename fails.
     */
    public void add(String key, File file, boolean forceMove) {
        synchronized (diskCacheLock) {
            waitUntilStarted();
            if (diskLruCache != null) {
                diskLruCache.put(key, file, forceMove);
            }
        }
    }

    public void add(String key, File file) {
        add(key, file, false);
    }

    public void addInBackground(final String key, final Bitmap value) {
        (new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Same wait as waitUntilStarted, done on the AsyncTask's thread; a null or
                // recycled bitmap is skipped, and an existing entry for the key is replaced.
                synchronized (diskCacheLock) {
                    while (diskCacheStarting) {
                        try {
                            diskCacheLock.wait();
                        } catch (InterruptedException e) {
                            Log.i(LOG_TAG, "InterruptedException: " + e.getMessage());
                        }
                    }
                    if (diskLruCache != null && value != null && !value.isRecycled()) {
                        diskLruCache.put(key, value);
                    }
                }
                return null;
            }
        }).execute();
    }

    public boolean exists(String key) {
        synchronized (diskCacheLock) {
            waitUntilStarted();
            if (diskLruCache != null && key != null) {
                // containsKey also adopts a matching file found on disk but not yet in the map, so
                // files from an earlier run count as present.
                return this.diskLruCache.containsKey(key);
            } else {
                return false;
            }
        }
    }

    public void clearCache() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                synchronized (diskCacheLock) {
                    while (diskCacheStarting) {
                        try {
                            diskCacheLock.wait();
                        } catch (InterruptedException e) {
                            Log.i(LOG_TAG, "InterruptedException: " + e.getMessage());
                        }
                    }
                    if (diskLruCache != null) {
                        diskLruCache.clearCache();
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * Called from InitDiskCacheTask while it already holds diskCacheLock; the monitor is reentrant
     * and diskCacheStarting is already false there, so this does not block.
     */
    public void flushCache() {
        synchronized (diskCacheLock) {
            waitUntilStarted();

            final File dir = getDiskCacheDir(ContextProvidingApplication.context(), DEPRECATED_DEFAULT_DISK_CACHE_SUB_DIR);
            try {
                if (dir.exists()) {
                    Log.d(LOG_TAG, "Outdated cache folder was deleted.");
                    FileUtils.deleteDirectory(dir);
                }
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "Path of cache folder is not a directory.");
            } catch (IOException e) {
                Log.e(LOG_TAG, "Outdated cache folder was not deleted.");
            }

            try {
                if (cacheDir.exists()) {
                    long fileSize = org.apache.commons.io.FileUtils.sizeOfDirectory(cacheDir);
                    // Eviction runs only when the directory's total bytes exceed cacheSize, e.g.
                    // 120 MB on disk against the 104857600-byte default; item count alone does not
                    // trigger it here.
                    if (fileSize > cacheSize) {
                        if (diskLruCache != null) {
                            diskLruCache.flushCache();
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "One of files in cache folder does not exist.");
            }
        }
    }

    public Bitmap get(String key) {
        synchronized (diskCacheLock) {
            waitUntilStarted();
            if (diskLruCache != null) {
                // DiskLruCache decodes the file as RGB_565, and also adopts an unmapped file
                // already on disk for the key.
                Bitmap b = diskLruCache.get(key);
                if (b == null || b.isRecycled()) {
                    return null;
                } else {
                    return b;
                }
            } else {
                return null;
            }
        }
    }

    public static File getDiskCacheDir(Context context, String path) {
        final String cachePath = DirectoryUtils.getCacheDirectory(context);
        return new File(cachePath + File.separator + path);
    }

    public String getAbsolutePath(String key) {
        synchronized (diskCacheLock) {
            waitUntilStarted();
            if (diskLruCache != null) {
                // Returns the cache file path for the key only if that file exists on disk,
                // regardless of the in-memory map.
                return diskLruCache.getKey(key);
            } else {
                return null;
            }
        }
    }

    /**
     * Must be called while holding diskCacheLock, since wait() requires its monitor. An interrupt
     * does not end the wait; it is recorded and re-asserted once the cache is open, so callers can
     * still see it.
     */
    private void waitUntilStarted() {
        boolean interrupted = false;
        while (diskCacheStarting) {
            try {
                diskCacheLock.wait();
            } catch (InterruptedException e) {
                Log.i(LOG_TAG, "InterruptedException: " + e.getMessage());
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    class InitDiskCacheTask extends AsyncTask<File, Void, Void> {

        @Override
        protected Void doInBackground(File... params) {
            synchronized (diskCacheLock) {
                final File cacheDir = params[0];
                // Stays null when the directory cannot be created or written.
                diskLruCache = DiskLruCache.openCache(cacheDir, cacheSize, maxItemsInCache, compress, format);
                diskCacheStarting = false; // Finished initialization
                // Wakes every thread waiting on diskCacheLock in waitUntilStarted, addInBackground
                // or clearCache.
                diskCacheLock.notifyAll(); // Wake any waiting threads
                flushCache();
            }
            return null;
        }
    }
}
