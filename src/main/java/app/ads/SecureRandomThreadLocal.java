/*
 * Gives each thread its own SecureRandom, created on that thread's first get.
 */
package app.ads;

import java.security.SecureRandom;

/** One SecureRandom per thread. */
public final class SecureRandomThreadLocal extends ThreadLocal {
    @Override
    public Object initialValue() {
        return new SecureRandom();
    }
}
