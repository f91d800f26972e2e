/*
 * Wraps the Play Billing client behind a listener-based in-app billing API for setup,
 * reconnection, inventory queries, purchase flows, consumption and acknowledgement. initialize()
 * or reconnect() builds the BillingClient and sets mSetupDone and mBillingClientConnected, which
 * checkSetupDone() requires before any other operation runs. Inventory queries and
 * consume/acknowledge runs go to a worker thread that turns each asynchronous client call into a
 * blocking one, using a lock, a condition and a pending flag. Results go back to the caller
 * through a Handler. A single "async in progress" flag, guarded by a static monitor, lets only one
 * of these operations run at a time. Purchase results reach the listener registered by the last
 * launchPurchaseFlow through onPurchasesUpdated.
 */
package com.galsatix.keyboard.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galsatix.keyboard.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The instance is passed to setListener on every BillingClient it builds, so results of
 * launchBillingFlow arrive in onPurchasesUpdated below and not at the call site.
 */
public class IabHelper2 implements PurchasesUpdatedListener {

    /**
     * Controls only logDebug; errors and warnings are written to LogCat whatever this is set to.
     */
    private boolean mDebugLog = false;
    private String mDebugTag = "MV_Billing_2";
    /**
     * Passed unchanged to Security.verifyPurchase for every purchase returned by a purchases
     * query; purchases that fail that check are never added to an Inventory.
     */
    private String mSignatureBase64 = null;
    /**
     * Holds the application context rather than the caller's context, so the helper does not pin
     * an Activity; every BillingClient built in initialize and reconnect uses it.
     */
    private Context mContext = null;
    /**
     * Null until initialize or reconnect builds it, and null again after dispose; checkSetupDone
     * reads it directly, so operations must not be started before initialization or after
     * disposal.
     */
    private BillingClient mBillingClient = null;
    /**
     * A cached copy of BillingClient.isReady(), refreshed by checkSetupDone and by the disconnect
     * callback of initialize, and set by a successful setup; nothing branches on it except
     * checkSetupDone.
     */
    private boolean mBillingClientConnected = false;

    // Is setup done?
    private boolean mSetupDone = false;

    // Are subscriptions supported?
    private boolean mSubscriptionsSupported = false;

    // Is an asynchronous operation in progress?
    // (only one at a time can be in progress)
    private boolean mAsyncInProgress = false;

    // (for logging/debugging)
    // if mAsyncInProgress == true, what asynchronous operation is in progress?
    private String mAsyncOperation = "";

    // Item type of the current purchase flow
    private String mPurchasingItemType;

    // The request code used to launch purchase flow
    private int mRequestCode;

    // The listener registered on launchPurchaseFlow, which we have to call back when
    // the purchase finishes
    OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * Static, so flag updates from every IabHelper2 instance go through one monitor, although each
     * instance keeps its own mAsyncInProgress and mAsyncOperation.
     */
    private static final Object lockObject = new Object();

    /**
     * Counts reconnect attempts since the last good connection; reset to 0 by a successful
     * reconnect and by isBillingClientConnected when the client reports ready.
     */
    private int reconnectTry = 0;
    /**
     * Reaching this count changes only logging: reconnect keeps trying, and the error is logged
     * once, on the first call that goes past it.
     */
    private final int reconnectTryMax = 10;


    // Constructor
    /**
     * Creates an instance. After creation, it will not yet be ready to use. You must perform
     * initialization before you can use the helper. To perform initialization asynchronously,
     * use {@link #initialize(OnIabInitializeFinishedListener)}.
     *
     * @param ctx     Context used to build the BillingClient (its application context is kept).
     * @param base64PublicKey Base64-encoded public key to use for verifying signatures.
     */
    public IabHelper2(Context ctx, String base64PublicKey) {
        // getApplicationContext is called before anything else, so a null ctx fails right here
        // with a NullPointerException.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
        logDebug("IabHelper2 created.");
    }


    // Helper error codes
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;


    /**
     * Listener for when we create the {@link IabHelper2} object for IAB service
     * initialization.
     * Called when setup is complete (or failed).
     * The {@link IabResult} code is the BillingClient response code of the setup,
     * or {@code BillingClient.BillingResponseCode.ERROR} on unexpected exceptions.
     * @see IabHelper2#initialize(OnIabInitializeFinishedListener)
     */
    public interface OnIabInitializeFinishedListener {
        void onIabInitializeFinished(IabResult result);
    }

    /**
     * Listener that notifies when an inventory query operation completes.
     */
    public interface QueryInventoryFinishedListener {
        /**
         * Called to notify that an inventory query operation completed.
         *
         * @param result The result of the operation.
         * @param inv    The inventory.
         */
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /** Listener that notifies when a purchase operation completes. */
    public interface OnIabPurchaseFinishedListener {
        /**
         * Called to notify that an in-app purchase finished.
         *
         * @param result The result of the purchase.
         * @param inv The purchases, or null if the purchase failed.
         */
        void onIabPurchaseFinished(IabResult result, List<Purchase> inv);
    }

    /** Callback for when a consumption is finished. */
    public interface OnConsumeFinishedListener {
        /**
         * Called to notify that a consumption has finished.
         *
         * @param purchase The purchase that was (or was to be) consumed.
         * @param result The result of the consumption operation.
         */
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /** Callback that notifies when a multiple-consume operation completes. */
    public interface OnConsumeMultiFinishedListener {
        /**
         * Called to notify that an async multiple-consume operation completed.
         *
         * @param purchases The purchases that were (or were to be) consumed.
         * @param results The results of each consume operation, corresponding to each
         *    sku.
         * @param purchases1 The purchases that were (or were to be) acknowledged.
         * @param results1 The results of each acknowledge operation, corresponding to each
         *    sku.
         */
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results,
                                    List<Purchase> purchases1, List<IabResult> results1);
    }


    /**
     * The string is built even when logging is off, because callers concatenate before calling.
     */
    private void logDebug(String msg) {
        if (mDebugLog) Log.d(mDebugTag, msg);
    }

    /**
     * Always written, with a fixed prefix, so billing failures appear in LogCat even with debug
     * logging disabled.
     */
    private void logError(String msg) {
        Log.e(mDebugTag, "In-app billing error: " + msg);
    }

    private void logWarn(String msg) {
        Log.w(mDebugTag, "In-app billing warning: " + msg);
    }

    /**
     * Claims the single operation slot; on success the slot stays taken until flagEndAsync runs,
     * so every path that starts an operation has to end in flagEndAsync or leave the helper
     * refusing new operations.
     */
    private void flagStartAsync(String refString) {
        boolean show_msg = true;
        String s = "";

        // The check and the claim happen under one monitor, so two threads cannot both see the
        // slot free; for example, queryInventoryAsync on one thread and consumeAsync on another
        // cannot both start.
        synchronized (lockObject) {
            if (mAsyncInProgress) {
                s = mAsyncOperation;
                show_msg = true;
            } else {
                mAsyncOperation = refString;
                mAsyncInProgress = true;
                show_msg = false;
                logDebug("IabHelper2 : flagStartAsync() start operation: " + refString);
            }
        }

        // The exception is thrown after the monitor is released. It names both the rejected
        // operation and the one still running, e.g. "reconnect()" rejected while "consumeAsync()"
        // holds the slot.
        if (show_msg) {
            throw new IllegalStateException("Can't start async operation (" +
                    refString + ") because another async operation(" + s + ") is in progress.");
        }
    }

