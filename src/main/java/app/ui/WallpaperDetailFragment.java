/*
 * Detail page for one wallpaper, with actions to set it as wallpaper, edit, download, share and
 * favourite. onCreateView takes the record from the field or from MyApp's lists at indexS, loads
 * the image with Glide, and decides from the pro flag, the reward ad setup and the billing state
 * whether the options are locked. It then attaches one listener object per button. Actions are
 * integer codes that double as permission request codes: they reach handleAction directly, after
 * an ad through showAdThenHandle and openScreen, or again through onRequestPermissionsResult.
 * Downloads run in ImageDownloadTask, which shows a progress dialog, writes the file and then
 * continues the share or edit flow.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.AdView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.ads.BannerAdLoader;
import app.ads.RewardResultCallback;
import app.billing.BillingManager;
import app.io.ZipExtractor;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;
import app.wallpaper.FavoritesDbHelper;
import app.wallpaper.LayoutFreezable;

/**
 * RewardResultCallback delivers rewarded-ad outcomes to onResult; AdLoader.AdActionListener
 * delivers the action code back to openScreen after an ad.
 */
public class WallpaperDetailFragment extends Fragment implements RewardResultCallback, AdLoader.AdActionListener {

    public AlertDialog alertDialog;
    public ImageView wallpaperImage;

    public RelativeLayout downloadLayout;
    public RelativeLayout shareLayout;

    /**
     * These four codes are both handleAction action types and permission request codes, so a
     * permission result can resume the action that asked for it.
     */
    private static final int DOWNLOAD_IMAGE_PERMISSION_REQUEST = 17;
    private static final int MEDIA_SHARE_PERMISSION_REQUEST = 16;
    private static final int SET_AS_WALLPAPER_PERMISSION_REQUEST = 10;
    private static final int EDIT_PERMISSION_REQUEST = 15;

    /**
     * Holds the connection of the most recent download run; doInBackground assigns it and
     * disconnects it in its finally block.
     */
    public HttpURLConnection connection;
    /**
     * Reused across downloads; onPreExecute builds a new dialog only when this is null or not
     * showing.
     */
    public Dialog downloadDialog = null;
    public LinearProgressIndicator progressBar = null;
    /**
     * May be set before the view is created; onCreateView falls back to MyApp's lists only when it
     * is still null.
     */
    public WallpaperRecord wallpaper;

    public RelativeLayout setAsWallpaperLayout;
    /**
     * Copied into MyApp.instance.indexS when this wallpaper is applied.
     */
    public int position;

    public ImageButton whatsappButton;
    public ImageButton messengerButton;
    public ImageButton facebookButton;
    public ImageButton closeShareButton;
    public RelativeLayout editLayout, setAndEditLayout;
    public LinearLayout optionsLayout;
    public RelativeLayout favoriteLayout;
    public RelativeLayout editWallButton;
    public RelativeLayout lockLayout;

    public FavoritesDbHelper favoriteStore;
    public ImageView favoriteIcon;
    public ImageButton moreButton;
    public String imageUrl;
    /**
     * When true, the next EDIT_PERMISSION_REQUEST result is consumed without running the edit
     * action, and the flag is cleared.
     */
    public Boolean skipNextPermission = false;
    public String cachedUrl;

    public TextView submitText;
    public CardView shareCard;
    public RadioButton radioButton;

    public AlertDialog.Builder alertBuilder;
    public AlertDialog.Builder secondaryAlertBuilder;
    public AlertDialog secondaryAlertDialog;

