// Stand-in for Firebase's ComponentContainer: gets components by type.
package components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
