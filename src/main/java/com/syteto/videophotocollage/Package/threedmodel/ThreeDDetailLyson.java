/*
 * Holds a parsed layout: background, mask flag, a list of layers, a layer count kept as text,
 * licence, resource id and resolution. The static lookup finds a layer in such a list by numeric
 * id.
 */
package com.syteto.videophotocollage.Package.threedmodel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ThreeDDetailLyson implements Serializable {

    /**
     * Starts as "" and keeps that value when the key is absent, because the implicit no-arg
     * constructor runs before Gson sets fields.
     */
    @SerializedName("background")
    private String background="";
    @SerializedName("has_masks")
    private Boolean has_masks;
    @SerializedName("layer")
    private ArrayList<LayerLyson> layer;
    @SerializedName("layercnt")
    private String layercnt;
    @SerializedName("license")
    private String license;
    @SerializedName("resid")
    private String resid;
    @SerializedName("resolution")
    private ResolutionLyson resolution;

    /**
     * Scans the list in order and returns the first layer whose id string equals the decimal form
     * of mask. For example, mask 2 matches id "2" but not "02". It returns null if none match, and
     * a null list or a layer with a null id throws NullPointerException.
     */
    public static LayerLyson getLayerLysonById(ArrayList<LayerLyson> arrayList,int mask){
        for (LayerLyson layerLyson:arrayList
        ) {
            if(layerLyson.getId().equals(""+mask))
                return layerLyson;
        }
        return null;
    }
    public String getBackground() {
        return background;
    }

    public ArrayList<LayerLyson> getLayer() {
        return layer;
    }

    public String getLayercnt() {
        return layercnt;
    }

    public String getLicense() {
        return license;
    }

    public String getResid() {
        return resid;
    }

    public ResolutionLyson getResolution() {
        return resolution;
    }

    /**
     * Returns the Boolean as parsed, so it is null when the JSON has no "has_masks" key, and
     * unboxing that null in a condition throws.
     */
    public Boolean isHas_masks() {
        return has_masks;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setHas_masks(Boolean has_masks) {
        this.has_masks = has_masks;
    }

    public void setLayer(ArrayList<LayerLyson> layer) {
        this.layer = layer;
    }

    public void setLayercnt(String layercnt) {
        this.layercnt = layercnt;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public void setResolution(ResolutionLyson resolution) {
        this.resolution = resolution;
    }

}
