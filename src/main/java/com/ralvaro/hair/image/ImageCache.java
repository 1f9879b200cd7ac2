/*
 * Wraps one shared bitmap cache, taken from the application object, behind string keys built from
 * a category, a url and an optional extra suffix. getInstance creates the single instance with
 * double-checked locking on a private monitor. Every put and get then builds its key through
 * joinKey or buildCacheKey. A lookup therefore finds a bitmap only when it passes the same
 * category, url and extra that the put used.
 */
package com.ralvaro.hair.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvaro.hair.DbnApp;

import java.io.InputStream;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

public class ImageCache {

	private BitmapLruCache cache;

	/**
	 * Volatile, so a thread that sees a non-null instance outside the lock also sees the cache
	 * field that the constructor set.
	 */
	private static volatile ImageCache instance = null;
	
	private static byte[] LOCK = new byte[0];
	
	private ImageCache(Context context) {
		cache = DbnApp.from(context).getBitmapCache();
	}
	
	public static ImageCache getInstance(Context ctx) {
		if (instance == null) {
			synchronized (LOCK) {
				if(instance == null) {//双重检验锁防止实例化两次
					instance = new ImageCache(ctx.getApplicationContext());
				}
			}
		}
		return instance;
	}

	/**
	 * Builds "category-url". A null url leaves out the dash part, and a null category returns an
	 * empty key whatever the url is.
	 */
	private String joinKey(String category, String url) {
		String key = "";

		if (category == null) {
			return key;
		}
		StringBuilder sb = new StringBuilder(category);

		if (url != null) {
			sb.append("-" + url);
		}
		key = sb.toString();
		return key;
	}
	
	/**
	 * Appends "_extra" to joinKey's result unless extra is null or empty. For category "avatar",
	 * url "u1" and extra "small" the key is "avatar-u1_small". With extra "" it is "avatar-u1",
	 * the same key putBitmap and putStream use.
	 */
	private String buildCacheKey(String category, String url, String extra){
		String key = joinKey(category,url);

		if (extra == null || extra.equalsIgnoreCase("") ) {
			return key;
		}

		return key + "_" + extra;

	}

	public CacheableBitmapDrawable putBitmap(Bitmap bitmap, String url, String category){

		String key = joinKey(category, url);
		return cache.put(key, bitmap);
	}
	
	/**
	 * The served cache has no memory-only put, so a bitmap with or without an extra key goes to
	 * both memory and disk.
	 */
	public CacheableBitmapDrawable putBitmapOrMemory(Bitmap bitmap, String url, String category, String extra){
		return cache.put(buildCacheKey(category, url, extra), bitmap);
	}

	public CacheableBitmapDrawable putStream(InputStream ins, BitmapFactory.Options options, String url, String category) {

		String key = joinKey(category, url);
		return cache.put(key, ins, options);
	}

	public CacheableBitmapDrawable get(String url , String category) {

		// The empty extra makes this key equal to the joinKey key that putBitmap and putStream
		// write under.
		return getWithSuffix( url, category, "");
	}

	public CacheableBitmapDrawable getWithOptions( String url, String category, BitmapFactory.Options options, String extra) {
		// A null cache or a null category returns null before any key is built or any lookup is
		// made.
		if (cache == null || category == null) {
			return null;
		}

		String base = buildCacheKey(category,url, extra);
		CacheableBitmapDrawable value = cache.get(base, options);
		return value;
	}
	
	public CacheableBitmapDrawable getWithSuffix( String url, String category, String extra) {
		if (cache == null || category == null) {
			return null;
		}

		String base = buildCacheKey(category,url, extra);
		CacheableBitmapDrawable value = cache.get(base);
		return value;
	}

	public CacheableBitmapDrawable putToMemory(Bitmap bitmap, String url,
			String category) {
		String key = joinKey(category, url);
		return cache.put(key, bitmap);
	}
	
	public CacheableBitmapDrawable getFromMemory(String url, String category, String extra){
		if (cache == null || category == null) {
			return null;
		}

		String base = buildCacheKey(category,url, extra);
		// Uses the cache's memory-cache lookup, unlike the plain get in getWithSuffix.
		CacheableBitmapDrawable value = cache.getFromMemoryCache(base);
		return value;
	}
}
