// Stand-in for an ads-SDK Dagger provider that holds a listener module.
package app.core;

public abstract class ListenerModuleProvider implements Provider {
    public final Module module;

    public ListenerModuleProvider(Module module) { this.module = module; }

    public static final class Module {
        public final Object listener;

        public Module(Object listener) { this.listener = listener; }
    }
}
