/*
 * Has no type code. The interface method that is called decides how the two captured objects are
 * cast: as a listener event with an Exception, as a listener event with an an value, or as a
 * WallpaperPrefs query.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import o4.q;

import v4.WallpaperPrefs;

public final class w0_2 implements p_2.b_2, p_2.a_2, x4.b_2.a_2 {

  public final Object c;

  public final Object d;

  public w0_2(final Object c, final Object d) {
    this.c = c;
    this.d = d;
  }

  @Override
  public final void invoke(Object listener) {

    // The caller must have built this with a b_2.a_2 and an Exception, or the casts fail.
    a_2.x((b_2.a_2) this.c, (Exception) this.d, (b_2) listener);

    return;
  }

  @Override
  public final void invoke(final Object listener, final m_2 m) {
    // Uses the same fields as a_2 and an, and also passes the m_2 value to a_2.M.
    a_2.M((a_2) this.c, (an) this.d, (b_2) listener, m);
  }

  @Override
  public final Object c() {
    final WallpaperPrefs prefs = (WallpaperPrefs) this.c;
    final q transportContext = (q) this.d;
    return prefs.c.q(transportContext);
  }
}
