/*
 * Tests SparseVariableRow, a sparse list of variable weights owned by one ConstraintRow. It checks
 * that tiny weights are dropped and that a variable cancelled to near zero is removed and unlinked
 * from the owner. It also checks that entries stay in id order as the row grows, and that a
 * defining row is substituted scaled by the removed weight.
 */
package linearsolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SparseVariableRowTest {
    private final SolverVariable[] vars = new SolverVariable[20];
    private final ConstraintRow owner = new ConstraintRow();
    private final SparseVariableRow row;

    public SparseVariableRowTest() {
        for (int i = 0; i < vars.length; i++) {
            vars[i] = new SolverVariable();
            // Each id equals the variable's index in the array the LinearSystem is built from.
            vars[i].id = i;
        }
        row = new SparseVariableRow(owner, new LinearSystem(vars));
    }

    @Test
    public void addDropsNearZeroWeightsAndRemovesCancelledVariables() {
        row.add(vars[1], 3f, true);
        row.add(vars[2], -1f, true);
        // 0.0005 is under the row's drop threshold, so vars[1] keeps 3.
        row.add(vars[1], 0.0005f, true);
        assertEquals(3f, row.get(vars[1]), 0f);

        // 3 - 3.0005 = -0.0005 is also near zero, so the entry is removed instead of kept with a
        // tiny weight.
        row.add(vars[1], -3.0005f, true);
        assertFalse(row.has(vars[1]));
        assertEquals(0, vars[1].usageCount);
        assertFalse(vars[1].rows.contains(owner));
        assertEquals(1, row.getCurrentSize());
        assertSame(vars[2], row.getVariable(0));
    }

    @Test
    public void putGrowsInIdOrderAndUpdateFromRowSubstitutes() {
        for (int i = 17; i >= 1; i--) row.put(vars[i], i);
        assertEquals(17, row.getCurrentSize());
        assertEquals(32, row.capacity);
        assertSame(vars[1], row.getVariable(0));
        assertSame(vars[17], row.getVariable(16));
        // x3's weight 3 becomes 1.5 here, then -1.5 after invert().
        row.divideBy(2f);
        row.invert();
        assertEquals(-1.5f, row.get(vars[3]), 0f);

        // x3 = 3*x18 - x19 substituted into this row (weight of x3 is -1.5)
        ConstraintRow definition = new ConstraintRow();
        definition.variable = vars[3];
        SparseVariableRow def = new SparseVariableRow(definition, new LinearSystem(vars));
        def.put(vars[18], 3f);
        def.put(vars[19], -1f);
        definition.variables = def;
        // The removed weight -1.5 scales the definition, giving 3 × -1.5 = -4.5 for x18 and -1 ×
        // -1.5 = 1.5 for x19.
        assertEquals(-1.5f, row.updateFromRow(definition, true), 0f);
        assertFalse(row.has(vars[3]));
        assertEquals(-4.5f, row.get(vars[18]), 0f);
        assertEquals(1.5f, row.get(vars[19]), 0f);
        assertTrue(vars[18].rows.contains(owner));
    }
}
