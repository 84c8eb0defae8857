package app.ads;

/** The settings an ad request is built with; {@link RequestHolder2} keeps them beside the request. */
public final class RequestSettings {
}
