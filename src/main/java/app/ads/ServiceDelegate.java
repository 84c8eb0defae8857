package app.ads;

/** The service that a {@link ServiceHolder} or {@link ServiceHolder2} holds. */
public final class ServiceDelegate {
}
