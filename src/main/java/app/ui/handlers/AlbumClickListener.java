/*
 * Handles clicks for three unrelated targets, choosing the behaviour by the kind value given at
 * construction. Kind 0 passes the target to the static d_2.a. Kind 1 asks MainActivity to open
 * screen 1. Any other kind treats the target as an AlbumAdapter whose clicked row names an album
 * to store and then load.
 */
package app.ui.handlers;

import android.view.View;

import app.dialogs.AlbumAdapter;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.rewall.photoselection.GetPhotosActivity;

import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class AlbumClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public AlbumClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The runtime type of the target must match the kind, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) target);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                AdView adView = MainActivity.appOpenAd;
                mainActivity.openScreen(1);
                break;
            default:
                AlbumAdapter albumAdapter = (AlbumAdapter) target;
                Objects.requireNonNull(albumAdapter);
                // The row position arrives in the view tag as text, e.g. tag "2" selects albumList
                // entry 2; a missing or non-numeric tag throws.
                int index = Integer.parseInt(view.getTag().toString());
                String albumName = albumAdapter.albumList.get(index).name;
                PreferenceStore preferences = PreferenceStore.getInstance(albumAdapter.context);
                // The name is stored under album_name before loadAlbum is called. The adapter's
                // context must be a GetPhotosActivity, or the cast throws.
                preferences.putString("album_name", albumName);
                ((GetPhotosActivity) albumAdapter.context).loadAlbum(albumName);
                break;
        }

    }
}
