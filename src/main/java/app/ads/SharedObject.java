package app.ads;

/** The one object {@link ObjectHolder} creates at class load and hands to every caller. */
public final class SharedObject {
}
