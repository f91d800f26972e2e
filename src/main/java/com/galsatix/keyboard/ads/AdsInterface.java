/*
 * Contract for a banner controller driven by the keyboard: start and end of input, load requests,
 * result callbacks, and rebuilding or releasing the ad view.
 */
package com.galsatix.keyboard.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

public interface AdsInterface {
    void onStartInputView(Context context);

    void onFinishInputView(Context context);

    void callRequest(AdsHolderInterface adsHolder, AdRequest adRequest);

    void onAdsLoaded(Context context);

    boolean onAdFailedToLoad(AdsHolderInterface adsHolder);

    View ReCreateAdView(AdsHolderInterface adsHolder);

    void freeView();

}
