package app.ads;

/** Marks the {@link SessionContext} constructor that its builder calls; carries nothing. */
public final class SessionContextMarker {
}
