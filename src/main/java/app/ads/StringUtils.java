/*
 * Static helpers that treat a null string like an empty one; the class also holds a logger and a
 * shared ConfigHolder3 built with null.
 */
package app.ads;

import java.util.logging.Logger;

public final class StringUtils {
    public static final Logger LOGGER = Logger.getLogger(StringUtils.class.getName());
    public static final ConfigHolder3 EMPTY_INSTANCE = new ConfigHolder3(null);

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
