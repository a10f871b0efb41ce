/*
 * Counterpart of SlideInTimer for the left edge: over 500 ms it sets the left margin to the
 * negated dampedOscillation value for each step, and onFinish sets it to 0 so the image ends flush
 * left.
 */
package app.billing;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;

import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

public final class SlideOutTimer extends CountDownTimer {
    public final FloatingAdsView adsView;
    public final int distance;
    public final RelativeLayout.LayoutParams params;

    public SlideOutTimer(FloatingAdsView floatingAdsView, int distance) {
        super(500, 5);
        this.adsView = floatingAdsView;
        this.distance = distance;
        this.params = (RelativeLayout.LayoutParams) floatingAdsView.floatingImage.getLayoutParams();
    }

    @Override
    public final void onFinish() {
        this.params.leftMargin = 0;
        this.adsView.updateViewLayout(this.adsView.floatingImage, this.params);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Step counts elapsed 5 ms ticks: with 480 ms remaining, (500 - 480) / 5 gives 4.
        long step = (500 - millisUntilFinished) / 5;
        this.params.leftMargin = 0 - ((int) FloatingAdsView.dampedOscillation(this.adsView, step, this.distance));
        this.adsView.updateViewLayout(this.adsView.floatingImage, this.params);
    }
}
