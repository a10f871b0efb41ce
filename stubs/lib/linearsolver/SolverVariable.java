// Stand-in for constraintlayout-core's SolverVariable (the public one names its fields differently):
// an id, how many rows use it, and those rows.
package linearsolver;

import java.util.ArrayList;
import java.util.List;

public class SolverVariable {
    public int id;
    public int usageCount;
    public final List<ConstraintRow> rows = new ArrayList<>();

    public final void addToRow(ConstraintRow row) { if (!rows.contains(row)) rows.add(row); }

    public final void removeFromRow(ConstraintRow row) { rows.remove(row); }
}
