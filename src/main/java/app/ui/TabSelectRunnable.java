/*
 * Runnable that, when run, calls openScreen(10) on the adCallback of the owner's fragment.
 */
package app.ui;

public final class TabSelectRunnable implements Runnable {

    public final WallpaperTarget owner;

    @Override
    public final void run() {
        this.owner.fragment.adCallback.openScreen(10);
    }

    public TabSelectRunnable(WallpaperTarget owner) {
        this.owner = owner;
    }
}
