package app.ads2;

import android.widget.RelativeLayout;

// RelativeLayout subclass constructed without a context
public final class AdContainerLayout extends RelativeLayout {

    protected AdContainerLayout() {
        super(null);
    }
}
