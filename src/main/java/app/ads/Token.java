package app.ads;

/** A token that a {@link TokenPair} holds; {@link SharedInstance} is one. */
public interface Token {
}
