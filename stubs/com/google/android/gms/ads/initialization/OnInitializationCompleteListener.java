/*
 * Stand-in for the AdMob SDK's initialization listener: told once MobileAds.initialize completes.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no InitializationStatus here, unlike the SDK's.
     */
    void onInitializationComplete();
}
