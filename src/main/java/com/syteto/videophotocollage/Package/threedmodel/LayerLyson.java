/*
 * Describes one layer entry of a layout as Gson reads it from JSON. It holds text id, img and mask
 * values, a masksize object, and two PowerLyson objects read from separate keys, "power" and
 * "power_mask". Accessors only read and write fields.
 */
package com.syteto.videophotocollage.Package.threedmodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LayerLyson implements Serializable {


    @SerializedName("id")
    private String id;
    @SerializedName("img")
    private String img;
    @SerializedName("mask")
    private String mask;
    /**
     * The JSON key is "masksize" while the field is maskSizeLyson, so any rename must keep the
     * annotation string.
     */
    @SerializedName("masksize")
    private MaskSizeLyson maskSizeLyson;
    @SerializedName("power")
    private PowerLyson power;
    @SerializedName("power_mask")
    private PowerLyson power_mask;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMask() {
        return mask;
    }

    public MaskSizeLyson getMaskSizeLyson() {
        return maskSizeLyson;
    }

    public PowerLyson getPower() {
        return power;
    }

    public PowerLyson getPower_mask() {
        return power_mask;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setMaskSizeLyson(MaskSizeLyson maskSizeLyson) {
        this.maskSizeLyson = maskSizeLyson;
    }

    public void setPower(PowerLyson power) {
        this.power = power;
    }

    public void setPower_mask(PowerLyson power_mask) {
        this.power_mask = power_mask;
    }


}
