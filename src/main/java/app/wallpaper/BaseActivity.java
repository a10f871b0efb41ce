package app.wallpaper;

/**
 * Marks the main screen for the slider, which hands taps back to it.
 */
public interface BaseActivity {
}
