package app.ads;

/** A listener run on a handler of a {@link HandlerListenerRegistry}. */
public interface HandlerListener {
}
