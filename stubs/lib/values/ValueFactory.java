// Stand-in for a Firebase components factory of a new value.
package values;

public interface ValueFactory {
    Object newValue();
}
