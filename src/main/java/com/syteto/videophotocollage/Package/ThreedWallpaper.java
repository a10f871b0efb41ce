package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import oc.b_2;

public class ThreedWallpaper implements Serializable {
	
    @b_2("sucess")
    private Boolean sucess;
    @b_2("records")
    private List<ThreedRecord> records = null;
    @b_2("gift")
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
