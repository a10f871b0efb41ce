/*
 * Factory that builds a new ListenerDispatcher on each get call from a config state, an event
 * handler, a task and an executor taken from four providers. The first three providers must be the
 * concrete types they are cast to.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory {
    public final Provider configProvider, listenerProvider, taskProvider, executorProvider;
    public ExecutorFactory(Provider aw, Provider bw, Provider cw, Provider dw) { configProvider=aw; listenerProvider=bw; taskProvider=cw; executorProvider=dw; }

    @Override
    public final Object get() {
        AdConfigState a2 = ((ConfigFactory)configProvider).get();
        AdEventHandler b2 = (AdEventHandler)((ListenerModuleProvider)listenerProvider).module.listener; checks.Checks.notNull(b2);
        Runnable c2 = (Runnable)((TaskModuleProvider)taskProvider).module.task;
        Executor d2 = (Executor)executorProvider.get();
        return new ListenerDispatcher(a2, b2, c2, d2);
    }
}
