/*
 * Links player callbacks and native-ad loading to a category list. invoke either hands a stored
 * event time and the notified b_2 listener to a_2.h, or gives a Player.Listener the PlayerCore's
 * mediaInfo. The ad path adds each ad to CategoryFragment's static list and may redraw one adapter
 * row.
 */
package com.applovin.exoplayer2.a;

import app.ads.AdConfigUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.l.p_2;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.gms.ads.nativead.NativeAd;

import player.PlayerCore;
import com.google.android.exoplayer2.Player;

import app.ui.CategoryFragment;

import app.core.util.ListenerSet;

/**
 * Callback whose kind picks the invoke branch. onNativeAdLoaded ignores the kind and always treats d as
 * a CategoryFragment.
 */
public final class c0_2
    implements p_2.a_2, ListenerSet.ListenerEvent, NativeAd.OnNativeAdLoadedListener {

  public final int c;
  public final Object d;

  public c0_2(
      Object obj, int kind) {
    this.c = kind;
    this.d = obj;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.c) {
      case 0:
        a_2.h((b_2.a_2) this.d, (b_2) obj);
        break;
      default:
        PlayerCore playerCore = (PlayerCore) this.d;
        ((Player.Listener) obj).onMediaMetadataChanged(playerCore.mediaInfo);
        break;
    }
  }

  @Override
  public final void onNativeAdLoaded(NativeAd ad) {
    CategoryFragment fragment = (CategoryFragment) this.d;
    ArrayList<NativeAd> loadedAds = CategoryFragment.nativeAds;
    Objects.requireNonNull(
        fragment);
    // Added before the flag test, so every ad is kept even when no redraw follows.
    CategoryFragment.nativeAds.add(ad);
    // Only the first loaded ad refreshes the ad slot in the list
    if (!fragment.adLoading) {
      // Set before the size check, so if the first ad arrives with no context or too few records,
      // later ads never retry the redraw.
      fragment.adLoading = true;

      // With a threshold of 4 and 10 records, row 4 is redrawn; with exactly 4 records nothing is.
      // A non-numeric threshold throws NumberFormatException.
      if (fragment
          .getContext()
          != null
          && MyApp.instance.categoriesRecords.size()
          > Integer.parseInt(AdConfigUtils.getAdThreshold(fragment.getContext(), fragment.getResources().getString(R.string.Nativecategory)))) {
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
          adapter.notifyItemChanged(Integer.parseInt(AdConfigUtils.getAdThreshold(fragment.getContext(), fragment.getResources().getString(R.string.Nativecategory))));
        }
      }
    }
  }
}
