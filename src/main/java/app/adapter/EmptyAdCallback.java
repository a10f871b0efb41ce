package app.adapter;

import video.VideoController;

public final class EmptyAdCallback extends VideoController.AdLoaderListener {
    @Override
    public void onDismissed() {
    }
}
