/*
 * Forwards a click to the 3D detail screen's editLayout through callOnClick, so this view triggers
 * whatever listener the edit layout has.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;

public final class ThreeDDetailsClickRelay implements View.OnClickListener {
    public final ThreeDWallpaperDetailsActivity activity;

    public ThreeDDetailsClickRelay(ThreeDWallpaperDetailsActivity threeDWallpaperDetailsActivity) {
        this.activity = threeDWallpaperDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // callOnClick runs the listener directly, without the click sound or visual feedback that
        // performClick would add.
        this.activity.editLayout.callOnClick();
    }
}
