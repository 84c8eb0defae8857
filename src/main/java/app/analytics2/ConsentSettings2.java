package app.analytics2;

/**
 * A screen the app shows: its name and class, a unique id, whether the app set it (not the
 * activity tracking), the time the app gave for it, and whether events were logged while it was
 * current since its timing was last closed.
 */
public final class ConsentSettings2 {
    public final String name;
    public final String screenClass;
    public final long id;
    public final boolean appInitiated;
    public final long timestamp;
    public boolean open;

    /** A screen that activity tracking made, with no time of its own. */
    public ConsentSettings2(String name, String screenClass, long id) {
        this(name, screenClass, id, false, 0L);
    }

    public ConsentSettings2(String name, String screenClass, long id, boolean appInitiated, long timestamp) {
        this.name = name;
        this.screenClass = screenClass;
        this.id = id;
        this.appInitiated = appInitiated;
        this.timestamp = timestamp;
    }
}
