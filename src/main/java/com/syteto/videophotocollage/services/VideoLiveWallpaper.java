/*
 * Plays the video file.mp4 from the app's files directory as a silent, looping live wallpaper.
 * Each engine creates a MediaPlayer when its surface is created and releases it when the surface
 * is destroyed, pausing and resuming playback as visibility changes. An ACTION_WALL_CHANGE
 * broadcast that arrives while a player exists reloads the file into that player on the current
 * surface and plays it from the start.
 */
package com.syteto.videophotocollage.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class VideoLiveWallpaper extends WallpaperService {

    public static final int defaultFlag = 0;

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new VideoEngine();
    }

    public final class VideoEngine extends WallpaperService.Engine {
        public BroadcastReceiver wallChangeReceiver;
        public MediaPlayer mediaPlayer;

        public VideoEngine() {
            super();
        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            IntentFilter intentFilter = new IntentFilter("ACTION_WALL_CHANGE");
            // Registered in onCreate and unregistered in onDestroy, so the receiver lasts for the
            // whole engine while the player comes and goes with the surface.
            wallChangeReceiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    VideoEngine videoEngine = VideoEngine.this;
                    Objects.requireNonNull(videoEngine);
                    Log.e("mywallpaper", " resetWallpaper: ");
                    MediaPlayer mediaPlayer = videoEngine.mediaPlayer;
                    // With no player, as while the surface is gone, the broadcast is ignored; the
                    // next onSurfaceCreated loads the file anyway.
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.reset();
                            // reset() lets go of the surface too
                            mediaPlayer.setSurface(getSurfaceHolder().getSurface());
                            videoEngine.mediaPlayer.setDataSource(VideoLiveWallpaper.this.getFilesDir() + File.separator + "file.mp4");
                            videoEngine.mediaPlayer.setLooping(true);
                            videoEngine.mediaPlayer.setVideoScalingMode(2);
                            // prepare is synchronous, so the file is opened and parsed on the
                            // thread that delivered the broadcast before start is called.
                            videoEngine.mediaPlayer.prepare();
                            videoEngine.mediaPlayer.start();
                            // Volume 0 on both channels keeps the wallpaper silent.
                            videoEngine.mediaPlayer.setVolume(0.0f, 0.0f);
                        } catch (IOException e) {
                            Log.e("mywallpaper", " Ex: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            };
            ContextCompat.registerReceiver(VideoLiveWallpaper.this, wallChangeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            Log.e("mywallpaper", " onDestroy: ");
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            VideoLiveWallpaper.this.unregisterReceiver(wallChangeReceiver);
        }

        @Override
        public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            Log.e("mywallpaper", " mediaPlayer2 created: ");
            // A new player is made for each surface and stored in the field before loading, so
            // onVisibilityChanged and the receiver can reach it.
            MediaPlayer mediaPlayer2 = new MediaPlayer();
            this.mediaPlayer = mediaPlayer2;
            mediaPlayer2.setSurface(surfaceHolder.getSurface());
            try {
                this.mediaPlayer.reset();
                this.mediaPlayer.setDataSource(VideoLiveWallpaper.this.getFilesDir() + File.separator + "file.mp4");
                this.mediaPlayer.setLooping(true);
                this.mediaPlayer.setVideoScalingMode(2);
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                this.mediaPlayer.setVolume(0.0f, 0.0f);
            } catch (IOException e) {
                Log.e("mywallpaper", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            String message = " onSurfaceDestroyed: ";
            Log.e("mywallpaper", message);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The player is released and nulled here; onSurfaceCreated makes the next one.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            // no player while the surface is gone
            if (mediaPlayer == null) {
                return;
            }
            // start resumes from the paused position, so the loop goes on where it left off.
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }
}
