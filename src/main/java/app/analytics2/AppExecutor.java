package app.analytics2;

/**
 * The engine's view of the app it runs in, built from the instance config before the components.
 */
public final class AppExecutor {
    public final ExecutorParams params;

    public AppExecutor(ExecutorParams params) {
        this.params = params;
    }
}
