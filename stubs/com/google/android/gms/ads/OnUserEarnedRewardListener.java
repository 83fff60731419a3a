/*
 * Stand-in for the AdMob SDK's reward listener: told when a rewarded ad has been watched through.
 */
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * Takes no RewardItem here, unlike the SDK's.
     */
    void onUserEarnedReward();
}
