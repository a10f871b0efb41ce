/*
 * Shows one picture, whose path arrives in the launching intent's "url" extra, and lets the user
 * apply it as wallpaper, save a copy or share it to another app. The share and download taps go
 * through onAdAction, which logs an analytics event and then either reveals the share card or
 * copies the file into ApiClient's wallpaper directory. The per-app share buttons call
 * shareWallpaper, which copies the picture to a temporary file before handing a media Uri to
 * ApiClient. On API 24 and up, setting the wallpaper first opens a bottom dialog whose apply
 * button is handled by RadioSelectWallpaperClickListener; older devices call applyWallpaper
 * directly. applyWallpaper raises isApplying until the set completes, and onBackPressed will not
 * leave while it is raised.
 */
package com.syteto.videophotocollage.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.wallpaper.ApiClient;
import app.callbacks.RadioSelectWallpaperClickListener;
import app.callbacks.DismissPhotoSetDialogListener;
import app.ads.AdConfigUtils;
import app.ads.AdLoader;

/**
 * Implementing AdLoader.AdActionListener lets the ad loader deliver action codes through
 * openScreen, which lands in the same dispatch that the buttons use.
 */
public class PhotoSetWallpaper extends AppCompatActivity implements AdLoader.AdActionListener {

    /**
     * Both dialog fields are rebuilt each time the set-as-wallpaper button opens the target
     * dialog; the dialog is kept so that a second tap while it is showing is ignored, and so the
     * lock-screen and default branches can dismiss it.
     */
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog wallpaperDialog;
    public ImageView wallpaperImage,backImage,shareImage,downloadImage;
    /**
     * Filled from the intent extras "url" and "name". wallpaperUrl serves both as a Glide model
     * and as a path for FileInputStream, so download and share need it to name a readable local
     * file. When wallpaperId is null, the analytics events are skipped, and so is the whole
     * download.
     */
    public String wallpaperUrl,wallpaperId;
    public RelativeLayout editLayout,favLayout,downloadLayout,setAsWallpaperLayout,lockLayout;
    public ImageButton moreButton,messengerButton,facebookButton,whatsappButton, shareCloseButton;
    public LottieAnimationView progressBar;
    public CardView shareCard;
    /**
     * True from the start of applyWallpaper until three seconds after a successful set, or until a
     * failure is reported; onBackPressed blocks leaving while it holds.
     */
    public Boolean isApplying = false;
    /**
     * Read in onResourceReady to choose the wallpaper target by its label text; it must be
     * non-null by then, since getText is called on it without a check.
     */
    public RadioButton targetRadio;

    /** The Glide target that sets the loaded picture as the wallpaper. */
    public abstract class WallpaperSetter extends CustomTarget<Drawable> {
        public final PhotoSetWallpaper activity = PhotoSetWallpaper.this;
    }


    // Action codes: 14 applies the wallpaper, 16 opens the share card, 17 downloads the image.
    @Override
    public final void openScreen(int action) {
        // Ad-driven and button-driven actions share one path, so a change to the action handling
        // applies to both.
        onAdAction(action);
    }

