package app.ads;

/** What metrics are sent to when they are off: a clearcut logger holder with no logger loaded. */
public final class Defaults {
    private Defaults() {
    }

    public static ClearcutLoggerHolder value() {
        return new ClearcutLoggerHolder();
    }
}
