/*
 * Drives a wallpaper grid in which each record becomes a native ad row, a thumbnail row or a
 * loader row. Tapping a thumbnail runs requestDownload, which checks storage permission on API 23
 * and later. For records whose isPro value is "0", it goes through the ad in MyApp.instance.adB
 * before opening the detail screen. The adapter is that ad's action listener, so openScreen(6) is
 * where both paths end. selectedPosition carries the tapped index from the click to openScreen,
 * and ad rows take their ads from the static CategoryListActivity.cachedItems list.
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

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syteto.videophotocollage.Activity.CategoryListActivity;
import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import app.ads.AdLoader;
import app.wallpaper.AppConstants;

/**
 * Implements AdLoader.AdActionListener so an ad it shows can hand control back through openScreen
 * with the same request code.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.AdActionListener {
    public final Context context;
    /**
     * Index of the last tapped thumbnail; it is set before any ad or permission step and read by
     * openScreen to pick the record.
     */
    public int selectedPosition;
    public final ArrayList<WallpaperRecord> wallpapers;
    public boolean enabled = true;

    public WallpaperAdapter(Context context, ArrayList<WallpaperRecord> wallpapers) {
        this.wallpapers = wallpapers;
        this.context = context;
    }

    /**
     * Entry point for a thumbnail tap. Free records (isPro "0") show the adB ad first when one is
     * loaded, and pro records open directly; getIsPro must not return null.
     */
    public final void requestDownload(int position) {
        this.selectedPosition = position;
        // Below API 23 permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            if (this.wallpapers.get(position).getIsPro().equals("0")) {
                MyApp app = MyApp.instance;
                AdLoader adLoader = app.adB;
                if (adLoader != null) {
                    adLoader.actionListener = this;
                    adLoader.showAd((AppCompatActivity) context, 6);
                } else {
                    openScreen(6);
                }

            } else {
                openScreen(6);
            }
        } else if (MyApp.hasStoragePermissions(this.context)) {
            if (this.wallpapers.get(position).getIsPro().equals("0")) {
                MyApp app = MyApp.instance;
                AdLoader adLoader = app.adB;
                if (adLoader != null) {
                    adLoader.actionListener = this;
                    adLoader.showAd((AppCompatActivity) context, 6);
                } else {
                    openScreen(6);
                }

            } else {
                openScreen(6);
            }
        } else {
            // Without permission it asks for storagePermissions with code 1 and stops here;
            // nothing in this method resumes the download, so the user taps again after granting.
            Activity context = (Activity) this.context;
            boolean flagY = MyApp.flagY;
            ActivityCompat.requestPermissions(context, MyApp.storagePermissions, 1);
            Toast.makeText(this.context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only request code 6 acts, and any other code is ignored. The detail screen gets the tapped
     * index as "data", the SET_WALLPAPER action and catdata set to true.
     */
    @Override
    public final void openScreen(int requestCode) {
        if (requestCode == 6) {
            MyApp app = MyApp.instance;
            ArrayList<WallpaperRecord> arrayList = app.wallpaperRecordsExtra;
            // Analytics are logged only when the app-wide extra list is non-empty and holds the
            // index: with selectedPosition 5 and a list of 4, no event is sent but the screen
            // still opens. The ids come from that list, not from this adapter's wallpapers.
            if (arrayList != null && arrayList.size() > 0 && Boolean.valueOf(this.selectedPosition < MyApp.instance.wallpaperRecordsExtra.size()).booleanValue()) {
                Bundle bundle = new Bundle();
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(MyApp.instance.wallpaperRecordsExtra.get(this.selectedPosition).getId());
                bundle.putString("wallpaperid", sb.toString());
                bundle.putString("wallpapercatid", "" + MyApp.instance.wallpaperRecordsExtra.get(this.selectedPosition).getCategoriyId());
                bundle.putString("wallpaperfrom", "Category List");
                MyApp.instance.firebaseAnalytics.logEvent("wallpaperclick", bundle);
            }
            Intent intent = new Intent(this.context, HomeWallpaperDetailActivity.class);
            intent.putExtra("data", this.selectedPosition);
            intent.setAction("android.intent.action.SET_WALLPAPER");
            intent.putExtra("catdata", true);
            this.context.startActivity(intent);
        }
    }


    /**
     * A null list counts as zero rows.
     */
    @Override
    public final int getItemCount() {
        ArrayList<WallpaperRecord> arrayList = this.wallpapers;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * 0 marks an ad row, a record with an empty type string is a thumbnail (1), and any other type
     * is a loader (2); getType must not return null.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.wallpapers.get(position).isAdItem()) {
            return 0;
        }
        if (this.wallpapers.get(position).getType().equals("")) {
            return 1;
        }
        return 2;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int num = getItemCount() - 1;
        final WallpaperRecord wallpaper = this.wallpapers.get(position);
        // Branches on the holder's class, which onCreateViewHolder chose from the same view type.
        if (viewHolder instanceof WallpaperViewHolder) {
            WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;

            // The edit badge shows only when isedit is exactly "1"; null or any other value hides
            // it, and both branches set visibility so a recycled row never keeps an old badge.
            if (this.wallpapers.get(position).getIsedit() == null || !this.wallpapers.get(position).getIsedit().equals("1")) {
                holder.editContainer.setVisibility(View.GONE);
            } else {
                holder.editIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.id_editfill_icon));
                holder.editContainer.setVisibility(View.VISIBLE);
            }
            // The thumbnail URL is AppConstants.wallpaperThumbUrl followed by the record's thumb
            // path, with the placeholder colour shown until it loads.
            Glide.with(this.context).load(AppConstants.wallpaperThumbUrl + wallpaper.getThumbUrl()).placeholder(R.color.placeholder).into(holder.thumbnail);
            WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
            // The listener is replaced on every bind and captures this bind's position; the click
            // stores it in selectedPosition, which requestDownload then sets again.
            wallpaperViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WallpaperAdapter.this.requestDownload(WallpaperAdapter.this.selectedPosition = position);
                }
            });
        } else if (viewHolder instanceof NativeAdViewHolder) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) viewHolder;

            ArrayList<NativeAd> arrayList = CategoryListActivity.cachedItems;
            // With no cached ads the row keeps its inflated state and no ad is bound.
            if (arrayList != null && arrayList.size() > 0) {
                adHolder.adView.findViewById(R.id.native_Ad_View).setVisibility(View.VISIBLE);
                ArrayList<NativeAd> arrayList2 = CategoryListActivity.cachedItems;
                // Wraps the adapter position over the cached ads: with 2 ads, positions 4 and 5
                // take ads 0 and 1.
                NativeAd nativeAd = arrayList2.get(position % arrayList2.size());
                NativeAdView nativeAdView = adHolder.adView;
                // Asset views are registered with the NativeAdView before setNativeAd, so the SDK
                // knows which child shows which asset.
                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));


                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

                // Unlike the category list, this adapter sets no scale type on the media view.
                nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());


                // Each optional asset follows one rule: a missing view is skipped, a null asset
                // hides the view, and a present asset is shown and filled, so recycled rows do not
                // keep a previous ad's content.
                if (nativeAdView.getBodyView() != null) {
                    if (nativeAd.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    }
                }

                if (nativeAdView.getCallToActionView() != null) {
                    if (nativeAd.getCallToAction() == null) {
                        // INVISIBLE keeps the view's space so the layout does not shift.
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction().toUpperCase());
                    }
                }

                if (nativeAdView.getIconView() != null) {
                    if (nativeAd.getIcon() == null) {
                        // The icon uses GONE instead, so a missing icon frees its space.
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView.getIconView())
                                .setImageDrawable(
                                        nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                }

                if (nativeAdView.getPriceView() != null) {
                    if (nativeAd.getPrice() == null) {
                        nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                    }
                }

                if (nativeAdView.getStoreView() != null) {
                    if (nativeAd.getStore() == null) {
                        nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                    }
                }

                // The rating arrives as a Double and is narrowed to the float RatingBar takes.
                if (nativeAdView.getStarRatingView() != null) {
                    if (nativeAd.getStarRating() == null) {
                        nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) nativeAdView.getStarRatingView())
                                .setRating(nativeAd.getStarRating().floatValue());
                        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                }

                if (nativeAdView.getAdvertiserView() != null) {
                    if (nativeAd.getAdvertiser() == null) {
                        nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                }

                // The ad is attached only after all assets are filled, and ads with video content
                // then get AdShowCallback.
                nativeAdView.setNativeAd(nativeAd);
                VideoController adLoader = nativeAd.getMediaContent().getVideoController();
                if (adLoader.hasVideoContent()) {
                    adLoader.setVideoLifecycleCallbacks(new AdShowCallback());
                }

            }



        }
    }

    /**
     * View types come from getItemViewType: 0 inflates ad_unified, 1 inflates item_photo, and any
     * other value inflates the loader layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
            return new NativeAdViewHolder(view1);
        } else if (viewType == 1) {
            View Mainview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
            return new WallpaperViewHolder(Mainview);
        } else {
            View loaderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loader, viewGroup, false);
            return new LoaderViewHolder(loaderView);
        }

    }


    /**
     * Static holder; ad_unified must contain a NativeAdView with the id native_Ad_View.
     */
    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            adView = (NativeAdView) view.findViewById(R.id.native_Ad_View);
        }
    }

    /**
     * Holds only the loader view; onBindViewHolder has no branch for it, so the row shows as
     * inflated.
     */
    public final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Caches the thumbnail and edit-badge views, and hides the play icon once, when the holder is
     * made, so every thumbnail row shows without it.
     */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout editContainer;
        public ImageView editIcon;
        public ImageView thumbnail;

        public WallpaperViewHolder(final View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.imv_wallpaper);
            ((ImageView) view.findViewById(R.id.imv_play)).setVisibility(View.GONE);
            this.editContainer = (LinearLayout) view.findViewById(R.id.lin_edit);
            this.editIcon = (ImageView) view.findViewById(R.id.imv_edit);
        }

    }


}
