/*
 * One small adapter object serves several callback interfaces. The constructor stores a target d
 * and a kind c, and each callback casts d to the type it needs, so an instance only works through
 * the interface that matches its target. invoke picks a player listener event by kind, and
 * onPurchasesUpdated acknowledges and reports verified purchases. then copies a finished task's
 * outcome into a TaskCompletionSource, and onDefaultDisplayChanged passes the display to m_2.a
 * along with d.
 */
package com.applovin.exoplayer2.m;

import android.view.Display;
import android.widget.Toast;

import app.billing.BillingManager;
import app.billing.AcknowledgeListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import player.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import player.PlayerImpl;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import tasks.TaskUtils;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import app.core.util.ListenerSet;

public final class p_2 implements m_2.b_2.a_2, ListenerSet.ListenerEvent, Continuation, PurchasesUpdatedListener {
    public final int c;
    public final Object d;

    @Override
    public final void invoke(Object obj) {
        // Kind 1 reports the playing state derived from a PlaybackInfo. Every other kind, not just
        // 0, treats d as TrackSelectionParameters.
        switch (this.c) {
            case 1:
                PlaybackInfo playbackInfo = (PlaybackInfo) this.d;
                ((Player.Listener) obj).onIsPlayingChanged(PlayerImpl.isPlaying(playbackInfo));
                return;
            default:
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.d;
                ((Player.Listener) obj).onTrackSelectionParametersChanged(trackSelectionParameters);
                return;
        }
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        BillingManager billingManager = (BillingManager) d;
        Objects.requireNonNull(billingManager);
        int responseCode = billingResult.getResponseCode();
        // A success code with a null list skips the loop and falls to the branch below, which does
        // nothing for code 0.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // A purchase is handled only if its state is 1 (purchased) and verification passes. Each other
                // purchase shows a toast, and the loop goes on.
                if (purchase.getPurchaseState() == 1 && billingManager.verifyPurchase(purchase)) {
                    if (!purchase.isAcknowledged()) {
                        String tokenString = purchase.getPurchaseToken();
                        if (tokenString == null) {
                            // Throwing here ends the loop, so any purchases after this one in the
                            // list are not processed.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(tokenString).build();
                        // The acknowledgement is sent asynchronously, and the listener below is
                        // told without waiting for its result. The listener is also told for
                        // purchases that were already acknowledged.
                        billingManager.billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgeListener());
                    }
                    BillingManager.BillingListener listener = billingManager.listener;
                    if (listener != null) {
                        listener.onPurchaseAcknowledged(purchase);
                    }
                    continue;
                }
                Toast.makeText(billingManager.context, "Invalid Purchase Verification", Toast.LENGTH_SHORT).show();
            }
        } else if (responseCode != 1 && responseCode == -1) {
            billingManager.startConnection();
        }
    }

    public p_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
        ExecutorService executorService = TaskUtils.executor;
        if (task.isSuccessful()) {
            // trySetResult and trySetException do not throw if the completion source has already
            // completed; in that case they leave it unchanged.
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A task that failed without an exception, as a canceled task does, makes this throw a
            // NullPointerException instead of completing the source.
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) d, display);
    }
}
