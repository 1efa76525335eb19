/*
 * Gives instants value semantics from getMillis and getChronology alone: ordering uses only the
 * millisecond value, while equality and hashing also require matching chronologies.
 */
package app.time;

import app.util.ChronoUtils;

import org.joda.convert.ToString;

import app.chrono.ReadableInstant;

import app.time.style.ToStringStyles;

public abstract class AbstractInstant implements ReadableInstant {
    @Override
    public int compareTo(Object readableInstant) {
        ReadableInstant other = (ReadableInstant) readableInstant;
        if (this == other) {
            return 0;
        }
        // Despite the local names, the result is -1 when this instant's millis are smaller: this
        // at 100 against 200 gives -1, and reversed gives 1.
        long thisMillis = other.getMillis();
        long otherMillis = getMillis();
        if (otherMillis == thisMillis) {
            return 0;
        }
        return otherMillis < thisMillis ? -1 : 1;
    }

    @Override
    public boolean equals(Object readableInstant) {
        if (this == readableInstant) {
            return true;
        }
        if (!(readableInstant instanceof ReadableInstant)) {
            return false;
        }
        ReadableInstant other = (ReadableInstant) readableInstant;
        return (getMillis() == other.getMillis() &&
                ChronoUtils.areEqual(getChronology(), other.getChronology()));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit millis into an int by xoring the high and low halves, then adds the
        // chronology hash; millis of 1L << 32 fold to 1.
        return ((int) (getMillis() ^ (getMillis() >>> 32))) + getChronology().hashCode();
    }

    @ToString
    @Override
    public String toString() {
        return ToStringStyles.DEFAULT.print(this);
    }
}
