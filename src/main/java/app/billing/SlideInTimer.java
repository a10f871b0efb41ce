package app.billing;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;

import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

public final class SlideInTimer extends CountDownTimer {
    public final FloatingAdsView adsView;
    public final int distance;
    public final RelativeLayout.LayoutParams params;

    public SlideInTimer(FloatingAdsView floatingAdsView, int i) {
        super(500, 5);
        this.adsView = floatingAdsView;
        this.distance = i;
        this.params = (RelativeLayout.LayoutParams) floatingAdsView.floatingImage.getLayoutParams();
    }

    @Override
    public final void onFinish() {
        RelativeLayout.LayoutParams layoutParams = this.params;
        FloatingAdsView floatingAdsView = this.adsView;
        layoutParams.leftMargin = floatingAdsView.screenSize.x - floatingAdsView.floatingImage.getWidth();
        FloatingAdsView floatingAdsView2 = this.adsView;
        floatingAdsView2.updateViewLayout(floatingAdsView2.floatingImage, this.params);
    }

    @Override
    public final void onTick(long j) {
        long j2 = (500 - j) / 5;
        RelativeLayout.LayoutParams layoutParams = this.params;
        FloatingAdsView floatingAdsView = this.adsView;
        layoutParams.leftMargin = (floatingAdsView.screenSize.x + ((int) FloatingAdsView.dampedOscillation(floatingAdsView, j2, this.distance))) - this.adsView.floatingImage.getWidth();
        FloatingAdsView floatingAdsView2 = this.adsView;
        floatingAdsView2.updateViewLayout(floatingAdsView2.floatingImage, this.params);
    }
}
