package app.ads;

/** A request that a {@link RequestResolver} resolves. */
public interface Request {
}
