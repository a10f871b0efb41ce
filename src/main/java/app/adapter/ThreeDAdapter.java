/*
 * Drives a wallpaper grid that mixes three cell kinds chosen per record: native ad cells filled
 * from ThreeDFragment's shared ad list, photo cells showing a thumbnail, and loader cells left
 * unbound. A photo tap stores its position in selectedPosition and goes through onItemClick, which
 * checks storage permission and then either opens a screen directly or, for items whose getIsPro()
 * is "0", hands control to the app's AdLoader, which calls back through openScreen. openTarget
 * reads selectedPosition, logs an analytics event and starts the next activity, so
 * selectedPosition must be set before any route reaches it.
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
import android.widget.LinearLayout;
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
import com.syteto.videophotocollage.Activity.CategoryListActivity;
import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import app.ads.AdLoader;
import app.wallpaper.AppConstants;
import app.ui.ThreeDFragment;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import android.view.LayoutInflater;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public final class ThreeDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.AdActionListener {

    public boolean enabled = true;
    /**
     * Position of the last tapped record, set by the click listener and onItemClick and read by
     * openTarget, which may run only after the AdLoader calls back.
     */
    public int selectedPosition;
    public final ArrayList<ThreedRecord> records;
    public final Context context;

    /**
     * context is cast to Activity and AppCompatActivity when asking permission or showing an ad,
     * so it must be an activity, not an application context.
     */
    public ThreeDAdapter(Context context, ArrayList<ThreedRecord> arrayList) {
        this.records = arrayList;
        this.context = context;
    }

    /**
     * Entry point for every photo tap. Records with id "-1" lead to the editable category list
     * (code 25) and never show an ad; all other records lead to the detail screen (code 3). Below
     * API 23 storage permission is granted at install, so the check is skipped; otherwise a
     * missing permission triggers a request and a toast, and nothing opens until the user taps
     * again.
     */
    public final void onItemClick(int i) {
        if (records.get(i).getId().equals("-1")) {
            selectedPosition = i;
            if (Build.VERSION.SDK_INT < 23) {
                openTarget(25);
            } else if (MyApp.hasStoragePermissions(this.context)) {
                openTarget(25);
            } else {
                Context context = this.context;
                boolean flag = MyApp.flagY;
                // Request code 1 identifies this permission request to the activity's result
                // callback; the tap itself is not retried.
                ActivityCompat.requestPermissions((Activity) context, MyApp.storagePermissions, 1);
                Toast.makeText(this.context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();
            }
        } else {
            selectedPosition = i;
            if (Build.VERSION.SDK_INT < 23) {
                // Only records whose getIsPro() is "0" go through an ad; other records, and the
                // case where the app has no AdLoader, open the detail screen at once.
                if (records.get(i).getIsPro().equals("0")) {
                    AdLoader adLoader = MyApp.instance.adLoader;
                    if (adLoader != null) {
                        // Registering this adapter as listener is what routes the AdLoader's
                        // callback back to openScreen; it must precede showAd, and it replaces any
                        // listener set earlier.
                        adLoader.actionListener = this;
                        adLoader.showAd((AppCompatActivity) this.context, 3);
                    } else {
                        openTarget(3);
                    }
                } else {
                    openTarget(3);
                }
            } else if (MyApp.hasStoragePermissions(this.context)) {
                if (records.get(i).getIsPro().equals("0")) {
                    AdLoader adLoader = MyApp.instance.adLoader;
                    if (adLoader != null) {
                        adLoader.actionListener = this;
                        adLoader.showAd((AppCompatActivity) this.context, 3);
                    } else {
                        openTarget(3);
                    }
                } else {
                    openTarget(3);
                }
            } else {
                Context context = this.context;
                boolean flag = MyApp.flagY;
                ActivityCompat.requestPermissions((Activity) context, MyApp.storagePermissions, 1);
                Toast.makeText(this.context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AdActionListener callback; the code is forwarded unchanged to openTarget.
     */
    @Override
    public final void openScreen(int i) {
        openTarget(i);
    }

    /**
     * Handles only codes 3 and 25; any other value does nothing. Both branches build the same
     * analytics bundle and differ in event name, source tag and the activity started.
     */
    public final void openTarget(int i) {
        if (i == 3) {
            Bundle bundle = new Bundle();
            ArrayList<ThreedRecord> list = MyApp.instance.threedRecords;
            // The wallpaper id comes from the app-wide MyApp.instance.threedRecords, not from this
            // adapter's records; when that list is null, empty or shorter than selectedPosition +
            // 1, the id keys are left out. For example, with 10 global records and
            // selectedPosition 12 the event carries only wallpaperfrom.
            if (list != null && list.size() > 0) {
                boolean z = true;
                if (selectedPosition >= MyApp.instance.threedRecords.size()) {
                    z = false;
                }
                if (Boolean.valueOf(z).booleanValue()) {
                    bundle.putString("wallpaperid", "" + MyApp.instance.threedRecords.get(selectedPosition).getId());
                    bundle.putString("wallpapercatid", "N/A");
                }
            }
            bundle.putString("wallpaperfrom", "ThreeD Fragment");
            MyApp.instance.firebaseAnalytics.logEvent("wallpaperclick", bundle);
            Intent intent = new Intent(this.context, ThreeDWallpaperDetailsActivity.class);
            // The detail screen receives the position, not the id, under "data".
            intent.putExtra("data", selectedPosition);
            this.context.startActivity(intent);
            return;
        }
        if (i == 25) {
            Bundle bundle = new Bundle();
            ArrayList<ThreedRecord> list = MyApp.instance.threedRecords;
            if (list != null && list.size() > 0) {
                boolean z = true;
                if (selectedPosition >= MyApp.instance.threedRecords.size()) {
                    z = false;
                }
                if (Boolean.valueOf(z).booleanValue()) {
                    bundle.putString("wallpaperid", "" + MyApp.instance.threedRecords.get(selectedPosition).getId());
                    bundle.putString("wallpapercatid", "N/A");
                }
            }
            // A separate source tag and event name keep category-list opens apart from detail
            // opens in analytics.
            bundle.putString("wallpaperfrom", "ThreeD Adapter Category");
            MyApp.instance.firebaseAnalytics.logEvent("Editablecategorycliked3d", bundle);
            Intent intent = new Intent(this.context, CategoryListActivity.class);
            // Title, edit-only flag and 3D origin go as extras; no wallpaper position is sent on
            // this route.
            intent.putExtra("cat_name", "Edit Wallpaper List");
            intent.putExtra("isOnlyEdit", 1);
            intent.putExtra("isFrom3d", true);
            this.context.startActivity(intent);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<ThreedRecord> list = this.records;
        // A null list counts as empty, so the grid can exist before records arrive.
        return list == null ? 0 : list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is an ad cell, 1 a photo cell when the type is empty or "activity", and 2 a
        // loader cell for any other type; onCreateViewHolder must map the same numbers to the same
        // holders.
        if (records.get(position).isAdItem()) {
            return 0;
        }
        return (records.get(position).getType().equals("") || records.get(position).getType().equals("activity")) ? 1 : 2;
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        getItemCount();
        if (viewHolder instanceof PhotoViewHolder) {
            ThreedRecord record = this.records.get(i);
            if (viewHolder instanceof PhotoViewHolder) {
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
                RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new CenterInside()));
                // A null isedit counts as not editable; only the exact string "1" shows the edit
                // badge.
                if (record.getIsedit() == null || !record.getIsedit().equals("1")) {
                    photoViewHolder.editContainer.setVisibility(View.GONE);
                } else {
                    photoViewHolder.editIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.id_editfill_icon));
                    photoViewHolder.editContainer.setVisibility(View.VISIBLE);
                }
                // The title shows only on the id "-1" entry, the same record onItemClick sends to
                // the category list.
                if (record.getId().equals("-1")) {
                    photoViewHolder.titleView.setVisibility(View.VISIBLE);
                } else {
                    photoViewHolder.titleView.setVisibility(View.GONE);
                }
                // Thumbnail URLs are relative to AppConstants.parallaxThumbUrl; the placeholder
                // colour fills the cell while loading.
                Glide.with(this.context).load(AppConstants.parallaxThumbUrl + record.getThumburl()).placeholder(R.color.placeholder).apply(options).into(photoViewHolder.wallpaper);
                photoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ThreeDAdapter threeDAdapter = ThreeDAdapter.this;
                        int i2 = i;
                        // Uses the position captured at bind time; the listener is replaced on
                        // every bind, so it follows the record this holder now shows.
                        threeDAdapter.selectedPosition = i2;
                        threeDAdapter.onItemClick(i2);

                    }
                });
            }
        } else if (viewHolder instanceof AdViewHolder) {


            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // Ads come from the static list shared with ThreeDFragment; when it is null or empty
            // the ad cell stays exactly as inflated.
            ArrayList<NativeAd> arrayList = ThreeDFragment.nativeAds;
            if (arrayList != null && arrayList.size() > 0) {
                adViewHolder.adView.findViewById(R.id.native_Ad_View).setVisibility(View.VISIBLE);
                // Ads cycle by adapter position: with 3 loaded ads, position 7 shows ad 7 % 3 = 1,
                // so several cells may show the same ad.
                NativeAd ad = ThreeDFragment.nativeAds.get(i % ThreeDFragment.nativeAds.size());
                NativeAdView nativeAdView = (NativeAdView) adViewHolder.adView;
                // Each asset view is registered on the NativeAdView before setNativeAd so the SDK
                // can track clicks and impressions on it.
                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
                nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
                // Missing optional assets become INVISIBLE and keep their space, except the icon,
                // which is GONE and collapses.
                if (nativeAdView.getBodyView() != null) {
                    if (ad.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
                    }
                }
                // The call-to-action text is shown in upper case.
                if (nativeAdView.getCallToActionView() != null) {
                    if (ad.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getCallToActionView()).setText(ad.getCallToAction().toUpperCase());
                    }
                }
                if (nativeAdView.getIconView() != null) {
                    if (ad.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        NativeAd.Image icon = ad.getIcon();
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                }
                if (nativeAdView.getPriceView() != null) {
                    if (ad.getPrice() == null) {
                        nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
                    }
                }
                if (nativeAdView.getStoreView() != null) {
                    if (ad.getStore() == null) {
                        nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
                    }
                }
                if (nativeAdView.getStarRatingView() != null) {
                    if (ad.getStarRating() == null) {
                        nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        Double rating = ad.getStarRating();
                        ((RatingBar) nativeAdView.getStarRatingView()).setRating(rating.floatValue());
                        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                }
                if (nativeAdView.getAdvertiserView() != null) {
                    if (ad.getAdvertiser() == null) {
                        nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
                        nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                }
                // The ad is attached last, after every asset view is filled.
                nativeAdView.setNativeAd(ad);
                // Only ads with video get the lifecycle callback, which reacts to nothing.
                VideoController controller = ad.getMediaContent().getVideoController();
                if (controller.hasVideoContent()) {
                    controller.setVideoLifecycleCallbacks(new NoOpAdCallback());
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0 inflates the native ad layout, 1 the photo layout and every other value the loader
        // layout, matching getItemViewType.
        return i == 0 ? new AdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false)) : i == 1 ? new PhotoViewHolder(inflater.inflate(R.layout.item_photo, parent, false)) : new LoaderViewHolder(inflater.inflate(R.layout.loader, parent, false));
    }

    /**
     * Loader cells carry no data; onBindViewHolder matches neither branch for them, so nothing is
     * bound.
     */
    public final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the thumbnail, the edit badge container and its icon, and the title text, looked up
     * once per inflated view.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout editContainer;
        public ImageView editIcon;
        public TextView titleView;
        public ImageView wallpaper;

        public PhotoViewHolder(View view) {
            super(view);
            wallpaper = (ImageView) view.findViewById(R.id.imv_wallpaper);
            editContainer = (LinearLayout) view.findViewById(R.id.lin_edit);
            editIcon = (ImageView) view.findViewById(R.id.imv_edit);
            titleView = (TextView) view.findViewById(R.id.txt_wallpaper);
        }
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            // Because findViewById also matches the view itself, the lookup of native_Ad_View on
            // adView during binding returns this same view.
            adView = (NativeAdView) view.findViewById(R.id.native_Ad_View);
        }
    }
}
