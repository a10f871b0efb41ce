package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syteto.videophotocollage.Package.WallpaperRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ads.AdLoader;

import util.WallpaperPreferences;

public final class WallpaperPagerAdapter extends FragmentStateAdapter {
    public WallpaperPreferences preferences;
    public AdLoader.AdActionListener listener;
    public int itemCount;
    public ArrayList<WallpaperRecord> wallpaperRecords;
    public LinkedHashMap<Integer, Fragment> fragmentCache = new LinkedHashMap<>();

    public WallpaperPagerAdapter(FragmentManager fragmentManager, ArrayList<WallpaperRecord> arrayList, WallpaperPreferences pref, Lifecycle lifecycle, AdLoader.AdActionListener adActionListener) {
        super(fragmentManager, lifecycle);
        this.wallpaperRecords = arrayList;
        this.preferences = pref;
        this.listener = adActionListener;
        this.itemCount = arrayList.size();
        this.fragmentCache.clear();
    }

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
    public final int getItemCount() {
        return this.itemCount;
    }
}
