package app.ads;

/** Told by an {@link AudioSinkHelper} of a failed write and of a buffer written whole. */
public interface AudioSinkCallback {
    void onSinkError(Exception exc);

    void onSinkReady();
}
