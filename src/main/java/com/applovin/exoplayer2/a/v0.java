/*
 * A single type-coded class that implements several small interfaces. Shared static instances
 * stand for most codes. The selected interface method may or may not check the code: some branch
 * on it and others ignore it. The branching methods either build an object back from a Bundle,
 * return extractor arrays, or classify the device form factor from system features.
 */
package com.applovin.exoplayer2.a;

import a5.i_2;
import a5.x0_2;

import app.core.util.g_2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.applovin.exoplayer2.l.p_2;

import e5.l_2;

import f5.m_2;
import f5.n_2;

import java.util.ArrayList;
import java.util.Map;

import kc.f_2;

public final class v0 implements p_2.b_2, i_2.a_2, g_2, n_2, f_2.a_2 {

    /**
     * There are six shared instances, with codes 0, 1, 3, 4, 5 and 6. No shared instance has code
     * 2.
     */
    public static final v0 d;
    public static final v0 e;
    public static final v0 f;
    public static final v0 g;
    public static final v0 h;
    public static final v0 i;
    public final int c;

    static {
        d = new v0(0);
        e = new v0(1);
        f = new v0(3);
        g = new v0(4);
        h = new v0(5);
        i = new v0(6);
    }

    public v0(final int type) {
        this.c = type;
    }

    @Override
    public final void accept(final Object o) {
        switch (c) {
            default:
                ((l_2.a_2) o).b();
                break;
        }
    }

    @Override
    public final String a(Object o) {
        final Context context = (Context) o;
        final int sdkInt = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public final f5.i_2[] d(Uri v, Map map) {
        switch (c) {
            case 3:
                {
                    int a = m_2.a;
                    break;
                }
            default:
                {
                    int a = m_2.a;
                    break;
                }
        }
        return b();
    }

    @Override
    public final i_2 fromBundle_2(Bundle bundle) {
        switch (c) {
            case 1:
                return new x0_2.f_2(bundle.getLong(x0_2.f_2.b(0), -9223372036854775807L),
                        bundle.getLong(x0_2.f_2.b(1), -9223372036854775807L),
                        bundle.getLong(x0_2.f_2.b(2), -9223372036854775807L),
                        bundle.getFloat(x0_2.f_2.b(3), -3.4028235E38F), bundle.getFloat(x0_2.f_2.b(4), -3.4028235E38F));
            // Every other code rebuilds a d6.a_2.a_3 from seven keys. Bundle defaults apply: 0 for
            // the longs, false for the flag, and -1 for the int.
            default:
                long longTime = bundle.getLong(d6.a_2.a_3.d(0));
                int intValue = bundle.getInt(d6.a_2.a_3.d(1), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(d6.a_2.a_3.d(2));
                int[] intArray = bundle.getIntArray(d6.a_2.a_3.d(3));
                long[] longArray = bundle.getLongArray(d6.a_2.a_3.d(4));
                long extraTime = bundle.getLong(d6.a_2.a_3.d(5));
                boolean flag = bundle.getBoolean(d6.a_2.a_3.d(6));
                int[] array = intArray;
                // Missing arrays and lists become empty arrays, so the constructor never receives
                // null for them.
                if (intArray == null) {
                    array = new int[0];
                }

                Uri[] array2;
                if (parcelableArrayList == null) {
                    array2 = new Uri[0];
                }
                else {
                    // Copies the parcelable list into a typed Uri array. This only works if every
                    // element is a Uri, or it throws ArrayStoreException.
                    array2 = (Uri[])parcelableArrayList.toArray(new Uri[0]);
                }
                long[] array3;
                if ((array3 = longArray) == null) {
                    array3 = new long[0];
                }
                return new d6.a_2.a_3(longTime, intValue, array, array2, array3, extraTime, flag);
        }
    }

    public final f5.i_2[] b() {
        // Code 3 yields no extractors. Any other code yields a new array holding one fresh p5.x_2
        // on each call.
        switch (c) {
            case 3:
                {
                    int a = m_2.a;
                    return new f5.i_2[0];
                }
            default:
                return new f5.i_2[] { new p5.x_2() };
        }
    }

    @Override
    public final void invoke(Object o, com.applovin.exoplayer2.l.m_2 o2) {
        a_2.i0((b_2) o, o2);
    }
}
