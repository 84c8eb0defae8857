/*
 * Subclass of BaseEmptyHolder that adds no fields or methods.
 */
package app.ads;

public final class FallbackConfig extends BaseEmptyHolder {
}
