package app.ads;

/** Receives the format that a sample stream reads. */
public final class FormatHolder {
    public Format format;
}
