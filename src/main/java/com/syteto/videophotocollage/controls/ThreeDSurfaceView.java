package com.syteto.videophotocollage.controls;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/**
 * The GL view of the 3D parallax screens and of the 3D live wallpaper (whose engine overrides
 * getHolder, so the engine's surface callbacks come here). OpenGL ES 2 for ThreeDRenderer's
 * shaders; no depth buffer, so the layers, all at the same depth, blend in their drawing order.
 */
public class ThreeDSurfaceView extends GLSurfaceView {
    private boolean hasRenderer;

    public ThreeDSurfaceView(Context context) {
        super(context);
        init();
    }

    public ThreeDSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setPreserveEGLContextOnPause(true);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        hasRenderer = true;
    }

    // Without a renderer there is no GL thread to hand the surface to (a wallpaper with no layers stored).
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (hasRenderer) {
            super.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (hasRenderer) {
            super.surfaceChanged(holder, format, w, h);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (hasRenderer) {
            super.surfaceDestroyed(holder);
        }
    }

    /** Stops the GL thread of a view that no window detaches (the wallpaper engine's). */
    public void onDestroy() {
        super.onDetachedFromWindow();
    }
}
