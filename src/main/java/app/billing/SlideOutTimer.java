package app.billing;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;

import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

public final class SlideOutTimer extends CountDownTimer {
    public final FloatingAdsView adsView;
    public final int distance;
    public final RelativeLayout.LayoutParams params;

    public SlideOutTimer(FloatingAdsView floatingAdsView, int i) {
        super(500, 5);
        this.adsView = floatingAdsView;
        this.distance = i;
        this.params = (RelativeLayout.LayoutParams) floatingAdsView.floatingImage.getLayoutParams();
    }

    @Override
    public final void onFinish() {
        RelativeLayout.LayoutParams layoutParams = this.params;
        layoutParams.leftMargin = 0;
        FloatingAdsView floatingAdsView = this.adsView;
        floatingAdsView.updateViewLayout(floatingAdsView.floatingImage, layoutParams);
    }

    @Override
    public final void onTick(long j) {
        long j2 = (500 - j) / 5;
        this.params.leftMargin = 0 - ((int) FloatingAdsView.dampedOscillation(this.adsView, j2, this.distance));
        FloatingAdsView floatingAdsView = this.adsView;
        floatingAdsView.updateViewLayout(floatingAdsView.floatingImage, this.params);
    }
}
