package app.playback;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.lang.reflect.Field;

/**
 * The latest event time per event type that an ExoPlayer AnalyticsCollector keeps for its
 * onEvents callback. The collector holds them in a private field, so they are read by reflection.
 */
final class CollectorEventTimes {
    private static Field field;

    private CollectorEventTimes() {
    }

    @SuppressWarnings("unchecked")
    static synchronized SparseArray<AnalyticsListener.EventTime> of(AnalyticsCollector collector) {
        try {
            if (field == null) {
                field = AnalyticsCollector.class.getDeclaredField("eventTimes");
                field.setAccessible(true);
            }
            return (SparseArray<AnalyticsListener.EventTime>) field.get(collector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AnalyticsCollector keeps no event times", e);
        }
    }
}
