package app.ads2;

import com.google.android.gms.ads.VideoOptions;

// Configuration options for a native ad request
public final class NativeAdOptions {

    // Request multiple images (true/false)
    public final boolean requestMultipleImages;

    // Placement for AdChoices icon
    public final int adChoicesPlacement;

    // Return URLs for image assets (true/false)
    public final boolean returnUrlsForImageAssets;

    // Aspect ratio for media content
    public final int mediaAspectRatio;

    // Video options for native ads
    public final VideoOptions videoOptions;

    // Start video muted (true/false)
    public final boolean startMuted;

    // Custom video controls requested (true/false)
    public final boolean customControlsRequested;

    // Desired orientation for ad images
    public final int imageOrientation;


    // Builder class for configuring NativeAdOptions
    public static final class Builder {
        public boolean requestMultipleImages = false;
        public int adChoicesPlacement = 0;
        public boolean returnUrlsForImageAssets = false;
        public int mediaAspectRatio = 1;
        public VideoOptions videoOptions;
        public boolean startMuted = false;
        public boolean customControlsRequested = false;
        public int imageOrientation = 0;
    }


    public NativeAdOptions(Builder builder) {
        requestMultipleImages = builder.requestMultipleImages;
        adChoicesPlacement = builder.adChoicesPlacement;
        returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        mediaAspectRatio = builder.mediaAspectRatio;
        videoOptions = builder.videoOptions;
        startMuted = builder.startMuted;
        customControlsRequested = builder.customControlsRequested;
        imageOrientation = builder.imageOrientation;
    }
}
