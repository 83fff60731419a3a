/*
 * Stand-in for AdMob's own mediation adapter class, which requests name as the key of their
 * network extras (see AdRequest.Builder.addNetworkExtrasBundle).
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
