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
