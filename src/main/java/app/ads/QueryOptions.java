package app.ads;

/** The options of a codec query; {@link CodecQueryException} takes them but keeps none. */
public final class QueryOptions {
}
