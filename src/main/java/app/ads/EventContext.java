package app.ads;

/** The context a gmsg event listener is registered in (WeakEventListener); no caller reads it yet. */
public final class EventContext {
}
