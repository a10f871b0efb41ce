// Stand-in for the ads SDK's cache of reflected methods.
package app.core;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class ReflectionCache {
    public final HashMap<String, Method> methods = new HashMap<>();

    /** The public method of that name in that class, or null when there is none. */
    public synchronized Method find(String className, String methodName) {
        String key = className + "#" + methodName;
        if (!methods.containsKey(key)) {
            Method found = null;
            try {
                for (Method m : Class.forName(className).getMethods()) {
                    if (m.getName().equals(methodName)) found = m;
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // no such class: no method
            }
            methods.put(key, found);
        }
        return methods.get(key);
    }
}
