/*
 * Serves three roles over one stored object. invoke either hands a stored event time and the
 * notified b_2 listener to a_2.q, or sends stored Metadata to a Player.Listener. The ad path adds
 * each ad to CategoryListActivity's static list and may redraw one row of the 3D or wallpaper
 * list. onRefresh empties the shared 3D records, resets the fragment's paging state and starts a
 * new load.
 */
package com.applovin.exoplayer2.a;

import app.ads.AdConfigUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.exoplayer2.l.p_2;
import com.syteto.videophotocollage.Activity.CategoryListActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.Objects;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.exoplayer2.Player;

import app.wallpaper.PreferenceStore;

import app.ui.ThreeDFragment;

import app.core.util.ListenerSet;

/**
 * Callback whose kind picks the invoke branch. onNativeAdLoaded always treats d as a
 * CategoryListActivity, and onRefresh always treats it as a ThreeDFragment.
 */
public final class d0_2
    implements p_2.a_2, ListenerSet.ListenerEvent, NativeAd.OnNativeAdLoadedListener, SwipeRefreshLayout.OnRefreshListener {

  public final int c;
  public final Object d;

  public d0_2(
      Object obj, int kind) {
    this.c = kind;
    this.d = obj;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.c) {
      case 0:
        a_2.q((b_2.a_2) this.d, (b_2) obj);
        break;
      default:
        Metadata metadata = (Metadata) this.d;
        ((Player.Listener) obj).onMetadata(metadata);
        break;
    }
  }

  @Override
  public final void onNativeAdLoaded(NativeAd ad) {

    CategoryListActivity activity = (CategoryListActivity) this.d;
    ArrayList<NativeAd> loadedAds = CategoryListActivity.cachedItems;
    Objects.requireNonNull(
        activity);
    // Stored before the flag test, so later ads are kept even though they trigger no redraw.
    CategoryListActivity.cachedItems.add(ad);
    // Only the first loaded ad refreshes the ad slot of the visible list
    if (!activity.adsRequested) {
      activity.adsRequested = true;

      // is3d picks which shared record list is measured and which adapter is notified; both
      // branches read the same threshold string.
      if (activity.is3d) {
        if (AccessController.getContext()
            != null
            && MyApp.instance.threedRecordsExtra.size()
            > Integer.parseInt(AdConfigUtils.getAdThreshold(activity, activity.getResources().getString(R.string.Native_Ads)))) {
          RecyclerView.Adapter threedAdapter = activity.threedAdapter;
          if (threedAdapter != null) {
            // With a threshold of 6 and 8 records, row 6 of the 3D list is redrawn; with 6 records
            // nothing is.
            threedAdapter.notifyItemChanged(Integer.parseInt(AdConfigUtils.getAdThreshold(activity, activity.getResources().getString(R.string.Native_Ads))));
          }
        }
      } else if (AccessController.getContext()
          != null
          && MyApp.instance.wallpaperRecordsExtra.size()
          > Integer.parseInt(AdConfigUtils.getAdThreshold(activity, activity.getResources().getString(R.string.Native_Ads)))) {
        RecyclerView.Adapter wallpaperAdapter = activity.wallpaperAdapter;
        if (wallpaperAdapter != null) {
          wallpaperAdapter.notifyItemChanged(Integer.parseInt(AdConfigUtils.getAdThreshold(activity, activity.getResources().getString(R.string.Native_Ads))));
        }
      }
    }
  }

  @Override
  public final void onRefresh() {

    ThreeDFragment threeDFragment = (ThreeDFragment) this.d;
    ArrayList<NativeAd> loadedAds = ThreeDFragment.nativeAds;
    Objects.requireNonNull(
        threeDFragment);
    // Clear the list and reload from the first page with the saved sort order
    MyApp.instance.threedRecords.clear();
    RecyclerView.Adapter fragmentAdapter = threeDFragment.adapter;
    // With no adapter yet, one is built over the now empty record list instead of sending a
    // notification.
    if (fragmentAdapter != null) {
      fragmentAdapter.notifyDataSetChanged();
    } else {
      threeDFragment.setupAdapter(MyApp.instance.threedRecords);
    }
    threeDFragment.swipeRefreshLayout.setRefreshing(true);
    // Paging restarts at page 0 with nothing counted, on the fragment and in the app-wide count,
    // before the new load begins.
    threeDFragment.isLoading = true;
    threeDFragment.page = 0;
    threeDFragment.loadedCount = 0;
    MyApp.instance.threedItemCount = 0;
    // Cleared first, so a selected tab other than 0, 1 or 2 leaves it null, and the load task then
    // receives null.
    threeDFragment.sortOrder = null;
    int sortMode =
        PreferenceStore.getInstance(threeDFragment.getContext()).getSelectedTab();
    if (sortMode == 0) {
      threeDFragment.sortOrder = "updatedOn";
    } else if (sortMode == 1) {
      threeDFragment.sortOrder = "Random";
    } else if (sortMode == 2) {
      threeDFragment.sortOrder = "downloadCount";
    }
    // Creates the inner task bound to this fragment with page 0, TRUE and the chosen sort order,
    // then runs execute with an empty array.
    threeDFragment.new LoadTask(
        threeDFragment.page, Boolean.TRUE, threeDFragment.sortOrder).execute(new String[0]);
  }
}
