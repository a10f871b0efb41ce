package app.dialogs;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    // The TemplateSettingAdapter that holds the Dialog
    public final TemplateSettingAdapter adapter;

    // A constructor for the DialogCancelClickListener class
    public DialogCancelClickListener(TemplateSettingAdapter adapter) {
        this.adapter = adapter;
    }

    // When the dialog cancel button is clicked, the Dialog is dismissed
    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
