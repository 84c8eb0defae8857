/*
 * An immutable holder for a name and two tokens, read through static accessors. The constructor
 * stores tokenA as primary and tokenB as secondary.
 */
package app.ads;

public final class TokenPair {
    public final String name;
    public final Token primary;
    public final Token secondary;

    public TokenPair(String name, Token tokenA, Token tokenB) {
        this.name = name;
        this.primary = tokenA;
        this.secondary = tokenB;
    }

    public static Token getPrimary(TokenPair pair) {
        return pair.primary;
    }

    public static Token getSecondary(TokenPair pair) {
        return pair.secondary;
    }

    public static String getName(TokenPair pair) {
        return pair.name;
    }
}
