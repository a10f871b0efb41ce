package com.syteto.videophotocollage.Package;

import java.io.Serializable;
import java.util.List;

import oc.b_2;

public class Categories implements Serializable {

    @b_2("records")
    private List<CategoriesRecord> records = null;

    public List<CategoriesRecord> getRecords() {
        return records;
    }

    public void setRecords(List<CategoriesRecord> records) {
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
