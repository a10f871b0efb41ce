/*
 * Fragment that shows the native ad its host HomeWallpaperDetailActivity has already loaded.
 * onCreateView inflates the detail template, places a fresh NativeAdView in the placeholder and,
 * only when the activity's nativeAd is non-null, marks isNativeAdShown and calls populateNativeAd.
 * populateNativeAd registers each asset view with the NativeAdView, fills it from the ad, and then
 * binds the ad. Any exception while building the ad view is printed, and the root view is returned
 * either way.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;

public class NativeAdFragment extends Fragment {

    /**
     * Position of the wallpaper record fetched from MyApp.instance.wallpaperRecords in
     * onCreateView.
     */
    public static final int DEFAULT_INDEX = 0;

    public FrameLayout adContainer;

    /**
     * Switches the layout from the loading label to the ad content, then fills each asset.
     * Optional text assets and the rating become INVISIBLE when absent, keeping their space, while
     * a missing icon is set to GONE.
     */
    public final void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.GONE);
        adView.findViewById(R.id.ll_adview).setVisibility(View.VISIBLE);

        // Registration must come first: each getter below returns the view registered here, or
        // null if the layout lacks that id, which is why the optional views are null-checked.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (adView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction().toUpperCase());
            }
        }

        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (adView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Called after every asset view is registered and filled, which the Mobile Ads SDK expects
        // before it binds the ad.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        // Lifecycle callbacks are attached only when the media actually contains video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new NativeAdCallback());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_template_ad_detail, container, false);
        // Reads the first record, so this line throws if wallpaperRecords is empty; that is
        // outside the try block.
        WallpaperRecord wallpaperRecord = MyApp.instance.wallpaperRecords.get(DEFAULT_INDEX);

        adContainer = (FrameLayout) rootView.findViewById(R.id.fl_adnativeplaceholder);

        try {
            // Inflated without a parent, and removeAllViews clears the placeholder, so it holds
            // only this one ad view.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(getActivity()).inflate(R.layout.ad_unified_singleitem, null, false);
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // The cast requires the host to be HomeWallpaperDetailActivity; any other host throws
            // and is caught below.
            NativeAd nativeAd = ((HomeWallpaperDetailActivity) getActivity()).nativeAd;
            if (nativeAd != null) {
                ((HomeWallpaperDetailActivity) getActivity()).isNativeAdShown = true;
                adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.GONE);
                adView.findViewById(R.id.ll_adview).setVisibility(View.VISIBLE);
                populateNativeAd(nativeAd, adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
