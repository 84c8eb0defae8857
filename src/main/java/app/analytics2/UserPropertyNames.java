package app.analytics2;

/**
 * The user property names an app may not set. The tree names none, so only the reserved prefixes
 * are refused.
 */
public final class UserPropertyNames {
    public static final String[] RESERVED_NAMES = {};

    private UserPropertyNames() {
    }
}
