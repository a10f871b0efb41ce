/*
 * Fills a new byte array of the requested length from the SecureRandom returned by
 * secureRandomHolder.get().
 */
package app.core;

import java.security.SecureRandom;

public final class SecureRandomBytes {
    public static final SecureRandomHolder secureRandomHolder = new SecureRandomHolder(2);

    /**
     * A length of zero gives an empty array; a negative length throws NegativeArraySizeException.
     */
    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
