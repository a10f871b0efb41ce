package com.applovin.exoplayer2.a;

import app.wallpaper.PreferenceStore;

import b5.FirebaseInitListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syteto.videophotocollage.Activity.SplashActivity;

/**
 * R8-merged lambda; kind 4 is SplashActivity's Remote Config completion: the fetched values are
 * stored in PreferenceStore as the app's own listener stores them (a failed fetch keeps the stored
 * ones), then the splash goes on with handleLaunch on the UI thread.
 */
public final class f0_2 implements OnCompleteListener {
    public final int c;
    public final Object d;
    public final Object e;

    public f0_2(Object activity, Object remoteConfig, int kind) {
        this.c = kind;
        this.d = activity;
        this.e = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity activity = (SplashActivity) this.d;
        new FirebaseInitListener(activity, (FirebaseRemoteConfig) this.e).onComplete(task);
        PreferenceStore prefs = PreferenceStore.getInstance(activity);
        activity.runOnUiThread(() -> activity.handleLaunch(prefs));
    }
}
