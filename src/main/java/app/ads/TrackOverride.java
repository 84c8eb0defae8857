package app.ads;

/** A selection forced for one renderer's track groups in place of the selector's own choice. */
public final class TrackOverride {
}
