/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package app.analytics2;

public final class MeasurementConstants2 {
}
