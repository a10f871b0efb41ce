package com.syteto.videophotocollage.Package;

import oc.b_2;

public class Appinfo {
    @b_2("td_dialog")
    private TdDialog tdDialog;

    @b_2("SplashWallpaperApi")
    private String SplashWallpaperApi;
    @b_2("SplashWallpaperImages")
    private String SplashWallpaperImages;
    @b_2("WallpaperApi")
    private String wallpaperApi;
    @b_2("WallpaperDoubleApi")
    private String wallpaperDoubleApi;
    @b_2("WallpaperThreeDApi")
    private String wallpaperThreeDApi;
    @b_2("setcountryApi")
    private String setcountryApi;
    @b_2("VideoLiveApi")
    private String videoLiveApi;
    @b_2("WallpaperSearchedApi")
    private String WallpaperSearchedApi;
    @b_2("WallpaperCat")
    private String wallpaperCat;
    @b_2("WallpaperCatImgUrl")
    private String wallpaperCatImgUrl;

    @b_2("WallpaperThumburl")
    private String wallpaperThumburl;
    @b_2("WallpaperFullurl")
    private String wallpaperFullurl;
    @b_2("WallpaperDoubleThumburl")
    private String wallpaperDoubleThumburl;
    @b_2("WallpaperDoubleFullurl")
    private String wallpaperDoubleFullurl;
    @b_2("ParallaxThumburl")
    private String parallaxThumburl;
    @b_2("ParallaxresUrl")
    private String parallaxresUrl;
    @b_2("VideoThumburl")
    private String videoThumburl;
    @b_2("VideoresUrl")
    private String videoresUrl;
    @b_2("Wallpaperediturl")
    private String wallpaperediturl;
    @b_2("VideoeditUrl")
    private String videoeditUrl;
    @b_2("appintrovideo")
    private String appintrovideo;
    @b_2("Is_Show_Edit")
    private Boolean Is_Show_Edit;
    @b_2("Is_Pro_Show")
    private final Boolean Is_Pro_Show = true;
    @b_2("Is_Show_Sort")
    private final Boolean Is_Show_Sort = false;

    @b_2("email")
    private String email;
    @b_2("PrivacyPolicyUrl")
    private String privacyPolicyUrl;

    @b_2("lockbuttontest")
    private String lockbuttontest;
    @b_2("GiftUrl")
    private String GiftUrl;
    @b_2("Downloadwallpaper")
    private String downloadwallpaper;
    @b_2("Downloadvideowallpaper")
    private String downloadvideowallpaper;

    @b_2("moreapp")
    private String moreapp;

    @b_2("ThreedwallpaperId")
    private String threedwallpaperId;
    @b_2("DoublewallpaperId")
    private String doublewallpaperId;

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

    public Boolean getIs_Pro_Show() {
        return Is_Pro_Show;
    }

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

    public TdDialog getTd_dialog() {
        return tdDialog;
    }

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

    public String getVideoeditUrl() {
        return videoeditUrl;
    }

    public void setVideoeditUrl(String videoeditUrl) {
        this.videoeditUrl = videoeditUrl;
    }

}