    /**
     * Frees the slot unconditionally, even when nothing was running, which is only logged; a stray
     * call can therefore clear a slot that another operation still holds.
     */
    private void flagEndAsync() {
        synchronized (lockObject) {
            if (! mAsyncInProgress) {
                logError("IabHelper2 : flagEndAsync() error: no op in progress!");
            }

            logDebug("IabHelper2 : flagEndAsync() end operation: " + mAsyncOperation);
            mAsyncOperation = "";
            mAsyncInProgress = false;
        }
    }

    /**
     * Public way for callers to release the slot when the helper itself leaves it set, for
     * instance after a purchase flow started by launchPurchaseFlow or after a queryInventoryAsync
     * listener runs.
     */
    public void flagEndAsyncPublic(String refString) {
        logDebug("IabHelper2 : flagEndAsyncPublic() public call from caller: " + refString);
        flagEndAsync();
    }

    /**
     * Precondition gate used by every public entry point and again inside consume and acknowledge;
     * callers catch its IllegalStateException and turn it into an early return or an error result.
     */
    private void checkSetupDone(String operation) throws IllegalStateException {
        // Re-reads readiness on each call, so a dropped connection is caught here before the next
        // BillingClient call.
        mBillingClientConnected = mBillingClient.isReady();
        logDebug("checkSetupDone() : mSetupDone = " + mSetupDone + ", mBillingClientConnected = " + mBillingClientConnected + ".");

        // Setup is checked first: before initialize succeeds the caller gets "not initialized" and
        // not "not connected".
        if (!mSetupDone) {
            logError("checkSetupDone() : Illegal state for operation (" + operation + "): IabHelper2 is not initialized.");
            throw new IllegalStateException("IabHelper2 is not initialized. Can't perform operation: " + operation);
        } else if (!mBillingClientConnected) {
            if (use_arena2019_log1) use_arena2019_log1 = false;
            throw new IllegalStateException("IabHelper2 is not connected. Can't perform operation: " + operation);
        }
    }


