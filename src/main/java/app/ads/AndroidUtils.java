package app.ads;

import java.util.Locale;
import java.util.UUID;

/** Small helpers of the click-signal engine. */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    /** The id in UUID form, lower case, or null when it is null or not a UUID. */
    public static String normalizeUuid(String id) {
        if (id == null) {
            return null;
        }
        try {
            return UUID.fromString(id.trim()).toString().toLowerCase(Locale.US);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
