/*
 * Confirm handler for the radio-choice dialog in WallpaperDetailFragment: it keeps the checked
 * button on the host, closes the dialog and continues through showAdThenHandle(10).
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;

import app.wallpaper.LayoutFreezable;

public final class RadioConfirmClickListener implements View.OnClickListener {

    public final WallpaperDetailFragment host;
    public final RadioGroup radioGroup;

    @Override
    public final void onClick(View view) {
        LayoutFreezable freezable = this.host.dialogHelper;
        // Layout is frozen through the host's dialogHelper only on Android 12 (API 31) and later,
        // and only when a helper exists.
        if (freezable != null && Build.VERSION.SDK_INT >= 31) {
            freezable.suppressLayout();
        }
        this.host.radioButton = this.radioGroup.findViewById(
                this.radioGroup.getCheckedRadioButtonId());
        this.host.alertDialog.dismiss();
        this.host.showAdThenHandle(10);
    }

    public RadioConfirmClickListener(WallpaperDetailFragment host, RadioGroup radioGroup) {
        this.host = host;
        this.radioGroup = radioGroup;
    }
}
