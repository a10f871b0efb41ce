/*
 * Handles a choice in a report dialog. The chosen reason is stored in the fragment's cachedUrl,
 * and a chooser opens for a mail intent to AppConstants.email, with the wallpaper id in the
 * subject and the reason in the body.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import app.wallpaper.AppConstants;

public final class ReportEmailClickListener implements DialogInterface.OnClickListener {
    public final WallpaperDetailFragment fragment;
    public final String[] options;

    public ReportEmailClickListener(WallpaperDetailFragment fragment, String[] options2) {
        this.fragment = fragment;
        this.options = options2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, used as an index into the same options array the dialog was
        // built from.
        this.fragment.cachedUrl = this.options[which];
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{AppConstants.email});
            intent.putExtra("android.intent.extra.SUBJECT", "Report Item ID:" + this.fragment.wallpaper.getId());
            intent.putExtra("android.intent.extra.TEXT", "Please briefly explain why you found it " + this.fragment.cachedUrl);
            intent.setType("text/html");
            // The intent is tied to a single app package; an ActivityNotFoundException from
            // starting the chooser is ignored and nothing opens.
            intent.setPackage("com.google.android.gm");
            this.fragment.startActivity(Intent.createChooser(intent, "Send mail"));
        } catch (ActivityNotFoundException unused) {
        }
    }
}
