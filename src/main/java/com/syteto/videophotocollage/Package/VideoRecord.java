/*
 * Describes one video item as Gson reads it from JSON. Each private field is filled from the key
 * named in its @SerializedName, so a field's Java name can differ from its JSON key, as id does
 * from "Id". Getters and setters only read and write fields, with no checks or conversion.
 * Serializable lets a whole record pass through Java serialization.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VideoRecord implements Serializable {

    @SerializedName("downloadCount")
    private Object downloadCount;
    @SerializedName("editUrl")
    private String editUrl;
    @SerializedName("Id")
    private String id;
    @SerializedName("insertedOn")
    private String insertedOn;
    /**
     * Kept as text, not boolean, so the flag value arrives unparsed and callers compare strings.
     */
    @SerializedName("IsPro")
    private String isPro;
    @SerializedName("Isedit")
    private String isedit;
    @SerializedName("Name")
    private String name;
    @SerializedName("Priority")
    private String priority;
    @SerializedName("Status")
    private String status;
    @SerializedName("ThumbUrl")
    private String thumbUrl;
    @SerializedName("updatedOn")
    private String updatedOn;
    @SerializedName("videoId")
    private Object videoId;
    @SerializedName("VideoUrl")
    private String videoUrl;
    /**
     * These two have no annotation, so Gson maps them by field name. The "" and false initial
     * values stay when the JSON has no type or isAdItem key, because the implicit no-arg
     * constructor runs first. The public fields and their accessors share the same storage.
     */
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
