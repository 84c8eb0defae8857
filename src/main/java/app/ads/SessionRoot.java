package app.ads;

/** The root of an ad session's component graph: the one-shot listener set of the session. */
public abstract class SessionRoot {
    public abstract OneShotListenerSet getSession();
}
