package app.ads;

import com.syteto.videophotocollage.Admobads.AppOpenManager;
import com.syteto.videophotocollage.MyApp;

public final class AppOpenCallback extends p1.g_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void l() {
        appOpenManager.appOpenAd = null;
        MyApp.instance.appOpenAdShowing = false;
        appOpenManager.loadAd(false);

    }

    @Override
    public final void m() {

    }


    @Override
    public final void n() {
        MyApp.instance.appOpenAdShowing = true;
    }
}
