/*
 * Stand-in for the listener set of the AppLovin SDK's bundled player (not served here): a_2 is
 * an event sent to each listener, b_2 the call made to each after a round of events.
 */
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