    public AdLoader.AdActionListener adCallback;
    /**
     * Static, so one ad view is shared by every instance. onPreExecute moves it into the current
     * download dialog, and onResume and onPause forward lifecycle calls to it.
     */
    public static AdView nativeAd;
    public FrameLayout templateContainer;
    public LottieAnimationView loadingAnimation;
    public BannerAdLoader adLoader;
    /**
     * Set once a rewarded ad grants the isedit reward; edit permission results then go straight to
     * the edit screen without another ad.
     */
    public boolean editRequested = false;
    // Set by the pager adapter: the host activity, which locks paging while a wallpaper is set.
    public LayoutFreezable dialogHelper;
    // The edit view that btn_Edit_wall forwards its clicks to.
    public View clickTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.item_wallpaper_detail, container, false);
        templateContainer = rootView.findViewById(R.id.fl_template);

        // Casts the context, so the fragment must be hosted by an AppCompatActivity.
        adLoader = new BannerAdLoader((AppCompatActivity) getContext());

        wallpaperImage = rootView.findViewById(R.id.ic_wallpaper);

        submitText = rootView.findViewById(R.id.tvSubmit);

        setAsWallpaperLayout = rootView.findViewById(R.id.setaswallpaper);
        editWallButton = rootView.findViewById(R.id.btn_Edit_wall);

        loadingAnimation = rootView.findViewById(R.id.prgressBar);

        editLayout = rootView.findViewById(R.id.iv_edit1);
        clickTarget = editLayout;
        downloadLayout = rootView.findViewById(R.id.iv_download1);
        shareLayout = rootView.findViewById(R.id.iv_share2);
        setAndEditLayout = rootView.findViewById(R.id.relSetAndEdit);
        favoriteLayout = rootView.findViewById(R.id.iv_fav1);
        favoriteIcon = rootView.findViewById(R.id.iv_fav);


        shareCard = rootView.findViewById(R.id.cvShare);
        closeShareButton = rootView.findViewById(R.id.ibShareclose);

        lockLayout = rootView.findViewById(R.id.relLock);
        optionsLayout = rootView.findViewById(R.id.LinOptions);
        moreButton = rootView.findViewById(R.id.ibMore);
        whatsappButton = rootView.findViewById(R.id.ibWhatsapp);
        facebookButton = rootView.findViewById(R.id.ibFacebook);
        messengerButton = rootView.findViewById(R.id.ibMessenger);

        // Shown while the image loads; the Glide request below carries a LoadingIndicatorListener
        // bound to this fragment.
        loadingAnimation.setVisibility(View.VISIBLE);

        // Any exception in this block, for example no record at indexS, is only printed, and every
        // step after it is skipped, so later buttons get no listener.
        try {
            if (getActivity() != null) {

                // The intent extra catdata picks wallpaperRecordsExtra when true and
                // wallpaperRecords when false or absent; both are read at MyApp.instance.indexS.
                if (wallpaper == null && !getActivity().getIntent().getBooleanExtra("catdata", false)) {
                    wallpaper = MyApp.instance.wallpaperRecords.get(MyApp.instance.indexS);
                } else if (wallpaper == null) {
                    wallpaper = MyApp.instance.wallpaperRecordsExtra.get(MyApp.instance.indexS);
                }
            }
            // imageUrl's last path segment is used below as the favourite key and by downloadImage
            // as the saved file name.
            imageUrl = AppConstants.wallpaperFullUrl + wallpaper.getFullUrl();
            final String wallpaperID = wallpaper.getId();
            final String isEdit=wallpaper.getIsedit();

            // Only an isedit of exactly "1" shows the edit button instead of set-as-wallpaper;
            // null or any other value shows set-as-wallpaper. editLayout is hidden in both cases
            // and is reached through clickTarget or performClick.
            if (isEdit!=null && isEdit.equals("1")) {
                editWallButton.setVisibility(View.VISIBLE);
                setAsWallpaperLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
            }
            else {
                editWallButton.setVisibility(View.GONE);
                setAsWallpaperLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
            }
            Glide.with(getActivity())
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new LoadingIndicatorListener(this))
                    .into(wallpaperImage);
            // Lock rule: isPro "0" or any value other than "1" unlocks. "1" locks only when the
            // RewardAdISPro unit resolves to a non-empty id, so a pro item with no reward ad
            // configured stays open.
            if (wallpaper.getIsPro().equals("0")) {
                lockLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                setAndEditLayout.setVisibility(View.VISIBLE);
            } else if (!wallpaper.getIsPro().equals("1")) {
                lockLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                setAndEditLayout.setVisibility(View.VISIBLE);
            } else {
                if (AdConfigUtils.getEnabledAdUnitId(getContext(), getResources().getString(R.string.RewardAdISPro)).equals("")) {
                    lockLayout.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.VISIBLE);
                    setAndEditLayout.setVisibility(View.VISIBLE);
                } else {
                    lockLayout.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.GONE);
                    setAndEditLayout.setVisibility(View.GONE);
                }
            }
            // A purchased pro state overrides the lock decision above, whatever the record says.
            if (BillingManager.isPro(getContext())) {
                lockLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                setAndEditLayout.setVisibility(View.VISIBLE);
            }
            // Each listener keeps this fragment and reads its fields when clicked, so the views
            // and the record above must be assigned first.
            submitText.setOnClickListener(new RewardAdClickListener(this));
            editLayout.setOnClickListener(new EditClickListener(this));
            setAsWallpaperLayout.setOnClickListener(new SetWallpaperClickListener(this));
            editWallButton.setOnClickListener(new ClickDelegateListener(this));
            downloadLayout.setOnClickListener(new DownloadClickListener(this));
            shareLayout.setOnClickListener(new ShareClickListener(this));
            closeShareButton.setOnClickListener(new CloseShareClickListener(this));
            moreButton.setOnClickListener(new OpenFileClickListener(this));
            messengerButton.setOnClickListener(new ShareTypeTwoListener(this));
            facebookButton.setOnClickListener(new ShareTypeThreeListener(this));
            whatsappButton.setOnClickListener(new ShareTypeOneListener(this));
            favoriteStore = new FavoritesDbHelper(getContext());
            favoriteLayout.setOnClickListener(new FavouriteClickListener(this, wallpaperID));
            // Favourites are keyed by the image url's last path segment, so the filled icon
            // appears only when that exact name is stored.
            if (favoriteStore.isFavorite("" + Uri.parse(imageUrl).getLastPathSegment())) {
                favoriteIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_fill_fav));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner loads only when the BannerAdsEitDialog unit resolves to a non-empty id; this
        // check sits outside the try, so it still runs when setup above failed.
        if (!AdConfigUtils.getEnabledAdUnitId(getContext(), getResources().getString(R.string.BannerAdsEitDialog)).equals("")) {
            final String adUnitId = getResources().getString(R.string.BannerAdsEitDialog);
            if (!AdConfigUtils.getEnabledAdUnitId(getContext(), adUnitId).equalsIgnoreCase("")) {

                AdConfigUtils.getEnabledAdUnitId(getContext(), adUnitId);
                adLoader.loadBanner(null, true, adUnitId, new BannerAdCallback(), true);

            }
        }
        return rootView;
    }

    // Close button of the share card: hides the card.
    public static final class CloseShareClickListener implements View.OnClickListener {
        public final WallpaperDetailFragment fragment;

        public CloseShareClickListener(WallpaperDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            this.fragment.shareCard.setVisibility(View.GONE);
        }
    }

    // Shows the pending ad first when one is available, otherwise runs the action directly.
    public void showAdThenHandle(int action) {
        // The fragment registers itself as the shared ad loader's listener, so the action returns
        // through openScreen into handleAction.
        if (MyApp.instance.adC != null) {
            MyApp.instance.adC.actionListener = this;
            MyApp.instance.adC.showAd((AppCompatActivity) getContext(), action);
        } else {
            handleAction(action);
        }
    }

    /**
     * Downloads strings[0] on a background thread and returns the saved file path. It returns null
     * on a malformed url, on an I/O error, or when the fragment has no context. scanMedia picks
     * between handing the file to the media scanner and resuming the share flow. renameTemp saves
     * into the cache directory with a .temp suffix and unpacks the file for editing.
     */
    public final class ImageDownloadTask extends AsyncTask<String, Integer, String> {

        public Boolean scanMedia = false;
        public Boolean renameTemp = false;

        public ImageDownloadTask(Boolean scanMedia, Boolean renameTemp) {
            this.scanMedia = scanMedia;
            this.renameTemp = renameTemp;
        }

        @Override
        protected String doInBackground(String... strings) {

            // renameTemp branch: target is the cache directory, not the public wallpaper
            // directory.
            if (renameTemp) {
                try {

                    String path = strings[0];
                    Log.i("Info: path", path);
                    Uri fileuri = Uri.parse(path);

                    URL url = new URL(path);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();

                    // getContentLength returns -1 when the server sends no length; progress then
                    // stays at 0 for the whole download.
                    int file_length = connection.getContentLength();
                    if (getContext() != null) {
                        File dir = new File(ApiClient.getWallpaperCacheDir(getContext()));

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // Example: a url ending in abc.zip is saved as abc.zip.temp in the cache
                        // directory.
                        File file_path = new File(dir, fileuri.getLastPathSegment() + ".temp");
                        file_path.createNewFile();
                        Log.e("file_path_new : ", "" + file_path.getAbsolutePath());
                        FileOutputStream fos = new FileOutputStream(file_path);
                        BufferedInputStream bis = null;
                        // complete turns true only after the stream is read to its end; otherwise
                        // the finally block deletes the file, so downloadImage's exists() check
                        // never finds a partial download.
                        boolean complete = false;
                        try {
                            bis = new BufferedInputStream(FirebasePerfUrlConnection.openStream(connection.getURL()), 8192);

                            byte[] buffer = new byte[1024];
                            int total_size = 0, progress = 0;
                            int count = 0;
                            while ((count = bis.read(buffer)) != -1) {
                                total_size += count;

                                fos.write(buffer, 0, count);

                                // 100L keeps the multiplication in long, because 30,000,000 bytes
                                // times 100 would overflow int. Example: 512,000 of 1,024,000
                                // bytes gives 50.
                                progress = file_length > 0 ? (int) ((total_size * 100L) / file_length) : 0;
                                publishProgress(progress);

                                Log.i("Info", "Progress: " + progress);
                            }
                            complete = true;
                        } finally {
                            if (bis != null) bis.close();
                            fos.close();
                            connection.disconnect();
                            if (!complete) file_path.delete();
                        }
                        Log.i("Info", "file_length: " + file_length);

                        return String.valueOf(file_path);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else {

                try {

                    String path = strings[0];
                    Log.i("Info: path", path);

                    Uri fileuri = Uri.parse(path);


                    URL url = new URL(path);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();

                    int file_length = connection.getContentLength();
                    if (getContext() != null) {
                        // Plain download: saved under the wallpaper directory with the url's last
                        // path segment, the same name downloadImage checks before starting.
                        File dir = new File(ApiClient.getWallpaperDir(getContext()));

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file_path = new File(dir, fileuri.getLastPathSegment());
                        file_path.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file_path);
                        BufferedInputStream bis = null;
                        boolean complete = false;
                        try {
                            bis = new BufferedInputStream(FirebasePerfUrlConnection.openStream(connection.getURL()), 8192);

                            byte[] buffer = new byte[1024];
                            int total_size = 0, progress = 0;
                            int count = 0;
                            while ((count = bis.read(buffer)) != -1) {
                                total_size += count;

                                fos.write(buffer, 0, count);

                                progress = file_length > 0 ? (int) ((total_size * 100L) / file_length) : 0;
                                publishProgress(progress);

                                Log.i("Info", "Progress: " + progress);
                            }
                            complete = true;
                        } finally {
                            if (bis != null) bis.close();
                            fos.close();
                            connection.disconnect();
                            if (!complete) file_path.delete();
                        }
                        Log.i("Info", "file_length: " + file_length);
                        return String.valueOf(file_path);
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // Reached after a caught exception, or when the fragment lost its context after
            // connecting.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // A null result means no file was produced: the dialog is dismissed, a failure toast
            // is shown if still attached, and nothing else runs.
            if (result == null) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Download failed, please try again", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // Download action: the file is passed to the media scanner so other apps can list it;
            // the scan callback ignores the result.
            if (scanMedia) {
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                }

                MediaScannerConnection.scanFile(getContext(), new String[]{result}, null, new MediaScanListener());
            }

            // Share action: the share layout's click handler runs again now that the file exists
            // on disk.
            if (!scanMedia) {
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                }
                shareLayout.performClick();
            }

            // replace strips each occurrence of .temp from the path, so abc.zip.temp becomes
            // abc.zip. With scanMedia false, the share click above has already run before this
            // edit step.
            if (renameTemp) {
                File file = new File(result);
                File newFie = new File(file.getAbsolutePath().replace(".temp", ""));
                file.renameTo(newFie);
                // Unpacks the archive into the edit folder before editLayout's click continues the
                // edit flow.
                copyFileForEdit(WallpaperDetailFragment.this, newFie.getAbsolutePath());
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                }
                editLayout.performClick();
            }

        }

        @Override
        protected void onPreExecute() {


            // A dialog still showing from an earlier run is kept with its progress bar; otherwise
            // a full-screen dialog is built that closes on back but not on an outside touch.
            if (downloadDialog == null || !downloadDialog.isShowing()) {
                downloadDialog = new Dialog(getActivity(), R.style.RoundedCornersDialog);
                downloadDialog.setContentView(R.layout.downloaddialog);
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.setCancelable(true);
                downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                TextView text = (TextView) downloadDialog.findViewById(R.id.txt_dialogtitle);
                text.setText("Downloading please wait... ");
                try {
                    FrameLayout frameLayout =  downloadDialog.findViewById(R.id.fl_adnativeplaceholder);
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.removeAllViews();
                    // A view can have only one parent, so the shared static ad is detached from
                    // its previous container before it is added here; with no ad the placeholder
                    // is hidden.
                    if (nativeAd != null) {
                        if (nativeAd.getParent() instanceof ViewGroup) {
                            ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);
                        }
                        frameLayout.addView(nativeAd);
                    } else
                        frameLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressBar = downloadDialog.findViewById(R.id.progress_bar);
                // The progress bar is tinted with a fixed color by SRC_IN and reset to 0 before
                // the dialog shows.
                progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#377BFF"), PorterDuff.Mode.SRC_IN);
                progressBar.setProgress(0);
                downloadDialog.show();
                downloadDialog.setOnKeyListener(new DismissOnBackKeyListener(WallpaperDetailFragment.this));
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            // values[0] is 0 to 100 from doInBackground; progressBar is assigned in onPreExecute,
            // which runs on the main thread before any progress update.
            progressBar.setProgress(values[0]);
        }
    }

    // Extracts the downloaded archive into the wallpaper's edit folder and stores that folder on MyApp.
    public static void copyFileForEdit(WallpaperDetailFragment wallpaperDetailFragment, String path) {
        // The target folder is derived from the record's edit url through ApiClient.
        String editDir = ApiClient.getWallpaperSubDir(wallpaperDetailFragment.getActivity(),wallpaperDetailFragment.wallpaper.getEditUrl());
        boolean success = true;
        try {
            ZipExtractor.unzip(path, editDir);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            success = false;
        }

        if (success) {
            // The trailing separator lets callers append file names to userToken directly.
            MyApp.instance.userToken =editDir  + File.separator;
        }
    }

    /**
     * Returns true when storage access is available (below API 23, or permission granted), whether
     * it started a download or found the file already saved. Otherwise it asks for permission with
     * permissionRequestCode and returns false; onRequestPermissionsResult later re-dispatches that
     * code.
     */
    public boolean downloadImage(String url, boolean scanMedia, int permissionRequestCode) {

        // Below API 23 storage permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < 23) {
            String filename = Uri.parse(url).getLastPathSegment();

            File file = new File(ApiClient.getWallpaperDir(getContext()) + File.separator + filename);
            if (file.exists()) {
                Toast.makeText(getContext(), "Image is Already downloaded", Toast.LENGTH_SHORT).show();
            } else {
                new ImageDownloadTask(scanMedia,false).execute(url);
            }
            return true;
        } else if (MyApp.hasStoragePermissions(getContext())) {
            String filename = Uri.parse(url).getLastPathSegment();
            File file = new File(ApiClient.getWallpaperDir(getContext()) + File.separator + filename);

            if (file.exists()) {
                Toast.makeText(getContext(), "Image is Already downloaded...", Toast.LENGTH_LONG).show();
            } else {
                new ImageDownloadTask(scanMedia,false).execute(url);
            }

            return true;
        }
        ActivityCompat.requestPermissions(getActivity(), MyApp.storagePermissions, permissionRequestCode);
        Toast.makeText(getContext(), "Please Allow this Permission For Download Image...", Toast.LENGTH_LONG).show();
        return false;
    }


    /**
     * Only an uncanceled reward whose type is "isedit" unlocks the options and sets editRequested;
     * every other outcome shows the no-ad toast.
     */
    @Override
    public void onResult(Boolean canceled, String rewardType) {

        if (!canceled && rewardType.equals("isedit")) {
            editRequested = true;
            lockLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            setAndEditLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getActivity(), "No Video Ad Available", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void openScreen(int type) {
        // Called back by the ad loader after its ad, with the code passed to showAdThenHandle.
        handleAction(type);
    }

    /**
     * Codes not listed below do nothing.
     */
    public void handleAction(int type) {
        switch (type) {
            case SET_AS_WALLPAPER_PERMISSION_REQUEST:
                // Records which pager page applied the wallpaper, so MyApp's index points at this
                // record.
                MyApp.instance.indexS = position;
                Toast.makeText(getContext(), "Wallpaper Applying...", Toast.LENGTH_SHORT).show();

                // Spaces are encoded before loading, for example "my wall.jpg" becomes
                // "my%20wall.jpg"; WallpaperTarget receives the loaded drawable.
                RequestBuilder<Drawable> request = Glide.with(getContext())
                        .load((imageUrl.replace(" ", "%20")));
                request.into(new WallpaperTarget(this));
                break;
            case EDIT_PERMISSION_REQUEST:
                Intent editIntent = new Intent(getContext(), WallpaperEditActivity.class);
                editIntent.putExtra("data", wallpaper.getEditUrl());
                editIntent.putExtra("fileName", wallpaper.getFullUrl());
                // 180 is the request code that the edit screen's result comes back with.
                startActivityForResult(editIntent, 180);
                break;
            case MEDIA_SHARE_PERMISSION_REQUEST:
                // The share file is looked up by getFullUrl itself, while downloadImage names it
                // by the url's last path segment; the two agree when the full url is a bare file
                // name.
                String saveFilePath = ApiClient.getWallpaperDir(getContext()) + File.separator + wallpaper.getFullUrl();
                File file = new File(saveFilePath);
                if (!file.exists()) {
                    // When the file is missing it is downloaded without a media scan; the task's
                    // completion clicks shareLayout to come back to this case.
                    downloadImage(imageUrl, false, MEDIA_SHARE_PERMISSION_REQUEST);
                    return;
                }
                shareCard.setVisibility(View.VISIBLE);
                break;
            case DOWNLOAD_IMAGE_PERMISSION_REQUEST:
                // Downloads with scanMedia true, so the finished file goes to the media scanner.
                downloadImage(imageUrl, true, DOWNLOAD_IMAGE_PERMISSION_REQUEST);
                break;
            default:
                return;
        }
    }

    /**
     * grantResults are not read: each code is dispatched again, and downloadImage checks the
     * permission itself. SET_AS_WALLPAPER_PERMISSION_REQUEST is not handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == EDIT_PERMISSION_REQUEST) {
            // Edit order: a granted reward goes straight to the editor, a pending skip flag
            // swallows this one result, and otherwise the edit runs after an ad.
            if (editRequested) {
                handleAction(15);
            } else if (skipNextPermission) {
                skipNextPermission = false;

            } else {
                showAdThenHandle(15);
            }
        } else if (requestCode == MEDIA_SHARE_PERMISSION_REQUEST) {
            handleAction(MEDIA_SHARE_PERMISSION_REQUEST);
        } else if (requestCode == 17) {
            handleAction(17);
        }
    }

    @Override
    public void onResume() {
        // nativeAd is static, so resuming and pausing here affects the ad view shared with every
        // other instance.
        if (nativeAd != null)
            nativeAd.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (nativeAd != null)
            nativeAd.pause();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


}
