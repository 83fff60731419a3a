/*
 * Stand-in for AppLovin MAX's MaxError: why an ad failed.
 */
package com.applovin.mediation;

/**
 * Lacks MAX's getCode and getMessage.
 */
public final class MaxError {

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
