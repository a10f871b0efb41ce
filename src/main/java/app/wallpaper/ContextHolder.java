/*
 * Holds a Context in an instance field, with static slots for a shared instance and a lock object.
 */
package app.wallpaper;

import android.content.Context;

public final class ContextHolder {
    public static ContextHolder instance;
    public static Object lock = new Object();
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
