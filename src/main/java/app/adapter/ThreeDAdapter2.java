/*
 * Shows a grid of 3D wallpaper thumbnails mixed with native ad cells and loader cells. For the
 * special record with id -1, a tap opens the editable-wallpaper list. Any other tap stores its
 * position and leads to the 3D details screen with action code 3. Records whose isPro is "0" go
 * through the shared AdLoader with this adapter as listener, and the rest skip the ad. openScreen
 * and onAdAction share one path: it logs analytics, checks storage permission on API 23 and up,
 * updates a stored count on the permitted path, and starts the details activity. Ad cells read the
 * static cached ad list in CategoryListActivity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.android.gms.ads.VideoController;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;

import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdLoader;


import app.wallpaper.AppConstants;
import app.wallpaper.PreferenceStore;

public final class ThreeDAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.AdActionListener {
    /**
     * Backing list, indexed by adapter position. getItemCount treats null as empty, but the other
     * methods index it directly.
     */
    public final ArrayList<ThreedRecord> records;

    public boolean enabled = true;

    /**
     * Index of the last tapped cell. It is also used against MyApp's threedRecordsExtra list for
     * analytics and sent to the details screen.
     */
    public int selectedPosition;

    /**
     * Cast to AppCompatActivity and Activity on the tap paths, so it must be an activity context.
     */
    public final Context context;

    public ThreeDAdapter2(Context context, ArrayList<ThreedRecord> records) {
        this.records = records;
        this.context = context;
    }

    /**
     * Listener entry point. It forwards to onAdAction, so the after-ad path and the direct path
     * run the same code.
     */
    @Override
    public final void openScreen(int action) {
        onAdAction(action);
    }

    /**
     * Handles only action 3; any other code does nothing. Relies on selectedPosition having been
     * set by the tap handler beforehand.
     */
    public final void onAdAction(int action) {
        if (action == 3) {
            Bundle bundle = new Bundle();
            ArrayList<ThreedRecord> records = MyApp.instance.threedRecordsExtra;
            // The analytics id comes from the global threedRecordsExtra list, not from records. It
            // is left out when selectedPosition is outside that list.
            if (records != null && records.size() > 0 && Boolean.valueOf(this.selectedPosition < MyApp.instance.threedRecordsExtra.size()).booleanValue()) {
                bundle.putString("wallpaperid", "" + MyApp.instance.threedRecordsExtra.get(this.selectedPosition).getId());
                bundle.putString("wallpapercatid", "N/A");
            }
            bundle.putString("wallpaperfrom", "ThreeD Fragment");
            MyApp.instance.firebaseAnalytics.logEvent("wallpaperclick", bundle);
            // Runtime permissions exist only from API 23, so below that the details screen opens
            // without a check.
            if (Build.VERSION.SDK_INT >= 23) {
                if (MyApp.hasStoragePermissions(this.context)) {
                    PreferenceStore preferenceStore = PreferenceStore.getInstance(this.context);
                    String count = preferenceStore.getString("count");
                    // The count is kept as a string. Null or empty becomes "1"; otherwise it is
                    // parsed and incremented, so "4" becomes "5". A stored value that is not an
                    // integer makes parseInt throw NumberFormatException.
                    if (TextUtils.isEmpty(count)) {
                        count = "1";
                    } else {
                        count = String.valueOf(Integer.parseInt(count) + 1);
                    }
                    preferenceStore.putString("count", count);

                    Intent intent = new Intent(context, ThreeDWallpaperDetailsActivity.class);
                    // The data extra carries the index, and data_boolean is always true when
                    // launched from this adapter.
                    intent.putExtra("data", selectedPosition);
                    intent.putExtra("data_boolean", true);
                    context.startActivity(intent);
                    return;
                }
                // Without permission the count stays unchanged and nothing opens. The user is
                // asked for permission with request code 1 and shown a toast.
                Activity activity = (Activity) context;
                boolean permissionFlag = MyApp.permissionFlag;
                ActivityCompat.requestPermissions(activity, MyApp.storagePermissions, 1);
                Toast.makeText(context, "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();
                return;
            }
            // On this path the incremented count is computed but not stored
            String count = PreferenceStore.getInstance(this.context).getString("count");
            if (!TextUtils.isEmpty(count)) {
                String.valueOf(Integer.parseInt(count) + 1);
            }
            // Same launch extras as the permitted path above.
            Intent intent = new Intent(context, ThreeDWallpaperDetailsActivity.class);
            intent.putExtra("data", selectedPosition);
            intent.putExtra("data_boolean", true);
            context.startActivity(intent);
        }

    }

    @Override
    public final int getItemCount() {
        ArrayList<ThreedRecord> arrayList = this.records;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is an ad cell. Type 1, a thumbnail, covers both an empty type string and
        // "activity". Any other type gives 2, a loader cell.
        if (this.records.get(position).isAdItem()) {
            return 0;
        }
        if (this.records.get(position).getType().equals("")) {
            return 1;
        }
        return this.records.get(position).getType().equals("activity") ? 1 : 2;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int count = getItemCount() - 1;

        if (holder instanceof PhotoViewHolder) {

            final ThreedRecord record = this.records.get(position);


            if (holder instanceof PhotoViewHolder) {
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                // CenterCrop runs first and CenterInside second, in the order given to
                // MultiTransformation.
                RequestOptions transformOptions = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new CenterInside()));
                // Both branches set visibility because holders are reused across records. Only the
                // exact string "1" shows the edit badge; null or any other value hides it.
                if (record.getIsedit() == null || !record.getIsedit().equals("1")) {
                    photoViewHolder.editLayout.setVisibility(View.GONE);
                } else {
                    photoViewHolder.editIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.id_editfill_icon));
                    photoViewHolder.editLayout.setVisibility(View.VISIBLE);
                }
                // The URL is the parallax thumbnail prefix plus the record's relative path, with a
                // placeholder colour shown while loading.
                Glide.with(context).load(AppConstants.parallaxThumbUrl + record.getThumburl()).placeholder(R.color.placeholder).apply(transformOptions).into(photoViewHolder.wallpaperImage);

                // The record with id "-1" opens the edit-only wallpaper list instead of a
                // wallpaper. selectedPosition is left untouched on this path.
                if (record.getId().equals("-1")) {
                    photoViewHolder.wallpaperImage.setOnClickListener(view -> {
                        Intent intent = new Intent(context, CategoryListActivity.class);
                        // The extras mark the list as edit-only and as opened from the 3D grid.
                        intent.putExtra("cat_name", "Edit Wallpaper List");
                        intent.putExtra("isOnlyEdit", 1);
                        intent.putExtra("isFrom3d", true);
                        context.startActivity(intent);
                    });

                } else {
                    photoViewHolder.wallpaperImage.setOnClickListener(view -> {
                        // The position captured at bind time is stored before either path, because
                        // onAdAction reads selectedPosition.
                        selectedPosition = position;
                        // Only records whose isPro is exactly "0" go through an ad.
                        if (record.getIsPro().equals("0")) {
                            AdLoader adLoader = MyApp.instance.adLoader;
                            if (adLoader != null) {
                                // The listener is set before showAd, so the loader holds this
                                // adapter when it reports action 3.
                                adLoader.actionListener = this;
                                adLoader.showAd((AppCompatActivity) this.context, 3);
                            } else {
                                // With no loader, the details flow runs at once.
                                this.onAdAction(3);
                            }
                        } else {
                            // Any other isPro value skips the ad and opens directly.
                            onAdAction(3);
                        }
                    });
                }


            }

        } else if (holder instanceof NativeAdViewHolder) {

            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // Static ad cache in CategoryListActivity. If it is null or empty the ad cell is left
            // unfilled.
            ArrayList<NativeAd> arrayList = CategoryListActivity.cachedItems;
            if (arrayList != null && arrayList.size() > 0) {
                nativeAdViewHolder.adView.findViewById(R.id.native_Ad_View).setVisibility(View.VISIBLE);
                ArrayList arrayList2 = CategoryListActivity.cachedItems;
                // Ads cycle by position modulo list size. With 2 ads, position 5 shows ad 1.
                populateAdView((NativeAd) arrayList2.get(position % arrayList2.size()), nativeAdViewHolder.adView);
            }

        }

    }

    /**
     * Binds one ad to a cell. Roles are registered on the NativeAdView, content is filled, and
     * setNativeAd is called last.
     */
    private void populateAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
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
        // Headline and media have no null checks, so ad_unified must contain both views.
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Each optional asset is hidden with INVISIBLE when the ad lacks it, keeping the layout's
        // spacing. A layout without the view skips the asset.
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
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                // Call-to-action text is shown in upper case.
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction().toUpperCase());
            }
        }

        if (nativeAdView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                // The icon collapses with GONE instead of INVISIBLE when absent.
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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

        if (nativeAdView.getStarRatingView() != null) {
            // The star rating is converted from Double to float for the RatingBar.
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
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

        // Set after all assets are filled and their views registered.
        nativeAdView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // Only video ads get the callback, whose end handler is empty.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new ThreeDVideoLifecycleCallback());

        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Codes match getItemViewType: 0 is an ad, 1 a thumbnail, and anything else a loader.
        if (viewType == 0) {
            return new NativeAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false));
        }
        if (viewType == 1) {
            return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
        }
        return new LoaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loader, viewGroup, false));
    }

    public final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Holds the thumbnail, the edit badge container and its icon. The play icon is hidden at
     * creation and never shown by this adapter.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView wallpaperImage;
        public LinearLayout editLayout;
        public ImageView editIcon;

        public PhotoViewHolder(View view) {
            super(view);
            this.wallpaperImage = (ImageView) view.findViewById(R.id.imv_wallpaper);
            this.playIcon = (ImageView) view.findViewById(R.id.imv_play);
            this.editLayout = (LinearLayout) view.findViewById(R.id.lin_edit);
            this.editIcon = (ImageView) view.findViewById(R.id.imv_edit);
            this.playIcon.setVisibility(View.GONE);
        }
    }

    public final static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            // The NativeAdView is found by id inside the inflated ad layout.
            this.adView = (NativeAdView) view.findViewById(R.id.native_Ad_View);
        }
    }

}
