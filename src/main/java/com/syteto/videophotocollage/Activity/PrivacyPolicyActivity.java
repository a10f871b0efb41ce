/*
 * Loads the page at AppConstants.privacyPolicyUrl into a WebView and finishes when the toolbar's
 * navigation icon is tapped. No state is kept, so the page is fetched again each time the activity
 * is created.
 */
package com.syteto.videophotocollage.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syteto.videophotocollage.R;

import app.wallpaper.AppConstants;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        ((WebView) findViewById(R.id.web_privacy_policy)).loadUrl(AppConstants.privacyPolicyUrl);
        ((Toolbar) findViewById(R.id.toolbar1)).setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Adds nothing beyond the default teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
