// Stand-in for an ads-SDK Dagger provider of the ad response.
package app.core;

public interface AdResponseProvider extends Provider {
    @Override
    AdResponse get();
}
