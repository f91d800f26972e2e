/*
 * Draws the highlight that grows and fades over pressed keys, plus one rectangular blink marker.
 * The start methods add a PressInfo to a synchronized list with at most MaxCount entries; once the
 * cap is passed, the oldest entry is dropped. draw(Canvas) walks that list and advances each press
 * by the wall-clock time since its last draw. It removes presses whose scale animation has ended
 * and draws the rest as text, an image or a stroked path, depending on Settings. Path and image
 * drawing read key geometry from data, so setData must be called before presses are drawn.
 */
package com.galsatix.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.galsatix.keyboard.keyboard.KbData;
import com.galsatix.keyboard.keyboard.KbLayout;
import com.galsatix.keyboard.keyboard.Paints;

import java.util.ArrayList;
import java.util.List;

public class PressAnimation {
	/**
	 * Duration handed to every LinearAnimation here; draw advances them with millisecond deltas
	 * from System.currentTimeMillis.
	 */
	public static final int PressTime = 500;
	private Paint paint;
	private double width, height;
	private Rect src;
	private List<PressInfo> presses = new ArrayList<PressInfo>();
	private String bitmapName = "";
	/**
	 * Shared by all instances, so reset clears it for every PressAnimation at once.
	 */
	private static Bitmap bitmap;
	private int colorBlink, colorBack;
	/**
	 * Static and rewritten by the non-text startAnimation overloads from Settings.roundedCorners.
	 */
	private static int MaxCount = 3;
	private BlinkAnimation blinkAnimation;
	private ColorFilter filter;
	protected KbData data;
	protected String bitmapImage;
	
	/**
	 * Recycles the shared bitmap and nulls the field, so the hex-style blink branch in draw skips
	 * it until it is set again.
	 */
	public static void reset(){
		if (bitmap!=null)
			bitmap.recycle();
		bitmap = null;
	}
	protected boolean ignoreReturn = false;
	/**
	 * One press in flight; startAnimation holds the time of the last advance, because draw
	 * re-stamps it each frame.
	 */
	class PressInfo {
		private double x, y;
		private int index;
		private boolean isLastLine;
		private long startAnimation;
		private String text;
		private LinearAnimation scaleAnimation, fadeAnimation;
		PressInfo(double x, double y){
			this.x = x;
			this.y = y;
			startAnimation = System.currentTimeMillis();
			// Over PressTime, the scale grows from 1 to 2 while the alpha falls from 255 to 0.
			scaleAnimation = LinearAnimation.create(1, 2, PressTime);
			fadeAnimation = LinearAnimation.create(255, 0, PressTime);
		}
        PressInfo(double x, double y, int index){
            this(x, y);
            this.index = index;
        }

        PressInfo(double x, double y, boolean isLastLine){
            this(x, y);
            this.isLastLine = isLastLine;
        }

        PressInfo(double x, double y, int index, boolean isLastLine){
            this(x, y, index);
            this.isLastLine = isLastLine;
        }

        public boolean isLastLine() {
			return isLastLine;
		}

		PressInfo(double x, double y, String text){
			this.x = x;
			this.y = y;
			startAnimation = System.currentTimeMillis();
			scaleAnimation = LinearAnimation.create(1, 2, PressTime);
			// Text presses fade only to alpha 100, so the text stays partly visible until the
			// scale animation ends and draw removes it.
			fadeAnimation = LinearAnimation.create(255, 100, PressTime);
			this.text = text;
		}
		
		public String getText(){
			return text;
		}
	} 
	
	public PressAnimation(Context context){
		paint = new Paint();
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
	    colorBlink = Settings.blinkColor;
	    // A LightingColorFilter with multiply colorBlink and add 0 tints drawn images by the blink
	    // color.
	    filter = new LightingColorFilter(colorBlink, 0);
	    paint.setColorFilter(filter);
	}
	
	public void setData(KbData data){
		this.data = data;
	}

	public void setData(KbData data, boolean ignoreReturn){
		this.data = data;
		this.ignoreReturn = ignoreReturn;
	}

