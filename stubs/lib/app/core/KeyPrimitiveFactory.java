// Stand-in for Tink's KeyManager.getPrimitive as the ads SDK's shaded copy names it.
package app.core;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveFactory {
    Object getPrimitive(KeyMessage key) throws GeneralSecurityException;
}
