package app.ads;

/** The session signal: the session together with the executor it is read on. */
public final class SessionSignal {
    public final Session session;
    public final ListeningExecutorService executor;

    public SessionSignal(Session session, ListeningExecutorService executor) {
        this.session = session;
        this.executor = executor;
    }
}
