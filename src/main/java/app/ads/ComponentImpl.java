package app.ads;

/** The decoder of a session's ad (BaseSession.getDecoder); nothing is called through it by itself. */
public interface ComponentImpl {
}
