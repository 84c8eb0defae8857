package app.ads;

/** The description of a service, which {@link ServiceHolder} takes but keeps none of. */
public final class ServiceOptions {
}
