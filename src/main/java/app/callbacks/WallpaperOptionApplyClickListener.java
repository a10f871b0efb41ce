/*
 * Handles Apply in the wallpaper target dialog. It records the checked radio button on the
 * activity, closes the dialog, and then hands action 14 to the activity. That goes through the
 * interstitial, which calls openScreen(14) back, or straight to openScreen when there is no
 * loader.
 */
package app.callbacks;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ads.AdLoader;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

/** "Apply" of the editor's home / lock / both dialog: keeps the choice, then sets after the ad (14). */
public final class WallpaperOptionApplyClickListener implements View.OnClickListener {
    public final WallpaperEditActivity activity;
    public final RadioGroup group;

    public WallpaperOptionApplyClickListener(WallpaperEditActivity activity, RadioGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // This is read before dismiss. With nothing checked the id is -1 and findViewById gives
        // null, so radioButton can be null.
        activity.radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        activity.dialog.dismiss();
        AdLoader adLoader = MyApp.instance.adF;
        if (adLoader != null) {
            adLoader.actionListener = activity;
            adLoader.showAd(activity, 14);
        } else {
            activity.openScreen(14);
        }
    }
}
