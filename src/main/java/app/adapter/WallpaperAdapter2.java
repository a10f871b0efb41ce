/*
 * Shows a feed that mixes wallpaper thumbnails, native ads and loader rows, chosen per record by
 * getItemViewType, and routes taps to a wallpaper detail screen or an edit-wallpaper list. A tap
 * stores its position in selectedPosition and goes through onWallpaperClick. That method checks
 * storage permission on API 23 and later, logs analytics, and for free wallpapers shows an ad
 * through MyApp's ad loader with this adapter as listener. openScreen forwards the loader's
 * request id to onAdAction, which starts the detail screen for id 2 and the edit list for id 22,
 * using selectedPosition.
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
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;
import app.ads.AdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syteto.videophotocollage.Activity.CategoryListActivity;
import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;
import app.wallpaper.AppConstants;
import com.google.android.gms.ads.nativead.NativeAd;
import app.ui.AdCache;
import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;

public final class WallpaperAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.AdActionListener {
    public final Context context;
    public final ArrayList<WallpaperRecord> records;
    /**
     * Index of the last tapped row; onAdAction reads it after any ad, so it carries the tap across
     * that gap.
     */
    public int selectedPosition;
    public boolean adsEnabled = true;

    public WallpaperAdapter2(Context ctx, ArrayList<WallpaperRecord> recs) {
        this.records = recs;
        this.context = ctx;
    }

    public void onWallpaperClick(int position) {
        // An id of "-1" marks the entry that leads to the edit-wallpaper list instead of a single
        // wallpaper, and this branch shows no ad.
        if (records.get(position).getId().equals("-1")) {
            selectedPosition = position;
            Bundle params = new Bundle();
            int size = this.records.size();
            boolean inRange = false;
                // The wallpaper id is logged only when the position is inside the list, with the
                // category id logged as N/A alongside it; the source label is logged in every
                // case.
                if (size > 0) {
                    if (Boolean.valueOf(selectedPosition < records.size())) {
                        inRange = true;
                    }
                    if (inRange) {
                        params.putString("wallpaperid", "" + this.records.get(selectedPosition).getId());
                        params.putString("wallpapercatid", "N/A");
                    }
                }
                params.putString("wallpaperfrom", "Home Adapter Category");
                MyApp.instance.firebaseAnalytics.logEvent("Editablecategorycliked3d", params);
                int i = position;
                // From API 23 storage is a runtime permission: if it is granted the list opens at
                // once, otherwise it is requested with request code 1, a toast explains why, and
                // nothing opens on this tap.
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean initialized = MyApp.initialized;
                    String[] permissions = MyApp.storagePermissions;
                    if (MyApp.hasStoragePermissions(this.context)) {
                        onAdAction(22);
                    } else {
                        ActivityCompat.requestPermissions((Activity) this.context, permissions, 1);
                        Toast.makeText(this.context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                // Below API 23 no runtime check applies, so the list opens directly.
                onAdAction(22);
        } else {
            selectedPosition = position;
            if (Build.VERSION.SDK_INT < 23) {
                    // Free wallpapers (isPro "0") go through the ad loader with request id 2; pro
                    // wallpapers, or a missing loader, open the detail screen directly.
                    if (records.get(position).getIsPro().equals("0")) {
                        AdLoader adLoader = MyApp.instance.adLoader;
                        AdLoader loader = adLoader;
                        if (adLoader != null) {
                            adLoader.actionListener = this;
                            loader.showAd((AppCompatActivity) this.context, 2);
                        } else {
                            onAdAction(2);
                        }
                    } else {
                        onAdAction(2);
                    }

            } else if (MyApp.hasStoragePermissions(this.context)) {
                    if (this.records.get(selectedPosition).getIsPro().equals("0")) {
                        AdLoader adLoader = MyApp.instance.adLoader;
                        AdLoader loader = adLoader;
                        if (adLoader != null) {
                            adLoader.actionListener = this;
                            loader.showAd((AppCompatActivity) this.context, 2);
                        } else {
                            onAdAction(2);
                        }
                    } else {
                        onAdAction(2);
                    }

            } else {
                // Without permission it is requested with code 1, and nothing opens on this tap.
                Activity activity = (Activity) this.context;
                boolean initialized = MyApp.initialized;
                ActivityCompat.requestPermissions(activity, MyApp.storagePermissions, 1);
                Toast.makeText(this.context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void openScreen(int what) {
        onAdAction(what);
    }

    public void onAdAction(int requestCode) {
        if (requestCode == 2) {
            // Analytics reads MyApp's shared wallpaperRecords at this adapter's selectedPosition,
            // so the logged ids match the tapped row only when that list is in the same order as
            // records; an out-of-range index skips logging but not navigation.
            ArrayList<WallpaperRecord> wrecs = MyApp.instance.wallpaperRecords;
            boolean ok = false;
            if (wrecs != null) {
                if (MyApp.instance.wallpaperRecords.size() > 0) {
                    if (Boolean.valueOf(selectedPosition < MyApp.instance.wallpaperRecords.size())) {
                        ok = true;
                    }
                    if (ok) {
                        Bundle params = new Bundle();
                        params.putString("wallpaperid", "" + MyApp.instance.wallpaperRecords.get(selectedPosition).getId());
                        params.putString("wallpapercatid", "" + MyApp.instance.wallpaperRecords.get(selectedPosition).getCategoriyId());
                        params.putString("wallpaperfrom", "Home Fragment");
                        MyApp.instance.firebaseAnalytics.logEvent("wallpaperclick", params);
                    }
                }
            }
            Intent intent = new Intent(this.context, HomeWallpaperDetailActivity.class);
            // Only the index is passed, under the key data, with the set-wallpaper action on the
            // intent.
            intent.putExtra("data", this.selectedPosition);
            intent.setAction("android.intent.action.SET_WALLPAPER");
            this.context.startActivity(intent);
        } else if (requestCode == 22) {
            // Opens the category list in edit-only mode (isOnlyEdit 1) with isFrom3d false.
            Intent intent2 = new Intent(this.context, CategoryListActivity.class);
            intent2.putExtra("cat_name", "Edit Wallpaper List");
            intent2.putExtra("isOnlyEdit", 1);
            intent2.putExtra("isFrom3d", false);
            this.context.startActivity(intent2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 is a native ad, 1 is a wallpaper thumbnail, and
        // anything else is a loader row.
        if (viewType == 0) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false));
        } else if (viewType == 1) {
            return new WallpaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
        } else {
            return new LoaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loader, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        int lastIndex = getItemCount() - 1;
        WallpaperRecord record = this.records.get(position);
        if (holder instanceof WallpaperViewHolder) {
            // The thumbnail URL is the thumbnail base URL followed by the record's thumb path.
            Glide.with(this.context).load(AppConstants.wallpaperThumbUrl + record.getThumbUrl()).placeholder(R.color.placeholder).into(((WallpaperViewHolder) holder).imgThumb);
            // The edit badge appears only when isedit is exactly "1"; null or any other value
            // hides it, which also resets recycled holders.
            if (this.records.get(position).getIsedit() == null || !this.records.get(position).getIsedit().equals("1")) {
                ((WallpaperViewHolder) holder).linearEdit.setVisibility(View.GONE);
            } else {
                ((WallpaperViewHolder) holder).imvPlay.setImageDrawable(this.context.getResources().getDrawable(R.drawable.id_editfill_icon));
                ((WallpaperViewHolder) holder).linearEdit.setVisibility(View.VISIBLE);
            }
            // The note shows only on the "-1" edit entry and is hidden otherwise, so recycled rows
            // don't keep it.
            if (this.records.get(position).getId().equals("-1")) {
                ((WallpaperViewHolder) holder).txtNotewallpaper.setVisibility(View.VISIBLE);
            } else {
                ((WallpaperViewHolder) holder).txtNotewallpaper.setVisibility(View.GONE);
            }
            ((WallpaperViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    onWallpaperClick(selectedPosition);
                }
            });
        } else if (holder instanceof NativeAdViewHolder) {
            ArrayList<NativeAd> nativeAds = AdCache.wallpapers;
            // When no native ads are cached, the row is left as inflated and nothing is bound.
            if (nativeAds != null && nativeAds.size() > 0) {
                ((NativeAdViewHolder) holder).adView.findViewById(R.id.native_Ad_View).setVisibility(View.VISIBLE);
                int adIndex = position;
                // Cached ads are reused in rotation by position; with 3 cached ads, position 7
                // shows ad 7 % 3 = 1.
                NativeAd ad = AdCache.wallpapers.get(adIndex % AdCache.wallpapers.size());
                NativeAdView adView = ((NativeAdViewHolder) holder).adView;
                // Asset views are registered on the NativeAdView before it receives the ad, so the
                // SDK can attribute clicks and impressions to them.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                adView.getMediaView().setMediaContent(ad.getMediaContent());
                // Null optional assets are hidden; most become INVISIBLE so the layout keeps its
                // size, while a missing icon becomes GONE and frees its space.
                if (adView.getBodyView() != null) {
                    if (ad.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(ad.getBody());
                    }
                }
                // The call-to-action label is upper-cased before display.
                if (adView.getCallToActionView() != null) {
                    if (ad.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction().toUpperCase());
                    }
                }
                if (adView.getIconView() != null) {
                    if (ad.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                }
                if (adView.getPriceView() != null) {
                    if (ad.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(ad.getPrice());
                    }
                }
                if (adView.getStoreView() != null) {
                    if (ad.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(ad.getStore());
                    }
                }
                if (adView.getStarRatingView() != null) {
                    if (ad.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                }
                if (adView.getAdvertiserView() != null) {
                    if (ad.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                }
                // setNativeAd runs after every asset is filled, binding the ad to the populated
                // view.
                adView.setNativeAd(ad);
                VideoController vc = ad.getMediaContent().getVideoController();
                // Lifecycle callbacks are attached only when the ad's media includes video.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new EmptyAdCallback());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (this.records == null) {
            return 0;
        }
        return this.records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows are detected first by the record's ad flag; after that, an empty type or
        // "activity" means a wallpaper thumbnail and any other type means a loader row.
        if (this.records.get(position).isAdItem()) {
            return 0;
        }
        if (this.records.get(position).getType().equals("")) {
            return 1;
        }
        if (this.records.get(position).getType().equals("activity")) {
            return 1;
        }
        return 2;
    }

    /**
     * imvPlay receives the edit icon when the record is editable, and linearEdit is the badge that
     * binding shows or hides.
     */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgThumb, imvPlay;
        public TextView txtNotewallpaper;
        public LinearLayout linearEdit;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            this.imgThumb = (ImageView) itemView.findViewById(R.id.imv_wallpaper);
            this.imvPlay = (ImageView) itemView.findViewById(R.id.imv_play);
            this.linearEdit = (LinearLayout) itemView.findViewById(R.id.lin_edit);
            this.txtNotewallpaper = (TextView) itemView.findViewById(R.id.txt_wallpaper);
        }
    }

    /**
     * Loader rows bind nothing; only the layout is shown.
     */
    public final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * adView is looked up by id inside the inflated ad layout, so ad_unified must contain a
     * NativeAdView with id native_Ad_View.
     */
    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            this.adView = (NativeAdView) itemView.findViewById(R.id.native_Ad_View);
        }
    }
}
