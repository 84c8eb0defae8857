package app.ads;

import ads.core.SettingsStore;
import app.util.Clock;

/**
 * What the client signals of a request are read from: the clock, the stored settings and the
 * analytics bridge.
 */
public final class ClientSignals {
    public final Clock clock;
    public final SettingsStore settings;
    public final FirebaseAnalyticsBridge bridge;

    public ClientSignals(Clock clock, SettingsStore settings, FirebaseAnalyticsBridge bridge) {
        this.clock = clock;
        this.settings = settings;
        this.bridge = bridge;
    }
}
