package app.ads;

/** The object that ExecutorProvider3 makes anew on each call. */
public final class ProvidedExecutor {
}
