package app.billing;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.Package.TdDialog;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

import app.wallpaper.AppConstants;

public final class FloatingAdTouchListener implements View.OnTouchListener {
    public final FloatingAdsView adsView;
    public final ModelGift gift;
    public final TdDialog dialog;
    public final Handler handler = new Handler();
    public long downTime = 0;
    public boolean longPressed = false;
    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public final void run() {
            FloatingAdTouchListener floatingAdTouchListener = FloatingAdTouchListener.this;
            floatingAdTouchListener.longPressed = true;
            floatingAdTouchListener.adsView.adImageView.setVisibility(View.VISIBLE);
        }
    };
    public int width = 0;
    public int height = 0;
    public boolean overClose = false;

    public FloatingAdTouchListener(FloatingAdsView floatingAdsView, ModelGift modelGift, TdDialog tdDialog) {
        this.adsView = floatingAdsView;
        this.gift = modelGift;
        this.dialog = tdDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.adsView.closeImageView.getLayoutParams();
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.handler.removeCallbacks(this.longPressRunnable);
                        this.longPressed = false;
                        this.overClose = false;
                        this.adsView.adImageView.setVisibility(View.GONE);
                    }
                    Log.e("Tag", "imgAds.setOnTouchListener  -> event.getAction() : default");
                } else {
                    FloatingAdsView floatingAdsView = this.adsView;
                    int i = rawX - floatingAdsView.lastX;
                    int i2 = rawY - floatingAdsView.lastY;
                    int i3 = floatingAdsView.speed + i;
                    int i4 = floatingAdsView.angle + i2;
                    if (this.longPressed) {
                        // Drop zone around the close target at the bottom centre
                        int i5 = floatingAdsView.position.x / 2;
                        int i6 = this.width;
                        int i7 = (int) (((double) i6) * 1.5d);
                        int i8 = (int) (((double) this.height) * 1.5d);
                        Point point = floatingAdsView.position;
                        int i9 = point.y - i8;
                        if (rawX < i5 - i7 || rawX > i5 + i7 || rawY < i9) {
                            this.overClose = false;
                            floatingAdsView.adImageView.setImageBitmap(floatingAdsView.deselectedCloseBitmap);
                        } else {
                            this.overClose = true;
                            FloatingAdsView.statusBarHeight(floatingAdsView);
                            FloatingAdsView floatingAdsView2 = this.adsView;
                            floatingAdsView2.adImageView.setImageBitmap(floatingAdsView2.selectedCloseBitmap);
                            return true;
                        }
                    }
                    layoutParams.leftMargin = i3;
                    layoutParams.topMargin = i4;
                    FloatingAdsView floatingAdsView3 = this.adsView;
                    floatingAdsView3.updateViewLayout(floatingAdsView3.closeImageView, layoutParams);
                }
            } else {
                this.longPressed = false;
                this.adsView.adImageView.setVisibility(View.GONE);
                this.adsView.adImageView.getLayoutParams().height = this.height;
                this.adsView.adImageView.getLayoutParams().width = this.width;
                this.handler.removeCallbacks(this.longPressRunnable);
                if (this.overClose) {
                    this.adsView.setVisibility(View.GONE);
                    this.overClose = false;
                } else {
                    FloatingAdsView floatingAdsView4 = this.adsView;
                    int i10 = rawX - floatingAdsView4.lastX;
                    int i11 = rawY - floatingAdsView4.lastY;
                    // A short tap without movement opens the gift dialog unless it is already showing
                    giftDialog:
                    if (Math.abs(i10) < 5 && Math.abs(i11) < 5 && System.currentTimeMillis() - this.downTime < 300) {
                        FloatingAdsView floatingAdsView5 = this.adsView;
                        ModelGift modelGift = this.gift;
                        TdDialog tdDialog = this.dialog;
                        String str = "https://assets.example/gift/gift_image.jpg";
                        try {
                            if (MyApp.instance.dialog != null && MyApp.instance.dialog.isShowing()) {
                                break giftDialog;
                            }
                            MyApp.instance.dialog = new Dialog(floatingAdsView5.context, R.style.RoundedCornersDialog);
                            MyApp.instance.dialog.setContentView(R.layout.dialog_gift);
                            MyApp.instance.dialog.setCanceledOnTouchOutside(false);
                            MyApp.instance.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            MyApp.instance.dialog.getWindow().setLayout(-1, -2);
                            final ImageView imageView = (ImageView) MyApp.instance.dialog.findViewById(R.id.imgDialog);
                            TextView textView = (TextView) MyApp.instance.dialog.findViewById(R.id.tvTitle);
                            TextView textView2 = (TextView) MyApp.instance.dialog.findViewById(R.id.tvMessage);
                            if (AppConstants.giftUrl != null) {
                                str = AppConstants.giftUrl + "gift_image.jpg";
                            }
                            String str2 = "Today's Gift";
                            String str3 = "Your gift can be redeemed by watching video ads";
                            if (modelGift != null) {
                                if (!tdDialog.getTdDialogImage().equals("")) {
                                    str = AppConstants.giftUrl + tdDialog.getTdDialogImage();
                                }
                                if (!tdDialog.getTdDialogHeader().equals("")) {
                                    str2 = tdDialog.getTdDialogHeader();
                                }
                                if (!tdDialog.getTdDialogMessage().equals("")) {
                                    str3 = tdDialog.getTdDialogMessage();
                                }
                            }
                            Glide.with(floatingAdsView5.context).load(str).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                            textView.setText(str2);
                            textView2.setText(str3);
                            RelativeLayout relativeLayout = (RelativeLayout) MyApp.instance.dialog.findViewById(R.id.rel_button_positive);
                            ((ImageView) MyApp.instance.dialog.findViewById(R.id.tvCancel)).setOnClickListener(DismissDialogListener.instance);
                            relativeLayout.setOnClickListener(new RewardAdClickListener(floatingAdsView5, modelGift));
                            MyApp.instance.dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Keep the view vertically inside the screen
                    FloatingAdsView floatingAdsView6 = this.adsView;
                    int i12 = i11 + floatingAdsView6.angle;
                    int a = FloatingAdsView.statusBarHeight(floatingAdsView6);
                    if (i12 < 0) {
                        i12 = 0;
                    } else {
                        int height2 = i12 + a + this.adsView.closeImageView.getHeight();
                        FloatingAdsView floatingAdsView7 = this.adsView;
                        int i14 = floatingAdsView7.position.y;
                        if (height2 > i14) {
                            i12 = i14 - (floatingAdsView7.closeImageView.getHeight() + a);
                        }
                    }
                    layoutParams.topMargin = i12;
                    this.overClose = false;
                    // Snap to the nearer horizontal edge
                    FloatingAdsView floatingAdsView8 = this.adsView;
                    int i15 = floatingAdsView8.position.x;
                    if (rawX <= i15 / 2) {
                        new SlideOutTimer(floatingAdsView8, i15 - rawX).start();
                    } else {
                        new SlideInTimer(floatingAdsView8, rawX).start();
                    }
                    FloatingAdsView floatingAdsView9 = this.adsView;
                    floatingAdsView9.adImageView.setImageBitmap(floatingAdsView9.deselectedCloseBitmap);
                }
            }
        } else {
            this.downTime = System.currentTimeMillis();
            this.handler.postDelayed(this.longPressRunnable, 600);
            FloatingAdsView floatingAdsView10 = this.adsView;
            this.width = floatingAdsView10.deselectedCloseBitmap.getWidth();
            this.height = this.adsView.deselectedCloseBitmap.getHeight();
            FloatingAdsView floatingAdsView11 = this.adsView;
            floatingAdsView11.lastX = rawX;
            floatingAdsView11.lastY = rawY;
            floatingAdsView11.speed = layoutParams.leftMargin;
            floatingAdsView11.angle = layoutParams.topMargin;
        }
        return true;
    }
}
