package app.ads;

/** Options for a crypto pattern; {@link CryptoPatternHolder} takes them but reads none. */
public final class PatternOptions {
}
