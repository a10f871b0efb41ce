// Stand-in for the ads SDK's JSON signal.
package app.core;

import org.json.JSONObject;

public final class JsonSignal {
    public final JSONObject json;

    public JsonSignal(JSONObject json) { this.json = json; }
}
