// Stand-in for an ads-SDK internal: writes its part into a signal bundle.
package app.core;

public interface BundleContributor {
    void write(Object bundle);
}
