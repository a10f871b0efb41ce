// Stand-in for Tink's EngineFactory.CIPHER: makes JCE ciphers.
package app.core;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public final class CipherFactory {
    public static final CipherFactory CIPHER = new CipherFactory();

    /**
     * Uses the default JCE provider lookup, unlike Tink, which prefers certain providers.
     */
    public Cipher getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
