/*
 * Stand-in for a value type of the AppLovin SDK's bundled player (not served here), carried by
 * analytics events.
 */
package com.applovin.exoplayer2.m;

public final class o_2 {
}
