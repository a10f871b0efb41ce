// Stand-in for the ads SDK's device-info reader: model, OS and screen of the device as JSON.
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoReader {
    public static JSONObject read(Context context) {
        JSONObject json = new JSONObject();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        try {
            json.put("model", Build.MODEL).put("os_version", Build.VERSION.RELEASE)
                .put("width", metrics.widthPixels).put("height", metrics.heightPixels);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
