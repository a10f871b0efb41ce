package app.dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import editor.text.FieldItem;

/**
 * A choice input: lists the choices "a:b:c" of the field's sample and stores the chosen text
 * ("spinner") or its index ("spinnerid"), then clears the fields that depend on it and renders.
 */
public final class SpinnerClickListener implements View.OnClickListener {
    public final TemplateSettingAdapter adapter;
    public final boolean invalid;
    public final boolean enabled;
    public final String warning;
    public final FieldItem item;

    public SpinnerClickListener(TemplateSettingAdapter adapter, boolean invalid, boolean enabled, String warning, FieldItem item) {
        this.adapter = adapter;
        this.invalid = invalid;
        this.enabled = enabled;
        this.warning = warning;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isBusy()) return;
        if (invalid && !enabled) {
            Toast.makeText(adapter.context, "Please Take Look: " + warning, Toast.LENGTH_SHORT).show();
            return;
        }
        final String[] choices = item.options.split(":");
        new AlertDialog.Builder(adapter.context).setTitle(item.label).setItems(choices, (dialog, which) -> {
            item.value = item.type.equalsIgnoreCase("spinnerid") ? String.valueOf(which) : choices[which];
            item.filled = true;
            adapter.resetInputs();
            adapter.notifyDataSetChanged();
            adapter.refreshEditor();
        }).show();
    }
}
