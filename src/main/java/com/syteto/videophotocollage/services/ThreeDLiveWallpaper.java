/*
 * Runs a live wallpaper that draws stored image and mask layers through ThreeDRenderer. Each
 * engine reads a JSON description from PreferenceStore and decodes the layer files from the 3D
 * wallpaper directory into bitmaps keyed by layer id. On first load it builds the renderer; when
 * an ACTION_WALL_CHANGE broadcast arrives it hands the existing renderer the new layers. The
 * renderer draws through EngineSurfaceView, whose holder is the engine's own wallpaper surface.
 * Visibility changes start and stop the renderer's gyro sensor, and onDestroy releases the
 * renderer, the surface view and the receiver.
 */
package com.syteto.videophotocollage.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.threedmodel.LayerLyson;
import com.syteto.videophotocollage.Package.threedmodel.MaskSizeLyson;
import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson;
import com.syteto.videophotocollage.controls.ThreeDSurfaceView;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import app.wallpaper2.ThreeDRenderer;

import app.wallpaper.ApiClient;
import app.wallpaper.PreferenceStore;

public class ThreeDLiveWallpaper extends WallpaperService {

    public static final int defaultFlag = 0;

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new ThreeDEngine(this);
    }

    public final class ThreeDEngine extends WallpaperService.Engine {
        /**
         * Points to this engine itself, so the nested surface view can reach its surface holder.
         */
        public ThreeDEngine engine;
        public final BroadcastReceiver wallChangeReceiver;
        public ThreeDRenderer renderer;
        public EngineSurfaceView surfaceView;
        public ThreeDDetailLyson detail;
        public String basePath;

        public ThreeDEngine(ThreeDLiveWallpaper wallpaperServey) {
            super();
            Context appContext = wallpaperServey.getApplicationContext();
            IntentFilter intentFilter = new IntentFilter("ACTION_WALL_CHANGE");
            // The receiver is registered as not exported, so only broadcasts from this app reach
            // it; each broadcast reloads the layers into the existing renderer.
            wallChangeReceiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    Objects.requireNonNull(MyApp.instance);
                    loadWallpaper(appContext, true);
                }
            };

            ContextCompat.registerReceiver(ThreeDLiveWallpaper.this, wallChangeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            this.engine = this;
            // The surface view must exist before loadWallpaper runs, because the first load hands
            // it the new renderer.
            surfaceView = new EngineSurfaceView(ThreeDLiveWallpaper.this.getApplicationContext());
            loadWallpaper(appContext, false);
        }

        /**
         * When isLoadChange is false, this builds a new renderer and sets it on the surface view;
         * when true, it updates the renderer already built.
         */
        public final void loadWallpaper(Context appContext, boolean isLoadChange) {
            PreferenceStore preferenceStore = PreferenceStore.getInstance(ThreeDLiveWallpaper.this.getApplicationContext());
            Objects.requireNonNull(preferenceStore);
            String jsonStr = preferenceStore.preferences.getString("3d_wallpaper_detail_lyson", null);
            ThreeDDetailLyson sharedDetail = null;
            // A missing, empty or unparsable JSON string leaves detail null. The loop below then
            // throws, the catch logs it, and no renderer is built or updated.
            if (jsonStr != null && jsonStr.length() != 0) {
                try {
                    sharedDetail = new Gson().fromJson(jsonStr, ThreeDDetailLyson.class);
                } catch (Throwable e) {
                }
            }
            detail = sharedDetail;
            // Each layer's img and mask names are relative to this directory, so an img of
            // "l1.png" is read from this path plus "l1.png".
            basePath = ApiClient.getWallpaper3dDir(ThreeDLiveWallpaper.this.getApplicationContext()) + File.separator;
            try {
                HashMap<Integer, Bitmap> imgHashmap = new HashMap<>();
                HashMap<Integer, Bitmap> mskHashmap = new HashMap<>();
                for (LayerLyson layer : detail.getLayer()) {
                    String imgPath = basePath + layer.getImg();
                    // A layer whose image file is missing gets no entry in the image map.
                    if (new File(imgPath).exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, new BitmapFactory.Options());
                        // Keys are the layer id parsed as an int, so id "2" gives key 2. A
                        // non-numeric id throws and ends the whole load in the catch.
                        imgHashmap.put(Integer.parseInt(layer.getId()), bitmap);
                    }

                    // Masks are loaded only when the detail says it has masks.
                    if (detail.isHas_masks()) {
                        String mskPath = basePath + layer.getMask();
                        if (new File(mskPath).exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(mskPath, new BitmapFactory.Options());
                            mskHashmap.put(Integer.parseInt(layer.getId()), bitmap);
                        } else {
                            // With no mask file, a solid bitmap of the given width and height,
                            // filled with the given color, is used instead. With no size either,
                            // the layer gets no mask entry.
                            MaskSizeLyson maskSize = layer.getMaskSizeLyson();
                            if (maskSize != null) {
                                Bitmap bitmap = Bitmap.createBitmap(maskSize.getWidth(), maskSize.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                // parseColor takes forms such as "#RRGGBB"; any other string
                                // throws and ends the load in the catch.
                                canvas.drawColor(Color.parseColor(maskSize.getColor()));
                                canvas.save();
                                mskHashmap.put(Integer.parseInt(layer.getId()), bitmap);
                            }
                        }
                    }
                }

                if (!isLoadChange) {
                    renderer = new ThreeDRenderer(appContext, imgHashmap, mskHashmap, detail);
                    surfaceView.setRenderer(renderer);
                } else {
                    // On a reload the same renderer keeps running, and only its layers and detail
                    // change.
                    renderer.updateLayers(imgHashmap, mskHashmap, detail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onDestroy() {
            // renderer is still null when the first load failed.
            if (renderer != null) {
                renderer.release();
            }
            surfaceView.onDestroy();
            // Pairs with the registration in the constructor; each engine has its own receiver.
            ThreeDLiveWallpaper.this.unregisterReceiver(wallChangeReceiver);
            super.onDestroy();
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            // The sensor listens only while the wallpaper is visible. Failures are logged and do
            // not stop the call from reaching the superclass.
            if (visible) {
                if (renderer != null) {
                    try {
                        if (renderer.gyroSensor != null) {
                            renderer.gyroSensor.startListening();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (renderer != null) {
                    try {
                        if (renderer.gyroSensor != null) {
                            renderer.gyroSensor.stopListening();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            super.onVisibilityChanged(visible);
        }

        @Override
        public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
        }

        public final class EngineSurfaceView extends ThreeDSurfaceView {
            public EngineSurfaceView(Context context) {
                super(context);
            }

            /**
             * Returns the engine's surface holder instead of the view's own, because this view is
             * not attached to a window here and must draw on the wallpaper surface.
             */
            @Override
            public SurfaceHolder getHolder() {
                return ThreeDEngine.this.engine.getSurfaceHolder();
            }
        }
    }
}
