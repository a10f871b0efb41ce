package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.MainActivity;

/**
 * Drawer item "Favourites": closes the drawer and opens the favourites screen.
 */
public final class FavouritesClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public FavouritesClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.closeDrawer();
        mainActivity.openScreen(8);
    }
}
