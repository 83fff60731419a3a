/*
 * Stand-in for AppLovin MAX's revenue listener: told of each ad impression's revenue.
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
