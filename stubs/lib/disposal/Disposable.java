// Stand-in for a disposable resource.
package disposal;

public interface Disposable {
    void dispose();
}
