// Stand-in for Tink's thread-local SecureRandom (an R8-merged ThreadLocal; the int is its kind).
package app.core;

import java.security.SecureRandom;

public class SecureRandomHolder extends ThreadLocal<Object> {
    public final int kind;

    public SecureRandomHolder(int kind) { this.kind = kind; }

    @Override
    protected Object initialValue() { return new SecureRandom(); }
}
