package app.ads;

import java.util.concurrent.Callable;

/**
 * A Callable that always returns null.
 */
public final class NullCallable implements Callable {

    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        return null;
    }

}  // END CLASS
