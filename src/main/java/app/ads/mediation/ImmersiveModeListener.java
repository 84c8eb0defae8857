package app.ads.mediation;

/** An adapter told when its full-screen ad switches immersive mode. */
public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean enabled);
}
