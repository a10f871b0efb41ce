/*
 * Reflection task that calls a static no-argument method and stores the string it returns as a
 * signal in the builder's message.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public final class AdIdWriter extends ReflectionTask {
    public AdIdWriter(SignalEnvironment environment, ReflectionCache cache, int i) {
        super(environment, "", "", cache, i, 89);
    }

    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        String str = (String) this.method.invoke(null);
        // Locking the builder keeps ensureMutable and the write together as one step against other
        // code that locks the same builder.
        synchronized (this.builder) {
            this.builder.ensureMutable();
            SignalMessage.setStringSignal((SignalMessage) this.builder.message, str);
        }
    }
}