	public void setIgnoreReturn(boolean ignore){
		this.ignoreReturn = ignore;
	}
	
	/**
	 * backColor is stored only when exactly one extra value is given; none, or two or more, leave
	 * colorBack unchanged.
	 */
	public void setColor(int blinkColor, int... backColor){
		this.colorBlink = blinkColor;
		if  (backColor!=null && backColor.length==1)
			this.colorBack = backColor[0];
	}
	
	/**
	 * The bitmap name must be non-null, since equals is called on it. A new name clears the shared
	 * bitmap, while the same name keeps it.
	 */
	public void setSize(double width, double height, Context context, String bitmap){
		this.width = width;
		this.height = height;
		if (!bitmap.equals(bitmapName)){
			reset();
			bitmapName = bitmap;
		}
	}
	
	public void blinkKey(double x, double y, int type, boolean isSpaceDowble){
		double w = width;
		if (isSpaceDowble)
			w = KbData.swidth*0.95;
		// The rectangle is centred on the key. For example, x=100, y=100, w=40, height=60 gives
		// Rect(80, 70, 120, 130).
		blinkAnimation = BlinkAnimation.create(new Rect((int)(x-w*0.5), (int)(y-height*0.5), (int)(x+w*0.5), (int)(y+height*0.5)), type, isSpaceDowble);
	}
	
	public void startAnimation(double x, double y, boolean isLastLine){
		filter = new LightingColorFilter(Settings.blinkColor, 0);
		// The cap is 3 presses, or 4 when roundedCorners is 4 or more, which is the image mode. A
		// fourth press under a cap of 3 removes index 0.
		MaxCount = (Settings.roundedCorners < 4) ? 3:4;
		paint.setColorFilter(filter);
	    synchronized (presses) {
	    	presses.add(new PressInfo(x, y, isLastLine));
	        if (presses.size()>MaxCount)
	        	presses.remove(0);
		}
	}

	/**
	 * Unlike the overload above, this one keeps the last filter instead of rebuilding it from
	 * Settings.blinkColor.
	 */
	public void startAnimation(double x, double y, int iSpace, boolean isLastLine){
		MaxCount = (Settings.roundedCorners < 4) ? 3:4;
		paint.setColorFilter(filter);
		 synchronized (presses) {
			 presses.add(new PressInfo(x, y, iSpace, isLastLine));
		        if (presses.size()>MaxCount)
		        	presses.remove(0);
			}
	}
	/**
	 * Text presses reuse whatever MaxCount the last non-text press set.
	 */
	public void startTextAnimation(double x, double y, String text){
		paint.setColorFilter(filter);
		 synchronized (presses) {
			 presses.add(new PressInfo(x, y, text));
		        if (presses.size()>MaxCount)
		        	presses.remove(0);
			}
	}
	
	/**
	 * Advances every press and the blink by dt. Note that draw also advances presses by real
	 * elapsed time.
	 */
	public void update(int dt){
		 synchronized (presses) {
			for (int i=0; i<presses.size(); i++) {
				PressInfo t = presses.get(i);
				t.scaleAnimation.update(dt);
				t.fadeAnimation.update(dt);
			}
		}
		if (blinkAnimation != null)
			blinkAnimation.update();
	}
	
	public void stop(){
		synchronized (presses) {
			presses.clear();
		}
	}

