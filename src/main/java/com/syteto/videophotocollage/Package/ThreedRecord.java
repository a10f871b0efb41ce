package com.syteto.videophotocollage.Package;

import java.io.Serializable;

import oc.b_2;

public class ThreedRecord implements Serializable {

    @b_2("id")
    private String id;
    @b_2("name")
    private String name;
    @b_2("insertedOn")
    private String insertedOn;
    @b_2("resUrl")
    private String resUrl;
    @b_2("thumburl")
    private String thumburl;
    @b_2("editUrl")
    private String editUrl;
    @b_2("priority")
    private String priority;
    @b_2("status")
    private String status;
    @b_2("updatedOn")
    private String updatedOn;
    @b_2("IsPro")
    private String isPro;
    @b_2("json")
    private String json;
    @b_2("isedit")
    private String isedit;
    @b_2("3dwallpaperId")
    private Object _3dwallpaperId;
    @b_2("isLocked")
    private String isLocked;
    @b_2("downloadCount")
    private Object downloadCount;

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

    public String getisLocked() {
        return isLocked;
    }

    public void setisLocked(String isLocked) {
        this.isLocked = isLocked;
    }

}
