/*
 * Factory whose tag chooses what get returns. Tags 0 to 3 build a listener set, an event listener
 * set, a trace listener or a service module from the source provider. Other tags read the value
 * field of the source, which must then be an AdModule.
 */
package app.core;

public final class SetProviderFactory implements Factory {
    public final int tag;
    public final Object source;

    public SetProviderFactory(Object src, int t) {
        tag = t;
        source = src;
    }

    @Override
    public final Object get() {
        switch (tag) {
            case 0: return new ListenerSet(((SetFactory)(Provider)source).get());
            case 1: return new EventListenerSet(((SetFactory)(Provider)source).get());
            case 2: return new TraceListener(((TraceProvider)(Provider)source).trace());
            case 3: return new ServiceModule((common.SharedService)((Provider)source).get());
            default: return ((AdModule)source).value;
        }
    }
}
