// Stand-in for Google Play Billing's ConsumeResponseListener, which no registry here serves.
// Receives the answer to a consume.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
