package app.ads;

/** The player a stream event is reported for. */
public final class Player {
}
