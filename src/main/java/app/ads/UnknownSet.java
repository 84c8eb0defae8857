package app.ads;

/** Marks an enum value of a message field; map fields cannot hash such values. */
public interface UnknownSet {
}
