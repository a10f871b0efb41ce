/*
 * Shows a star rating that either opens a link or switches to a feedback form, styled from the
 * colours and texts in a Builder. The Builder is a set of public fields the caller fills before
 * passing it to the constructor, and onCreate reads them once. show() gates display with a counter
 * shared by all instances, so whether a call shows depends on how many calls came before it in the
 * process.
 */
package app.wallpaper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syteto.videophotocollage.R;

/**
 * "Rate us" dialog: a rating of at least threshold stars opens playStoreUrl, a lower one asks for
 * feedback, which goes to feedbackListener. It shows on every session-th call of show().
 */
public class RatingDialog extends Dialog {
    /**
     * Static, so every RatingDialog in the process advances the same counter.
     */
    private static int showRequests;
    public final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        Context context = getContext();
        // The Builder colour fields are resource ids resolved here; an unset id of 0 fails to
        // resolve.
        int buttonText = ContextCompat.getColor(context, builder.buttonTextColor);
        ((TextView) findViewById(R.id.dialog_rating_title)).setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
        ((TextView) findViewById(R.id.dialog_rating_feedback_title)).setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
        ((TextView) findViewById(R.id.dialog_rating_feedback_title)).setText(builder.feedbackTitle);
        RatingBar ratingBar = findViewById(R.id.dialog_rating_rating_bar);
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, builder.ratingBarColor)));
        EditText feedback = findViewById(R.id.dialog_rating_feedback);
        feedback.setHint(builder.feedbackHint);
        TextView negative = findViewById(R.id.dialog_rating_button_negative);
        TextView submit = findViewById(R.id.dialog_rating_button_feedback_submit);
        TextView cancel = findViewById(R.id.dialog_rating_button_feedback_cancel);
        negative.setText(builder.negativeText);
        submit.setText(builder.submitText);
        cancel.setText(builder.cancelText);
        negative.setTextColor(buttonText);
        submit.setTextColor(buttonText);
        cancel.setTextColor(buttonText);
        negative.setOnClickListener(v -> dismiss());
        cancel.setOnClickListener(v -> dismiss());
        // Fires on any rating change, whether from the user or not. With threshold 4, a 4-star
        // rating opens the link and closes the dialog, while 3.5 swaps the rating section for the
        // feedback form.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playStoreUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dismiss();
            } else {
                findViewById(R.id.dialog_rating_rate).setVisibility(View.GONE);
                findViewById(R.id.dialog_rating_feedback_form).setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            // Empty or whitespace-only feedback is ignored and the dialog stays open.
            if (text.isEmpty()) {
                return;
            }
            if (builder.feedbackListener != null) {
                builder.feedbackListener.onFormSubmitted(text);
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        // With session 3, calls 1 and 2 do nothing and call 3 shows. A session of 0 or less counts
        // as 1, so every call shows.
        if (++showRequests % Math.max(1, builder.session) == 0) {
            super.show();
        }
    }

    public static class Builder {
        public int session;
        /**
         * Left at 0, every rating opens playStoreUrl.
         */
        public float threshold;
        public int ratingBarColor;
        public int buttonTextColor;
        public int titleTextColor;
        public String negativeText;
        public String feedbackTitle;
        public String feedbackHint;
        public String submitText;
        public String cancelText;
        public String playStoreUrl;
        public RatingDialogFormListener feedbackListener;

        /**
         * The context is not kept; every field starts at its Java default.
         */
        public Builder(Context context) {
        }

        /** Receives the feedback text of a rating below the threshold. */
        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }
    }
}
