// Stand-in for play-services-tasks' internal executor holder.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
