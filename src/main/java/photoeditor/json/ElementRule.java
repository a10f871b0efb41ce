/*
 * Gives typed access to one mask rule object parsed from JSON text, reading each setting by its
 * lowercase key. Every getter catches any exception, prints its stack trace and returns a
 * fallback, so a missing or mistyped key never reaches the caller. The fallbacks are empty strings
 * for text settings, 0 for positions and rotation, 255 for alpha, 100 for scale and true for
 * isedited.
 */
package photoeditor.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class ElementRule extends JSONObject {

    public final String getAiFilter() {
        try {
            return getString("aifilter");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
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

    public final String getCusMaskId() {
        try {
            return getString("cusmaskid");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getFilterMode() {
        try {
            return getString("filtermode");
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

    public final String getImgName() {
        try {
            return getString("imgname");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final boolean isEdited() {
        try {
            // A missing isedited counts as edited here, the opposite of the false fallback in
            // ElementSpec.
            return getBoolean("isedited");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public final int getMaskAlpha() {
        try {
            return getInt("maskalpha");
        } catch (Exception e) {
            e.printStackTrace();
            return 255;
        }
    }

    public final String getMaskCover() {
        try {
            return getString("maskcover");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getMaskInputId() {
        try {
            return getString("maskinputid");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final int getMaskLeft() {
        try {
            return getInt("maskleft");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final double getMaskRotate() {
        try {
            // Rotation is the only setting read as a double; the others are ints, strings or the
            // one boolean.
            return getDouble("maskrotate");
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public final int getMaskScale() {
        try {
            return getInt("maskscale");
        } catch (Exception e) {
            e.printStackTrace();
            // maskscale is read as an int, and 100 is returned when it cannot be read.
            return 100;
        }
    }

    public final int getMaskTop() {
        try {
            return getInt("masktop");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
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

    /**
     * Unlike the getters, the constructor lets a JSONException from invalid text reach the caller.
     */
    public ElementRule(String source) throws JSONException {
        super(source);
    }
}
