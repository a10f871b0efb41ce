/*
 * Gson-mapped content for a dialog: header, icon, image and message. Each is read from the JSON
 * key named in its annotation.
 */
package com.syteto.videophotocollage.Package;

import com.google.gson.annotations.SerializedName;

public class TdDialog {

    /**
     * Gson matches the annotated keys, not the Java field names. Renaming a field keeps the
     * mapping, but changing a key string breaks it.
     */
    @SerializedName("td_dialog_header")
    private String tdDialogHeader;
    @SerializedName("td_dialog_icon")
    private String tdDialogIcon;
    /**
     * Icon and image are kept as plain strings; their format is not checked.
     */
    @SerializedName("td_dialog_image")
    private String tdDialogImage;
    @SerializedName("td_dialog_message")
    private String tdDialogMessage;

    public String getTdDialogHeader() {
        return tdDialogHeader;
    }

    public void setTdDialogHeader(String tdDialogHeader) {
        this.tdDialogHeader = tdDialogHeader;
    }

    public String getTdDialogIcon() {
        return tdDialogIcon;
    }

    public void setTdDialogIcon(String tdDialogIcon) {
        this.tdDialogIcon = tdDialogIcon;
    }

    public String getTdDialogImage() {
        return tdDialogImage;
    }

    public void setTdDialogImage(String tdDialogImage) {
        this.tdDialogImage = tdDialogImage;
    }

    public String getTdDialogMessage() {
        return tdDialogMessage;
    }

    public void setTdDialogMessage(String tdDialogMessage) {
        this.tdDialogMessage = tdDialogMessage;
    }

}
