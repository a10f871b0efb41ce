/*
 * Shows a bottom-anchored info dialog for the wallpaper on the current pager page, holding its
 * licence name, licence info and link. The builder and dialog are stored on the fragment, so
 * clicks while the dialog is showing do nothing.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.WallpaperDetailFragment;

import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.R;

public final class WallpaperInfoClickListener implements View.OnClickListener {
    public final HomeWallpaperDetailActivity activity;

    public WallpaperInfoClickListener(HomeWallpaperDetailActivity homeWallpaperDetailActivity) {
        this.activity = homeWallpaperDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWallpaperDetailActivity homeWallpaperDetailActivity = this.activity;
        // Only a WallpaperDetailFragment page carries a wallpaper; any other page type makes the
        // click do nothing.
        if (homeWallpaperDetailActivity.pagerAdapter.getFragment(homeWallpaperDetailActivity.viewPager.getCurrentItem()) instanceof WallpaperDetailFragment) {
            WallpaperDetailFragment wallpaperDetailFragment = (WallpaperDetailFragment) this.activity.pagerAdapter.getFragment(this.activity.viewPager.getCurrentItem());
            this.activity.viewPager.getCurrentItem();
            Dialog dialog = wallpaperDetailFragment.secondaryAlertDialog;
            // A dialog is built only when none exists yet or the previous one has closed, and each
            // new build replaces the stored builder and dialog.
            if (dialog == null || !dialog.isShowing()) {
                wallpaperDetailFragment.secondaryAlertBuilder = new AlertDialog.Builder(wallpaperDetailFragment.getContext());
                View inflate = wallpaperDetailFragment.getLayoutInflater().inflate(R.layout.wallpaper_info_dialog, null);
                wallpaperDetailFragment.secondaryAlertBuilder.setView(inflate);
                wallpaperDetailFragment.secondaryAlertDialog = wallpaperDetailFragment.secondaryAlertBuilder.create();
                wallpaperDetailFragment.secondaryAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // ColorDrawable(0) makes the window background transparent. Window feature 1 is
                // FEATURE_NO_TITLE, which has to be requested before show().
                wallpaperDetailFragment.secondaryAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                wallpaperDetailFragment.secondaryAlertDialog.requestWindowFeature(1);
                WindowManager.LayoutParams attributes = wallpaperDetailFragment.secondaryAlertDialog.getWindow().getAttributes();
                // Gravity 80 is Gravity.BOTTOM; with zero offsets, the dialog sits flush on the
                // bottom edge.
                attributes.gravity = 80;
                attributes.x = 0;
                attributes.y = 0;
                wallpaperDetailFragment.secondaryAlertDialog.show();
                // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. The text views below are
                // filled after show(); because inflate is the dialog's own content view, the
                // values appear in the open dialog.
                wallpaperDetailFragment.secondaryAlertDialog.getWindow().setLayout(-1, -2);
                ((TextView) inflate.findViewById(R.id.license)).setText(wallpaperDetailFragment.wallpaper.getLicenceName());
                ((TextView) inflate.findViewById(R.id.author)).setText(wallpaperDetailFragment.wallpaper.getLicenceInfo());
                ((TextView) inflate.findViewById(R.id.link)).setText(wallpaperDetailFragment.wallpaper.getLink());
            }
        }
    }
}
