/*
 * Wraps the Play Billing library behind one static instance that registers a one-time unlock and a
 * subscription, then queries the store inventory once asynchronous setup succeeds. Inventory and
 * purchase callbacks are posted to the UI thread. There each purchase is checked against the
 * embedded public key, routed by product kind to the activity, and queued for consumption or
 * acknowledgement. Product details and formatted prices are cached in static maps guarded by
 * lockObject for index-based lookups. doBuy creates the instance if needed and waits up to ten
 * seconds on myMonitorObject for setup before launching a purchase flow. The helper's busy flag is
 * cleared through flagEndAsyncPublic on the failure paths and after processAllPurchases.
 */
package com.galsatix.keyboard.billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.galsatix.keyboard.MainActivity;

import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureSpi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance comes from an outside call to init or is created by doBuy. init stores it in the
 * static Instance, so the static methods below act on the most recently initialised object.
 */
public class BillingHelper {

    // This is the key for our billing manager
    private static final String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkN8ywr+AH6l7To8azIEd68xQVHrPQn86UsKJIsKrCROGe62ZR6J1YCNrQka1r/hiiGjZFReCo22aPTZqtIl+6+1m23KNWnbbWTNzoWvC89yGKe7Pxd7icVpLq6bqBV0m+JUOngkkEFX7PNDEIdTpYWhhL8jKmnEMziRn5il0NqnAxaYbOYq+pHVzQnYB7pq2UsbSnXe3lVh4ThEtS0ufXvVKd5/rUNV4Hy2yzKZivFn1t0jtOM5mpE/rgTQZGW3/yLGpN0seF22FLYwf37o/fHQ/3VJ4V8u7eLnarSaX0oT9EOSBvWUOPODiRZvo/Be9Kd3j2Olq7TvBGOi4fhtAbwIDAQAB";

    /**
     * Passed to setDebugLogging in init, so setting it to true turns on the helper's debug
     * logging.
     */
    public static final boolean TRACE = false;

    /**
     * Built in init and forwarded unchanged to both purchase-flow launch calls in doBuyInternal.
     */
    private String developerPayload;

    // The helper object
    private IabHelper2 mHelper;
    /**
     * Set by init. MainActivity.getActivity() is fetched separately where the current activity is
     * needed.
     */
    private MainActivity activity;
    /**
     * Set only in the setup success callback. restore and doBuyInternal do nothing while it is
     * false, but onResume does not check it.
     */
    private boolean billingSetuped;
    /**
     * Holds the value from the most recent doBuyInternal call. onConsumeMultiFinished2 passes it
     * to MainActivity.cppBuyResult once consumption completes.
     */
    private int number;

    /**
     * This field and LastSku are overwritten for each purchase handled in processAllPurchases and
     * onConsumeMultiFinished2. logEvent reads both.
     */
    public static String LastOrderId;
    public static String LastSku;

    /**
     * Request code handed to both launchSubscriptionPurchaseFlow and launchPurchaseFlow.
     */
    final static int RC_REQUEST = 10001;

    private static final String TAG = "MV_Billing";
    private static final boolean TEST = false;

    public static final String[] SKU_SUBS = new String[] {
            "sub_unlock_2"
    };

    /**
     * Read by every static entry point. dispose sets it back to null.
     */
    private static BillingHelper Instance = null;

    /**
     * The list order defines the indices used by getSku, getPrices, getCurrency and
     * getPriceMicros. After init, index 0 is the one-time unlock and index 1 is the subscription.
     */
    private static List<BuyInfo> skuList = new ArrayList<BuyInfo>();
    /**
     * Keyed by sku and filled in onQueryInventoryFinished2 under lockObject. A sku is added only
     * after its details arrive with a non-empty formatted price.
     */
    private static Map<String, String> skuPrices = new HashMap<>();
    /**
     * Also keyed by sku. doBuyInternal reads this map to pick the ProductDetails passed into the
     * purchase flow.
     */
    private static Map<String, ProductDetails> productDetails = new HashMap<>();

