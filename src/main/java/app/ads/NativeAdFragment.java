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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;

public class NativeAdFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public FrameLayout adContainer;

    public final void populateNativeAd(r7.b_2 nativeAd, NativeAdView adView) {
        adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.GONE);
        adView.findViewById(R.id.ll_adview).setVisibility(View.VISIBLE);

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        adView.getMediaView().setMediaContent(nativeAd.f());

        if (adView.getBodyView() != null) {
            if (nativeAd.b() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.b());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (nativeAd.c() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.c().toUpperCase());
            }
        }

        if (adView.getIconView() != null) {
            if (nativeAd.e() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(((m8.cx) nativeAd.e()).b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.g() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.g());
            }
        }

        if (adView.getStoreView() != null) {
            if (nativeAd.j() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.j());
            }
        }

        if (adView.getStarRatingView() != null) {
            if (nativeAd.i() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getAdvertiserView() != null) {
            if (nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        adView.setNativeAd(nativeAd);

        f7.q videoController = ((k7.s2_2) nativeAd.f()).a();
        if (videoController.a()) {
            videoController.b(new NativeAdCallback());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_template_ad_detail, container, false);
        WallpaperRecord wallpaperRecord = MyApp.instance.wallpaperRecords.get(DEFAULT_INDEX);

        adContainer = (FrameLayout) rootView.findViewById(R.id.fl_adnativeplaceholder);

        try {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(getActivity()).inflate(R.layout.ad_unified_singleitem, null, false);
            adContainer.removeAllViews();
            adContainer.addView(adView);

            r7.b_2 nativeAd = ((HomeWallpaperDetailActivity) getActivity()).nativeAd;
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
