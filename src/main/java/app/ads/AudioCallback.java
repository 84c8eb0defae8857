package app.ads;

/** Called back by an {@link AudioDecoder}. */
public interface AudioCallback {
}
