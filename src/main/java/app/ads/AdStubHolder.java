/*
 * Declares an empty final class with no declared members.
 */
package app.ads;

public final class AdStubHolder {
}
