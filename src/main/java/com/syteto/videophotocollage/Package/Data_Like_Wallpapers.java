/*
 * Serializable holder with three public String fields that are set directly, plus a no-argument
 * constructor.
 */
package com.syteto.videophotocollage.Package;

import java.io.Serializable;

public class Data_Like_Wallpapers implements Serializable {

    public String id;
    public String wallpaper_name;
    public String wallpaper_category;

    public Data_Like_Wallpapers() {
    }

}
