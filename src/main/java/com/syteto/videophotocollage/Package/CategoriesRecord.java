/*
 * Gson fills id, name and catThumbUrl from the JSON keys Id, Name and CatThumbUrl.
 */
package com.syteto.videophotocollage.Package;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of the category API; the lists also hold ad placeholders (isAdItem).
 */
public class CategoriesRecord implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("CatThumbUrl")
    private String catThumbUrl;
    /**
     * Defaults to false, so parsed records are real categories until setAdItem marks an entry as
     * an ad slot.
     */
    public boolean isAdItem = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCatThumbUrl() {
        return catThumbUrl;
    }

    public boolean isAdItem() {
        return isAdItem;
    }

    public void setAdItem(boolean adItem) {
        isAdItem = adItem;
    }
}
