package com.applovin.exoplayer2.m;

import android.view.Display;
import android.widget.Toast;

import app.billing.BillingManager;
import callback.AcknowledgeCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import player.PlaybackInfo;
import player.Player;
import player.PlayerImpl;
import purchases.AcknowledgePurchaseParams;
import purchases.PurchasesUpdatedListener;
import tasks.TaskUtils;
import trackselection.TrackSelectionParameters;
import app.core.util.ListenerSet;

/**
 * One class serves several callback interfaces. c selects behaviour where a method switches on it,
 * and d is cast to whatever type that callback expects. A mismatched d throws ClassCastException.
 */
public final class p_2 implements m_2.b_2.a_2, ListenerSet.ListenerEvent, Continuation, PurchasesUpdatedListener {
    public final int c;
    public final Object d;

    @Override
    public final void invoke(Object obj) {
        // Kind 1 reports an is-playing change. Every other kind reports new track selection
        // parameters.
        switch (this.c) {
            case 1:
                PlaybackInfo playbackInfo = (PlaybackInfo) this.d;
                ((Player.EventListener) obj).onIsPlayingChanged(PlayerImpl.isPlaying(playbackInfo));
                return;
            default:
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.d;
                ((Player.EventListener) obj).onTrackSelectionParametersChanged(trackSelectionParameters);
                return;
        }
    }

    public final void a(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        BillingManager billingManager = (BillingManager) d;
        Objects.requireNonNull(billingManager);
        int responseCode = billingResult.a;
        // Only response code 0 with a non-null list is processed. A null list with code 0 is
        // ignored.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // A purchase is handled only if b() is 1 and verification passes. Each other
                // purchase shows a toast, and the loop goes on.
                if (purchase.b() == 1 && billingManager.verifyPurchase(purchase)) {
                    // The default of true means a purchase without an "acknowledged" key counts as
                    // already acknowledged, so no request is sent for it.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        String tokenString = purchase.d();
                        // A null token throws here and abandons the remaining purchases in the
                        // list.
                        if (tokenString == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams();
                        acknowledgeParams.purchaseToken = tokenString;
                        billingManager.billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgeCallback());
                    }
                    // The listener hears of every verified purchase, whether or not an
                    // acknowledgement was just requested, and without waiting for its callback.
                    BillingManager.PurchaseListener listener = billingManager.listener;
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
        // Copies the task's outcome into the completion source. trySet leaves an already completed
        // source unchanged instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception throws NullPointerException here, and the
            // source stays incomplete.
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
