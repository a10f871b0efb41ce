/*
 * Stores one row's nonzero coefficients as a linked list threaded through three parallel arrays:
 * slot i holds a variable id, its weight and the slot of the next entry, and head names the first
 * slot. Insertions from add and put keep the list in ascending id order when it already is, reuse
 * slots that remove marked with -1, and double all three arrays when no slot is free. Each entry
 * added or dropped also updates the variable's usageCount and its list of rows through addToRow
 * and removeFromRow. updateFromRow combines get, remove and add to replace one variable by the
 * entries of another row.
 */
package linearsolver;

import java.util.Arrays;

public final class SparseVariableRow implements ConstraintRow.RowVariables {

    /**
     * Number of linked entries; every walk stops after this many steps even if the links would go
     * on.
     */
    public int size = 0;
    /**
     * Tracks the array length: it starts at 8 and doubles together with the three arrays when add
     * or put grow them.
     */
    public int capacity = 8;

    /**
     * The free-slot scan treats only slots set to -1 by remove as empty; new slots and slots added
     * by growth start at 0.
     */
    public int[] variableIds = new int[capacity];
    public int[] nextIndices = new int[capacity];
    public float[] weights = new float[capacity];

    /**
     * Slot of the first entry, or -1 for an empty row; a new entry whose id is smaller than every
     * id before it becomes the head.
     */
    public int head = -1;
    /**
     * While full is false this is the slot of the latest append. Once the arrays fill, it stays on
     * the last slot or points at a slot freed by a removal, as a hint for the next allocation.
     */
    public int lastFree = -1;
    /**
     * Set when lastFree runs past the end of the arrays, or when put fills every slot; growth and
     * clear reset it.
     */
    public boolean full = false;

    public final ConstraintRow owner;
    public final LinearSystem system;

    public SparseVariableRow(ConstraintRow owner, LinearSystem system) {
        this.owner = owner;
        this.system = system;
    }

    @Override
    public final int getCurrentSize() {
        return size;
    }

    @Override
    public final float get(SolverVariable v) {
        // The guard stops the walk after size steps, so a link that never reaches -1 cannot loop
        // forever.
        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {

            if (variableIds[node] == v.id) {
                return weights[node];
            }

            node = nextIndices[node];
            guard++;
        }

        return 0f;
    }

    // =========================================================
    // FIND
    // =========================================================
    @Override
    public final boolean has(SolverVariable v) {
        if (head == -1) return false;

        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {

            if (variableIds[node] == v.id) {
                return true;
            }

            node = nextIndices[node];
            guard++;
        }

        return false;
    }

    // =========================================================
    // ADD
    // =========================================================
    @Override
    public final void add(SolverVariable v, float value, boolean cln) {

        // Coefficients strictly between -0.001 and 0.001 are dropped as zero, so nothing is stored
        // and the variable's usage count stays the same.
        if (value > -0.001f && value < 0.001f) {
            return;
        }

        // An empty row starts again at slot 0, which becomes the head with no successor.
        if (head == -1) {
            head = 0;
            weights[0] = value;
            variableIds[0] = v.id;
            nextIndices[0] = -1;
            v.usageCount++;
            v.addToRow(owner);
            size++;
            // On a fresh row lastFree goes from -1 to 0, so the next append takes slot 1.
            if (!full) {
                lastFree++;
                if (lastFree >= variableIds.length) {
                    full = true;
                    lastFree = variableIds.length - 1;
                }
            }
            return;
        }

        int prev = -1;

        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {

            if (variableIds[node] == v.id) {

                // A matching entry is summed in place; for example 0.5 plus -0.4995 gives 0.0005,
                // which is snapped to 0, and the entry is then unlinked.
                float sum = weights[node] + value;

                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0f;
                }

                weights[node] = sum;

                if (sum == 0f) {

                    if (node == head) {
                        head = nextIndices[node];
                    } else {
                        nextIndices[prev] = nextIndices[node];
                    }

                    // The row leaves the variable's own list only when cln is set; usageCount is
                    // decremented either way.
                    if (cln) v.removeFromRow(owner);

                    // The freed slot becomes the allocation hint only once the arrays are full.
                    if (full) lastFree = node;

                    v.usageCount--;
                    size--;
                }

                return;
            }

            // prev ends at the last node with a smaller id, and the new entry goes right after it.
            // With ids 2, 5, 9 and a new id 7, prev is the node of 5 and the list becomes 2, 5, 7,
            // 9; a new id 1 finds no prev and becomes the head.
            if (variableIds[node] < v.id) {
                prev = node;
            }

            node = nextIndices[node];
            guard++;
        }

