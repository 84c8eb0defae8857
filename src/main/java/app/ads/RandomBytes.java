/*
 * Fills a new array of the requested length from the SecureRandom held in a thread-local and
 * returns it.
 */
package app.ads;

import java.security.SecureRandom;

public final class RandomBytes {
    public static final ThreadLocal RANDOM = new SecureRandomThreadLocal();

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        ((SecureRandom) RANDOM.get()).nextBytes(bytes);
        return bytes;
    }
}
