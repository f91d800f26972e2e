/*
 * Caches asset bitmaps by name in a shared instance and lazily loads fonts. get loads a bitmap on
 * a miss, or when the cached one was recycled, and stores a source rectangle covering the whole
 * image. render and drawBitmap draw through get, while free and reset recycle cached bitmaps. Each
 * font is created on first request and then kept in a static field.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.galsatix.keyboard.keyboard.Paints;

import java.util.HashMap;
import java.util.Map;

public class ResourceUtil {
	public static ResourceUtil Instance = new ResourceUtil();
	private Paints paints = new Paints();
	private Map<String, BitmapInfo> bitmaps = new HashMap<String, BitmapInfo>();

	public Paints getPaints(){
		return paints;
	}


	/**
	 * Recycles every cached bitmap and empties the map, so later get calls reload from assets.
	 */
	public void reset() {
		for (BitmapInfo val : bitmaps.values())
			if (val!=null)
				val.recycle();
		bitmaps.clear();
	}

	/**
	 * Preloads into the cache and only logs if loading fails.
	 */
	public void load(Context context, String image) {
		BitmapInfo bitmapInfo = get(context, image);
		if (bitmapInfo == null)
			Log.e(MainActivity.TAG, "Failed load bitmap: " + image);
	}

	/**
	 * Names that are not cached are ignored.
	 */
	public void free(Context context, String image) {
		BitmapInfo bitmapInfo = bitmaps.get(image);
		if (bitmapInfo != null) {
			bitmapInfo.bitmap.recycle();
			bitmaps.remove(image);
		}
	}

	public BitmapInfo get(Context context, String image) {
		BitmapInfo bitmapInfo = bitmaps.get(image);
		// A cached entry whose bitmap was recycled elsewhere counts as a miss and is reloaded,
		// replacing the map entry.
		if (bitmapInfo != null && bitmapInfo.bitmap.isRecycled())
			bitmapInfo = null;
		if (bitmapInfo == null) {
			bitmapInfo = new BitmapInfo();
			// A null context falls back to the SoftKeyboard instance. Failed loads return null and
			// are not cached, so the next call tries again.
			bitmapInfo.bitmap = Util.loadBitmapFromAsset(context == null? SoftKeyboard.getInstance() : context,image);
			if (bitmapInfo.bitmap == null)
				return null;
			bitmapInfo.name = image;
			bitmapInfo.src = new Rect(0, 0, bitmapInfo.bitmap.getWidth(), bitmapInfo.bitmap.getHeight());
			if (MainActivity.TRACE)
				Log.d(MainActivity.TAG + ".r", "loadBitmapFromAsset: " + image);
			bitmaps.put(image, bitmapInfo);
		}
		return bitmapInfo;
	}

	/**
	 * Routes through Instance, so every caller, PressAnimation included, shares one cache.
	 */
	public static void drawBitmap(Canvas canvas, String image, Rect dst, Paint paint) {
		Instance.render(canvas, image, dst, paint);
	}

	public void render(Canvas canvas, String image, Rect dst, Paint paint) {
		if (image == null)
			return;
		BitmapInfo bitmapInfo = get(null, image);
		if (bitmapInfo == null)
			return;
		canvas.drawBitmap(bitmapInfo.bitmap, bitmapInfo.src, dst, paint);
	}

	/**
	 * Needs a non-null info whose bitmap is still live.
	 */
	public void render(Canvas canvas, BitmapInfo bitmapInfo, Rect dst, Paint paint) {
		canvas.drawBitmap(bitmapInfo.bitmap, bitmapInfo.src, dst, paint);
	}

	private static Typeface fontRoboto;
	private static Typeface fontDroidsans;
	private static Typeface fontRobotoBold;
	private static Typeface fontGujarati;

	 public static Typeface  getFontGujarati() {
		if (fontGujarati == null)
			fontGujarati = Typeface.createFromAsset(SoftKeyboard.getInstance().getAssets(), "fonts/Lohit-Gujarati" + ".ttf");
		return fontGujarati;
	}

	public static Typeface getFontDroidsans(){
		if (fontDroidsans == null)
			fontDroidsans = Typeface.createFromAsset(SoftKeyboard.getInstance().getAssets(), "fonts/DroidSans" + ".ttf");
		return fontDroidsans;
	}

	public static Typeface getFontRoboto(){
		if (fontRoboto == null)
			fontRoboto = Typeface.createFromAsset(SoftKeyboard.getInstance().getAssets(), "fonts/Roboto-Regular" + ".ttf");
		return fontRoboto;
	}

	/**
	 * This shares fontRoboto with the overload above, so whichever runs first decides which assets
	 * it comes from.
	 */
	public static Typeface getFontRoboto(AssetManager assets){
		if (fontRoboto == null)
			fontRoboto = Typeface.createFromAsset(assets, "fonts/Roboto-Regular" + ".ttf");
		return fontRoboto;
	}

	public static Typeface getFontRobotoBold(){
		if (fontRobotoBold == null)
			fontRobotoBold = Typeface.createFromAsset(SoftKeyboard.getInstance().getAssets(), "fonts/roboto-bold" + ".ttf");
		return fontRobotoBold;
	}

	public class BitmapInfo {
		public Bitmap bitmap;
		public String name;
		Rect src;

		public Rect getSrc(){
			return src;
		}

		/**
		 * Sets bitmap to null after recycling, so callers must not read bitmap from an entry
		 * afterwards.
		 */
		public void recycle(){
			if(bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
			bitmap = null;
		}
	}
}
