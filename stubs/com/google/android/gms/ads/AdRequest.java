/*
 * Stand-in for the AdMob SDK's AdRequest: the request a load is made with. The placeholder ads
 * of these stand-ins come from no network, so network extras are taken and not passed on.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
