/*
 * One object serves three asynchronous callbacks of MainActivity: AppLovin SDK initialization, and
 * the success and failure outcomes of a Play app update info request. Each method forwards its
 * argument, together with the stored activity, to a static MainActivity handler.
 */
package com.lanrolio.livewallpapers.views;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class MainActivitySdkCallback implements AppLovinSdk.SdkInitializationListener, OnFailureListener, OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public MainActivitySdkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        MainActivity.onUpdateCheckFailed(this.activity, exception);
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainActivity.onAppLovinReady(this.activity, appLovinSdkConfiguration);
    }

    /**
     * Receives the AppUpdateInfo produced on success and passes it through unchanged.
     */
    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        MainActivity.onUpdateCheckResult(this.activity, updateInfo);
    }
}
