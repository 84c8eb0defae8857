package app.ads;

/** The view of an ad a mediation adapter shows itself, as the ad client asks for it. */
public abstract class MediationViewAdapter {
    public abstract ObjectWrapper getWrappedView();

    public abstract boolean overridesClickHandling();
}
