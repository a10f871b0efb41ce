/*
 * Holds one text input as a JSON object parsed from text, with no added accessors.
 */
package photoeditor.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextInput extends JSONObject {
    public TextInput(String source) throws JSONException {
        super(source);
    }
}