	/**
	 * When highlight is off and ignoreReturn is false, nothing is drawn and ended presses stay in
	 * the list.
	 */
	public void draw(Canvas canvas){
		if (!Settings.highlight && !ignoreReturn)
			return;
		synchronized (presses) {
			for (int i=0; i<presses.size(); i++)
				if (draw(presses.get(i), canvas)) {
					presses.remove(i);
					// Stepping back keeps the element that shifted into index i from being skipped
					// after a removal.
					i--;
				}
		}
		
		// The blink is also advanced here, so it moves on both update and draw calls.
		if (blinkAnimation != null) {
			blinkAnimation.update();
			if (blinkAnimation.isDraw()) {
				if (MainActivity.TRACE)
					Log.i(MainActivity.TAG, "blinkAnimation draw");
				// The bitmap route is taken only for hex style, a blink that is not full and a
				// loaded bitmap. It draws in red and then restores the press filter.
				if (KbData.isHexStyle() && !blinkAnimation.isFull() && bitmap != null) {
					LightingColorFilter filter = new LightingColorFilter(0xFFFF0000, 0);
					paint.setColorFilter(filter);
					canvas.drawBitmap(bitmap, src, blinkAnimation.getDst(), paint);
					paint.setColorFilter(this.filter);
				}else{
					// Clearing the filter and path effect stops leftovers from drawPath tinting or
					// rounding the red 5 px outline.
					paint.setColorFilter(null);
					paint.setPathEffect(null);
					paint.setColor(0xFFFF0000);
					paint.setAlpha(100);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(5);
					canvas.drawRect(blinkAnimation.getDst(), paint);
				}
				
			}
			// The blink is released once it ends, so later frames skip this block.
			if (blinkAnimation.isEnd())
				blinkAnimation = null;
		}
	}
	

	CornerPathEffect corEffectRect = new CornerPathEffect(10.0f);
	/**
	 * Reused for every press and cleared by path.reset at the start of each drawPath.
	 */
	private Path path = new Path();
	protected Rect dst = new Rect();
	/**
	 * Returns true to ask the caller to remove the press. The elapsed time is measured since the
	 * previous stamp; for example, a stamp of 1000 and a current time of 1016 advance both
	 * animations by 16.
	 */
	public boolean draw(PressInfo p, Canvas canvas){
		
		if (p.scaleAnimation==null || p.scaleAnimation.isEnd())
			return true;
		int dt = (int)(System.currentTimeMillis() - p.startAnimation);
		p.scaleAnimation.update(dt);
		p.fadeAnimation.update(dt);
		p.startAnimation =  System.currentTimeMillis();
		if (p.scaleAnimation.isEnd())
			return true;
		
		// Text presses take priority. Otherwise roundedCorners of 4 or more selects the image, and
		// anything lower selects a path outline.
		if (p.text!=null)
			drawText(p, canvas);
		else if (Settings.roundedCorners>=4)
			drawBitmap(p, canvas);
		else
			drawPath(p, canvas);
		return false;
	}
	
