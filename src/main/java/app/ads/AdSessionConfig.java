package app.ads;

/** How a measurement session was asked for; OmidAdSession.create hands it to the session. */
public final class AdSessionConfig {
}
