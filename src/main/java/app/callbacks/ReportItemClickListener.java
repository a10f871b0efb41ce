/*
 * Opens a report dialog for the wallpaper on the current pager page. It lists four reasons and
 * hands the fragment and the same reasons array to ReportEmailClickListener, which handles the
 * reason the user picks.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.ui.ReportEmailClickListener;
import app.ui.WallpaperDetailFragment;

import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.R;

import java.util.Objects;

public final class ReportItemClickListener implements View.OnClickListener {
    public final HomeWallpaperDetailActivity activity;

    public ReportItemClickListener(HomeWallpaperDetailActivity homeWallpaperDetailActivity) {
        this.activity = homeWallpaperDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWallpaperDetailActivity homeWallpaperDetailActivity = this.activity;
        // Only a WallpaperDetailFragment page has a wallpaper to report; any other page type makes
        // the click do nothing.
        if (homeWallpaperDetailActivity.pagerAdapter.getFragment(homeWallpaperDetailActivity.viewPager.getCurrentItem()) instanceof WallpaperDetailFragment) {
            WallpaperDetailFragment wallpaperDetailFragment = (WallpaperDetailFragment) this.activity.pagerAdapter.getFragment(this.activity.viewPager.getCurrentItem());
            this.activity.viewPager.getCurrentItem();
            Objects.requireNonNull(wallpaperDetailFragment);
            // The same array goes to the dialog and to the item listener, so the clicked index
            // maps back to its reason text.
            String[] reasons = {"Sexually Explicit", "Offensive", "Bad Quality", "Copyrighted"};
            // The dialog is built on the fragment's host activity with MyDialogTheme.
            AlertDialog.Builder builder = new AlertDialog.Builder(wallpaperDetailFragment.getActivity(), R.style.MyDialogTheme);
            // The title reads, for example, "Report Item ID:42" for a wallpaper whose id is 42.
            StringBuilder title = new StringBuilder("Report Item ID:");
            title.append(wallpaperDetailFragment.wallpaper.getId());
            builder.setTitle(title.toString());
            builder.setItems(reasons, new ReportEmailClickListener(wallpaperDetailFragment, reasons));
            builder.show();
        }
    }
}
