/*
 * Stores one row's coefficients as a singly linked list inside three parallel arrays, where each
 * slot holds a variable id, its coefficient and the index of the next slot. HEAD starts the chain
 * and -1 ends it, and new entries are linked in after the last smaller id, so the chain stays in
 * ascending id order. Slots freed by removal get key -1. LAST and done decide where the next entry
 * goes: the slot after LAST while the table is still filling, then the most recently freed slot,
 * then any -1 slot, and otherwise a table of doubled size. add and updateValue also keep each
 * variable's usageCount and row membership in step.
 */
package solver;

import java.util.Arrays;

import cache.Cache;

/**
 * Every walk below stops at -1 or after currentSize steps, whichever comes first, so a stale next
 * index in a freed slot is never followed past the live entries.
 */
public class ArrayLinkedVariables implements ArrayRow.RowVariables {

    /**
     * Number of live entries in the chain, which is not the number of slots in use.
     */
    public int currentSize = 0;

    /**
     * Current capacity of the three tables; it is doubled together with them when no free slot is
     * left.
     */
    public int ROW_SIZE = 8;

    /**
     * Variable id per slot, and -1 once the slot has been freed; ids also index
     * cache.solverVariables.
     */
    public int[] TABLE_KEYS = new int[ROW_SIZE];
    /**
     * Slot index of the next entry in the chain, or -1 at the tail.
     */
    public int[] TABLE_NEXTS = new int[ROW_SIZE];

    /**
     * Coefficient per slot, read only where the slot is reachable from HEAD.
     */
    public float[] TABLE_VALUES = new float[ROW_SIZE];

    /**
     * Slot of the first (smallest id) entry, or -1 when the row is empty.
     */
    public int HEAD = -1;
    /**
     * Before the table has been full, the highest slot handed out so far; afterwards, the slot
     * freed most recently.
     */
    public int LAST = -1;


    // Set once the table has been full; LAST then marks a slot that may be reused.
    public boolean done = false;

    /**
     * Row these variables belong to, passed to addToRow and removeFromRow on the variables.
     */
    public final ArrayRow row;
    /**
     * Supplies the solverVariables array that maps stored ids back to SolverVariable objects.
     */
    public final Cache cache;

    public ArrayLinkedVariables(ArrayRow row, Cache cache) {
        this.row = row;
        this.cache = cache;
    }

    @Override
    public int getSize() {
        return currentSize;
    }


    @Override
    public String toString() {
        String str = "";
        // Builds one " -> value : variable" segment per entry in chain order.
        for (int i = HEAD, j = 0; i != -1 && j < currentSize; i = TABLE_NEXTS[i], j++) {
            str += " -> ";
            str += TABLE_VALUES[i] + " : ";
            str += ((SolverVariable[]) cache.solverVariables)[TABLE_KEYS[i]];
        }
        return str;
    }


    @Override
    public SolverVariable getVariable(int index) {
        // Index counts positions along the chain, not slots; an index at or past currentSize
        // returns null.
        for (int i = HEAD, j = 0; i != -1 && j < currentSize; i = TABLE_NEXTS[i], j++) {
            if (j == index) {
                return ((SolverVariable[]) cache.solverVariables)[TABLE_KEYS[i]];
            }
        }
        return null;
    }

    @Override
    public float getValueAt(int index) {

        // Returns 0 for an index out of range, the same result as a stored coefficient of zero.
        for (int i = HEAD, j = 0; i != -1 && j < currentSize; i = TABLE_NEXTS[i], j++) {
            if (j == index) {
                return TABLE_VALUES[i];
            }
        }
        return 0;
    }


    @Override
    public float get(SolverVariable v) {
        // A linear search by id; an absent variable reads as 0, so callers cannot tell it from a
        // zero coefficient.
        for (int i = HEAD, j = 0; i != -1 && j < currentSize; i = TABLE_NEXTS[i], j++) {
            if (TABLE_KEYS[i] == v.id) {
                return TABLE_VALUES[i];
            }
        }
        return 0;
    }


    @Override
    public final void add(SolverVariable v, float f) {
        // A zero coefficient is never stored: setting one removes the entry and also calls
        // removeFromRow on the variable.
        if (f == 0) {
            remove(v, true);
            return;
        }

        if (HEAD == -1) { // head is -1 only when the list is empty
            HEAD = 0;
            TABLE_VALUES[HEAD] = f;
            TABLE_KEYS[HEAD] = v.id;
            TABLE_NEXTS[HEAD] = -1;
            v.usageCount++;
            v.addToRow(this.row);
            currentSize++;
            // Counts slot 0 in LAST; after clear, LAST goes from -1 to 0.
            if (!done) {
                LAST++;
                if (LAST >= TABLE_KEYS.length) {
                    done = true;
                    LAST = TABLE_KEYS.length - 1;
                }
            }
            return;
        }

        int current = HEAD;
        int previous = -1;

        // For ids 5 then 9 and a new id 7, previous ends on the slot of 5, so 7 is linked between
        // them.
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (TABLE_KEYS[current] == v.id) {
                // already there
                TABLE_VALUES[current] = f;
                return;
            }
            if (TABLE_KEYS[current] < v.id) {
                previous = current;
            }
            current = TABLE_NEXTS[current];
        }

