/*
 * Integer-keyed factory whose get() builds a new object on every call: 0 gives a SessionRegistry,
 * 1 a PackStateRegistry, 2 a single-thread executor on the service thread factory, and any other
 * value one on the background thread factory. It caches nothing, so any sharing comes from the
 * DoubleCheck wrapper the component applies.
 */
package app.assets;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements Provider, kotlinx.coroutines.scheduling.i_2 {
    public final int type;

    public ExecutorProvider(int type) {
        this.type = type;
    }

    @Override // Provider
    public final Object get() {
        switch (this.type) {
            case 0:
                return new SessionRegistry();
            case 1:
                return new PackStateRegistry();
            case 2:
                return Preconditions.checkNotNull(Executors.newSingleThreadExecutor(ServiceThreadFactory.INSTANCE));
            default:
                return Preconditions.checkNotNull(Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE));
        }
    }

    @Override // kotlinx.coroutines.scheduling.i_2
    public final int c() {
        return this.type;
    }

    @Override // kotlinx.coroutines.scheduling.i_2
    public final void b() {
    }
}
