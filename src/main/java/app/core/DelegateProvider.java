package app.core;

public final class DelegateProvider<T> implements Factory<T> {
    public Provider<T> delegate;

    // The delegate may only be set once.
    public static <T> void setDelegate(Provider<T> delegateFactory, Provider<T> delegate) {
        // A provider that is not a DelegateProvider fails this cast with ClassCastException.
        DelegateProvider delegateProvider = (DelegateProvider) delegateFactory;
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegateProvider.delegate = delegate;
    }

    @Override
    public final T get() {
        Provider<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        // Calling get() before setDelegate has run is an error.
        throw new IllegalStateException();
    }
}
