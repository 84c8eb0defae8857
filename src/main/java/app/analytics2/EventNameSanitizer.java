package app.analytics2;

/**
 * The name lists the event validation checks against (AnalyticsUtils, MeasurementManager). The
 * tree names no entries for them, so they are empty: no public name is reserved beyond the
 * reserved prefixes, no event may carry nested bundles or arrays, and every custom parameter
 * counts toward the limit.
 */
public final class EventNameSanitizer {
    public static final String[] RESERVED_NAMES = {};
    public static final String[] PREFIXES = {};
    public static final String[] RESERVED_EVENT_NAMES = {};
    public static final String[] ALLOWED_EVENT_NAMES = {};
    public static final String[] CONDITIONAL_EVENT_NAMES = {};
    public static final String[] ALLOWED_ARRAY_PARAMS = {};
    public static final String[] ALLOWED_EVENT_PARAMS = {};

    private EventNameSanitizer() {
    }

    /**
     * The internal name of a public event name, null when it has none; callers then keep the name
     * as it is. The tree names no pairs of public and internal event names, so no name maps.
     */
    public static String mapEventName(String name) {
        return null;
    }

    /** The public name of an internal event name, null when it has none (as mapEventName). */
    public static String sanitize(String name) {
        return null;
    }
}
