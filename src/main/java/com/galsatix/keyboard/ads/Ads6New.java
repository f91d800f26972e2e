/*
 * Loads a banner ad into one AdView, choosing among six ad unit ids by a rating from 0 to 3 kept
 * in default shared preferences. callRequest builds a three-step ladder (rating+2, rating+1,
 * rating) and loads the top step. The adListener reports each result to onAdsLoaded and to the
 * holder. onAdFailedToLoad moves to the next step, either at once or through a Timer that keeps
 * CALL_TIMEOUT between loads. A load on the top step raises the rating; a failure on the bottom
 * step lowers it. SessionStart gates both result handlers, so only a result that follows a load
 * started here is acted on.
 */
package com.galsatix.keyboard.ads;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.galsatix.keyboard.SoftKeyboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Ads6New implements AdsInterface {

    private static final String AdsSupport_1 = "YOUR_ADMOB_BANNER_ID_1";
    private static final String AdsSupport_2 = "YOUR_ADMOB_BANNER_ID_2";
    private static final String AdsSupport_3 = "YOUR_ADMOB_BANNER_ID_3";
    private static final String AdsSupport_4 = "YOUR_ADMOB_BANNER_ID_4";
    private static final String AdsSupport_5 = "YOUR_ADMOB_BANNER_ID_5";
    private static final String AdsSupport_6 = "YOUR_ADMOB_BANNER_ID_6";

    public static final String TEST_ADS_ID = "ca-app-pub-3940256099942544/6300978111";

    public static final boolean TRACE_ADS = false;

    /**
     * Minimum gap in milliseconds between two loads of the same banner type, measured from
     * startCall.
     */
    private static int CALL_TIMEOUT = 2500;

    /**
     * Ladder step now being loaded; its isStart and isEnd flags decide whether a result changes
     * the rating.
     */
    private NextBannerInfo currentBunner;
    private AdView adLayout;
    protected AdsHolderInterface adsHolder;

    public static boolean isShowBannerAlways() {
        return true;
    }

    /**
     * Time stamped right after loadAd returns; onAdFailedToLoad uses it to work out how long to
     * wait before the next step.
     */
    private long startCall;
    /**
     * Set after each load is issued and cleared by the first result handled, so a second result
     * without a new load is ignored.
     */
    private boolean SessionStart = false;

    /**
     * Kept within 0..3 so that rating+2 still indexes one of the six ids in CurrentList.
     */
    private int CurrentRatingN = 0;
    /**
     * Pending delayed retry, or null; a cancelled Timer cannot be reused, so stopTimer drops it.
     */
    private Timer callAdsRequest = null;
    private String prefCurrentRatingNAds6 = "prefCurrentRatingNAds6";

    private final List<String> CurrentList = Arrays.asList(
            AdsSupport_1, AdsSupport_2,
            AdsSupport_3, AdsSupport_4,
            AdsSupport_5, AdsSupport_6);

    /**
     * Fallback steps taken from the front, one per failure.
     */
    private List<NextBannerInfo> callBanners = new ArrayList<>();

    @Override
    public void onStartInputView(Context context) {
        SessionStart = true;
        // Cancels any retry scheduled during an earlier session.
        stopTimer();
    }

    @Override
    public void onFinishInputView(Context context) {
        // Clearing the flag makes results that arrive after the input view closes return early.
        SessionStart = false;
        stopTimer();
    }

    private void stopTimer() {
        try {
            if (callAdsRequest != null) {
                callAdsRequest.cancel();
                callAdsRequest = null;
            }
        } catch (Exception e) {
            Log.i("main", "stopTimer failed", e);
        }
    }

    private void initCallBanners() {
        Locale.getDefault().toString().toLowerCase();
        // The nested assignments clamp the stored value, which defaults to 3 when absent: a stored
        // 7 becomes 3, and -2 becomes 0. Example: a rating of 1 gives ids at indices 3, 2 and 1.
        CurrentRatingN = Math.min(3, CurrentRatingN = Math.max(0, CurrentRatingN = PreferenceManager.
                getDefaultSharedPreferences(adsHolder.getContext()).
                getInt(prefCurrentRatingNAds6, 3)));

        // Try the banner two steps above the stored rating first, then fall back one step at a time.
        callBanners.clear();
        currentBunner = new NextBannerInfo(NextBanner.AdMob, CurrentList.get(CurrentRatingN + 2), true, false);
        callBanners.add(new NextBannerInfo(NextBanner.AdMob, CurrentList.get(CurrentRatingN + 1), false, false));
        callBanners.add(new NextBannerInfo(NextBanner.AdMob, CurrentList.get(CurrentRatingN), false, true));
    }

    @Override
    public void callRequest(AdsHolderInterface adsHolder, AdRequest adRequest) {
        if (adsHolder == null || adsHolder.getContext() == null || !adsHolder.isActive()) {
            return;
        }
        this.adsHolder = adsHolder;
        initCallBanners();
        View view = getAdsView();
        if (view == null) {
            // Asks the holder to build a view, then reads it back from adLayout.
            adsHolder.ReCreateAdView(null);
            view = getAdsView();
        }
        if (view == null) {
            Log.e("main", "error!");
            return;
        }

        String currentId = getAdUnitId();
        String newId = currentBunner.id;
        if (currentId == null || currentId.isEmpty()) {
            setAdUnitId(newId);
        } else if (!newId.equals(currentId)) {
            adsHolder.ReCreateAdView(getAdsView());
            if (getAdsView() == null)
                return;
            try {
                setAdUnitId(newId);
            } catch (Exception e) {
                Log.e("main", "setAdUnitId afiled", e);
                return;
            }
        }

        // Set before loadAd so that a result arriving from this load is accepted.
        SessionStart = true;
        try {
            loadAd(adRequest);
            startCall = System.currentTimeMillis();
        } catch (Exception e) {
            Log.e("main", "loadAd failed", e);
            return;
        }
    }

    @Override
    public void onAdsLoaded(Context context) {
        if (!SessionStart) {
            return;
        }
        SessionStart = false;

        if (currentBunner.isStart && CurrentRatingN < 3) {
            CurrentRatingN += 1;
            updateRating(context);
        }
    }

    @Override
    public boolean onAdFailedToLoad(AdsHolderInterface adsHolder) {
        if (!SessionStart) {
            Log.w("main", "onAdFailedToLoad skeep");
            return true;
        }
        SessionStart = false;

        if (this.adsHolder == null || this.adsHolder.getContext() == null || !this.adsHolder.isActive()) {
            Log.w("main", "adsHolder == null");
            return true;
        }

        // Only a failure on the last step lowers the rating: with rating 2, if indices 4, 3 and 2
        // all fail, the stored rating becomes 1.
        if (currentBunner.isEnd && CurrentRatingN > 0) {
            CurrentRatingN -= 1;
            updateRating(this
                    .adsHolder.getContext());
        }

        if (callBanners.size() == 0) {
            return true;
        }

        final NextBanner type = currentBunner.type;
        currentBunner = callBanners.remove(0);
        long thisT = System.currentTimeMillis();
        // If the last load started 1000 ms ago, the next step is delayed by 2500 - 1000 = 1500 ms;
        // after 3000 ms it starts at once. A change of type skips the wait.
        if (thisT - startCall > CALL_TIMEOUT || currentBunner.type != type) {
            callRequestNew(this.adsHolder);
        } else {
            // Keep at least CALL_TIMEOUT between consecutive requests of the same type.
            stopTimer();
            // The TimerTask runs on the Timer's own thread; callRequestNew then hands the view
            // work to the holder's runOnGLThread.
            callAdsRequest = new Timer();
            callAdsRequest.schedule(new TimerTask() {
                @Override
                public void run() {
                    callRequestNew(Ads6New.this.adsHolder);
                }
            }, CALL_TIMEOUT - (thisT - startCall));
        }
        return false;
    }

    enum NextBanner {
        AdMob
    }

    /**
     * One ladder step; isStart marks the top step and isEnd the bottom one.
     */
    class NextBannerInfo {
        NextBanner type;
        String id;
        boolean isEnd;
        boolean isStart;

        public NextBannerInfo(NextBanner type, String id, boolean start, boolean end) {
            this.type = type;
            this.id = id;
            this.isEnd = end;
            this.isStart = start;
        }

        @Override
        public String toString() {
            return "NextBannerInfo{" +
                    "type=" + type +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    /**
     * Loads whatever currentBunner onAdFailedToLoad has just chosen, without rebuilding the
     * ladder, using a fresh request from SoftKeyboard.createAdRequest. The view is checked and
     * changed only inside the holder's runOnGLThread.
     */
    private void callRequestNew(final AdsHolderInterface adsHolder) {
        if (adsHolder == null || !adsHolder.isActive() || adsHolder.getContext() == null) {
            Log.i("main", "skeep loadAds");
            return;
        }
        this.adsHolder = adsHolder;
        final AdRequest request = SoftKeyboard.createAdRequest();
        if (request == null)
            return;
        adsHolder.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (adsHolder == null || !adsHolder.isActive()) {
                    Log.i("main", "skeep loadAds2");
                    return;
                }

                View view = getAdsView();
                if (view == null) {
                    adsHolder.ReCreateAdView(null);
                    view = getAdsView();
                    if (view == null) {
                        return;
                    }
                }

                String currentId = getAdUnitId();
                String newId = currentBunner.id;
                if (currentId == null || currentId.isEmpty()) {
                    setAdUnitId(newId);
                } else if (!newId.equals(currentId)) {
                    // The view is rebuilt at most twice. If it still carries an id afterwards, the
                    // method returns without loading, and SessionStart stays false.
                    adsHolder.ReCreateAdView(getAdsView());
                    currentId = getAdUnitId();

                    if (currentId != null && !currentId.isEmpty()) {
                        adsHolder.ReCreateAdView(getAdsView());
                        currentId = getAdUnitId();
                    }

                    if (currentId == null || currentId.isEmpty()) {
                        try {
                            setAdUnitId(newId);
                        } catch (Exception e) {
                            Log.e("main", "setAdUnitId afiled", e);
                            return;
                        }
                    } else {
                        return;
                    }
                }

                // Set before loadAd so that a result arriving from this load is accepted.
                SessionStart = true;
                try {
                    loadAd(request);
                    startCall = System.currentTimeMillis();
                } catch (Exception e) {
                    Log.e("main", "loadAd failed", e);
                    return;
                }
            }
        });
    }

    private void updateRating(Context context) {
        // apply() writes in the background. With no context, the new rating stays only in memory.
        if (context == null) return;
        PreferenceManager.
                getDefaultSharedPreferences(context).
                edit().
                putInt(prefCurrentRatingNAds6, CurrentRatingN).apply();
    }

    private void loadAd(AdRequest request) {
        // With no view nothing is loaded, yet callers still set SessionStart and stamp startCall.
        if (adLayout == null)
            return;
        adLayout.loadAd(request);
    }

    /**
     * Builds the ladder only when none exists yet, so a rebuilt view keeps the step already
     * chosen. The banner width follows the screen through AdsMedition.
     */
    public View createAdsView(final AdsHolderInterface adsHolder) {
        this.adsHolder = adsHolder;
        if (adsHolder == null || adsHolder.getContext() == null) {
            return null;
        }
        if (currentBunner == null) {
            initCallBanners();
        }

        this.adsHolder = adsHolder;
        adLayout = new AdView(adsHolder.getContext());
        adLayout.setVisibility(View.VISIBLE);
        adLayout.setAdSize(AdsMedition.getAdaptiveAdSize(adsHolder.getContext()));
        adLayout.setAdListener(adListener);
        return adLayout;
    }

    /**
     * A load updates the rating before the holder is told; a failure goes only to the holder, with
     * skip true for every code except 2.
     */
    protected AdListener adListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            if (adsHolder == null || !adsHolder.isActive())
                return;

            onAdsLoaded(adsHolder.getContext());
            adsHolder.onAdsLoaded(getAdsView());
        }

        @Override
        public void onAdFailedToLoad(LoadAdError e) {
            super.onAdFailedToLoad(e);

            if (adsHolder == null || !adsHolder.isActive()) {
                Log.i("main", "onAdFailedToLoad out");
                return;
            }

            // 2 is the network error code
            adsHolder.onAdFailedToLoad2(getAdsView(), e.getCode() != 2);
        }
    };

    @Override
    public View ReCreateAdView(AdsHolderInterface adsHolder) {
        freeView();
        return createAdsView(adsHolder);
    }

    public View getAdsView() {
        return adLayout;
    }

    @Override
    public void freeView() {
        if (adLayout != null)
            adLayout.destroy();
        adLayout = null;
    }

    /**
     * Requires adLayout to be non-null; both callers check getAdsView first.
     */
    private String getAdUnitId() {
        return adLayout.getAdUnitId();
    }

    private void setAdUnitId(String id) {
        if (adLayout == null) return;
        adLayout.setAdUnitId(id);
    }

}
