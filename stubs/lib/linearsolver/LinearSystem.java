// Stand-in for constraintlayout-core's LinearSystem: only its table of variables by id.
package linearsolver;

public class LinearSystem {
    public SolverVariable[] variablesById;

    public LinearSystem(SolverVariable[] variablesById) { this.variablesById = variablesById; }
}
