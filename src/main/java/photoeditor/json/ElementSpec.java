/*
 * Gives typed access to one text element object parsed from JSON text: its content, font, color,
 * position, stroke, shadow and input links. Each getter prints the stack trace and returns a
 * fallback when its key cannot be read. Most getters catch only JSONException, but the blend,
 * date, flip, value, skip, case and cover getters catch any exception. Keys must match exactly and
 * case matters: linePadding and textCase use mixed case, while the rest are lowercase.
 */
package photoeditor.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class ElementSpec extends JSONObject {

    public final String getTextStrokeColor() {
        try {
            return getString("textstrokecolor");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final int getTextStrokeSize() {
        try {
            return getInt("textstrokesize");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final int getTextTop() {
        try {
            return getInt("texttop");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final int getTextWidth() {
        try {
            return getInt("textwidth");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final String getBlendMode() {
        try {
            return getString("blendmode");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getCustTextId() {
        try {
            // The key read is custextid.
            return getString("custextid");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getDateFormat() {
        try {
            return getString("dateformat");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getFlipMode() {
        try {
            return getString("flipmode");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getHasValue() {
        try {
            return getString("hasvalue");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final boolean isEdited() {
        try {
            return getBoolean("isedited");
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing isedited counts as not edited, the opposite of ElementRule's fallback.
            return false;
        }
    }

    public final int getLinePadding() {
        try {
            return getInt("linePadding");
        } catch (JSONException e) {
            e.printStackTrace();
            // Line padding and text size both fall back to 20.
            return 20;
        }
    }

    public final String getSkipValueOnInput() {
        try {
            return getString("skipvalueoninput");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getText() {
        try {
            return getString("text");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getTextAlign() {
        try {
            // The key read is textaling, so JSON that spells the key another way gets the empty
            // fallback.
            return getString("textaling");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final int getTextAlpha() {
        try {
            return getInt("textalpha");
        } catch (JSONException e) {
            e.printStackTrace();
            return 255;
        }
    }

    public final String getTextBgColor() {
        try {
            return getString("textbgcolor");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getTextCase() {
        try {
            return getString("textCase");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getTextColor() {
        try {
            return getString("textcolor");
        } catch (JSONException e) {
            e.printStackTrace();
            // The color fallback is the string "#fff", not an empty string.
            return "#fff";
        }
    }

    public final String getTextCover() {
        try {
            return getString("textcover");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getTextFont() {
        try {
            return getString("textfont");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getTextInputIds() {
        try {
            return getString("textinputids");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String[] getTextInputIdsArray() {
        try {
            // The text is split on commas without trimming. So "a, b" gives "a" and " b", trailing
            // empty parts are dropped, and an empty value gives one empty string. A missing key
            // gives null, unlike the empty string from getTextInputIds.
            return getString("textinputids").split(",");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final int getTextLeft() {
        try {
            return getInt("textleft");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final int getTextLine() {
        try {
            return getInt("textline");
        } catch (JSONException e) {
            e.printStackTrace();
            // The line count falls back to 1.
            return 1;
        }
    }

    public final String getTextPattern() {
        try {
            return getString("textpattern");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final double getTextRotate() {
        try {
            return getDouble("textrotate");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public final int getTextShadowDx() {
        try {
            return getInt("textshadowdx");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final int getTextShadowDy() {
        try {
            return getInt("textshadowdy");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final int getTextShadowRadius() {
        try {
            // The key read is textshadowradious, as spelled.
            return getInt("textshadowradious");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final int getTextSize() {
        try {
            return getInt("textsize");
        } catch (JSONException e) {
            e.printStackTrace();
            return 20;
        }
    }

    /**
     * Invalid JSON text throws from the constructor rather than falling back.
     */
    public ElementSpec(String source) throws JSONException {
        super(source);
    }
}
