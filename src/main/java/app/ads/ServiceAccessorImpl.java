package app.ads;

/** The one accessor {@link ServiceAccessor} creates at class load and hands to every caller. */
public final class ServiceAccessorImpl {
}
