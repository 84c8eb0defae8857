package app.analytics2;

/**
 * The engine whose flag values FlagValue answers once it is set in InstanceHolder; until then each
 * flag answers its default.
 */
public interface MeasurementState {
}
