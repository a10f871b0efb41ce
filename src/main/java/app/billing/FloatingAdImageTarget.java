/*
 * Glide target that builds the floating gift ad inside a FloatingAdsView once the gift image
 * loads. It draws the image centred on a frame bitmap, adds a hidden close target at the bottom
 * centre, and places the composed image against the right edge two thirds down the screen. It
 * writes adBitmap, closeTarget, screenSize and floatingImage on the shared view, and
 * FloatingAdTouchListener, attached last, reads them on every touch. Clearing the load does
 * nothing, so the built views stay in place.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.Package.TdDialog;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

public final class FloatingAdImageTarget extends CustomTarget<Drawable> {
    public final FloatingAdsView adsView;
    public final ModelGift gift;
    public final TdDialog dialog;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public FloatingAdImageTarget(FloatingAdsView floatingAdsView, ModelGift modelGift, TdDialog tdDialog) {
        this.adsView = floatingAdsView;
        this.gift = modelGift;
        this.dialog = tdDialog;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        // The cast means a drawable that is not a BitmapDrawable throws ClassCastException; the
        // copy is a mutable ARGB_8888 bitmap.
        Bitmap bitmap = ((BitmapDrawable) obj).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Activity activity = (Activity) this.adsView.context;
        // Removes earlier children so a repeated load does not stack a second floating image and
        // close target.
        this.adsView.removeAllViews();
        if (bitmap != null) {
            Bitmap frame = BitmapFactory.decodeResource(this.adsView.context.getResources(), R.drawable.ad_floting_bg);
            Bitmap adBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap icon = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            Context context = this.adsView.context;
            Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int screenWidth = point.x;
            Drawable bitmapDrawable = new BitmapDrawable(context.getResources(), icon);
            int intrinsicWidth = bitmapDrawable.getIntrinsicWidth();
            int intrinsicHeight = bitmapDrawable.getIntrinsicHeight();
            // Scale the gift image relative to a 1080px wide screen
            int iconWidth = (screenWidth * intrinsicWidth) / 1080;
            // Keeps the aspect ratio while scaling to screen width: a 150x150 intrinsic size on a
            // 720 px wide screen gives width 720*150/1080 = 100 and height 100*150/150 = 100.
            Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, iconWidth, (iconWidth * intrinsicHeight) / intrinsicWidth, true);
            Canvas canvas = new Canvas(adBitmap);
            canvas.drawBitmap(frame, 0.0f, 0.0f, null);
            // Centres the icon in the frame: with a 300 px frame and a 100 px icon, the offset is
            // 150 - 50 = 100 on each axis.
            canvas.drawBitmap(scaledIcon, (float) ((frame.getWidth() / 2) - (scaledIcon.getWidth() / 2)), (float) ((frame.getHeight() / 2) - (scaledIcon.getHeight() / 2)), null);
            canvas.save();
            this.adsView.adBitmap = adBitmap;
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            closeParams.bottomMargin = 50;
            closeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The close target starts GONE; the touch listener shows it after a long press and
            // hides it again on release or cancel.
            this.adsView.closeTarget = new ImageView(this.adsView.context);
            this.adsView.closeTarget.setImageResource(R.drawable.deselected_close);
            this.adsView.addView(this.adsView.closeTarget, closeParams);
            this.adsView.closeTarget.setVisibility(View.GONE);
            // Fills the view's shared screenSize, which the touch listener and slide timers use
            // for bounds and snapping.
            activity.getWindowManager().getDefaultDisplay().getSize(this.adsView.screenSize);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // On a 1080x1920 screen with a 200 px wide ad bitmap, the image starts with top 1280
            // and left 880, flush with the right edge.
            imageParams.topMargin = (this.adsView.screenSize.y * 2) / 3;
            imageParams.leftMargin = this.adsView.screenSize.x - this.adsView.adBitmap.getWidth();
            this.adsView.floatingImage = new ImageView(this.adsView.context);
            this.adsView.floatingImage.setImageBitmap(this.adsView.adBitmap);
            this.adsView.addView(this.adsView.floatingImage, imageParams);
            // Attached only after floatingImage and closeTarget exist, because its handlers
            // dereference both.
            this.adsView.floatingImage.setOnTouchListener(new FloatingAdTouchListener(this.adsView, this.gift, this.dialog));
        }
    }
}
