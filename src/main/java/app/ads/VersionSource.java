package app.ads;

/** Holds the one VersionProvider, made when the class initializes. */
public final class VersionSource {
    public static final VersionProvider INSTANCE = new VersionProvider();

    public static VersionProvider get() {
        return INSTANCE;
    }
}
