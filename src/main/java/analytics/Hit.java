package analytics;

import java.util.Map;

/**
 * One stored hit, as the hit store loads it back.
 */
public final class Hit {
    public final Tracker source;
    public final Map<String, String> params;
    public final long hitTime;
    /** Whether the parameters are checked before the hit is sent (see UrlFilter). */
    public final boolean needsValidation;
    public final long hitId;
    public final int appId;

    public Hit(Tracker source, Map<String, String> params, long hitTime, boolean needsValidation, long hitId, int appId) {
        this.source = source;
        this.params = params;
        this.hitTime = hitTime;
        this.needsValidation = needsValidation;
        this.hitId = hitId;
        this.appId = appId;
    }
}
