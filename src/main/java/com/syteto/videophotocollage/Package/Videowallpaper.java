package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import oc.b_2;

public class Videowallpaper implements Serializable {

    @b_2("gift")
    private VideoRecord gift;
    @b_2("records")
    private List<VideoRecord> records = null;
    @b_2("sucess")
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
