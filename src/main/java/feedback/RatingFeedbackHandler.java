/*
 * Builds a mail intent addressed to AppConstants.email, with the app name in the subject and the
 * typed feedback as the body, and starts it.
 */
package feedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.wallpaper.AppConstants;
import app.wallpaper.RatingDialog;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.R;

/**
 * Feedback form of the drawer's Rate Us dialog (a rating below the threshold): mails the text to
 * the app's address.
 */
public final class RatingFeedbackHandler implements RatingDialog.Builder.RatingDialogFormListener {
    public final MainActivity activity;

    public RatingFeedbackHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFormSubmitted(String feedback) {
        // ACTION_SENDTO with a mailto uri lets only mail apps handle the intent.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConstants.email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, feedback);
        // startActivity throws ActivityNotFoundException when no app handles mailto; catching it
        // keeps the form from crashing and shows a toast instead.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No mail app found", Toast.LENGTH_SHORT).show();
        }
    }
}
