/*
 * Passes "unmonitored" to its AbstractScriptObject constructor and ignores both of its own
 * arguments; invoke ignores scope and arguments and returns this same object.
 */
package app.measurement;

import java.util.List;

public final class UnmonitoredValue extends AbstractScriptObject {
    public UnmonitoredValue(ScriptRuntime settings, String host) {
        super("unmonitored");
    }

    @Override
    public final ScriptValue invoke(Scope2 settings, List width) {
        return this;
    }
}
