package app.ads;

/** A failure of a media codec while it decodes. */
public class CodecDecoderException extends Exception {
    public final CodecInfo codecInfo;

    public CodecDecoderException(Throwable cause, CodecInfo codecInfo) {
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
        this.codecInfo = codecInfo;
    }
}
