package app.ads;

/** The metadata a mediation adapter reports of its ad; the client's proxy does not send it. */
public interface AdMetadata {
}
