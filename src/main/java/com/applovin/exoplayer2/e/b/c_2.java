package com.applovin.exoplayer2.e.b;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * R8-merged lambda; kind 3 is FirebaseMessaging.subscribeToTopic's continuation: subscribes to the
 * topic once messaging is ready.
 */
public final class c_2 implements SuccessContinuation {
    public final int a;
    public final String b;

    public c_2(String topic, int kind) {
        this.a = kind;
        this.b = topic;
    }

    @Override
    public final Task then(Object ready) {
        return FirebaseMessaging.getInstance().subscribeToTopic(b);
    }
}
