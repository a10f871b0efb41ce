// Stand-in for an ads-SDK callback that acts on one target.
package app.core;

public interface AdAction {
    void perform(Object target);
}
