/*
 * Stand-in for the player of the AppLovin SDK's bundled player (not served here), and its value
 * type a_2 carried by analytics events.
 */
package com.applovin.exoplayer2;

public final class an {
    public static final class a_2 {
    }
}
