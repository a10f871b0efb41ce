/*
 * Opens a text-entry dialog for one template field when its row is clicked, unless the adapter
 * reports busy or the field is invalid and not enabled, in which case it shows a warning toast
 * instead. The new dialog is stored in adapter.dialog, pre-filled from the item, limited to the
 * item's length and input type, and shows a character counter and an optional example line.
 * Editing, confirming and cancelling are handled by CharCounterWatcher, InputOkClickListener and
 * DialogCancelClickListener, which this method attaches before showing the dialog.
 */
package app.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import editor.text.FieldItem;
import app.collage.InputTypes;

/**
 * The item and flags are fixed at construction; invalid and enabled together decide whether a
 * click warns or opens the dialog.
 */
public final class InputDialogClickListener implements View.OnClickListener {
    public final TemplateSettingAdapter adapter;
    public final boolean invalid;
    public final boolean enabled;
    public final String warning;
    public final FieldItem item;

    // Constructor for class InputDialogClickListener
    public InputDialogClickListener(final TemplateSettingAdapter adapter, final boolean invalid, final boolean enabled, final String warning, final FieldItem item) {
        this.adapter = adapter;
        this.invalid = invalid;
        this.enabled = enabled;
        this.warning = warning;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Check if the adapter is busy
        if (adapter.isBusy()) {
            return;
        }

        // If the view is invalid and not enabled, display a warning message.
        // Otherwise, open the text input dialog
        if (invalid && !enabled) {
            Toast.makeText(adapter.context, "Please Take Look: " + warning, Toast.LENGTH_SHORT).show();
        } else {
            // The field is overwritten on every click, and the OK and Cancel listeners reach the
            // dialog through it, so they act on whichever dialog was created last.
            adapter.dialog = new Dialog(adapter.context);
            // Scales and fades the dialog's decor view from 0 to 1 over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(adapter.dialog.getWindow().getDecorView(),
                    PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F),
                    PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F),
                    PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F));
            animator.setDuration(500L);
            animator.start();
            adapter.dialog.setContentView(R.layout.dialog_ts_edittext);
            adapter.dialog.setCanceledOnTouchOutside(false);
            adapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            adapter.dialog.getWindow().setSoftInputMode(5);

            // A hint of the form "selecetbyinput()#key#a:b:c" picks its entry by the value of another item
            String hint = item.label;
            // Only the prefix check ignores case; the split uses the original label, and anything
            // other than exactly three parts leaves the full label as the hint. For example,
            // "selecetbyinput()#k#First:Last" with item k holding "1" gives the hint "Last". A
            // missing item, a non-numeric value or an index out of range is caught, and the hint
            // stays the full label.
            if (hint.toLowerCase().startsWith("selecetbyinput()")) {
                String[] parts = item.label.split("#");
                if (parts.length == 3) {
                    try {
                        int index = Integer.parseInt(FieldItem.findById(parts[1], MyApp.instance.itemsY).value);
                        hint = parts[2].split(":")[index];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            EditText input = (EditText) adapter.dialog.findViewById(R.id.edt_input_lable);
            TextView counterView = (TextView) adapter.dialog.findViewById(R.id.txt_charcounter);
            TextView sampleView = (TextView) adapter.dialog.findViewById(R.id.txt_sample);
            input.setHint(hint);
            // The sample value is shown first and is replaced by the stored value unless that
            // value is empty or "-1".
            input.setText(item.sampleValue);
            String result = item.value;
            if (!result.equals("") && !result.equals("-1")) {
                input.setText(result);
            }
            int maxLength = item.maxLength;
            StringBuilder builder;
            // Pads the limit to two digits, so 5 becomes "05" and 12 stays "12".
            if (maxLength <= 9) {
                builder = new StringBuilder();
                builder.append("0");
                builder.append(maxLength);
            } else {
                builder = new StringBuilder();
                builder.append(maxLength);
                builder.append("");
            }
            String maxText = builder.toString();
            // Empty text shows "00"; otherwise the raw length is used, so 7 characters with a
            // limit of 20 shows "7/20".
            counterView.setText(String.valueOf((!input.getText().toString().equals("")
                    ? "" + input.getText().toString().length() : "00") + "/" + maxText));
            // The filter is set after the text, so it caps further edits at maxLength.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // A blank or whitespace-only input type falls back to "text".
            if (!item.inputType.trim().equals("")) {
                input.setInputType(InputTypes.getInputType(item.inputType));
            } else {
                input.setInputType(InputTypes.getInputType("text"));
            }

            // The example text supports the same selection form as the hint
            String example = item.options;
            // Unlike the hint, a failed lookup here clears the example so no sample line appears;
            // with the wrong number of parts, the raw options string is shown.
            if (example.toLowerCase().startsWith("selecetbyinput()")) {
                String[] parts = item.options.split("#");
                if (parts.length == 3) {
                    try {
                        int index = Integer.parseInt(FieldItem.findById(parts[1], MyApp.instance.itemsY).value);
                        example = parts[2].split(":")[index];
                    } catch (Exception e) {
                        e.printStackTrace();
                        example = "";
                    }
                }
            }
            sampleView.setText("");
            // The sample line is cleared first and filled only when there is an example, so a
            // blank example leaves it empty.
            if (!example.equals("")) {
                sampleView.setText(String.valueOf("(e.g. " + example + ")"));
            }
            // The watcher gets the same limit, so the counter keeps the same denominator as the
            // filter while typing.
            input.addTextChangedListener(new CharCounterWatcher(maxLength, counterView));
            adapter.dialog.findViewById(R.id.txt_selected_items_okay).setOnClickListener(new InputOkClickListener(adapter, input, item));
            adapter.dialog.findViewById(R.id.txt_selected_items_cancel).setOnClickListener(new DialogCancelClickListener(adapter));
            input.requestFocus();
            adapter.dialog.show();
        }
    }
}
