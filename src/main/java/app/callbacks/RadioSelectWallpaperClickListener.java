/*
 * Records the checked radio button as the wallpaper target and closes the choice dialog. It then
 * shows an ad with action code 14 or, with no ad loader, opens the screen with code 14 directly.
 */
package app.callbacks;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ads.AdLoader;

import com.syteto.videophotocollage.Activity.PhotoSetWallpaper;
import com.syteto.videophotocollage.MyApp;

import java.util.Objects;

public final class RadioSelectWallpaperClickListener implements View.OnClickListener {
    public final RadioGroup group;
    public final PhotoSetWallpaper wallpaper;

    public RadioSelectWallpaperClickListener(PhotoSetWallpaper wallpaper, RadioGroup group) {
        this.wallpaper = wallpaper;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // If no button is checked, the id is -1 and findViewById returns null, so targetRadio
        // becomes null.
        wallpaper.targetRadio = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        wallpaper.wallpaperDialog.dismiss();
        PhotoSetWallpaper wallpaperDialog = wallpaper;
        boolean z = MyApp.flagY;
        Objects.requireNonNull(wallpaperDialog);
        AdLoader adLoader = MyApp.instance.adLoader;
        if (adLoader != null) {
            adLoader.actionListener = wallpaperDialog;
            adLoader.showAd(wallpaperDialog, 14);
        } else {
            wallpaperDialog.openScreen(14);
        }
    }
}
