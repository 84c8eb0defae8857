/*
 * Empty final class with no fields, constructors or methods declared.
 */
package app.api.internal;

public final class BlankMarker {
}
