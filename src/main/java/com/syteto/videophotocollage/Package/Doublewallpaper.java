/*
 * Gson model for a response holding a list of DoubleRecord entries and a success flag read from
 * the JSON key sucess.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Doublewallpaper implements Serializable {

    /**
     * Null until set or parsed from records. A null sucess likewise means the key was absent, and
     * unboxing it throws.
     */
    @SerializedName("records")
    private List<DoubleRecord> records = null;

    public List<DoubleRecord> getRecords() {
        return records;
    }

    public void setRecords(List<DoubleRecord> records) {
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
