/*
 * Keeps bitmaps as PNG files in the app's external cache directory, or in the internal one when
 * external storage is not mounted, and tracks them in an order.json index keyed by URL. The
 * constructor finds or creates the folder, first renaming a folder left under the legacy name. It
 * then builds a FileBasedLruOrder, which reloads the index, drops entries whose file is gone and
 * adds the sizes of the surviving files to size. storeImage gives each new image the next numeric
 * file name, writes it, then calls updateCapacity, which evicts least recently used entries until
 * size fits capacity. Every index change is rewritten to disk at once. A null cacheFolder makes
 * getImage, hasImage and storeImage return empty results.
 */
package co.ralbevio.mobile.push.sdk.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Implementation of persistent cache that stores the images on the filesystem.
 * For each image stored a file is created with a number as the file name.
 * <p>
 * The order.json file stores the order of the files by usage. The fields are: fileIndex, url
 * <p>
 * This 'tries' to limit the amount of storage to the specified capacity, by removing least recently used items
 * when the total amount of files size is more than capacity.
 * <p>
 * When a stored image file is missing, the cache is validated, i.e. invalid entries are removed from the order file
 *
 *
 */
public class FileSystemLruImageCache implements ImageCache {

	public static final String TAG = "MediaManager.ImageCacheFile";
	public static final String CACHE_DIR = "/cache/images";

	public static final String PROJECT_DIR_LEGACY_OBFUSCATED = "/XXX-mce-android-sdk";

	public static final String PROJECT_DIR_LEGACY = deobfuscate(PROJECT_DIR_LEGACY_OBFUSCATED);
	public static final String PROJECT_DIR = "/acoustic-mce-android-sdk";

	/**
	 * Bytes per megabyte, used only in log text. Integer division there truncates, so 1.5 MB
	 * prints as 1.
	 */
	public static final long MB = 1024 * 1024;

	/**
	 * Limit in bytes. size counts the bytes of the stored files and can exceed capacity for a
	 * moment until updateCapacity evicts.
	 */
	public long capacity;
	public long size;
	public File baseCacheDir;
	public File cacheFolder;
	/**
	 * Set by the FileBasedLruOrder constructor itself. It stays null when the folder cannot be
	 * used, and the public methods reach it only after checking cacheFolder.
	 */
	public FileBasedLruOrder lruOrder;


	public FileSystemLruImageCache(Context context, long capacity) {
		this.capacity = capacity;
		this.size = 0;

		try {
			if (isExternalCacheAvailable()) {
				baseCacheDir = context.getExternalCacheDir();
			} else {
				baseCacheDir = context.getCacheDir();
			}

			// getExternalCacheDir can return null, and the directory must already exist. Otherwise
			// the cache stays disabled with cacheFolder null.
			if (null != baseCacheDir && baseCacheDir.exists()) {

				// Move a cache folder left under the legacy name to the current name
				File oldFile = new File(baseCacheDir, PROJECT_DIR_LEGACY);
				if (oldFile.exists()) {
					// The result of renameTo is ignored. If the rename fails, the folder below is
					// created fresh under the new name.
					oldFile.renameTo(new File(baseCacheDir, PROJECT_DIR));
				}

				// This local shadows the field so it can be set to null when mkdirs fails, before
				// it is stored in the field.
				File cacheFolder = new File(baseCacheDir, PROJECT_DIR + CACHE_DIR);
				if (!cacheFolder.exists()) {
					boolean folderCreated = cacheFolder.mkdirs();
					if (!folderCreated) {
						Logger.w(TAG, "Failed to create file cache folder " + cacheFolder);
						cacheFolder = null;
					}
				}
				this.cacheFolder = cacheFolder;

				if (cacheFolder != null) {

					Logger.d(TAG, "File cache initiated with folder " + cacheFolder);

					try {
						// A leading slash in the child name still resolves to a file inside
						// cacheFolder.
						File orderFile = new File(cacheFolder, "/order.json");
						orderFile.setReadOnly();
						orderFile.setWritable(true);

						// Reading or writing the index can throw here, and the catch then disables
						// the cache.
						lruOrder = new FileBasedLruOrder(this, orderFile);
					} catch (Exception e) {
						Logger.e(TAG, "Failed to initiate file cache", e);
						this.cacheFolder = null;
					}
				}
			}
		} catch (Throwable e) {
			Logger.e(TAG, "Failed to initiate LRU file cache", e);
			this.baseCacheDir = null;
			this.cacheFolder = null;
		}
	}