    /**
     * Starts connection between the app and Google Play. Must be called before any other action.
     * This method is asynchronous and the listener will be called once the setup completes.
     * It also checks whether subscriptions are supported.
     *
     * @param listener The listener to notify when the setup process is complete.
     */
    public void initialize(final OnIabInitializeFinishedListener listener) {
        // A second initialize after a successful one is rejected. After dispose, mSetupDone is
        // false again, so initialize may be called once more.
        if (mSetupDone) throw new IllegalStateException("IabHelper2 initialize() failed : already initialized.");

        logDebug("initialize() : start");

        // enablePendingPurchases is set on the builder before build; reconnect builds its client
        // with the same settings, so both clients behave the same.
        mBillingClient = BillingClient.newBuilder(mContext)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Both callbacks move their work onto the UI thread through MainActivity before touching
        // helper state, so the flags written there are changed only on that thread.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingServiceDisconnected() {
                // With no current MainActivity the callback is dropped: the listener is never
                // called and mSetupDone stays false.
                MainActivity activity = MainActivity.getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        logDebug("initialize() : Billing service disconnected.");
                        // A disconnect only refreshes the cached flag here; nothing reconnects
                        // automatically, and the caller has to call reconnect().
                        mBillingClientConnected = mBillingClient.isReady();
                    }
                });
            }

            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {
                MainActivity activity = MainActivity.getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        logDebug("initialize() : Billing service connected.");
                        // Starts at 0, the OK code, but it is always overwritten before use: if
                        // getResponseCode throws, the catch reports ERROR and returns.
                        int resp = 0;
                        try {
                            resp = billingResult.getResponseCode();
                            logDebug("initialize() code = " + resp + ", msg = " + billingResult.getDebugMessage());

                            // Subscription support is probed only on a successful connection. The
                            // result decides whether queryInventory looks at SUBS and whether
                            // launchSubscriptionPurchaseFlow proceeds.
                            if (resp == BillingClient.BillingResponseCode.OK) {

                                // GET BILLING SUPPORTED SUBSCRIPTIONS
                                BillingResult result = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
                                int response = result.getResponseCode();
                                logDebug("initialize() subscr code = " + response + ", msg = " + result.getDebugMessage());

                                if (response == BillingClient.BillingResponseCode.OK) {
                                    mSubscriptionsSupported = true;
                                } else {
                                    logDebug("initialize() subscriptions NOT AVAILABLE : " + getResponseDesc(response));
                                    mSubscriptionsSupported = false;
                                }

                                // Only an OK setup marks the helper usable; a non-OK code leaves
                                // mSetupDone false, so every later operation fails in
                                // checkSetupDone.
                                mSetupDone = true;
                                mBillingClientConnected = true;

                            } else {
                                // The listener is still called on this path, with the raw setup
                                // code, e.g. BILLING_UNAVAILABLE, so callers must check the result
                                // and not assume success.
                                logDebug("initialize() code not OK : " + getResponseDesc(resp));
                            }
                        } catch (Exception e) {
                            // The listener sees ERROR and the method returns, so it is not called
                            // a second time at the end.
                            if (listener != null) {
                                listener.onIabInitializeFinished(new IabResult(BillingClient.BillingResponseCode.ERROR,
                                        "Exception while IabHelper2 initialize()"));
                            }
                            e.printStackTrace();
                            return;
                        }

                        // Reached on both OK and non-OK codes; the IabResult carries resp
                        // unchanged.
                        if (listener != null) {
                            listener.onIabInitializeFinished(new IabResult(resp, "Initialize finished."));
                        }

                    }

                });
            }
        });

    }

    /**
     * Dispose of object, releasing resources.
     * <p/>
     * Releases the BillingClient service connection.
     */
    public void dispose() {
        // Clearing mSetupDone first makes checkSetupDone reject new operations even while
        // endConnection is running.
        logDebug("dispose()");

        mSetupDone = false;
        if (mBillingClient !=null) {
            logDebug("dispose() : Unbinding from service.");
            mBillingClient.endConnection();
        }
        // After this, checkSetupDone reads a null client, so only initialize or reconnect can
        // bring the helper back.
        mBillingClient = null;
        mBillingClientConnected = false;

    }

    private boolean use_arena2019_log1 = true;
    private boolean use_arena2019_log5 = true;
    private boolean use_arena2019_log6 = true;

    /**
     * Tears down the current client and builds a new one, reusing the async slot so that a
     * reconnect cannot overlap an inventory query, purchase or consume run.
     */
    public void reconnect() {
        try {
            // If the slot is busy the attempt is dropped without raising anything and without
            // counting towards reconnectTry.
            flagStartAsync("reconnect()");
        } catch (Exception e) {
            logError("reconnect() : can't do, async in progress, exit...");
            return;
        }

        // Example: the eleventh call since the last good connection makes reconnectTry 11, which
        // exceeds reconnectTryMax of 10 and logs the limit error once.
        reconnectTry++;
        if (reconnectTry > reconnectTryMax) {
            if (use_arena2019_log5) {
                logError("reconnect() : reach max try = " + reconnectTryMax);
                use_arena2019_log5 = false;
            }
        }

        logDebug("reconnect() : try " + reconnectTry);
        // dispose clears mSetupDone and ends the old connection, so the helper reads as not
        // initialized until onBillingSetupFinished below succeeds.
        dispose();

        // Reinitialize and start connection
        mBillingClient = BillingClient.newBuilder(mContext)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Unlike initialize, there is no listener: success or failure shows up only in the
        // helper's flags and in isBillingClientConnected.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingServiceDisconnected() {
                MainActivity activity = MainActivity.getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        logDebug("reconnect() : Billing service disconnected.");
                        // A disconnect during reconnection releases the async slot so that a later
                        // reconnect is not refused.
                        flagEndAsync();
                    }
                });
            }

            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {
                MainActivity activity = MainActivity.getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        logDebug("reconnect() : Billing service connected.");
                        try {
                            int resp = billingResult.getResponseCode();
                            logDebug("reconnect() code = " + resp + ", msg = " + billingResult.getDebugMessage());

                            if (resp == BillingClient.BillingResponseCode.OK) {

                                // Keeps an earlier positive probe; the feature is asked for again
                                // only when it was not yet known to be supported.
                                if (!mSubscriptionsSupported) {
                                    // GET BILLING SUPPORTED SUBSCRIPTIONS
                                    BillingResult result = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
                                    int response = result.getResponseCode();
                                    logDebug("reconnect() subscr code = " + response + ", msg = " + result.getDebugMessage());

                                    if (response == BillingClient.BillingResponseCode.OK) {
                                        mSubscriptionsSupported = true;
                                    } else {
                                        logDebug("reconnect() subscriptions NOT AVAILABLE : " + getResponseDesc(response));
                                        mSubscriptionsSupported = false;
                                    }
                                }

                                // Same flags as a successful initialize, plus clearing the attempt
                                // counter so the limit counts from the last good connection.
                                mSetupDone = true;
                                mBillingClientConnected = true;
                                reconnectTry = 0;

                                if (use_arena2019_log6) {
                                    use_arena2019_log6 = false;
                                }

                            } else {
                                logDebug("reconnect() code not OK : " + getResponseDesc(resp));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        } finally {
                            // Runs on the OK, non-OK and exception paths alike, including after
                            // the return in the catch, so the slot taken at the start of reconnect
                            // is always released once setup finishes.
                            flagEndAsync();
                        }

                    }

                });
            }
        });

    }


    /**
     * Receives the outcome of every billing flow launched on this helper's client and forwards it
     * to mPurchaseListener, the listener stored by the latest launchPurchaseFlow call.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        IabResult result;

        try {
            // If the helper has been disposed or the client is not ready, the catch below reports
            // ERROR with a null list, and any purchases in this callback are not passed on.
            checkSetupDone("onPurchasesUpdated()");

            int resp = billingResult.getResponseCode();
            logDebug("onPurchasesUpdated() code = " + resp + ", msg = " + billingResult.getDebugMessage());

            if (resp == BillingClient.BillingResponseCode.OK) {
                logDebug("onPurchasesUpdated() : code OK");
                // OK with a non-null list is the only case in which the listener gets purchases;
                // the list is passed on as received, without signature checks.
                if (purchases!=null) {
                    result = new IabResult(resp, "Purchases Updated.");

                } else {
                    // OK with no list is reported as ERROR, so listeners never get OK together
                    // with null.
                    logError("onPurchasesUpdated() code OK , purchases == null");
                    purchases = null;
                    result = new IabResult(BillingClient.BillingResponseCode.ERROR, "Null purchases.");
                }
            } else {
                // Every non-OK code clears the list; USER_CANCELED gets its own message so callers
                // can tell a cancel from a failure by the result code.
                purchases = null;
                if (resp == BillingClient.BillingResponseCode.USER_CANCELED) {
                    logDebug("onPurchasesUpdated() : code USER_CANCELED");
                    result = new IabResult(resp, "User canceled.");
                } else {
                    logDebug("onPurchasesUpdated() code not OK : " + getResponseDesc(resp));
                    result = new IabResult(resp, "Result code error " + getResponseDesc(resp));
                }
            }

        } catch (Exception e) {
            // The exception path returns here, so the listener is called once, not twice.
            if (mPurchaseListener != null) {
                mPurchaseListener.onIabPurchaseFinished(new IabResult(BillingClient.BillingResponseCode.ERROR,
                        "Exception while IabHelper2 onPurchasesUpdated()"), null);
            }
            e.printStackTrace();
            return;
        }

        // No listener means the outcome is only logged. The async slot taken by launchPurchaseFlow
        // is not released here.
        if (mPurchaseListener != null) {
            mPurchaseListener.onIabPurchaseFinished(result, purchases);
        }
    }


    /**
     * Queries the inventory for purchases.
     *
     * @param inv  (in/out) Existing inventory to query (to add items purchased).
     * @param itemType (in) Item type to query for purchases ("inapp" or "subs" are the only possibilities).
     * @return (out) The BillingClient response code, or ERROR if the query or a signature check failed.
     */
    private int queryPurchasesAsync(Inventory inv, String itemType) {
        // Runs on a worker thread and blocks it until the client's listener has delivered, then
        // verifies each purchase and adds it to inv. Returns a response code: OK, the client's
        // code, or ERROR when no result arrived or any signature failed.
        logDebug("queryPurchasesAsync() start" + ", item type: " + itemType);
        List<Purchase> purchases = null;
        BillingResult billingResult = null;

        try {
            logDebug("queryPurchasesAsync() -> mBillingClient.queryPurchasesAsync() -> start (lock...)");
            // The lock is taken before the asynchronous call and released only inside await. The
            // listener has to acquire the same lock, so it cannot store its result and signal
            // before this thread is waiting.
            mutex_queryPurchases.lock();
            logDebug("queryPurchasesAsync() -> mBillingClient.queryPurchasesAsync() -> start (locked)");
            // Set under the lock before the call; the listener clears it in its finally, and the
            // wait loop below runs until that happens.
            b_queryPurchases = true;

            // Query for active purchases
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(itemType)
                    .build();

            // The client calls back on a thread of its own choosing. This method is reached only
            // from the thread started by queryInventoryAsync, so the block does not tie up the
            // thread that queryInventoryAsync was called on.
            mBillingClient.queryPurchasesAsync(
                    params,
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult res_queryPurchases, List<Purchase> prc_queryPurchases) {
                            try {
                                logDebug("@@@ -> onQueryPurchasesResponse() -> start (lock...)");
                                // Passing the values through fields is needed because an anonymous
                                // listener cannot assign this method's locals; the fields are read
                                // only while this lock is held.
                                mutex_queryPurchases.lock();
                                logDebug("@@@ -> onQueryPurchasesResponse() -> start (locked)");
                                IabHelper2.this.res_queryPurchases = res_queryPurchases;
                                IabHelper2.this.prc_queryPurchases = prc_queryPurchases;
                            } catch (Exception e) {
                                logError("Exception while IabHelper2 queryPurchasesAsync() @@@ -> onQueryPurchasesResponse()");
                                e.printStackTrace();
                            } finally {
                                // The flag is cleared and the condition signalled even if storing
                                // failed, so the waiting thread always wakes; it then finds null
                                // results and returns ERROR.
                                b_queryPurchases = false;
                                logDebug("@@@ -> onQueryPurchasesResponse() -> finish (signal)");
                                cv_queryPurchases.signal();
                                logDebug("@@@ -> onQueryPurchasesResponse() -> finish (unlock)");
                                mutex_queryPurchases.unlock();
                            }
                        }
                    });

            long s = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            // A loop rather than a single await, so a spurious wakeup just waits again and a flag
            // that is already clear skips the wait.
            while (b_queryPurchases) {
                logDebug("queryPurchasesAsync() -> mBillingClient.queryPurchasesAsync() -> wait in (unlock)");
                cv_queryPurchases.await();
                long f = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
                logDebug("queryPurchasesAsync() -> mBillingClient.queryPurchasesAsync() -> wait out (lock) duration ms = " + (f - s));
            }

            // Copied out while the lock is still held; the finally below clears the shared fields
            // so the next query cannot see this call's result.
            billingResult = res_queryPurchases;
            purchases = prc_queryPurchases;

        } catch (Exception e) {
            logError("Exception while IabHelper2 queryPurchasesAsync()");
            e.printStackTrace();
        } finally {
            logDebug("queryPurchasesAsync() -> mBillingClient.queryPurchasesAsync() -> finish (unlock)");
            res_queryPurchases = null;
            prc_queryPurchases = null;
            mutex_queryPurchases.unlock();
        }


        // A null result means the wait failed, for example an InterruptedException from await, or
        // the listener never stored a value; both give ERROR.
        if (billingResult == null) {
            logError("queryPurchasesAsync() : @NonNull billingResult empty, exit...");
            return BillingClient.BillingResponseCode.ERROR;
        } else if (purchases==null) {
            logDebug("queryPurchasesAsync() : @Nullable purchaseHistory empty, exit...");
            return BillingClient.BillingResponseCode.OK;
        }

        int resp = billingResult.getResponseCode();
        logDebug("queryPurchasesAsync() code = " + resp + ", msg = " + billingResult.getDebugMessage());

        // Every purchase is still checked after a failure. For example, with three purchases of
        // which one fails verification, two are added to inv and the method returns ERROR.
        if (resp == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                // Add purchase to Inventory
                for (Purchase purchase : purchases) {
                    if (purchase == null) continue;

                    String signature = purchase.getSignature();
                    String orderId = purchase.getOriginalJson();
                    // The signed JSON, held in the variable orderId, is verified against the key
                    // from the constructor; a purchase that fails is logged and skipped, and the
                    // overall code becomes ERROR.
                    if (Security.verifyPurchase(mSignatureBase64, orderId, signature)) {
                        // Add purchase to inventory
                        inv.addPurchaseProduct(purchase);
                    } else {
                        logWarn("Purchase signature verification **FAILED**. Not adding item.");
                        logDebug("   Purchase data: " + orderId);
                        logDebug("   Signature: " + signature);
                        // billing error
                        resp = BillingClient.BillingResponseCode.ERROR;
                    }
                }
            }
        } else {
            logDebug("queryPurchasesAsync() code not OK : " + getResponseDesc(resp));
        }

        logDebug("queryPurchasesAsync() end");
        return resp;
    }

    /**
     * Fetches details for products of one type, namely those already owned in inv plus the extra
     * SKUs, using the same blocking pattern as queryPurchasesAsync, and stores each result in inv.
     */
    private int queryProductDetails(String itemType, Inventory inv, List<String> moreSkus) {
        logDebug("queryProductDetails() start" + ", item type: " + itemType);

        // Query details for owned products and any additional SKUs
        ArrayList<String> productList = new ArrayList<String>();
        // Owned products come from inv, so purchases of the type must be queried into inv before
        // this runs; queryInventory keeps that order.
        productList.addAll(inv.getAllOwnedProducts(itemType));
        if (moreSkus != null) {
            // The lists are joined without removing duplicates, so a SKU that is owned and also
            // listed in moreSkus is requested twice.
            productList.addAll(moreSkus);
        }

        // No product IDs means no request is made, and the answer counts as success. Example: no
        // owned INAPP items and moreSkus null give OK at once.
        if (productList.size() == 0) {
            logDebug("queryProductDetails() : productList empty, exit...");
            return BillingClient.BillingResponseCode.OK;
        }

        // Create a list of products
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Every ID is tagged with the same product type, so a SUBS call sends the extra SKUs as
        // subscriptions too.
        for (String productId : productList) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(itemType) // BillingClient.ProductType.INAPP or BillingClient.ProductType.SUBS
                    .build();
            products.add(product);
        }

        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        builder.setProductList(products);

        List<ProductDetails> details = null;
        BillingResult billingResult = null;

        try {
            logDebug("queryProductDetails() -> mBillingClient.queryProductDetailsAsync() -> start (lock...)");
            mutex_queryProductDetails.lock();
            logDebug("queryProductDetails() -> mBillingClient.queryProductDetailsAsync() -> start (locked)");
            b_queryProductDetails = true;

            // Same lock, condition and pending-flag handshake as the purchases query, using its
            // own lock, so a purchases query and a details query do not block each other's
            // handshake.
            mBillingClient.queryProductDetailsAsync(
                    builder.build(),
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult res_queryProductDetails, List<ProductDetails> sku_queryProductDetails) {
                            try {
                                logDebug("@@@ -> onProductDetailsResponse() -> start (lock...)");
                                mutex_queryProductDetails.lock();
                                logDebug("@@@ -> onProductDetailsResponse() -> start (locked)");
                                IabHelper2.this.res_queryProductDetails = res_queryProductDetails;
                                IabHelper2.this.sku_queryProductDetails = sku_queryProductDetails;
                            } catch (Exception e) {
                                logError("Exception while IabHelper2 queryProductDetails() @@@ -> onProductDetailsResponse()");
                                e.printStackTrace();
                            } finally {
                                b_queryProductDetails = false;
                                logDebug("@@@ -> onProductDetailsResponse() -> finish (signal)");
                                cv_queryProductDetails.signal();
                                logDebug("@@@ -> onProductDetailsResponse() -> finish (unlock)");
                                mutex_queryProductDetails.unlock();
                            }
                        }
                    });

            long s = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            // Guards against spurious wakeups in the same way as the purchases wait; the elapsed
            // time is only logged.
            while (b_queryProductDetails) {
                logDebug("queryProductDetails() -> mBillingClient.queryProductDetailsAsync() -> wait in (unlock)");
                cv_queryProductDetails.await();
                long f = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
                logDebug("queryProductDetails() -> mBillingClient.queryProductDetailsAsync() -> wait out (lock) duration ms = " + (f - s));
            }

            billingResult = res_queryProductDetails;
            details = sku_queryProductDetails;

        } catch (Exception e) {
            logError("Exception while IabHelper2 queryProductDetails()");
            e.printStackTrace();
        } finally {
            logDebug("queryProductDetails() -> mBillingClient.queryProductDetailsAsync() -> finish (unlock)");
            res_queryProductDetails = null;
            sku_queryProductDetails = null;
            mutex_queryProductDetails.unlock();
        }

        // A missing result becomes ERROR; a missing details list with a result present becomes OK
        // with nothing added.
        if (billingResult == null) {
            logError("queryProductDetails() : @NonNull billingResult empty, exit...");
            return BillingClient.BillingResponseCode.ERROR;
        } else if (details == null) {
            logDebug("queryProductDetails() : @NonNull skuDetails empty, exit...");
            return BillingClient.BillingResponseCode.OK;
        }

        int resp = billingResult.getResponseCode();
        logDebug("queryProductDetails() code = " + resp + ", msg = " + billingResult.getDebugMessage());

        // Details are added only on OK; any other code is returned unchanged, and queryInventory
        // turns it into an IabException.
        if (resp == BillingClient.BillingResponseCode.OK) {
            // Add product details to Inventory
            for (ProductDetails skuDetails : details) {
                inv.addProductDetails(skuDetails);
            }
        } else {
            logDebug("queryProductDetails() code not OK : " + getResponseDesc(resp));
        }

        logDebug("queryProductDetails() end");
        return resp;
    }

    /**
     * Queries the inventory. This will query all owned items.
     * If you specify *querySkuDetails* as true, will also query the details of the owned items
     * and of *moreSkus*, such as their price.
     *
     * @param querySkuDetails as true, querySkuDetails details for all known SKUs
     * @param moreSkus A list of additional SKUs to get details for, or null.
     * @return The inventory containing the owned items and the queried details.
     * @throws IabException if a problem occurs while refreshing the inventory.
     */
    private Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        return queryInventory(querySkuDetails, moreSkus, null);
    }

    /**
     * Queries the inventory. This will query all owned items.
     * If you specify *querySkuDetails* as true, will also query the details of the owned items
     * and of *moreInappSkus*, such as their price. Subscriptions are queried only if they are supported.
     *
     * @param querySkuDetails as true, querySkuDetails details for all known SKUs
     * @param moreInappSkus A list of additional SKUs to get details for (used for both INAPP and SUBS), or null.
     * @param moreSubsSkus Not used.
     * @return The inventory containing the owned items and the queried details.
     * @throws IabException if a problem occurs while refreshing the inventory.
     */
    private Inventory queryInventory(boolean querySkuDetails, List<String> moreInappSkus, List<String> moreSubsSkus) throws IabException {
        // Starts as ERROR so that an IabException thrown from a later step carries a meaningful
        // code if the step fails before assigning it.
        int response = BillingClient.BillingResponseCode.ERROR;

        try {
            // Runs on the worker thread, so a connection lost after queryInventoryAsync's own
            // check is still caught before the first query.
            checkSetupDone("queryInventory()");

            logDebug("queryInventory() : queryPurchases() [ProductType.INAPP]");
            Inventory inv = new Inventory();

            // The order matters: owned INAPP purchases first, then their details, then the same
            // for SUBS; each details step reads the owned items gathered just before it.
            response = queryPurchasesAsync(inv, BillingClient.ProductType.INAPP);
            if (response != BillingClient.BillingResponseCode.OK) {
                throw new IabException(response, "Error refreshing inventory [ProductType.INAPP] (querying owned items).");
            }

            // Any step that returns a non-OK code stops the query, so a partly filled inventory is
            // never returned.
            if (querySkuDetails) {
                logDebug("queryInventory() : queryProductDetails() [ProductType.INAPP]");
                response = queryProductDetails(BillingClient.ProductType.INAPP, inv, moreInappSkus);
                if (response != BillingClient.BillingResponseCode.OK) {
                    throw new IabException(response, "Error refreshing inventory [ProductType.INAPP] (querying prices of items).");
                }
            }

            // if subscriptions are supported, then also query for subscriptions
            if (mSubscriptionsSupported) {
                // Skipped entirely when setup found no subscription support, leaving the inventory
                // with INAPP data only.
                logDebug("queryInventory() : queryPurchases() [ProductType.SUBS]");

                response = queryPurchasesAsync(inv, BillingClient.ProductType.SUBS);
                if (response != BillingClient.BillingResponseCode.OK) {
                    throw new IabException(response, "Error refreshing inventory [ProductType.SUBS] (querying owned subscriptions).");
                }

                if (querySkuDetails) {
                    logDebug("queryInventory() : queryProductDetails() [ProductType.SUBS]");
                    response = queryProductDetails(BillingClient.ProductType.SUBS, inv, moreInappSkus);
                    if (response != BillingClient.BillingResponseCode.OK) {
                        throw new IabException(response, "Error refreshing inventory [ProductType.SUBS] (querying prices of subscriptions).");
                    }
                }
            }
            // Reached only when every step that ran returned OK.
            return inv;
        } catch (Exception e) {
            // Every failure in the try, whether thrown by a step or by checkSetupDone, leaves as
            // an IabException with ERROR and the cause attached.
            throw new IabException(BillingClient.BillingResponseCode.ERROR,
                    "Exception while IabHelper2 queryInventory()", e);
        }
    }


    /**
     * Queries the inventory on a background thread. This will query all owned items, as well as
     * information on additional products, if specified.
     *
     * @param querySkuDetails Whether to also query product details.
     * @param moreSkus Additional SKUs to get details for, or null.
     * @param listener The listener to notify when the refresh operation completes.
     */
    public void queryInventoryAsync(boolean querySkuDetails, final List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {

        // Setup and the slot are checked on the calling thread. On either failure the method logs
        // and returns, and the listener is never called.
        try {
            checkSetupDone("queryInventoryAsync()");
            flagStartAsync("queryInventoryAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 queryInventoryAsync() -> checkSetupDone()");
            return;
        }

        // The no-argument Handler binds to the calling thread's Looper, so the listener runs on
        // that thread; calling from a thread without a Looper throws before the worker starts.
        final Handler handler = new Handler();

        // The worker thread does the blocking queries, leaving the caller's thread free to run the
        // client's callbacks and the Handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Defaults to OK; only an IabException replaces it, and then inv stays null, so
                // the listener gets either a full inventory with OK or null with the failure
                // result.
                IabResult result = new IabResult(BillingClient.BillingResponseCode.OK, "Inventory refresh successful.");
                Inventory inv = null;
                try {
                    inv = queryInventory(querySkuDetails, moreSkus);
                } catch (IabException ex) {
                    result = ex.getResult();
                } catch (Exception e) {
                    // An unexpected exception releases the slot and returns without calling the
                    // listener. On the normal and IabException paths the slot stays taken when the
                    // listener runs.
                    flagEndAsync();
                    return;
                }

                logDebug("queryInventoryAsync() " + getResponseDesc(result.getResponse()) + ", inv = " + inv);

                final IabResult result_f = result;
                final Inventory inv_f = inv;
                // Posted rather than called directly, so the listener runs on the caller's thread;
                // a null listener fails only there, when the posted Runnable runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryInventoryFinished(result_f, inv_f);
                    }
                });
            }
        }).start();
    }


    /** Starts the purchase flow for an in-app product. */
    public void launchPurchaseFlow(Activity act, final ProductDetails sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // Public overloads supply an empty extraData, and INAPP or SUBS as the product type, then
        // all end in the private launchPurchaseFlow.
        launchPurchaseFlow(act, sku, requestCode, listener, "");
    }

    public void launchPurchaseFlow(Activity act, final ProductDetails sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, BillingClient.ProductType.INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, final ProductDetails sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener) {
        launchSubscriptionPurchaseFlow(act, sku, requestCode, listener, "");
    }

    public void launchSubscriptionPurchaseFlow(Activity act, final ProductDetails sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, BillingClient.ProductType.SUBS, requestCode, listener, extraData);
    }

    /**
     * Initiate the UI flow for an in-app purchase, which will bring up the Google Play screen.
     * The result is delivered through {@link #onPurchasesUpdated} to the given listener.
     *
     * @param act The calling activity.
     * @param sku The sku to purchase.
     * @param itemType The type of the purchase, [BillingClient.ProductType.INAPP] or [BillingClient.ProductType.SUBS].
     * @param requestCode A request code (stored, not used by the billing flow).
     * @param listener The listener to notify when the purchase process finishes
     * @param extraData Not used.
     */
    private void launchPurchaseFlow(Activity act, final ProductDetails sku, String itemType, int requestCode,
                                    OnIabPurchaseFinishedListener listener, String extraData) {
        // Any failure from here on, including an unready client, a busy slot or a null sku, is
        // reported to the listener as ERROR and not thrown to the caller.
        try {
            checkSetupDone("launchPurchaseFlow()");

            // Claims the slot for the purchase; the slot is not released anywhere on this path,
            // including the unsupported-subscription return just below and the catch.
            flagStartAsync("launchPurchaseFlow()");

            final boolean subscr = itemType.equals(BillingClient.ProductType.SUBS);
            // Refuses a subscription purchase when setup found no subscription support, reporting
            // ITEM_UNAVAILABLE with no purchases.
            if (subscr && !mSubscriptionsSupported) {
                IabResult r = new IabResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Subscriptions are not available.");
                if (listener != null) listener.onIabPurchaseFinished(r, null);
                return;
            }

            // Stored before the flow launches, because the result arrives later in
            // onPurchasesUpdated, which reads mPurchaseListener; a later launch replaces it.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = itemType;

            // Stays empty for INAPP, which makes the builder below skip setOfferToken.
            String token = "";
            if (subscr) {
                // Prefer an offer that differs from the base plan
                List<ProductDetails.SubscriptionOfferDetails> subOffers = sku.getSubscriptionOfferDetails();
                if (subOffers != null && !subOffers.isEmpty()) {
                    // Picks the first offer whose offerId is set and differs from its base plan
                    // ID. Example: [base plan "monthly" with no offerId, offer "intro" on
                    // "monthly"] first takes the base plan's token, then replaces it with intro's
                    // token and stops. If no offer qualifies, the token of the last offer looked
                    // at is kept.
                    for (int i=0; i < subOffers.size(); i++) {
                        ProductDetails.SubscriptionOfferDetails prod = subOffers.get(i);
                        if (prod == null) continue;
                        String basePlanId = prod.getBasePlanId();
                        String offerId = prod.getOfferId();
                        token = prod.getOfferToken();
                        if (offerId != null && (basePlanId == null || !offerId.equals(basePlanId))) {
                            token = prod.getOfferToken();
                            if (token != null) break;
                            else token="";
                        }
                    }
                }
            }

            BillingFlowParams.ProductDetailsParams.Builder paramsProd = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsProd.setProductDetails(sku);
            // Subscriptions are launched with the chosen offer token; one-time products get none.
            if (!token.isEmpty()) paramsProd.setOfferToken(token);

            List<BillingFlowParams.ProductDetailsParams> prods = new ArrayList<>();
            prods.add(paramsProd.build());

            // Exactly one product is purchased per launch; extraData and mRequestCode are not part
            // of the request.
            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(prods)
                    .build();

            // Launch the billing flow
            mBillingClient.launchBillingFlow(act, purchaseParams);

        } catch (Exception e) {
            // The listener gets a null purchase list together with ERROR, matching
            // onPurchasesUpdated's failure results.
            logError("Exception while launchPurchaseFlow() for sku = " + sku);
            e.printStackTrace();
            IabResult res = new IabResult(BillingClient.BillingResponseCode.ERROR, "Failed to launchPurchaseFlow() -> mBillingClient.launchBillingFlow()");
            if (listener != null) {
                listener.onIabPurchaseFinished(res, null);
            }
        }
    }


    // ----- CONSUME , ACKNOWLEDGE , AUTO RENEWING -----

    private ReentrantLock mutex_queryProductDetails = new ReentrantLock();
    /**
     * Blocking state for product detail queries: a lock, its condition, the result slots the
     * client's listener fills, and the flag that is true while the call is pending. The three
     * groups below follow the same layout.
     */
    private Condition cv_queryProductDetails = mutex_queryProductDetails.newCondition();
    private BillingResult res_queryProductDetails = null;
    private List<ProductDetails> sku_queryProductDetails = null;
    private boolean b_queryProductDetails = false;

    /**
     * Used only by queryPurchasesAsync; the slots are cleared to null after every call.
     */
    private ReentrantLock mutex_queryPurchases = new ReentrantLock();
    private Condition cv_queryPurchases = mutex_queryPurchases.newCondition();
    private BillingResult res_queryPurchases = null;
    private List<Purchase> prc_queryPurchases = null;
    private boolean b_queryPurchases = false;

    /**
     * Used only by consume. The returned token is kept so consume can compare it with the token it
     * sent.
     */
    private ReentrantLock mutex_consumePurchase = new ReentrantLock();
    private Condition cv_consumePurchase = mutex_consumePurchase.newCondition();
    private BillingResult res_consumePurchase = null;
    private String tkn_consumePurchase = null;
    private boolean b_consumePurchase = false;

    /**
     * Used only by acknowledge; the acknowledge callback carries no token, so there is only a
     * result slot.
     */
    private ReentrantLock mutex_acknowledgeSub = new ReentrantLock();
    private Condition cv_acknowledgeSub = mutex_acknowledgeSub.newCondition();
    private BillingResult res_acknowledgeSub = null;
    private boolean b_acknowledgeSub = false;


    /**
     * Calls {@link BillingClient#consumeAsync(ConsumeParams, ConsumeResponseListener)} on a background thread.
     * The result is delivered via the *listener* through a Handler of the calling thread.
     *
     * @param itemInfo The purchase information of the item to consume.
     * @param listener The listener to notify when the consumption operation finishes
     */
    public void consumeAsync(Purchase itemInfo, OnConsumeFinishedListener listener) {
        // A failed check returns early without calling the listener, so the caller gets no
        // callback at all in that case.
        try {
            checkSetupDone("consumeAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 consumeAsync()");
            return;
        }
        // Wraps the item so the single and multi paths share one worker; the empty acknowledge
        // list means no acknowledge is tried.
        List<Purchase> itemInfo_ = new ArrayList<>();
        itemInfo_.add(itemInfo);
        consumeAsyncInternal(itemInfo_, new ArrayList<Purchase>(), listener, null);
    }

    /**
     * Same as {@link BillingClient#consumeAsync(ConsumeParams, ConsumeResponseListener)}, but for multiple items at once.
     * @param purchases The list of PurchaseInfo objects representing the purchases to consume.
     * @param listener The listener to notify when the consumption operation finishes.
     */
    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        try {
            checkSetupDone("consumeAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 consumeAsync()");
            return;
        }
        consumeAsyncInternal(purchases, new ArrayList<Purchase>(), null, listener);
    }

    /**
     * Calls {@link BillingClient#consumeAsync(ConsumeParams, ConsumeResponseListener)} and {@link BillingClient#acknowledgePurchase(AcknowledgePurchaseParams, AcknowledgePurchaseResponseListener)} for 2 sets of items at once.
     * @param itemInfo The list of PurchaseInfo objects representing the 1st set
     *    of purchases to consume.
     * @param itemInfoSub The list of PurchaseInfo objects representing the 2nd set
     *    of purchases to acknowledge.
     * @param listener The listener to sub notify when the consumeAsync+acknowledgePurchase operations finish.
     */
    public void consumeAsync(List<Purchase> itemInfo, List<Purchase> itemInfoSub, OnConsumeMultiFinishedListener listener) {
        try {
            checkSetupDone("consumeAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 consumeAsync()");
            return;
        }
        consumeAsyncInternal(itemInfo, itemInfoSub, null, listener);
    }

    // Consumes and acknowledges the purchases on a background thread and reports the results to the listeners.
    private void consumeAsyncInternal(final List<Purchase> purchases,
                                      final List<Purchase> purchasesSub,
                                      final OnConsumeFinishedListener singleListener,
                                      final OnConsumeMultiFinishedListener multiListener) {
        // Not caught here: if another operation holds the slot, the IllegalStateException goes
        // back to the public consumeAsync caller, and no listener is called.
        flagStartAsync("consumeAsyncInternal()");


        // Created on the calling thread before the worker starts, so both listeners are posted
        // back to that thread; the caller needs a Looper.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {

                // Filled in input order, so results.get(i) is the outcome for purchases.get(i) and
                // resultsSub.get(i) for purchasesSub.get(i).
                final List<IabResult> results = new ArrayList<IabResult>();
                final List<IabResult> resultsSub = new ArrayList<IabResult>();

                // One item's failure is recorded and the loop moves on. Example: three purchases
                // where the second fails yield [OK, failure, OK].
                for (Purchase purchase : purchases) {
                    try {
                        consume(purchase);
                        results.add(new IabResult(BillingClient.BillingResponseCode.OK, "Successful consume of sku: " + purchase.getSkus().get(0)));
                        logDebug("consumeAsyncInternal() consumed sku: " + purchase.getSkus().get(0));
                    } catch (IabException ex) {
                        logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSkus().get(0));
                        ex.printStackTrace();
                        results.add(ex.getResult());
                    } catch (Exception ex) {
                        logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSkus().get(0));
                        ex.printStackTrace();
                        results.add(new IabResult(BillingClient.BillingResponseCode.ERROR, "Exception error: " + ex.getMessage()));
                    }
                }

                // Acknowledgements run only after all consumes have finished, one at a time, each
                // blocking on its own handshake.
                for (Purchase purchase : purchasesSub) {
                    try {
                        acknowledge(purchase);
                        resultsSub.add(new IabResult(BillingClient.BillingResponseCode.OK, "Successful acknowledge of sku: " + purchase.getSkus().get(0)));
                        logDebug("consumeAsyncInternal() acknowledge sku: " + purchase.getSkus().get(0));
                    } catch (IabException ex) {
                        logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSkus().get(0));
                        ex.printStackTrace();
                        resultsSub.add(ex.getResult());
                    } catch (Exception ex) {
                        logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSkus().get(0));
                        ex.printStackTrace();
                        resultsSub.add(new IabResult(BillingClient.BillingResponseCode.ERROR, "Exception error: " + ex.getMessage()));
                    }
                }

                // The slot is released before the listeners are posted, so a listener may start a
                // new operation straight away.
                flagEndAsync();
                if (singleListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The single-item form always has exactly one purchase and one result,
                            // so index 0 is that item.
                            singleListener.onConsumeFinished(purchases.get(0), results.get(0));
                        }
                    });
                }
                // For the single-item entry point multiListener is null, so only one listener is
                // ever posted.
                if (multiListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            multiListener.onConsumeMultiFinished(purchases, results, purchasesSub, resultsSub);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Consumes one purchase synchronously on the calling worker thread and throws IabException on
     * any failure. Returning normally is treated as success by consumeAsyncInternal.
     */
    private void consume(Purchase itemInfo) throws IabException {
        String sku_ = itemInfo.getProducts().get(0);
        logDebug("consume() sku = " + sku_);

        // We must have a valid setup prior to calling us.
        checkSetupDone("consume()");

        // Only one-time products can be consumed; a subscription purchase fails here before any
        // client call.
        String itemType = Inventory.getPurchaseTypeProduct(itemInfo);
        if (!itemType.equals(BillingClient.ProductType.INAPP)) {
            logError("consume() : Items of type '" + itemType + "' can't be consumed.");
            throw new IabException(BillingClient.BillingResponseCode.ERROR,
                    "Items of type '" + itemType + "' can't be consumed.");
        }

        String token = itemInfo.getPurchaseToken();

        // A null or empty token is rejected before the client is called.
        if (token == null || token.equals("")) {
            logError("consume() : can't consume " + sku_ + ". No token.");
            throw new IabException(BillingClient.BillingResponseCode.ERROR,
                    "PurchaseInfo is missing token for sku: " + sku_ + " " + itemInfo);
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();

        BillingResult billingResult = null;
        String tokenResult = null;
        int waitingTime = 0;

        try {
            logDebug("consume() -> mBillingClient.consumeAsync() -> start (lock...)");
            // Same handshake as the queries: the lock is held across consumeAsync so the listener
            // cannot store and signal before this thread waits.
            mutex_consumePurchase.lock();
            logDebug("consume() -> mBillingClient.consumeAsync() -> start (locked)");
            b_consumePurchase = true;

            mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult res_consumePurchase, String tkn_consumePurchase) {
                    try {
                        logDebug("@@@ -> onConsumeResponse() -> start (lock...)");
                        mutex_consumePurchase.lock();
                        logDebug("@@@ -> onConsumeResponse() -> start (locked)");
                        IabHelper2.this.res_consumePurchase = res_consumePurchase;
                        IabHelper2.this.tkn_consumePurchase = tkn_consumePurchase;
                    } catch (Exception e) {
                        logError("Exception while IabHelper2 consume() @@@ -> onConsumeResponse()");
                        e.printStackTrace();
                        use_arena2019_log2_msg = e.getMessage();
                    } finally {
                        b_consumePurchase = false;
                        logDebug("@@@ -> onConsumeResponse() -> finish (signal)");
                        cv_consumePurchase.signal();
                        logDebug("@@@ -> onConsumeResponse() -> finish (unlock)");
                        mutex_consumePurchase.unlock();
                    }
                }
            });

            long s = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            while (b_consumePurchase) {
                logDebug("consume() -> mBillingClient.consumeAsync() -> wait in (unlock)");
                cv_consumePurchase.await();
                long f = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
                // s is fixed before the loop, so each pass adds the full time since the call, not
                // the time since the previous pass. Example: wakeups at 4000 ms and 7000 ms give a
                // waitingTime of 11000.
                long l = f - s;
                waitingTime += l;
                logDebug("consume() -> mBillingClient.consumeAsync() -> wait out (lock) duration ms = " + l + " / " + waitingTime);
            }

            billingResult = res_consumePurchase;
            tokenResult = tkn_consumePurchase;

        } catch (Exception e) {
            logError("Exception while IabHelper2 consume()");
            e.printStackTrace();
            use_arena2019_log2_msg = e.getMessage();
        } finally {
            logDebug("consume() -> mBillingClient.consumeAsync() -> finish (unlock)");
            // The shared slots are reset while the lock is still held, so a later consume never
            // reads this call's values.
            res_consumePurchase = null;
            tkn_consumePurchase = null;
            mutex_consumePurchase.unlock();
        }


        // A missing result or token means the listener never delivered; both are thrown as ERROR,
        // with the result checked first.
        if (billingResult==null || tokenResult==null) {
            if (billingResult==null) {
                logError("consume() : @NonNull billingResult empty, exit...");
                throw new IabException(BillingClient.BillingResponseCode.ERROR, "consume @NonNull billingResult empty.");
            } else if (tokenResult==null) {
                logError("consume() : @NonNull tokenResult empty, exit...");
                throw new IabException(BillingClient.BillingResponseCode.ERROR, "consume @NonNull tokenResult empty.");
            }
        }

        int resp = billingResult.getResponseCode();
        logDebug("consume() code = " + resp + ", msg = " + billingResult.getDebugMessage());

        if (resp == BillingClient.BillingResponseCode.OK) {

            // A mismatched token on OK is only logged; the consume still counts as successful.
            if (!tokenResult.equals(token)) {
                logError("consume() tokenResult (1) != (2) purchaseToken  : (1)="+tokenResult+", (2)="+token);
            } else {
                logDebug("consume() successfully consumed sku: " + sku_);
            }

        } else {
            logDebug("consume() Error consuming consuming sku " + sku_ + ". " + getResponseDesc(resp));

            // A non-OK code is not thrown when the accumulated wait is over 10000 ms and the
            // returned token matches the one sent; the caller then records the item as consumed.
            // Every other non-OK case throws with the client's code.
            if (waitingTime > 1000*10 && tokenResult.equals(token)) { // 10 sec.
                logError("consume() troubleshooting sku: " + sku_);

                if (use_arena2019_log4) {
                    use_arena2019_log4 = false;
                }
            } else {
                if (use_arena2019_log3) {
                    use_arena2019_log3 = false;
                }
                throw new IabException(resp, "consume() Error consuming sku " + sku_);
            }
        }

        logDebug("consume() end");
    }

    /**
     * Acknowledges one purchase synchronously with the same lock, condition and flag handshake as
     * consume, and throws IabException on failure.
     */
    private void acknowledge(Purchase itemInfo) throws IabException {
        String sku_ = itemInfo.getProducts().get(0);
        logDebug("acknowledge() sku = " + sku_);

        // We must have a valid setup prior to calling us.
        checkSetupDone("acknowledge()");

        // There is no product-type check, unlike consume; any purchase that carries a token can be
        // sent.
        String token = itemInfo.getPurchaseToken();

        if (token == null || token.equals("")) {
            logError("acknowledge() : can't acknowledge " + sku_ + ". No token.");
            throw new IabException(BillingClient.BillingResponseCode.ERROR,
                    "PurchaseInfo is missing token for sku: " + sku_ + " " + itemInfo);
        }

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();

        BillingResult billingResult = null;
        int waitingTime = 0;

        try {
            logDebug("acknowledge() -> mBillingClient.consumeAsync() -> start (lock...)");
            // Holding the lock across acknowledgePurchase keeps its listener from storing and
            // signalling before this thread waits.
            mutex_acknowledgeSub.lock();
            logDebug("acknowledge() -> mBillingClient.consumeAsync() -> start (locked)");
            b_acknowledgeSub = true;

            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult res_acknowledgeSub) {
                    try {
                        logDebug("@@@ -> onAcknowledgePurchaseResponse() -> start (lock...)");
                        mutex_acknowledgeSub.lock();
                        logDebug("@@@ -> onAcknowledgePurchaseResponse() -> start (locked)");
                        IabHelper2.this.res_acknowledgeSub = res_acknowledgeSub;
                    } catch (Exception e) {
                        logError("Exception while IabHelper2 consume() @@@ -> onAcknowledgePurchaseResponse()");
                        e.printStackTrace();
                        use_arena2019_log7_msg = e.getMessage();
                    } finally {
                        b_acknowledgeSub = false;
                        logDebug("@@@ -> onAcknowledgePurchaseResponse() -> finish (signal)");
                        cv_acknowledgeSub.signal();
                        logDebug("@@@ -> onAcknowledgePurchaseResponse() -> finish (unlock)");
                        mutex_acknowledgeSub.unlock();
                    }
                }
            });

            // waitingTime is built the same way as in consume: each wakeup adds the full time
            // since s.
            long s = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            while (b_acknowledgeSub) {
                logDebug("acknowledge() -> mBillingClient.consumeAsync() -> wait in (unlock)");
                cv_acknowledgeSub.await();
                long f = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
                long l = f - s;
                waitingTime += l;
                logDebug("acknowledge() -> mBillingClient.consumeAsync() -> wait out (lock) duration ms = " + l + " / " + waitingTime);
            }

            billingResult = res_acknowledgeSub;

        } catch (Exception e) {
            logError("Exception while IabHelper2 consume()");
            e.printStackTrace();
            use_arena2019_log7_msg = e.getMessage();
        } finally {
            logDebug("acknowledge() -> mBillingClient.consumeAsync() -> finish (unlock)");
            res_acknowledgeSub = null;
            mutex_acknowledgeSub.unlock();
        }

        // No result means the wait failed or the listener never stored one, which is reported as
        // ERROR.
        if (billingResult==null) {
            logError("acknowledge() : @NonNull billingResult empty, exit...");
            throw new IabException(BillingClient.BillingResponseCode.ERROR, "acknowledge @NonNull billingResult empty.");
        }

        int resp = billingResult.getResponseCode();
        logDebug("acknowledge() code = " + resp + ", msg = " + billingResult.getDebugMessage());

        if (resp == BillingClient.BillingResponseCode.OK) {

            logDebug("acknowledge() successfully acknowledged sku: " + sku_);

        } else {
            logDebug("acknowledge() Error acknowledge sku " + sku_ + ". " + getResponseDesc(resp));

            // A non-OK code after more than 10000 ms of accumulated wait is only logged, and the
            // acknowledge counts as successful; any other non-OK code is thrown with the client's
            // code.
            if (waitingTime > 1000*10) { // 10 sec.
                logError("acknowledge() troubleshooting sku: " + sku_);

                if (use_arena2019_log8) {
                    use_arena2019_log8 = false;
                }
            } else {
                if (use_arena2019_log9) {
                    use_arena2019_log9 = false;
                }
                throw new IabException(resp, "acknowledge() Error acknowledge sku " + sku_);
            }
        }

        logDebug("acknowledge() end");
    }

    private boolean use_arena2019_log2 = true;
    private String use_arena2019_log2_msg = "";
    private boolean use_arena2019_log3 = true;
    private boolean use_arena2019_log4 = true;

    private boolean use_arena2019_log7 = true;
    private String use_arena2019_log7_msg = "";
    private boolean use_arena2019_log8 = true;
    private boolean use_arena2019_log9 = true;


    private int test_int = 0;
    /**
     * Static text used in log lines and in onPurchasesUpdated's failure message; each known code
     * maps to a fixed label and anything else to a generic one, e.g. 99 gives "Code 99 : unknown".
     */
    public static String getResponseDesc(int code) {
        return switch (code) {
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "Code -3 : SERVICE_TIMEOUT";
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Code -2 : FEATURE_NOT_SUPPORTED";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Code -1 : SERVICE_DISCONNECTED";
            case BillingClient.BillingResponseCode.OK -> "Code 0 : OK";
            case BillingClient.BillingResponseCode.USER_CANCELED -> "Code 1 : USER_CANCELED";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Code 2 : SERVICE_UNAVAILABLE";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Code 3 : BILLING_UNAVAILABLE";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "Code 4 : ITEM_UNAVAILABLE";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "Code 5 : DEVELOPER_ERROR";
            case BillingClient.BillingResponseCode.ERROR -> "Code 6 : ERROR (undefined)";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "Code 7 : ITEM_ALREADY_OWNED";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "Code 8 : ITEM_NOT_OWNED";
            default -> "Code " + code + " : unknown";
        };
    }

    /**
     * Returns the current asynchronous operation in progress, or an empty string if no operation is in progress.
     */
    public String getAsyncOperation() {
        // Read without lockObject, so the value may lag behind a concurrent flagStartAsync or
        // flagEndAsync.
        return mAsyncOperation;
    }

    /**
     * Returns true if an asynchronous operation is in progress,
     * or false if no asynchronous operation is in progress.
     */
    public boolean isAsyncInProgress() {
        // Also read without the monitor; callers can use it to avoid the IllegalStateException
        // from a rejected start, but the slot can change between this check and the next call.
        return mAsyncInProgress;
    }

    /**
     * Returns whether subscriptions are supported.
     */
    public boolean subscriptionsSupported() {
        // False until a setup or reconnect confirms the feature, and stays false if the probe
        // fails.
        return mSubscriptionsSupported;
    }

    /**
     * Enables or disables debug logging through LogCat.
     */
    public IabHelper2 setDebugLogging(boolean enable) {
        // Returns this so it can be chained onto the constructor; it affects only later logDebug
        // calls.
        mDebugLog = enable;
        return this;
    }

    /**
     * Checks if BillingClient is connected; resets the reconnect counter when it is.
     */
    public boolean isBillingClientConnected() {
        // Reports false after dispose or before setup succeeds without touching the client. A
        // ready client also clears reconnectTry, so the reconnect limit counts from the last
        // confirmed connection.
        if (mBillingClient !=null && mSetupDone) {
            boolean ready = mBillingClient.isReady();
            if (ready) reconnectTry=0;
            return ready;
        } else {
            return false;
        }
    }

}
