package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import oc.b_2;

public class Wallpaper implements Serializable {

    @b_2("gift")
    private WallpaperRecord gift;
    @b_2("records")
    private List<WallpaperRecord> records = null;
    @b_2("sucess")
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
