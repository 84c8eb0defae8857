package app.ads;

/** Something a {@link BooleanListener} switches on or off. */
public class ToggleTarget {
    public boolean enabled;

    public static void enable(ToggleTarget target) {
        target.enabled = true;
    }

    public static void disable(ToggleTarget target) {
        target.enabled = false;
    }
}
