/*
 * Chainable request builder: every setter and clear method returns a RequestBuilder, and build
 * produces the finished request.
 */
package app.core;

public interface RequestBuilder {
    boolean isDone();
    boolean isReady();
    RequestBuilder setQuery(String query);
    RequestBuilder setTestMode(boolean testMode);
    RequestBuilder setContentUrl(String contentUrl);
    RequestBuilder setTimeout(int timeout);
    RequestBuilder setExtras(client.LoadError extras);
    RequestBuilder setError(Throwable error);
    RequestBuilder clearTags();
    RequestBuilder setOptions(RequestOptions options);
    RequestBuilder setLabel(String label);
    RequestBuilder clearFlags();
    BuiltRequest build();
}
