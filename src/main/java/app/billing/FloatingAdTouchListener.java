/*
 * Moves the floating gift image by touch. A press records the start position and schedules a long
 * press after 600 ms, and a move drags the image. On release the listener hides the whole ad, or
 * opens the gift dialog and then snaps the image to the nearer side. After a long press the close
 * target appears, and dragging into the zone above it selects that target. The drag origin lives
 * in lastX, lastY, startLeft and startTop on the shared view, and timing and long-press flags live
 * here. ACTION_DOWN must therefore come before moves and release for their deltas to be right.
 */
package app.billing;

import android.app.Dialog;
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
    /**
     * Time of the last press; on release it separates a tap (under 300 ms) from a slower gesture.
     */
    public long downTime = 0;
    /**
     * Set only by longPressRunnable; enables the close-zone check during moves.
     */
    public boolean longPressed = false;
    /**
     * Posted on press with a 600 ms delay and removed on release or cancel, so it fires only for a
     * press held that long.
     */
    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public final void run() {
            FloatingAdTouchListener.this.longPressed = true;
            FloatingAdTouchListener.this.adsView.closeTarget.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Close bitmap size captured on each press; it sets the close zone and is written back into
     * the close target's size on release.
     */
    public int width = 0;
    public int height = 0;
    /**
     * True while the finger is inside the close zone; read on release to decide whether to hide
     * the ad.
     */
    public boolean overClose = false;

    public FloatingAdTouchListener(FloatingAdsView floatingAdsView, ModelGift modelGift, TdDialog tdDialog) {
        this.adsView = floatingAdsView;
        this.gift = modelGift;
        this.dialog = tdDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // These params are edited in place and handed back through updateViewLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.adsView.floatingImage.getLayoutParams();
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int action = motionEvent.getAction();
        // getAction keeps pointer index bits, so secondary-pointer events match none of these
        // values and reach the logging branch.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        // Cancel clears all long-press state so the next press starts clean; other
                        // unmatched actions only log.
                        this.handler.removeCallbacks(this.longPressRunnable);
                        this.longPressed = false;
                        this.overClose = false;
                        this.adsView.closeTarget.setVisibility(View.GONE);
                    }
                    Log.e("Tag", "imgAds.setOnTouchListener  -> event.getAction() : default");
                } else {
                    // Offsets are measured from the press point and added to the image's position
                    // at press time, so the image keeps its grip point under the finger.
                    int dx = rawX - this.adsView.lastX;
                    int dy = rawY - this.adsView.lastY;
                    int left = this.adsView.startLeft + dx;
                    int top = this.adsView.startTop + dy;
                    if (this.longPressed) {
                        // Drop zone around the close target at the bottom centre
                        int centreX = this.adsView.screenSize.x / 2;
                        // With a 100x100 close bitmap on a 1080x1920 screen, the zone is x 390 to
                        // 690 and y from 1770 down.
                        int halfWidth = (int) (this.width * 1.5d);
                        int zoneHeight = (int) (this.height * 1.5d);
                        int zoneTop = this.adsView.screenSize.y - zoneHeight;
                        if (rawX < centreX - halfWidth || rawX > centreX + halfWidth || rawY < zoneTop) {
                            this.overClose = false;
                            this.adsView.closeTarget.setImageBitmap(this.adsView.deselectedCloseBitmap);
                        } else {
                            this.overClose = true;
                            FloatingAdsView.statusBarHeight(this.adsView);
                            this.adsView.closeTarget.setImageBitmap(this.adsView.selectedCloseBitmap);
                            // Returns before moving, so the image stays where it was when the
                            // finger entered the zone.
                            return true;
                        }
                    }
                    // Outside the zone, or without a long press, the image follows the finger.
                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    this.adsView.updateViewLayout(this.adsView.floatingImage, layoutParams);
                }
            } else {
                // Every release hides the close target and cancels a pending long press before the
                // gesture is interpreted.
                this.longPressed = false;
                this.adsView.closeTarget.setVisibility(View.GONE);
                this.adsView.closeTarget.getLayoutParams().height = this.height;
                this.adsView.closeTarget.getLayoutParams().width = this.width;
                this.handler.removeCallbacks(this.longPressRunnable);
                if (this.overClose) {
                    // Releasing inside the close zone hides the whole FloatingAdsView and skips
                    // the tap, clamp and snap steps.
                    this.adsView.setVisibility(View.GONE);
                    this.overClose = false;
                } else {
                    int dx = rawX - this.adsView.lastX;
                    int dy = rawY - this.adsView.lastY;
                    // A short tap without movement opens the gift dialog unless it is already showing
                    giftDialog:
                    if (Math.abs(dx) < 5 && Math.abs(dy) < 5 && System.currentTimeMillis() - this.downTime < 300) {
                        // Default image, replaced when AppConstants.giftUrl is set.
                        String imageUrl = "https://assets.example/gift/gift_image.jpg";
                        try {
                            if (MyApp.instance.dialog != null && MyApp.instance.dialog.isShowing()) {
                                // Leaves only the tap block; the clamp and snap below still run.
                                break giftDialog;
                            }
                            // Replaces the shared app-wide dialog that DismissDialogListener and
                            // the reward listeners later dismiss.
                            MyApp.instance.dialog = new Dialog(this.adsView.context, R.style.RoundedCornersDialog);
                            MyApp.instance.dialog.setContentView(R.layout.dialog_gift);
                            MyApp.instance.dialog.setCanceledOnTouchOutside(false);
                            MyApp.instance.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            MyApp.instance.dialog.getWindow().setLayout(-1, -2);
                            ImageView imageView = MyApp.instance.dialog.findViewById(R.id.imgDialog);
                            TextView titleView = MyApp.instance.dialog.findViewById(R.id.tvTitle);
                            TextView messageView = MyApp.instance.dialog.findViewById(R.id.tvMessage);
                            if (AppConstants.giftUrl != null) {
                                imageUrl = AppConstants.giftUrl + "gift_image.jpg";
                            }
                            String title = "Today's Gift";
                            String message = "Your gift can be redeemed by watching video ads";
                            // Server-provided image, title and message replace the defaults only
                            // when gift is present and that field is non-empty.
                            if (this.gift != null) {
                                if (!this.dialog.getTdDialogImage().equals("")) {
                                    imageUrl = AppConstants.giftUrl + this.dialog.getTdDialogImage();
                                }
                                if (!this.dialog.getTdDialogHeader().equals("")) {
                                    title = this.dialog.getTdDialogHeader();
                                }
                                if (!this.dialog.getTdDialogMessage().equals("")) {
                                    message = this.dialog.getTdDialogMessage();
                                }
                            }
                            // Loads with memory and disk caching off, so each opening fetches the
                            // image again.
                            Glide.with(this.adsView.context).load(imageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                            titleView.setText(title);
                            messageView.setText(message);
                            RelativeLayout positiveButton = MyApp.instance.dialog.findViewById(R.id.rel_button_positive);
                            ((ImageView) MyApp.instance.dialog.findViewById(R.id.tvCancel)).setOnClickListener(DismissDialogListener.instance);
                            positiveButton.setOnClickListener(new RewardAdClickListener(this.adsView, this.gift));
                            MyApp.instance.dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Keep the view vertically inside the screen
                    int top = dy + this.adsView.startTop;
                    // Vertical clamp example: with screen height 1920, status bar 60 and image
                    // height 200, a top of 1700 gives a bottom of 1960 and is pulled back to 1920
                    // - 260 = 1660; a negative top becomes 0.
                    int statusBarHeight = FloatingAdsView.statusBarHeight(this.adsView);
                    if (top < 0) {
                        top = 0;
                    } else {
                        int bottom = top + statusBarHeight + this.adsView.floatingImage.getHeight();
                        int screenHeight = this.adsView.screenSize.y;
                        if (bottom > screenHeight) {
                            top = screenHeight - (this.adsView.floatingImage.getHeight() + statusBarHeight);
                        }
                    }
                    // Only the top margin is set here; the snap timers animate the left margin on
                    // these same params.
                    layoutParams.topMargin = top;
                    this.overClose = false;
                    // Snap to the nearer horizontal edge
                    int screenWidth = this.adsView.screenSize.x;
                    // On a 1080 px screen, a release at x 300 starts SlideOutTimer with distance
                    // 780, and a release at x 800 starts SlideInTimer with distance 800.
                    if (rawX <= screenWidth / 2) {
                        new SlideOutTimer(this.adsView, screenWidth - rawX).start();
                    } else {
                        new SlideInTimer(this.adsView, rawX).start();
                    }
                    this.adsView.closeTarget.setImageBitmap(this.adsView.deselectedCloseBitmap);
                }
            }
        } else {
            // A press records the time, schedules the long press and stores the finger and image
            // positions that later moves and the release measure against.
            this.downTime = System.currentTimeMillis();
            this.handler.postDelayed(this.longPressRunnable, 600);
            // Reads deselectedCloseBitmap, so that bitmap must be set on the view before the first
            // touch.
            this.width = this.adsView.deselectedCloseBitmap.getWidth();
            this.height = this.adsView.deselectedCloseBitmap.getHeight();
            this.adsView.lastX = rawX;
            this.adsView.lastY = rawY;
            this.adsView.startLeft = layoutParams.leftMargin;
            this.adsView.startTop = layoutParams.topMargin;
        }
        // Consumes every event so the image keeps receiving the rest of the gesture.
        return true;
    }
}
