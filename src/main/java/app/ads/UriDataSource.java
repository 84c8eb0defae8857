/*
 * Data source contract keyed by DataSpec: open it, read through DataSourceBase, inspect the URI
 * and response headers, then close it; addListener registers a TransferCallback.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface UriDataSource extends DataSourceBase {
    Map getResponseHeaders();
    Uri getUri();
    void close() throws IOException;
    long open(DataSpec dataSpec) throws IOException;
    void addListener(TransferCallback transferCallback);
}
