/*
 * Applies a single-track choice when its row is clicked, using the holder, player, track group and
 * item captured when the listener was created.
 */
package app.ui.handlers;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.common.collect.ImmutableList;

import android.view.View;


import java.util.Objects;

public final class TrackSelectClickListener implements View.OnClickListener {

    public final com.google.android.exoplayer2.ui.d_2.k_2 holder;
    public final Player player;
    public final TrackGroup mediaSource;
    public final com.google.android.exoplayer2.ui.d_2.j_2 trackItem;

    public TrackSelectClickListener(com.google.android.exoplayer2.ui.d_2.k_2 holder, Player player, TrackGroup mediaSource, com.google.android.exoplayer2.ui.d_2.j_2 trackItem) {
        this.holder = holder;
        this.player = player;
        this.mediaSource = mediaSource;
        this.trackItem = trackItem;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d_2.k_2 holder = this.holder;
        Player player = this.player;
        TrackGroup mediaSource = this.mediaSource;
        com.google.android.exoplayer2.ui.d_2.j_2 trackItem = this.trackItem;
        Objects.requireNonNull(holder);
        // The override selects only index trackItem.b within mediaSource and replaces any override
        // already set for that group's type. Re-enabling the type returned by
        // trackItem.a.getType() means a disabled type cannot block the choice. The player must not
        // be null.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(mediaSource, ImmutableList.of(trackItem.b)))
                .setTrackTypeDisabled(trackItem.a.getType(), false)
                .build());
        // After the player is updated, trackItem.c is passed to holder.f and then K0 is dismissed.
        holder.f(trackItem.c);
        holder.this$0.K0.dismiss();
    }

}
