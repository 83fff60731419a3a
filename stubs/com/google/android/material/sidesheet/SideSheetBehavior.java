/*
 * Stand-in for material's SideSheetBehavior (newer than the material 1.4.0 that links here): o is
 * the side sheet view while one is attached, b(state) sets the sheet's state.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public WeakReference<View> o;
    public int state = STATE_HIDDEN;

    public void b(int state) {
        this.state = state;
    }
}
