package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The request headers an HTTP source adds to each request. */
public final class RequestProperties {
    private final Map<String, String> properties = new HashMap<>();

    /** A copy that later changes do not reach. */
    public synchronized Map getSnapshot() {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
