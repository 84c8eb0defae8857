package app.measurement;

/** The script runtime that the built-in functions belong to. */
public interface ScriptRuntime {
}
