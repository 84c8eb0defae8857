package app.ads;

/** The listener that a SetModule set binds, with the executor its calls run on. */
public final class SetConfig {
}
