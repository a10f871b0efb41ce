package app.dialogs;

import android.view.View;
import android.widget.EditText;

import editor.text.FieldItem;
import utils.InputFormatter;

public final class InputOkClickListener implements View.OnClickListener {
    public final TemplateSettingAdapter adapter;
    public final EditText input;
    public final FieldItem item;

    // Constructor for the class
    public InputOkClickListener(final TemplateSettingAdapter adapter, final EditText input, final FieldItem item) {
        this.adapter = adapter;
        this.input = input;
        this.item = item;
    }

    // Method called when the OK button is clicked
    @Override
    public void onClick(final View v) {
        // Gets the input from the EditText and formats it
        String s = InputFormatter.format(
                input.getText().toString().trim(),
                item.format
        );
        // If the formatted input is not empty
        if (!s.equals("")) {
            // Set the item's modified flag to true and update its result
            item.filled = true;
            item.value = s;
            // Notify the adapter of the change and dismiss the dialog
            adapter.notifyDataSetChanged();
            adapter.dialog.dismiss();
            // Refreshes the editor
            adapter.refreshEditor();
        }
    }
}
