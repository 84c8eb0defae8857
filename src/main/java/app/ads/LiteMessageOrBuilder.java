package app.ads;

/** Implemented by messages and by their builders. */
public interface LiteMessageOrBuilder {
}
