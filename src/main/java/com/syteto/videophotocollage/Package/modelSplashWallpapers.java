/*
 * Holds a JSON response whose "records" array Gson reads into an ArrayList of Record and whose
 * "sucess" key becomes a nullable Boolean. Unlike the other wrappers, it does not implement
 * Serializable.
 */
package com.syteto.videophotocollage.Package;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class modelSplashWallpapers {
    @SerializedName("sucess")
    private Boolean sucess;


    @SerializedName("records")
    private ArrayList<Record> records;

    public ArrayList<Record> getRecords() {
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
