/*
 * Acts as the app's entry screen. An image arriving through a send, multi-send, view or attach
 * intent is resolved to a path or copied locally, then forwarded straight to a wallpaper screen.
 * Any other launch shows a randomly picked splash background and moves on. handleLaunch decides
 * the next step: it refreshes the cached splash records in the background, shows a dialog when
 * preferences ask for one, follows notification extras, or else goes through showSplashAd to
 * routeToNextScreen. The splash interstitial races an 8-second timeout, and a nulled handler marks
 * that the timeout already routed. A billing listener turns loaded purchases into the stored pro
 * state.
 */
package com.syteto.videophotocollage.Activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.a.f0_2;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Record;
import com.syteto.videophotocollage.Package.modelSplashWallpapers;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.billing.BillingManager;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;
import app.wallpaper.MaintenanceDialog;
import app.wallpaper.PreferenceStore;
import app.wallpaper.ScreenUtils;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public TextView versionText;
    public ImageView backgroundImage;
    /**
     * Raw reply of the splash-wallpaper request; it is written and parsed on the worker thread
     * started in handleLaunch.
     */
    public String response;
    /**
     * Timeout posted by showSplashAd; the interstitial load callbacks remove it so the ad result
     * and the timeout do not both route.
     */
    public Runnable timeoutRunnable;
    /**
     * Created during construction, so posted work runs on the constructing thread's looper; the
     * timeout sets it to null, after which the load callbacks skip both showing and routing.
     */
    public Handler handler = new Handler();
    /**
     * Holds the loaded splash interstitial, or null after a load failure.
     */
    public InterstitialAd interstitialAd;


    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle bundle) {
        com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.IMMEDIATE;
        Intent intent;
        getWindow().setFlags(512, 512);// FLAG_LAYOUT_NO_LIMITS
        // When the app asks to skip the transition, the entry animation is disabled before any
        // content appears.
        if (MyApp.instance.skipTransition) {
            overridePendingTransition(0, 0);
        }

        super.onCreate(bundle);

        // The listener field is initialised during construction, so it is non-null here; the
        // manager is kept on the app object, which is how handlePurchase reaches it to acknowledge
        // purchases.
        MyApp.instance.billingHelper = new BillingManager(this, purchaseListener);
        Intent intent2 = getIntent();
        String action = intent2.getAction();
        String type = intent2.getType();


        if ("android.intent.action.SEND".equals(action) && type != null) {
            if (type.startsWith("image/")) {

                Uri uri = intent2.getParcelableExtra(Intent.EXTRA_STREAM);
                String imagePath = "";
                String authority = uri.getAuthority();
                // A URI with a real provider authority (anything but empty or "media") is copied
                // into local storage by saveSharedImage; an empty or "media" authority goes to
                // ScreenUtils.getPath to get a path instead.
                if (authority != null && !authority.equals("") && !authority.equals("media")) {
                    imagePath = saveSharedImage(uri);
                } else {
                    try {
                        imagePath = ScreenUtils.getPath(this, uri);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // A null result from either route ends the activity without opening anything.
                if (imagePath != null) {
                    Bundle bundle2 = new Bundle();
                    FirebaseAnalytics.getInstance(this).logEvent("photo_pick_intent", bundle2);
                    // The detail screen receives the path or file URI string as full_image_url,
                    // with both flags set to true.
                    intent = new Intent(this, WallpaperDetailDownloadActivity.class);
                    intent.putExtra("full_image_url", imagePath);
                    intent.putExtra("isfrom", true);
                    intent.putExtra("isDownload", true);
                    startActivity(intent);
                    finish();

                } else {
                    finish();
                }
                return;
            }
        } else if ("android.intent.action.VIEW".equals(action) && type != null) {
            if (type.startsWith("image/")) {
                // VIEW carries its URI in the intent data rather than in EXTRA_STREAM; the rest
                // mirrors the SEND branch.
                Uri data = intent2.getData();
                String imagePath = "";
                String authority2 = data.getAuthority();
                if (authority2 != null && !authority2.equals("") && !authority2.equals("media")) {
                    imagePath = saveSharedImage(data);
                } else {
                    try {
                        imagePath = ScreenUtils.getPath(this, data);
                    } catch (URISyntaxException e2) {
                        e2.printStackTrace();
                    }
                }
                if (imagePath != null) {
                    Bundle bundle3 = new Bundle();
                    FirebaseAnalytics.getInstance(this).logEvent("photo_pick_intent", bundle3);
                    Intent intent3 = new Intent(this, WallpaperDetailDownloadActivity.class);
                    intent3.putExtra("full_image_url", imagePath);
                    intent3.putExtra("isfrom", true);
                    intent3.putExtra("isDownload", true);
                    startActivity(intent3);
                    finish();
                } else {
                    finish();
                }
                return;
            }
        } else if ("android.intent.action.SEND_MULTIPLE".equals(action) && type != null) {
            if (type.startsWith("image/")) {
                // Collects one entry per clip item; unlike the single-image branches, a copy that
                // returns null is skipped rather than ending the activity.
                ArrayList imagePaths = new ArrayList();
                ClipData clipData = intent2.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    // Same authority test as above, written inverted: empty or "media" goes to
                    // ScreenUtils.getPath, anything else is copied.
                    if (clipData.getItemAt(i).getUri().getAuthority() == null || clipData.getItemAt(i).getUri().getAuthority().equals("") || clipData.getItemAt(i).getUri().getAuthority().equals("media")) {
                        try {
                            imagePaths.add(ScreenUtils.getPath(this, clipData.getItemAt(i).getUri()));
                        } catch (URISyntaxException e3) {
                            e3.printStackTrace();
                        }
                    } else {
                        clipData.getItemAt(i).getUri();
                        String saved = saveSharedImage(clipData.getItemAt(i).getUri());
                        if (saved != null) {
                            imagePaths.add(saved);
                        }
                    }
                }
                // Only when at least one image was collected is the list handed to the
                // auto-changer screen; an empty list just finishes.
                if (imagePaths.size() != 0) {
                    FirebaseAnalytics.getInstance(this).logEvent("photo_send_multiple_intent", new Bundle());
                    intent = new Intent(this, AutoWallpaperChangerActivity.class);
                    // The ArrayList goes in as a Serializable extra under imageUri.
                    intent.putExtra("imageUri", imagePaths);
                    intent.putExtra("isfrom", true);
                    intent.putExtra("isSingalPhoto", false);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                return;
            }
        } else if ("android.intent.action.ATTACH_DATA".equals(action) && type != null && type.startsWith("image/")) {
            Uri data2 = intent2.getData();
            String imagePath = "";
            String authority3 = data2.getAuthority();
            if (authority3 == null || authority3.equals("") || authority3.equals("media")) {
                try {
                    imagePath = ScreenUtils.getPath(this, data2);
                } catch (URISyntaxException e4) {
                    e4.printStackTrace();
                }
            } else {
                imagePath = saveSharedImage(data2);
            }
            if (imagePath != null) {
                Bundle bundle4 = new Bundle();
                // Logged under its own event name, unlike the two single-image branches above,
                // which share photo_pick_intent.
                FirebaseAnalytics.getInstance(this).logEvent("set_wallpaper_intent", bundle4);
                Intent intent4 = new Intent(this, WallpaperDetailDownloadActivity.class);
                intent4.putExtra("full_image_url", imagePath);
                intent4.putExtra("isfrom", true);
                intent4.putExtra("isDownload", true);
                startActivity(intent4);
                finish();
            } else {
                finish();
            }
            return;
        }
        setContentView(R.layout.activity_splash);
        this.backgroundImage = (ImageView) findViewById(R.id.bg_main_splash);
        this.versionText = (TextView) findViewById(R.id.txtVersion);
        final PreferenceStore prefs = PreferenceStore.getInstance(this);

        // Refills the in-memory record list from the JSON that handleLaunch's worker saves under
        // splasharray, but only while the list exists and is empty; until a refresh has stored
        // records, nothing is added and the default image is shown.
        if (MyApp.instance.splashRecords != null && MyApp.instance.splashRecords.size() <= 0) {
            if (prefs.getString("splasharray") != null && !prefs.getString("splasharray").equals("")) {
                Gson gson = new Gson();
                // SplashRecordsTypeToken keeps the ArrayList<Record> element type, so Gson builds
                // Record objects instead of generic maps.
                ArrayList records = (ArrayList) gson.fromJson(prefs.getString("splasharray"), new SplashRecordsTypeToken().getType());

                MyApp.instance.splashRecords.addAll(records);
            }
        }


        this.versionText.setText("V 16.3");
        String url = "";
        if (MyApp.instance.splashRecords != null && MyApp.instance.splashRecords.size() > 0) {
            // Picks a uniform index in 0..count-1: with 3 records, size is 2 and nextInt(3) gives
            // 0, 1 or 2.
            int size = MyApp.instance.splashRecords.size() - 1;
            int nextInt = new Random().nextInt((size - 0) + 1) + 0;
            url = MyApp.instance.splashRecords.get(nextInt).getUrl();
        }
        // An empty url means no record was available; the bundled default is shown and
        // skipSplashReload is set so onResume does not load again.
        if (url.equals("")) {
            MyApp.instance.skipSplashReload = true;
            Glide.with(this).load(R.drawable.spalsh_default).placeholder(R.drawable.spalsh_default).priority(priority).transition(DrawableTransitionOptions.withCrossFade()).encodeFormat(Bitmap.CompressFormat.PNG).into(this.backgroundImage);

        } else {
            // The record url is appended to the AppConstants.splashWallpaperImages prefix, and the
            // bundled default stays as placeholder until the remote image arrives.
            Glide.with(this).load(AppConstants.splashWallpaperImages + url).placeholder(R.drawable.spalsh_default).transition(DrawableTransitionOptions.withCrossFade()).priority(priority).encodeFormat(Bitmap.CompressFormat.PNG).into(this.backgroundImage);
        }
        new Thread(new e5.d_2(this, 2)).start();


    }


    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With a 200-second minimum fetch interval, Firebase serves values cached less than 200
        // seconds ago instead of fetching again.
        settingsBuilder.setMinimumFetchIntervalInSeconds(200L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Fetch and activation run asynchronously; the completion goes to a listener built with
        // this activity and the config instance, and nothing here waits for it.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new f0_2(this, firebaseRemoteConfig, 4));


    }


    /**
     * Shows the splash interstitial for the given unit id, or routes on directly; the load result
     * and the timeout share handler and timeoutRunnable, so once the timeout has fired a late load
     * result does not route again.
     */
    public final void showSplashAd(String str) {

        // Pro users skip the splash ad and route on at once.
        if (BillingManager.isPro(this)) {
            AdLoader.lastShownTime = 0L;
            routeToNextScreen();
            return;
        }
        // An empty unit id skips the ad the same way.
        if (str.equals("")) {
            AdLoader.lastShownTime = 0L;
            routeToNextScreen();

        } else {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The anonymous callback reads the outer str directly and works on the outer handler,
            // timeoutRunnable and interstitialAd fields.
            InterstitialAd.load(this, str, requestBuilder.build(), new InterstitialLoadCallback(this, str) {


                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failure drops any stored ad and logs the unit id when there is one.
                    interstitialAd = null;
                    final Bundle b3 = new Bundle();

                    if (str != null && !str.equals("")) {
                        b3.putString("adId", str);
                    }
                    MyApp.instance.firebaseAnalytics.logEvent("failed_to_load_interstitial", b3);
                    // A null handler means the timeout already ran and routed, so failure does
                    // nothing more.
                    if (handler != null) {
                        // When no timeout is stored, removeCallbacks gets a fresh NoopRunnable,
                        // which matches nothing posted and so removes nothing.
                        handler.removeCallbacks(timeoutRunnable != null ? timeoutRunnable : new NoopRunnable());
                        AdLoader.lastShownTime = 0L;
                        routeToNextScreen();
                    }
                }

                @Override
                public final void onAdLoaded(InterstitialAd loadedAd) {
                    InterstitialAd interstitialad = loadedAd;
                    interstitialAd = interstitialad;

                    if (handler != null) {
                        // Cancelling the timeout first keeps it from routing while the ad is on
                        // screen; moving on after a shown ad is not done in this method.
                        handler.removeCallbacks(timeoutRunnable != null ? timeoutRunnable : new NoopRunnable());
                        if (interstitialAd != null) {
                            interstitialAd.show(SplashActivity.this);
                        } else {
                            routeToNextScreen();
                        }

                        final Bundle b3 = new Bundle();

                        if (str != null && !str.equals("")) {
                            b3.putString("adId", str);
                        }
                        MyApp.instance.firebaseAnalytics.logEvent("ad_loaded_interstitial", b3);
                        // The full-screen callback receives this load callback, which carries the
                        // activity and the unit id.
                        interstitialad.setFullScreenContentCallback(new InterstitialListener(this));
                    }

                }
            });


            // A rewarded ad is preloaded alongside, but only when its own enabled unit id is
            // non-empty; the raw resource string is passed as well.
            if (!AdConfigUtils.getEnabledAdUnitId(this, this.getResources().getString(R.string.RewardAdGift)).equals("")) {
                MyApp.instance.rewardedManager.loadRewarded(this, AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.RewardAdGift)), this.getResources().getString(R.string.RewardAdGift), false);
            }
            // Gives the interstitial 8000 ms: if neither load result has removed this runnable by
            // then, it routes on and nulls handler so a later result is ignored.
            this.handler.postDelayed(this.timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    AdLoader.lastShownTime = 0L;
                    routeToNextScreen();
                    handler = null;
                }
            }, 8000L);

        }
    }


    /**
     * Decides what follows the splash: a background refresh of the cached splash records, then a
     * dialog, a notification-extra target, or the ad and next screen.
     */
    public final void handleLaunch(PreferenceStore preferenceStore) {
        // The refresh runs only when a splash-wallpaper endpoint is set; the records it stores are
        // read back only when the in-memory list is empty, as in onCreate and onResume.
        if (!(AppConstants.splashWallpaperApi == null || AppConstants.splashWallpaperApi.equals(""))) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // While isFirst is set, the request adds isUpdate=true; a blank stored country
                    // code is sent as N/A, for example ?country_code=N/A&isUpdate=true on a first
                    // run without a code.
                    if (PreferenceStore.getInstance(SplashActivity.this).getBoolean("isFirst")) {
                        if (preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)).equals("") || preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)) == null) {
                            response = ApiClient.postData(SplashActivity.this, AppConstants.splashWallpaperApi + "?country_code=N/A&isUpdate=true");
                        } else {
                            response = ApiClient.postData(SplashActivity.this, AppConstants.splashWallpaperApi + "?country_code=" + preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)) + "&isUpdate=true");

                        }
                    } else if (preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)).equals("") || preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)) == null) {
                        response = ApiClient.postData(SplashActivity.this, AppConstants.splashWallpaperApi + "?country_code=N/A");
                    } else {
                        response = ApiClient.postData(SplashActivity.this, AppConstants.splashWallpaperApi + "?country_code=" + preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)));

                    }

                    // Push subscription follows the same code: with no code it subscribes to the
                    // global topic, otherwise to a topic named by the code itself.
                    if (preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)).equals("") || preferenceStore.getString(SplashActivity.this.getString(R.string.country_code)) == null) {
                        FirebaseMessaging instance;
                        synchronized (FirebaseMessaging.class) {
                            instance = FirebaseMessaging.getInstance();
                        }
                        instance.subscribeToTopic("global").addOnCompleteListener(new GlobalTopicListener());
                    } else {
                        FirebaseMessaging instance2;
                        synchronized (FirebaseMessaging.class) {
                            instance2 = FirebaseMessaging.getInstance();
                        }
                        String countryCode = preferenceStore.getString(SplashActivity.this.getString(R.string.country_code));
                        instance2.subscribeToTopic(countryCode).addOnCompleteListener(new CountryTopicListener());
                    }
                    try {
                        // isFirst is cleared only after the reply parses as a JSON object, so a
                        // null or unparsable reply keeps isUpdate=true for the next launch.
                        JSONObject jsonObject = new JSONObject(response);
                        PreferenceStore.getInstance(SplashActivity.this).putBoolean("isFirst", false);
                        // The key is read exactly as sucess, and its value must read as the string
                        // true.
                        if (jsonObject.getString("sucess").equals("true")) {
                            Gson gson = new Gson();
                            // The whole reply is parsed again with Gson; only a non-empty record
                            // list overwrites splasharray, so an empty list keeps the previous
                            // cache.
                            modelSplashWallpapers wallpapers = (modelSplashWallpapers) gson.fromJson(response, new WallpaperListTypeToken().getType());
                            if (wallpapers.getRecords().size() > 0) {
                                List<Record> records = wallpapers.getRecords();
                                String json = gson.toJson(records, new RecordsTypeToken().getType());
                                preferenceStore.putString("splasharray", json);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Each dialog is sized to 90 percent of the screen width with wrap-content height, e.g.
        // 972 pixels on a 1080-pixel-wide screen; once a dialog is shown, nothing here routes
        // onward.
        int i = getResources().getDisplayMetrics().widthPixels;
        // Checks run in a fixed order and the first match wins: maintenance (mode 0), user move
        // (mode 1), then a stored App_Update above 19 (mode 2).
        if (preferenceStore.getBoolean("App_Maintenance")) {
            int i2 = (int) (((double) i) * 0.9d);
            Dialog dialog = new MaintenanceDialog(this, 0);
            dialog.show();
            dialog.getWindow().setLayout(i2, -2);
        } else if (preferenceStore.getBoolean("App_User_Move")) {
            int i3 = (int) (((double) i) * 0.9d);
            Dialog dialog2 = new MaintenanceDialog(this, 1);
            dialog2.show();
            dialog2.getWindow().setLayout(i3, -2);
        } else if (Integer.parseInt(preferenceStore.getString("App_Update")) > 19) {
            int i4 = (int) (((double) i) * 0.9d);
            Dialog dialog3 = new MaintenanceDialog(this, 2);
            dialog3.show();
            dialog3.getWindow().setLayout(i4, -2);
        } else if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra(AppConstants.categoryNameKey) != null) {
                String stringExtra = getIntent().getStringExtra(AppConstants.categoryNameKey);
                String stringExtra2 = getIntent().getStringExtra(AppConstants.categoryIdKey);

                // The category, tab and activity branches open MainActivity with action main and
                // the chosen extra, without finishing this activity.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("category_name", stringExtra);
                intent.setAction("main");
                intent.putExtra("category_Id", stringExtra2);
                startActivity(intent);
            } else if (getIntent().getStringExtra(AppConstants.tabKey) != null) {
                String stringExtra3 = getIntent().getStringExtra(AppConstants.tabKey);
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("Tab", stringExtra3);
                intent2.setAction("main");
                startActivity(intent2);
            } else if (getIntent().getStringExtra(AppConstants.activityKey) != null) {
                String stringExtra4 = getIntent().getStringExtra(AppConstants.activityKey);
                Intent intent3 = new Intent(this, MainActivity.class);
                intent3.putExtra("Activity", stringExtra4);
                intent3.setAction("main");
                startActivity(intent3);
            } else if (getIntent().getStringExtra(AppConstants.linkKey) != null) {
                String stringExtra5 = getIntent().getStringExtra(AppConstants.linkKey);
                // A link opens in whatever handles VIEW for it; then this task is finished and its
                // first app task is excluded from recents.
                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra5));
                intent4.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                overridePendingTransition(0, 0);
                startActivity(intent4);
                finish();
                finishAffinity();
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                    if (appTasks != null && appTasks.size() > 0) {
                        appTasks.get(0).setExcludeFromRecents(true);
                    }
                }
            } else if (AdConfigUtils.getEnabledAdUnitId(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.SplashScreen)).equals("")) {
                routeToNextScreen();

            } else {

                showSplashAd(AdConfigUtils.getEnabledAdUnitId(this, this.getResources().getString(R.string.SplashScreen)));


            }

        } else if (AdConfigUtils.getEnabledAdUnitId(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.SplashScreen)).equals("")) {
            routeToNextScreen();
        } else {
            showSplashAd(AdConfigUtils.getEnabledAdUnitId(this, this.getResources().getString(R.string.SplashScreen)));
        }


    }

    /**
     * Sends a first-time user to the intro; isuserFirsttime is cleared before the intro starts, so
     * later calls go to MainActivity. Both paths finish the splash.
     */
    public final void routeToNextScreen() {

        if (PreferenceStore.getInstance(SplashActivity.this).getBoolean("isuserFirsttime")) {
            PreferenceStore.getInstance(SplashActivity.this).putBoolean("isuserFirsttime", false);
            Intent intent = new Intent(SplashActivity.this, AppIntroActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class)
                    .setAction("main");
            startActivity(intent);
            finish();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Marks the background as settled, so coming back to this screen does not swap it for
        // another random record.
        MyApp.instance.skipSplashReload = true;

    }

    @Override
    public final void onResume() {
        com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.IMMEDIATE;
        super.onResume();
        // Repeats onCreate's background pick unless skipSplashReload is set; right after onCreate
        // this can replace the first random image with a second pick.
        if (!MyApp.instance.skipSplashReload) {
            PreferenceStore prefs = PreferenceStore.getInstance(this);

            if (MyApp.instance.splashRecords != null && MyApp.instance.splashRecords.size() <= 0) {
                if (prefs.getString("splasharray") != null && !prefs.getString("splasharray").equals("")) {
                    Gson gson = new Gson();
                    ArrayList records = (ArrayList) gson.fromJson(prefs.getString("splasharray"), new ResumeRecordsTypeToken().getType());

                    MyApp.instance.splashRecords.addAll(records);
                }
            }

            String url = "";
            if (MyApp.instance.splashRecords != null && MyApp.instance.splashRecords.size() > 0) {
                int size = MyApp.instance.splashRecords.size() - 1;
                // Same 0..count-1 index range as in onCreate.
                int nextInt = new Random().nextInt((size + 0) + 1) + 0;
                url = MyApp.instance.splashRecords.get(nextInt).getUrl();
            }
            if (url.equals("")) {
                // Unlike onCreate, this fallback uses the logo as its placeholder.
                Glide.with(this).load(R.drawable.spalsh_default).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.logo).priority(priority).encodeFormat(Bitmap.CompressFormat.PNG).into(this.backgroundImage);
            } else {
                Glide.with(this).load(AppConstants.splashWallpaperImages + url).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.spalsh_default).priority(priority).encodeFormat(Bitmap.CompressFormat.PNG).into(this.backgroundImage);
            }
        }
    }


    /**
     * Feeds purchase results from BillingManager into the stored pro state; an empty list changes
     * nothing.
     */
    public BillingManager.BillingListener purchaseListener = new BillingManager.BillingListener() {

        @Override
        public void onPurchasesLoaded(List<Purchase> purchases) {
            // Purchases are handled in list order, so a pending or unspecified purchase that
            // follows a purchased one clears the state the earlier one saved.
            for (Purchase purchase : purchases) {
                String sku = purchase.getProducts().get(0);
                try {

                    int state = purchase.getPurchaseState();
                    if (state == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase);

                    } else if (state == Purchase.PurchaseState.PENDING) {

                        clearProStatus();

                    } else
                        if (state == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        clearProStatus();

                    }
                } catch (Exception e) {
                    // Any exception while handling a purchase falls back to clearing pro status.
                    e.printStackTrace();
                    clearProStatus();

                }
            }
        }

        @Override
        public void onPurchaseAcknowledged(Purchase purchase) {
        }

        @Override
        public void onProductDetailsLoaded(List<ProductDetails> list) {
            // Product details are kept on the app object.
            MyApp.instance.purchases = list;
        }

    };

    /**
     * Acknowledges the purchase, then stores pro state with an expiry from
     * BillingManager.formatDateOffset: purchase time plus 30 days for the monthly id, 365 for the
     * yearly id, 7300 (about 20 years) for lifetime. Any other product id is acknowledged but
     * stores nothing.
     */
    public final void handlePurchase(Purchase purchase) {
        // Only the first product id of the purchase is considered.
        String productId = purchase.getProducts().get(0);
        long purchaseTime = purchase.getPurchaseTime();


        MyApp.instance.billingHelper.acknowledgePurchase(purchase);

        if (productId.equals("wallpaper_pro_month")) {
            String expiryDate = BillingManager.formatDateOffset(purchaseTime, 30);
            BillingManager.savePurchaseState(this, true, "wallpaper_pro_month", expiryDate);
        } else if (productId.equals("wallpaper.pro.year")) {
            String expiryDate = BillingManager.formatDateOffset(purchaseTime, 365);
            BillingManager.savePurchaseState(this, true, "wallpaper.pro.year", expiryDate);
        } else if (productId.equals("wallpaper_pro_lifetime")) {
            String expiryDate = BillingManager.formatDateOffset(purchaseTime, 7300);
            BillingManager.savePurchaseState(this, true, "wallpaper_pro_lifetime", expiryDate);
        }


    }

    public final void clearProStatus() {
        // Resets the stored state to not pro, with empty product id and expiry.
        BillingManager.savePurchaseState(this, false, "", "");
    }

    /**
     * Copies the content behind uri into Downloads/<app name>/videocopy and returns the copy as a
     * file URI string, or null when opening or copying fails.
     */
    public final String saveSharedImage(Uri uri) {
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile() + "/" + getResources().getString(R.string.app_name) + "/" + "videocopy" + "/";
        File file = new File(absolutePath);

        // Regular files left by earlier calls are deleted first; the loop stops at the first file
        // that cannot be deleted, and subdirectories stay because the isFile test fails for them.
        if (file.exists()) {
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    for (File child : listFiles) {
                        if (child.isFile() && (child.isFile() ? !child.delete() : child.isDirectory() && !FileUtils.delete(child))) {
                            break;
                        }
                    }
                }
            }
        }
        // mkdirs also creates any missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The millisecond timestamp keeps file names distinct between calls.
        File outputFile = new File(String.valueOf(absolutePath), System.currentTimeMillis() + "Lyrical.png");
        try {
            outputFile.createNewFile();
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        // Failure to open either stream ends in the catches below, which return null.
        try (OutputStream outputStream = new FileOutputStream(outputFile); InputStream inputStream = getContentResolver().openInputStream(uri)) {

            byte[] buffer = new byte[4096];
            try {
                int i = 0;
                // Copies in chunks of up to 4096 bytes until read returns -1; for example, a
                // 10000-byte image might take reads of 4096, 4096 and 1808, then -1.
                while (i != -1) {
                    i = inputStream.read(buffer);
                    if (i != -1) {
                        outputStream.write(buffer, 0, i);
                    }
                }

                outputStream.flush();

                inputStream.close();
                outputStream.close();
            } catch (Exception e) {
                // Any exception while copying, including a null input stream, returns null.
                return null;
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        catch (IOException e) {

            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(outputFile).toString();
    }

    /**
     * Goes on once the splash interstitial is closed or could not be shown.
     */
    public final void proceedAfterAd() {
        routeToNextScreen();
    }

    /**
     * Load callback of the splash interstitial: keeps the unit id and the activity for
     * InterstitialListener; showSplashAd supplies the two results.
     */
    public abstract static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final SplashActivity activity;
        public final String adId;

        public InterstitialLoadCallback(SplashActivity activity, String adId) {
            this.activity = activity;
            this.adId = adId;
        }
    }
}
