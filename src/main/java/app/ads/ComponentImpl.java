package app.ads;

import android.app.Activity;

/**
 * A loaded full-screen ad (a session's decoder, BaseSession.getDecoder), built from the session's
 * core components: InterstitialAdManager keeps the one its load made, shows it and asks whether it
 * was destroyed.
 */
public abstract class ComponentImpl extends RequestContext {

    public ComponentImpl(CoreComponents components) {
        super(components);
    }

    /** Shows the ad, in immersive mode or not, over the given activity, or the app's current one when null. */
    public abstract void show(boolean immersiveMode, Activity activity);

    public abstract boolean isDestroyed();
}
