/*
 * Holds one mask input as a JSON object parsed from text, with no added accessors.
 */
package photoeditor.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class MaskInput extends JSONObject {
    public MaskInput(String source) throws JSONException {
        super(source);
    }
}
