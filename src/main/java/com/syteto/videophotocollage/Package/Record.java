package com.syteto.videophotocollage.Package;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One splash image of the splash API's "records"; the image is SplashWallpaperImages + url.
 */
public class Record implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
