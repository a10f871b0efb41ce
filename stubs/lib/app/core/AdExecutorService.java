// Stand-in for the ads SDK's background executor service (one thread).
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutorService implements Executor {
    public final ExecutorService service = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AdBackground");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command) { service.execute(command); }
}
