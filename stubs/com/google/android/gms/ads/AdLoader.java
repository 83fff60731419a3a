/*
 * Stand-in for the AdMob SDK's native AdLoader (no ad service here): loadAd() hands a placeholder
 * NativeAd to the native-ad listener on the main thread; the ad reports its impression to the
 * AdListener once a NativeAdView shows it. Offline, the load fails with a network error (code 2)
 * to the AdListener, as the SDK's does, after AdPlaceholder.OFFLINE_FAILURE_MS.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import adplaceholder.AdPlaceholder;

public final class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        boolean online = AdPlaceholder.isOnline(builder.context);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!online) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(new LoadAdError(2, "Network error."));
                }
                return;
            }
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd(builder.adListener));
            }
        }, online ? 0 : AdPlaceholder.OFFLINE_FAILURE_MS);
    }

    public static final class Builder {

        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The ad unit is dropped here: the SDK requests ads for it.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * The options are dropped: the SDK applies them to the loaded ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
