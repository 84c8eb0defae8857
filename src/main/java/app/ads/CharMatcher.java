package app.ads;

/**
 * Decides whether a character matches; {@link #is(char)} matches one given character.
 */
public abstract class CharMatcher {
    public abstract boolean matches(char c);

    public static CharMatcher is(final char match) {
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return c == match;
            }
        };
    }
}
