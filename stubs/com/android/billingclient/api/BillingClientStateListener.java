// Stand-in for Google Play Billing's BillingClientStateListener, which no registry here serves.
// Receives the setup result and the loss of the connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
