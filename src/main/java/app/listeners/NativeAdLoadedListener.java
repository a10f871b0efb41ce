package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfigUtils;
import app.ui.AdCache;
import app.ui.LiveFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

/**
 * Loaded-listener of the native ads of the Home and Live tabs and of the wallpaper detail. In a
 * tab every ad goes into the tab's static list, and the first one refreshes the ad row at the
 * "Native_Ads" threshold; the detail keeps the latest ad.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Object host;

    public NativeAdLoadedListener(Object host) {
        this.host = host;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        if (host instanceof HomeWallpaperDetailActivity) {
            ((HomeWallpaperDetailActivity) host).nativeAd = ad;
            return;
        }
        boolean first;
        RecyclerView.Adapter adapter;
        int size;
        if (host instanceof AdCache) {
            AdCache home = (AdCache) host;
            AdCache.wallpapers.add(ad);
            first = !home.adLoaded;
            home.adLoaded = true;
            adapter = home.adapter;
            size = MyApp.instance.wallpaperRecords.size();
        } else {
            LiveFragment live = (LiveFragment) host;
            LiveFragment.nativeAds.add(ad);
            first = !live.adLoading;
            live.adLoading = true;
            adapter = live.adapter;
            size = MyApp.instance.videoRecords.size();
        }
        Fragment fragment = (Fragment) host;
        if (first && fragment.getContext() != null) {
            int threshold = Integer.parseInt(AdConfigUtils.getAdThreshold(fragment.getContext(), fragment.getString(R.string.Native_Ads)));
            if (size > threshold && adapter != null) {
                adapter.notifyItemChanged(threshold);
            }
        }
    }
}
