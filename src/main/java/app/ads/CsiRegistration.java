package app.ads;

/**
 * AppState's background job that registers its CSI reporter once initialization has created one
 * (BackgroundRunner, "AppState.registerCsiReporter").
 */
public final class CsiRegistration {
    public final AppState appState;

    public CsiRegistration(AppState appState) {
        this.appState = appState;
    }

    /** The reporter has no members yet and nothing in the client receives it, so there is nothing to hand it to. */
    public final Runnable asRunnable() {
        return () -> appState.getCsiReporterInstance();
    }
}
