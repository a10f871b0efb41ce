/*
 * Sends one of four listener notifications, chosen by a type code. The type of e depends on the
 * code: a String for 1 and an Exception for 0.
 */
package com.applovin.exoplayer2.a;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.l.p_2;

public final class w_2 implements p_2.a_2, ListenerSet.ListenerEvent {

  public final int c;

  public final Object d, e;

  public w_2(final Object d, final Object e, final int c) {
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  public final void invoke(Object listener) {
    final int i = this.c;
    switch (i) {
      case 1:

        // Type 1 passes the captured String to a_2.E.
        a_2.E((b_2.a_2) this.d, (String) this.e, (b_2) listener);
        break;

      case 0:
        // Type 0 passes the captured Exception to a_2.K.
        a_2.K((b_2.a_2) this.d, (Exception) this.e, (b_2) listener);
        break;

      case 2:
        ((b5.b_2) listener).Q0();
        break;
      // Type 2 calls Q0. Any type other than 0, 1 or 2 calls h0, and neither of these uses the
      // captured objects.
      default:
        ((b5.b_2) listener).h0();
        break;
    }
  }
}
