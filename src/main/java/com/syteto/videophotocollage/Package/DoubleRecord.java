/*
 * Gson model for one record in a Doublewallpaper list, mapping capitalised and camel-case JSON
 * keys onto private fields with plain accessors. Most values are kept as Strings, including
 * Status, Isedit, IsPro and Priority, so callers compare text rather than booleans or numbers.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DoubleRecord implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double, a
     * string stays a String, and null stays null.
     */
    @SerializedName("doublewallpaperId")
    private Object doublewallpaperId;
    @SerializedName("image1Url")
    private String image1Url;
    @SerializedName("image2Url")
    private String image2Url;
    @SerializedName("editUrl")
    private String editUrl;
    @SerializedName("Status")
    private String status;
    @SerializedName("Isedit")
    private String isedit;
    @SerializedName("IsPro")
    private String isPro;
    /**
     * Priority arrives as text; if records were sorted on it as text, "10" would come before "9"
     * unless the values were parsed first.
     */
    @SerializedName("Priority")
    private String priority;
    /**
     * Also an Object: a count of 5 in the JSON reads back as the Double 5.0, so casting it to
     * Integer throws ClassCastException.
     */
    @SerializedName("downloadCount")
    private Object downloadCount;
    @SerializedName("insertedOn")
    private String insertedOn;
    @SerializedName("updatedOn")
    private String updatedOn;
    /**
     * Without an annotation, the JSON key depends on the Gson field naming policy. Its starting
     * value is the empty string rather than null, unlike every other field here.
     */
    public String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getDoublewallpaperId() {
        return doublewallpaperId;
    }

    public void setDoublewallpaperId(Object doublewallpaperId) {
        this.doublewallpaperId = doublewallpaperId;
    }

    public String getImage1Url() {
        return image1Url;
    }

    public void setImage1Url(String image1Url) {
        this.image1Url = image1Url;
    }

    public String getImage2Url() {
        return image2Url;
    }

    public void setImage2Url(String image2Url) {
        this.image2Url = image2Url;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public String getIsPro() {
        return isPro;
    }

    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Object getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Object downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

}
