package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.w0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syteto.videophotocollage.Activity.LiveWallpaperDetailsActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.VideoRecord;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import k7.s2_2;

import m8.cx;

import app.ui.LiveFragment;

import ads.AdLoader;

import r7.b_2;

import util.AppConstants;

public final class LiveWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.AdActionListener {
    public final ArrayList<VideoRecord> records;
    public boolean enabled = true;
    public int selectedPosition;
    public final Context context;

    public LiveWallpaperAdapter(Context context, ArrayList<VideoRecord> records) {
        this.records = records;
        this.context = context;
    }

    public final void selectItem(int position) {
        selectedPosition = position;

        if (Build.VERSION.SDK_INT < 23) {
            AdLoader adLoader = MyApp.instance.adLoader;


            if (adLoader != null) {
                adLoader.listener = this;
                adLoader.showAd((AppCompatActivity) this.context, 4);
            } else {
                onAdAction(4);
            }


        } else if (MyApp.hasStoragePermissions(this.context)) {

            AdLoader adLoader = MyApp.instance.adLoader;


            if (adLoader != null) {
                adLoader.listener = this;
                adLoader.showAd((AppCompatActivity) this.context, 4);
            } else {
                onAdAction(4);
            }

        } else {

            Activity activity = (Activity) this.context;

            boolean permissionFlag = MyApp.permissionFlag;

            c0.a_2.c(activity, MyApp.storagePermissions, 1);
            Toast.makeText(this.context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void onAdAction(int action) {
        if (action == 4) {
            Bundle bundle = new Bundle();
            if (MyApp.instance.videoRecords != null && MyApp.instance.videoRecords.size() > 0 && Boolean.valueOf(selectedPosition < MyApp.instance.videoRecords.size()).booleanValue()) {
                bundle.putString("wallpaperid", "" + MyApp.instance.videoRecords.get(selectedPosition).getId());
                bundle.putString("wallpapercatid", "N/A");
            }
            bundle.putString("wallpaperfrom", "Live Fragment");
            MyApp.instance.firebaseAnalytics.logEvent("wallpaperclick", bundle);

            Intent intent = new Intent(context, LiveWallpaperDetailsActivity.class);
            intent.putExtra("data", selectedPosition);
            context.startActivity(intent);
        }


    }

    @Override
    public final int getItemCount() {
        ArrayList<VideoRecord> arrayList = this.records;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.records.get(position).isAdItem()) {
            return 0;
        }
        if (this.records.get(position).getType().equals("")) {
            return 1;
        }
        return 2;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemCount = getItemCount() - 1;

        if (holder instanceof VideoViewHolder) {

            final VideoRecord videoRecord = this.records.get(position);

            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                ((RequestBuilder) Glide.g(this.context).l(AppConstants.liveImageUrl + videoRecord.getThumbUrl()).j(R.color.placeholder)).into(videoViewHolder.wallpaperImage);

                videoViewHolder.wallpaperImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LiveWallpaperAdapter wallpaper = LiveWallpaperAdapter.this;
                        wallpaper.selectItem(selectedPosition = position);
                    }
                });

            }

        } else if (holder instanceof NativeAdViewHolder) {

            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;

            ArrayList<b_2> arrayList = LiveFragment.nativeAds;

            if (arrayList != null && arrayList.size() > 0) {
                nativeAdViewHolder.adView.findViewById(R.id.native_Ad_View).setVisibility(View.VISIBLE);
                ArrayList arrayList2 = LiveFragment.nativeAds;
                populateAdView((b_2) arrayList2.get(position % arrayList2.size()), nativeAdViewHolder.adView);
            }

        }

    }

    private void populateAdView(b_2 nativeAd, NativeAdView adView) {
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
                ((ImageView) adView.getIconView()).setImageDrawable(((cx) nativeAd.e()).b);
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

        f7.q videoController = ((s2_2) nativeAd.f()).a();

        if (videoController.a()) {
            videoController.b(new LiveVideoLifecycleCallback());

        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new NativeAdViewHolder(w0_2.b(viewGroup, R.layout.ad_unified, viewGroup, false));
        }
        if (viewType == 1) {
            return new VideoViewHolder(w0_2.b(viewGroup, R.layout.item_photo, viewGroup, false));
        }
        return new LoaderViewHolder(w0_2.b(viewGroup, R.layout.loader, viewGroup, false));
    }

    public final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View view) {
            super(view);
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView wallpaperImage;

        public VideoViewHolder(View view) {
            super(view);
            this.wallpaperImage = (ImageView) view.findViewById(R.id.imv_wallpaper);
            ImageView playIcon = (ImageView) view.findViewById(R.id.imv_play);
            this.playIcon = playIcon;
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_live));
            this.playIcon.setVisibility(View.GONE);
        }
    }

    public final static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            adView = (NativeAdView) view.findViewById(R.id.native_Ad_View);
        }
    }


}
