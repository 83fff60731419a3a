/*
 * Stand-in for the AdMob SDK's AdError: why an ad failed, with the error that caused it if any.
 */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getCode, getMessage and getDomain.
 */
public class AdError {

    private final int code;
    private final String message;
    private final AdError cause;

    public AdError(int code, String message, AdError cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public AdError getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
