package app.ads;

/** A buffer of audio that an {@link AudioDecoder} takes in or hands out. */
public final class AudioBuffer {
}
