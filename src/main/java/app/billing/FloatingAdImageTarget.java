package app.billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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
        Bitmap bitmap = ((BitmapDrawable) ((Drawable) obj)).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        FloatingAdsView adsView2 = this.adsView;
        Activity activity = (Activity) adsView2.context;
        ModelGift modelGift = this.gift;
        TdDialog tdDialog = this.dialog;
        adsView2.removeAllViews();
        if (bitmap != null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(adsView2.context.getResources(), R.drawable.ad_floting_bg);
            Bitmap createBitmap = Bitmap.createBitmap(decodeResource.getWidth(), decodeResource.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            Context context = adsView2.context;
            Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int i = point.x;
            Drawable bitmapDrawable = new BitmapDrawable(context.getResources(), createScaledBitmap);
            int intrinsicWidth = bitmapDrawable.getIntrinsicWidth();
            int intrinsicHeight = bitmapDrawable.getIntrinsicHeight();
            // Scale the gift image relative to a 1080px wide screen
            int i2 = (i * intrinsicWidth) / 1080;
            Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(createScaledBitmap, i2, (i2 * intrinsicHeight) / intrinsicWidth, true);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(decodeResource, 0.0f, 0.0f, (Paint) null);
            canvas.drawBitmap(createScaledBitmap2, (float) ((decodeResource.getWidth() / 2) - (createScaledBitmap2.getWidth() / 2)), (float) ((decodeResource.getHeight() / 2) - (createScaledBitmap2.getHeight() / 2)), (Paint) null);
            canvas.save();
            adsView2.adBitmap = createBitmap;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.bottomMargin = 50;
            layoutParams.addRule(14);
            layoutParams.addRule(12);
            adsView2.adImageView = new ImageView(adsView2.context);
            adsView2.adImageView.setImageResource(R.drawable.deselected_close);
            adsView2.addView(adsView2.adImageView, layoutParams);
            adsView2.adImageView.setVisibility(View.GONE);
            activity.getWindowManager().getDefaultDisplay().getSize(adsView2.position);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams2.topMargin = (adsView2.position.y * 2) / 3;
            layoutParams2.leftMargin = adsView2.position.x - adsView2.adBitmap.getWidth();
            adsView2.closeImageView = new ImageView(adsView2.context);
            adsView2.closeImageView.setImageBitmap(adsView2.adBitmap);
            adsView2.addView(adsView2.closeImageView, layoutParams2);
            adsView2.closeImageView.setOnTouchListener(new FloatingAdTouchListener(adsView2, modelGift, tdDialog));
        }
    }
}
