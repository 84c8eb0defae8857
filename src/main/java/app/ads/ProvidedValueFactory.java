/*
 * Returns a new ProvidedValue on every get(); create() delegates to
 * ProvidedValueFactoryHolder.getInstance().
 */
package app.ads;

public final class ProvidedValueFactory implements Provider3 {
    public static ProvidedValueFactory create() {
        return ProvidedValueFactoryHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new ProvidedValue();
    }
}
