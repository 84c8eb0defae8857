/*
 * Builds a new SessionBridge on each get from the current values of three providers.
 */
package app.ads;

/**
 * Supplies a {@link SessionBridge} built from the values of three providers.
 */
public final class StateSupplier implements Provider3 {
    public final Provider2 nameSource;
    public final Provider2 configSource;
    public final Provider2 statusSource;

    public StateSupplier(Provider2 nameSource, Provider2 configSource, Provider2 statusSource) {
        this.nameSource = nameSource;
        this.configSource = configSource;
        this.statusSource = statusSource;
    }

    @Override
    public final Object get() {
        // The casts require the name and status sources to be a StringProvider and a
        // StatusProvider, and the config source to return a ConfigHolder. Any other type throws
        // ClassCastException.
        String name = ((StringProvider) this.nameSource).get();
        ConfigHolder request = (ConfigHolder) this.configSource.get();
        NativeAdHolder status = ((StatusProvider) this.statusSource).getValue();

        return new SessionBridge(name, request, status);
    }
}