        int index = -1;

        // Once done, the slot freed last is reused if its key is still -1; otherwise the length
        // works as a "no slot" marker.
        if (done) {
            if (TABLE_KEYS[LAST] == -1) {
                index = LAST;
            } else {
                index = TABLE_KEYS.length;
            }
        } else {
            index = LAST + 1;
        }

        // Falls back to a scan for any freed slot, but only when currentSize shows one must exist.
        if (index >= TABLE_KEYS.length && currentSize < TABLE_KEYS.length) {
            for (int i = 0; i < TABLE_KEYS.length; i++) {
                if (TABLE_KEYS[i] == -1) {
                    index = i;
                    break;
                }
            }
        }

        // With all 8 slots live, index becomes 8, capacity 16 and LAST 7, and the later LAST++
        // moves it to 8. Arrays.copyOf fills the new slots with zeros, and these are reached
        // through LAST+1, not through the -1 scan.
        if (index >= TABLE_KEYS.length) {
            // no space left

            done = false;

            index = TABLE_KEYS.length;
            ROW_SIZE = ROW_SIZE * 2;

            LAST = index - 1;

            TABLE_VALUES = Arrays.copyOf(TABLE_VALUES, ROW_SIZE);
            TABLE_KEYS = Arrays.copyOf(TABLE_KEYS, ROW_SIZE);
            TABLE_NEXTS = Arrays.copyOf(TABLE_NEXTS, ROW_SIZE);
        }

        TABLE_KEYS[index] = v.id;
        TABLE_VALUES[index] = f;

        // Links the new slot after previous, or makes it the new HEAD when every existing id is
        // larger.
        if (previous != -1) {
            TABLE_NEXTS[index] = TABLE_NEXTS[previous];
            TABLE_NEXTS[previous] = index;
        } else {
            TABLE_NEXTS[index] = HEAD;
            HEAD = index;
        }
        v.usageCount++;
        v.addToRow(this.row);
        currentSize++;

        if (!done) {
            LAST++;
        }
        // A completely full table switches to slot reuse even when LAST has not reached the end.
        if (currentSize >= TABLE_KEYS.length) {
            done = true;
        }

