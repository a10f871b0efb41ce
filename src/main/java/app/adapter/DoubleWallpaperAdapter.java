/*
 * Shows each DoubleRecord as a preview page that pairs a lock-screen image with an unlock-screen
 * image, each drawn over the current time and date, and lets the user apply that pair as
 * wallpaper. onBindViewHolder fills the page and attaches a DoubleWallpaperClickListener to the
 * set button. openScreen with request id 13 loads the image at imageUrl as a bitmap and passes it,
 * with fileName, to a WallpaperSetCallback. The context is cast to FragmentActivity for Glide, so
 * it must be one. returnToSplash restarts the splash screen when the app-wide relaunch flags ask
 * for it.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.syteto.videophotocollage.Activity.SplashActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.DoubleRecord;
import com.syteto.videophotocollage.R;
import app.wallpaper.AppConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DoubleWallpaperAdapter extends RecyclerView.Adapter implements AdLoader.AdActionListener {
    public final Context context;
    /**
     * Backing list read directly by getItemCount and onBindViewHolder, so any change to it reaches
     * the screen only after a notify call.
     */
    public ArrayList<DoubleRecord> doubleRecords;
    /**
     * Read by openScreen(13) together with fileName; this class never assigns either, so both must
     * be set before that request arrives.
     */
    public String imageUrl;
    public String fileName;
    /** Shown while the pair is being set; the home-screen callback dismisses it. */
    public ProgressDialog progressDialog;

    public DoubleWallpaperAdapter(Context context, ArrayList<DoubleRecord> doubleRecords) {
        this.context = context;
        this.doubleRecords = doubleRecords;
    }

    @Override
    public void openScreen(int requestId) {
        // Only request id 13 is handled; any other id does nothing.
        if (requestId == 13) {
            Toast.makeText(this.context, "Please Wait...", Toast.LENGTH_LONG).show();
            // The two true arguments make the dialog indeterminate and cancelable by the user.
            this.progressDialog = ProgressDialog.show(this.context, "", "Wallpaper Applying...", true, true);
            // Copied to locals at request time, so the load uses the values that were current when
            // the action fired.
            String imagename = this.fileName;
            String imageUrl = this.imageUrl;
            // Load the image as a bitmap and hand it to the wallpaper callback
            RequestBuilder<Bitmap> request = Glide.with((FragmentActivity) this.context).asBitmap().load(imageUrl);
            request.into(new WallpaperSetCallback(this, imagename));
        }
    }

    public void returnToSplash() {
        // Runs only when relaunch is enabled and at least one of the two request flags is set;
        // both flags are cleared before starting, so a second call does nothing until one of them
        // is raised again.
        if (MyApp.instance.relaunchEnabled.booleanValue() && (MyApp.instance.relaunchRequested.booleanValue() || MyApp.instance.relaunchPending.booleanValue())) {
            MyApp.instance.relaunchRequested = false;
            MyApp.instance.relaunchPending = false;
            Intent i = new Intent(this.context, SplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing splash instance to the top instead of
            // stacking a new one, and NEW_TASK allows the start from a context that is not an
            // activity.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.setAction("main");
            this.context.startActivity(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoubleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_double_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoubleViewHolder viewHolder = (DoubleViewHolder) holder;
        // The record is stored as the item view's tag, so code that holds only the view can
        // recover it.
        viewHolder.itemView.setTag(this.doubleRecords.get(position));
        DoubleRecord record = this.doubleRecords.get(position);
        Glide.with(this.context).load(R.raw.swipe_up).into(viewHolder.imgSwipe);
        viewHolder.imgSwipe.setColorFilter(ContextCompat.getColor(this.context, R.color.grey_400), PorterDuff.Mode.SRC_IN);
        // The swipe-up hint is hidden only on the last page; with 3 records, positions 0 and 1
        // show it and position 2 does not.
        if (position >= this.doubleRecords.size() - 1) {
            viewHolder.imgSwipe.setVisibility(View.GONE);
        } else {
            viewHolder.imgSwipe.setVisibility(View.VISIBLE);
        }
        // Image1 fills the lock-screen preview and Image2 fills the unlock-screen preview; both
        // are appended to the double-thumbnail base URL.
        String Image1 = record.getImage1Url();
        String Image2 = record.getImage2Url();
        RequestManager requestManager = Glide.with((FragmentActivity) this.context);
        String baseUrl = AppConstants.wallpaperDoubleThumbUrl;
        requestManager.load(baseUrl + Image1).placeholder(R.color.placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imgLockWall);
        // Time and date are captured once at bind time in the device locale, so the preview clock
        // shows the moment of binding rather than a live time.
        String currentDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        String dateformat = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault()).format(new Date());
        new SimpleDateFormat("EEEE").format(new Date());
        TextView textView = viewHolder.txtTime;
        textView.setText("" + currentDate);
        viewHolder.txtDate.setText(dateformat);
        viewHolder.rlUnlock.setVisibility(View.VISIBLE);
        // The slide-up animation restarts on every bind, including when a recycled holder is
        // rebound.
        viewHolder.fmLockLayout.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.slide_up_double));
        viewHolder.txtTimeUnlock.setText("" + currentDate);
        viewHolder.txtDateUnlock.setText(dateformat);
        Glide.with((FragmentActivity) this.context).load(baseUrl + Image2).placeholder(R.color.placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imgUnlockWall);
        // The listener gets the position and record captured for this bind.
        viewHolder.btnSetWall.setOnClickListener(new DoubleWallpaperClickListener(this, position, record));
    }

    @Override
    public int getItemCount() {
        return this.doubleRecords.size();
    }

    /**
     * Looks up the lock frame, both wallpaper images, both time and date pairs, the swipe hint and
     * the set button once per inflated view.
     */
    public final class DoubleViewHolder extends RecyclerView.ViewHolder {
        public ImageView btnSetWall;
        public ImageView imgLockWall, imgSwipe, imgUnlockWall;
        public FrameLayout fmLockLayout;
        public RelativeLayout rlUnlock;
        public TextView txtTime, txtDate, txtTimeUnlock, txtDateUnlock;

        public DoubleViewHolder(View itemView) {
            super(itemView);
            this.fmLockLayout = (FrameLayout) itemView.findViewById(R.id.fm_lock_screen);
            this.txtDate = (TextView) itemView.findViewById(R.id.tv_date);
            this.txtTime = (TextView) itemView.findViewById(R.id.tv_time);
            this.txtTimeUnlock = (TextView) itemView.findViewById(R.id.tv_time_unlock);
            this.txtDateUnlock = (TextView) itemView.findViewById(R.id.tv_date_unlock);
            this.rlUnlock = (RelativeLayout) itemView.findViewById(R.id.rl_unlock);
            this.imgLockWall = (ImageView) itemView.findViewById(R.id.imv_wallpaper_lock);
            this.imgSwipe = (ImageView) itemView.findViewById(R.id.img_swipe);
            this.imgUnlockWall = (ImageView) itemView.findViewById(R.id.imv_wallpaper_unlock);
            this.btnSetWall = (ImageView) itemView.findViewById(R.id.btn_set_wallpaper);
        }
    }
}
