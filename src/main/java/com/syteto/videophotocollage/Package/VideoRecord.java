package com.syteto.videophotocollage.Package;

import java.io.Serializable;

import oc.b_2;

public class VideoRecord implements Serializable {

    @b_2("downloadCount")
    private Object downloadCount;
    @b_2("editUrl")
    private String editUrl;
    @b_2("Id")
    private String id;
    @b_2("insertedOn")
    private String insertedOn;
    @b_2("IsPro")
    private String isPro;
    @b_2("Isedit")
    private String isedit;
    @b_2("Name")
    private String name;
    @b_2("Priority")
    private String priority;
    @b_2("Status")
    private String status;
    @b_2("ThumbUrl")
    private String thumbUrl;
    @b_2("updatedOn")
    private String updatedOn;
    @b_2("videoId")
    private Object videoId;
    @b_2("VideoUrl")
    private String videoUrl;
    public String type="";
    public boolean isAdItem=false;
    public Object getDownloadCount() {
        return downloadCount;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public String getId() {
        return id;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public String getIsPro() {
        return isPro;
    }
    public String getIsedit() {
        return isedit;
    }
    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public Object getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isAdItem() {
        return isAdItem;
    }

    public void setAdItem(boolean adItem) {
        isAdItem = adItem;
    }

    public void setDownloadCount(Object downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }
    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbUrl(String thumbUrl) {

        this.thumbUrl = thumbUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
