package com.syteto.videophotocollage.Package.threedmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Parallax strength of a layer (or its mask) along x and y.
 */
public class PowerLyson implements Serializable {
    @SerializedName("x")
    private double x;
    @SerializedName("y")
    private double y;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
