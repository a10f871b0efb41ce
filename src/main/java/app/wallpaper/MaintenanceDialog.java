/*
 * Shows a non-cancellable, untitled dialog whose text and action depend on mode: 0 for
 * maintenance, 1 for moving to another app, 2 for an update. onCreate fills the views from
 * PreferenceStore messages. The click listener on the link area acts on the same mode: it closes
 * the dialog and its Activity, opens this package's store page, or opens a link taken from
 * preferences.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syteto.videophotocollage.R;

public final class MaintenanceDialog extends Dialog {

    /**
     * Must be an Activity when mode is 0, because the click handler casts it in order to finish
     * the screen.
     */
    public Context context;

    public LinearLayout mainLayout;
    public RelativeLayout linkLayout;
    public TextView noticeText, titleText, actionButton, okayButton;
    public ImageView storeIcon;
    public int mode;

    public MaintenanceDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
        requestWindowFeature(1);
        // A transparent window background means only the layout's own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.appinmaintanence);
        // Neither the back key nor a tap outside closes the dialog, so the link area is the only
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.noticeText = (TextView) findViewById(R.id.txtNotice);
        this.titleText = (TextView) findViewById(R.id.txtTitle);
        this.actionButton = (TextView) findViewById(R.id.txtButton);
        this.okayButton = (TextView) findViewById(R.id.txtOkay);
        this.storeIcon = (ImageView) findViewById(R.id.imgPlayStore);
        this.linkLayout = (RelativeLayout) findViewById(R.id.rlLink);
        this.mainLayout = (LinearLayout) findViewById(R.id.rlMain);
        final PreferenceStore prefStore = PreferenceStore.getInstance(this.context);
        int currentMode = this.mode;
        // Any other mode keeps the layout's default visibility and text.
        if (currentMode == 0) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.noticeText.setText(prefStore.getString("App_MaintenanceMessage"));
            this.titleText.setText("Maintenance");
            this.storeIcon.setVisibility(View.GONE);
            this.actionButton.setVisibility(View.GONE);
            this.okayButton.setVisibility(View.VISIBLE);
            this.actionButton.setText("Okay !");
        } else if (currentMode == 1) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.noticeText.setText(prefStore.getString("App_User_MoveMessage"));
            this.titleText.setText("Action Required");
            this.storeIcon.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.VISIBLE);
            this.okayButton.setVisibility(View.GONE);
            this.actionButton.setText("Install App");
        } else if (currentMode == 2) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.noticeText.setText(prefStore.getString("App_Update_Message"));
            this.titleText.setText("Action Required");
            this.storeIcon.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.VISIBLE);
            this.okayButton.setVisibility(View.GONE);
            this.actionButton.setText("Update App");
        }
        // The action is attached to linkLayout. The action and okay views get no listener of their
        // own here.
        this.linkLayout.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // mode is read at click time. 0 closes the dialog and finishes the
                        // Activity, 2 opens the store page, and 1 or any other value opens the
                        // preference link.
                        int i = mode;
                        if (i == 0) {
                            MaintenanceDialog.this.dismiss();
                            ((Activity) MaintenanceDialog.this.context).finish();
                        } else if (i == 2) {
                            try {
                                MaintenanceDialog.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + MaintenanceDialog.this.context.getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(MaintenanceDialog.this.context, MaintenanceDialog.this.context.getResources().getString(R.string.dont_have_google_paly), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running matching
                            // activity to the front instead of starting a new one.
                            try {
                                // The target address is taken from the App_User_Move_Link preference.
                                MaintenanceDialog.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(prefStore.getString("App_User_Move_Link"))).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(MaintenanceDialog.this.context, MaintenanceDialog.this.context.getResources().getString(R.string.dont_have_google_paly), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
