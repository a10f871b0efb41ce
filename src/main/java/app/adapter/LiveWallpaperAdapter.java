/*
 * Shows a grid of live wallpaper thumbnails mixed with native ad cells and loader cells, choosing
 * each cell's layout from its record. Tapping a thumbnail stores the tapped position in
 * selectedPosition and checks storage permission where the platform needs it. It then routes
 * through the app's shared AdLoader with action code 4, registering this adapter as the loader's
 * listener. openScreen(4) logs an analytics event and opens the live details screen with that
 * position. Ad cells draw from the static ad list in LiveFragment, which this adapter reads but
 * never fills.
 */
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
import androidx.core.app.ActivityCompat;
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

import com.google.android.gms.ads.VideoController;

import android.view.LayoutInflater;

import app.ui.LiveFragment;

import app.ads.AdLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import app.wallpaper.AppConstants;

public final class LiveWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.AdActionListener {
    /**
     * Backing list, used as given. A null list makes getItemCount report zero, but getItemViewType
     * and binding index it directly.
     */
    public final ArrayList<VideoRecord> records;
    public boolean enabled = true;
    /**
     * Index of the last tapped cell in records. openScreen also uses it to look up the id in
     * MyApp's global videoRecords list and passes it to the details screen.
     */
    public int selectedPosition;
    /**
     * Cast to AppCompatActivity and Activity on the tap paths, so taps need an activity context
     * here.
     */
    public final Context context;

    public LiveWallpaperAdapter(Context context, ArrayList<VideoRecord> records) {
        this.records = records;
        this.context = context;
    }

    /**
     * Entry point for a thumbnail tap. The position is saved first, because openScreen reads
     * selectedPosition later, possibly after an ad has been shown.
     */
    public final void selectItem(int position) {
        selectedPosition = position;

        // Runtime permissions only exist from API 23, so older devices go straight to the ad step.
        if (Build.VERSION.SDK_INT < 23) {
            AdLoader adLoader = MyApp.instance.adLoader;


            if (adLoader != null) {
                // The listener is set before showAd, so the loader holds this adapter when it
                // reports action 4 back.
                adLoader.actionListener = this;
                adLoader.showAd((AppCompatActivity) this.context, 4);
            } else {
                // With no loader, the screen opens at once without an ad.
                openScreen(4);
            }


        } else if (MyApp.hasStoragePermissions(this.context)) {

            AdLoader adLoader = MyApp.instance.adLoader;


            if (adLoader != null) {
                adLoader.actionListener = this;
                adLoader.showAd((AppCompatActivity) this.context, 4);
            } else {
                openScreen(4);
            }

        } else {

            // Without storage permission nothing opens. The user is asked for it and warned with a
            // toast.
            Activity activity = (Activity) this.context;

            boolean permissionFlag = MyApp.permissionFlag;

            // Request code 1. Nothing here reopens the item once permission is granted, and
            // selectedPosition keeps the tapped index.
            ActivityCompat.requestPermissions(activity, MyApp.storagePermissions, 1);
            Toast.makeText(this.context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void openScreen(int action) {
        // Only action 4 is handled; any other code does nothing.
        if (action == 4) {
            Bundle bundle = new Bundle();
            // The id comes from the global MyApp list, not from records, and is skipped when
            // selectedPosition falls outside it. For example, selectedPosition 5 with three global
            // records logs only wallpaperfrom.
            if (MyApp.instance.videoRecords != null && MyApp.instance.videoRecords.size() > 0 && Boolean.valueOf(selectedPosition < MyApp.instance.videoRecords.size()).booleanValue()) {
                bundle.putString("wallpaperid", "" + MyApp.instance.videoRecords.get(selectedPosition).getId());
                bundle.putString("wallpapercatid", "N/A");
            }
            bundle.putString("wallpaperfrom", "Live Fragment");
            MyApp.instance.firebaseAnalytics.logEvent("wallpaperclick", bundle);

            Intent intent = new Intent(context, LiveWallpaperDetailsActivity.class);
            // Only the index travels in the intent, under the data key, not the record itself.
            intent.putExtra("data", selectedPosition);
            context.startActivity(intent);
        }


    }

    @Override
    public final int getItemCount() {
        ArrayList<VideoRecord> arrayList = this.records;
        // A null list counts as empty rather than failing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is an ad cell, 1 a thumbnail when the record's type string is empty, and 2 a
        // loader cell for any other type. onCreateViewHolder maps these same codes to layouts.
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

            // Only thumbnail cells get a click handler; loader cells are bound with nothing.
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // The URL is the thumbnail prefix from AppConstants plus the record's relative
                // path. The placeholder colour shows while the image loads.
                Glide.with(this.context).load(AppConstants.videoThumbUrl + videoRecord.getThumbUrl()).placeholder(R.color.placeholder).into(videoViewHolder.wallpaperImage);

                videoViewHolder.wallpaperImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LiveWallpaperAdapter wallpaper = LiveWallpaperAdapter.this;
                        // Uses the position captured at bind time. It is written to
                        // selectedPosition and also passed to selectItem, which stores it again.
                        wallpaper.selectItem(selectedPosition = position);
                    }
                });

            }

        } else if (holder instanceof NativeAdViewHolder) {

            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;

            // Static ad list owned by LiveFragment. When it is null or empty the ad cell is left
            // unfilled, keeping its layout's default look.
            ArrayList<NativeAd> arrayList = LiveFragment.nativeAds;

            if (arrayList != null && arrayList.size() > 0) {
                nativeAdViewHolder.adView.findViewById(R.id.native_Ad_View).setVisibility(View.VISIBLE);
                ArrayList arrayList2 = LiveFragment.nativeAds;
                // Ads repeat by position modulo list size. With 3 ads, position 7 shows ad 1 and
                // position 3 shows ad 0.
                populateAdView((NativeAd) arrayList2.get(position % arrayList2.size()), nativeAdViewHolder.adView);
            }

        }

    }

    /**
     * Fills a native ad cell from one ad. Asset views are registered first, then their content is
     * set, and the ad is attached last.
     */
    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        // Each child view is registered with the NativeAdView under its asset role before any
        // content is set.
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
        // Headline and media are filled without null checks, so the ad layout must provide
        // ad_headline and ad_media.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets follow one rule: a missing value makes its view INVISIBLE, keeping the
        // cell's spacing, and a present one is shown with its content. The outer check lets a
        // layout omit the view entirely.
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
                // Call-to-action text is upper-cased, so "install" is shown as "INSTALL".
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction().toUpperCase());
            }
        }

        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                // The icon alone uses GONE, so its space collapses when the ad has no icon.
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
            // The rating arrives as a Double and is narrowed to float for the RatingBar.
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

        // Attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // The callback is attached only for ads carrying video. Its end handler does nothing.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new LiveVideoLifecycleCallback());

        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View types from getItemViewType: 0 inflates the ad layout, 1 a thumbnail, and anything
        // else a loader.
        if (viewType == 0) {
            return new NativeAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false));
        }
        if (viewType == 1) {
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
        }
        return new LoaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loader, viewGroup, false));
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
            // The play icon is given the live drawable and then hidden, so thumbnails show no play
            // overlay.
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_live));
            this.playIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Static, since it needs no adapter state.
     */
    public final static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            // The NativeAdView is looked up by id inside the inflated ad_unified layout, not taken
            // as the root view.
            adView = (NativeAdView) view.findViewById(R.id.native_Ad_View);
        }
    }


}
