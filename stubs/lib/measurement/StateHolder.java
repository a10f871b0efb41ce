// Stand-in for a measurement-SDK holder of a current and a pending state.
package measurement;

public final class StateHolder {
    public Object current;
    public Object pending;
}
