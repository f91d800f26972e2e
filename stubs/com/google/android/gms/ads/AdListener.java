// Stand-in for Google Mobile Ads' AdListener, which no registry here serves.
// Hears how an AdView's load ended; both methods do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
