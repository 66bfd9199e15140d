/*
 * Keeps downloaded bitmaps keyed by URL in two tiers: an LruCache bounded by bitmap byte size, and
 * a soft-reference map that receives every entry the LRU drops or replaces. getBitmap answers at
 * once from either tier, or returns null and queues an ImageHttpLoader on this instance's pool.
 * The loader reads the image size first, decodes it only if it is under the pixel limit, stores it
 * in the hard tier and reports through the caller's ImageLoadListener. The caches and decode limit
 * are static and shared, while each instance has its own pool, and each construction replaces the
 * instance returned by getSkyNetImageCache.
 */
package com.obbetia.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.utils.SkyFixedThreadPool;
import com.obbetia.utils.SkyRunnable;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

/**
 * 使用Bitmap对应的String作为key,采用两级cache(硬缓存和软缓存)机制. 当硬缓存找不到图片的时候可以去软缓存,然后再下载
 */
public class SkyNetImageCache implements SkyNetImageListener{

	// 图片硬缓存
	private static LruCache<String, Bitmap> sHardBitmapCache;

	/**
	 * Access-ordered, because the third constructor argument is true, so get moves an entry to the
	 * end; 40 is only the initial capacity, and an entry leaves only when getBitmapEx finds its
	 * reference cleared.
	 */
	private static LinkedHashMap<String, SoftReference<Bitmap>> sSoftBitmapCache;

	/**
	 * Any non-positive value, including this -1, means no configured limit, so isBitmapOutOfSize
	 * falls back to 25,000,000 pixels.
	 */
	private static int decodemaxSize = -1;

	/**
	 * Created during class initialization, so the constructor's config read happens as soon as the
	 * class loads.
	 */
	private static SkyNetImageCache imageCache = new SkyNetImageCache();

	Context mContext;

	/**
	 * 10 * 1024 * 1024 = 10,485,760 bytes, counted with sizeOf below.
	 */
	private static final int hardCachedSize = 10 * 1024 * 1024;

	private static final int SOFT_CACHE_CAPACITY = 40;

	/**
	 * Tasks queued by downloadUrl run here; each instance creates its own pool with the argument
	 * 3.
	 */
	private SkyFixedThreadPool threadPool = new SkyFixedThreadPool(3);

	static {
		sSoftBitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>(
				SOFT_CACHE_CAPACITY, 0.75f, true);
		sHardBitmapCache = new LruCache<String, Bitmap>(hardCachedSize) {
			@Override
			public int sizeOf(final String key, final Bitmap value) {
				// Byte cost of a bitmap: for example, 200x100 in ARGB_8888 has 800 row bytes,
				// giving 800 * 100 = 80,000 bytes.
				return value.getRowBytes() * value.getHeight();
			}

			@Override
			protected void entryRemoved(final boolean evicted,
					final String key, final Bitmap oldValue,
					final Bitmap newValue) {
				Log.v("HOMEPAGE", "hard cache is full , push to soft cache");
				// LruCache calls this for evictions and also when put replaces a value under the
				// same key, so the old bitmap stays reachable through a soft reference until the
				// garbage collector clears it.
				sSoftBitmapCache.put(key, new SoftReference<Bitmap>(oldValue));
			}
		};
	}

	/**
	 * Only non-null bitmaps are stored; the put can push older entries into the soft tier through
	 * entryRemoved.
	 */
	private boolean putBitmap(String key, Bitmap bitmap) {
		boolean result = false;
		if (bitmap != null) {
			synchronized (sSoftBitmapCache) {
				sHardBitmapCache.put(key, bitmap);
				result = true;
			}
		}
		return result;
	}

	public Bitmap getBitmap(String imageurl, ImageLoadListener listener) {
		Bitmap bitmap = null;
		if (imageurl == null) {
			return bitmap;
		}
		bitmap = getBitmapEx(imageurl, listener);

		return bitmap;
	}

	/**
	 * Checks the hard tier, then the soft tier, then queues a download, returning null on that
	 * last path; the bitmap then arrives later through the listener. Each call that misses queues
	 * its own task, so repeated calls made before a result is stored start repeated downloads.
	 */
	private Bitmap getBitmapEx(String key, ImageLoadListener listener) {
		Bitmap bitmap = null;
		// First try the hard reference cache
		synchronized (sHardBitmapCache) {
			bitmap = sHardBitmapCache.get(key);
			if (bitmap != null) {
				return bitmap;
			}
		}
		// Then try the soft reference cache
		synchronized (sSoftBitmapCache) {
			final SoftReference<Bitmap> bitmapReference = sSoftBitmapCache
					.get(key);
			if (bitmapReference != null) {
				bitmap = bitmapReference.get();
				if (bitmap != null) {
					// Bitmap found in soft cache
					return bitmap;
				} else {
					// The referent was collected, so the stale key is dropped before the download
					// is queued.
					Log.v("HOMEPAGE", "soft reference 已经被回收");
					// Soft reference has been Garbage Collected
					sSoftBitmapCache.remove(key);
					downloadUrl(key, listener);
				}
			} else {
				// try to get from network
				downloadUrl(key, listener);
			}
		}
		return null;
	}

