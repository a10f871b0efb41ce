// Stand-in for an ads-SDK module: a response and its parser.
package app.core;

public final class ResponseModule {
    public final AdResponse response;
    public final ResponseParser parser;

    public ResponseModule(AdResponse response, ResponseParser parser) {
        this.response = response;
        this.parser = parser;
    }
}
