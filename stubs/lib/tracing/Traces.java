// Stand-in for the ads SDK's tracing: a span builder that keeps what it is given.
package tracing;

import android.content.Context;

import app.core.BuiltRequest;
import app.core.RequestBuilder;
import app.core.RequestOptions;
import client.LoadError;

public final class Traces {
    public static RequestBuilder newBuilder(Context context, int type) { return new Span(type); }

    public static final class Span implements RequestBuilder {
        public final int type;
        public String query, contentUrl, label;
        public boolean testMode, built;
        public int timeout;
        public LoadError extras;
        public Throwable error;
        public RequestOptions options;

        public Span(int type) { this.type = type; }

        @Override public boolean isDone() { return built; }
        @Override public boolean isReady() { return !built; }
        @Override public RequestBuilder setQuery(String v) { query = v; return this; }
        @Override public RequestBuilder setTestMode(boolean v) { testMode = v; return this; }
        @Override public RequestBuilder setContentUrl(String v) { contentUrl = v; return this; }
        @Override public RequestBuilder setTimeout(int v) { timeout = v; return this; }
        @Override public RequestBuilder setExtras(LoadError v) { extras = v; return this; }
        @Override public RequestBuilder setError(Throwable v) { error = v; return this; }
        @Override public RequestBuilder clearTags() { query = contentUrl = null; return this; }
        @Override public RequestBuilder setOptions(RequestOptions v) { options = v; return this; }
        @Override public RequestBuilder setLabel(String v) { label = v; return this; }
        @Override public RequestBuilder clearFlags() { testMode = false; return this; }
        @Override public BuiltRequest build() { built = true; return new BuiltRequest(); }
    }
}
