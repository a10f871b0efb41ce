package app.ads2;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public abstract class NativeAdRecord {

    // Callback that receives a NativeAdRecord
    public interface OnAdLoadedListener {
        void onAdLoaded(NativeAdRecord adRecord);
    }

    // Image asset of the ad (no members)
    public abstract static class AdImage {
    }

    // Icon asset of the ad (no members)
    public abstract static class AdIcon {
    }

    // Returns advertiser name
    public abstract String getAdvertiser();

    // Returns call-to-action text
    public abstract String getCallToAction();

    // Returns the ad body text
    public abstract String getBody();

    // Returns the ad headline
    public abstract String getHeadline();

    // Returns the ad icon
    public abstract AdIcon getIcon();

    // Returns the video controller
    public abstract VideoController getVideoController();

    // Returns the store name
    public abstract String getStore();

    // Returns media content
    public abstract MediaContent getMediaContent();

    // Returns the star rating if available
    public abstract Double getStarRating();

    // Returns the price string
    public abstract String getPrice();

    // Returns any extra data provided by the ad
    public abstract Object getExtras();
}
