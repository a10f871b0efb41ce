// Stand-in for an ads-SDK factory of signals from JSON.
package app.core;

import org.json.JSONObject;

public interface JsonSignalCallback {
    Object fromJson(JSONObject json);
}
