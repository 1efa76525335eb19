/*
 * Holds one int amount for a single duration field type and gives it ordering, equality and
 * hashing, while subclasses supply the field type and duration field.
 */
package app.time;

import java.io.Serializable;

import app.chrono.DurationField;
import app.chrono.DurationFieldType;
import app.chrono.SingleFieldReadable;

public abstract class AbstractSingleField implements SingleFieldReadable, Comparable, Serializable {
    /** The value */
    public volatile int value;

    public AbstractSingleField(int value) {
        super();
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Only objects of exactly the same runtime class compare, so a subclass instance throws
        // ClassCastException and null throws NullPointerException; 3 against 5 yields -1.
        AbstractSingleField otherField = (AbstractSingleField) other;
        if (otherField.getClass() == this.getClass()) {
            int otherValue = otherField.value;
            return value > otherValue ? 1 : (value < otherValue ? -1 : 0);
        }
        throw new ClassCastException(getClass() + " cannot be compared to " + otherField.getClass());
    }

    @Override
    public boolean equals(Object singleFieldReadable){
        if(this == singleFieldReadable){
            return true;
        }
        if(!(singleFieldReadable instanceof SingleFieldReadable)){
            return false;
        }
        SingleFieldReadable other = (SingleFieldReadable) singleFieldReadable;
        // Any SingleFieldReadable with the identical field type and the same value at index 0 is
        // equal, whatever its class.
        return other.getFieldType() == getFieldType() && other.getValue(0) == value;
    }

    @Override
    public int hashCode(){
        // (459 + value) * 27 plus the duration field hash; value 2 gives 461 * 27 = 12447 before
        // that hash is added.
        int result = 459 + value;
        result = 27 * result;
        result += getDurationField().hashCode();
        return result;
    }

    @Override
    public abstract DurationFieldType getFieldType();

    public abstract DurationField getDurationField();

    @Override
    public int getValue(int index) {
        // A single field has only index 0; any other index, negative included, throws
        // IndexOutOfBoundsException carrying the index.
        if (index != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return value;
    }
}
