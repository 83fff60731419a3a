/*
 * Holds a target, an int index and a long timestamp for one listener event; invoke passes the
 * three values and the listener to a_2.C for kind 0 or a_2.U for kind 1.
 */
package com.applovin.exoplayer2.a;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final b_2.a_2 target;
    public final long timestamp;
    public final int index;

    /**
     * The argument order alone sets kind: (target, int, long) gives 1, and (target, long, int)
     * gives 0.
     */
    public t_2(b_2.a_2 target, int index, long timestamp) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.timestamp = timestamp;
    }

    public t_2(b_2.a_2 target, long timestamp, int index) {
        this.kind = 0;
        this.target = target;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                a_2.C(target, index, timestamp, (b_2) listener);
                return;

            default:
                a_2.U(target, index, timestamp, (b_2) listener);
                return;
        }
    }
}
