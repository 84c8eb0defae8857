package app.ads;

/** A call in flight that is told once it has ended, however it ended. */
public interface PendingCall {
    void finish();
}
