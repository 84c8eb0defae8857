package app.ads;

import app.util.Clock;

/** The clock and the ad request's MediaConfig that DataSessionProvider joins. */
public final class DataSession {
    public final Clock clock;
    public final MediaConfig mediaConfig;

    public DataSession(Clock clock, MediaConfig mediaConfig) {
        this.clock = clock;
        this.mediaConfig = mediaConfig;
    }
}
