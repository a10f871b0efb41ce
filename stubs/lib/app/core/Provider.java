// Stand-in for the ads SDK's providers: a Dagger provider (get) and, for signal sources, their type.
package app.core;

public interface Provider {
    int type();

    Object get();
}
