package app.ads;

public final class TypeRegistryHolder {
    /**
     * Created once at class load; every call returns this same object.
     */
    public static final Av2Supplier instance = new Av2Supplier();

    public static Av2Supplier getInstance() {
        return instance;
    }
}
