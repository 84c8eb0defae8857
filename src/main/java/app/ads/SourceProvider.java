package app.ads;

public final class SourceProvider implements Provider3 {
    public final AppSettings source;

    public SourceProvider(AppSettings cacheProvider) {
        this.source = cacheProvider;
    }

    /**
     * Reads the source on every call; nothing is cached here.
     */
    @Override
    public final Object get() {
        // Returns the current value of the backing AppSettings.
        return this.source.getValue();
    }
}
