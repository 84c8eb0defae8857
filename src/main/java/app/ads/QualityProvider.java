/*
 * On each get(), takes the Context2 from the wrapped provider and wraps it in a new
 * CachingAdapterFactory.
 */
package app.ads;

public final class QualityProvider implements Provider3 {
    public final ContextInfo config;
    public final Provider2 provider;

    public QualityProvider(ContextInfo contextInfo, Provider2 provider) {
        this.config = contextInfo;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // Context2.
        return new CachingAdapterFactory(
                (Context2)
                        this.provider
                                .get());
    }
}
