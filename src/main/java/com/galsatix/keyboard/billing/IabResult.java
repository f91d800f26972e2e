package com.galsatix.keyboard.billing;

import com.android.billingclient.api.BillingClient;

/**
 * The outcome of a billing operation: a BillingClient response code (or one of IabHelper2's own
 * codes) and a message. Only OK counts as success.
 */
public class IabResult {
    private int mResponse;
    private String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public boolean isSuccess() {
        return mResponse == BillingClient.BillingResponseCode.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (" + IabHelper2.getResponseDesc(mResponse) + ")";
    }
}
