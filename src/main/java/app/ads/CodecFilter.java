package app.ads;

/** Tells apart the codecs of a lookup by one mark. */
public interface CodecFilter {
    /** 1 when the codec (a {@link CodecInfo}) is a software codec, else 0. */
    int isSoftwareCodec(Object codec);
}
