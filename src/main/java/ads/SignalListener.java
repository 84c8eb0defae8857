package ads;

/** Told when an ad's web view has loaded its creative, or has lost it. */
public interface SignalListener {
    void onLoaded();

    void onError();
}
