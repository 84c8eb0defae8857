package app.ads;

/** Whether only FIPS-validated primitives may be registered; this program has no such mode. */
public final class FipsMode {
    private FipsMode() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
