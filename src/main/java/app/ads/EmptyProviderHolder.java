/*
 * Final class without fields or methods; it has no behavior.
 */
package app.ads;

public final class EmptyProviderHolder {
}
