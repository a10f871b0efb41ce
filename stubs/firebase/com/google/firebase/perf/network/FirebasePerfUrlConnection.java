// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance
// can't start without the maker's project): hands the connection and stream on, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
