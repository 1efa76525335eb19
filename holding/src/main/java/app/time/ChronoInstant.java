/*
 * Stores an instant's millisecond value and chronology in volatile fields and returns them through
 * the accessors that the inherited comparison, equality and hashing use. When millis sit at either
 * long limit the constructor swaps in the chronology's adjusted form, so chron must be non-null in
 * that case.
 */
package app.time;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.chrono.Chronology;
import app.chrono.ZoneProviderCache;

public abstract class ChronoInstant extends InstantBase implements Serializable {
    public volatile Chronology chronology;
    public volatile long millis;

    public ChronoInstant(long instant, Chronology chron) {
        super();
        AtomicReference<Map<String, org.joda.time.b_2>> availableIDs = ZoneProviderCache.zoneMap;
        this.chronology = chron;
        millis = instant;
        // Instants at the long limits switch to the adjusted chronology
        if (millis == Long.MIN_VALUE || millis == Long.MAX_VALUE) {
            this.chronology = this.chronology.adjusted();
        }
    }

    @Override
    public Chronology getChronology() {
        return chronology;
    }

    @Override
    public long getMillis() {
        return millis;
    }
}
