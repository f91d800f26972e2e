/*
 * Static helpers for the keyboard: dp-to-pixel conversion, reading bytes from assets or a private
 * app directory and decoding them to bitmaps, screen metrics and orientation, text measuring, and
 * stack-trace formatting. The byte loaders return null instead of throwing, and createBitmap
 * passes that null through, so loadBitmapFromAsset yields null for a missing or unreadable asset.
 * getDisplayMetrics caches one DisplayMetrics in a static field until resetDisplayMetrics clears
 * it. getScreenOrientation feeds isPortret, and both formatCurrentStacktrace overloads delegate to
 * formatStackTrace.
 */
package com.galsatix.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

@SuppressWarnings("CheckResult")
public class Util {
    private static final String SEPARATOR = "\n";
    /**
     * Cache shared by getDisplayMetrics and resetDisplayMetrics; null means the next
     * getDisplayMetrics call reads the display again.
     */
    private static DisplayMetrics m_DisplayMetrics = null;

    /**
     * Uses the system display density and truncates the result: 10 dp at density 2.75 gives 27.5,
     * which is returned as 27.
     */
    static public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    public static byte[] loadFromAsset(final Context ctx, final String name) {
        byte[] data = null;
        // A null or empty name skips the read and returns null. Any exception while opening or
        // reading also leaves null, after it is reported through j.logEventParam and Log.e.
        if (name != null && !name.equals("")) {
            InputStream is = null;
            try {
                is = ctx.getAssets().open(name);
                // The buffer is sized from available() and filled by a single read call.
                byte[] buffer = new byte[is.available()];
                //noinspection ResultOfMethodCallIgnored
                is.read(buffer);
                is.close();
                data = buffer;
            } catch (Exception ignore) {
                j.logEventParam("Failed load file: " + name, ignore.toString(), "0");
                Log.e("main", "Failed load asset: '" + name + "' ", ignore);
            }
        }
        return data;
    }

    public static byte[] loadFromFolder(final Context ctx, final String dirname, final String fileName) {
        byte[] data = null;
        try {
            ContextWrapper cw = new ContextWrapper(ctx);
            // getDir returns the app's private directory for dirname, and fileName is resolved
            // inside it; a missing file throws, and the method returns null.
            File f = cw.getDir(dirname, Context.MODE_PRIVATE);
            FileInputStream is = new FileInputStream(f.getAbsolutePath() + "/" + fileName);
            int size = is.available();
            data = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            is.read(data);
            is.close();
        } catch (Exception ignore) {
            Log.i("main", "loadFromFolder " + ignore.toString());
            data = null;
        }
        return data;
    }

    public static Bitmap loadBitmapFromAsset(final Context ctx, final String name) {
        return createBitmap(loadFromAsset(ctx, name));
    }

    public static Bitmap createBitmap(final byte[] b) {
        if (b == null) return null;
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    public static int convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 gives the scale relative to the 160 dpi baseline, so at 480 dpi 12 dp
        // becomes 36 px. This int overload truncates, while the float overload below keeps the
        // fraction.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    static public void resetDisplayMetrics() {
        m_DisplayMetrics = null;
    }

    static public DisplayMetrics getDisplayMetrics(Context context) {
        if (m_DisplayMetrics == null) {
            // The new object is stored in the cache before it is filled; the fill happens only on
            // the first call after a reset.
            DisplayMetrics metrics = m_DisplayMetrics = new DisplayMetrics();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            display.getMetrics(metrics);

            // Explicitly reset width and height
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            // Width and height are set to the short and long sides, so a 2400 x 1080 landscape
            // reading is stored as width 1080 and height 2400 whatever the rotation.
            metrics.widthPixels = Math.min(width, height);
            metrics.heightPixels = Math.max(width, height);
        }

        return m_DisplayMetrics;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static int getScreenOrientation(Activity mContext) {
        final int rotation = mContext.getWindowManager().getDefaultDisplay().getRotation();
        final int orientation = mContext.getResources().getConfiguration().orientation;
        // Stays -1 when the configuration is neither portrait nor landscape, and isPortret then
        // reports false.
        int result = -1;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                // if rotation is 0 or 270 set Portrait
                // Portrait orientation
                result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                // if rotation is 90 or 180 set Reverse Portrait
                // Reverse portrait orientation
                result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                // if rotation is 0 or 90 set Landscape
                // Landscape orientation
                result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                // if rotation is 180 or 270 set Reverse Landscape
                // Reverse Landscape orientation
                result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        }
        return result;
    }


    // Returns true if the current orientation is either portrait or reverse portrait.
    public static boolean isPortret(final Activity mContext) {
        final int o = getScreenOrientation(mContext);
        return (o == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
    }

    /**
     * Return the text width of the string at a given text size.
     *
     * @return string width
     */
    public static int getTextWidth(Context mContext, String st, int textSize) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // textSize is treated as dp: 14 at density 3 measures with a 42 px paint, and the width is
        // truncated to int.
        float scaledSize = textSize * scale;
        Paint p = new Paint();
        p.setTextSize(scaledSize);
        return (int) p.measureText(st);
    }

    private static StringBuilder formatStackTrace(final StackTraceElement[] stackTrace, final int offset,
                                                  final int maxCount) {

        // Skips the first offset elements, then appends each remaining one. The count check comes
        // after the append, so maxCount 2 yields up to three lines.
        int rem = offset;
        int count = maxCount;
        StringBuilder sb = new StringBuilder();

        for (final StackTraceElement ste : stackTrace) {
            if (rem > 0) {
                rem--;
                continue;
            }
            sb.append(ste).append(SEPARATOR);
            if (count <= 0) return sb;
            count--;
        }
        return sb;
    }

    /**
     * @param count sets the limit of stack trace elements to format.
     * @return current thread stack trace as a string.
     */
    public static StringBuilder formatCurrentStacktrace(final int count) {
        // Leaves out the first three elements of the captured trace, so the text starts further up
        // the call chain.
        return formatStackTrace(Thread.currentThread().getStackTrace(), 3 /*
     * number of elements TO EXCLUDE
	 * from the stack trace
	 */, count);
    }

    /**
     * @return current thread stack trace as a string.
     */
    public static StringBuilder formatCurrentStacktrace() {
        // Offset 0 keeps every frame, including the stack-capturing calls themselves, and the
        // limit check caps the output at 101 lines.
        return formatStackTrace(Thread.currentThread().getStackTrace(), 0 /* all elements */, 100);
    }
}
