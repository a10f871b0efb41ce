/*
 * Handles a tap on a double-wallpaper row. It starts ApiClient.RecordWallpaperTask with an id made
 * of AppConstants.doubleWallpaperId and the record id, and logs a Firebase Analytics event. It
 * then stores the pair's two full-size URLs on the adapter and either shows the ad held in
 * MyApp.instance.adA or calls openScreen(13) directly.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.DoubleRecord;

import app.ads.AdLoader;
import app.wallpaper.AppConstants;
import app.wallpaper.ApiClient;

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
        // Reporting is wrapped so any failure there, such as an out-of-range position, is printed
        // and the tap still goes on.
        try {
            if (owner.doubleRecords != null) {
                new ApiClient.RecordWallpaperTask(owner.context, AppConstants.doubleWallpaperId + owner.doubleRecords.get(position).getId()).execute(new String[0]);
                Bundle bundle = new Bundle();
                bundle.putString("wallpaperid", "" + owner.doubleRecords.get(position).getId());
                bundle.putString("wallpaperfrom", "Double Wallpaper");
                MyApp.instance.firebaseAnalytics.logEvent("wallpapersetDouble", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before the ad step, so both paths reach the next screen with the adapter already
        // holding the chosen pair.
        owner.imageUrl = AppConstants.wallpaperDoubleFullUrl + record.getImage1Url();
        owner.fileName = AppConstants.wallpaperDoubleFullUrl + record.getImage2Url();
        AdLoader adLoader = MyApp.instance.adA;
        if (adLoader != null) {
            // The adapter becomes the ad's action listener before showAd; the return keeps
            // openScreen from also running here.
            adLoader.actionListener = owner;
            adLoader.showAd((androidx.appcompat.app.AppCompatActivity) owner.context, 13);
            return;
        }
        owner.openScreen(13);
    }
}
