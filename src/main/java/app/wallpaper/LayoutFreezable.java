package app.wallpaper;

/**
 * A screen that stops its layout (paging, scrolling) while a wallpaper is being set.
 */
public interface LayoutFreezable {
    void suppressLayout();
}
