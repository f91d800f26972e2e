// Stand-in for Google Play Billing's BillingClient, which no registry here serves.
// A store that answers unpaid: connecting succeeds, every purchases or product query calls back
// once with OK and no items, and a purchase flow answers BILLING_UNAVAILABLE. It never makes a
// purchase; only test code may put one into ownedPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    /**
     * What the store holds for this user, by product type (mutable lists: a consume takes its
     * purchase out). Empty: the stand-in never adds to it; only test code does.
     */
    public static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    // Setup results and purchase-flow results come on the main thread.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready = false;
    private volatile boolean ended = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A client ended before its setup finished reports nothing.
                if (ended) return;
                ready = true;
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ended = true;
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        return connectionResult();
    }

    // Queries answer on the calling thread: IabHelper2 calls from its worker thread and waits for
    // the answer under a reentrant lock, so a direct call back is safe there.
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ready) {
            synchronized (ownedPurchases) {
                List<Purchase> owned = ownedPurchases.get(params.getProductType());
                if (owned != null) purchases.addAll(owned);
            }
        }
        listener.onQueryPurchasesResponse(connectionResult(), purchases);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // The store offers no products here.
        listener.onProductDetailsResponse(connectionResult(), new ArrayList<ProductDetails>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result = ready
                ? new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this host.")
                : connectionResult();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result, null);
            }
        });
        return result;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = connectionResult();
        if (ready) {
            // Consuming takes the in-app purchase with this token out of the store.
            Purchase purchase = findOwned(ProductType.INAPP, params.getPurchaseToken(), true);
            if (purchase == null) result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        listener.onConsumeResponse(result, params.getPurchaseToken());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = connectionResult();
        if (ready && findOwned(ProductType.INAPP, params.getPurchaseToken(), false) == null
                && findOwned(ProductType.SUBS, params.getPurchaseToken(), false) == null) {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        listener.onAcknowledgePurchaseResponse(result);
    }

    private BillingResult connectionResult() {
        if (ready) return new BillingResult(BillingResponseCode.OK, "");
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected.");
    }

    private static Purchase findOwned(String productType, String token, boolean remove) {
        synchronized (ownedPurchases) {
            List<Purchase> owned = ownedPurchases.get(productType);
            if (owned == null || token == null) return null;
            for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
                Purchase purchase = it.next();
                if (token.equals(purchase.getPurchaseToken())) {
                    if (remove) it.remove();
                    return purchase;
                }
            }
            return null;
        }
    }
}
