/*
 * Shows one wallpaper full size, loaded with Glide from a url taken from the launching intent,
 * with a progress bar that stays up until the load ends. Tapping the image toggles the toolbar,
 * bottom bar and shadow, and the set button applies the wallpaper. On API 24 and newer the set
 * button opens a bottom dialog whose apply control gets the option radio group; below 24 it makes
 * this activity the shared AdLoader's action listener and calls showAd with code 10, and
 * openScreen starts WallpaperApplyTask for that code. The AdLoader lives on the MyApp singleton
 * and is created here if it is missing. Back navigation depends on an "isfrom" extra and on
 * MyApp's splash records.
 */
package com.syteto.videophotocollage.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.callbacks.DialogDismissClickListener;
import app.callbacks.WallpaperDownloadClickListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import tasks.WallpaperApplyTask;
import app.wallpaper.AppConstants;
import app.wallpaper.ScreenUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

/**
 * Implements AdLoader.AdActionListener so the shared loader can call openScreen on this activity
 * after showAd.
 */
public class WallpaperDetailDownloadActivity extends AppCompatActivity
        implements AdLoader.AdActionListener
{

    public ImageView wallpaperImage;
    /**
     * Full url used both for the Glide load and for WallpaperApplyTask; stays null when the intent
     * has no extras.
     */
    public String imageUrl;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    /**
     * Kept between clicks so the set button does not open a second dialog while one is showing.
     */
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;

    // true while the toolbar and bottom bar are shown; a tap on the image then hides them
    public boolean isFullScreen = true;

    // whether the url from the intent is already complete
    public boolean isDownload = false;

    @Override
    public final void openScreen(int permId)
    {
        if ( 10 == permId)
        {
            Toast.makeText(this, "Wallpaper Applying...", Toast.LENGTH_LONG).show();
            new WallpaperApplyTask(this, imageUrl).execute();
        }
    }

    /**
     * With true it hides the bars, slides the toolbar up and the bottom bar and shadow down by the
     * bottom bar's current height, then sets the decor view's system UI flags. With false it
     * restores visibility and moves all three back to 0. Both branches reapply
     * ScreenUtils.applyImmersive.
     */
    public final void setFullScreen(boolean fullScreen)
    {
        LinearLayout llBottom = findViewById(R.id.lyt_bottom);
        RelativeLayout llShadow = findViewById(R.id.bg_shadow);

        if (fullScreen)
        {
            toolbar.setVisibility(View.GONE);
            toolbar.animate().translationY(-112);

            llBottom.setVisibility(View.GONE);
            // Uses the measured height, so a bar that has not been laid out yet (height 0) is
            // hidden without moving.
            llBottom.animate().translationY(llBottom.getHeight());

            llShadow.setVisibility(View.GONE);
            llShadow.animate().translationY(llBottom.getHeight());

            ScreenUtils.applyImmersive(this);

            // Set after applyImmersive, so these flags are the last value written to the decor
            // view.
            int uiOptions = 3846;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            return;
        }
        else
        {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.animate().translationY(0);

            llBottom.setVisibility(View.VISIBLE);
            llBottom.animate().translationY(0);

            llShadow.setVisibility(View.VISIBLE);
            llShadow.animate().translationY(0);

            ScreenUtils.applyImmersive(this);
            return;
        }
    }

    /**
     * Runs only when MyApp.instance.shouldOpenMain is set. It starts MainActivity with action
     * "main", then finishes every activity of this affinity with no transition animation.
     */
    public final void returnToMain()
    {
        if (MyApp.instance.shouldOpenMain)
        { Intent intent;
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("main");

            startActivity(intent);
            // Clears the singleton's reference so MyApp does not keep hold of this finishing
            // activity.
            MyApp.instance.wallpaperDetailActivity = null;

            finish();
            finishAffinity();
            overridePendingTransition(0, 0);
        }
    }


    @Override
    public final void onBackPressed()
    {
        // A missing extras bundle or an absent "isfrom" flag both fall through to the default back
        // behaviour.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isfrom"))
        {
            // Non-empty splash records mean MainActivity can be shown directly. Null or empty
            // records restart from SplashActivity and close the whole affinity.
            if (MyApp.instance.splashRecords != null && MyApp.instance.splashRecords.size() > 0)
            {
                startActivity(new Intent(WallpaperDetailDownloadActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
            else
            {
                startActivity(new Intent(WallpaperDetailDownloadActivity.this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finishAffinity();
                finish();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_downloaddetail);

        // Makes sure a shared loader exists, so the pre-24 set path below can usually find one in
        // MyApp.instance.adH.
        if (MyApp.instance.adH==null)
            MyApp.instance.adH = new AdLoader(getApplicationContext());

        // main ad helper
        if
        (
                (MyApp.instance.adH.adUnitId == null)
                && (AdConfigUtils.getEnabledAdUnitId(WallpaperDetailDownloadActivity.this,
                        getResources().getString(R.string.DownloadActivity)
                ) != null)
                && (AdConfigUtils.getEnabledAdUnitId(WallpaperDetailDownloadActivity.this,
                        getResources().getString(R.string.DownloadActivity)
                ).equals(""))
        )
        {
            // Reached only when the shared loader has no ad unit id and the config lookup for this
            // screen's key returns a non-null value equal to the empty string. The loader is then
            // replaced before loadAd is called with that same key.
            MyApp.instance.adH= new AdLoader(getApplicationContext());

            AdConfigUtils.getEnabledAdUnitId(WallpaperDetailDownloadActivity.this,
                    getResources().getString(R.string.DownloadActivity));
            MyApp.instance.adH.loadAd(
                    WallpaperDetailDownloadActivity.this,
                    true,
                    getResources().getString(R.string.DownloadActivity),
                    Boolean.FALSE
            );
        }

        // Shown until either Glide listener callback hides it, so it disappears on success and on
        // failure alike.
        this.progressBar = (ProgressBar) findViewById(R.id.pb_wallpaper);
        ProgressBar bar = this.progressBar;
        bar.setVisibility(View.VISIBLE);
        bar.setVisibility(View.VISIBLE);
        this.wallpaperImage = (ImageView) findViewById(R.id.imv_wallpaper);
        ScreenUtils.applyImmersive(this);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // When isDownload is true the extra is used as-is. Otherwise it is appended to
            // AppConstants.wallpaperFullUrl; for example, an extra "a.jpg" gives wallpaperFullUrl
            // + "a.jpg".
            this.isDownload =extras.getBoolean("isDownload");
            if(this.isDownload ){
                this.imageUrl = extras.getString("full_image_url");
            }else {
                this.imageUrl = AppConstants.wallpaperFullUrl + extras.getString("full_image_url");
            }
        }
        // Both callbacks return false, so Glide still updates the ImageView itself and the
        // cross-fade runs.
        Glide.with(this).load(this.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).listener(new RequestListener<Drawable>()
        {
            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                WallpaperDetailDownloadActivity.this.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                WallpaperDetailDownloadActivity.this.progressBar.setVisibility(View.GONE);
                return false;
            }

        }).into(this.wallpaperImage);
        // isFullScreen true means the bars are showing. The first tap calls setFullScreen(true) to
        // hide them and flips the flag to false; the next tap shows them again.
        this.wallpaperImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if (WallpaperDetailDownloadActivity.this.isFullScreen) {
                    WallpaperDetailDownloadActivity.this.setFullScreen(true);
                    WallpaperDetailDownloadActivity.this.isFullScreen = false;
                    return;
                }
                WallpaperDetailDownloadActivity.this.setFullScreen(false);
                WallpaperDetailDownloadActivity.this.isFullScreen = true;
            }
        });
        findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog with wallpaper options is used on API 24 and newer only; older
                // versions go straight to the ad-then-apply path.
                if (Build.VERSION.SDK_INT >= 24)
                {
                    // A dialog that was dismissed is rebuilt from a fresh inflate, so no state
                    // from a previous dialog carries over.
                    if (WallpaperDetailDownloadActivity.this.dialog == null || !WallpaperDetailDownloadActivity.this.dialog.isShowing())
                    {
                        dialogBuilder = new AlertDialog.Builder(WallpaperDetailDownloadActivity.this);
                        View inflate = WallpaperDetailDownloadActivity.this.getLayoutInflater().inflate(R.layout.dialog_ask_set_wallpapers, null);
                        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rg_option);
                        ((RadioButton) inflate.findViewById(R.id.button1)).isChecked();
                        dialogBuilder.setView(inflate);
                        WallpaperDetailDownloadActivity.this.dialog = dialogBuilder.create();
                        // The window attributes are edited in place through the object
                        // getAttributes returns, before the dialog is shown.
                        WallpaperDetailDownloadActivity.this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        WallpaperDetailDownloadActivity.this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WallpaperDetailDownloadActivity.this.dialog.requestWindowFeature(1);
                        WindowManager.LayoutParams attributes = WallpaperDetailDownloadActivity.this.dialog.getWindow().getAttributes();
                        attributes.gravity = 80;
                        attributes.x = 0;
                        attributes.y = 0;
                        WallpaperDetailDownloadActivity.this.dialog.show();
                        // Width and height are set after show().
                        WallpaperDetailDownloadActivity.this.dialog.getWindow().setLayout(-1, -2);
                        // The apply control receives this activity and the radio group. The back
                        // control gets a dismiss listener bound to this activity.
                        inflate.findViewById(R.id.tv_apply).setOnClickListener(new WallpaperDownloadClickListener(WallpaperDetailDownloadActivity.this, radioGroup));
                        inflate.findViewById(R.id.ll_back).setOnClickListener(new DialogDismissClickListener(WallpaperDetailDownloadActivity.this));
                    }
                }
                else
                {
                    // The listener is set before showAd so the loader's callback for code 10
                    // reaches this activity's openScreen. Without a loader, openScreen(10) is
                    // called directly and the apply starts at once.
                    WallpaperDetailDownloadActivity activity = WallpaperDetailDownloadActivity.this;
                    AdLoader adLoader = MyApp.instance.adH;
                    if (adLoader != null)
                    {
                        adLoader.actionListener = activity;
                        adLoader.showAd(activity, 10);
                    }
                    else
                    {
                        activity.openScreen(10);
                    }
                }
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow goes through onBackPressed, so it follows the same "isfrom"
        // routing as the system back key.
        if (menuItem.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        else
        {
            return super.onOptionsItemSelected(menuItem);
        }

        // Returning true marks the home item as handled so the framework does nothing further with
        // it.
        return true;
    }

    @Override
    public void onResume()
    {
        // Reapplied on every resume, for example after returning from another app, before
        // super.onResume runs.
        ScreenUtils.applyImmersive(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
