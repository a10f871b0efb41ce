// Stand-in for the ads SDK's reflected signal task: runs a static method found by name and writes
// its result into the environment's signal message.
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionTask {
    public final SignalEnvironment environment;
    public final MessageBuilder builder;
    public final Method method;
    public final int signalId;

    public ReflectionTask(SignalEnvironment environment, String className, String methodName,
            ReflectionCache cache, int index, int signalId) {
        this.environment = environment;
        this.builder = environment.builder;
        this.method = cache.find(className, methodName);
        this.signalId = signalId;
    }

    public abstract void run() throws IllegalAccessException, InvocationTargetException;
}