    /**
     * Codes other than 14, 16 and 17 return without any effect.
     */
    public final void onAdAction(int action) {
        if (14 == action) {
            applyWallpaper();
            return;
        }
        if (14 == action) {
            applyWallpaper();
            return;
        }
        if (action == 16) {
            // Analytics errors are caught and printed so the share card still opens.
            try {
                if(wallpaperId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wallpaperid", "" + wallpaperId);
                    bundle.putString("wallpaperfrom", "EditWallpaperShare");
                    MyApp.instance.firebaseAnalytics.logEvent("wallpapershare", bundle);
                }
              } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The card holds the messenger, Facebook, WhatsApp and more buttons; either
            // close-button listener hides it again.
            shareCard.setVisibility(View.VISIBLE);
            return;
        }
        if (action != 17) {
            return;
        }

        // With a null wallpaperId the download tap does nothing at all, not even a toast.
        if(wallpaperId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("wallpaperid", "" + wallpaperId);
            bundle.putString("wallpaperfrom", "EditWallpaperDownload");
            MyApp.instance.firebaseAnalytics.logEvent("wallpapershare", bundle);

            // The target directory is created on first use if it does not exist.
            File file = new File(ApiClient.getWallpaperDir(this));
            Uri uri = Uri.parse(wallpaperUrl);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The copy keeps the source's last path segment as its name; a url ending in
            // /pics/sunset.jpg becomes <wallpaperDir>/sunset.jpg, and any existing file of that
            // name is overwritten by copyFile.
            file = new File(file, uri.getLastPathSegment());

            try {
                file.createNewFile();

                // copyFile returns the destination path it was given, so the toast appears
                // whenever the copy finishes without throwing; an IOException is only printed, and
                // the user sees no message.
                String result = this.copyFile(wallpaperUrl,file.getAbsolutePath());
                if(!result.equals(""))
                {
                    Toast.makeText(this,"Download complete.",Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies the picture to temp.jpg in the public Downloads directory, turns that file into a Uri
     * with ApiClient.getMediaUri, and passes the target code on to ApiClient.shareImage. The
     * buttons use 0 for more, 1 for WhatsApp, 2 for messenger and 3 for Facebook. A null or empty
     * wallpaperUrl makes the call do nothing.
     */
    public final void shareWallpaper(int target) {
        if (this.wallpaperUrl != null && !this.wallpaperUrl.equals("")) {
            File tempfile =null;
            try {
                String fromfile = this.wallpaperUrl;
                // Every share reuses the same temp.jpg, so each call overwrites the previous copy.
                String tofile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "temp.jpg";

                String filePath = this.copyFile(fromfile,tofile);

                tempfile = new File(tofile);
            } catch (IOException e) {
                // A failed copy ends the share with a toast and leaves the share card open.
                e.printStackTrace();
                Toast.makeText(this, "Unable to share image.", Toast.LENGTH_SHORT).show();
                return;
            }

            Uri uri = ApiClient.getMediaUri(this, tempfile);
            ApiClient.shareImage(this, uri, target);
            // The share card is hidden only after the share has been started.
            shareCard.setVisibility(View.GONE);
        }
    }

    //copy a file from srcFile to destFile and return the destination path
    public final String copyFile(String srcFile, String destFile) throws IOException {
        InputStream oInStream = new FileInputStream(srcFile);
        File file = new File(destFile);
        file.createNewFile();
        file.deleteOnExit();
        OutputStream oOutStream = new FileOutputStream(destFile);

        // Copies in 2048-byte chunks. For a 5000-byte file the reads return 2048, 2048 and 904
        // bytes, then -1, which ends the loop.
        int pathLgth = 2*1024;

        int readByte = 0;
        byte[] rByteAry = new byte[pathLgth];
        while((readByte = oInStream.read(rByteAry)) > 0) {

            oOutStream.write(rByteAry, 0, readByte);
        }
        oOutStream.flush();
        oOutStream.close();
        oInStream.close();
        return destFile;
    }


    /**
     * Marks the activity busy, records in MyApp that a change happened, and loads wallpaperUrl
     * through Glide; the actual set runs in the target's onResourceReady on the main thread.
     * wallpaperChanged stays true even if the load or the set fails, so leaving later still
     * reports RESULT_OK.
     */
    public final void applyWallpaper() {
        isApplying = true;
        MyApp.instance.wallpaperChanged = true;
        Toast.makeText(this, "Wallpaper Applying...", Toast.LENGTH_SHORT).show();
        RequestBuilder< Drawable > glideRequest = Glide.with(this).load(this.wallpaperUrl);
        glideRequest.into(new WallpaperSetter() {

                            @Override
                            @SuppressLint("NewApi")
                            public void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
                                final Drawable drawable = (Drawable) obj;
                                // Glide must deliver a BitmapDrawable here; its bitmap goes to
                                // WallpaperManager unchanged.
                                Bitmap wallpaper = ((BitmapDrawable) drawable).getBitmap();
                                // The target is chosen by the selected radio's label: "Home
                                // Screen" uses FLAG_SYSTEM, "Lock Screen" uses FLAG_LOCK, and any
                                // other label falls to the plain setBitmap.
                                if(targetRadio.getText().equals("Home Screen")){
                                    try {
                                        // The four-argument setBitmap, with a null crop rectangle
                                        // and backup allowed, exists from API 24. That is why the
                                        // dialog is offered only on 24 and up and NewApi is
                                        // suppressed here.
                                        WallpaperManager.getInstance(PhotoSetWallpaper.this).setBitmap(wallpaper, null, true, WallpaperManager.FLAG_SYSTEM);
                                         // The busy flag is cleared and success announced three
                                         // seconds later rather than at once, which keeps the back
                                         // button locked for that time.
                                         new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 isApplying = false;
                                                 Toast.makeText(PhotoSetWallpaper.this, "Wallpaper set.", Toast.LENGTH_SHORT).show();
                                             }
                                         },3000);
                                    }catch (IOException e){

                                        isApplying = false;
                                        e.printStackTrace();

                                        Toast.makeText(PhotoSetWallpaper.this, "Wallpaper not set.", Toast.LENGTH_SHORT).show();
                                    }

                                }else if(targetRadio.getText().equals("Lock Screen")){
                                    try {
                                        // Unlike the home-screen branch, this branch dismisses the
                                        // dialog before setting.
                                        wallpaperDialog.dismiss();
                                        WallpaperManager.getInstance(PhotoSetWallpaper.this).setBitmap(wallpaper, null, true, WallpaperManager.FLAG_LOCK);
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isApplying = false;
                                                Toast.makeText(PhotoSetWallpaper.this, "Wallpaper set.", Toast.LENGTH_SHORT).show();
                                            }
                                        },3000);
                                    }catch (IOException e){
                                        e.printStackTrace();
                                        isApplying = false;

                                        Toast.makeText(PhotoSetWallpaper.this, "Wallpaper not set.", Toast.LENGTH_SHORT).show();
                                    }

                                }else{
                                    try {
                                        wallpaperDialog.dismiss();
                                        // The one-argument form takes no target flag and works
                                        // below API 24.
                                        WallpaperManager.getInstance(PhotoSetWallpaper.this).setBitmap(wallpaper);
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isApplying = false;
                                                Toast.makeText(PhotoSetWallpaper.this, "Wallpaper set.", Toast.LENGTH_SHORT).show();
                                            }
                                        },3000);
                                    }catch (IOException e){

                                        isApplying = false;

                                        e.printStackTrace();

                                        Toast.makeText(PhotoSetWallpaper.this, "Wallpaper not set.", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                isApplying = false;

                                Toast.makeText(PhotoSetWallpaper.this, "Wallpaper not set.", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        }

        );
    }

