/*
 * Sends one of two listener notifications, chosen by a type code.
 */
package com.applovin.exoplayer2.a;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.l.p_2;

public final class v_2 implements p_2.a_2, ListenerSet.ListenerEvent {

  public final int c;

  public final Object d, e;

  public v_2(final Object d, final Object e, final int c) {
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  public final void invoke(Object listener) {
    final int i = this.c;
    switch (i) {
      case 0:

        // Type 0 needs e to be a com.applovin.exoplayer2.g.a_2 and passes it to a_2.d0.
        a_2.d0((b_2.a_2) this.d, (com.applovin.exoplayer2.g.a_2) this.e, (b_2) listener);
        break;

      // Any other type ignores both captured objects and calls O on the listener.
      default:
        ((b5.b_2) listener).O();
        break;
    }
  }
}
