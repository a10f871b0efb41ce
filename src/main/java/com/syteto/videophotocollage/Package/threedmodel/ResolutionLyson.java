package com.syteto.videophotocollage.Package.threedmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pixel size the layers of a 3D wallpaper were made for.
 */
public class ResolutionLyson implements Serializable {
    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;
}
