// Stand-in for an ads-SDK wrapper of a token.
package app.core;

public final class ValueWrapper {
    public final data.Token token;

    public ValueWrapper(data.Token token) { this.token = token; }
}
