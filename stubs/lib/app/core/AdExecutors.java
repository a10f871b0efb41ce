// Stand-in for the ads SDK's executors: a direct one for listeners and a background pool.
package app.core;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor listenerExecutor = MoreExecutors.directExecutor();
    public static final AdExecutorService background = new AdExecutorService();
}
