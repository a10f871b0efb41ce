/*
 * Click handler for a favourites thumbnail. It first stores the tapped wallpaper via select. If
 * the app holds an ad loader, it makes the adapter that loader's action listener and shows an ad
 * with id 8; otherwise it calls openScreen(8) directly.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syteto.videophotocollage.MyApp;

import app.ads.AdLoader;

import java.util.Objects;

public final class PhotoClickListener implements View.OnClickListener {

    public final FavouritesFragment.FavAdapter adapter;

    @Override
    public final void onClick(View view) {
        FavouritesFragment.FavAdapter favAdapter = this.adapter;
        Objects.requireNonNull(favAdapter);
        // Must come before the open, because openScreen reads the selection that this sets.
        favAdapter.select(view);
        AdLoader adLoader = MyApp.instance.adG;
        if (adLoader != null) {
            adLoader.actionListener = favAdapter;
            adLoader.showAd((AppCompatActivity) favAdapter.context, 8);
        } else {
            favAdapter.openScreen(8);
        }
    }

    public PhotoClickListener(FavouritesFragment.FavAdapter adapter) {
        this.adapter = adapter;
    }
}
