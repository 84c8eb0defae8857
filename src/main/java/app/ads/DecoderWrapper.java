package app.ads;

/**
 * What DecoderProvider builds: the default executor with the app state that it decodes against.
 */
public final class DecoderWrapper {
    public final ListeningExecutorService executor;
    public final AppState state;

    public DecoderWrapper(ListeningExecutorService executor, AppState state) {
        this.executor = executor;
        this.state = state;
    }
}
