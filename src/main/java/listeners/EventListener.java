package listeners;

/** The app's listener told that an ad's metadata changed. */
public interface EventListener {
    void onEvent();
}
