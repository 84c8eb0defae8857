package app.ads;

/**
 * Hands RunnableSupplier the runnable it was built with.
 */
public final class RunnableModule {
    public final Runnable runnable;

    public RunnableModule(Runnable runnable) {
        this.runnable = runnable;
    }

    public final Runnable provideRunnable() {
        return runnable;
    }
}
