package app.adapter;

import android.os.Bundle;
import android.view.View;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.DoubleRecord;

import app.ads.AdLoader;
import api.AppConstants;
import api.ApiClient;

public final class DoubleWallpaperClickListener implements View.OnClickListener{
    public final DoubleWallpaperAdapter owner;
    public final int position;
    public final DoubleRecord record;
    public DoubleWallpaperClickListener(final DoubleWallpaperAdapter owner, final int position, final DoubleRecord record) {
        this.owner = owner;
        this.position = position;
        this.record = record;
    }
    @Override
    public final void onClick(View v) {
        DoubleWallpaperAdapter owner = this.owner;
        int position = this.position;
        DoubleRecord record = this.record;
        try {
            if (owner.records != null) {
                new ApiClient.RecordWallpaperTask(owner.context, AppConstants.wallpaperSetUrl + owner.records.get(position).getId()).execute(new String[0]);
                Bundle bundle = new Bundle();
                bundle.putString("wallpaperid", "" + owner.records.get(position).getId());
                bundle.putString("wallpaperfrom", "Double Wallpaper");
                MyApp.instance.firebaseAnalytics.logEvent("wallpapersetDouble", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.imageUrl = AppConstants.doubleImageBaseUrl + record.getImage1Url();
        owner.fileName = AppConstants.doubleImageBaseUrl + record.getImage2Url();
        AdLoader adLoader = MyApp.instance.adA;
        if (adLoader != null) {
            adLoader.listener = owner;
            adLoader.showAd((androidx.appcompat.app.c_2) owner.context, 13);
            return;
        }
        owner.downloadWallpaper(13);
    }
}
