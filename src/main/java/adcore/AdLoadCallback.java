package adcore;

/**
 * The app's callback for the load of a full-screen ad: the loaded ad, or the error that ended the
 * load. Each does nothing until the app overrides it.
 */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
