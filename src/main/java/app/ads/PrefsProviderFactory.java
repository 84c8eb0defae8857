package app.ads;

/**
 * Provides the cache result that the web views of the app component are made with: a new one from
 * the context info on each get (the app component wraps this factory in a DoubleCheck).
 */
public final class PrefsProviderFactory implements Provider3 {
    public final ContextInfo contextInfo;

    public PrefsProviderFactory(ContextInfo contextInfo) {
        this.contextInfo = contextInfo;
    }

    @Override
    public final Object get() {
        return contextInfo.createTrackerBridge();
    }
}
