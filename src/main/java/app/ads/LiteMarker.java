package app.ads;

/** Marks Placeholder43; it declares no members. */
public interface LiteMarker {
}
