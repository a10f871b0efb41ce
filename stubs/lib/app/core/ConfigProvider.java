// Stand-in for an ads-SDK Dagger provider of the ad config.
package app.core;

public interface ConfigProvider extends Provider {
    AdConfig config();
}
