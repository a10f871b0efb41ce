package com.syteto.videophotocollage.Package;

import java.util.ArrayList;
import java.util.List;

import oc.b_2;

public class modelSplashWallpapers {
    @b_2("sucess")
    private Boolean sucess;


    @b_2("records")
    private ArrayList<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public Boolean getSucess() {
        return sucess;
    }

    public void setRecords(ArrayList<Record> records) {
        this.records = records;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

}
