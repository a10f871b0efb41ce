// Stand-in for ExoPlayer's Tracks.Group, whose selection flags are private: a track group and
// which of its tracks are selected.
package app.core;

import com.google.android.exoplayer2.source.TrackGroup;

public final class FormatGroup {
    public final TrackGroup info;
    public final boolean[] selected;

    public FormatGroup(TrackGroup info, boolean[] selected) {
        this.info = info;
        this.selected = selected;
    }
}
