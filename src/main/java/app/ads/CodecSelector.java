package app.ads;

/** The selector a codec query ran with; {@link MediaCodecQueryException} takes it but keeps none. */
public final class CodecSelector {
}
