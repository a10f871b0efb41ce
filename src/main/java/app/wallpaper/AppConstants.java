/*
 * Holds app-wide URLs, flags and a dialog configuration, all read from PreferenceStore once, when
 * the class is first initialised. The final values are therefore a snapshot: preference changes
 * made after that point are not seen through them. Initialisation needs MyApp.instance to be set,
 * because every lookup goes through its application context. A few non-final statics hold the
 * screen size and key and folder names.
 */
package app.wallpaper;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.TdDialog;

public final class AppConstants {
    /**
     * Each final field here is assigned once, in the static block below, from the matching
     * PreferenceStore getter.
     */
    public static final String wallpaperThreeDApi;
    public static final Boolean proShow;
    public static final String downloadWallpaper;
    public static final String wallpaperSearchedApi;
    public static final String videoResUrl;
    public static final String videoThumbUrl;

    public static final String videoLiveApi;

    public static final String parallaxResUrl;

    public static final Boolean showSort;
    public static final Boolean showEdit;

    public static final String parallaxThumbUrl;

    public static final String privacyPolicyUrl;
    public static final String wallpaperCat;

    public static final String wallpaperApi;
    public static final String splashWallpaperApi;
    public static final String wallpaperThumbUrl;
    public static final String splashWallpaperImages;
    public static final String wallpaperFullUrl;
    public static final String wallpaperEditUrl;
    public static final String wallpaperCatImgUrl;
    public static final String wallpaperDoubleApi;
    public static final String wallpaperDoubleThumbUrl;
    public static final String wallpaperDoubleFullUrl;
    public static final String moreApp;
    public static final String doubleWallpaperId;
    public static final String threedWallpaperId;
    public static final String downloadVideoWallpaper;
    public static final String appIntroVideo;
    public static final String giftUrl;

    /**
     * Default screen size. These fields are not final, so they can be overwritten at runtime.
     */
    public static  int screenWidth = 1920;
    public static  int screenHeight = 1080;
    public static final String email;
    /**
     * Folder name used by ApiClient.getWallpaper3dDir inside the parallax folder.
     */
    public static String wallpaper3dFolder = "wallpaper3d";
    public static String settingFileName = "setting.lyson";
    public static String categoryNameKey = "category_name";
    public static String linkKey = "link";
    public static String categoryIdKey = "category_Id";
    public static String activityKey = "Activity";
    public static String tabKey = "Tab";

    public static final TdDialog tdDialog;

    static {
        // Every lookup fetches PreferenceStore for the application context. If MyApp.instance is
        // null at this point, class initialisation fails and the class cannot be used afterwards.
        videoResUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getVideoresUrl();
        videoThumbUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getVideoThumburl();
        showEdit = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getIs_Show_Edit();
        showSort = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getIs_Show_Sort();
        proShow = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getIs_Pro_Show();
        PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getVideoeditUrl();
        wallpaperThreeDApi = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperThreeDApi();
        parallaxResUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getParallaxresUrl();
        parallaxThumbUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getParallaxThumburl();
        wallpaperCat = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperCat();
        wallpaperCatImgUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperCatImgUrl();
        wallpaperApi = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperApi();
        splashWallpaperApi = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getSplashWallpaperApi();
        wallpaperSearchedApi = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperSearchedApi();
        PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getcountryApi();
        wallpaperThumbUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperThumburl();
        splashWallpaperImages = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getSplashWallpaperImages();
        wallpaperFullUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperFullurl();
        wallpaperEditUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperediturl();
        wallpaperDoubleApi = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperDoubleApi();
        wallpaperDoubleThumbUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperDoubleThumburl();
        wallpaperDoubleFullUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getWallpaperDoubleFullurl();
        moreApp = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getMoreapp();
        privacyPolicyUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getPrivacyPolicyUrl();
        downloadWallpaper = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getDownloadwallpaper();
        doubleWallpaperId = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getDoublewallpaperId();
        threedWallpaperId = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getThreedwallpaperId();
        downloadVideoWallpaper = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getDownloadvideowallpaper();
        appIntroVideo = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getAppintrovideo();
        giftUrl = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getGiftUrl();
        // The dialog configuration is fixed at first use of the class, like the strings above.
        tdDialog = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getTd_dialog();
        email = PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getEmail();
        videoLiveApi= PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getVideoLiveApi();
        PreferenceStore.getInstance(MyApp.instance.getApplicationContext()).getLockbuttontest();
    }

}
