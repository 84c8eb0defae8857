package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/** A source that is opened on a {@link DataSpec}, read, and closed again. */
public interface DataSource extends DataSourceBase {
    /** Opens the source; returns the number of bytes that can be read, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** The URI that was opened, or null when closed. */
    Uri getUri();

    void close() throws IOException;

    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    /** Sources that report no transfers ignore the listener. */
    default void addListener(TransferCallback listener) {
    }
}
