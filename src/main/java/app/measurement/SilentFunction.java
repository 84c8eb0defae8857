/*
 * Script function that always carries the name "silent". invoke ignores the scope and arguments
 * and returns the function itself, and the constructor ignores the runtime and name it is given.
 */
package app.measurement;

import java.util.List;

public final class SilentFunction extends AbstractScriptObject {

    public SilentFunction(ScriptRuntime runtime, String name) {
        super("silent");
    }

    @Override
    public final ScriptValue invoke(Scope2 scope2, List arguments) {
        return this;
    }
}
