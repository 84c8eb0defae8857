package app.ads;

/** Takes the event codes an ad web view's client reports (10005 when a load is aborted). */
public interface AdEventReporter {
    void report(int code);
}
