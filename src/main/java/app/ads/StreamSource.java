package app.ads;

/** The media source that raised a stream event. */
public final class StreamSource {
}
