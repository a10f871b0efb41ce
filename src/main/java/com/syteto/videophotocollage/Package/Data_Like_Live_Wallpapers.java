/*
 * Serializable holder with three public String fields that are set directly, plus a no-argument
 * constructor.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;

public class Data_Like_Live_Wallpapers implements Serializable {

    public String id;
    public String Live_Wallpaper_Thumb_Image_Name;
    public String Live_Wallpaper_Video_Name;

    public Data_Like_Live_Wallpapers() {
    }

}
