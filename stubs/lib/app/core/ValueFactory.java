// Stand-in for the ads SDK's Dagger provider of a scoped value.
package app.core;

public interface ValueFactory {
    Object get();
}
