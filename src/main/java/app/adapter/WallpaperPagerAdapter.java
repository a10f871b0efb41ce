/*
 * Supplies ViewPager2 pages for a list of wallpaper records: a native ad page for ad records and a
 * detail page for the rest. Each detail page receives its record, its position, the ad action
 * listener and the LayoutFreezable given at construction, by direct field assignment. Every
 * created page is also kept in fragmentCache under its position, so callers can reach a live page
 * through getFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syteto.videophotocollage.Package.WallpaperRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ads.AdLoader;
import app.ads.NativeAdFragment;
import app.ui.WallpaperDetailFragment;

import app.wallpaper.LayoutFreezable;

public final class WallpaperPagerAdapter extends FragmentStateAdapter {
    public LayoutFreezable preferences;
    public AdLoader.AdActionListener listener;
    /**
     * Taken from the list size once, in the constructor. Later changes to wallpaperRecords are not
     * seen by the pager unless this field is updated.
     */
    public int itemCount;
    public ArrayList<WallpaperRecord> wallpaperRecords;
    public LinkedHashMap<Integer, Fragment> fragmentCache = new LinkedHashMap<>();

    public WallpaperPagerAdapter(FragmentManager fragmentManager, ArrayList<WallpaperRecord> arrayList, LayoutFreezable pref, Lifecycle lifecycle, AdLoader.AdActionListener adActionListener) {
        super(fragmentManager, lifecycle);
        this.wallpaperRecords = arrayList;
        this.preferences = pref;
        this.listener = adActionListener;
        this.itemCount = arrayList.size();
        this.fragmentCache.clear();
    }

    /**
     * Returns the last fragment created for the position, or null when none has been created.
     */
    public final Fragment getFragment(int position) {
        try {
            if (this.fragmentCache.get(Integer.valueOf(position)) != null) {
                return this.fragmentCache.get(Integer.valueOf(position));
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        WallpaperRecord record = this.wallpaperRecords.get(position);
        Fragment page;
        if (record.isAdItem()) {
            page = new NativeAdFragment();
        } else {
            WallpaperDetailFragment detail = new WallpaperDetailFragment();
            detail.wallpaper = record;
            detail.position = position;
            detail.adCallback = this.listener;
            detail.dialogHelper = this.preferences;
            page = detail;
        }
        // A later createFragment for the same position replaces the earlier entry.
        this.fragmentCache.put(position, page);
        return page;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }
}
