/*
 * Carries only the shared DEFAULT instance, which a ValueCache can hold as its factory.
 */
package app.phenotype.flags;

public final class DefaultFactory {
    public static final DefaultFactory DEFAULT = new DefaultFactory();
}
