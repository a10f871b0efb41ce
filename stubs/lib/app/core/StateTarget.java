// Stand-in for an ads-SDK internal: a listener told of a numbered state and its flag.
package app.core;

public interface StateTarget {
    void update(int number, boolean flag);
}
