/*
 * Dispatches clicks by kind across four target types. Kind 0 acts on a d_2.f_2 row according to
 * its adapter position. Kind 1 lets MainActivity users rate the app, either through an in-app
 * RatingDialog or through the store page. Kind 2 logs an analytics event and then opens the
 * category list for the CategoriesRecord held in the clicked view's tag. Any other kind zooms in
 * the mask view of a HumanSegmantaionEditActivity.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter.CategoryAdapter;
import app.wallpaper.PreferenceStore;
import app.wallpaper.RatingDialog;

import com.syteto.videophotocollage.Activity.CategoryListActivity;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import com.google.android.gms.ads.AdView;

import feedback.RatingFeedbackHandler;

import java.util.Objects;

public final class RateUsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public RateUsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.f_2 settingsHolder = (com.google.android.exoplayer2.ui.d_2.f_2) target;
                com.google.android.exoplayer2.ui.d_2 controlView = settingsHolder.this$0;
                int adapterPosition = settingsHolder.getAdapterPosition();
                // Position 0 passes J0 to f, position 1 passes O0, and any later position only
                // dismisses K0.
                if (adapterPosition == 0) {
                    controlView.f(controlView.J0);
                } else if (adapterPosition == 1) {
                    controlView.f(controlView.O0);
                } else {
                    controlView.K0.dismiss();
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                AdView adView = MainActivity.appOpenAd;
                Objects.requireNonNull(mainActivity);
                PreferenceStore preferences = PreferenceStore.getInstance(mainActivity);
                // Both values come from PreferenceStore under fixed keys. The threshold string is
                // parsed only when the dialog flag is true, and it must then hold a number, since
                // parseFloat throws on a null or non-numeric string.
                boolean showRateDialog = preferences.getBoolean("Ratedialog");
                String threshold = preferences.getString("Ratethreshold");
                if (showRateDialog) {
                    // The builder is filled field by field before the dialog is constructed, so
                    // every setting, including the feedback handler bound to this activity, is in
                    // place when show runs.
                    RatingDialog.Builder builder = new RatingDialog.Builder(mainActivity);
                    builder.session = 1;
                    builder.threshold = Float.parseFloat(threshold);
                    builder.ratingBarColor = R.color.radio_color;
                    builder.negativeText = "Maybe Later";
                    builder.buttonTextColor = R.color.white;
                    builder.titleTextColor = R.color.black;
                    builder.feedbackTitle = "Submit Feedback";
                    builder.feedbackHint = "Tell us where we can improve";
                    builder.submitText = "Submit";
                    builder.cancelText = "Cancel";
                    builder.playStoreUrl = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                    builder.feedbackListener = new RatingFeedbackHandler(mainActivity);
                    new RatingDialog(mainActivity, builder).show();
                } else {
                    // The market-scheme intent is tried first. If no installed activity can handle
                    // it, the ActivityNotFoundException leads to the web address of the same store
                    // page.
                    try {
                        mainActivity.startActivity(mainActivity.buildStoreIntent("market://details"));
                    } catch (ActivityNotFoundException e) {
                        mainActivity.startActivity(mainActivity.buildStoreIntent("https://play.google.com/store/apps/details"));
                    }
                }
                // The drawer closes on both the dialog path and the store path.
                mainActivity.closeDrawer();
                break;
            case 2:
                CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) target;
                // The clicked view's tag must be a CategoriesRecord. Its name goes into baseUrl
                // and its id into label on the shared adapter, so both values stay there after
                // this click.
                categoryViewHolder.outer.baseUrl = ((CategoriesRecord) view.getTag()).getName();
                categoryViewHolder.outer.label = ((CategoriesRecord) view.getTag()).getId();
                CategoryAdapter categoryAdapter = categoryViewHolder.outer;
                String str = categoryAdapter.label;
                // The event is logged only when both values are non-null. Concatenating with an
                // empty string turns each value into text, e.g. an id of 12 becomes "12".
                if (!(str == null || categoryAdapter.baseUrl == null)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wallpapercatid", "" + categoryViewHolder.outer.label);
                    bundle.putString("wallpapercatname", "" + categoryViewHolder.outer.baseUrl);
                    bundle.putString("wallpaperfrom", "Category Fragment");
                    MyApp.instance.firebaseAnalytics.logEvent("Categoryclick", bundle);
                }
                CategoryAdapter categoryAdapter2 = categoryViewHolder.outer;
                Objects.requireNonNull(categoryAdapter2);
                // The activity starts even when the event was skipped, carrying baseUrl as
                // cat_name and label as cat_id.
                Intent intent = new Intent(categoryAdapter2.context, CategoryListActivity.class);
                intent.putExtra("cat_name", categoryAdapter2.baseUrl);
                intent.putExtra("cat_id", categoryAdapter2.label);
                categoryAdapter2.context.startActivity(intent);
                break;
            default:
                ((HumanSegmantaionEditActivity) target).maskView.zoomInBitmap();
                break;
        }

    }
}
