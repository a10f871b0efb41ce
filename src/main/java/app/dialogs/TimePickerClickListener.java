/*
 * Lets the user pick a time for one template field and stores it in the item. A click is ignored
 * while the adapter is busy and shows a warning toast when the field is invalid and not enabled.
 * Otherwise a TimePickerDialog opens at the current time, in 24-hour or AM/PM mode according to
 * the item's sample value. The chosen time is written to the row's text view, read back, formatted
 * with the item's format and, if non-empty, saved before the adapter is notified and the editor
 * refreshed.
 */
package app.dialogs;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import com.syteto.videophotocollage.R;

import java.util.Calendar;

import editor.text.FieldItem;
import utils.InputFormatter;

public final class TimePickerClickListener implements View.OnClickListener {
    public final TemplateSettingAdapter adapter;
    public final boolean invalid;
    public final boolean enabled;
    public final String warning;
    public final FieldItem item;
    public final TemplateSettingAdapter.TemplateSettingViewHolder holder;

    public TimePickerClickListener(TemplateSettingAdapter adapter, boolean invalid, boolean enabled, String warning, FieldItem item, TemplateSettingAdapter.TemplateSettingViewHolder holder) {
        this.adapter = adapter;
        this.invalid = invalid;
        this.enabled = enabled;
        this.warning = warning;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // If the adapter is busy, return
        if (adapter.isBusy())
            return;

        // If the field is invalid and not enabled, show a toast with the warning message
        if (invalid && !enabled) {
            Toast.makeText(adapter.context, "Please Take Look: " + warning, Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise, show a time picker dialog
            final Calendar c = Calendar.getInstance();
            int startHour = c.get(Calendar.HOUR_OF_DAY);
            int startMinute = c.get(Calendar.MINUTE);
            final boolean is24;
            // Only the exact string "24" selects 24-hour mode; any other sample value, including
            // empty, gives 12-hour display with AM/PM.
            is24 = item.sampleValue.equals("24");
            TimePickerDialog timePickerDialog = new TimePickerDialog(adapter.context, R.style.MyTimePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker timePicker, int startHour, int startMinute) {
                    // Format the selected time and display it in the holder
                    String sMinute = "" + startMinute;
                    if (startMinute < 10) {
                        sMinute = "0" + sMinute;
                    }
                    String am_pm = "";
                    if (!is24) {
                        // The suffix is chosen before the hour is converted, so hour 0 becomes "12
                        // AM", 12 stays "12 PM" and 13 becomes "01 PM".
                        am_pm = startHour < 12 ? " AM" : " PM";
                        if (startHour > 12) {
                            startHour -= 12;
                        } else if (startHour == 0) {
                            startHour = 12;
                        }
                    }
                    String sHour = "" + startHour;
                    // Hours are padded like minutes, so 9:05 shows as "09:05".
                    if (startHour < 10) {
                        sHour = "0" + sHour;
                    }
                    holder.calendarText.setText(sHour + ":" + sMinute + am_pm);
                    // The text is read back from the view and passed through the item's format; an
                    // empty result leaves the item's value and filled flag unchanged.
                    String data = InputFormatter.format(holder.calendarText.getText().toString().trim(), item.format);
                    if (!data.equals("")) {
                        item.filled = true;
                        item.value = data;
                        // Notify the adapter and refresh the editor
                        adapter.notifyDataSetChanged();
                        adapter.refreshEditor();
                    }
                }
            }, startHour, startMinute, is24);

            timePickerDialog.show();
        }
    }
}
