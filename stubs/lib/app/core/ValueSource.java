// Stand-in for the ads SDK's value source.
package app.core;

public interface ValueSource {
    Object getValue();
}
