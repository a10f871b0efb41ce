/*
 * Wraps one JSON response for videos: Gson fills records from the "records" array, gift from a
 * single "gift" object, and sucess from the key spelled exactly "sucess". A missing key leaves its
 * field null, so getRecords can return null.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Videowallpaper implements Serializable {

    @SerializedName("gift")
    private VideoRecord gift;
    @SerializedName("records")
    private List<VideoRecord> records = null;
    @SerializedName("sucess")
    private Boolean sucess;

    public VideoRecord getGift() {
        return gift;
    }

    public List<VideoRecord> getRecords() {
        return records;
    }

    public Boolean getSucess() {
        return sucess;
    }

    public void setGift(VideoRecord gift) {
        this.gift = gift;
    }

    public void setRecords(List<VideoRecord> records) {
        this.records = records;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

}
