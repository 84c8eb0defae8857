package app.ads;

/** Holds the session of the JavaScript engine that was loaded last: its gmsg handler registry. */
public final class JsEngineHolder {
    public EventHandlerRegistry session;

    public final synchronized void setSession(EventHandlerRegistry session) {
        this.session = session;
    }
}
