package gallery;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.syteto.videophotocollage.MyApp;

/** The "OK" of the storage rationale: asks for the storage permissions (request 3). */
public final class RationaleListener implements View.OnClickListener {
    public final Activity activity;

    public RationaleListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity, MyApp.storagePermissions, 3);
    }
}
