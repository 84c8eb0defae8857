/*
 * Script function value holding parameter names, a statement list and the scope where it was
 * defined. invoke creates a child of that defining scope, binds the parameters in it and runs the
 * statements in order. It returns the result carried by the first ConnectionManager result, or
 * UNDEFINED if none appears. copy makes an independent function that shares the same scope.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class FunctionCall extends AbstractScriptObject {

    public final List body;
    public Scope2 scope;
    public final List argNames;

    /**
     * Both lists are copied into new ArrayLists, while the scope reference is shared.
     */
    public FunctionCall(FunctionCall other) {

        super(other.name);
        this.argNames = new ArrayList(other.argNames.size());
        this.argNames.addAll(other.argNames);
        this.body = new ArrayList(other.body.size());
        this.body.addAll(other.body);
        this.scope = other.scope;
    }

    public FunctionCall(String name, List params, List statements, Scope2 scope) {
        super(name);
        this.argNames = new ArrayList();
        this.scope = scope;

        if (!params.isEmpty()) {

            // The string form of each parameter value becomes a variable name.
            for (ScriptValue v : (List<ScriptValue>) params) {
                String value = v.asString();
                this.argNames.add(value);
            }
        }

        this.body = new ArrayList(statements);
    }

    @Override
    public final ScriptValue invoke(Scope2 scope, List arguments) {

        List body = this.body;
        // The child comes from the defining scope, not the caller's scope, while argument
        // expressions are evaluated in the caller's scope.
        Scope2 block = this.scope.createChild();

        for (int i = 0; i < this.argNames.size(); ++i) {

            String varName;
            ScriptValue varValue;
            // Missing arguments bind UNDEFINED, and arguments beyond argNames are never evaluated.
            // For example, two names with one argument bind the second name to UNDEFINED.
            if (i < arguments.size()) {
                varName = (String) this.argNames.get(i);
                varValue = scope.execute((ScriptValue) arguments.get(i));
            } else {
                varName = (String) this.argNames.get(i);
                varValue = ScriptValue.UNDEFINED;
            }

            block.define(varName, varValue);
        }

        for (Object obj : body) {

            ScriptValue r = block.execute((ScriptValue) obj);

            if (r instanceof EventTracker) {

                r = block.execute((ScriptValue) obj);
            }

            // A ConnectionManager result stops the loop and returns its getResult. If the loop
            // finishes without one, UNDEFINED is returned.
            if (r instanceof ConnectionManager) {

                return ((ConnectionManager) r).getResult();
            }
        }

        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {

        return new FunctionCall(this);
    }
}