        // =========================
        // ALLOCATE NODE
        // =========================

        int index = full ? lastFree : lastFree + 1;

        // a reused slot that is still taken forces a scan for a free one
        if (full && variableIds[index] != -1) {
            index = variableIds.length;
        }

        // When the hint is past the end but fewer entries are linked than there are slots, the
        // first slot holding -1 is reused.
        if (index >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    index = i;
                    break;
                }
            }
        }

        // With no free slot the arrays double and the new entry takes the first new slot. For
        // example, with 8 slots all taken it goes into slot 8, capacity becomes 16 and lastFree
        // becomes 7, then 8 after the append.
        if (index >= variableIds.length) {
            index = variableIds.length;
            capacity *= 2;
            full = false;
            lastFree = index - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[index] = v.id;
        weights[index] = value;

        // Linking after prev keeps ids ascending; with no prev, the entry is pushed in front of
        // the old head.
        if (prev != -1) {
            nextIndices[index] = nextIndices[prev];
            nextIndices[prev] = index;
        } else {
            nextIndices[index] = head;
            head = index;
        }

        v.usageCount++;
        v.addToRow(owner);
        size++;

        if (!full) {
            lastFree++;
        }

        // Once the append hint runs past the last slot, the row switches to reusing freed slots,
        // with lastFree pinned to the end.
        if (lastFree >= variableIds.length) {
            full = true;
            lastFree = variableIds.length - 1;
        }
    }

    // =========================================================
    // PUT
    // =========================================================
    @Override
    public final void put(SolverVariable v, float value) {

        // Only an exact zero removes the entry, always with cln set; unlike in add, small nonzero
        // values are stored.
        if (value == 0f) {
            remove(v, true);
            return;
        }

        if (head == -1) {
            head = 0;
            weights[0] = value;
            variableIds[0] = v.id;
            nextIndices[0] = -1;
            v.usageCount++;
            v.addToRow(owner);
            size++;
            if (!full) {
                lastFree++;
                if (lastFree >= variableIds.length) {
                    full = true;
                    lastFree = variableIds.length - 1;
                }
            }
            return;
        }

        int prev = -1;

        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {

            if (variableIds[node] == v.id) {
                // A matching entry is overwritten, not summed, and its usage count and row links
                // stay as they are.
                weights[node] = value;
                return;
            }

            if (variableIds[node] < v.id) {
                prev = node;
            }

            node = nextIndices[node];
            guard++;
        }

        // =========================
        // ALLOCATE NODE
        // =========================

        int index = full ? lastFree : lastFree + 1;

        // a reused slot that is still taken forces a scan for a free one
        if (full && variableIds[index] != -1) {
            index = variableIds.length;
        }

        if (index >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= variableIds.length) {
            index = variableIds.length;
            capacity *= 2;
            full = false;
            lastFree = index - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[index] = v.id;
        weights[index] = value;

        if (prev != -1) {
            nextIndices[index] = nextIndices[prev];
            nextIndices[prev] = index;
        } else {
            nextIndices[index] = head;
            head = index;
        }

        v.usageCount++;
        v.addToRow(owner);
        size++;

        if (!full) {
            lastFree++;
        }

        // Unlike add, put also marks the row full as soon as every slot holds an entry.
        if (size >= variableIds.length) {
            full = true;
        }

        if (lastFree >= variableIds.length) {
            full = true;
            lastFree = variableIds.length - 1;
        }
    }

    // =========================================================
    // REMOVE
    // =========================================================
    @Override
    public final float remove(SolverVariable v, boolean cln) {

        if (head == -1) return 0f;

        int prev = -1;

        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {

            if (variableIds[node] == v.id) {

                if (node == head) {
                    head = nextIndices[node];
                } else {
                    nextIndices[prev] = nextIndices[node];
                }

                if (cln) v.removeFromRow(owner);

                v.usageCount--;
                size--;

                // Marking the slot -1 is what lets the free-slot scan in add and put reuse it.
                variableIds[node] = -1;
                if (full) lastFree = node;

                // The weight is read from the unlinked slot, so callers get the removed
                // coefficient; an absent variable or an empty row gives 0.
                return weights[node];
            }

            // Here prev follows every node, because unlinking needs the direct predecessor.
            prev = node;
            node = nextIndices[node];
            guard++;
        }

        return 0f;
    }

    // =========================================================
    // OPS
    // =========================================================
    @Override
    public final void divideBy(float v) {
        // Divides each linked coefficient in list order; ids and links are left unchanged.
        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {
            weights[node] /= v;
            node = nextIndices[node];
            guard++;
        }
    }

    @Override
    public final void invert() {
        // Negates each linked coefficient in place, keeping ids and order.
        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {
            weights[node] *= -1;
            node = nextIndices[node];
            guard++;
        }
    }

    @Override
    public final void clear() {
        int node = head;
        int guard = 0;

        while (node != -1 && guard < size) {

            // Ids are mapped back to variables through the system's table indexed by id, and a
            // null entry is skipped.
            SolverVariable v = ((SolverVariable[]) system.variablesById)[variableIds[node]];

            if (v != null) {
                v.removeFromRow(owner);
            }

            node = nextIndices[node];
            guard++;
        }

        // Only the list state is reset: the arrays keep their length and old contents, and usage
        // counts are not decremented here.
        head = -1;
        lastFree = -1;
        full = false;
        size = 0;
    }

    // =========================================================
    // UPDATE
    // =========================================================
    @Override
    public final float updateFromRow(ConstraintRow row, boolean cln) {

        // The coefficient of row.variable scales each entry of the other row, and add merges these
        // with like terms and drops near-zero sums. With 2 on x here and x's row holding a 3 and b
        // -1, this row gains a 6 and b -2 and 2 is returned; if x is absent, every product is 0
        // and nothing is added.
        float value = get(row.variable);
        remove(row.variable, cln);

        RowVariables other = row.variables;
        int s = other.getCurrentSize();

        // Reads are by position; if the other row is also of this class, each getVariable and get
        // call walks its list from the head.
        for (int i = 0; i < s; i++) {

            SolverVariable v = other.getVariable(i);
            float w = other.get(v);

            add(v, w * value, cln);
        }

        return value;
    }

    @Override
    public final float getVariableValue(int index) {
        // Counts positions from the head, so index 0 holds the smallest id when the list is
        // ordered; an index past the end gives 0.
        int node = head;
        int guard = 0;
        int i = 0;

        while (node != -1 && guard < size) {

            if (i == index) {
                return weights[node];
            }

            node = nextIndices[node];
            i++;
            guard++;
        }

        return 0f;
    }

    @Override
    public final SolverVariable getVariable(int index) {
        int node = head;
        int guard = 0;
        int i = 0;

        while (node != -1 && guard < size) {

            if (i == index) {
                // A found id is looked up in the system's table; an index out of range gives null.
                return ((SolverVariable[]) system.variablesById)[variableIds[node]];
            }

            node = nextIndices[node];
            i++;
            guard++;
        }

        return null;
    }

    @Override
    public final String toString() {
        StringBuilder output = new StringBuilder();
        int node = head,
                count = 0;

        while (node != -1 && count < size) {

            // Each entry prints as " -> weight : variable", in list order.
            output.append(" -> ");

            output.append(weights[node])
                    .append(" : ")
                    .append(((SolverVariable[]) system.variablesById)[variableIds[node]]);

            count++;

            node = nextIndices[node];
        }

        return output.toString();
    }
}
