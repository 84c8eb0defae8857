package app.ads;

/** The context a {@link ValueEncoder} writes into. */
public interface EncoderContext {
}
