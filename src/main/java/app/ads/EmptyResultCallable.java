/*
 * Callable shared via INSTANCE; each call returns a new ResultHolder holding null.
 */
package app.ads;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
    public static final EmptyResultCallable INSTANCE = new EmptyResultCallable();

    @Override
    public final Object call() {
        return new ResultHolder(null);
    }
}
