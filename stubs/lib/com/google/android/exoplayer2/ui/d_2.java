package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

/**
 * Stand-in for the obfuscated internals of ExoPlayer's StyledPlayerControlView (exoplayer-ui
 * keeps them private) that the R8-merged listeners in app.ui.handlers reach in their kind 0: the
 * player, the settings popup and the settings adapters. Nothing in the app creates one.
 */
public class d_2 extends FrameLayout {
    /** The player. */
    public Player Q;
    /** The settings popup and its margin. */
    public final PopupWindow K0;
    public int M0;
    /** The settings list, the speed list and the audio track list. */
    public final g_2 I0 = new g_2();
    public final d_3 J0 = new d_3(this);
    public final a_2 O0 = new a_2(this);

    public d_2(Context context) {
        super(context);
        K0 = new PopupWindow(context);
    }

    /** The settings button: opens the settings list. */
    public static void a(d_2 view) {
        view.f(view.I0);
    }

    /** Sets the playback speed. */
    public static void b(d_2 view, float speed) {
        if (view.Q != null) {
            view.Q.setPlaybackSpeed(speed);
        }
    }

    /** Shows the popup with the given list. */
    public void f(Object list) {
        s();
        K0.showAsDropDown(this, getWidth() - K0.getWidth() - M0, -K0.getHeight() - M0);
    }

    /** Fits the popup to the control view. */
    public void s() {
        K0.setWidth(getWidth() / 2);
        K0.setHeight(getHeight() / 2);
    }

    /** Audio track list. */
    public static final class a_2 {
        public final d_2 this$0$;

        public a_2(d_2 owner) {
            this$0$ = owner;
        }
    }

    /** Text track list. */
    public static final class i_2 {
        public final d_2 this$0$;

        public i_2(d_2 owner) {
            this$0$ = owner;
        }
    }

    /** One row of the settings list. */
    public static final class f_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0;

        public f_2(d_2 owner, android.view.View row) {
            super(row);
            this$0 = owner;
        }
    }

    /** Settings list: the texts under its rows. */
    public static final class g_2 {
        public final String[] b = new String[2];
    }

    /** Speed list: the speeds and the selected row. */
    public static final class d_3 {
        public final d_2 this$0;
        public float[] b = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
        public int c = 3;

        public d_3(d_2 owner) {
            this$0 = owner;
        }
    }

    /** Track list: remembers the name of the chosen track. */
    public static class k_2 {
        public final d_2 this$0;
        public String selected;

        public k_2(d_2 owner) {
            this$0 = owner;
        }

        public void f(String trackName) {
            selected = trackName;
        }
    }

    /** One track of a track list: its group, index and name. */
    public static final class j_2 {
        public final Tracks.Group a;
        public final int b;
        public final String c;

        public j_2(Tracks.Group group, int index, String name) {
            a = group;
            b = index;
            c = name;
        }
    }
}
