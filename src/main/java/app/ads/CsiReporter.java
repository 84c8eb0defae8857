package app.ads;

/**
 * The CSI (client-side instrumentation) reporter AppState creates when CSI_ENABLED_FLAG is on;
 * AppState only creates it and hands it out.
 */
public final class CsiReporter {
}
