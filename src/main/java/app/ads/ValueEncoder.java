package app.ads;

/** Writes a value into the context of an encoding. */
public interface ValueEncoder {
    void encode(Object value, EncoderContext context);
}
