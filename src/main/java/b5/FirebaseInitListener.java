package b5;

import android.content.Context;

import app.wallpaper.PreferenceStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Completion of the app's Remote Config fetch: once it succeeded, every value the app reads is
 * stored in PreferenceStore under its own key (the flags as booleans, the rest as text). A failed
 * fetch leaves the stored values as they were.
 */
public final class FirebaseInitListener implements OnCompleteListener<Boolean> {
    private static final String[] FLAGS = {"App_Maintenance", "App_User_Move", "Ratedialog", "CropDialogShow"};
    private static final String[] TEXTS = {"Appinfo", "ads", "slider", "App_MaintenanceMessage",
            "App_User_MoveMessage", "App_User_Move_Link", "App_Update", "App_Update_Message", "Ratethreshold"};

    public final Context context;
    public final FirebaseRemoteConfig remoteConfig;

    public FirebaseInitListener(Context context, FirebaseRemoteConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (!task.isSuccessful()) {
            return;
        }
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        for (String key : FLAGS) {
            prefs.putBoolean(key, remoteConfig.getBoolean(key));
        }
        for (String key : TEXTS) {
            prefs.putString(key, remoteConfig.getString(key));
        }
    }
}
