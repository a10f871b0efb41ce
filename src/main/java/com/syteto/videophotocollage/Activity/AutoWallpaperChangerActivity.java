/*
 * Shows stored images for automatic wallpaper rotation in a three-column grid and lets each one be
 * deleted. The on/off switch and the apply button are handed to listener classes that share one
 * PreferenceStore. The images come from paths in the launching intent or from the app's wallpaper
 * folder, and the outer imagePaths field is the one list the grid adapter reads. On newer Android
 * a delete goes through a system request whose result returns to onActivityResult. That method
 * reloads the folder and, if it is empty, turns rotation off and closes the screen. A banner ad is
 * paused, resumed and destroyed along with the activity.
 */
package com.syteto.videophotocollage.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.ads.BannerAdLoader;
import com.google.android.gms.ads.AdView;
import app.callbacks.AutoSwitchCheckListener;
import app.callbacks.DeleteConfirmListener;
import app.callbacks.IntervalSwitchClickListener;
import app.callbacks.PrivacyClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.wallpaper.AlarmScheduler;
import app.wallpaper.ApiClient;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AutoWallpaperChangerActivity extends androidx.appcompat.app.AppCompatActivity implements AdLoader.AdActionListener {
    public Toolbar toolbar;
    public TextView emptyText;
    public RecyclerView photoGrid;
    /**
     * Holds File objects for the grid. The field is reassigned, not only changed in place. The
     * adapter reads it through the outer instance on every call, so a newly assigned list shows up
     * on the next notify.
     */
    public ArrayList<Object> imagePaths = new ArrayList<>();
    public BannerAdLoader bannerAdManager;
    public AdView adView = null;
    public FrameLayout bannerContainer;
    /**
     * Index of the image that onRewardEarned sets as the wallpaper at once: the first one in the
     * list.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the code the delete request below starts with, so this runs after the
        // system delete screen closes, whatever the user chose there.
        if (requestCode == 1) {
            imagePaths.clear();
            // The whole folder is listed again instead of removing one entry, because the system
            // carried out the delete, not this code.
            imagePaths = ApiClient.listImageFiles(new File(ApiClient.getWallpaperDir(this)));
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }
            // With no images left, rotation is marked off in preferences and its alarm is
            // cancelled before the screen closes.
            if (imagePaths == null || imagePaths.size() == 0) {
                PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
                preferenceStore.putString("check_switch", "false");
                AlarmScheduler.cancelAlarm(this);
                finish();
            }
        }
    }

    /**
     * Binds each File in the outer imagePaths to a photo cell that has a delete button. The item
     * count and the items are read live from the activity field.
     */
    public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Activity activity;
        public PhotoAdapter(Activity activity) {
            this.activity = activity;
        }
        @Override
        public final int getItemCount() {
            return AutoWallpaperChangerActivity.this.imagePaths.size();
        }
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
        }
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
            if (viewHolder instanceof PhotoViewHolder) {
                PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
                // Each element must be a File, or this cast throws ClassCastException.
                File imageFile = (File) AutoWallpaperChangerActivity.this.imagePaths.get(i);
                Log.e("devuser", String.valueOf(imageFile));
                // Glide loads the image by its absolute path and is tied to the adapter's
                // activity.
                com.bumptech.glide.Glide.with(this.activity).load(imageFile.getAbsolutePath()).into(holder.photoImage);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setImageResource(R.drawable.ic_del);
                holder.deleteButton.setOnClickListener(new DeleteClickListener(holder) {
                    @Override
                    public final void onClick(View view) {
                        // If the file is already gone from disk, the tap does nothing.
                        if (imageFile.exists()) {
                            // MediaStore.createDeleteRequest exists from API 30 and shows a system
                            // consent screen. Below that level, an in-app dialog asks the user
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                ArrayList<Uri> arrayList = new ArrayList<>();
                                arrayList.add(ApiClient.getMediaUri(PhotoAdapter.this.activity, imageFile));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(PhotoAdapter.this.activity.getContentResolver(), arrayList);
                                    try {
                                        // Started with request code 1, so onActivityResult reloads
                                        // the list when the system screen closes.
                                        PhotoAdapter.this.activity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 1, new Intent(), 0, 67108864, 0);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                SweetAlertDialog dialogBuilder = new SweetAlertDialog(AutoWallpaperChangerActivity.this);
                                dialogBuilder.setTitle("Are you sure?");
                                dialogBuilder.setContentText("Are you sure you want to delete this Wallpaper?");
                                dialogBuilder.setConfirmText("Delete!");
                                TextView positiveButton = dialogBuilder.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                                if (positiveButton != null) {
                                    positiveButton.setText("Delete!");
                                }
                                // DeleteConfirmListener receives this click listener, the file and
                                // i, the adapter position as it was at bind time.
                                dialogBuilder.setConfirmClickListener(new DeleteConfirmListener(this, imageFile, i));
                                // Cancel only dismisses the dialog, with its animation.
                                SweetAlertDialog.OnSweetClickListener dialogDefaults = SweetAlertDialog::dismissWithAnimation;
                                dialogBuilder.setCancelText("Cancel");
                                dialogBuilder.setCancelClickListener(dialogDefaults);
                                dialogBuilder.show();
                            }
                        }
                    }
                });
            }
        }
        /** The delete button of one photo; DeleteConfirmListener reads the screen through its holder. */
        public abstract class DeleteClickListener implements View.OnClickListener {
            public final PhotoViewHolder holder;

            public DeleteClickListener(PhotoViewHolder holder) {
                this.holder = holder;
            }
        }

        /**
         * Holds the two image views of one item_photo cell: the photo in imv_wallpaper and the
         * delete button in imv_play. Both context fields point at the outer activity.
         */
        public final class PhotoViewHolder extends RecyclerView.ViewHolder {
            public final android.content.Context context = AutoWallpaperChangerActivity.this;
            public final AutoWallpaperChangerActivity activity = AutoWallpaperChangerActivity.this;
            public ImageView photoImage;
            public ImageView deleteButton;
            public PhotoViewHolder(View view) {
                super(view);
                this.photoImage = (ImageView) view.findViewById(R.id.imv_wallpaper);
                this.deleteButton = (ImageView) view.findViewById(R.id.imv_play);
            }
        }
    }
    /**
     * When the activity was launched with the isfrom extra set to true, back opens MainActivity,
     * clearing the activities above it, and finishes every activity in this task affinity. The
     * result is the same whichever splashRecords branch runs. Any other launch uses the default
     * back behaviour.
     */
    @Override
    public final void onBackPressed() {
        if ((getIntent().getExtras() != null) && ((getIntent().getExtras().getBoolean("isfrom")))) {
            if ((MyApp.instance.splashRecords != null) && (MyApp.instance.splashRecords.size() > 0))
            {
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                finishAffinity();
            }
            else
            {
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                finishAffinity();
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Created in onCreate and null before that, which is why onActivityResult checks it.
     */
    public PhotoAdapter photoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_main_auto);
        // The AdLoader is kept on MyApp.instance, so it outlives this activity and is created only
        // when it is missing.
        if (MyApp.instance.adLoader == null) {
            MyApp.instance.adLoader = new AdLoader(getApplicationContext());
        }
        // A fresh loader is created and an ad requested only when no ad is loaded yet and an ad
        // unit for this screen is enabled.
        if (MyApp.instance.adLoader.loadedAd == null) {
            if (AdConfigUtils.getEnabledAdUnitId(this, this.getResources().getString(R.string.MainActivity)) != null) {
                MyApp.instance.adLoader = new AdLoader(getApplicationContext());
                AdLoader adLoader = MyApp.instance.adLoader;
                AdConfigUtils.getEnabledAdUnitId(this, this.getResources().getString(R.string.MainActivity));
                adLoader.loadAd(this, true, this.getResources().getString(R.string.MainActivity), false);
            }
        }
        emptyText = findViewById(R.id.tv_no_data);
        bannerContainer = findViewById(R.id.admob_banner_view_container);
        PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
        findViewById(R.id.ll_interval).setVisibility(View.VISIBLE);
        Spinner spnInterval = (Spinner) findViewById(R.id.spn_time_interval);
        // AlarmReceiver and AutoStart read these exact labels back from the "interval" preference
        // and map them to minutes. Any other non-empty text stored there maps to 720.
        final ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_text, new String[]{"5 Minutes", "10 Minutes", "15 Minutes", "30 Minutes", "1 Hours", "2 Hours", "6 Hours", "12 Hours"});
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        spnInterval.setAdapter(arrayAdapter);
        final Switch switch1 = (Switch) findViewById(R.id.switch1);
        ImageView tv_apply = findViewById(R.id.tv_apply);
        this.photoGrid = findViewById(R.id.rv_double_wallpaper);
        this.photoGrid.setHasFixedSize(true);
        // Three columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        photoGrid.setLayoutManager(layoutManager);
        // Paths from the intent are used only when isfrom is true and at least two are passed. For
        // example, a single path falls back to listing the wallpaper folder.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isfrom", false)
                && getIntent().getExtras().getStringArrayList("imageUri") != null && getIntent().getExtras().getStringArrayList("imageUri").size() >= 2) {
            for (int i = 0; i < getIntent().getExtras().getStringArrayList("imageUri").size(); i++) {
                this.imagePaths.add(new File((String) getIntent().getExtras().getStringArrayList("imageUri").get(i)));
            }
        } else {
            this.imagePaths = ApiClient.listImageFiles(new File(ApiClient.getWallpaperDir(this)));
        }
        // Exactly one of the grid and the empty-state text is visible, depending on whether any
        // image was found.
        if (this.imagePaths.size() > 0) {
            this.photoGrid.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        } else {
            this.photoGrid.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        }
       this.photoAdapter = new PhotoAdapter(this);
        this.photoGrid.setAdapter(this.photoAdapter);
        LinearLayout ll_how_it_work = (LinearLayout) findViewById(R.id.ll_how_it_work);
        Button btn_how_it_works = (Button) findViewById(R.id.btn_how_it_works);
        // The how-it-works panel is hidden once there is at least one image to show.
        if (this.imagePaths != null && this.imagePaths.size() > 0) {
            ll_how_it_work.setVisibility(View.GONE);
        }
        this.bannerAdManager = new BannerAdLoader(this);
        // A banner is requested only when the enabled unit id for this screen is not an empty
        // string.
        if (!AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.BannerAdsMainActivity)).equals("")) {
            BannerAdLoader bannerAdLoader = this.bannerAdManager;
            FrameLayout frameLayout = this.bannerContainer;
            getResources().getString(R.string.BannerAdsMainActivity);
            bannerAdLoader.loadBanner(frameLayout, Boolean.TRUE, this.getResources().getString(R.string.BannerAdsMainActivity), new BannerAdLoader.BannerLoadCallback() {
                @Override
                public final void onBannerLoaded(AdView adView) {
                    // Stored so that onPause, onResume and onDestroy can pass the lifecycle on to
                    // the ad view. A null ad hides the container instead.
                    AutoWallpaperChangerActivity.this.adView = adView;
                    if (adView != null) {
                        AutoWallpaperChangerActivity.this.bannerContainer.removeAllViews();
                        AutoWallpaperChangerActivity.this.bannerContainer.addView(adView);
                        AutoWallpaperChangerActivity.this.bannerContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                    AutoWallpaperChangerActivity.this.bannerContainer.setVisibility(View.GONE);
                }
            }, Boolean.FALSE);
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Auto Wallpaper Changer");
        // check_switch holds "true" or "false" as text. An empty value leaves the switch in its
        // layout default.
        String val = preferenceStore.getString("check_switch");
        if (!TextUtils.isEmpty(val)) {
            boolean checked = false;
            if (val.equals("true")) {
                checked = true;
            }
            switch1.setChecked(checked);
        }
        // Switch changes and the apply button are handled by separate listener classes that work
        // on the same PreferenceStore.
        switch1.setOnCheckedChangeListener(new AutoSwitchCheckListener(preferenceStore));
        tv_apply.setOnClickListener(new IntervalSwitchClickListener(this, spnInterval, preferenceStore, switch1));

        View ll_work = toolbar.findViewById(R.id.ll_work);
        ll_work.setOnClickListener(new PrivacyClickListener(this, 0));

        // The toolbar's back arrow finishes the activity directly and skips the isfrom redirect in
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AutoWallpaperChangerActivity.this.finish();
            }
        });
    }

    /**
     * Passed to AlarmScheduler in onRewardEarned. Nothing in this class assigns it, so it is 0
     * unless set from outside.
     */
    public int intervalMinutes;

    /**
     * Callback from AdLoader.AdActionListener. The code is passed on unchanged.
     */
    @Override
    public final void openScreen(int i) {
        onRewardEarned(i);
    }

    /**
     * Only code 14 does anything. It schedules the alarm with intervalMinutes, sets the first
     * listed image as the wallpaper at once, then runs onBackPressed. With an empty list only the
     * alarm is scheduled and the screen stays open.
     */
    public final void onRewardEarned(int i) {
        boolean adActive = MyApp.isAdActive;
        if (i == 14) {
            Toast.makeText(this, "Auto Wallpaper Apply...", Toast.LENGTH_LONG).show();
            AlarmScheduler.scheduleAlarm(this, intervalMinutes);
            if (!this.imagePaths.isEmpty()) {
                Object imagePath = this.imagePaths.get(DEFAULT_VALUE);
                Log.e("Random_Image : ", imagePath + "");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 keeps full colour. decodeFile returns null for a missing or
                // undecodable file, and then the wallpaper is left unchanged.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Concatenating with "" turns the File into its path string.
                Bitmap image = BitmapFactory.decodeFile(imagePath + "", options);

                if (image != null) {
                    try {
                        WallpaperManager manager = WallpaperManager.getInstance(this);
                        manager.setBitmap(image);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad view is released only if a banner actually arrived.
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before super here, and resumed before super in onResume.
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
        super.onResume();
    }
}