    public void init(MainActivity act) {
        // Assigned first, so callbacks that reach the object through static methods find this
        // instance.
        Instance = this;
        activity = act;

        developerPayload = "kdlf'sfswgdsdg" + 12 + "`" + "e" + "adawd";

        mHelper = new IabHelper2(activity, base64EncodedPublicKey).setDebugLogging(TRACE);

        // Cleared before the two adds, so calling init again does not leave duplicate entries that
        // would shift indices.
        skuList.clear();
        //Inapps
        skuList.add(new BuyInfo("com.galsatix.keyboard.unlock", false, 9.99));
        //Subscriptions
        skuList.add(new BuyInfo("sub_unlock_2", false, 3, true));

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.initialize(new IabHelper2.OnIabInitializeFinishedListener() {
            @Override
            public void onIabInitializeFinished(IabResult result) {
                // On success the instance is marked ready and the inventory is queried at once.
                // The notify below runs on both success and failure, so a doBuy waiting for setup
                // wakes either way.
                if (result.isSuccess()) {
                    billingSetuped = true;
                    getInfo();
                }
                synchronized (myMonitorObject) {
                    myMonitorObject.notify();
                }
            }
        });
    }

    /**
     * If mHelper.dispose throws, the two assignments after it are skipped and the instance stays
     * registered, because the exception is swallowed.
     */
    public static void dispose() {
        if (Instance != null) {
            try {
            Instance.mHelper.dispose();
            Instance.mHelper = null;
            Instance = null;
            } catch (Exception e) {}
        }
    }

    /**
     * Re-queries the inventory whenever an instance with a helper exists, even if setup has not
     * succeeded.
     */
    public static void onResume() {
        if (Instance != null && Instance.mHelper != null) {
            Instance.getInfo();
        }
    }
	
    /**
     * Only runs after successful setup. The query is posted to the UI thread because the caller's
     * thread is not known.
     */
    public static void restore() {
        if (Instance != null && Instance.billingSetuped) {
            MainActivity act = MainActivity.getActivity();
            if (act == null) {return;}
            act.runOnUiThread(new Runnable() {
    		public void run() {
        	        Instance.getInfo();	
    		}
            });
        }
    }

