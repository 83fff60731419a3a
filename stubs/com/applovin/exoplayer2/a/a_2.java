/*
 * Stand-in for the analytics collector of the AppLovin SDK's bundled player (not served here):
 * each static hands one event to a listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;

public final class a_2 {
    public static void C(b_2.a_2 time, int index, long timestamp, b_2 listener) {
        listener.onEvent("C", time, index, timestamp);
    }

    public static void U(b_2.a_2 time, int index, long timestamp, b_2 listener) {
        listener.onEvent("U", time, index, timestamp);
    }

    public static void X(b_2.a_2 time, int state, b_2 listener) {
        listener.onEvent("X", time, state);
    }

    public static void w(b_2.a_2 time, int state, b_2 listener) {
        listener.onEvent("w", time, state);
    }

    public static void n(b_2.a_2 time, int state, b_2 listener) {
        listener.onEvent("n", time, state);
    }

    public static void S(b_2.a_2 time, int state, b_2 listener) {
        listener.onEvent("S", time, state);
    }

    public static void Z(b_2.a_2 time, int state, b_2 listener) {
        listener.onEvent("Z", time, state);
    }

    public static void g0(b_2.a_2 time, ak value, b_2 listener) {
        listener.onEvent("g0", time, value);
    }

    public static void V(b_2.a_2 time, ac value, b_2 listener) {
        listener.onEvent("V", time, value);
    }

    public static void d0(b_2.a_2 time, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
        listener.onEvent("d0", time, value);
    }

    public static void k(b_2.a_2 time, am value, b_2 listener) {
        listener.onEvent("k", time, value);
    }

    public static void v(b_2.a_2 time, com.applovin.exoplayer2.m.o_2 value, b_2 listener) {
        listener.onEvent("v", time, value);
    }

    public static void u(b_2.a_2 time, an.a_2 value, b_2 listener) {
        listener.onEvent("u", time, value);
    }

    public static void h0(b_2.a_2 time, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {
        listener.onEvent("h0", time, value);
    }

    /** The events of one player round, with the flags of the events that happened in it. */
    public static void M(a_2 collector, an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
        listener.onEvent("M", player, flags);
    }
}
