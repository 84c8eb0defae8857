package app.ads;

/** Marks PlaceholderD2; it declares no members. */
public interface MarkerType {
}
