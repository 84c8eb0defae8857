/*
 * Declares an empty final class in app.ads with no members.
 */
package app.ads;

public final class ConstantsHolder {
}
