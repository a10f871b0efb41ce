package app.imaging;

import android.text.TextUtils;

// Holds an image path with its folder name and image count
public final class SelectedPhoto {

    public String folderName; // Folder name of the image
    public String imagePath;  // File path of the image
    public int imageCount = 0; // Number of images

    // Returns a string representation of the image data
    @Override
    public final String toString() {
        if (TextUtils.isEmpty(imagePath)) {
            return super.toString();
        }
        // Build detailed string including path, folder, and image count
        return "ImageData { imagePath=" + imagePath + ",folderName=" + folderName + ",imageCount=" + imageCount + " }";
    }
}
