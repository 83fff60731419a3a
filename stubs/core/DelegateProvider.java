/*
 * Stand-in for the asset-delivery library's internal forward reference: a provider handed out
 * before its target exists; the graph sets delegate once that target is built.
 */
package core;

public final class DelegateProvider implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException("delegate is not set");
        }
        return delegate.get();
    }
}
