package app.ads;

/** Holds the one InterstitialTypeSupplier, made when the class initializes. */
public final class InterstitialTypeSupplierHolder {
    public static final InterstitialTypeSupplier INSTANCE = new InterstitialTypeSupplier();

    public static InterstitialTypeSupplier getInstance() {
        return INSTANCE;
    }
}
