/*
 * Services the banner logic needs from its host: a context, an active check, view rebuilding,
 * result callbacks and a thread to run work on.
 */
package com.galsatix.keyboard.ads;

import android.content.Context;
import android.view.View;

public interface AdsHolderInterface {

    Context getContext();

    boolean isActive();

    void ReCreateAdView(View adview);

    void onAdsLoaded(View adview);

    void runOnGLThread(Runnable runnable);

    void onAdFailedToLoad2(View adview, boolean skip);
}
