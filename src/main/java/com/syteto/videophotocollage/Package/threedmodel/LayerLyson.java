package com.syteto.videophotocollage.Package.threedmodel;

import java.io.Serializable;

import oc.b_2;

public class LayerLyson implements Serializable {


    @b_2("id")
    private String id;
    @b_2("img")
    private String img;
    @b_2("mask")
    private String mask;
    @b_2("masksize")
    private MaskSizeLyson maskSizeLyson;
    @b_2("power")
    private PowerLyson power;
    @b_2("power_mask")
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
