/*
 * Computes an anchored adaptive banner size from the screen width in dp, and its height in pixels.
 * For example, 1080 px at density 2.75 gives 392 dp after int truncation, and Util converts the
 * returned height back to pixels.
 */
package com.galsatix.keyboard.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.galsatix.keyboard.Util;

public class AdsMedition {

    public static final boolean TRACE_ADS = false;

    public static AdSize getAdaptiveAdSize(Context context) {
        DisplayMetrics displayMetrics = Util.getDisplayMetrics(context);
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public static int getBannerHeight(Context context) {
        int dp = getAdaptiveAdSize(context).getHeight();
        return Util.convertDpToPixel(dp, context);
    }
}
