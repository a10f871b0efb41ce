package editor.text;

import java.util.ArrayList;

public final class FieldItem {
    public boolean selected;
    public boolean enabled;
    public boolean visible;
    public boolean editable;
    public boolean required;
    public boolean locked;
    public String defaultFace;
    public int count;
    /**
     * Starts as the string "-1", not null, so getDefault returns that until it is set.
     */
    public String default_ = "-1";
    public String dir;
    public String file;
    public String hint;
    public String hintText;
    public String icon;
    public String key;
    public String name;
    public int order;
    public String size;
    public String subtext;
    public String tag;
    public String text;
    public String unit;
    public String extra;
    public String label;
    public String title;
    public String type;
    public String value;
    public String group;
    public String format;
    public String color;

    // One template input (an element of textinputs, maskinputs or multimaskinputs of edit.lyson),
    // filled by CollageRenderer.buildMaskItems and shown by TemplateSettingAdapter. key (textkey),
    // label (textlable), type (textinputcontrol: ""/date/time/spinner/spinnerid), format (textCase)
    // and editable (hs_bgremove) are the fields above.
    public int srNo;
    public boolean isInput;
    /** the synthetic first row that stands for all multimaskinputs */
    public boolean skip;
    public String id = "";
    /** textsample: the example, or the choices "a:b:c" of a spinner */
    public String options = "";
    /** textsampleval: the default text, a date separator or pattern, "24" for a 24 h time */
    public String sampleValue = "";
    /** textinputtype: the keyboard type name (InputTypes) */
    public String inputType = "";
    public int maxLength = 15;
    // value (above) is what the user entered: "" or "-1" means nothing yet, and "-1" lets a text
    // input fall back to its sample value.
    public boolean filled;
    public String photoHint = "";
    public String photoSource = "";
    public String photoFallback = "";
    public String hintName = "";
    public String maskSize = "";
    public String maskRatio = "";
    public String maskRatioSize = "";
    public String photoIndex = "";
    public String photoUrl = "";
    public boolean disabled;
    public String effectName = "";
    public String effectParam = "";
    public boolean isGray;
    public boolean isBlur;
    public String photoType = "face";
    /** the rendered "<id>_val.png" in the template folder */
    public String photoFile = "";
    /** the gallery photo chosen for it */
    public String photoPath = "";

    /**
     * Only the strings set here start empty. The others, such as key, name, dir and icon, stay
     * null until assigned.
     */
    public FieldItem() {
        text = "";
        hintText = "";
        selected = false;
        enabled = false;
        editable = false;
        required = false;
        locked = false;
        defaultFace = "face";
        subtext = "";
        key = "";
        label = "";
        type = "";
        format = "";
        value = "-1";
    }

    public final String getValue() {
        return value;
    }
    public final int getValueLength() {
        return value.length();
    }
    public final String getSampleValue() {
        return sampleValue;
    }
    /** the input control: "", "date", "time", "spinner" or "spinnerid" */
    public final String getInputType() {
        return type;
    }
    public final String getImagePath() {
        return photoFile;
    }

    public static FieldItem findById(String id, ArrayList<FieldItem> items) {
        for (FieldItem item : items) {
            if (id.equals(item.id)) return item;
        }
        return null;
    }

    public final String getDefault() {
        return default_;
    }
    public final String getKey() {
        return key;
    }
    public final int getCount() {
        return count;
    }
    public final String getIcon() {
        return icon;
    }
    public final String getFile() {
        return file;
    }
    public final String getText() {
        return text;
    }

    /**
     * A linear scan that returns the first item with an equal name, or null. A null name throws
     * NullPointerException, and items with a null name never match.
     */
    public static FieldItem findByName(String name, java.util.ArrayList<FieldItem> items) {
        for (FieldItem item : items) {
            if (name.equals(item.name)) return item;
        }
        return null;
    }
}
