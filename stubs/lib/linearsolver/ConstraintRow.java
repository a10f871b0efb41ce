// Stand-in for constraintlayout-core's ArrayRow: the row's variable and its weights.
package linearsolver;

public class ConstraintRow {
    public SolverVariable variable;
    public linearsolver.RowVariables variables;

    /** The name the row implementations use for ArrayRow.ArrayRowVariables. */
    public interface RowVariables extends linearsolver.RowVariables {}
}
