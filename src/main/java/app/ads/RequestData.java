package app.ads;

/** The request a {@link RequestHandler} is asked to handle. */
public final class RequestData {
}
