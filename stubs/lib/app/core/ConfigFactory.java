// Stand-in for an ads-SDK Dagger provider of the config state.
package app.core;

public interface ConfigFactory extends Provider {
    @Override
    AdConfigState get();
}
