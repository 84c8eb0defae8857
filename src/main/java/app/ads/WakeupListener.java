package app.ads;

/** Told when a renderer's sink has room again, so the player may render it sooner. */
public interface WakeupListener {
    void onWakeup();
}
