/*
 * Holds app configuration parsed by Gson, mapping each JSON key named in @SerializedName onto a
 * private field exposed through getters and setters. Most fields are Strings; the exceptions are a
 * nested TdDialog object and three Boolean flags. Apart from the two final flags, no field has a
 * default or any checks, so a key missing from the JSON leaves its field null.
 */
package com.syteto.videophotocollage.Package;

import com.google.gson.annotations.SerializedName;

public class Appinfo {
    /**
     * A nested object parsed from td_dialog using TdDialog's own mapping; it is null when the key
     * is absent.
     */
    @SerializedName("td_dialog")
    private TdDialog tdDialog;

    /**
     * The SerializedName string sets the JSON spelling, so mixed field casing such as
     * SplashWallpaperApi beside wallpaperApi does not affect parsing. Renaming the key string, not
     * the field, is what changes which JSON value is read.
     */
    @SerializedName("SplashWallpaperApi")
    private String SplashWallpaperApi;
    @SerializedName("SplashWallpaperImages")
    private String SplashWallpaperImages;
    @SerializedName("WallpaperApi")
    private String wallpaperApi;
    @SerializedName("WallpaperDoubleApi")
    private String wallpaperDoubleApi;
    @SerializedName("WallpaperThreeDApi")
    private String wallpaperThreeDApi;
    @SerializedName("setcountryApi")
    private String setcountryApi;
    @SerializedName("VideoLiveApi")
    private String videoLiveApi;
    @SerializedName("WallpaperSearchedApi")
    private String WallpaperSearchedApi;
    @SerializedName("WallpaperCat")
    private String wallpaperCat;
    @SerializedName("WallpaperCatImgUrl")
    private String wallpaperCatImgUrl;

    /**
     * These strings are returned exactly as parsed; no getter here joins them with an id or a file
     * name.
     */
    @SerializedName("WallpaperThumburl")
    private String wallpaperThumburl;
    @SerializedName("WallpaperFullurl")
    private String wallpaperFullurl;
    @SerializedName("WallpaperDoubleThumburl")
    private String wallpaperDoubleThumburl;
    @SerializedName("WallpaperDoubleFullurl")
    private String wallpaperDoubleFullurl;
    @SerializedName("ParallaxThumburl")
    private String parallaxThumburl;
    @SerializedName("ParallaxresUrl")
    private String parallaxresUrl;
    @SerializedName("VideoThumburl")
    private String videoThumburl;
    @SerializedName("VideoresUrl")
    private String videoresUrl;
    @SerializedName("Wallpaperediturl")
    private String wallpaperediturl;
    @SerializedName("VideoeditUrl")
    private String videoeditUrl;
    @SerializedName("appintrovideo")
    private String appintrovideo;
    /**
     * A Boolean rather than a boolean, so a missing key gives null, and callers that unbox it must
     * handle that case.
     */
    @SerializedName("Is_Show_Edit")
    private Boolean Is_Show_Edit;
    /**
     * Final, with an initializer and no setter: an instance made through the constructor starts
     * with true here, and Is_Show_Sort below starts with false.
     */
    @SerializedName("Is_Pro_Show")
    private final Boolean Is_Pro_Show = true;
    @SerializedName("Is_Show_Sort")
    private final Boolean Is_Show_Sort = false;

    @SerializedName("email")
    private String email;
    @SerializedName("PrivacyPolicyUrl")
    private String privacyPolicyUrl;

    /**
     * The key is lowercase lockbuttontest while most keys here start with a capital, so the
     * annotation string must match the JSON exactly.
     */
    @SerializedName("lockbuttontest")
    private String lockbuttontest;
    @SerializedName("GiftUrl")
    private String GiftUrl;
    @SerializedName("Downloadwallpaper")
    private String downloadwallpaper;
    @SerializedName("Downloadvideowallpaper")
    private String downloadvideowallpaper;

    @SerializedName("moreapp")
    private String moreapp;

    /**
     * Both ids are kept as Strings, so numeric ids in the JSON arrive as their text form;
     * DoubleRecord, by contrast, keeps its doublewallpaperId as an Object.
     */
    @SerializedName("ThreedwallpaperId")
    private String threedwallpaperId;
    @SerializedName("DoublewallpaperId")
    private String doublewallpaperId;

    /**
     * Every accessor below reads or writes its field directly, with no validation, copying or
     * conversion, so the order of calls does not matter.
     */
    public String getDownloadwallpaper() {
        return downloadwallpaper;
    }

    public void setDownloadwallpaper(String downloadwallpaper) {
        this.downloadwallpaper = downloadwallpaper;
    }

    public String getDownloadvideowallpaper() {
        return downloadvideowallpaper;
    }

    public void setDownloadvideowallpaper(String downloadvideowallpaper) {
        this.downloadvideowallpaper = downloadvideowallpaper;
    }

    public String getLockbuttontest() {
        return lockbuttontest;
    }

    public void setLockbuttontest(String lockbuttontest) {
        this.lockbuttontest = lockbuttontest;
    }

    public String getMoreapp() {
        return moreapp;
    }

