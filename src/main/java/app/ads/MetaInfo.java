package app.ads;

/** The name and id carried by a lifecycle message to a signal handler. */
public final class MetaInfo {
    public final String name;
    public final int id;

    public MetaInfo(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
