/*
 * Stand-in for the AdMob SDK's LoadAdError: an AdError met while loading an ad.
 */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getResponseInfo.
 */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message, null);
    }
}
