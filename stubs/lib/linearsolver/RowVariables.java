// Stand-in for constraintlayout-core's ArrayRow.ArrayRowVariables: the weights of one row.
package linearsolver;

public interface RowVariables {
    int getCurrentSize();
    SolverVariable getVariable(int index);
    float getVariableValue(int index);
    float get(SolverVariable v);
    boolean has(SolverVariable v);
    void add(SolverVariable v, float value, boolean removeFromDefinition);
    void put(SolverVariable v, float value);
    float remove(SolverVariable v, boolean removeFromDefinition);
    void divideBy(float amount);
    void invert();
    void clear();
    float updateFromRow(ConstraintRow row, boolean removeFromDefinition);
}
