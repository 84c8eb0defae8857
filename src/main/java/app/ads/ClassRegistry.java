package app.ads;

/**
 * Looks up {@link ConfigSource2} entries by class.
 */
public interface ClassRegistry {

    /**
     * Returns {@code true} if the given type is supported.
     *
     * @param type class to check
     * @return {@code true} if supported
     */
    boolean isRegistered(Class type);

    /**
     * Returns the {@link ConfigSource2} for the given type.
     *
     * @param type class to look up
     * @return the entry for {@code type}
     */
    ConfigSource2 findFor(Class type);
}
