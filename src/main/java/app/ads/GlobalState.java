package app.ads;

/** The one instance that SharedInstances3 holds. */
public final class GlobalState {
}
