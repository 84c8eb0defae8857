package app.ads;

/** The session listener that SessionProvider pairs with the default executor while the store flag is off. */
public interface Config4 {
}