	/**
	 * Restores the legacy project directory name from its obfuscated form
	 */
	public static String deobfuscate(String name) {
		// Replaces each "XXX" marker in the name with a three-character string built from char
		// literals.
		return name.replace("XXX", String.format(Locale.getDefault(), "%c%c%c", 'i', 'b', 'm'));
	}

	private String getAllocationStatusString() {
		return String.format(Locale.getDefault(), "[%sMB / %sMB]", size / MB, capacity / MB);
	}

	/**
	 * Image files are named by their decimal index, so index 7 maps to cacheFolder/7.
	 */
	private File getStoredImageFile(long fileIndex) {
		return new File(cacheFolder, "/" + fileIndex);
	}

	private boolean isExternalCacheAvailable() {

		String state;
		state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}

		return false;
	}

	@Override
	public boolean isPersistent() {
		return true;
	}

	@Override
	public Bitmap getImage(String url) {
		if ((cacheFolder != null) && cacheFolder.exists()) {
			Bitmap bitmap = null;
			try {
				// getEntry also marks the URL as most recently used and rewrites order.json, so
				// every hit costs a file write.
				ImageFileEntry lruEntry = lruOrder.getEntry(url);
				if (lruEntry != null) {
					File file = getStoredImageFile(lruEntry.getFileIndex());
					if (file.exists()) {
						try {
							FileInputStream inputStream = new FileInputStream(file);
							try {
								// decodeStream returns null for content it cannot decode, and that
								// null is returned as a miss without removing the entry.
								bitmap = BitmapFactory.decodeStream(inputStream);
							} finally {
								inputStream.close();
							}
							Logger.d(TAG, "Gor image " + url + " from file cache file: " + file.getAbsolutePath() + " [" + file.length() + "] using entry " + lruEntry + " from " + lruOrder);
						} catch (IOException e) {
							Logger.e(TAG, "Failed to image file for " + url + " from " + file);

							//if there is a problem open reading the file, delete the file and lru entry
							file.delete();
							lruOrder.remove(lruEntry);
							throw e;
						}
					} else {
						Logger.w(TAG, "Can't get image " + url + " from file cache. File is missing. Re-validating cache");
						//if there the file is missing, validate the cache and order
						lruOrder.validateOrder();
					}
				} else {
					Logger.d(TAG, "Can't get image " + url + " from file cache. Not found in cache");
				}
			} catch (Exception ex) {
				Logger.e(TAG, "Failed to load " + url + " image from file cache");
			}

			return bitmap;
		} else {
			Logger.w(TAG, "Can't get image " + url + " from file cache. cache folder does not exist");
			return null;
		}
	}

	@Override
	public boolean hasImage(String url) {
		if ((cacheFolder != null) && cacheFolder.exists()) {
			// Only the in-memory map is consulted, so an entry whose file was deleted still
			// reports true.
			return lruOrder.hasEntry(url);
		} else {
			Logger.w(TAG, "Can't find image " + url + " in file cache. Cache folder does not exist");
			return false;
		}
	}

	public boolean isEntryValid(ImageFileEntry lruEntry) {
		File file = getStoredImageFile(lruEntry.getFileIndex());

		return file.exists();
	}

	@Override
	public boolean storeImage(String url, Bitmap image) {
		if ((cacheFolder != null) && cacheFolder.exists()) {
			if (image != null) {
				Logger.d(TAG, "Trying to store image in file cache: " + url);

				// Storing a URL that is already present does nothing and returns false, so
				// replacing an image first needs the old entry removed.
				if (!hasImage(url)) {
					try {
						// The entry is recorded and order.json is saved before the file is
						// written. The inner catch removes the entry again if writing fails.
						ImageFileEntry newEntry = lruOrder.createNewEntry(url);
						File file = getStoredImageFile(newEntry.getFileIndex());
						file.setReadOnly();
						file.setWritable(true);
						try {
							FileOutputStream outputStream = new FileOutputStream(file);
							try {
								// PNG is lossless, so the quality argument of 100 does not change
								// the output. The boolean returned by compress is not checked.
								image.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
							} finally {
								outputStream.close();
							}
							// The length is read from disk after close, so size counts the
							// compressed file length.
							updateCapacity(true, newEntry);
							Logger.d(TAG, "Stored image from url content of " + url + " into file " + file.getAbsolutePath() + " [" + file.length() + "]. Used entry: " + newEntry + " from " + lruOrder);
							return true;
						} catch (Exception ex) {
							Logger.d(TAG, "Removing entry for exception " + newEntry, ex);
							lruOrder.remove(newEntry);
							throw ex;
						}

					} catch (Exception e) {
						Logger.e(TAG, "Failed to store " + url + " image on file cache", e);
					}
				} else {
					Logger.d(TAG, "Not storing " + url + " image in file cache. Already stored");
				}
			} else {
				Logger.w(TAG, "Can't store image " + url + " to file cache. Image is null");
			}
		} else {
			Logger.w(TAG, "Can't store image " + url + " to file cache. Cache folder does not exist");
		}

		return false;
	}

	/**
	 * With alocate true, adds the file's length to size, then evicts least recently used entries
	 * and deletes their files until size is within capacity or the order is empty. With alocate
	 * false, it only subtracts. Nothing happens when the file is missing. Example: with capacity
	 * 10 MB and size 9 MB, a new 3 MB file gives 12 MB, so the oldest entries are removed until
	 * the total is 10 MB or less.
	 */
	public void updateCapacity(boolean alocate, ImageFileEntry lruEntry) throws IOException, WrappedException2 {
		File file = getStoredImageFile(lruEntry.getFileIndex());

		if (file.exists()) {
			long length = file.length();

			if (alocate) {
				Logger.d(TAG, "Allocating " + (length / MB) + "MB. Status: " + getAllocationStatusString());
				size += length;
				while (size > capacity && !lruOrder.isEmpry()) {
					ImageFileEntry lru = lruOrder.removeLeastRecentlyUsed();
					file = getStoredImageFile(lru.getFileIndex());
					if (file.exists()) {
						// An evicted entry that has no file takes nothing off size.
						size -= file.length();
						file.delete();
					}
				}
			} else {
				Logger.d(TAG, "Deallocating " + (length / MB) + "MB. Status: " + getAllocationStatusString());
				size -= length;
			}

			Logger.d(TAG, "Allocation status after: " + getAllocationStatusString());
		}
	}

	/**
	 * Equality and hash use only url, so two entries for the same URL with different indexes
	 * compare equal.
	 */
	public class ImageFileEntry {
		public String url;

		public long fileIndex;

		public ImageFileEntry(String url, long fileIndex) {
			this.url = url;
			this.fileIndex = fileIndex;
		}

		public long getFileIndex() {
			return fileIndex;
		}

		public String getUrl() {
			return url;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			ImageFileEntry that = (ImageFileEntry) o;

			return url.equals(that.url);

		}

		@Override
		public int hashCode() {
			return url.hashCode();
		}

		@Override
		public String toString() {
			return "ImageFileEntry{" +
					"url='" + url + '\'' +
					", fileIndex=" + fileIndex +
					'}';
		}
	}

	/**
	 * Pairs the usage order with a URL lookup map and saves both as an "order" array of url and
	 * fileIndex objects. maxIndex is one past the largest index loaded, so new files never reuse a
	 * loaded index. The mutating methods synchronize on this object, but they also change the
	 * parent's size field.
	 */
	public class FileBasedLruOrder {

		public FileSystemLruImageCache parent;
		public File storageFile;
		public LruOrder<ImageFileEntry> lruOrder;
		public Map<String, ImageFileEntry> urlToFileEntryMap;
		public long maxIndex;

		public static final String FILE_INDEX_KEY = "fileIndex";
		public static final String URL_KEY = "url";
		public static final String ORDER_KEY = "order";

		public FileBasedLruOrder(FileSystemLruImageCache parent, File storageFile) throws IOException, WrappedException2 {
			this.maxIndex = 0;
			this.parent = parent;
			this.storageFile = storageFile;
			lruOrder = new LruOrder<>();
			urlToFileEntryMap = new HashMap<>();
			// Assigned before readOrder because readOrder calls parent.updateCapacity, which
			// reaches this order through parent.lruOrder when it evicts.
			parent.lruOrder = this;

			if (storageFile.exists()) {
				try {
					// If reading fails, the catch overwrites the file with whatever entries were
					// added before the failure.
					readOrder();
				} catch (Exception e) {
					//LRU order file is invalid or can't be read. Write the current order instead
					saveOrder();
				}
			} else {
				saveOrder();
			}
		}

		private JsonObject readJSON(File fileToRead) throws IOException, WrappedException2 {
			FileInputStream fis = new FileInputStream(fileToRead);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			StringBuilder builder = new StringBuilder();
			String line;
			while (br.ready() && (line = br.readLine()) != null) {
				// Lines are joined back with newlines, and the result is trimmed before parsing.
				builder.append(line).append("\n");
			}
			br.close();

			JsonObject json = new JsonObject(builder.toString().trim());

			return json;
		}

		private void readOrder() throws IOException, WrappedException2 {
			JsonObject json = readJSON(this.storageFile);
			JsonArray array = json.g(ORDER_KEY);
			for (int i = 0; i < array.h(); i++) {
				JsonObject jsonEntry = array.e(i);
				long fileIndex = jsonEntry.getLong(FILE_INDEX_KEY);
				String url = jsonEntry.j(URL_KEY);

				ImageFileEntry lruEntry = new ImageFileEntry(url, fileIndex);

				// Entries whose image file is gone are skipped, so their index lines disappear on
				// the next save.
				if (parent.isEntryValid(lruEntry)) {
					lruOrder.add(lruEntry);
					urlToFileEntryMap.put(url, lruEntry);
					// For example, loading indexes 3 and 8 leaves maxIndex at 9.
					maxIndex = Math.max(maxIndex, fileIndex + 1);
					// Counting each loaded file can already cause eviction when the stored files
					// exceed capacity.
					parent.updateCapacity(true, lruEntry);
				}
			}

			Logger.d(TAG, "Lru order after read: " + lruOrder);
		}

		private void saveOrder() throws IOException, WrappedException2 {
			JsonObject json = new JsonObject();

			JsonArray order = new JsonArray();
			for (ImageFileEntry lruEntry : lruOrder.getOrder()) {
				JsonObject entry = new JsonObject();
				entry.D(URL_KEY, lruEntry.getUrl());
				entry.D(FILE_INDEX_KEY, lruEntry.getFileIndex());
				order.n(entry);
			}
			json.D(ORDER_KEY, order);

			// Each save overwrites the whole file. PrintWriter records write errors internally
			// instead of throwing them.
			PrintWriter out = new PrintWriter(storageFile);
			out.println(json.toString());
			out.close();

			Logger.d(TAG, "Lru order after store: " + lruOrder);
		}

		public synchronized ImageFileEntry createNewEntry(String url) throws IOException, WrappedException2 {
			// Post-increment uses the current value and then advances it, so index 9 is used and
			// maxIndex becomes 10.
			long fileIndex = maxIndex++;
			ImageFileEntry lruEntry = new ImageFileEntry(url, fileIndex);

			lruOrder.add(lruEntry);
			urlToFileEntryMap.put(url, lruEntry);

			saveOrder();

			return lruEntry;
		}

		public synchronized ImageFileEntry getEntry(String url) throws WrappedException2, IOException {
			if (hasEntry(url)) {
				ImageFileEntry lruEntry = urlToFileEntryMap.get(url);
				// The entry is moved to most recently used before the order is saved.
				lruOrder.used(lruEntry);

				saveOrder();

				return lruEntry;
			} else {
				return null;
			}
		}

		public synchronized boolean hasEntry(String url) {
			return urlToFileEntryMap.containsKey(url);
		}


		public synchronized void remove(ImageFileEntry lruEntry) throws IOException, WrappedException2 {
			lruOrder.remove(lruEntry);
			urlToFileEntryMap.remove(lruEntry.getUrl());

			saveOrder();
		}

		public synchronized ImageFileEntry removeLeastRecentlyUsed() throws IOException, WrappedException2 {
			// Expects a non-empty order. updateCapacity checks isEmpry before calling this.
			ImageFileEntry removedEntry = lruOrder.removeLeastRecentlyUsed();
			urlToFileEntryMap.remove(removedEntry.getUrl());

			saveOrder();

			return removedEntry;
		}

		public synchronized boolean isEmpry() {
			return lruOrder.isEmpty();
		}

		public synchronized void validateOrder() throws IOException, WrappedException2 {
			// Resets size and rebuilds it from the files that still exist, so after validation
			// size matches what is on disk.
			parent.size = 0;
			for (ImageFileEntry entry : lruOrder.getOrder()) {
				if (parent.isEntryValid(entry)) {
					parent.updateCapacity(true, entry);
				} else {
					urlToFileEntryMap.remove(entry.getUrl());
					lruOrder.remove(entry);
				}
			}
			saveOrder();
		}

		@Override
		public String toString() {
			return "FileBasedLruOrder{" +
					"parent=" + parent +
					", storageFile=" + storageFile +
					", lruOrder=" + lruOrder +
					", urlToFileEntryMap=" + urlToFileEntryMap +
					", maxIndex=" + maxIndex +
					'}';
		}
	}

}
