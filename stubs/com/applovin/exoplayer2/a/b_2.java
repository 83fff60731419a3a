/*
 * Stand-in for the analytics listener of the AppLovin SDK's bundled player (not served here):
 * each event reaches onEvent under the name of the collector call that sent it, with the
 * event's time and values.
 */
package com.applovin.exoplayer2.a;

public interface b_2 {
    void onEvent(String event, Object... values);

    /** The time of an event, in elapsed real time. */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
