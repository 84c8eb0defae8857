package app.ads;

/** The marker argument of {@link TimedResult}'s constructor. */
public final class Constants3 {
}
