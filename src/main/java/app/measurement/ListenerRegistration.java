/*
 * Binds one fixed name in a Scope2: assign defines that name as the given value and returns the
 * same scope it changed.
 */
package app.measurement;

public final class ListenerRegistration implements ListenerInterface {
    public final Scope2 scope;
    public final String name;

    public ListenerRegistration(Scope2 scope, String str) {
        this.scope = scope;
        this.name = str;
    }

    @Override // app.measurement.ListenerInterface
    public final Scope2 assign(ScriptValue value) {
        this.scope.define(this.name, value);
        return this.scope;
    }
}