	void drawPath(PressInfo p, Canvas canvas){
		double scale = p.scaleAnimation.getScale();
		// s is the horizontal unit and h the vertical unit; on the last row h is stretched by
		// newHeightSpace, and both grow with scale.
		double s = data.getH();

		double h;
		if (!p.isLastLine())
			h = data.getA();
		else
			h = data.getA() * Settings.newHeightSpace;

		h *= scale;
		final double x = p.x;
		final double y = p.y;
		final int sp = KbLayout.spaceCount;
		int addHeight = 0;
		
		// Double-space keys extend the outline to the right across several key units, measured
		// from spaceCount.
		boolean isSpaceDowble = KbLayout.isSpaceDowble(p.index);
		if (isSpaceDowble && KbLayout.isSmallOval()) {
			addHeight = 1;
		}
		// shapeHex is true only outside KeyboardChars; it pulls the top and bottom points in by
		// 15% of h.
		boolean shapeHex = Settings.isShapeKeyHex() && Settings.keyboard!=KbData.Keyboard.KeyboardChars;
		int shape = KbLayout.spaceCount;
		path.reset();
        if (Settings.isShapeKeyRect()){
			// For a plain key with x=100, s=20, scale=1, y=100 and h=40, the corners are x 80 to
			// 120 and y 70 to 130.
			path.moveTo((float)(x+s*(isSpaceDowble ? 2*shape-2 + scale : scale)), (float)(y+h*0.75));
			path.lineTo((float)(x+s*(isSpaceDowble ? 2*shape-2 + scale : scale)), (float)(y-h*0.75));
			path.lineTo((float)(x-s*scale), (float)(y-h*0.75));
			path.lineTo((float)(x-s*scale), (float)(y+h*0.75));
		}else if (Settings.isShapeKeyCyrcle() && isSpaceDowble){
			// This builds a stadium: a left half-arc, a top edge to the right arc centred at
			// x+2s(spaceCount-1), a right half-arc, and a bottom edge.
			final RectF rect = new RectF((float)(x-s*scale), (float)(y-h*0.85+( addHeight==1? h*0.22F:0)), (float)(x+s*scale), (float)(y+h*0.85));
			path.arcTo(rect, 90, 180, false);
			path.lineTo((float)(x+s*2*(KbLayout.spaceCount-1)), (float)(y-h*0.85 + (addHeight==1? h*0.22F:0)));
			final RectF rect2 = new RectF((float)(x+s*2*(KbLayout.spaceCount-1)-s*scale), (float)(y-h*0.85+( addHeight==1? h*0.22F:0)), (float)(x+s*2*(KbLayout.spaceCount-1)+s*scale), (float)(y+h*0.85));
			path.arcTo(rect2, 270, 180, false);
			path.lineTo((float)(x+s*(scale+0.5)), (float)(y+h*0.85));
		}else if (Settings.isShapeKeyCyrcle() || (Settings.isShapeKeyHex() && (!isSpaceDowble || shapeHex))){
			// This is a six-point hexagon with points at top and bottom; for double-space keys the
			// apexes sit at sp-1 units right of x.
			int pp = isSpaceDowble ? (sp-1) : 0;
			path.moveTo((float)(x+s*pp), (float)(y+h-(shapeHex ? h*0.15F:0.0F)));
			path.lineTo((float)(x+s*(isSpaceDowble ? sp + scale : scale)), (float)(y+h*0.5+(addHeight==1? h*0.12F:0.0)));
			path.lineTo((float)(x+s*(isSpaceDowble ? sp + scale : scale)), (float)(y-h*0.5+(addHeight==1? h*0.12F:0.0)));
			pp = isSpaceDowble ? (sp-1) : 0;
			path.lineTo((float)(x+s*pp), (float)(y-h + (addHeight==1? h*0.36F:0.0) + (shapeHex ? h*0.15F : 0.0)));
			path.lineTo((float)(x-s*scale), (float)(y-h*0.5 + (addHeight==1? h*0.12F:0.0)));
			path.lineTo((float)(x-s*scale), (float)(y+h*0.5+(addHeight==1? h*0.12F:0.0)));
			pp = isSpaceDowble ? (sp-1) : 0;
			path.lineTo((float)(x+s*pp), (float)(y+h-(shapeHex ? h*0.15F:0.0F)));
		}else if (Settings.isShapeKeyHex() && isSpaceDowble){
			// The zigzag spans 6 key units plus scale when spaceCount is 4; any other count spans
			// 2 units.
			if (KbLayout.spaceCount==4){
				path.moveTo((float)(x+s*(scale-1)*0.5), (float)(y+h));
				path.lineTo((float)(x+s*1), (float)(y+h*0.5));
				path.lineTo((float)(x+s*2), (float)(y+h));
				path.lineTo((float)(x+s*3), (float)(y+h*0.5));
				path.lineTo((float)(x+s*4), (float)(y+h));
				path.lineTo((float)(x+s*5), (float)(y+h*0.5));
				path.lineTo((float)(x+s*(5.5 + scale*0.5)), (float)(y+h));
				path.lineTo((float)(x+s*(scale + 6)), (float)(y+h*0.5));
				path.lineTo((float)(x+s*(scale + 6)), (float)(y-h*0.5));
				path.lineTo((float)(x+s*(5.5 + scale*0.5)), (float)(y-h));
				path.lineTo((float)(x+s*5), (float)(y-h*0.5));
				path.lineTo((float)(x+s*4), (float)(y-h));
				path.lineTo((float)(x+s*3), (float)(y-h*0.5));
				path.lineTo((float)(x+s*2), (float)(y-h));
				path.lineTo((float)(x+s*1), (float)(y-h*0.5));
				path.lineTo((float)(x-s*(scale-1)*0.5), (float)(y-h));
				path.lineTo((float)(x-s*scale), (float)(y-h*0.5));
				path.lineTo((float)(x-s*scale), (float)(y+h*0.5));
				path.lineTo((float)(x-s*(scale-1)*0.5), (float)(y+h));
			}else{
				path.moveTo((float)(x+s*(scale-1)*0.5), (float)(y+h));
				path.lineTo((float)(x+s*1), (float)(y+h*0.5));
				path.lineTo((float)(x+s*(scale*0.5 + 1.5)), (float)(y+h));
				path.lineTo((float)(x+s*(scale+2)), (float)(y+h*0.5));
				path.lineTo((float)(x+s*(scale+2)), (float)(y-h*0.5));
				path.lineTo((float)(x+s*(scale*0.5 + 1.5)), (float)(y-h));
				path.lineTo((float)(x+s*1), (float)(y-h*0.5));
				path.lineTo((float)(x-s*(scale-1)*0.5), (float)(y-h));
				path.lineTo((float)(x-s*scale), (float)(y-h*0.5));
				path.lineTo((float)(x-s*scale), (float)(y+h*0.5));
				path.lineTo((float)(x-s*(scale-1)*0.5), (float)(y+h));
			}
		}
		path.close();
		
		if (Settings.isShapeKeyCyrcle() && !isSpaceDowble){
			// A large corner radius turns the polygon's corners into smooth curves for circle
			// shapes; rect keys get a 10 px radius and hex keys stay sharp.
			CornerPathEffect corEffect = new CornerPathEffect(300);
			paint.setPathEffect(corEffect);
		}else if (Settings.isShapeKeyCyrcle() && isSpaceDowble){
			CornerPathEffect corEffect = new CornerPathEffect(300);
			paint.setPathEffect(corEffect);
		}else if (Settings.isShapeKeyRect()){
			paint.setPathEffect(corEffectRect);
		}else 
			paint.setPathEffect(null);
		
		paint.setColorFilter(null);
		
	    paint.setColor(colorBlink);
	    // The alpha follows the fade animation, e.g. about 128 halfway through a normal press.
	    paint.setAlpha((int)p.fadeAnimation.getScale());
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setStrokeWidth(10.0f);
	    canvas.drawPath(path, paint);
	}
	
