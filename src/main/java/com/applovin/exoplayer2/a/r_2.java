package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * One object covers two roles. As a listener, c selects the call. As a command, d is a
 * SideSheetBehavior and e the requested state.
 */
public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2 , AccessibilityViewCommand {

    public final int c;

    public final Object d;

    public final int e;

    /**
     * Argument order is state, kind, target, which is not the field order.
     */
    public r_2(int state, int kind, Object target) {
        this.c = kind;
        this.d = target;
        this.e = state;
    }

    @Override
    public final void invoke(Object listener) {
        int state = this.e;
        Object target = this.d;
        // The default branch covers kind 4 and any unlisted kind.
        switch (this.c) {
            case 0:
                a_2.X((b_2.a_2) target, state, (b_2) listener);
                return;

            case 1:
                a_2.w((b_2.a_2) target, state, (b_2) listener);
                return;

            case 2:
                a_2.n((b_2.a_2) target, state, (b_2) listener);
                return;

            case 3:
                a_2.S((b_2.a_2) target, state, (b_2) listener);
                return;

            default:
                a_2.Z((b_2.a_2) target, state, (b_2) listener);
                return;
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SideSheetBehavior arguments = (SideSheetBehavior) this.d;
        final int state = this.e;
        // States 1 and 2 are rejected with an exception. State 1 is named DRAGGING in the message,
        // and state 2 SETTLING.
        if (state != 1 && state != 2) {
            Reference sideSheet = arguments.o;
            // Without a live side sheet view, the state is applied right away through b.
            if (sideSheet != null && sideSheet.get() != null) {
                View realSideSheet = (View) arguments.o.get();

                Runnable runnable = new androidx.core.content.res.a_2(state, 1, arguments);

                final ViewParent viewParent = realSideSheet.getParent();
                boolean bool = false;
                // Wait for a pending layout pass before changing the state.
                if (viewParent != null &&
                        viewParent.isLayoutRequested() &&
                        ViewCompat.isAttachedToWindow(realSideSheet)) {
                    bool = true;
                }

                if (bool) {
                    realSideSheet.post(runnable);
                } else {
                    runnable.run();
                }
            } else {
                arguments.b(state);
            }

            // Every accepted state reports the command as handled.
            return true;
        }

        throw new IllegalArgumentException(android.support.v4.media.a_2.r(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
}
