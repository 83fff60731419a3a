/*
 * Stand-in for Firebase components' deferred dependency (not served here): a handler is given
 * the dependency's provider once the dependency becomes available.
 */
package inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
