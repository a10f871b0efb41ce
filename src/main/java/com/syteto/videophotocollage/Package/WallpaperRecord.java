/*
 * Describes one wallpaper item parsed by Gson from JSON, with each private field filled from the
 * exact key in its @SerializedName. It shares the editUrl, Id, insertedOn, IsPro, Isedit, Name,
 * Priority, Status, ThumbUrl and updatedOn keys with VideoRecord, and adds category, full URL,
 * image id, licence, link and tags. Accessors only read or write fields, and Serializable allows
 * Java serialization of a record.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WallpaperRecord implements Serializable {

    /**
     * The key spelled "CategoriyId" must match the JSON exactly; changing the annotation string
     * would leave this field null.
     */
    @SerializedName("CategoriyId")
    private String categoriyId;
    /**
     * Object lets Gson keep any JSON type, but numbers arrive as Double, so a count of 12 reads
     * back as 12.0 when printed.
     */
    @SerializedName("downloadCount")
    private Object downloadCount;
    @SerializedName("editUrl")
    private String editUrl;
    @SerializedName("FullUrl")
    private String fullUrl;
    @SerializedName("Id")
    private String id;
    /**
     * Has the same Object typing as downloadCount, so this id may come back as a String or a
     * Double depending on the JSON.
     */
    @SerializedName("imageId")
    private Object imageId;
    @SerializedName("insertedOn")
    private String insertedOn;
    /**
     * Stored as raw text, like the other flag and status fields; nothing here parses it to a
     * boolean or a number.
     */
    @SerializedName("IsPro")
    private String isPro;
    @SerializedName("Isedit")
    private String isedit;
    @SerializedName("LicenceInfo")
    private String licenceInfo;
    @SerializedName("LicenceName")
    private String licenceName;
    @SerializedName("link")
    private String link;
    @SerializedName("Name")
    private String name;
    @SerializedName("Priority")
    private String priority;
    @SerializedName("Status")
    private String status;
    /**
     * Tags are held as a single string, with no splitting in this class.
     */
    @SerializedName("Tags")
    private String tags;
    @SerializedName("ThumbUrl")
    private String thumbUrl;
    @SerializedName("updatedOn")
    private String updatedOn;
    /**
     * These two have no annotation, so Gson maps them by field name. The initial values "" and
     * false stay when the JSON lacks those keys, because the implicit no-arg constructor runs
     * first. The public fields and their accessors read the same storage.
     */
    public String type="";
    public boolean isAdItem=false;

    public String getCategoriyId() {
        return categoriyId;
    }

    public Object getDownloadCount() {
        return downloadCount;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getId() {
        return id;
    }

    public Object getImageId() {
        return imageId;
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
    public String getLicenceInfo() {
        return licenceInfo;
    }

    public String getLicenceName() {
        return licenceName;
    }

    public String getLink() {
        return link;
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

    public String getTags() {
        return tags;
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


    public boolean isAdItem() {
        return isAdItem;
    }

    public void setAdItem(boolean adItem) {
        isAdItem = adItem;
    }

    public void setCategoriyId(String categoriyId) {
        this.categoriyId = categoriyId;
    }

    public void setDownloadCount(Object downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setId(String id) {

        this.id = id;
    }

    public void setImageId(Object imageId) {
        this.imageId = imageId;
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
    public void setLicenceInfo(String licenceInfo) {
        this.licenceInfo = licenceInfo;
    }

    public void setLicenceName(String licenceName) {
        this.licenceName = licenceName;
    }

    public void setLink(String link) {
        this.link = link;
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

    public void setTags(String tags) {
        this.tags = tags;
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

}
