package com.applovin.exoplayer2.a;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final long f;
    public final int e;

    /**
     * This (int, long) overload sets kind 1, so invoke calls U. Swapping the argument order
     * selects the other constructor and C instead.
     */
    public t_2(b_2.a_2 target, int index, long timestamp) {
        this.c = 1;
        this.d = target;
        this.e = index;
        this.f = timestamp;
    }

    /**
     * This (long, int) overload sets kind 0, so invoke calls C.
     */
    public t_2(b_2.a_2 target, long timestamp, int index) {
        this.c = 0;
        this.d = target;
        this.f = timestamp;
        this.e = index;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        long timestamp = this.f;
        b_2.a_2 target = this.d;
        int index = this.e;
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
