package app.ads;

public final class DataWrapSupplier implements Provider3 {
    public final Provider2 source;

    public DataWrapSupplier(Provider2 source) {
        this.source = source;
    }

    @Override
    public Object get() {
        SchemaHolder holder = (SchemaHolder) source.get();
        return new SchemaBundleSupplier(holder);
    }
}
