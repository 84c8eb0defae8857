package app.ads;

/** A version given as three numbers, as the version factories build it. */
public final class Version {
    public final int major;
    public final int minor;
    public final int build;

    public Version(int major, int minor, int build) {
        this.major = major;
        this.minor = minor;
        this.build = build;
    }
}
