/*
 * Feeds a RecyclerView from one list of category records in which some entries are ad
 * placeholders. getItemViewType maps each record to 0 (ad) or 1 (category), onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Category rows show the record's
 * name and a Glide-loaded thumbnail whose URL is AppConstants.wallpaperCatImgUrl followed by the
 * record's thumb path. Ad rows draw from the static CategoryFragment.nativeAds list, which must be
 * filled before binding; while it is null or empty, ad rows stay as inflated. The adapter keeps
 * the caller's list itself, so later edits to it show only after a notify call.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import app.wallpaper.AppConstants;
import app.ui.CategoryFragment;
import app.ui.handlers.RateUsClickListener;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds category and ad-placeholder records together; positions index it directly, so the item
     * count includes the ad rows.
     */
    public ArrayList<CategoriesRecord> categories;
    public final Context context;
    public String label;
    public String baseUrl;

    /**
     * The list is kept by reference, not copied.
     */
    public CategoryAdapter(Context context, ArrayList<CategoriesRecord> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Branches on the holder's class; that class was chosen from isAdItem through
        // getItemViewType and onCreateViewHolder, so the two stay in step.
        if (viewHolder instanceof CategoryViewHolder) {
            // The tag carries the bound record so code holding only the row view can reach it.
            viewHolder.itemView.setTag(categories.get(position));
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            CategoriesRecord categoryView = categories.get(position);
            String category = categoryView.getCatThumbUrl();
            holder.nameView.setText(categoryView.getName());
            // The placeholder colour shows until the image arrives, and loading into a recycled
            // ImageView replaces the earlier request for it.
            Glide.with(context).load(AppConstants.wallpaperCatImgUrl + category).placeholder(R.color.placeholder).into(holder.thumbnail);
        } else if (viewHolder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) viewHolder;
            ArrayList<NativeAd> arrayList = CategoryFragment.nativeAds;
            // With no ads loaded the row keeps its inflated state and no ad is bound.
            if (arrayList != null && arrayList.size() > 0) {
                adHolder.adView.findViewById(R.id.native_Ad_View).setVisibility(View.VISIBLE);
                ArrayList<NativeAd> arrayList2 = CategoryFragment.nativeAds;

                // Picks an ad by wrapping the adapter position: with 3 ads, position 7 takes ad 7
                // % 3 = 1, so ad rows reuse ads when there are fewer ads than positions.
                NativeAd nativeAd = arrayList2.get(position % arrayList2.size());
                NativeAdView nativeAdView = adHolder.adView;
                // Registers each asset view with the NativeAdView so the SDK knows which child
                // shows which asset; these must be set before setNativeAd.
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

                // The headline is written without a null check, so the layout must contain
                // ad_headline; media is cropped to fill the MediaView.
                nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                nativeAdView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);


                // Each optional asset follows one rule: a missing view is skipped, a null asset
                // hides the view, and a present asset is shown and filled; visibility is set in
                // both branches because a recycled row may still show a previous ad.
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
                        // INVISIBLE keeps the view's space so the ad layout does not shift.
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction().toUpperCase());
                    }
                }

                if (nativeAdView.getIconView() != null) {
                    if (nativeAd.getIcon() == null) {
                        // The icon uses GONE instead, so a missing icon frees its space in the
                        // layout.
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


                // Bound only after every asset is filled, so the SDK registers the populated view.
                nativeAdView.setNativeAd(nativeAd);


                // Only ads with video content get the lifecycle callbacks.
                VideoController adLoader = nativeAd.getMediaContent().getVideoController();
                if (adLoader.hasVideoContent()) {
                    adLoader.setVideoLifecycleCallbacks(new AdLoadCallback());
                }

            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the compact ad layout holding a NativeAdView; any other value gets the
        // category row.
        if (viewType == 0) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_small, parent, false);
            return new AdViewHolder(view1);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final int getItemViewType(int position) {
        // isAdItem alone decides the row kind.
        if (categories.get(position).isAdItem()) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    /**
     * Row holder for a category; it caches the name and thumbnail views once, when the holder is
     * made.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter for code that holds only this holder.
         */
        public final CategoryAdapter outer = CategoryAdapter.this;
        public TextView nameView;
        public ImageView thumbnail;

        public CategoryViewHolder(final View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imv_wallpaper);
            ImageView background = view.findViewById(R.id.imv_bg);
            this.nameView = view.findViewById(R.id.tv_cat_name);
            // Set once per holder, so the same listener serves every record later bound into this
            // row.
            view.setOnClickListener(new RateUsClickListener(this, 2));
        }
    }


    /**
     * Static because it needs no adapter state; ad_small must contain a NativeAdView with the id
     * native_Ad_View.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            adView = (NativeAdView) view.findViewById(R.id.native_Ad_View);
        }
    }
}
