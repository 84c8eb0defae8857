package app.ads;

/**
 * The context a {@link ResultObserver} is made in; the observer keeps nothing of it.
 */
public final class ResultContext {
}
