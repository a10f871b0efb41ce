// Stand-in for the ads SDK's request info: id, config, format, JSON and whether it is native.
package app.core;

import org.json.JSONObject;

public final class RequestInfo {
    public final String requestId;
    public final AdConfig config;
    public final String format;
    public final JSONObject json;
    public final boolean isNative;

    public RequestInfo(String requestId, AdConfig config, String format, JSONObject json, boolean isNative) {
        this.requestId = requestId;
        this.config = config;
        this.format = format;
        this.json = json;
        this.isNative = isNative;
    }
}
