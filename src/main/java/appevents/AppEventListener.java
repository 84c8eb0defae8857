package appevents;

/**
 * The app's listener for the app events an ad sends: a name and its data.
 */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
