/*
 * Sends one of two listener notifications, chosen by a type code, with a captured object and a
 * boolean flag.
 */
package com.applovin.exoplayer2.a;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.l.p_2;

public final class z implements p_2.a_2, ListenerSet.ListenerEvent {

  public final int c;

  /**
   * Only type 0 reads this flag, passing it to a_2.A.
   */
  public final boolean d;

  public final Object e;

  public z(final Object e, final boolean d, final int c) {
    this.c = c;
    this.e = e;
    this.d = d;
  }

  @Override
  public final void invoke(Object listener) {
    final int i = this.c;
    switch (i) {
      case 0:
        a_2.A((b_2.a_2) this.e, this.d, (b_2) listener);
        break;

      // Any type other than 0 ignores both captured values and calls d0 on the listener.
      default:
        ((b5.b_2) listener).d0();
        break;
    }
  }
}
