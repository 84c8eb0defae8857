/*
 * Class with no fields, methods or declared constructors.
 */
package app.ads;

public final class EmptyHolder10 {}
