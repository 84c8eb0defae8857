package app.ads;

/** Told when the flags are read before they were initialized. */
public abstract class FlagsAccessHandler {
    public abstract void onAccessed();
}
