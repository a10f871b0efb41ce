package com.syteto.videophotocollage.Package;

import java.io.Serializable;

import oc.b_2;

public class WallpaperRecord implements Serializable {

    @b_2("CategoriyId")
    private String categoriyId;
    @b_2("downloadCount")
    private Object downloadCount;
    @b_2("editUrl")
    private String editUrl;
    @b_2("FullUrl")
    private String fullUrl;
    @b_2("Id")
    private String id;
    @b_2("imageId")
    private Object imageId;
    @b_2("insertedOn")
    private String insertedOn;
    @b_2("IsPro")
    private String isPro;
    @b_2("Isedit")
    private String isedit;
    @b_2("LicenceInfo")
    private String licenceInfo;
    @b_2("LicenceName")
    private String licenceName;
    @b_2("link")
    private String link;
    @b_2("Name")
    private String name;
    @b_2("Priority")
    private String priority;
    @b_2("Status")
    private String status;
    @b_2("Tags")
    private String tags;
    @b_2("ThumbUrl")
    private String thumbUrl;
    @b_2("updatedOn")
    private String updatedOn;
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