    /**
     * Returns at once while another asynchronous operation is running. Skus of both product types
     * go into one query, in skuList order.
     */
    private void getInfo() {
        if (mHelper.isAsyncInProgress()) {return;}

        List<String> SkusSubs = new ArrayList<String>();
        for (BuyInfo info : skuList) {
            SkusSubs.add(info.sku);
        }
        // will be called when the inventory check is finished.

        mHelper.queryInventoryAsync(true, SkusSubs, new IabHelper2.QueryInventoryFinishedListener() {
            public void onQueryInventoryFinished(final IabResult result,
                                                 final Inventory inv) {
                // The listener may run off the UI thread. The result is handed to the UI thread,
                // and it is dropped when no activity is available.
                MainActivity act = MainActivity.getActivity();
                if (act == null) {return;}
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        onQueryInventoryFinished2(result, inv);
                        // Reconnect runs after the result is handled, so processing uses the
                        // connection state as it was when the result arrived.
                        if (mHelper != null && !mHelper.isBillingClientConnected()) {
                            mHelper.reconnect();
                        }
                    }
                });
            }
        });

    }

    /**
     * Checks run in this order: disposed helper, missing inventory, missing result, then a non-OK
     * response. Each check after the first clears the busy flag before returning, so later getInfo
     * or doBuyInternal calls are not blocked by isAsyncInProgress.
     */
    void onQueryInventoryFinished2(IabResult result, Inventory inventory) {
        // Have we been disposed of in the meantime? If so, quit.
        if (mHelper == null) {return;}

        // Is it a failure?
        if (inventory == null) {
            mHelper.flagEndAsyncPublic("onQueryInventoryFinished2() [inv == null]");
            return;
        }

        if (result == null) {
            mHelper.flagEndAsyncPublic("onQueryInventoryFinished2() [result == null]");
            return;
        }

        if (result.getResponse() != BillingClient.BillingResponseCode.OK) {
            mHelper.flagEndAsyncPublic("onQueryInventoryFinished2() [result != OK]");
            return;
        }

        for (Purchase pu : inventory.getAllPurchases()) {

        }

        // The activity is told there are no purchases before processing. processAllPurchases still
        // runs on the empty list and clears the busy flag.
        if (inventory.getAllPurchases().isEmpty()) {
            activity.onNonBuys();
        }
        processAllPurchases(inventory.getAllPurchases());
        // Uses the same lock as the price getters, which may run on other threads. A sku whose
        // details are missing keeps its earlier cache entries. An exception stops the loop but
        // keeps entries already stored.
        synchronized (lockObject) {
            try {
                for (int i = 0, e=skuList.size(); i<e; ++i) {
                    BillingHelper.BuyInfo bi = skuList.get(i);
                    ProductDetails skuD = inventory.getProductDetails(bi.sku);
                    if (skuD != null) {
                        productDetails.put(bi.sku, skuD);
                        String pri = getProductPrice(skuD);
                        if (!pri.isEmpty()) {
                            skuPrices.put(bi.sku, pri);
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * A one-time product returns its offer's micros. A subscription returns the first pricing
     * phase of the first offer that has an offer id and phases. Without one, it returns the first
     * phase of the last base plan seen. For example, offers [base 4,990,000, promo 990,000] give
     * 990,000. It returns 0 when nothing is found.
     */
    public static long getProductPriceMicros(ProductDetails skuD) {
        if (skuD == null) {return 0L;}
        boolean needSubs = skuD.getProductType().equals(BillingClient.ProductType.SUBS);
        String sku = skuD.getProductId();
        long micros = 0L;

        if (!needSubs) {
            ProductDetails.OneTimePurchaseOfferDetails oo = skuD.getOneTimePurchaseOfferDetails();
            if (oo != null) {
                micros = oo.getPriceAmountMicros();
            }
        } else {
            List<ProductDetails.SubscriptionOfferDetails> offers = skuD.getSubscriptionOfferDetails();
            long subMicros = 0L;
            if (offers != null && !offers.isEmpty()) {
                // a base plan price is kept until an offer price is found
                for (int i = 0; i < offers.size(); ++i) {
                    ProductDetails.SubscriptionOfferDetails offer = offers.get(i);
                    if (offer == null) {continue;}
                    String bid = offer.getBasePlanId();
                    String oid = offer.getOfferId();
                    if (oid == null) {//base
                        ProductDetails.PricingPhases pps = offer.getPricingPhases();
                        if (pps != null) {
                            List<ProductDetails.PricingPhase> phases = pps.getPricingPhaseList();
                            if (phases != null && !phases.isEmpty()) {
                                subMicros = phases.get(0).getPriceAmountMicros();
                            }
                        }
                    } else {//any
                        ProductDetails.PricingPhases pps = offer.getPricingPhases();
                        if (pps != null) {
                            List<ProductDetails.PricingPhase> phases = pps.getPricingPhaseList();
                            if (phases != null && !phases.isEmpty()) {
                                subMicros = phases.get(0).getPriceAmountMicros();
                                break;
                            }
                        }
                    }
                }
            }
            // Zero means no phase was found, so micros keeps its initial 0.
            if (subMicros != 0L) {
                micros = subMicros;
            }
        }
        return micros;
    }

    /**
     * Chooses the offer with the same rules as getProductPriceMicros but returns the ISO currency
     * code. It returns an empty string for null details or when no phase is found.
     */
    public static String getProductCurrency(ProductDetails skuD) {
        if (skuD == null) {return "";}
        boolean needSubs = skuD.getProductType().equals(BillingClient.ProductType.SUBS);
        String sku = skuD.getProductId();
        String pri = "";

        if (!needSubs) {
            ProductDetails.OneTimePurchaseOfferDetails oo = skuD.getOneTimePurchaseOfferDetails();
            if (oo != null) {
                pri = oo.getPriceCurrencyCode();
            }
        } else {
            List<ProductDetails.SubscriptionOfferDetails> offers = skuD.getSubscriptionOfferDetails();
            String subPri = null;
            if (offers != null && !offers.isEmpty()) {
                // a base plan currency is kept until an offer currency is found
                for (int i = 0; i < offers.size(); ++i) {
                    ProductDetails.SubscriptionOfferDetails offer = offers.get(i);
                    if (offer == null) {continue;}
                    String bid = offer.getBasePlanId();
                    String oid = offer.getOfferId();
                    if (oid == null) {//base
                        ProductDetails.PricingPhases pps = offer.getPricingPhases();
                        if (pps != null) {
                            List<ProductDetails.PricingPhase> phases = pps.getPricingPhaseList();
                            if (phases != null && !phases.isEmpty()) {
                                subPri = phases.get(0).getPriceCurrencyCode();
                            }
                        }
                    } else {//any
                        ProductDetails.PricingPhases pps = offer.getPricingPhases();
                        if (pps != null) {
                            List<ProductDetails.PricingPhase> phases = pps.getPricingPhaseList();
                            if (phases != null && !phases.isEmpty()) {
                                subPri = phases.get(0).getPriceCurrencyCode();
                                break;
                            }
                        }
                    }
                }
            }
            // A null value means no phase was found, so the empty default is returned.
            if (subPri != null) {
                pri = subPri;
            }
        }
        return pri;
    }

    // return currency by index
    public static String getCurrency(int index) {
        synchronized (lockObject) {
            // This method has no bounds check, so an index outside skuList throws
            // IndexOutOfBoundsException. Before the inventory query fills productDetails it
            // returns an empty string.
            ProductDetails skuD = productDetails.get(skuList.get(index).sku);
            if (skuD != null) {
                return getProductCurrency(skuD);
            }
            return "";
        }
    }

    /**
     * Uses the same offer choice as the two methods above, but returns the store's formatted price
     * string. onQueryInventoryFinished2 uses it to fill skuPrices.
     */
    public static String getProductPrice(ProductDetails skuD) {
        if (skuD == null) {return "";}
        boolean needSubs = skuD.getProductType().equals(BillingClient.ProductType.SUBS);
        String sku = skuD.getProductId();
        String pri = "";

        if (!needSubs) {
            ProductDetails.OneTimePurchaseOfferDetails oo = skuD.getOneTimePurchaseOfferDetails();
            if (oo != null) {
                pri = oo.getFormattedPrice();
            }
        } else {
            List<ProductDetails.SubscriptionOfferDetails> offers = skuD.getSubscriptionOfferDetails();
            String subPri = null;
            if (offers != null && !offers.isEmpty()) {
                // a base plan price is kept until an offer price is found
                for (int i = 0; i < offers.size(); ++i) {
                    ProductDetails.SubscriptionOfferDetails offer = offers.get(i);
                    if (offer == null) {continue;}
                    String bid = offer.getBasePlanId();
                    String oid = offer.getOfferId();
                    if (oid == null) {//base
                        ProductDetails.PricingPhases pps = offer.getPricingPhases();
                        if (pps != null) {
                            List<ProductDetails.PricingPhase> phases = pps.getPricingPhaseList();
                            if (phases != null && !phases.isEmpty()) {
                                subPri = phases.get(0).getFormattedPrice();
                            }
                        }
                    } else {//any
                        ProductDetails.PricingPhases pps = offer.getPricingPhases();
                        if (pps != null) {
                            List<ProductDetails.PricingPhase> phases = pps.getPricingPhaseList();
                            if (phases != null && !phases.isEmpty()) {
                                subPri = phases.get(0).getFormattedPrice();
                                break;
                            }
                        }
                    }
                }
            }
            if (subPri != null) {
                pri = subPri;
            }
        }
        return pri;
    }

    // return price by index
    public static String getPrices(int index) {
        synchronized (lockObject) {
            Log.i(TAG, "getPrices:" + index);
            // Only the upper bound is checked. A negative index still throws from skuList.get.
            if (index >= skuList.size()) { return ""; }

            Log.i(TAG, "getPrices:" + skuList.get(index).sku);
            String ke = skuPrices.get(skuList.get(index).sku);
            if (ke == null) {
                return "";
            }
            // Replaces the ruble sign U+20BD with the Cyrillic capital letter Er U+0420. For
            // example, "299,00 ₽" becomes "299,00 Р".
            ke = ke.replace('\u20bd', '\u0420');
            Log.i(TAG, "getPrices::" + ke);
            return ke;
        }
    }

    // return price by index
    public static long getPriceMicros(int index) {
        synchronized (lockObject) {
            ProductDetails skuD = productDetails.get(skuList.get(index).sku);
            if (skuD != null) {
                // Converting micros to hundredths of the currency unit divides by 10000. For
                // example, 9,990,000 micros becomes 999. The method returns -1 before details are
                // cached and 0 when details have no price.
                return getProductPriceMicros(skuD) / 10000L;
            }
            return -1;
        }
    }

    /**
     * response buy work
     */
    IabHelper2.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper2.OnIabPurchaseFinishedListener() {
        // Called when a purchase flow ends. The result is posted to the UI thread and dropped when
        // no activity is available.
        public void onIabPurchaseFinished(final IabResult result, final List<Purchase> purchasesList) {
            MainActivity act = MainActivity.getActivity();
            if (act == null) {return;}
            act.runOnUiThread(new Runnable() {
                public void run() {
                    onIabPurchaseFinished2(result, purchasesList);
                    // Reconnects after the purchase is handled if the billing client dropped its
                    // connection.
                    if (!mHelper.isBillingClientConnected()) {
                        mHelper.reconnect();
                    }
                }
            });

        }
    };



    IabHelper2.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper2.OnConsumeMultiFinishedListener() {

        // onConsumeMultiFinished2 pairs each purchase with the result at the same position,
        // separately for purchases/results and purchasesSub/resultsSub. processAllPurchases passes
        // the queued consumables and acknowledgements to consumeAsync.
        public void onConsumeMultiFinished(final List<Purchase> purchases, final List<IabResult> results,
                                           final List<Purchase> purchasesSub,
                                           final List<IabResult> resultsSub) {
            MainActivity act = MainActivity.getActivity();
            if (act == null) {return;}

            act.runOnUiThread(new Runnable() {
                public void run() {
                    onConsumeMultiFinished2(purchases, results, purchasesSub, resultsSub);
                    if (!mHelper.isBillingClientConnected()) {
                        mHelper.reconnect();
                    }
                }
            });

        }
    };

    /**
     * consume sends a verified purchase to consumption. subscription sends it to BuyResult with
     * the subscription flag. A purchase with neither goes to BuyResult as a one-time unlock.
     * consume is checked first. defaultPrice is only read by getDefaultPrice.
     */
    static class BuyInfo {
        BuyInfo(String sku, boolean consume, double defaultPrice) {
            this.sku = sku;
            this.consume = consume;
            this.defaultPrice = defaultPrice;
            // The three-argument constructor always marks the entry as not a subscription.
            subscription = false;
        }
        BuyInfo(String sku, boolean consume, double defaultPrice, boolean subscription) {
            this.sku = sku;
            this.consume = consume;
            this.defaultPrice = defaultPrice;
            this.subscription = subscription;
        }
        public String sku;
        public boolean consume;
        public boolean subscription;
        public double defaultPrice;
    }

    // get sku info by index
    public static BuyInfo getSku(int index) {
        // Out-of-range indices on either side return null, which doBuyInternal treats as a silent
        // abort.
        if (index < 0 || index >= skuList.size()) {return null;}
        return skuList.get(index);
    }	
	
    // get sku by index
    public static String getSkuString(int index) {
        // Uses the same bounds rule as getSku and returns null when the index is invalid.
        if (index < 0 || index >= skuList.size()) {return null;}
        return skuList.get(index).sku;
    }
	
    // get index by sku
    public static int getIndex(String sku) {
        // Linear search that returns the first matching entry. It returns -1 for an unknown or
        // null sku, because equals(null) is false.
        for (int i = 0; i < skuList.size(); ++i) {
            if (skuList.get(i).sku.equals(sku)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Carries the setup-finished signal from init's callback to the thread waiting in doBuy.
     */
    private static final Object myMonitorObject = new Object();
    /**
     * Guards skuPrices and productDetails between the UI-thread writer and the index-based
     * getters.
     */
    private static Object lockObject  = new Object();
    /**
     * Creates and initialises an instance if none exists, then blocks the calling thread for up to
     * 10,000 ms. The wait ends early when setup notifies or the thread is interrupted. The
     * purchase itself runs on the UI thread, and its exceptions are swallowed.
     */
    public static void doBuy(final int index, final int number) {
        MainActivity act = MainActivity.getActivity();
        if (act == null) {return;}
        if (Instance == null) {
            Instance = new BillingHelper();
            Instance.init(act);
            // wait for the billing setup to finish
            synchronized (myMonitorObject) {
                try {
                    myMonitorObject.wait(1000 * 10);
                } catch (InterruptedException e) {

                }
            }
        }
        act.runOnUiThread(new Runnable() {
            public void run() {
                try {
                Instance.doBuyInternal(index, number);
                } catch (Exception e) {}
            }
        });
    }

    /**
     * buying work
     */
    public void doBuyInternal(int index, int number) {
        // number is stored before any check, so it is updated even when the purchase is later
        // abandoned.
        MainActivity act = MainActivity.getActivity();
        if (act == null) {return;}
        this.number = number;
    	BuyInfo bi = getSku(index);
    	if (bi == null) {return;}
        // Until setup succeeds, a request is dropped without any callback.
        if (!billingSetuped) {
            return;
        }

        // A second purchase cannot start while another helper operation is in flight.
        if (mHelper.isAsyncInProgress()) {return;}

        // This is null if the inventory query has not yet cached the product. The value is passed
        // on to the launch call unchanged.
        ProductDetails skuD = productDetails.get(bi.sku);
        act = MainActivity.getActivity();
        if (act == null) {return;}


        // The subscription flag from BuyInfo decides which of the two helper flows starts.
        if (bi.subscription) {
            mHelper.launchSubscriptionPurchaseFlow(act,
                    skuD, RC_REQUEST,
                    mPurchaseFinishedListener, developerPayload);
        } else {
            mHelper.launchPurchaseFlow(act,
                    skuD, RC_REQUEST,
                    mPurchaseFinishedListener, developerPayload);
        }
    }

	//ONLY FOR CONSUMABLE 
	public static void handlePurchase(Purchase pp) {
		// The purchase is wrapped in a one-element list for the multi-consume call, and the finish
		// listener handles the outcome. Instance must be non-null.
		List <Purchase> list =new ArrayList<Purchase>();
		list.add(pp);
        Instance.mHelper.consumeAsync(list, Instance.mConsumeMultiFinishedListener);
	}

    /**
     * Handles each purchase in turn. A null entry yields ERROR. Otherwise the order and first
     * product are recorded and logged, the signature is checked twice, the sku is looked up, and
     * the state must be PURCHASED. The purchase is then routed by its BuyInfo flags.
     */
    private void processAllPurchases(final List<Purchase> purchases) {
        final List<Purchase> toConsume = new ArrayList<>();
        final List<Purchase> toAck = new ArrayList<>();
        final List<Integer> results = new ArrayList<>();
        if (purchases == null) {
            results.add(BillingClient.BillingResponseCode.ERROR);
        } else {
            for (Purchase purchase : purchases) {
                if (purchase == null) {
                    results.add(BillingClient.BillingResponseCode.ERROR);
                } else {
                    BillingHelper.LastOrderId = purchase.getOrderId();
                    BillingHelper.LastSku = purchase.getProducts().get(0);
                    logEvent("PurchaseProcess");

                    // The key is decoded again for each purchase, from the same string given to
                    // the helper.
                    PublicKey publicKey = Security.generatePublicKey(base64EncodedPublicKey);
                    // Both checks take the same JSON and signature, but verify1 reaches the
                    // verifier through reflection and verify2 uses the public API. Both must pass.
                    boolean yes = verify1(publicKey, purchase.getOriginalJson(), purchase.getSignature());

                    boolean im = verify2(publicKey, purchase.getOriginalJson(), purchase.getSignature());


                    // A purchase failing either check is logged with the plain FAKE_BUY tag and
                    // never reaches the activity.
                    if (!yes || !im) {
                        logFakeBuy(false, purchase);
                        results.add(-1003);
                    } else {
                        // Only the first product id is used. A sku missing from skuList is
                        // recorded with the -1008 code.
                        int index = getIndex(purchase.getProducts().get(0));
                        if (index < 0) {
                            results.add(-1008);
                        } else {
                            boolean needConsume = skuList.get(index).consume;
                            boolean needSubs = skuList.get(index).subscription;
                            // Pending or other non-purchased states are neither consumed nor
                            // acknowledged here.
                            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                purchase.getPurchaseState();
                                results.add(BillingClient.BillingResponseCode.ITEM_NOT_OWNED);
                            } else if (needConsume) {
                                toConsume.add(purchase);
                                results.add(BillingClient.BillingResponseCode.OK);
                            } else if (needSubs) {
                                // The activity validates the subscription, with true marking it as
                                // one. Only an accepted and still unacknowledged purchase is
                                // queued for acknowledgement.
                                if (!activity.BuyResult(index, purchase.getOriginalJson(),
                                        purchase.getSignature(), true)) {
                                    results.add(-1003);
                                } else {
                                    if (!purchase.isAcknowledged()) {
                                        toAck.add(purchase);
                                    }
                                    results.add(BillingClient.BillingResponseCode.OK);
                                }
                            } else {
                                //restore
                                if (!activity.BuyResult(getIndex(purchase.getProducts().get(0)), purchase.getOriginalJson(),
                                        purchase.getSignature(), false)) {
                                    logFakeBuy(true, purchase);
                                    results.add(-1003);
                                } else {
                                    if (!purchase.isAcknowledged()) {
                                        toAck.add(purchase);
                                    }
                                    TrackPurchase(purchase);
                                    results.add(BillingClient.BillingResponseCode.OK);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Cleared on every path through this method, including a null list, before the follow-up
        // consume or acknowledge call starts.
        mHelper.flagEndAsyncPublic("processAllPurchases()");
        // A single call handles both queues, and it is skipped when neither queue has entries.
        if (!toConsume.isEmpty() || !toAck.isEmpty()) {
            mHelper.consumeAsync(toConsume, toAck, mConsumeMultiFinishedListener);
        }
    }

    /**
     * Produces FAKE_BUY when a signature check fails and FAKE_BUY_C when the activity or
     * cppBuyResult rejects a verified purchase.
     */
    private void logFakeBuy(boolean fail, Purchase purchase) {
        String tag = "FAKE_BUY";
        if (fail) {
            tag += "_C";
        }
        MainActivity.logEventParam(tag, purchase.getSkus().get(0), purchase.toString());
    }

    public static void logEvent(String tag) {
        logEvent(tag, null);
    }

    /**
     * A null map is replaced before the puts. The event sent carries the tag with the current
     * LastSku and LastOrderId, and any exception is swallowed.
     */
    public static void logEvent(String tag, Map<String, String> params) {
        try {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("OrderId", LastOrderId);
        params.put("Sku", LastSku);

        MainActivity.logEventParam(tag, LastSku, LastOrderId);
        } catch (Exception e) {}
    }

    /**
     * A user cancel is logged as CancelBuy. Every failure, null list or all-null list clears the
     * busy flag and stops. For example, [null, p] still goes to processAllPurchases because one
     * entry is non-null.
     */
    void onIabPurchaseFinished2(IabResult result, List<Purchase> purchasesList) {
        if (result.isFailure()) {
            if (result.getResponse() == BillingClient.BillingResponseCode.USER_CANCELED) {
            	MainActivity.logEventParam("CancelBuy", "0", "0");
            	} else {
            	result.getResponse();
            }
            mHelper.flagEndAsyncPublic("onIabPurchaseFinished2() [result isFailure]");
            return;
        }

        if (purchasesList == null) {
            mHelper.flagEndAsyncPublic("onIabPurchaseFinished2() [list == null]");
            return;
        }

        boolean emtyError = true;
        for (Purchase p : purchasesList) {
            if (p != null) {
                emtyError = false;
                break;
            }
        }
        if (emtyError) {
            mHelper.flagEndAsyncPublic("onIabPurchaseFinished2() [purchases emptyError]");
            return;
        }

        processAllPurchases(purchasesList);
    }

    /**
     * All four lists must be non-null, because size is called on each. A purchase with no result
     * at its position counts as ERROR, and a null purchase gets the -1008 code.
     */
    void onConsumeMultiFinished2(List<Purchase> purchases,
                                 List<IabResult> resultsList, List<Purchase> purchases2,
                                 List<IabResult> resultsList2) {
        int len = purchases.size();
        int len2 = resultsList.size();
        int len2b = purchases2.size();
        int len2bres = resultsList2.size();
        List<Integer> resol = new ArrayList<Integer>();

        for (int i = 0; i < len; i++) {
            if (i >= len2) {
                resol.add(BillingClient.BillingResponseCode.ERROR);
            } else {
                Purchase p = purchases.get(i);
                IabResult r = resultsList.get(i);
                if (p != null) {
                    LastOrderId = p.getOrderId();
                    LastSku = p.getProducts().get(0);

                    if (r.isSuccess()) {
                        // Only a successfully consumed purchase is reported to cppBuyResult, with
                        // its skuList index and the number stored by doBuyInternal. A false return
                        // is logged as FAKE_BUY_C.
                        if (!MainActivity.cppBuyResult(getIndex(p.getProducts().get(0)), number,
                                p.getOriginalJson(), p.getSignature())) {
                            logFakeBuy(true, p);
                            resol.add(-1003);
                        } else {
                            TrackPurchase(p);
                            resol.add(BillingClient.BillingResponseCode.OK);
                        }
                    } else {
                        resol.add(r.getResponse());
                    }
                    logEvent(r.isSuccess() ? "PurchaseConsumeFinish" : "PurchaseConsumeError");
                } else {
                    resol.add(-1008);
                }
            }
        }

        List<Integer> resolSub = new ArrayList<Integer>();

        // Acknowledged purchases are paired with their results the same way. Nothing here calls
        // the activity for them.
        for (int i = 0; i < len2b; i++) {
            if (i >= len2bres) {
                resolSub.add(BillingClient.BillingResponseCode.ERROR);
            } else {
                Purchase p = purchases2.get(i);
                IabResult r = resultsList2.get(i);
                if (p != null) {
                	if (r.isSuccess()) {
                        resolSub.add(BillingClient.BillingResponseCode.OK);
                    } else {
                        resolSub.add(r.getResponse());
                    }
                } else {
                    resolSub.add(-1008);
                }
            }
        }
    }

    /**
     * Ignores its arguments and only reports whether an instance with a live helper exists.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode,
                                               Intent data) {
        return Instance != null && Instance.mHelper != null;
    }

    /**
     * Starts like verify2, but invokes the protected SignatureSpi.engineVerify through reflection
     * on the Signature object instead of calling the public verify. Any exception returns false,
     * including a missing method, bad Base64 or a key problem.
     */
    public static boolean verify1(PublicKey publicKey, final String signedData, final String signature) {
        try {
            final Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            // getBytes uses the platform default charset, so the signed bytes depend on it.
            sig.update(signedData.getBytes());
            Method engineVerify;
            engineVerify = SignatureSpi.class.getDeclaredMethod("engineVerify", byte[].class);
            engineVerify.setAccessible(true);
            boolean b = (boolean) engineVerify.invoke(sig, Base64.decode(signature));
            if (b == false) {
                return false;
            }
        } catch (Exception re) {return false;}
        return true;
    }

    /**
     * Standard check through Signature.verify. Any exception during setup or decoding also returns
     * false.
     */
    public static boolean verify2(PublicKey publicKey, final String signedData, final String signature) {
        try {
            final Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes());
            boolean b = sig.verify(Base64.decode(signature));
            if (b == false) {
                return false;
            }
        } catch (Exception re) {return false;}
        return true;
    }
    /**
     * Both verify methods use this RSA algorithm over SHA-1.
     */
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";


    /**
     * Returns the price given in init for the sku, or 0 when the sku is not in skuList.
     */
    public static double getDefaultPrice(String sku) {
        for (BuyInfo info : skuList) {
            if (info.sku.equals(sku)) {
                return info.defaultPrice;
            }
        }
        return 0;
    }

    static int subscriptionStatus = 0;
    static int subscriptionStatusFlag = 0;
    /**
     * Logs the value before returning it.
     */
    public static int getSubscriptionStatus() {
        Log.i(TAG, "getSubscriptionStatus:"+subscriptionStatus);
        return subscriptionStatus;
    }

    /**
     * Reports false after dispose clears the instance, or before init has run.
     */
    public static boolean isInit() {
        return Instance != null && Instance.mHelper != null;
    }

    /**
     * Called after a non-consumable purchase is accepted in processAllPurchases, and after
     * cppBuyResult accepts a consumed purchase.
     */
    public static void TrackPurchase(Purchase p) {
    }
}
