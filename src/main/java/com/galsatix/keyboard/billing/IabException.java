package com.galsatix.keyboard.billing;

/**
 * Thrown when a billing operation fails; carries the {@link IabResult} that describes the
 * failure.
 */
public class IabException extends Exception {
    private IabResult mResult;

    public IabException(int response, String message) {
        this(response, message, null);
    }

    public IabException(int response, String message, Exception cause) {
        super(message, cause);
        mResult = new IabResult(response, message);
    }

    public IabResult getResult() {
        return mResult;
    }
}
