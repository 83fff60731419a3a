package com.lanrolio.livewallpapers.views;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * One object serves as the AppLovin init listener and as the success and failure listener for the
 * update check. All three forward to MainActivity.
 */
public final class MainActivitySdkCallback implements AppLovinSdk.SdkInitializationListener, j1.c, j1.b_2 {
    public final MainActivity activity;

    public MainActivitySdkCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        MainActivity.onUpdateCheckFailed(this.activity, exc);
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainActivity.onAppLovinReady(this.activity, appLovinSdkConfiguration);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to z0.a_2; any other type throws ClassCastException.
        MainActivity.onUpdateCheckResult(this.activity, (z0.a_2) obj);
    }
}
