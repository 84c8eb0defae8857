package app.ads;

/** The info part of a {@link CombinedResult}. */
public interface InfoResponse {
}
