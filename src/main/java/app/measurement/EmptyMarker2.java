/*
 * Interface with no methods, usable only as a type tag.
 */
package app.measurement;

public interface EmptyMarker2 {}
