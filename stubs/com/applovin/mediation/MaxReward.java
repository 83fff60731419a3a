/*
 * Stand-in for AppLovin MAX's MaxReward: the reward a rewarded ad reports once watched through.
 */
package com.applovin.mediation;

/**
 * Lacks MAX's getLabel and getAmount.
 */
public final class MaxReward {
}
