/*
 * invoke forwards target, the int state and the listener to one of five static methods of a_2,
 * chosen by kind. perform rejects states 1 and 2 with IllegalArgumentException. For any other
 * state it either hands the state straight to behavior.b, or builds a Runnable for the sheet view
 * that runs at once or is posted after a pending layout.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * One object covers two roles. As a listener, kind selects the call. As a command, target is a
 * SideSheetBehavior and state the requested state.
 */
public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2 , AccessibilityViewCommand {

    public final int kind;

    public final Object target;

    public final int state;

    /**
     * Parameter order is state, kind, target; for listener use, state is passed along as the int
     * argument.
     */
    public r_2(int state, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 to 3 have their own branches; 4 and any other value go to a_2.Z.
        switch (kind) {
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
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        // States 1 and 2 fall through to the exception below, whose message names DRAGGING for 1
        // and SETTLING for 2.
        if (state != 1 && state != 2) {
            Reference sideSheet = behavior.o;
            // If behavior.o holds no live view, the state goes to behavior.b with no layout check.
            if (sideSheet != null && sideSheet.get() != null) {
                View realSideSheet = (View) behavior.o.get();

                Runnable runnable = new androidx.core.content.res.a_2(state, 1, behavior);

                final ViewParent viewParent = realSideSheet.getParent();
                boolean waitForLayout = false;
                // Wait for a pending layout pass before changing the state.
                if (viewParent != null &&
                        viewParent.isLayoutRequested() &&
                        ViewCompat.isAttachedToWindow(realSideSheet)) {
                    waitForLayout = true;
                }

                // Posting queues the runnable on the view instead of running it inside this call.
                if (waitForLayout) {
                    realSideSheet.post(runnable);
                } else {
                    runnable.run();
                }
            } else {
                behavior.b(state);
            }

            // Every accepted state returns true, whether it was applied directly, posted, or
            // passed to behavior.b.
            return true;
        }

        throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }
}
