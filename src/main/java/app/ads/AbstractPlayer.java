package app.ads;

/** Base of the players that implement {@link PlayerApi}. */
public abstract class AbstractPlayer implements PlayerApi {
}
