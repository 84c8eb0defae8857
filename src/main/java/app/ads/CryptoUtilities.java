/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.ads;

public final class CryptoUtilities {}
