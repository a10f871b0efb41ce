/*
 * Toggles MainActivity's navigation drawer: closes it if the navigation view is open, and opens it
 * otherwise.
 */
package app.callbacks;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syteto.videophotocollage.Activity.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public NavigationClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        // When the activity has no drawer layout, the click does nothing instead of throwing
        // NullPointerException.
        if (drawerLayout == null) return;
        if (drawerLayout.isDrawerOpen(this.mainActivity.navigationView)) {
            MainActivity mainActivity2 = this.mainActivity;
            mainActivity2.drawerLayout.closeDrawer(mainActivity2.navigationView);
            return;
        }
        MainActivity mainActivity3 = this.mainActivity;
        mainActivity3.drawerLayout.openDrawer(mainActivity3.navigationView);
    }
}