    @Override
    public final void onBackPressed() {
        if(isApplying)
        {
            Toast.makeText(PhotoSetWallpaper.this, "wait for wallpaper to set", Toast.LENGTH_LONG).show();
        }
        else{
            if(MyApp.instance.wallpaperChanged){
                setResult(Activity.RESULT_OK);
                finish();
                MyApp.instance.wallpaperChanged = false;
            }
            else{
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_wallpaper_detail);

        // The shared AdLoader is created lazily. It is replaced and a load is started only when no
        // ad is loaded yet and AdConfigUtils returns an enabled unit id for this screen's key.
        if (MyApp.instance.adLoader == null) {
            MyApp.instance.adLoader = new AdLoader(getApplicationContext());
        }
        if (MyApp.instance.adLoader.loadedAd == null && AdConfigUtils.getEnabledAdUnitId(this,getResources().getString(R.string.HomeWallpaperDetailActivity)) != null) {
            MyApp.instance.adLoader = new AdLoader(getApplicationContext());
            AdLoader adLoader = MyApp.instance.adLoader;
            AdConfigUtils.getEnabledAdUnitId(this,getResources().getString(R.string.HomeWallpaperDetailActivity));
            adLoader.loadAd(this, true, getResources().getString(R.string.HomeWallpaperDetailActivity), Boolean.valueOf(false));
        }
        this.backImage = (ImageView) findViewById(R.id.iv_back);
        this.shareCard = (CardView) findViewById(R.id.cvShare);
        this.lockLayout = (RelativeLayout) findViewById(R.id.relLock);
        this.shareCloseButton = (ImageButton) findViewById(R.id.ibShareclose);
        this.downloadImage = (ImageView) findViewById(R.id.iv_download);
        this.shareImage = (ImageView) findViewById(R.id.iv_share1);
        backImage.setVisibility(View.VISIBLE);
        lockLayout.setVisibility(View.GONE);

        shareImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PhotoSetWallpaper.this.onAdAction(16);
            }
        });

        shareCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareCard.setVisibility(View.GONE);
            }
        });

        downloadImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                PhotoSetWallpaper.this.onAdAction(17);
            }
        });



        this.editLayout = (RelativeLayout) findViewById(R.id.iv_edit1);
        this.downloadLayout = (RelativeLayout) findViewById(R.id.iv_download1);
        RelativeLayout shareLayout = (RelativeLayout) findViewById(R.id.iv_share2);
        this.setAsWallpaperLayout = (RelativeLayout) findViewById(R.id.setaswallpaper);
        this.wallpaperImage = (ImageView) findViewById(R.id.ic_wallpaper);
        this.moreButton = (ImageButton) findViewById(R.id.ibMore);
        this.messengerButton = (ImageButton) findViewById(R.id.ibMessenger);
        this.facebookButton = (ImageButton) findViewById(R.id.ibFacebook);
        this.whatsappButton = (ImageButton) findViewById(R.id.ibWhatsapp);
        this.progressBar = (LottieAnimationView) findViewById(R.id.prgressBar);
        this.favLayout = (RelativeLayout) findViewById(R.id.iv_fav1);
        this.editLayout.setVisibility(View.GONE);
        this.downloadLayout.setVisibility(View.VISIBLE);
        this.downloadLayout.setVisibility(View.VISIBLE);
        this.favLayout.setVisibility(View.GONE);

        // getExtras must be non-null, because the activity expects to be started with extras; a
        // missing key leaves its field null.
        if (getIntent().getExtras().getString("url") != null) {
            this.wallpaperUrl = getIntent().getExtras().getString("url");
        }

        if (getIntent().getExtras().getString("name") != null) {
            this.wallpaperId = getIntent().getExtras().getString("name");
        }

        // The preview bypasses both the memory and the disk cache, so it is decoded from the
        // source each time. Both listener outcomes hide the progress animation and return false,
        // so Glide still delivers the image or error to the view.
        Glide.with(this).load(this.wallpaperUrl).transition(DrawableTransitionOptions.withCrossFade()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                PhotoSetWallpaper.this.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                PhotoSetWallpaper.this.progressBar.setVisibility(View.GONE);
                return false;

            }
        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.wallpaperImage);
        this.backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.setAsWallpaperLayout.setVisibility(View.VISIBLE);
        this.setAsWallpaperLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On API 24 and up, the tap opens a bottom-anchored dialog for choosing the
                // target, and a tap while that dialog shows returns without doing anything; below
                // 24, applyWallpaper runs straight away.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (wallpaperDialog == null || !wallpaperDialog.isShowing()) {
                        dialogBuilder = new AlertDialog.Builder(PhotoSetWallpaper.this);
                        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_ask_set_wallpapers, (ViewGroup) null);
                        RadioGroup radioGroup = (RadioGroup) dialogLayout.findViewById(R.id.rg_option);

                        dialogBuilder.setView(dialogLayout);
                        wallpaperDialog = dialogBuilder.create();
                        wallpaperDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        // A transparent window background lets the inflated layout's own shape
                        // show, and gravity BOTTOM with zero offsets pins the dialog to the
                        // screen's bottom edge.
                        wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        wallpaperDialog.requestWindowFeature(1);
                        WindowManager.LayoutParams wmlp = wallpaperDialog.getWindow().getAttributes();
                        wmlp.gravity = Gravity.BOTTOM;
                        wmlp.x = 0;
                        wmlp.y = 0;
                        wallpaperDialog.show();
                        // The full-width size is set after show, once the window exists, so the
                        // dialog spans the screen.
                        wallpaperDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialogLayout.findViewById(R.id.tv_apply).setOnClickListener(new RadioSelectWallpaperClickListener(PhotoSetWallpaper.this, radioGroup));
                        dialogLayout.findViewById(R.id.ll_back).setOnClickListener(new DismissPhotoSetDialogListener(PhotoSetWallpaper.this));
                        return;
                    }
                    return;
                }
                Toast.makeText(PhotoSetWallpaper.this, "Wallpaper Applying...", Toast.LENGTH_LONG).show();
                applyWallpaper();
            }
        });

        // Each share button passes its own target code to shareWallpaper.
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareWallpaper(0);
            }
        });

        shareCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareCard.setVisibility(View.GONE);
            }
        });

        messengerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareWallpaper(2);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareWallpaper(3);
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareWallpaper(1);
            }
        });


    }

}
