/*
 * Opens the system share chooser with a recommendation text that links to this app's Play Store
 * page, then closes the main drawer.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.syteto.videophotocollage.Activity.MainActivity;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ShareClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        AdView appOpenAd = MainActivity.appOpenAd;
        Objects.requireNonNull(mainActivity);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Let me recommend you this application");
        // The package name is read at runtime, so the link follows whichever application id the
        // installed build has.
        intent.putExtra(Intent.EXTRA_TEXT, "Get Free HD Wallpapers through this app. Download it from here.\nhttps://play.google.com/store/apps/details?id=" + mainActivity.getPackageName() + "\n\n");
        // createChooser always shows the picker, even when the user has a default sharing app.
        mainActivity.startActivity(Intent.createChooser(intent, "Invite your friends"));
        mainActivity.closeDrawer();
    }
}
