// Stand-in for the ads SDK's flag table (the two flags the view signals read, both off).
package app.core;

public final class AdFlags {
    public static final AdFlag VIEW_SIGNAL_FOURTH = new AdFlag("view_signal_fourth", false);
    public static final AdFlag VIEW_SIGNAL_FIFTH = new AdFlag("view_signal_fifth", false);
}
