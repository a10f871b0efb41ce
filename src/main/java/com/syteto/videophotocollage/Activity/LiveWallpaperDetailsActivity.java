/*
 * Shows one live wallpaper video on a mock lock screen and lets the user add it to favourites or
 * set it as the device's live wallpaper. onCreate works out the video and thumbnail URLs from the
 * launching intent or from the app-wide record list. It then plays a cached copy from the video
 * folder, or starts DownloadVideoTask, which streams the file to a .temp name, renames it and
 * calls playVideo. The set button goes through the shared AdLoader, which calls back into
 * openScreen and onActionResult with action 12. Favourites are stored in a SQLite table keyed by
 * the video's file name.
 */
package com.syteto.videophotocollage.Activity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Data_Like_Live_Wallpapers;
import com.syteto.videophotocollage.Package.VideoRecord;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.services.VideoLiveWallpaper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.io.FileCopier;
import app.imaging.BitmapUtils;
import app.callbacks.DialogCancelListener;
import app.callbacks.LiveWallpaperApplyListener;
import app.callbacks.LiveWallpaperDismissListener;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;
import app.wallpaper.FavoritesDbHelper;
import app.wallpaper.ScreenUtils;

/**
 * Implements AdLoader.AdActionListener so that the ad shown before setting a wallpaper can hand
 * control back through openScreen.
 */
public class LiveWallpaperDetailsActivity extends AppCompatActivity implements AdLoader.AdActionListener {

