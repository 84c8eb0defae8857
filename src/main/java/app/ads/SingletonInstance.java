package app.ads;

/** The one instance that SingletonHolder2 holds. */
public final class SingletonInstance {
}
