package app.adapter;

import video.AdVideoController;

public final class AdLoadCallback extends AdVideoController.AdLoaderListener {
    @Override
    public final void onVideoEvent() {
    }
}
