/*
 * Plain data holder for one slider entry: category, data, image URL, label, search title, text and
 * image, type and version code. Each is read and written through a getter and setter, with no
 * checks or conversion.
 */
package com.syteto.videophotocollage.Package;

public class SliderItem {
    private String category_name;
    private String data;
    private String imageurl;
    /**
     * Here the label is kept as text. SliderItemDate keeps it as a Date so entries can be sorted.
     */
    private String label;
    private String search_description;
    private String search_image;
    private String search_title;
    private String type;
    /**
     * Stays 0 if never set; strings stay null.
     */
    private int version_code;

    public String getCategory_name () {
        return category_name;
    }

    public void setCategory_name (String category_name) {
        this.category_name = category_name;
    }

    public String getData () {
        return data;
    }

    public void setData (String data) {
        this.data = data;
    }

    public String getImageurl () {
        return imageurl;
    }

    public void setImageurl (String imageurl) {
        this.imageurl = imageurl;
    }

    public String getLabel () {
        return label;
    }

    public void setLabel (String label) {
        this.label = label;
    }

    public String getSearch_description () {
        return search_description;
    }

    public void setSearch_description (String search_description) {
        this.search_description = search_description;
    }

    public String getSearch_image () {
        return search_image;
    }

    public void setSearch_image (String search_image) {
        this.search_image = search_image;
    }

    public String getSearch_title () {
        return search_title;
    }

    public void setSearch_title (String search_title) {
        this.search_title = search_title;
    }

    public String getType () {
        return type;
    }

    public void setType (String type) {
        this.type = type;
    }

    public int getVersion_code () {
        return version_code;
    }

    public void setVersion_code (int version_code) {
        this.version_code = version_code;
    }
}
