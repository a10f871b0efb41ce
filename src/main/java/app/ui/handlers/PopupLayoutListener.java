/*
 * Keeps K0 placed against the watched view whenever that view changes size while K0is showing.
 */
package app.ui.handlers;

import android.view.View;

import java.util.Objects;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {

    public final com.google.android.exoplayer2.ui.d_2 playerView;

    public PopupLayoutListener(com.google.android.exoplayer2.ui.d_2 playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        com.google.android.exoplayer2.ui.d_2 playerView = this.playerView;
        Objects.requireNonNull(playerView);
        // Moves that leave width and height unchanged are ignored. Both a size change and a
        // showing K0 are needed before anything is recomputed.
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && playerView.K0.isShowing()) {
            playerView.s();
            int height = (-playerView.K0.getHeight()) - playerView.M0;
            com.google.android.exoplayer2.ui.d_2 playerView2 = this.playerView;
            // K0 is placed at x = d_2 width − K0 width − M0 and y = −K0 height − M0. E.g. a width
            // of 1080, with K0 400 wide and 300 tall and M0 24, gives x 656 and y −324. The sizes
            // are read after s() has run.
            playerView2.K0.update(view, (playerView2.getWidth() - this.playerView.K0.getWidth()) - playerView2.M0, height, -1, -1);
        }
    }
}
