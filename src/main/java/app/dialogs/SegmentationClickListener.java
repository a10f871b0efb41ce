/*
 * Opens the segmentation editor for one template row when it is clicked, unless the adapter
 * reports busy or the row is invalid and not enabled, in which case it toasts the warning. The row
 * position is recorded in MyApp.instance.indexT before any editor is launched.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import editor.text.FieldItem;

public final class SegmentationClickListener implements View.OnClickListener {
    public final TemplateSettingAdapter adapter;
    public final boolean invalid;
    public final boolean enabled;
    public final String warning;
    public final int position;
    public final FieldItem item;

    public SegmentationClickListener(TemplateSettingAdapter adapter, boolean invalid, boolean enabled, String warning, int position, FieldItem item) {
        this.adapter = adapter;
        this.invalid = invalid;
        this.enabled = enabled;
        this.warning = warning;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Check if the adapter is busy, if not open the segmentation editor
        if (adapter.isBusy()) {
            return;
        }

        if (invalid && !enabled) {
            Toast.makeText(adapter.context, "Please Take Look: " + warning, Toast.LENGTH_SHORT).show();
        } else {
            // The position is recorded even when the item is not editable, so indexT can change
            // without an activity opening.
            MyApp.instance.indexT = position;
            if (item.editable) {
                // The context must be an Activity for the cast below; the result returns to that
                // activity under request code 1003.
                Intent intent = new Intent(adapter.context, HumanSegmantaionEditActivity.class);
                intent.putExtra("is_editing_mode", false);
                ((Activity) adapter.context).startActivityForResult(intent, 1003);
            }
        }
    }
}
