// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated): its metadata (g) and the
// static table j.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    public final b_2 g;

    public a_2(b_2 metadata) { this.g = metadata; }
}