        if (LAST >= TABLE_KEYS.length) {
            done = true;
            LAST = TABLE_KEYS.length - 1;
        }
    }


    @Override
    public final float remove(SolverVariable v, boolean b) {

        // Returns 0 when the variable is absent, which is the same as removing a zero coefficient.
        if (HEAD == -1) {
            return 0;
        }

        int current = HEAD;
        int previous = -1;

        for (int i = 0; current != -1 && i < currentSize; i++) {

            if (TABLE_KEYS[current] == v.id) {
                if (current == HEAD) {
                    HEAD = TABLE_NEXTS[current];
                } else {
                    TABLE_NEXTS[previous] = TABLE_NEXTS[current];
                }

                // b only controls whether the variable leaves the row's membership; usageCount is
                // decremented in every case.
                if (b) {
                    v.removeFromRow(this.row);
                }
                v.usageCount--;
                currentSize--;
                // Marks the slot free so the insertion paths can reuse it; its value is still read
                // just below.
                TABLE_KEYS[current] = -1;
                // Only in reuse mode does LAST point at the freed slot; while filling, new slots
                // still come after LAST.
                if (done) {
                    LAST = current;
                }
                return TABLE_VALUES[current];
            }
            previous = current;
            current = TABLE_NEXTS[current];
        }
        return 0;
    }


    @Override
    public final void clear() {

        // Only detaches variables from the row. Keys and usageCount stay as they were, and slot
        // reuse starts again from slot 0.
        for (int i = HEAD, j = 0; i != -1 && j < currentSize; i = TABLE_NEXTS[i], j++) {
            SolverVariable k = ((SolverVariable[]) cache.solverVariables)[TABLE_KEYS[i]];
            if (k != null) {
                k.removeFromRow(row);
            }
        }
        HEAD = -1;
        LAST = -1;
        done = false;
        currentSize = 0;
    }


    @Override
    public boolean contains(SolverVariable v) {
        if (HEAD == -1) {
            return false;
        }

        int current = HEAD;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (TABLE_KEYS[current] == v.id) {
                return true;
            }
            current = TABLE_NEXTS[current];
        }

        return false;
    }

    @Override
    public void divideByAmount(float amount) {
        for (int i = HEAD, j = 0; i != -1 && j < currentSize; i = TABLE_NEXTS[i], j++) {
            // Uses plain float division on every coefficient, so an amount of 0 yields infinities
            // or NaN.
            TABLE_VALUES[i] /= amount;
        }
    }

    @Override
    public void invert() {
        for (int i = HEAD, j = 0; i != -1 && j < currentSize; i = TABLE_NEXTS[i], j++) {
            TABLE_VALUES[i] *= -1;
        }
    }


    @Override
    public void updateValue(SolverVariable v, float f, boolean b) {
        // Increments smaller than 0.001 in magnitude are dropped, both for existing and for new
        // entries.
        if (f > -0.001F && f < 0.001F) {
            return;
        }

        if (HEAD == -1) {
            // no element
            HEAD = 0;
            TABLE_VALUES[HEAD] = f;
            TABLE_KEYS[HEAD] = v.id;
            TABLE_NEXTS[HEAD] = -1;
            v.usageCount++;
            v.addToRow(this.row);
            currentSize++;
            if (!done) {
                LAST++;
                if (LAST >= TABLE_KEYS.length) {
                    done = true;
                    LAST = TABLE_KEYS.length - 1;
                }
            }
            return;
        }

        int current = HEAD;
        int previous = -1;

        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (TABLE_KEYS[current] == v.id) {
                // Sums close to zero are snapped to 0. For example, 0.5 plus -0.4995 gives 0.0005,
                // which becomes 0 and removes the entry.
                float value = TABLE_VALUES[current] + f;
                if (value > -0.001F && value < 0.001F) {
                    value = 0;
                }

                TABLE_VALUES[current] = value;

                if (value == 0) {
                    if (current == HEAD) {
                        HEAD = TABLE_NEXTS[current];
                    } else {
                        TABLE_NEXTS[previous] = TABLE_NEXTS[current];
                    }

                    if (b) {
                        v.removeFromRow(this.row);
                    }
                    TABLE_KEYS[current] = -1;
                    if (done) {
                        LAST = current;
                    }
                    v.usageCount--;
                    currentSize--;
                }
                return;
            }
            if (TABLE_KEYS[current] < v.id) {
                previous = current;
            }
            current = TABLE_NEXTS[current];
        }

        int index = -1;

        if (done) {
            if (TABLE_KEYS[LAST] == -1) {
                index = LAST;
            } else {
                index = TABLE_KEYS.length;
            }
        } else {
            index = LAST + 1;
        }

        // The same slot choice as in add, but this path does not set done when the table becomes
        // full.
        if (index >= TABLE_KEYS.length && currentSize < TABLE_KEYS.length) {
            for (int i = 0; i < TABLE_KEYS.length; i++) {
                if (TABLE_KEYS[i] == -1) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= TABLE_KEYS.length) {
            // no space left
            // add more space
            index = TABLE_KEYS.length;
            ROW_SIZE = ROW_SIZE * 2;
            done = false;
            LAST = index - 1;
            TABLE_VALUES = Arrays.copyOf(TABLE_VALUES, ROW_SIZE);
            TABLE_KEYS = Arrays.copyOf(TABLE_KEYS, ROW_SIZE);
            TABLE_NEXTS = Arrays.copyOf(TABLE_NEXTS, ROW_SIZE);
        }

        TABLE_KEYS[index] = v.id;
        TABLE_VALUES[index] = f;

        if (previous != -1) {
            TABLE_NEXTS[index] = TABLE_NEXTS[previous];
            TABLE_NEXTS[previous] = index;
        } else {
            TABLE_NEXTS[index] = HEAD;
            HEAD = index;
        }
        v.usageCount++;
        v.addToRow(this.row);
        currentSize++;
        if (!done) {
            LAST++;
        }
        if (LAST >= TABLE_KEYS.length) {
            done = true;
            LAST = TABLE_KEYS.length - 1;
        }
    }


    @Override
    public float updateFromRow(ArrayRow arrayRow, boolean b) {

        // Substitutes the other row for its variable. If this row holds x at 2 and arrayRow
        // defines x with y:3 and z:-1, x is removed and y grows by 6 and z by -2.
        float value = get(arrayRow.variable);
        // Removal comes before the updates, so the substituted variable is not among those being
        // added.
        remove(arrayRow.variable, b);

        ArrayRow.RowVariables updatedVariables = arrayRow.variables;
        int updatedSize = updatedVariables.getSize();
        for (int i = 0; i < updatedSize; i++) {
            SolverVariable v = updatedVariables.getVariable(i);
            // Returns the removed coefficient; when it is 0, every product is 0 and updateValue
            // skips it.
            float amount = updatedVariables.get(v) * value;
            updateValue(v, amount, b);
        }
        return value;
    }

}
