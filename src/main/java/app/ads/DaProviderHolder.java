package app.ads;

/**
 * Gives the factories of a component the ad request's MediaConfig, from the session context that the
 * component is built with.
 */
public final class DaProviderHolder implements Provider3 {
    public final SessionContext sessionContext;

    public DaProviderHolder(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public final MediaConfig getMediaConfig() {
        return sessionContext.getMediaConfig();
    }

    @Override
    public final Object get() {
        return getMediaConfig();
    }
}
