/*
 * Gives access to one page of the configuration: its background name and color, its output name,
 * and two nested lists. Each list getter reads its key as text, parses it as a JSON array, and
 * wraps each element, turned back into text, in an ElementRule or an ElementSpec. Read failures
 * are printed and replaced by an empty string or by the elements parsed so far.
 */
package photoeditor.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PageSpec extends JSONObject {

    public final String getBackground() {
        try {
            return getString("background");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getBackgroundColor() {
        try {
            return getString("backgroundcolor");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final ArrayList<ElementRule> getMaskSettings() {
        ArrayList<ElementRule> parseConfig = new ArrayList<>();
        try {
            // An empty array or a missing key leaves the list empty; an element that is not an
            // object ends the loop with the earlier elements kept.
            JSONArray maskArray = new JSONArray(getString("masksettings"));
            if (maskArray.length() > 0) {
                parseConfig = new ArrayList<>();
                for (int i = 0; i < maskArray.length(); i++) {
                    parseConfig.add(new ElementRule(maskArray.getJSONObject(i).toString()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseConfig;
    }

    public final String getOutputName() {
        try {
            return getString("outputname");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final ArrayList<ElementSpec> getTextSettings() {
        ArrayList<ElementSpec> parseConfig = new ArrayList<>();
        try {
            // Follows the same parsing and partial-result rules as getMaskSettings, but builds
            // ElementSpec objects from textsettings.
            JSONArray textArray = new JSONArray(getString("textsettings"));
            if (textArray.length() > 0) {
                parseConfig = new ArrayList<>();
                for (int i = 0; i < textArray.length(); i++) {
                    parseConfig.add(new ElementSpec(textArray.getJSONObject(i).toString()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseConfig;
    }

    public PageSpec(String source) throws JSONException {
        super(source);
    }
}
