package app.ads;

/** Holds the one ProvidedValueFactory, made when the class initializes. */
public final class ProvidedValueFactoryHolder {
    public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();

    public static ProvidedValueFactory getInstance() {
        return INSTANCE;
    }
}
