/*
 * Fills slider cards from a list of items: each card shows the category name, a Glide-loaded image
 * and a label badge, and banner taps go to a SliderClickListener built from this adapter and the
 * item. The label decides the badge: an empty label hides it, non-date text is shown as is, and a
 * dd-MM-yyyy date becomes Today, Tomorrow, Yesterday or a short day and month.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syteto.videophotocollage.Package.SliderItem;
import com.syteto.videophotocollage.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import app.wallpaper.BaseActivity;

public final class SliderAdapter extends RecyclerView.Adapter {
    public ArrayList<SliderItem> items;
    public Context context;
    public BaseActivity callback;

    public SliderAdapter(ArrayList<SliderItem> arrayList, Context mcontext, BaseActivity bactivity) {
        this.items = arrayList;
        this.context = mcontext;
        this.callback = bactivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout serves every position; attachToRoot false lets RecyclerView attach the view
        // itself.
        return new SliderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_slider, viewGroup, false));

    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;
        String date1str;
        SliderItem sliderItem = items.get(i);
        // Holders are recycled, so a selected state left from an earlier Today card is cleared
        // before this item decides it again.
        sliderViewHolder.itemView.setSelected(false);
        sliderViewHolder.nameView.setText(sliderItem.getCategory_name());
        Glide.with(context).load(sliderItem.getImageurl()).placeholder(R.drawable.edit_border).transform(new CenterCrop()).into(sliderViewHolder.banner);
        sliderViewHolder.banner.setOnClickListener(new SliderClickListener(this, sliderItem));

        date1str = sliderItem.getLabel();

        // An empty label hides the badge yet still reaches the parsing below, where the empty
        // string throws ParseException and the catch leaves the badge hidden.
        if (!sliderItem.getLabel().equals("")) {
            sliderViewHolder.labelView.setVisibility(View.VISIBLE);
            // Accepts day 1 to 31 and month 1 to 12, each with an optional leading zero, then a
            // year 1000 to 2999: "5-3-2024" counts as a date, "New" does not.
            if (!Pattern.matches("^(0?[1-9]|[12][0-9]|3[01])-(0?[1-9]|1[012])-([12][0-9]{3})$", sliderItem.getLabel())) {
                // Non-date text is shown verbatim and binding ends here.
                sliderViewHolder.labelView.setText(sliderItem.getLabel());
                return;
            }
        } else {
            sliderViewHolder.labelView.setVisibility(View.GONE);
        }

        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = dateFormat.parse(date1str);

            Date currentDate = new Date();
            SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("dd MM yyyy");

            // Formatting to day, month and year drops the time of day, so the parsed midnight date
            // equals now whenever both fall on the same calendar day.
            String YearMonthdate = simpleDateFormatYear.format(date1).toString();


            String strMonthdate = simpleDateFormatYear.format(date1).toString();
            // Fallback text for other dates, e.g. 05-03-2024 gives "05 Mar" in an English locale.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");
            String strMonth = formatter.format(date1);


            String strMonthDateCurrent = new SimpleDateFormat("dd MMM").format(currentDate).toString();
            // Calendar.add rolls over month and year ends, so on 31 December tomorrow formats as
            // the first of January of the next year.
            Calendar calendarTomo = Calendar.getInstance();
            calendarTomo.setTime(currentDate);
            calendarTomo.add(Calendar.DAY_OF_YEAR, 1);

            Calendar calendarYesterday = Calendar.getInstance();
            calendarYesterday.setTime(currentDate);
            calendarYesterday.add(Calendar.DAY_OF_YEAR, -1);

            Date tomorrow = calendarTomo.getTime();

            Date yesterday = calendarYesterday.getTime();

            String strCurrentYeardate = simpleDateFormatYear.format(new Date()).toString();
            String strTomoYeardate = simpleDateFormatYear.format(tomorrow).toString();
            String strYesterdYearDate = simpleDateFormatYear.format(yesterday).toString();


            if (YearMonthdate.equals(strCurrentYeardate)) {

                SpannableString spannableStringCheckToday = new SpannableString("Today");

                // Only the Today case marks the card selected; every other path keeps the false
                // set at the start of binding.
                sliderViewHolder.itemView.setSelected(true);

                sliderViewHolder.labelView.setText(spannableStringCheckToday);

            } else if (YearMonthdate.equals(strTomoYeardate)) {

                SpannableString spannableStringCheckTomo = new SpannableString("Tomorrow");

                sliderViewHolder.labelView.setText(spannableStringCheckTomo);
            } else if (YearMonthdate.equals(strYesterdYearDate)) {

                SpannableString spannableYesterDay = new SpannableString("Yesterday");

                sliderViewHolder.labelView.setText(spannableYesterDay);


            } else {
                sliderViewHolder.labelView.setText(strMonth);
            }

        } catch (ParseException e) {
            // A failed parse is only logged; the badge keeps the visibility and text it had before
            // the try.
            e.printStackTrace();
        }
    }


    /**
     * Looks up the banner, name and label views once per inflated layout.
     */
    public static final class SliderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView banner;
        public TextView labelView;

        public SliderViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.ivBanner);
            this.banner = (ImageView) findViewById;

            View findViewById2 = view.findViewById(R.id.tvName);
            nameView = (TextView) findViewById2;
            CardView cvLabel = (CardView) view.findViewById(R.id.cvLabel);

            View findViewById3 = view.findViewById(R.id.tvLabel);
            labelView = (TextView) findViewById3;
        }
    }


}
