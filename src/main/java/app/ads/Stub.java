/*
 * Empty class with no fields or methods; only its type can be used.
 */
package app.ads;

public final class Stub {
}
