package app.ads;

/** Holds the one VersionProvider13, made when the class initializes. */
public final class VersionProvider13Holder {
    public static final VersionProvider13 INSTANCE = new VersionProvider13();

    public static VersionProvider13 getInstance() {
        return INSTANCE;
    }
}
