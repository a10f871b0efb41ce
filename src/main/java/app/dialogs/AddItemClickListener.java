/*
 * Opens the photo picker in multi-selection mode to fill all slots, with request code 1001. The
 * adapter's context must be an Activity to receive the result, and taps are ignored while the
 * adapter is busy.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syteto.videophotocollage.rewall.photoselection.GetPhotosActivity;

/** "SELECT IMAGES": picks the photos of all collage slots (request 1001). */
public final class AddItemClickListener implements View.OnClickListener {
    public final TemplateSettingAdapter adapter;

    public AddItemClickListener(TemplateSettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isBusy()) return;
        Intent intent = new Intent(adapter.context, GetPhotosActivity.class);
        intent.putExtra("is_single_selection", false);
        ((Activity) adapter.context).startActivityForResult(intent, 1001);
    }
}