	/**
	 * Draws nothing until bitmapImage is set. For example, stepX 50 at scale 1.5 gives w=75, so
	 * x=100 yields a left edge of 62 and a right edge of 137 after truncation.
	 */
	void drawBitmap(PressInfo p, Canvas canvas){
		double scale = p.scaleAnimation.getScale();

		if (bitmapImage == null){
			return;
		}
		final double x = p.x;
		final double y = p.y;
		
		final double w = data.getStepX() * scale;
		final double h = data.getStepY() * scale;
		dst.left = (int)(x-w*0.5);
		dst.top = (int)(y-h*0.5);
		dst.right = (int)(x+w*0.5);
		dst.bottom = (int)(y+h*0.5);
		
	    paint.setColorFilter(new LightingColorFilter(colorBlink, 0));
	    paint.setAlpha((int)p.fadeAnimation.getScale());
		ResourceUtil.drawBitmap(canvas, bitmapImage, dst, paint);
	}
	
	private void drawText(PressInfo p, Canvas canvas){
		Paint paintText = Paints.getPaints().getPaintText();
		paintText.setColor(colorBlink);
		paintText.setAlpha((int)p.fadeAnimation.getScale());
		// This mutates the shared paint from Paints. With width 100, the baseline sits 5 px above
		// y at scale 1 and 30 px above at scale 2, so the text rises as it grows.
		paintText.setTextSize((float)(width*0.2));
		paintText.setTextAlign(Paint.Align.CENTER);
		double scale =  p.scaleAnimation.getScale();
		canvas.drawText(p.getText(), (int)p.x, (int)(p.y - width*0.25*scale + width*0.2), paintText);
	}
	
	/**
	 * Only presses are checked; a running blink does not count.
	 */
	public boolean isPlaying(){
		synchronized (presses) {
			for (int i=0; i<presses.size(); i++)
				if (!presses.get(i).scaleAnimation.isEnd())
					return true;
		}
		return false;
	}
}
