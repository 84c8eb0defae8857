/*
 * Each get builds a new WrapperResult from the adapter provider's result and a wrapper fetched
 * from signalProvider, which must be an AdapterWrapperFactory.
 */
package app.ads;

public final class WrapperProviderFactory implements Provider3 {
    public final Provider2 adapterProvider;
    public final Provider2 signalProvider;

    public WrapperProviderFactory(Provider2 provider, Provider2 provider2) {
        adapterProvider = provider;
        signalProvider = provider2;
    }

    @Override
    public final Object get() {
        ResultSource2 result = (ResultSource2) adapterProvider.get();
        AdapterWrapper wrapper = ((AdapterWrapperFactory) signalProvider).get();
        return new WrapperResult(result, wrapper);
    }
}
