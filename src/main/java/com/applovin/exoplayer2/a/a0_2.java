/*
 * Lets one object act either as a listener event or as a task continuation, based on a kind code
 * and up to two untyped payloads. As an event, kind 0 passes the stored event time, the stored
 * string and the notified b_2 listener to a_2.c, and any other kind calls onPlayerEvent. As a
 * continuation, then reads d as the handler and e as the fetch time, and records the task's
 * outcome.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import analytics.PlayerAnalyticsListener;

import config.FetchThrottledException;

import java.util.Date;
import java.util.Objects;

import app.core.util.ListenerSet;

public final class a0_2
    implements p_2.a_2, ListenerSet.ListenerEvent, Continuation {

  /**
   * Only 0 is matched; every other value falls to the default branch.
   */
  public final int c;
  public final Object d;
  public final Object e;

  public a0_2(
      Object first, Object second, int kind) {
    this.c = kind;
    this.d = first;
    this.e = second;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.c) {
      case 0:
        b_2.a_2 eventTime = (b_2.a_2) this.d;
        String value = (String) this.e;
        b_2 analyticsListener = (b_2) obj;
        a_2.c(eventTime, value, analyticsListener);
        break;
      default:
        ((PlayerAnalyticsListener) obj).onPlayerEvent();
        break;
    }
  }

  @Override
  public final Object then(Task task) {
    com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.d;
    Date fetchTime = (Date) this.e;
    int[] codes = com.google.firebase.remoteconfig.internal.a_2.j;
    // Throws NullPointerException when d is null; the cast above lets null through.
    Objects.requireNonNull(fetchHandler);
    if (task.isSuccessful()) {
      com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
      synchronized (metadata.b) {
        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
      }
    } else {
      Exception exception = task.getException();
      // A failed task whose exception is null writes nothing, so the stored status and time stay
      // as they were.
      if (exception != null) {
        if (exception instanceof FetchThrottledException) {
          com.google.firebase.remoteconfig.internal.b_2 throttledMetadata = fetchHandler.g;
          synchronized (throttledMetadata.b) {
            throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
          }
        } else {
          com.google.firebase.remoteconfig.internal.b_2 failedMetadata = fetchHandler.g;
          synchronized (failedMetadata.b) {
            failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
          }
        }
      }
    }
    // Returns the same task, so the next step in the chain sees the original result or failure.
    return task;
  }
}
