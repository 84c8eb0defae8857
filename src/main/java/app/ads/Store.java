package app.ads;

/** The session listener that SessionProvider pairs with the default executor while the store flag is on. */
public interface Store {
}
