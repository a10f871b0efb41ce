package app.imaging;

import android.text.TextUtils;

// Holds an image path with its folder name and image count
public final class SelectedPhoto {

    public String label; // Folder name of the image
    public String path;  // File path of the image
    public int editCount = 0; // Number of images

    // Returns a string representation of the image data
    @Override
    public final String toString() {
        if (TextUtils.isEmpty(path)) {
            return super.toString();
        }
        // Build detailed string including path, folder, and image count
        return "ImageData { imagePath=" + path + ",folderName=" + label + ",imageCount=" + editCount + " }";
    }
}
