/*
 * Gson-mapped record for one 3D wallpaper item, Serializable so it can be passed whole between
 * components. Almost every field is stored as the string received, including priority and the pro,
 * edit and lock flags, so callers compare text rather than booleans or numbers. The 3D wallpaper
 * id and download count are typed Object, so Gson fills them with whatever JSON type arrives; a
 * JSON number, for example, becomes a Double.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ThreedRecord implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("insertedOn")
    private String insertedOn;
    @SerializedName("resUrl")
    private String resUrl;
    @SerializedName("thumburl")
    private String thumburl;
    @SerializedName("editUrl")
    private String editUrl;
    @SerializedName("priority")
    private String priority;
    @SerializedName("status")
    private String status;
    @SerializedName("updatedOn")
    private String updatedOn;
    /**
     * The JSON key starts with a capital letter, unlike the Java field.
     */
    @SerializedName("IsPro")
    private String isPro;
    @SerializedName("json")
    private String json;
    @SerializedName("isedit")
    private String isedit;
    /**
     * The key begins with a digit, which a Java identifier cannot, so the annotation maps it onto
     * an underscore-prefixed field.
     */
    @SerializedName("3dwallpaperId")
    private Object _3dwallpaperId;
    @SerializedName("isLocked")
    private String isLocked;
    @SerializedName("downloadCount")
    private Object downloadCount;

    /**
     * Neither field carries SerializedName, but Gson still maps non-transient fields by name, so
     * JSON keys named type or isAdItem would fill them. Otherwise they keep "" and false.
     */
    public String type="";
    public boolean isAdItem = false;

    public boolean isAdItem() {
        return isAdItem;
    }

    public void setAdItem(boolean adItem) {
        isAdItem = adItem;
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

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getIsPro() {
        return isPro;
    }

    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public Object get3dwallpaperId() {
        return _3dwallpaperId;
    }

    public void set3dwallpaperId(Object _3dwallpaperId) {
        this._3dwallpaperId = _3dwallpaperId;
    }

    public Object getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Object downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accessors for isLocked use a lower-case "is" after get and set, so tools that go by JavaBean
     * naming may not treat them as a pair.
     */
    public String getisLocked() {
        return isLocked;
    }

    public void setisLocked(String isLocked) {
        this.isLocked = isLocked;
    }

}