    /**
     * Shared between the download's background thread, which opens and disconnects it, and
     * onPostExecute on the main thread, which drops the reference.
     */
    public HttpURLConnection connection;
    /**
     * Favourites read once in onCreate; used only to skip the database lookup when there are none.
     */
    public ArrayList<Data_Like_Live_Wallpapers> likedVideos;
    /**
     * The last path segment of this URL names the cached file, the .temp download and the
     * favourites row, so all three stay in step.
     */
    public String videoUrl;
    public String thumbUrl;
    public ExoPlayer player;
    /**
     * Kept so that onDestroy can cancel a running download.
     */
    public DownloadVideoTask downloadTask;
    public StyledPlayerView playerView;
    public TextView timeText, dateText;
    /**
     * Reused by DownloadVideoTask, which builds a new dialog only when none is showing.
     */
    public Dialog loadingDialog = null;
    /**
     * Set in onPreExecute and updated by onProgressUpdate with a value from 0 to 100.
     */
    public LinearProgressIndicator progressIndicator = null;
    public FavoritesDbHelper dbHelper;
    /**
     * Starts as an empty record rather than null. When the screen is opened from favourites it is
     * never replaced, so the id logged is whatever an empty record holds.
     */
    public VideoRecord videoRecord = new VideoRecord();
    public int position;
    public static final int DEFAULT_INDEX = 0;
    public RelativeLayout rootLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_live_wallpaper_details);


        // The ad loader lives on the application object so it outlasts this screen; one is created
        // if none exists yet.
        if (MyApp.instance.adE == null) {
            MyApp.instance.adE = new AdLoader(getApplicationContext());
        }

        // Acts only when no ad is loaded yet and an ad unit is enabled for this screen. It then
        // replaces the loader with a fresh one and starts loading, so an ad that is already loaded
        // is kept for the set button.
        if (MyApp.instance.adE.loadedAd == null) {
            if (AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.LiveWallpaperDetailsActivity)) != null) {
                // ad id enabled then load
                MyApp.instance.adE = new AdLoader(getApplicationContext());
                AdLoader adLoader = MyApp.instance.adE;
                AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.LiveWallpaperDetailsActivity));
                adLoader.loadAd(this, true, getResources().getString(R.string.LiveWallpaperDetailsActivity), false);
            }
        }

        dbHelper = new FavoritesDbHelper(this);
        likedVideos = dbHelper.getAllLikedVideos();
        Bundle extras = getIntent().getExtras();

        rootLayout = findViewById(R.id.rl_main);
        Toolbar toolbar = findViewById(R.id.toolbar1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The URLs come from one of three sources, checked in order: a favourite passes relative
        // names directly, a launch with "array" passes a serialized list whose first entry is
        // used, and otherwise "data" indexes into MyApp's record list.
        if (extras != null) {

            // getInt returns 0 when the "data" key is absent.
            position = extras.getInt("data");
            if (extras.getBoolean("favvideo")) {
                // Stored names are relative; AppConstants supplies the server prefixes for video
                // and thumbnail.
                videoUrl = AppConstants.videoResUrl + extras.getString("video_path");
                thumbUrl = AppConstants.videoThumbUrl + extras.getString("background_image");
            } else {
                if (getIntent().getExtras().getSerializable("array") != null) {
                    ArrayList<VideoRecord> videoRecords = (ArrayList<VideoRecord>) getIntent().getExtras().getSerializable("array");
                    VideoRecord videoRecord = videoRecords.get(0);
                    this.videoRecord = videoRecord;
                    videoUrl = AppConstants.videoResUrl + videoRecord.getVideoUrl();
                    thumbUrl = AppConstants.videoThumbUrl + videoRecord.getThumbUrl();
                } else {
                    // An empty list, or a position at or past its end (position 5 with 5 records),
                    // sends the user back to the splash screen and returns before any view is
                    // touched.
                    if (MyApp.instance.videoRecords.size() > 0 && position < MyApp.instance.videoRecords.size()) {
                        VideoRecord videoRecord = MyApp.instance.videoRecords.get(position);
                        this.videoRecord = videoRecord;
                        videoUrl = AppConstants.videoResUrl + videoRecord.getVideoUrl();
                        thumbUrl = AppConstants.videoThumbUrl + videoRecord.getThumbUrl();
                    } else {
                        startActivity(new Intent(LiveWallpaperDetailsActivity.this, SplashActivity.class));
                        LiveWallpaperDetailsActivity.this.finish();
                        LiveWallpaperDetailsActivity.this.finishAffinity();
                        return;
                    }
                }
            }
        }

        // The thumbnail is loaded as a bitmap, blurred and used as the background behind the
        // player.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(thumbUrl);

        // A CustomTarget is used because the bitmap goes to the layout background rather than an
        // ImageView; since nothing keeps the drawable, onLoadCleared has nothing to release.
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapUtils.blur(LiveWallpaperDetailsActivity.this, bitmap)));
            }
        });

        ScreenUtils.applyImmersive(this);
        timeText = findViewById(R.id.tv_time_unlock);
        dateText = findViewById(R.id.tv_date_unlock);
        playerView = findViewById(R.id.idExoPlayerVIew);
        // The cached copy is "<video dir>/abc.mp4" for a URL ending in /abc.mp4, the same name the
        // download ends with.
        String path = ApiClient.getVideoDir(this)+ File.separator+Uri.parse(videoUrl).getLastPathSegment();

        File myFile = new File(path);
        // Only a finished download has this name, because downloads are written with a .temp
        // suffix and renamed at the end.
        if(myFile.exists()) {
            playVideo(path);
        }else{
            downloadTask = new DownloadVideoTask(ApiClient.getVideoDir(this));
            downloadTask.execute(videoUrl);
        }

        ImageView btnSet = findViewById(R.id.btn_set);
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (videoRecord != null) {
                        // Reports the download to the server and logs an analytics event;
                        // exceptions thrown here are caught so the wallpaper can still be applied.
                        new ApiClient.RecordWallpaperTask(LiveWallpaperDetailsActivity.this, AppConstants.downloadVideoWallpaper + videoRecord.getId()).execute(new String[0]);

                        Bundle params = new Bundle();
                        params.putString("wallpaperid", "" + videoRecord.getId());
                        params.putString("wallpaperfrom", "Live Wallpaper");
                        MyApp.instance.firebaseAnalytics.logEvent("wallpapersetLive", params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Uri uri = Uri.parse(videoUrl);
                String path = ApiClient.getVideoDir(LiveWallpaperDetailsActivity.this) + File.separator + uri.getLastPathSegment();
                File myFile = new File(path);
                // Nothing happens until the video file has been downloaded.
                if (myFile.exists()) {
                    // Show the ad first when an ad loader exists; it reports back through onActionResult
                    AdLoader adLoader = MyApp.instance.adE;
                    if (adLoader != null) {
                        adLoader.actionListener = LiveWallpaperDetailsActivity.this;
                        // 12 is the set-wallpaper action, the only value onActionResult acts on.
                        adLoader.showAd(LiveWallpaperDetailsActivity.this, 12);
                    } else {
                        onActionResult(12);
                    }
                }


            }
        });

        ImageView btnLike = findViewById(R.id.imv_like);
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    if (videoRecord != null) {

                        Bundle params = new Bundle();
                        params.putString("wallpaperid", "" + videoRecord.getId());
                        params.putString("wallpaperfrom", "Live Wallpaper");
                        MyApp.instance.firebaseAnalytics.logEvent("wallpaperfavourite", params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.parse(videoUrl);
                // Only file names are stored, so they can be prefixed with the AppConstants URLs
                // later, as the favvideo branch in onCreate does.
                String thumbName = "" + Uri.parse(thumbUrl).getLastPathSegment();
                String videoName = "" + uri.getLastPathSegment();
                // The video name is checked first, so each video gets at most one row.
                if (dbHelper.isLiked(videoName)) {
                    Toast.makeText(LiveWallpaperDetailsActivity.this, "Already Like...", Toast.LENGTH_LONG).show();
                } else {

                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // Define the values to insert
                    ContentValues values = new ContentValues();
                    values.put("Lw_Name", thumbName);
                    values.put("Lw_Video", videoName);
                    // Insert the new row
                    db.insert("Live_Master_Wallpaper", null, values);


                    db.close();

                    // Only the icon changes; likedVideos is not refreshed, and later checks go to
                    // the database through isLiked.
                    btnLike.setBackgroundResource(R.drawable.ic_fill_fav);
                }


            }
        });
        String videoName = "" + Uri.parse(videoUrl).getLastPathSegment();

        // The size check avoids a database query when there are no favourites at all.
        if (likedVideos != null && likedVideos.size() > 0) {

            if (dbHelper.isLiked(videoName)) {
                btnLike.setBackgroundResource(R.drawable.ic_fill_fav);
            }
        }


    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the activity on any configuration change routed here. onDestroy releases the
        // old player, and onCreate then plays the cached file again in a new one.
        recreate();
        super.onConfigurationChanged(newConfig);
    }

    /// Play the video file at the given path
    public final void playVideo(String path) {

        try {
            // Fills the mock lock-screen clock once, when playback starts: 24-hour HH:mm, plus a
            // two-digit day, full month name and four-digit year in the device locale.
            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            String currentDate = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault()).format(new Date());
            String currentDay =     new SimpleDateFormat("EEEE").format( new Date());
            timeText.setText("" + currentTime);
            dateText.setText(currentDate);

            // A new player is built on each call; onDestroy stops and releases it.
            player = new ExoPlayer.Builder(this).build();
            playerView.setUseController(false);
            playerView.setPlayer(player);
            // 2 is ExoPlayer's REPEAT_MODE_ALL, so the single item loops without end like a
            // wallpaper.
            int mLoop = 2;
            // create media item
            String urlPlay = path;
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(urlPlay));
            player.setMediaItem(mediaItem);
            player.setRepeatMode(mLoop);
            player.prepare();
            player.play();
        } catch (Exception e) {
            Log.e("TAG", "Error : " + e);
        }

    }

    @Override
    public final void openScreen(int actionId) {
        onActionResult(actionId);
    }

    public final void onActionResult(int actionId) {
        if (actionId == 12) {
            String path = ApiClient.getVideoDir(LiveWallpaperDetailsActivity.this) + File.separator + Uri.parse(videoUrl).getLastPathSegment();

            boolean set;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            WallpaperInfo info = wallpaperManager.getWallpaperInfo();
            // True only when this app's VideoLiveWallpaper service is the active live wallpaper;
            // getWallpaperInfo returns null for a static wallpaper.
            set = info != null && info.getServiceName().equals(VideoLiveWallpaper.class.getName());



            if(!set) {
                // flagA records that the system chooser was opened from here; onBackPressed reads
                // it and clears it.
                MyApp.flagA = true;
                // Copies the chosen video to a fixed name in filesDir, the same name for every
                // apply.
                FileCopier
                        .copy(new File(path), new File(getFilesDir() + File.separator + "file.mp4"));
                int defaultFlag = VideoLiveWallpaper.defaultFlag;
                // Opens the system live wallpaper preview with VideoLiveWallpaper preselected; the
                // user confirms there.
                final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, VideoLiveWallpaper.class));
                intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                startActivity(intent);
                return;

            }else {
                // When the service is already active, the user is asked first, and the Yes button
                // is handled by LiveWallpaperApplyListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Do you want to change Live Wallpaper wallpaper?").setCancelable(false).setPositiveButton("Yes", new LiveWallpaperApplyListener(this)).setNegativeButton("No", DialogCancelListener.INSTANCE);
                AlertDialog alert = builder.create();
                alert.setTitle("Info");
                alert.show();
            }


        }
    }

    @Override
    public final void onBackPressed() {
        // When the app's flagF is set and the chooser was opened, the screen returns to
        // MainActivity with CLEAR_TOP and SINGLE_TOP, so a running instance is reused and the
        // screens above it are removed; this task then closes without animation.
        if (MyApp.instance.flagF && MyApp.flagA) {
            MyApp.flagA = false;
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("main");
            startActivity(intent);
            MyApp.instance.wallpaperDetailActivity = null;

            LiveWallpaperDetailsActivity.this.finish();
            LiveWallpaperDetailsActivity.this.finishAffinity();
            LiveWallpaperDetailsActivity.this.overridePendingTransition(
                    0, 0);

        } else {
            // flagA is cleared on both paths, so a later back press is not rerouted.
            MyApp.flagA = false;
            finish();
        }


    }

    @Override
    public final void onDestroy() {
        // Cancelled before teardown; cancel(true) interrupts the background thread, and AsyncTask
        // does not call onPostExecute for a cancelled task.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        super.onDestroy();
        // playerView is nulled only here, so it is used only while a player exists.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            playerView.setPlayer(null);
            playerView = null;
        }

        // appOpenAd is a static view on MainActivity that several screens share; it is destroyed,
        // paused and resumed along with this screen.
        if (MainActivity.appOpenAd != null) {
            MainActivity.appOpenAd.destroy();
        }

    }


    @Override
    public final void onPause() {

        if (MainActivity.appOpenAd != null) {
            MainActivity.appOpenAd.pause();
        }
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();


        if (MainActivity.appOpenAd != null) {
            MainActivity.appOpenAd.resume();
        }
    }

    /**
     * Downloads the video at the single URL argument into folderPath and reports percent progress
     * to the loading dialog. It returns null on an IOException and a non-null message otherwise.
     */
    public final class DownloadVideoTask extends AsyncTask<String, Integer, String> {

        public String folderPath;

        public DownloadVideoTask(String folderPath) {
            this.folderPath = folderPath;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // Builds and shows a dialog only if none is showing, so a second task reuses the
            // visible dialog and its progress bar.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new Dialog(LiveWallpaperDetailsActivity.this, R.style.RoundedCornersDialog);
                loadingDialog.setContentView(R.layout.downloaddialog);


                try {

                    FrameLayout adNativePlaceHolder = loadingDialog.findViewById(R.id.fl_adnativeplaceholder);

                    adNativePlaceHolder.setVisibility(View.VISIBLE);
                    adNativePlaceHolder.removeAllViews();

                    // A View can have only one parent, so the shared ad view is detached from
                    // wherever it was last shown before it is added here; without an ad the
                    // placeholder is hidden.
                    if (MainActivity.appOpenAd != null) {
                        if (MainActivity.appOpenAd.getParent() instanceof ViewGroup) {
                            ((ViewGroup) MainActivity.appOpenAd.getParent()).removeView(MainActivity.appOpenAd);
                        }
                        adNativePlaceHolder.addView(MainActivity.appOpenAd);
                    } else {
                        adNativePlaceHolder.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A full-screen dialog with a transparent background that a touch outside cannot
                // close.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView txtMessage = loadingDialog.findViewById(R.id.txt_dialogtitle);
                txtMessage.setText("Loading Preview... ");
                progressIndicator = loadingDialog.findViewById(R.id.progress_bar);
                progressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#377BFF"), PorterDuff.Mode.SRC_IN);
                progressIndicator.setProgress(0);
                loadingDialog.setOnDismissListener(new LiveWallpaperDismissListener(LiveWallpaperDetailsActivity.this));
                loadingDialog.show();
            }
        }

        @Override
        public final String doInBackground(String... params) {
            String path = params[0];
            Log.i("Info: path", path);
            // Stays at or below 0 when the server sends no length (getContentLength returns -1),
            // and the progress then stays at 0%.
            int file_length = 0;

            Uri uri = Uri.parse(path);
            try {
                URL url = new URL(path);
                // The connection is instrumented for Firebase Performance; the data is read later
                // through openStream on its URL.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                file_length = connection.getContentLength();
                File folder = new File(ApiClient.getVideoDir(LiveWallpaperDetailsActivity.this));
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // download the file
                File imageFile = new File(folder, uri.getLastPathSegment() + ".temp");
                imageFile.createNewFile();
                Log.e("file_path_new : ", "" + imageFile.getAbsolutePath());
                OutputStream output = new FileOutputStream(imageFile);

                InputStream inputStream = FirebasePerfUrlConnection.openStream(connection.getURL());
                BufferedInputStream input = new BufferedInputStream(inputStream, 8192);
                try {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;

                        output.write(data, 0, count);

                        // The percentage is computed in long so total*100 cannot overflow. For
                        // example, 512,000 of 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25.
                        int progress = file_length > 0 ? (int) (total * 100 / file_length) : 0;
                        // Published once per chunk of up to 1024 bytes, so the same value can
                        // repeat many times.
                        publishProgress(progress);

                        Log.i("Info", "Progress: " + progress);

                    }
                } finally {
                    // Runs even when a read or write throws, so the streams and the connection are
                    // always closed.
                    input.close();
                    output.close();
                    connection.disconnect();
                }

                Log.i("Info", "file_length: " + file_length);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // a broken download is not kept as the video
                return null;
            }

            return "Download complete.";
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate();
            // Runs on the main thread and updates the bar set up in onPreExecute.
            progressIndicator.setProgress(progress[0]);
        }

        @Override
        public final void onPostExecute(String result) {
            // null means an IOException. The partial .temp file is deleted so the next open starts
            // a fresh download, the dialog is closed and no playback is attempted.
            if (result == null) {
                new File(folderPath, Uri.parse(videoUrl).getLastPathSegment() + ".temp").delete();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    connection = null;
                    loadingDialog.dismiss();
                }
                Toast.makeText(LiveWallpaperDetailsActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }



            String filePathNew = folderPath + File.separator + Uri.parse(videoUrl).getLastPathSegment() + ".temp";
            File f = new File(filePathNew);

            // Strips the suffix to give the final name, so abc.mp4.temp becomes abc.mp4, the name
            // the cached-file checks look for.
            f.renameTo(new File(f.getAbsolutePath().replace(".temp", "")));

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                connection = null;
            }

            String path = folderPath + File.separator + Uri.parse(videoUrl).getLastPathSegment();
            // Plays from the renamed file, the same path that onCreate checks for a cached copy.
            playVideo(path);

        }


    }
}
