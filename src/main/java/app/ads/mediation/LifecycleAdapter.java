package app.ads.mediation;

/** A mediation adapter that follows the lifecycle of the screen its ads show in. */
public interface LifecycleAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
