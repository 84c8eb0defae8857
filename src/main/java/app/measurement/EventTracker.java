package app.measurement;

/**
 * A statement result that asks for the statement to be run once more (see FunctionCall).
 */
public interface EventTracker extends ScriptValue {
}
