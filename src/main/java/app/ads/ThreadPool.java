package app.ads;

/** The one instance that ThreadPoolHolder holds. */
public final class ThreadPool {
}
