/*
 * Stand-in for the asset-delivery library's internal scoped provider: builds its object on the
 * first get() and hands the same one out after that.
 */
package core;

public final class ScopedProvider implements Provider {
    private final Provider source;
    private Object value;
    private boolean built;

    private ScopedProvider(Provider source) {
        this.source = source;
    }

    /** Wraps source lazily; nothing is built here. A scoped provider is returned as it is. */
    public static Provider of(Provider source) {
        return source instanceof ScopedProvider ? source : new ScopedProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!built) {
            value = source.get();
            built = true;
        }
        return value;
    }
}
