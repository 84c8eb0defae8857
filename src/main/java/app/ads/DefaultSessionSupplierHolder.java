package app.ads;

/** Holds the one DefaultSessionSupplier, made when the class initializes. */
public final class DefaultSessionSupplierHolder {
    public static final DefaultSessionSupplier INSTANCE = new DefaultSessionSupplier();

    public static DefaultSessionSupplier getInstance() {
        return INSTANCE;
    }
}
