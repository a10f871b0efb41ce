/*
 * Handles a click on option index of the d_3 list: a different option is passed, together with the
 * outer instance, to the static d_2.b, and K0 is dismissed in either case.
 */
package app.ui.handlers;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {

    public final com.google.android.exoplayer2.ui.d_2.d_3 holder;
    public final int index;

    public TrackOptionClickListener(com.google.android.exoplayer2.ui.d_2.d_3 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d_2.d_3 holder = this.holder;
        int index = this.index;
        // Picking the entry equal to holder.c skips the call and only dismisses K0.
        if (index != holder.c) {
            com.google.android.exoplayer2.ui.d_2.b(holder.this$0, holder.b[index]);
        }
        holder.this$0.K0.dismiss();
    }
}
