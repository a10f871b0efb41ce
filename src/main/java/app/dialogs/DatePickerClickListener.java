package app.dialogs;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.syteto.videophotocollage.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import editor.text.FieldItem;
import utils.InputFormatter;

public final class DatePickerClickListener implements View.OnClickListener {
    public final TemplateSettingAdapter adapter;
    public final boolean invalid;
    public final boolean enabled;
    public final String warning;
    public final FieldItem item;
    public final TemplateSettingAdapter.TemplateSettingViewHolder holder;

    public DatePickerClickListener(final TemplateSettingAdapter adapter, final boolean invalid, final boolean enabled, final String warning, final FieldItem item, final TemplateSettingAdapter.TemplateSettingViewHolder holder) {
        this.adapter = adapter;
        this.invalid = invalid;
        this.enabled = enabled;
        this.warning = warning;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // If isBusy is true, then return immediately
        if (adapter.isBusy()) {
            return;
        }

        // If invalid is true and item is not enabled
        if (invalid && !enabled) {
            Toast.makeText(adapter.context, "Please Take Look: " + warning, Toast.LENGTH_SHORT).show();
        } else {
            // Get the current date
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new DatePickerDialog and show it
            DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.context, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int startYear, int startMonth, int startDay) {
                    // Format the selected date
                    String sDay = "" + startDay;
                    if (startDay < 10) {
                        sDay = "0" + sDay;
                    }

                    String sMonth = "" + (startMonth + 1);
                    if ((startMonth + 1) < 10) {
                        sMonth = "0" + sMonth;
                    }

                    // If the item value is 1 character long, use it as the separator of the calendar text
                    if (item.sampleValue.length() == 1) {
                        holder.calendarText.setText(sDay + item.sampleValue + sMonth + item.sampleValue + startYear);
                    } else {
                        // Otherwise, parse the date and format it according to the item value
                        try {
                            Date testDate = new SimpleDateFormat("dd-MM-yyyy").parse(sDay + "-" + sMonth + "-" + startYear);
                            SimpleDateFormat formatter = new SimpleDateFormat(item.sampleValue);
                            String newFormat = formatter.format(testDate);
                            holder.calendarText.setText(newFormat);
                        } catch (ParseException e) {
                            holder.calendarText.setText(sDay + "-" + sMonth + "-" + startYear);
                            e.printStackTrace();

                        }
                    }
                    // Format the text according to the item format
                    String d = InputFormatter.format(holder.calendarText.getText().toString().trim(), item.format);

                    // If the formatted text is not empty, then set the item result and modified flag, notify the adapter, and refresh the editor
                    if (!d.equals("")) {
                        item.filled = true;
                        item.value = d;
                        adapter.notifyDataSetChanged();
                        adapter.refreshEditor();
                    }
                }
            }, year, month, day);
            datePickerDialog.show();
        }
    }
}