	public SkyNetImageCache() {
		imageCache = this;
		// Integer.valueOf throws NumberFormatException for non-numeric text, and the parsed limit
		// is shared by all instances through the static field.
		String decodeSize = SkyGeneralConfig.getConfig("BITMAP_DECODE_MAX_SIZE");
		if(decodeSize != null){
			decodemaxSize = Integer.valueOf(decodeSize);
		}
	}

	public static SkyNetImageCache getSkyNetImageCache() {
		return imageCache;
	}

	public void downloadUrl(String url, ImageLoadListener mListener) {

		threadPool.execute(new ImageHttpLoader(url, mListener));
	}

	
	public class ImageHttpLoader extends SkyRunnable {
			private String murl;
			private ImageLoadListener mListener = null;

			ImageHttpLoader(String url, ImageLoadListener listener) {
				murl = url;
				mListener = listener;
			}

			/**
			 * Makes two GET requests: the first decodes with inJustDecodeBounds to read only width
			 * and height, and the second reopens the URL because the first stream has already been
			 * read. getInputStream comes before the status check, so an error status makes
			 * HttpURLConnection throw (FileNotFoundException for 404). With the default limit,
			 * 4000x3000 = 12,000,000 pixels is decoded, while 6000x5000 = 30,000,000 returns null.
			 */
			public Bitmap getImage(String path) throws Exception {
				Bitmap bitmap = null;
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				InputStream inStream = conn.getInputStream();
				if (conn.getResponseCode() == 200) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true; // just probe in order to get bitmap's size, don't allocate for the bitmap.
					BitmapFactory.decodeStream(inStream, null, options);
					
					// If the probe cannot read a header, BitmapFactory sets both dimensions to -1,
					// so the product is 1 and the second request's decode returns null.
					if (isBitmapOutOfSize(options.outHeight * options.outWidth)) {
						conn.disconnect();
					}else{
						conn.disconnect();
						conn = (HttpURLConnection) url.openConnection();
						try {
							conn.setConnectTimeout(5000);
							conn.setRequestMethod("GET");
							inStream = conn.getInputStream();
							bitmap = BitmapFactory.decodeStream(inStream);
						} finally {
							conn.disconnect();
						}
					}
				}
				return bitmap;
			}

			@Override
			public String call() throws Exception {
				try {
					System.out.println("SDK  try++++++++++++++++++++++++++++++++++++++++++");
					Bitmap bitmap = getImage(murl);
					if (bitmap != null) {
						SkyNetImageCache.this.putBitmap(murl, bitmap);
						if (mListener != null) {
							mListener.loadFinished(murl, bitmap);
						}
					} else {
						if (mListener != null) {
							mListener.loadFinished(murl, null);
						}
					}
				} catch (FileNotFoundException ex) {
					ex.printStackTrace();
					System.out.println("SDK  filenotfoundexceipton++++++++++++++++++++++++++++++++++++++++++");
					if (mListener != null) {
						System.out.println("SDK  filenotfoundexceipton1111++++++++++++++++++++++++++++++++++++++++++");
						mListener.loadFinished(murl, null);
					}
				} catch (OutOfMemoryError e) {
					if (mListener != null) {
						System.out.println("SDK  OutOfMemoryError++++++++++++++++++++++++++++++++++++++++++");
						mListener.loadFinished(murl, null);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					System.out.println("SDK  Exception++++++++++++++++++++++++++++++++++++++++++");
					if (mListener != null) {
						System.out.println("SDK  Exception++++++++++++++++++++++++++++++++++++++++++");
						mListener.loadFinished(murl, null);
					}
				}
				System.out.println("SDK  call()++++++++++++++++++++++++++++++++++++++++++");
				return murl;
			}
			
			@Override
			public String getRunnableId() {
				return murl;
			}
		}

	/**
	 * The SkyNetImageListener callbacks do nothing; results reach callers only through
	 * ImageLoadListener.
	 */
	@Override
	public void onFinished(String url, String filename) {

	}

	@Override
	public void onFailed(String url, String errorMessage) {

	}

	/**
	 * Called from the download task's call(), not on the thread that called getBitmap.
	 */
	public interface ImageLoadListener {
		void loadFinished(String url, Bitmap bitmap);
	}

	
	@Override
	public void onStreamFinished(String url, Bitmap bitmap) {

	}

	@Override
	public void onStreamFailed(String url) {
		
	}
	
	/**
	 * True when the pixel count is at or above the configured positive limit, or at or above
	 * 25,000,000 when none is set.
	 */
	private boolean isBitmapOutOfSize(int cursize) {
		int getsize = cursize;
		if (decodemaxSize > 0) {
			if (getsize >= decodemaxSize) return true;
			else return false;
		}else {
			if (getsize>=25*1000*1000) return true;
			else return false;
		}
	}
}
