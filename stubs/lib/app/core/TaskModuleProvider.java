// Stand-in for an ads-SDK Dagger provider that holds a task module.
package app.core;

public abstract class TaskModuleProvider implements Provider {
    public final Module module;

    public TaskModuleProvider(Module module) { this.module = module; }

    public static final class Module {
        public final Object task;

        public Module(Object task) { this.task = task; }
    }
}
