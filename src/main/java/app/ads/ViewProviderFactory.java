/*
 * Provider3 whose get() returns a new AdViewSupplier; create() returns whatever
 * ViewProviderHolder.get() gives.
 */
package app.ads;

public final class ViewProviderFactory implements Provider3 {
    @Override
    public final Object get() {
        return new AdViewSupplier();
    }

    public static ViewProviderFactory create() {
        return ViewProviderHolder.get();
    }
}
