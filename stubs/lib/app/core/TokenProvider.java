// Stand-in for an ads-SDK Dagger provider of a token.
package app.core;

public interface TokenProvider extends Factory {
    @Override
    data.Token get();
}
