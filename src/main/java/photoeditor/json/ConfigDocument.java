/*
 * Wraps the top-level configuration JSON, parsed from text at construction, and exposes the
 * nophoto value and the texteffect list. Each texteffect element is turned back into text and
 * parsed again as a PageSpec. Lookup failures are printed and replaced by fallbacks instead of
 * being thrown.
 */
package photoeditor.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigDocument extends JSONObject {
    public final String getNoPhoto() {
        try {
            return getString("nophoto");
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable nophoto key yields the string "0".
            return "0";
        }
    }

    public final ArrayList<PageSpec> getTextEffect() {
        ArrayList<PageSpec> parseConfig = new ArrayList<>();
        try {
            // If an element fails partway, the pages already built are still returned; a missing
            // key gives an empty list.
            JSONArray pageArray = new JSONArray(getString("texteffect"));
            if (pageArray.length() > 0) {
                parseConfig = new ArrayList<>();
                for (int i = 0; i < pageArray.length(); i++) {
                    parseConfig.add(new PageSpec(pageArray.getJSONObject(i).toString()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseConfig;
    }

    public ConfigDocument(String source) throws JSONException {
        super(source);
    }
}
