package app.ads;

/** The one instance that SingletonHolder3 holds. */
public final class SingletonImpl {
}
