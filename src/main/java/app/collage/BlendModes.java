/*
 * Maps lowercase blend-mode names from template strings to PorterDuff modes. PageBuilder uses it
 * for layer paints and mask composites.
 */
package app.collage;

import android.graphics.PorterDuff;

public final class BlendModes {
    public static PorterDuff.Mode parseBlendMode(final String name) {
        // The string switch is exact and case-sensitive, so "Multiply" misses; a null name throws
        // NullPointerException.
        switch (name) {
            case "add":
                return PorterDuff.Mode.ADD;
            case "darken":
                return PorterDuff.Mode.DARKEN;
            case "lighten":
                return PorterDuff.Mode.LIGHTEN;
            case "multiply":
                return PorterDuff.Mode.MULTIPLY;
            case "overlay":
                return PorterDuff.Mode.OVERLAY;
            case "screen":
                return PorterDuff.Mode.SCREEN;
            default:
                // Any unlisted name yields null rather than an exception.
                return null;
        }
    }
}
