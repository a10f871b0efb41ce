/*
 * Gson-mapped response holding a list of ThreedRecord entries, one gift record and a success flag.
 * The flag is read from the key spelled "sucess".
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ThreedWallpaper implements Serializable {
	
    /**
     * Boxed Boolean, so it is null when the key is missing rather than false.
     */
    @SerializedName("sucess")
    private Boolean sucess;
    /**
     * Starts null and stays null if the response has no records key, so callers must check for
     * null before iterating.
     */
    @SerializedName("records")
    private List<ThreedRecord> records = null;
    @SerializedName("gift")
    private ThreedRecord gift;

    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

    public List<ThreedRecord> getRecords() {
        return records;
    }

    public void setRecords(List<ThreedRecord> records) {
        this.records = records;
    }

    public ThreedRecord getGift() {
        return gift;
    }

    public void setGift(ThreedRecord gift) {
        this.gift = gift;
    }

}
