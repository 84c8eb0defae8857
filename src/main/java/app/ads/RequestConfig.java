package app.ads;

/** The configuration a request is handled with (see {@link RequestHandler}). */
public final class RequestConfig {
}
