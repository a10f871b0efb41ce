package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.syteto.videophotocollage.Package.Appinfo;
import com.syteto.videophotocollage.Package.TdDialog;

/**
 * The app's settings over one SharedPreferences file: remote-config values stored by the Remote
 * Config listener (the server's Appinfo JSON under "Appinfo", "ads", "slider", ...), first-run
 * flags, the selected sort tab and the screens' own values.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    /** "" when the key was never stored. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** true when the key was never stored: the first-run flags read "not yet" as true. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Stores a Boolean as a boolean, anything else as its text. */
    public void putValue(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, String.valueOf(value));
        }
    }

    /** The sort tab of the main screen: 0 Latest, 1 Random, 2 Popular. */
    public int getSelectedTab() {
        return preferences.getInt("selected_tab", 0);
    }

    public void setSelectedTab(int tab) {
        preferences.edit().putInt("selected_tab", tab).apply();
    }

    /** The detail of the 3D wallpaper set last, read back by the 3D live wallpaper service. */
    public void saveThreeDDetail(Object detail) {
        putString("3d_wallpaper_detail_lyson", new Gson().toJson(detail));
    }

    /** The server configuration stored under "Appinfo"; all values null while none is stored. */
    private Appinfo appinfo() {
        Appinfo appinfo = new Gson().fromJson(getString("Appinfo"), Appinfo.class);
        return appinfo != null ? appinfo : new Appinfo();
    }

    public String getSplashWallpaperApi() { return appinfo().getSplashWallpaperApi(); }
    public String getSplashWallpaperImages() { return appinfo().getSplashWallpaperImages(); }
    public String getWallpaperApi() { return appinfo().getWallpaperApi(); }
    public String getWallpaperDoubleApi() { return appinfo().getWallpaperDoubleApi(); }
    public String getWallpaperThreeDApi() { return appinfo().getWallpaperThreeDApi(); }
    public String getcountryApi() { return appinfo().getcountryApi(); }
    public String getVideoLiveApi() { return appinfo().getVideoLiveApi(); }
    public String getWallpaperSearchedApi() { return appinfo().getWallpaperSearchedApi(); }
    public String getWallpaperCat() { return appinfo().getWallpaperCat(); }
    public String getWallpaperCatImgUrl() { return appinfo().getWallpaperCatImgUrl(); }
    public String getWallpaperThumburl() { return appinfo().getWallpaperThumburl(); }
    public String getWallpaperFullurl() { return appinfo().getWallpaperFullurl(); }
    public String getWallpaperDoubleThumburl() { return appinfo().getWallpaperDoubleThumburl(); }
    public String getWallpaperDoubleFullurl() { return appinfo().getWallpaperDoubleFullurl(); }
    public String getParallaxThumburl() { return appinfo().getParallaxThumburl(); }
    public String getParallaxresUrl() { return appinfo().getParallaxresUrl(); }
    public String getVideoThumburl() { return appinfo().getVideoThumburl(); }
    public String getVideoresUrl() { return appinfo().getVideoresUrl(); }
    public String getWallpaperediturl() { return appinfo().getWallpaperediturl(); }
    public String getVideoeditUrl() { return appinfo().getVideoeditUrl(); }
    public String getAppintrovideo() { return appinfo().getAppintrovideo(); }
    public Boolean getIs_Show_Edit() { return appinfo().getIs_Show_Edit(); }
    public Boolean getIs_Pro_Show() { return appinfo().getIs_Pro_Show(); }
    public Boolean getIs_Show_Sort() { return appinfo().getIs_Show_Sort(); }
    public String getEmail() { return appinfo().getEmail(); }
    public String getPrivacyPolicyUrl() { return appinfo().getPrivacyPolicyUrl(); }
    public String getLockbuttontest() { return appinfo().getLockbuttontest(); }
    public String getGiftUrl() { return appinfo().getGiftUrl(); }
    public String getDownloadwallpaper() { return appinfo().getDownloadwallpaper(); }
    public String getDownloadvideowallpaper() { return appinfo().getDownloadvideowallpaper(); }
    public String getMoreapp() { return appinfo().getMoreapp(); }
    public String getThreedwallpaperId() { return appinfo().getThreedwallpaperId(); }
    public String getDoublewallpaperId() { return appinfo().getDoublewallpaperId(); }
    public TdDialog getTd_dialog() { return appinfo().getTd_dialog(); }
}
