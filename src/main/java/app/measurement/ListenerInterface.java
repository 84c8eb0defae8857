package app.measurement;

/** Binds a value to a name in a scope and returns that scope. */
public interface ListenerInterface {
    Scope2 assign(ScriptValue value);
}
