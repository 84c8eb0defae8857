package app.ads;

public final class TypeRegistryHolder {
    /**
     * Created once at class load; every call returns this same object.
     */
    public static final ExecutorFactory instance = new ExecutorFactory();

    public static ExecutorFactory getInstance() {
        return instance;
    }
}
