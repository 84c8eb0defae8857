package app.ads;

/**
 * A playback error raised by a renderer: it names the renderer, its index, the format it was
 * playing and how far it supports that format.
 */
public final class ExoPlaybackException extends PlaybackError {
    public final String rendererName;
    public final int rendererIndex;
    public final Format rendererFormat;
    public final int rendererFormatSupport;
    public final boolean isRecoverable;
    public final int errorCode;

    public ExoPlaybackException(String message, Throwable cause, String rendererName, int rendererIndex, Format rendererFormat, int rendererFormatSupport, boolean isRecoverable, int errorCode) {
        super(message, cause);
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.isRecoverable = isRecoverable;
        this.errorCode = errorCode;
    }

    public static ExoPlaybackException createForRenderer(Throwable cause, String rendererName, int rendererIndex, Format rendererFormat, int rendererFormatSupport, boolean isRecoverable, int errorCode) {
        String message = rendererName + " error, index=" + rendererIndex + ", format=" + rendererFormat + ", format_supported=" + rendererFormatSupport;
        return new ExoPlaybackException(message, cause, rendererName, rendererIndex, rendererFormat, rendererFormatSupport, isRecoverable, errorCode);
    }

    /** A renderer's error that is not about a format. */
    public static ExoPlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new ExoPlaybackException("Renderer error, index=" + rendererIndex, cause, null, rendererIndex, null, 4, false, 0);
    }
}
