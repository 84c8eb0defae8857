/*
 * Final class with an empty body that declares no fields, constructors or methods.
 */
package app.ads;

public final class ParcelHelper {
}
