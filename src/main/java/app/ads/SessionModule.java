package app.ads;

/** The module that the components hand the session listener factories; they call nothing on it. */
public final class SessionModule {
}
