package app.ads;

/** Receives the format that a sample stream reads. */
public final class FormatHolder {
    public Format format;
    /** The DRM session of the format; the player plays clear media only, so a renderer clears it. */
    public Object session;
}
