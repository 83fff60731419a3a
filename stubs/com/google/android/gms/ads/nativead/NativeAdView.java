/*
 * Stand-in for the AdMob SDK's NativeAdView: the layout that shows a NativeAd, holding the views
 * its assets were put in. setNativeAd() fills the media view with the placeholder colour and
 * records the ad's impression.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import adplaceholder.AdPlaceholder;

public final class NativeAdView extends FrameLayout {

    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    /**
     * Only paints the media view and records an impression at once. The SDK also handles clicks on
     * the asset views and waits for the view to be seen.
     */
    public void setNativeAd(NativeAd ad) {
        if (mediaView != null) {
            mediaView.setBackgroundColor(AdPlaceholder.COLOR);
        }
        ad.recordImpression();
    }
}
