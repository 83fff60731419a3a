/*
 * Stand-in for the Firebase transport runtime's dropped-event metric (not served here).
 */
package metrics;

public final class DroppedEvent {
    private DroppedEvent() {
    }

    public enum Reason {
        INVALID_PAYLOD
    }
}
