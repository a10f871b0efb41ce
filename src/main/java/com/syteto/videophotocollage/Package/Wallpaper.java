/*
 * Has the same response shape as the video wrapper but is typed to WallpaperRecord: "records"
 * becomes the list, "gift" one record and "sucess" the Boolean. Using Boolean rather than boolean
 * lets an absent flag read as null instead of false.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Wallpaper implements Serializable {

    @SerializedName("gift")
    private WallpaperRecord gift;
    @SerializedName("records")
    private List<WallpaperRecord> records = null;
    @SerializedName("sucess")
    private Boolean sucess;

    public WallpaperRecord getGift() {
        return gift;
    }

    public List<WallpaperRecord> getRecords() {
        return records;
    }

    public Boolean getSucess() {
        return sucess;
    }

    public void setGift(WallpaperRecord gift) {
        this.gift = gift;
    }

    public void setRecords(List<WallpaperRecord> records) {
        this.records = records;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

}
