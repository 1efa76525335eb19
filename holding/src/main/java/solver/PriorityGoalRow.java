/*
 * Holds a goal row as a list of solver variables, each with its own coefficient vector whose slots
 * 0 to 8 are read here, plus the constant value inherited from ArrayRow. addToGoal seeds a
 * variable with a unit vector and lists it. updateFromRow folds a row into the goal by adding
 * scaled copies of the row variable's vector to each of the row's variables, dropping those that
 * cancel and listing new ones. getPivotCandidate then picks from the listed variables. insertRow
 * and removeRow keep heap in ascending id order and set or clear each variable's inGoal flag as it
 * enters or leaves. The single node object is a scratch cursor that methods here reassign before
 * use, so its variable is whatever was last touched.
 */
package solver;

import static java.lang.Math.abs;

import java.util.Arrays;
import java.util.Comparator;
import cache.Cache;

public class PriorityGoalRow extends ArrayRow {

    public Node node;
    /**
     * Slots 0 to numElements-1 hold the listed variables in ascending id order; slots at or past
     * numElements may keep stale references and are never read.
     */
    public SolverVariable[] heap = new SolverVariable[128];
    public SolverVariable[] sortArray = new SolverVariable[128];
    public int numElements = 0;

    // Picks the variable whose coefficients, compared from the highest index down, are the smallest negative.
    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] pivotViaRestrictions) {
        // Slots are read from 8 down to 0, so slot 8 has the highest priority and slots past 8 are
        // ignored.
        int coefficient = 8;
        int pivot = -1;
        for (int i = 0; i < numElements; i++) {
            SolverVariable v = heap[i];
            // Variables flagged in pivotViaRestrictions, indexed by variable id rather than heap
            // position, are never chosen.
            if (pivotViaRestrictions[v.id]) {
                continue;
            }
            node.variable = v;
            boolean candidate = false;
            // The first unrestricted variable qualifies only if its highest nonzero slot is
            // negative: slot 8 = 0 with slot 7 = -2 qualifies, slot 8 = 1 does not, and an
            // all-zero vector does not.
            if (pivot == -1) {
                for (int j = coefficient; j >= 0; j--) {
                    if (node.variable.coefficients[j]  > 0){
                        candidate = false;
                        break;
                    } else if (node.variable.coefficients[j] < 0){
                        candidate = true;
                        break;
                    }
                }
                if (candidate) {
                    pivot = i;
                }
            } else {
                // Later variables are compared with the current pivot from slot 8 down; the first
                // differing slot decides and only a strictly smaller value replaces it, so ties
                // keep the earlier entry. A pivot with slot 8 = 0 and slot 7 = -1 loses to a
                // variable with slot 8 = -1, because slot 8 is compared first.
                SolverVariable curPivot = heap[pivot];
                for (int j = coefficient; j >= 0; j--) {
                    if (node.variable.coefficients[j]  == curPivot.coefficients[j]) {
                        continue;
                    }
                    candidate = false;
                    if (node.variable.coefficients[j] < curPivot.coefficients[j]) {
                        candidate = true;
                        break;
                    }
                    break;
                }
                if (candidate) {
                    pivot = i;
                }
            }
        }
        // Null when the list is empty, or when every variable is restricted or lacks a negative
        // leading slot.
        if (pivot == -1) {
            return null;
        }
        return heap[pivot];
    }

    public PriorityGoalRow(Cache cache) {
        super(cache);
        node = new Node(this);
    }

    @Override
    public void addToGoal(SolverVariable variable) {
        node.variable = variable;
        // The whole vector is zeroed before the 1 is placed at slot variable.index, so the
        // variable starts as a unit vector; that index must lie inside the coefficients array.
        Arrays.fill(node.variable.coefficients, 0);
        node.variable.coefficients[variable.index] = 1;
        insertRow(variable);
    }


    @Override
    public void clear() {
        // Only the count and constant reset; the variables that were listed keep their inGoal
        // flags and coefficients.
        numElements = 0;
        constantValue = 0;
    }

    @Override
    public boolean isEmpty() {
        return numElements == 0;
    }

    public class Node implements Comparable {
        public SolverVariable variable;

        public Node(PriorityGoalRow priorityGoalRow) {
        }

        @Override
        public int compareTo(Object o) {
            // The argument is cast to SolverVariable rather than Node, and the order is by
            // ascending id.
            SolverVariable variable1 = (SolverVariable) o;
            return variable.id - variable1.id;
        }

        @Override
        public String toString() {
            String result = "[ ";
            if (variable != null) {
                for (int i = 0; i < 9; i++) {
                    result += variable.coefficients[i] + " ";
                }
            }
            result += "] " + variable;
            return result;
        }
    }

    @Override
    public void updateFromRow(LinearSystem system, ArrayRow row, boolean signChanged) {
        SolverVariable incomingVariable = row.variable;
        // A row with no variable leaves the goal unchanged.
        if (incomingVariable == null) {
            return;
        }

        ArrayRow.RowVariables rowVariables = row.variables;
        int currentSize = rowVariables.size();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable current = rowVariables.getVariable(i);
            float amount = rowVariables.getVariableValue(i);
            node.variable = current;
            boolean removeFromGoal = true;
            // For a listed variable the scaled vector is added slot by slot, and values under 1e-4
            // in magnitude snap to 0; if all nine slots become 0 the variable leaves the goal. For
            // example, amount 2, incoming slot 3 = -0.5 and current slot 3 = 1 give 0. The flag is
            // then cleared so the variable is not reinserted below.
            if (node.variable.inGoal) {
                for (int j = 0; j < 9; j++) {
                    node.variable.coefficients[j] += amount * incomingVariable.coefficients[j];
                    if (abs(node.variable.coefficients[j]) < 1e-4f) {
                        node.variable.coefficients[j] = 0;
                    } else {
                        removeFromGoal = false;
                    }
                }
                if (removeFromGoal) {
                    removeRow(node.variable);
                }
                removeFromGoal = false;
            } else {
                // An unlisted variable has its old vector overwritten by the scaled one, and the
                // flag stays true, so it is inserted below even if every slot comes out 0.
                for (int j = 0; j < 9; j++) {

                    if (incomingVariable.coefficients[j] != 0) {
                        float coefficient = amount * incomingVariable.coefficients[j];
                        if (abs(coefficient) < 1e-4f) {
                            coefficient = 0;
                        }
                        node.variable.coefficients[j] = coefficient;
                    } else {
                        node.variable.coefficients[j] = 0;
                    }
                }
            }
            if (removeFromGoal) {
                insertRow(current);
            }
            // The constant grows by the row's constant times each entry's amount.
            constantValue += row.constantValue * amount;
        }
        // The incoming variable is removed last, after its vector has been folded into the others.
        removeRow(incomingVariable);
    }

    public final void insertRow(SolverVariable variable) {
        // When full, heap doubles and sortArray is rebuilt from it at twice the new length, so the
        // copy loops below stay in bounds.
        if (numElements + 1 > heap.length) {
            heap = Arrays.copyOf(heap, heap.length * 2);
            sortArray = Arrays.copyOf(heap, heap.length * 2);
        }
        heap[numElements] = variable;
        numElements = numElements + 1;
        // Sorting runs only when the new id is smaller than the previous last one. Ids 2 and 5
        // followed by 3 sort to 2, 3, 5, while appending 7 keeps the order without sorting. No
        // check for duplicates is made.
        if (numElements > 1 && heap[numElements - 2].id > variable.id) {
            for (int i = 0; i < numElements; i++) {
                sortArray[i] = heap[i];
            }
            Arrays.sort(sortArray, 0, numElements, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    SolverVariable v1 = (SolverVariable) o1;
                    SolverVariable v2 = (SolverVariable) o2;
                    return v1.id - v2.id;
                }
            });
            for (int i = 0; i < numElements; i++) {
                heap[i] = sortArray[i];
            }
        }
        variable.inGoal = true;
        variable.onAddedToGoal(this);
    }

    public final void removeRow(SolverVariable variable) {
        // Matches by reference and removes only the first occurrence, shifting later entries left
        // to keep the order; a variable that is absent changes nothing, including its inGoal flag.
        for (int i = 0; i < numElements; i++) {
            if (heap[i] == variable) {
                for (int j = i; j < numElements - 1; j++) {
                    heap[j] = heap[j + 1];
                }
                numElements--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public String toString() {
        String result = " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < numElements; i++) {
            SolverVariable v = heap[i];
            // Each element is printed through the shared node, leaving node.variable at the last
            // listed variable.
            node.variable = v;
            result += node + " ";
        }
        return result;
    }
}
