package app.ads;

import java.util.Collections;
import java.util.Map;

/** A {@link UriDataSource} that reports no response headers and no transfers. */
public interface DataSource extends UriDataSource {
    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    default void addListener(TransferCallback listener) {
    }
}
