package app.ads;

/**
 * Holds a single DataSource that is fixed at construction.
 */
public final class DataSourceHolder {
    public final DataSource source;

    public DataSourceHolder(DataSource source) {
        this.source = source;
    }
}
