/*
 * Stand-in for the Firebase transport runtime's synchronization guard (not served here): a
 * critical section is work run under the event store's lock.
 */
package sync;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
