// Stand-in for the ads SDK's CSI reporter: queued timing pings, written to a file when that is on
// (there is no report server here).
package app.core;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CsiReporter {
    public Context context;
    public String afmaVersion;
    public String endpoint;
    public AtomicBoolean writeToFile;
    public File dataFile;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    public final HashMap<String, ParamExtractor> extractors = new HashMap<>();
    public final LinkedBlockingQueue<Map<String, String>> queue = new LinkedBlockingQueue<>();
}
