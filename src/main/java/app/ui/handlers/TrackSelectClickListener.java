package app.ui.handlers;

import media.TrackPlayer;

import android.view.View;

import collect.FixedList;

import selection.TrackOverride;

import source.TrackGroupInfo;

import java.util.Objects;

/**
 * Applies the clicked track as an override for its group, then closes the menu.
 */
public final class TrackSelectClickListener implements View.OnClickListener {

    public final com.google.android.exoplayer2.ui.d_2.k_2 holder;
    public final TrackPlayer player;
    public final TrackGroupInfo mediaSource;
    public final com.google.android.exoplayer2.ui.d_2.j_2 trackItem;

    public TrackSelectClickListener(com.google.android.exoplayer2.ui.d_2.k_2 holder, TrackPlayer player, TrackGroupInfo mediaSource, com.google.android.exoplayer2.ui.d_2.j_2 trackItem) {
        this.holder = holder;
        this.player = player;
        this.mediaSource = mediaSource;
        this.trackItem = trackItem;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d_2.k_2 holder = this.holder;
        TrackPlayer player = this.player;
        TrackGroupInfo mediaSource = this.mediaSource;
        com.google.android.exoplayer2.ui.d_2.j_2 trackItem = this.trackItem;
        Objects.requireNonNull(holder);
        // Builds on the current parameters, so other settings are kept. player is used without a
        // null check, so it must be set when the listener is created.
        player.setTrackParameters(player.getTrackParameters().buildUpon()
                .setOverride(new TrackOverride(mediaSource, FixedList.copyOf(trackItem.b)))
                .enableTrackType(trackItem.a.d.e)
                .build());
        holder.f(trackItem.c);
        // The menu closes only after the override is applied and holder.f has run.
        holder.this$0.K0.dismiss();
    }

}
