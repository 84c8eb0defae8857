package app.ads;

/**
 * Immutable pair of prefix and suffix strings
 */
public final class NamePair {

    public final String prefix;
    public final String suffix;

    /**
     * Either part may be null; both are stored exactly as passed.
     */
    public NamePair(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Returns the suffix component
     */
    public final String getSuffix() {
        return suffix;
    }

    /**
     * Returns the prefix component
     */
    public final String getPrefix() {
        return prefix;
    }
}
