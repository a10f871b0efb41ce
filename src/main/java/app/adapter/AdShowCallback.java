package app.adapter;

import video.AdVideoController;

public final class AdShowCallback extends AdVideoController.AdLoaderListener {
    @Override
    public final void onVideoEvent() {
    }
}
