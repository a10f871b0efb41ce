/*
 * Pairs a kind code with three untyped payloads so one object can act as a listener event or as
 * the success step of a token task. As an event, kind 0 passes the payloads and the notified b_2
 * listener to a_2.r, and any other kind fires three format callbacks. As a continuation, then
 * saves the received token, announces it only when it is new, and passes it on in a completed
 * task.
 */
package com.applovin.exoplayer2.a;

import analytics.PlayerAnalyticsListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import fcm.NewTokenDispatcher;

import firebase.AppHandle;

import app.core.util.ListenerSet;

public final class b0_2
    implements p_2.a_2, ListenerSet.ListenerEvent, SuccessContinuation {

  public final int c;
  public final Object d;
  public final Object e;
  public final Object f;

  public b0_2(
      Object first, Object second, Object third, int kind) {
    this.c = kind;
    this.d = first;
    this.e = second;
    this.f = third;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.c) {
      case 0:
        a_2.r(
            (b_2.a_2) this.d,
            (j_2) this.e,
            (m_2) this.f,
            (b_2) obj);
        break;
      default:
        PlayerAnalyticsListener analyticsListener = (PlayerAnalyticsListener) obj;
        analyticsListener.onInputFormatChanged();
        // The three callbacks fire in this fixed order on the same listener.
        analyticsListener.onInputFormatEvaluated();
        analyticsListener.onDecoderInputFormatChanged();
        break;
    }
  }

  @Override
  public final Task then(Object obj) {
    FirebaseMessaging fcmInstance = (FirebaseMessaging) this.d;
    String senderId = (String) this.e;
    com.google.firebase.messaging.a_2.a_3 cachedEntry = (com.google.firebase.messaging.a_2.a_3) this.f;
    String token = (String) obj;
    com.google.firebase.messaging.a_2 tokenStore =
        FirebaseMessaging.c(fcmInstance.d);
    String subtype = fcmInstance.d();
    String installationAuthToken = fcmInstance.k.a();

    // The serialise-and-write step runs under the store's monitor, so writers sharing the store
    // take turns.
    synchronized (tokenStore) {
      String serializedJson =
          com.google.firebase.messaging.a_2.a_3.a(
              token, installationAuthToken, System.currentTimeMillis());

      // When a_3.a returns null nothing is saved, yet the comparison and announcement below still
      // run.
      if (serializedJson != null) {
        SharedPreferences.Editor editor = tokenStore.a.edit();
        editor.putString(tokenStore.a(subtype, senderId), serializedJson);
        editor.commit();
      }
    }

    // Only a token that differs from the cached one is announced
    if (cachedEntry == null ||
            !token.equals(cachedEntry.a)) {
      AppHandle firebaseApp = fcmInstance.a;
      firebaseApp.checkNotDeleted();
      // Apps with any other name save the token but skip the broadcast.
      if ("[DEFAULT]".equals(firebaseApp.name)) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          StringBuilder appLogBuilder = new StringBuilder("Invoking onNewToken for app: ");
          AppHandle appInstance = fcmInstance.a;
          appInstance.checkNotDeleted();
          appLogBuilder.append(appInstance.name);
          Log.d("FirebaseMessaging", appLogBuilder.toString());
        }
        Intent onTokenIntent =
            new Intent("com.google.firebase.messaging.NEW_TOKEN");
        onTokenIntent.putExtra("token", token);
        new NewTokenDispatcher(fcmInstance.d).dispatch(onTokenIntent);
      }
    }
    // The received token is returned whether or not it was saved or announced.
    return Tasks.forResult(token);
  }

}
