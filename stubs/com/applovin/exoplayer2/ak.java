/*
 * Stand-in for a value type of the AppLovin SDK's bundled player (not served here), carried by
 * analytics events.
 */
package com.applovin.exoplayer2;

public final class ak {
}
