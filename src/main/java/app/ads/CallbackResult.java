package app.ads;

/** The outcome handed to a {@link Callback3} or {@link ResultCallback}. */
public final class CallbackResult {
    public final boolean success;

    public CallbackResult(boolean success) {
        this.success = success;
    }
}
