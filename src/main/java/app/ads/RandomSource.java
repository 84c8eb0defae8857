package app.ads;

import java.security.SecureRandom;

/** The random source of key generation: this thread's generator of {@link RandomBytes}. */
public final class RandomSource {
    private RandomSource() {
    }

    public static SecureRandom getDefault() {
        return (SecureRandom) RandomBytes.RANDOM.get();
    }
}
