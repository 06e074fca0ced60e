package de.torlalor.doxisafe.android.common.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * A simple disk LRU bitmap cache.
 */
class DiskLruCache {

	private static final String LOG_TAG = "DiskLruCache";

	private static final String CACHE_FILENAME_PREFIX = "cache_";

	/**
	 * Limits the map-driven evictions in a single flushCache call to four entries.
	 */
	private static final int MAX_REMOVALS = 4;

	private static final int INITIAL_CAPACITY = 32;

	private static final float LOAD_FACTOR = 0.75f;

	private final File cacheDir;

	private long maxCacheByteSize;

	private int maxCacheItemSize;

	private int mCompressQuality;

	private Bitmap.CompressFormat mCompressFormat;

	private static final int IO_BUFFER_SIZE = 4096;

	/**
	 * Access-ordered (third argument true): iteration starts at the least recently used entry,
	 * which flushCache evicts first. Calling get() counts as an access.
	 */
	private final Map<String, String> mLinkedHashMap = Collections.synchronizedMap(new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true));

	private int cacheSize = 0;

	private int cacheByteSize = 0;

	/**
	 * A filename filter to use to identify the cache filenames which have
	 * CACHE_FILENAME_PREFIX prepended.
	 */
	private static final FilenameFilter cacheFileFilter = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String filename) {
			return filename.startsWith(CACHE_FILENAME_PREFIX);
		}
	};

	private DiskLruCache(File cacheDir, long maxByteSize,
						 int maxItemSize, int compressQuality,
						 Bitmap.CompressFormat compressFormat) {
		this.cacheDir = cacheDir;
		this.maxCacheByteSize = maxByteSize;
		this.maxCacheItemSize = maxItemSize;
		this.mCompressQuality = compressQuality;
		this.mCompressFormat = compressFormat;
	}

	/**
	 * Creates the directory if needed. Returns null when the path is not a writable directory, so
	 * callers must handle null.
	 */
	static DiskLruCache openCache(File cacheDir, long maxByteSize,
								  int maxItemSize, int compressQuality,
								  Bitmap.CompressFormat compressFormat) {
		if (!cacheDir.exists()) {
			if (cacheDir.mkdir()) {
				Log.i(LOG_TAG, cacheDir.getName() + " was created");
			} else {
				Log.i(LOG_TAG, cacheDir.getName() + " already exists");
			}
		}
		if (!cacheDir.isDirectory() || !cacheDir.canWrite()) {
			return null;
		}

		return new DiskLruCache(cacheDir, maxByteSize, maxItemSize,
				compressQuality, compressFormat);
	}

	/**
	 * Compresses data into the key's file, registers it and trims the cache. Failures are logged
	 * and leave the key unregistered.
	 */
	void put(String key, Bitmap data) {
		synchronized (mLinkedHashMap) {
			if (mLinkedHashMap.get(key) != null) {
				remove(key);
			}

			try {
				final String file = createFilePath(cacheDir, key);
				if (writeBitmapToFile(data, file)) {
					put(key, file);
					flushCache();
				} else {
					Log.e(LOG_TAG, "Bitmap was successfully compressed to the stream.");
				}
			} catch (final IOException e) {
				Log.e(LOG_TAG, "Error in put: " + e.getMessage());
			}
		}
	}

	/**
	 * Moves the file into the cache by rename unless forceMove is set. If the rename fails, or
	 * forceMove is set, the data is copied and the source is left in place. A failed copy returns
	 * without registering the key.
	 */
	public void put(String key, File data, boolean forceMove) {
		synchronized (mLinkedHashMap) {
			try {
				final String file = createFilePath(cacheDir, key);
				final File newFile = new File(file);

				// The old entry goes first, unless data already is the key's own file, as
				// BitmapDiskCache.add(key, Bitmap) writes it: deleting it would lose the new data.
				if (mLinkedHashMap.get(key) != null && !newFile.equals(data)) {
					remove(key);
				}

				//try to move data to target file
				boolean successfulRenamed = false;
				if (!forceMove) {
					successfulRenamed = data.renameTo(newFile);
				}

				if (successfulRenamed && newFile.exists()) {
					put(key, file);
					flushCache();
				} else {
					//if we could not move file - just copy file
					try {
						FileUtils.copyToFile(data, newFile);
					} catch (Exception e) {
						Log.e(LOG_TAG, e.getMessage(), e);
						return;
					}
					if (newFile.exists()) {
						put(key, file);
						flushCache();
					}
				}
			} catch (Exception e) {
				Log.e(LOG_TAG, e.getMessage(), e);
			}
		}
	}

	void put(String key, File data) {
		put(key, data, false);
	}

	/**
	 * Adds the file length at registration time to the byte total. A missing file adds 0, since
	 * File.length() returns 0 for it.
	 */
	private void put(String key, String filePath) {
		mLinkedHashMap.put(key, filePath);
		cacheSize = mLinkedHashMap.size();
		cacheByteSize += new File(filePath).length();
	}

	/**
	 * The first pass evicts least recently used entries while either limit is exceeded, up to
	 * MAX_REMOVALS. The second pass deletes files from the directory listing, oldest modified
	 * first, until both the directory size and the file count fit.
	 */
	void flushCache() {
		int removalCount = 0;
		while (removalCount < MAX_REMOVALS
				&& (cacheSize > maxCacheItemSize || cacheByteSize > maxCacheByteSize)
				&& mLinkedHashMap.entrySet().iterator().hasNext()) {
			final Map.Entry<String, String> eldestEntry = mLinkedHashMap
					.entrySet().iterator().next();
			final File eldestFile = new File(eldestEntry.getValue());
			final long eldestFileSize = eldestFile.length();
			mLinkedHashMap.remove(eldestEntry.getKey());

			if (eldestFile.delete()) {
				Log.d(LOG_TAG, "eldestFile was deleted " + removalCount);
			}

			cacheSize = mLinkedHashMap.size();
			cacheByteSize -= eldestFileSize;
			removalCount++;

			Log.d(LOG_TAG, "delete: " + removalCount);

		}
		// The sorted listing is taken afresh on each call.
		File[] cachedFiles = cacheDir.listFiles();
		if (cachedFiles != null) {
			Arrays.sort(cachedFiles, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
			if (cachedFiles.length > maxCacheItemSize || org.apache.commons.io.FileUtils.sizeOfDirectory(cacheDir) > maxCacheByteSize) {
				int count = 0;
				for (File file : cachedFiles) {
					if (file.delete()) {
						count++;
					}

					if ((org.apache.commons.io.FileUtils.sizeOfDirectory(cacheDir) <= maxCacheByteSize) && (cachedFiles.length - count <= maxCacheItemSize)) {
						break;
					}

				}
			}
		}
	}

	Bitmap get(String key) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888. This halves the decoded
		// size and drops alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		synchronized (mLinkedHashMap) {
			final String file = mLinkedHashMap.get(key);
			if (file != null) {
				return BitmapFactory.decodeFile(file, options);
			} else {
				// A file from an earlier run with the key's name is added to the map before
				// decoding.
				final String existingFile;
				try {
					existingFile = createFilePath(cacheDir, key);
					if (new File(existingFile).exists()) {
						put(key, existingFile);
						return BitmapFactory.decodeFile(existingFile, options);
					}
				} catch (IOException e) {
					Log.e(LOG_TAG, e.getMessage(), e);
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Checks if a specific key exist in the cache.
	 *
	 * @param key The unique identifier for the cache item
	 *
	 * @return true if key exists in cache, false otherwise
	 */
	boolean containsKey(String key) {
		// See if the key is in our HashMap
		if (mLinkedHashMap.containsKey(key)) {
			return true;
		}

		try {
			// Now check if there's an actual file that exists based on the key
			final String existingFile = createFilePath(cacheDir, key);
			if (new File(existingFile).exists()) {
				// File found, add it to the HashMap for future use
				put(key, existingFile);
				return true;
			}
		} catch (final IOException e) {
			Log.e(LOG_TAG, e.getMessage(), e);
		}
		return false;
	}

	/**
	 * Removes all disk cache entries from this instance cache dir
	 */
	void clearCache() {
		clearCache(cacheDir);
		mLinkedHashMap.clear();
		cacheSize = 0;
		cacheByteSize = 0;
	}

	/**
	 * Removes all disk cache entries from the given directory.
	 *
	 * @param cacheDir The directory to remove the cache files from
	 */
	private static void clearCache(File cacheDir) {
		final File[] files = cacheDir.listFiles(cacheFileFilter);
		if (files == null) {
			return;
		}
		for (File file : files) {
			boolean deleted = file.delete();
			if (!deleted && file.exists()) {
				Log.e(LOG_TAG, "File was not deleted from cache dir: " + cacheDir.getName());
			}
		}
	}


	/**
	 * Create a path name for a file to store the cache data in.
	 *
	 * @param cacheDir the cache directory to use
	 * @param key The key to use as the filename
	 * @return The path in the cache directory where the data should be stored
	 * @throws IOException if encoding of the key fails
	 */
	private static String createFilePath(File cacheDir, String key) throws IOException {
		// '*' is removed before URL encoding, so keys that differ only in '*' share one file. For
		// example, key "a b*" becomes "cache_a+b".
		return cacheDir.getAbsolutePath() + File.separator + CACHE_FILENAME_PREFIX
				+ URLEncoder.encode(key.replace("*", ""), "UTF-8");
	}

	String createFilePath(String key) throws IOException {
		return createFilePath(cacheDir, key);
	}

	/**
	 * Returns false for a null bitmap without creating a file. The stream is closed even if
	 * compress throws.
	 */
	boolean writeBitmapToFile(Bitmap bitmap, String uri) throws IOException {
		if (bitmap != null) {
			OutputStream output = null;

			boolean result = false;

			try {
				output = new BufferedOutputStream(new FileOutputStream(uri), IO_BUFFER_SIZE);
				result = bitmap.compress(mCompressFormat, mCompressQuality, output);
			} finally {
				if (output != null) {
					output.close();
				}
			}

			return result;
		}

		return false;
	}

	/**
	 * Deletes the file only when the key is in the map; the counters are then decreased.
	 */
	void remove(String key) {
		synchronized (mLinkedHashMap) {
			final String eldestFile = mLinkedHashMap.get(key);
			mLinkedHashMap.remove(key);
			if (eldestFile != null) {
				File eFile = new File(eldestFile);
				cacheSize = mLinkedHashMap.size();
				cacheByteSize -= eFile.length();
				if (!eFile.delete() && eFile.exists()) {
					Log.e(LOG_TAG, "File with key(" + key + ") was not deleted");
				}
			}
		}
	}

	/**
	 * Returns the absolute path of the key's file if that file exists, else null. Neither reads
	 * nor updates the map.
	 */
	String getKey(String key) {
		try {
			// Now check if there's an actual file that exists based on the key
			final String existingFile = createFilePath(cacheDir, key);
			if (new File(existingFile).exists()) {
				return existingFile;
			}
		} catch (final IOException e) {
			 Log.e(LOG_TAG, e.getMessage(), e);
		}
		return null;
	}

}
