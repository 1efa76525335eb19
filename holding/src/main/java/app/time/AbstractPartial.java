/*
 * Supplies comparison, equality and hashing for partials from size, getValue and getFieldType,
 * where each field type comes from the abstract getField looked up with the partial's own
 * chronology. Comparison needs both partials to hold the same field types at the same indexes and
 * throws otherwise, while equals just returns false on any mismatch.
 */
package app.time;

import app.util.ChronoUtils;

import app.chrono.Chronology;
import app.chrono.DateTimeField;
import app.chrono.DateTimeFieldType;
import app.chrono.ReadablePartial;

public abstract class AbstractPartial implements ReadablePartial, Comparable {
    @Override
    public DateTimeFieldType getFieldType(int index) {
        return getField(index, getChronology()).getType();
    }

    public abstract DateTimeField getField(int index, Chronology chrono);

    @Override
    public int compareTo(ReadablePartial partial) {
        if (this == partial) {
            return 0;
        }
        // Partials with different field layouts have no ordering, so the size and then each field
        // type are checked by identity before any value is read, and a mismatch throws
        // ClassCastException.
        if (size() != partial.size()) {
            throw new ClassCastException("ReadablePartial objects must have matching field types");
        }
        for (int i = 0, isize = size(); i < isize; i++) {
            if (getFieldType(i) != partial.getFieldType(i)) {
                throw new ClassCastException("ReadablePartial objects must have matching field types");
            }
        }

        // Values compare in index order and the first differing field decides: 2020, 5 against
        // 2020, 7 gives -1 at index 1.
        for (int i = 0, isize = size(); i < isize; i++) {
            if (getValue(i) > partial.getValue(i)) {
                return 1;
            }
            if (getValue(i) < partial.getValue(i)) {
                return -1;
            }
        }
        return 0;
    }

    public boolean isBefore(ReadablePartial partial) {
        // Strict: an equal partial is not before this one, and mismatched field types throw from
        // compareTo.
        return compareTo(partial) < 0;
    }

    @Override
    public boolean equals(Object partial) {
        if (this == partial) {
            return true;
        }
        if (partial instanceof ReadablePartial == false) {
            return false;
        }
        ReadablePartial other = (ReadablePartial) partial;
        if (size() != other.size()) {
            return false;
        }
        for (int i = 0, isize = size(); i < isize; i++) {
            // Field types are compared by identity, so equal values under different types make the
            // partials unequal.
            if (getValue(i) != other.getValue(i) ||
                getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }
        return ChronoUtils.areEqual(getChronology(), other.getChronology());
    }

    @Override
    public int hashCode() {
        // Each field mixes in its value and then its type hash on a base-23 running total, and the
        // chronology hash is added last; one field of value 5 gives 23 * 157 + 5 = 3616, then 23 *
        // 3616 = 83168 plus the type hash, with int overflow wrapping.
        int total = 157;
        for (int i = 0, isize = size(); i < isize; i++) {
            total = 23 * total + getValue(i);
            total = 23 * total + getFieldType(i).hashCode();
        }
        total += getChronology().hashCode();
        return total;
    }
}
