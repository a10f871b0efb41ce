/*
 * Shows a photo clipped to the shape of a mask bitmap, optionally with a frame drawn over it, and
 * lets the user drag, pinch-zoom and twist the photo inside the mask. The untransformed source
 * sits in org. createImage draws org through matrix into original. setImage then composites
 * background, original, mask, frame and an optional dashed outline into a mask-sized bitmap, which
 * is displayed and returned by getBitmap. Touch gestures and the flip, rotate and zoom methods
 * change matrix or org and then run createImage and setImage in that order. The image and mask
 * come either from layout attributes or from setMaskWithImage and setMaskWithImageAndFrame, which
 * reset the transform first.
 */
package com.syteto.videophotocollage.Package;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;


import com.syteto.videophotocollage.R;

import androidx.core.content.ContextCompat;

/**
 * Acts as its own touch listener. setTransformation(false) detaches it; the attribute constructor,
 * setMaskWithImage, setMaskWithImageAndFrame and setTransformation(true) attach it again.
 */
public class MaskImageView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Values held in mode: NONE between gestures, DRAG while one finger moves, ZOOM once a second
     * finger lands more than 10 px away. onTouch compares mode against the raw numbers 1 and 2.
     */
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    public TypedArray a;
    public Bitmap mask;
    public Bitmap updateBitmap;
    public boolean isFrameApply;
    public RuntimeException mException;
    public Canvas mCanvas;
    /**
     * Rendered photo: org drawn through matrix. Each createImage replaces it with a new bitmap of
     * the same size, so its size stays fixed and serves as the canvas size and as the pivot for
     * zoom and rotation.
     */
    public Bitmap original;
    public Bitmap frame;
    /**
     * Corners of original mapped through matrix, as x,y pairs in indices 0 to 7 (top-left,
     * top-right, bottom-left, bottom-right). It is null until the first createImage.
     */
    public float[] finalPoint = null;

    public int mImageSource;
    public int mMaskSource;
    public int mFrameSource;
    public OnMaskMovingListener onMaskMovingListener;

    /**
     * Live transform from org into original; savedMatrix is the snapshot taken when a gesture
     * starts, and each move rebuilds matrix from it.
     */
    private final Matrix matrix;
    private final Matrix savedMatrix;
    private int mode;
    private PointF start;
    private PointF mid;
    private float oldDist;
    private float startRotation;
    private float newRot;
    /**
     * Both pointers' x and y, stored when a second finger goes down; a non-null value allows
     * rotation during ZOOM moves.
     */
    private float[] lastEvent;
    private Bitmap finalBitmap;
    /**
     * Untransformed source image. flipBitmap and rotateBitmap replace it with a flipped or rotated
     * copy, so repeated calls stack with earlier ones.
     */
    public Bitmap org;
    /**
     * Fill drawn under the photo; it is clipped by the mask together with the photo, so it shows
     * only inside the mask shape.
     */
    public int bgColor;
    public boolean isTransformation;

    public MaskImageView(final Context context) {
        super(context);
        this.mImageSource = 0;
        this.mMaskSource = 0;
        this.mFrameSource = 0;
        this.onMaskMovingListener = null;
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.mode = 0;
        this.start = new PointF();
        this.mid = new PointF();
        this.oldDist = 1.0f;
        this.startRotation = 0.0f;
        this.newRot = 0.0f;
        this.lastEvent = null;
        this.bgColor = 0;
        this.isTransformation = false;
    }
    public MaskImageView(final Context context, final AttributeSet set) {
        super(context, set);
        this.mImageSource = 0;
        this.mMaskSource = 0;
        this.mFrameSource = 0;
        this.onMaskMovingListener = null;
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.mode = 0;
        this.start = new PointF();
        this.mid = new PointF();
        this.oldDist = 1.0f;
        this.startRotation = 0.0f;
        this.newRot = 0.0f;
        this.lastEvent = null;
        this.bgColor = 0;
        this.isTransformation = false;
        // Attribute reads below use positions in the MaskImageView styleable array, and 0 means
        // the attribute was not set.
        this.a = this.getContext().obtainStyledAttributes(set, R.styleable.MaskImageView, 0, 0);
        this.mImageSource = this.a.getResourceId(1, 0);
        this.mMaskSource = this.a.getResourceId(2, 0);
        this.mFrameSource = this.a.getResourceId(0, 0);
        this.bgColor = ContextCompat.getColor(context, R.color.white);
        // Image and mask are both required before anything is decoded or shown; the frame is
        // optional and also switches isFrameApply on.
        if (this.mImageSource != 0 && this.mMaskSource != 0) {
            org = this.original = BitmapFactory.decodeResource(this.getResources(), this.mImageSource);
            this.mask = BitmapFactory.decodeResource(this.getResources(), this.mMaskSource);
            if (this.mFrameSource != 0) {
                this.frame = BitmapFactory.decodeResource(this.getResources(), this.mFrameSource);
                this.isFrameApply = true;
            }
            this.setImage();
        }
        this.setOnTouchListener(this);
        // Attributes are recycled after all reads, and the array is not used again.
        this.a.recycle();
    }

    // Scales the image so that it covers the mask with a 10px margin, keeping the aspect ratio.
    public Bitmap getResizeBitmapToMask(final Bitmap bitmap, final Bitmap bitmap2) {
        if (bitmap2 == null) {
            return bitmap;
        }
        int n = bitmap2.getWidth();
        int n2 = bitmap2.getHeight();
        // Portrait example: image 300x400, mask 100x200. Width becomes 110 and height
        // 110*400/300=146. Because 146<200, height becomes 210 and width 110*210/146=158, giving
        // 158x210.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            final int n3 = n = n + 10;
            int n4 = (n3 * bitmap.getHeight() / bitmap.getWidth());
            if (n4 < n2) {
                final int height = n2 + 10;
                n = n3 * height / n4;
                n4 = height;
            }
            n2 = n4;
        } else {
            final int n5 = n2 + 10;
            final int n6 = n5 * bitmap.getWidth() / bitmap.getHeight();
            if (n6 < n) {
                n2 = (n = n + 10) * n5 / n6;
            }
            else {
                n2 = n5;
                n = n6;
            }
        }
        return Bitmap.createScaledBitmap(bitmap, n, n2, true);
    }

    public void flipBitmap() {
        if (org != null) {
            Matrix matrix = new Matrix();
            matrix.preScale(-1.0f, 1.0f);
            // Mirrors org horizontally; the current matrix is kept, so the drag, zoom and rotation
            // still apply.
            org = Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), matrix, true);
            createImage();
            setImage();
        }
    }

    public void rotateBitmap() {
        Matrix matrix = new Matrix();
        matrix.preRotate(90.0f);
        // A 90 degree turn swaps org's width and height, but createImage still draws onto a canvas
        // the size of original.
        org = Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), matrix, true);
        createImage();
        setImage();
    }

    public void zoomInBitmap() {
        // Scales about the centre of original's bounds; one 1.5 step followed by one 0.66 step
        // leaves a scale of 0.99.
        matrix.postScale(1.5f, 1.5f, original.getWidth() / 2, original.getHeight() / 2);
        createImage();
        setImage();
    }

    public void zoomOutBitmap() {
        matrix.postScale(0.66f, 0.66f, original.getWidth() / 2, original.getHeight() / 2);
        createImage();
        setImage();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Masking with 0xFF drops the pointer index, leaving the MotionEvent action: 0 down, 1 up,
        // 2 move, 3 cancel, 4 outside, 5 pointer down, 6 pointer up.
        switch (motionEvent.getAction() & 0xFF) {
            case 0:
                // First finger down: snapshot the matrix and start point so moves are measured
                // from here, and tell the listener 1.
                this.savedMatrix.set(this.matrix);
                this.start.set(motionEvent.getX(), motionEvent.getY());
                this.mode = 1;
                this.lastEvent = null;
                if (this.onMaskMovingListener != null) {
                    this.onMaskMovingListener.onMovingMode(1);
                    break;
                }
                break;
            case 1:
            // Any finger up ends the gesture and tells the listener 0; lifting one of two fingers
            // does not switch back to DRAG.
            case 6:
                this.mode = 0;
                this.lastEvent = null;
                if (this.onMaskMovingListener != null) {
                    this.onMaskMovingListener.onMovingMode(0);
                    break;
                }
                break;
            case 5:
                // Zoom starts only when the fingers are more than 10 px apart, which keeps the
                // scale ratio away from a near-zero divisor.
                this.oldDist = this.spacing(motionEvent);
                if (this.oldDist > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    this.midPoint(this.mid, motionEvent);
                    this.mode = 2;
                }
                (this.lastEvent = new float[4])[0] = motionEvent.getX(0);
                this.lastEvent[1] = motionEvent.getX(1);
                this.lastEvent[2] = motionEvent.getY(0);
                this.lastEvent[3] = motionEvent.getY(1);
                this.startRotation = this.rotation(motionEvent);
                break;
            case 2:
                try {
                    if (this.mode == 1) {
                        // Rebuilding from savedMatrix makes each move apply the total offset since
                        // touch-down instead of adding offsets on top of each other.
                        this.matrix.set(this.savedMatrix);
                        this.matrix.postTranslate(motionEvent.getX() - this.start.x, motionEvent.getY() - this.start.y);
                    } else if (this.mode == 2) {
                        final float spacing = this.spacing(motionEvent);
                        if (spacing > 10.0f) {
                            this.matrix.set(this.savedMatrix);
                            // Scale is current spacing over starting spacing: fingers that start
                            // 100 px apart and are now 150 px apart give 1.5 about their first
                            // midpoint.
                            final float n = spacing / this.oldDist;
                            this.matrix.postScale(n, n, this.mid.x, this.mid.y);
                        }
                        if (this.lastEvent != null && motionEvent.getPointerCount() == 2) {
                            this.newRot = this.rotation(motionEvent);
                            final float n2 = this.newRot - this.startRotation;
                            final float[] array = new float[9];
                            this.matrix.getValues(array);
                            // Adds the angle turned since the second finger landed, pivoting on
                            // the centre of original.
                            this.matrix.postRotate(n2, this.original.getWidth() / 2, this.original.getHeight() / 2);
                        }
                    }
                    break;
                }catch (Exception e){
                    e.printStackTrace();
                }
            case 3:
            case 4:
            default:
                this.createImage();
                this.setImage();
                System.gc();
                return true;
        }

        // Each handled event re-renders the image and returns true, so the view keeps getting the
        // rest of the gesture.
        this.createImage();
        this.setImage();
        System.gc();
        return true;
    }
    private void createImage() {

        try {
            // The canvas is sized from the current original, so zooming or rotating never changes
            // the rendered size.
            Bitmap b = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setAntiAlias(true);
            c.drawBitmap(org, matrix, p);

            original = b;
            // Refreshes the outline corners from the same matrix just used to draw.
            getPointVal(original);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setImage() {
        if (this.mask != null) {
            // Output has the mask's size, and original is centred on it by the offsets below.
            Bitmap b = Bitmap.createBitmap(this.mask.getWidth(), this.mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(bgColor);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setAntiAlias(true);
            // DST_IN keeps what is already on the canvas only where the mask is opaque. Background
            // and photo must be drawn before the mask, and the frame after it, so the frame is not
            // clipped.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            c.drawBitmap(original, (this.mask.getWidth() - this.original.getWidth()) / 2, (this.mask.getHeight() - this.original.getHeight()) / 2, null);
            c.drawBitmap(this.mask, 0.0f, 0.0f, p);
            p.setXfermode(null);


            if (isFrameApply) {
                c.drawBitmap(frame, 0, 0, null);
            }

            // Dashed outline around the transformed image bounds.
            if (isTransformation && finalPoint != null) {
                Paint p1 = new Paint();
                p1.setColor(Color.WHITE);
                p1.setAntiAlias(true);
                p1.setStyle(Paint.Style.STROKE);
                p1.setStrokeWidth(3);
                p1.setPathEffect(new DashPathEffect(new float[]{5, 10, 15, 20}, 0));
                // Lines join corner pairs in the order top-left, top-right, bottom-right,
                // bottom-left, closing the quadrilateral.
                c.drawLine(finalPoint[0], finalPoint[1], finalPoint[2], finalPoint[3], p1);
                c.drawLine(finalPoint[2], finalPoint[3], finalPoint[6], finalPoint[7], p1);
                c.drawLine(finalPoint[6], finalPoint[7], finalPoint[4], finalPoint[5], p1);
                c.drawLine(finalPoint[4], finalPoint[5], finalPoint[0], finalPoint[1], p1);

            }
            this.setImageBitmap(b);
            // The bitmap returned by getBitmap; it is null until setImage has run with a mask.
            finalBitmap = b;
        }

    }

    private void midPoint(final PointF set, final MotionEvent motionEvent) {
        set.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }

    private float rotation(final MotionEvent motionEvent) {
        // Angle in degrees of the line from pointer 1 to pointer 0, from atan2, so it ranges from
        // -180 to 180.
        return (float)Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    public void setBGColor(int color){
        this.bgColor = color;
        setImage();
    }
    private float spacing(final MotionEvent motionEvent) {
        final float n = motionEvent.getX(0) - motionEvent.getX(1);
        final float n2 = motionEvent.getY(0) - motionEvent.getY(1);
        // Straight-line distance between the first two pointers: 30 px across and 40 px down give
        // 50.
        return (float)Math.sqrt(n * n + n2 * n2);
    }

    public Bitmap getBitmap() {
        return finalBitmap;
    }

    public void setOnMaskMovingListener(final OnMaskMovingListener onMaskMovingListener) {
        this.onMaskMovingListener = onMaskMovingListener;
    }


    public void setMaskWithImage(Bitmap originalBit, Bitmap mask) {
        resetMatrix();
        // org and original start as the same resized bitmap, and the frame is switched off.
        org = original = getResizeBitmapToMask(originalBit, mask);
        this.mask = mask;
        this.isFrameApply = false;
        setImage();
        setOnTouchListener(this);
    }

    public void setTransformation(boolean transformation) {
        if (transformation) {
            setOnTouchListener(this);
        } else {
            setOnTouchListener(null);
        }
        // Also controls whether setImage draws the dashed outline, so the image is redrawn right
        // away.
        isTransformation = transformation;

        setImage();
    }

    public void setMaskWithImageAndFrame(Bitmap original, Bitmap mask, Bitmap frame) {
        resetMatrix();
        org = this.original = getResizeBitmapToMask(original, mask);
        this.mask = mask;
        this.frame = frame;
        this.isFrameApply = true;
        setImage();
        setOnTouchListener(this);
    }

    // Maps the four corners of the bitmap through the current matrix.
    public void getPointVal(Bitmap bmp) {
        // Applies the affine mapping x'=v0*x+v1*y+v2, y'=v3*x+v4*y+v5. With only a translation of
        // (20,30) and a 100x50 bitmap, the corners are (20,30), (120,30), (20,80) and (120,80).
        finalPoint = new float[9];
        float[] values = new float[9];
        matrix.getValues(values);

        finalPoint[0] = values[0] * 0 +
                values[1] * 0 + values[2];
        finalPoint[1] = values[3] * 0 +
                values[4] * 0 + values[5];

        finalPoint[2] = values[0] * bmp.getWidth() +
                values[1] * 0 + values[2];
        finalPoint[3] = values[3] * bmp.getWidth() +
                values[4] * 0 + values[5];

        finalPoint[4] = values[0] * 0 +
                values[1] * bmp.getHeight() + values[2];
        finalPoint[5] = values[3] * 0 +
                values[4] * bmp.getHeight() + values[5];

        finalPoint[6] = values[0] * bmp.getWidth() +
                values[1] * bmp.getHeight() + values[2];
        finalPoint[7] = values[3] * bmp.getWidth() +
                values[4] * bmp.getHeight() + values[5];
    }

    /**
     * Clears the transform and all gesture state, so the next image starts untransformed and no
     * gesture continues from the old one.
     */
    public void resetMatrix() {
        matrix.reset();
        savedMatrix.reset();
        oldDist= 1.0f;
        mode = 0;
        start = new PointF();
        mid = new PointF();
        startRotation = 0;
        newRot = 0;
        lastEvent = null;
    }

    public interface OnMaskMovingListener
    {
        /**
         * Receives 1 when a finger goes down and 0 when any finger lifts.
         */
        void onMovingMode(final int p0);
    }


}
