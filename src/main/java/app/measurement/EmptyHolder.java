/*
 * Class with no fields or methods; it carries no data.
 */
package app.measurement;

public final class EmptyHolder {}
