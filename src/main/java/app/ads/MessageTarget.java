package app.ads;

/** A component that the player sends messages to. */
public interface MessageTarget {
}
