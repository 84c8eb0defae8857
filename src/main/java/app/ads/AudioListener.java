package app.ads;

/** Listens to an {@link AudioDecoder}. */
public interface AudioListener {
}
