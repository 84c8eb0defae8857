/*
 * Provider creating a new ProvidedExecutor per get; getInstance returns DefaultHolder's shared
 * instance.
 */
package app.ads;

public final class ExecutorProvider3 implements Provider3 {
    public static ExecutorProvider3 getInstance() {
        return DefaultHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new ProvidedExecutor();
    }
}
