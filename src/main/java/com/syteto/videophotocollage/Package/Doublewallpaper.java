package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import oc.b_2;

public class Doublewallpaper implements Serializable {

    @b_2("records")
    private List<DoubleRecord> records = null;

    public List<DoubleRecord> getRecords() {
        return records;
    }

    public void setRecords(List<DoubleRecord> records) {
        this.records = records;
    }

    @b_2("sucess")
    private Boolean sucess;

    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }


}
