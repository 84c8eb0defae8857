package app.ads;

/** The one instance that SingletonHolder holds. */
public final class Singleton {
}