    public void setMoreapp(String moreapp) {
        this.moreapp = moreapp;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    /**
     * Only a getter exists, so this value cannot be changed through the class after construction.
     */
    public Boolean getIs_Pro_Show() {
        return Is_Pro_Show;
    }

    /**
     * Returns null when the JSON lacked Is_Show_Edit and setIs_Show_Edit was never called.
     */
    public Boolean getIs_Show_Edit() {
        return Is_Show_Edit;
    }

    public void setIs_Show_Edit(Boolean is_Show_Edit) {
        Is_Show_Edit = is_Show_Edit;
    }

    public Boolean getIs_Show_Sort() {
        return Is_Show_Sort;
    }

    public String getAppintrovideo() {
        return appintrovideo;
    }

    public void setAppintrovideo(String appintrovideo) {
        this.appintrovideo = appintrovideo;
    }

    public String getWallpaperThreeDApi() {
        return wallpaperThreeDApi;
    }

    public void setWallpaperThreeDApi(String wallpaperThreeDApi) {
        this.wallpaperThreeDApi = wallpaperThreeDApi;
    }

    public String getDoublewallpaperId() {
        return doublewallpaperId;
    }

    public void setDoublewallpaperId(String doublewallpaperId) {
        this.doublewallpaperId = doublewallpaperId;
    }

    public String getThreedwallpaperId() {
        return threedwallpaperId;
    }

    public void setThreedwallpaperId(String threedwallpaperId) {
        this.threedwallpaperId = threedwallpaperId;
    }

    /**
     * The accessor names follow the JSON key td_dialog rather than the field name tdDialog.
     */
    public TdDialog getTd_dialog() {
        return tdDialog;
    }

    /**
     * Stores the given reference as is; passing null clears the nested object.
     */
    public void setTd_dialog(TdDialog tdDialog) {
        this.tdDialog = tdDialog;
    }

    public String getSplashWallpaperImages() {
        return SplashWallpaperImages;
    }

    public void setSplashWallpaperImages(String splashWallpaperImages) {
        SplashWallpaperImages = splashWallpaperImages;
    }

    public String getWallpaperSearchedApi() {
        return WallpaperSearchedApi;
    }

    public void setWallpaperSearchedApi(String wallpaperSearchedApi) {
        WallpaperSearchedApi = wallpaperSearchedApi;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGiftUrl() {
        return GiftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        GiftUrl = giftUrl;
    }

    public String getWallpaperCat() {
        return wallpaperCat;
    }

    public void setWallpaperCat(String wallpaperCat) {
        this.wallpaperCat = wallpaperCat;
    }

    public String getWallpaperCatImgUrl() {
        return wallpaperCatImgUrl;
    }

    public void setWallpaperCatImgUrl(String wallpaperCatImgUrl) {
        this.wallpaperCatImgUrl = wallpaperCatImgUrl;
    }

    public String getSplashWallpaperApi() {
        return SplashWallpaperApi;
    }

    public void setSplashWallpaperApi(String splashWallpaperApi) {
        SplashWallpaperApi = splashWallpaperApi;
    }

    public String getVideoLiveApi() {
        return videoLiveApi;
    }

    public void setVideoLiveApi(String videoLiveApi) {
        this.videoLiveApi = videoLiveApi;
    }

    public String getWallpaperDoubleApi() {
        return wallpaperDoubleApi;
    }

    public void setWallpaperDoubleApi(String wallpaperDoubleApi) {
        this.wallpaperDoubleApi = wallpaperDoubleApi;
    }

    /**
     * The getter drops the set prefix of the setcountryApi field and key, so getcountryApi reads
     * and setcountryApi writes the same field.
     */
    public String getcountryApi() {
        return setcountryApi;
    }

    public void setcountryApi(String setcountryApi) {
        this.setcountryApi = setcountryApi;
    }

    public String getWallpaperApi() {
        return wallpaperApi;
    }

    public void setWallpaperApi(String wallpaperApi) {
        this.wallpaperApi = wallpaperApi;
    }

    public String getWallpaperThumburl() {
        return wallpaperThumburl;
    }

    public void setWallpaperThumburl(String wallpaperThumburl) {
        this.wallpaperThumburl = wallpaperThumburl;
    }

    public String getWallpaperFullurl() {
        return wallpaperFullurl;
    }

    public void setWallpaperFullurl(String wallpaperFullurl) {
        this.wallpaperFullurl = wallpaperFullurl;
    }

    public String getWallpaperDoubleThumburl() {
        return wallpaperDoubleThumburl;
    }

    public void setWallpaperDoubleThumburl(String wallpaperDoubleThumburl) {
        this.wallpaperDoubleThumburl = wallpaperDoubleThumburl;
    }

    public String getWallpaperDoubleFullurl() {
        return wallpaperDoubleFullurl;
    }

    public void setWallpaperDoubleFullurl(String wallpaperDoubleFullurl) {
        this.wallpaperDoubleFullurl = wallpaperDoubleFullurl;
    }

    public String getParallaxThumburl() {
        return parallaxThumburl;
    }

    public void setParallaxThumburl(String parallaxThumburl) {
        this.parallaxThumburl = parallaxThumburl;
    }

    public String getParallaxresUrl() {
        return parallaxresUrl;
    }

    public void setParallaxresUrl(String parallaxresUrl) {
        this.parallaxresUrl = parallaxresUrl;
    }

    public String getVideoThumburl() {
        return videoThumburl;
    }

    public void setVideoThumburl(String videoThumburl) {
        this.videoThumburl = videoThumburl;
    }

    public String getVideoresUrl() {
        return videoresUrl;
    }

    public void setVideoresUrl(String videoresUrl) {
        this.videoresUrl = videoresUrl;
    }

    public String getWallpaperediturl() {
        return wallpaperediturl;
    }

    public void setWallpaperediturl(String wallpaperediturl) {
        this.wallpaperediturl = wallpaperediturl;
    }

    /**
     * Key casing differs between Wallpaperediturl and VideoeditUrl, and each accessor name mirrors
     * its own key.
     */
    public String getVideoeditUrl() {
        return videoeditUrl;
    }

    public void setVideoeditUrl(String videoeditUrl) {
        this.videoeditUrl = videoeditUrl;
    }

}
