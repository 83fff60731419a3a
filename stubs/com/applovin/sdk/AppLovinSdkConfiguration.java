/*
 * Stand-in for the AppLovin SDK's configuration, handed to the initialization listener once the
 * SDK is ready.
 */
package com.applovin.sdk;

/**
 * Has none of the SDK's getters, such as getCountryCode.
 */
public final class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {
    }
}
