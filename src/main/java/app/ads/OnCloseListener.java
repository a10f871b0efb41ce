/*
 * Callback interface that passes on the View tied to a close action.
 */
package app.ads;

import android.view.View;

public interface OnCloseListener {
     void onClose(View view);
}
