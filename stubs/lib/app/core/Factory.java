// Stand-in for the ads SDK's Dagger factory (javax.inject.Provider shape).
package app.core;

public interface Factory {
    Object get();
}
