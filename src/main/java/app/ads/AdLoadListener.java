package app.ads;

/** Told that an ad's video completed and of an app event the ad sent. */
public interface AdLoadListener {
    void onCompleted();

    void onAppEvent(String name, String info);
}
