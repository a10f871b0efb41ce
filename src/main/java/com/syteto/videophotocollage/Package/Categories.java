/*
 * Gson model for a response holding a list of CategoriesRecord entries and a success flag read
 * from the key spelled sucess.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Categories implements Serializable {

    /**
     * Stays null when records is missing, so check it before iterating; an empty JSON array gives
     * an empty list instead.
     */
    @SerializedName("records")
    private List<CategoriesRecord> records = null;

    public List<CategoriesRecord> getRecords() {
        return records;
    }

    public void setRecords(List<CategoriesRecord> records) {
        this.records = records;
    }

    @SerializedName("sucess")
    private Boolean sucess;

    public Boolean getSucess() {
        return sucess;
    }
    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

}
