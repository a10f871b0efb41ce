// Stand-in for the ads SDK's callable that completes with no value.
package app.core;

import java.util.concurrent.Callable;

public final class EmptyCallable implements Callable<Object> {
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public Object call() { return null; }
}
