package app.ads;

/** Factory class that combines {@link Provider2}s to provide a {@link RequestPipeline}. */
public final class ProviderPair implements Provider3 {

    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public ProviderPair(
            Provider2 requestCreator, Provider2 requestScheduler) {
        this.firstProvider = requestCreator;
        this.secondProvider = requestScheduler;
    }

    /** Provides a {@link RequestPipeline} using the relevant class instances. */
    @Override
    public final Object get() {
        RequestFactory creator = (RequestFactory) firstProvider.get();
        RequestSettings scheduler =
                ((ValueSupplier) secondProvider).getValue();
        return new RequestPipeline(creator, scheduler);
    }
}
