/*
 * Stand-in for AppLovin MAX's MaxAd: the placeholder ad of a MAX stand-in, with its unit and
 * format. It comes from no paying network, so its revenue is 0 USD.
 */
package com.applovin.mediation;

public final class MaxAd {

    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    /**
     * Always 0 here: MAX reports the impression's estimated revenue.
     */
    public double getRevenue() {
        return 0.0;
    }
}
