package app.ads;

/**
 * The listener side of a mediation adapter (a {@link ValueSource}) that also takes the listener
 * hearing the operation's progress and completion.
 */
public interface MediationListenerHost extends ValueSource {
    void setMediationListener(MediationListener mediationListener);
}
