package app.phenotype.flags;

import java.util.concurrent.Callable;

/**
 * Runs a read; a checked failure comes back as IllegalStateException.
 */
public final class Completer {
    public static <V> V complete(Callable<V> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
