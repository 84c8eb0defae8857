package app.ads;

/** The signals part of a {@link CombinedResult}. */
public interface SignalsResponse {
}
