package app.ads;

/** The name and version a VersionedService reports, as EventDispatcher2 hands them on. */
public final class VersionedServiceInfo {
    public final String name;
    public final int version;

    public VersionedServiceInfo(String name, int version) {
        this.name = name;
        this.version = version;
    }
}
