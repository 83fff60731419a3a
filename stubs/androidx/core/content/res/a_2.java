/*
 * Stand-in for an androidx runnable shared by several call sites (kind picks the call): kind 1
 * settles a SideSheetBehavior in a state, with no animation here.
 */
package androidx.core.content.res;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class a_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public a_2(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new UnsupportedOperationException("a_2 kind " + kind + " is not in this tree");
        }
        ((SideSheetBehavior) target).b(value);
    }
}
