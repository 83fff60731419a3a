/*
 * Stand-in for an executor shared by several call sites (kind picks which): kind 8 runs each
 * task at once on the calling thread.
 */
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        if (kind != 8) {
            throw new UnsupportedOperationException("a_2 kind " + kind + " is not in this tree");
        }
        runnable.run();
    }
}
