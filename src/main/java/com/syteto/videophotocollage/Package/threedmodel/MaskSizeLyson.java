package com.syteto.videophotocollage.Package.threedmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Size and colour of the solid mask drawn for a layer that has no mask image.
 */
public class MaskSizeLyson implements Serializable {
    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;
    @SerializedName("color")
    private String color;

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getColor() {
        return color;
    }
}
