/*
 * Stand-in for AppLovin MAX's ad format: the kind of an ad, with its label.
 */
package com.applovin.mediation;

public final class MaxAdFormat {

    /**
     * MAX also has INTERSTITIAL, MREC and others.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
