/*
 * Holds a single View; both deprecated constructors store only the view passed to them.
 */
package app.ui.handlers;

import android.view.View;

public final class ViewWrapper {

    public final View view;

    @Deprecated
    public ViewWrapper(View view) {
        this.view = view;
    }

    @Deprecated
    public ViewWrapper(View view, int valueA, String valueB) {
        this.view = view;
    }

}
