package app.ads;

/** Told by a {@link RequestFactory}'s web views when their creative has loaded or has been lost ({@link CallbackForwarder}). */
public interface RequestPolicy {
    void onLoadedTask();

    void onErrorTask();
}
