/*
 * Stand-in for the event flag set of the AppLovin SDK's bundled player (not served here).
 */
package com.applovin.exoplayer2.l;

public final class m_2 {
}
