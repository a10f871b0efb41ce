/*
 * Runnable whose kind c chooses the work. Kind 0 passes a video size to the dispatcher's static h,
 * which gives it to the listener's a(o). Any other kind delivers a PlayerMessage through
 * PlayerInternal on whatever thread runs the task.
 */
package com.applovin.exoplayer2.m;

import java.util.Objects;

import player.PlaybackException;
import player.PlayerInternal;
import player.PlayerMessage;
import app.core.util.LogUtil;

public final class t_2 implements Runnable {
    public final Object e;
    public final Object d;
    public final int c;

    public t_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                n_2.a_2.h((n_2.a_2) d, (o) e);
                return;
            default:
                PlayerInternal playerInternal = (PlayerInternal) d;
                PlayerMessage message = (PlayerMessage) e;
                Objects.requireNonNull(playerInternal);
                try {
                    playerInternal.deliverMessage(message);
                    return;
                } catch (PlaybackException exception) {
                    // A PlaybackException is logged under the tag "ExoPlayerImplInternal" and
                    // rethrown inside a RuntimeException, so it propagates out of run on the
                    // thread running the task.
                    LogUtil.errorWithException("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
        }
    }
}
