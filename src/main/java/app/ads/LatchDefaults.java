package app.ads;

/** The owner that latches are made with by default. */
public final class LatchDefaults {
    public static final LatchOwner DEFAULT = new LatchOwner();

    private LatchDefaults() {
    }
}
