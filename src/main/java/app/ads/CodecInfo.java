package app.ads;

/** A media codec, named as MediaCodec names it. */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
