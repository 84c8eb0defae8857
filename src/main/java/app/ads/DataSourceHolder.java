/*
 * Holds one UriDataSource, fixed at construction.
 */
package app.ads;

public final class DataSourceHolder {
    public final UriDataSource source;

    public DataSourceHolder(UriDataSource source) {
        this.source = source;
    }
}
