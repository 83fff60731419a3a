/*
 * Stand-in for the Firebase transport runtime's uploader (not served here): the events waiting
 * to be sent, and the counts of events dropped, by log source and reason.
 */
package upload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class Uploader {
    public final EventStore eventStore = new EventStore();
    public final MetricsStore metricsStore = new MetricsStore();

    public static final class EventStore {
        public final List<Object> pending = new ArrayList<>();

        /** The events were sent: they no longer wait. */
        public void recordSuccess(Iterable<?> events) {
            for (Object event : events) {
                pending.remove(event);
            }
        }
    }

    public static final class MetricsStore {
        /** Dropped counts by "logSource/reason". */
        public final Map<String, Long> dropped = new HashMap<>();

        public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
            dropped.merge(logSource + "/" + reason, count, Long::sum);
        }
    }
}
