package app.ads;

/** Carries a message string on as a {@link StringToFutureMapper} result. */
public final class MessageWriter {
    public final String message;

    public MessageWriter(String message) {
        this.message = message;
    }
}
