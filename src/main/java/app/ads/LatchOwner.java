package app.ads;

/** The owner of a {@link BooleanLatch}. */
public final class LatchOwner {
}
