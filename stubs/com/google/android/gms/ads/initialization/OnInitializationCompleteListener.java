// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, which no registry here serves.
// Hears that MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
