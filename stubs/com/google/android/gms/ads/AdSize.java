// Stand-in for Google Mobile Ads' AdSize, which no registry here serves.
// A banner height in dp. The anchored adaptive banner (as wide as asked) is 50 dp high, or
// 15% of the screen height in the current orientation when that is more, at most 90 dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Configuration config = context.getResources().getConfiguration();
        int height = Math.max(50, Math.min(90, Math.round(config.screenHeightDp * 0.15f)));
        return new AdSize(height);
    }

    public int getHeight() {
        return height;
    }
}
