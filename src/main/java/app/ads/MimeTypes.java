package app.ads;

/** MIME type checks of the media player. */
public final class MimeTypes {
    /** Whether the MIME type's top-level type is audio ("audio/mpeg" is, null is not). */
    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
